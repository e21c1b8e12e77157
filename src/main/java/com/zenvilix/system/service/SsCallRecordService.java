/*
 * Call record service contract with one paged search. All its filters, including the date range
 * bounds, are passed as strings.
 */
package com.zenvilix.system.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.system.entity.SsCallRecord;

public interface SsCallRecordService extends IService<SsCallRecord> {

    Page<SsCallRecord> callRecordPageList(Page<SsCallRecord> page, String device, String csq, String usr1,
                                          String usr2, String src, String disposition,
                                          String fromDate, String toDate);
}
