/*
 * Service contract for scheduled meetings: CRUD plus fetch, save, update and delete keyed by a
 * String meeting id.
 */
package com.zenvilix.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.common.core.domain.AjaxResult;
import com.zenvilix.system.entity.SsScheduleMeeting;

/**
 * <p>
 * ODBC for MySQL 服务类
 * </p>
 *
 */
public interface ISsScheduleMeetingService extends IService<SsScheduleMeeting> {

    SsScheduleMeeting getMeeting(String meetingId);

    /**
     * Members travel as an int array beside the meeting entity.
     */
    AjaxResult saveScheduleMeeting(SsScheduleMeeting meeting, int[] memberIds);

    /**
     * Update takes the same shape as save.
     */
    AjaxResult updateScheduleMeeting(SsScheduleMeeting meeting, int[] memberIds);

    AjaxResult deleteMeeting(String meetingId);

}
