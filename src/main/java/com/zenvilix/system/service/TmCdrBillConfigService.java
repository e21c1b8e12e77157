/*
 * Declares reading the CDR bill configuration as a single TmCdrBillConfig object and editing it,
 * alongside the inherited MyBatis-Plus CRUD methods.
 */
package com.zenvilix.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.system.entity.TmCdrBillConfig;

public interface TmCdrBillConfigService extends IService<TmCdrBillConfig> {

    /**
     * 获取CdrBiLL列表
     *
     * @return 结果
     */
    TmCdrBillConfig getTmCdrBillConfig();

    /**
     * 设置CdrBiLL记录
     *
     * @return 结果
     */
    boolean editTmCdrBillConfig(TmCdrBillConfig tmCdrBillConfig);

}
