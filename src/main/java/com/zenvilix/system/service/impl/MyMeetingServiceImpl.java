/*
 * Decides whether a new meeting fits within a meeting-count limit and a participant limit, given
 * what is already booked in a time window. It asks SsScheduleMeetingDao for the usage in that
 * window, logs it as JSON, and compares it with the limits passed in.
 */
package com.zenvilix.system.service.impl;

import com.google.gson.Gson;
import com.zenvilix.system.dao.SsScheduleMeetingDao;
import com.zenvilix.system.service.IMyMeetingService;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.ObjectUtils;

@Service
public class MyMeetingServiceImpl implements IMyMeetingService {

    private final Logger LOGGER = LoggerFactory.getLogger(this.getClass());

    /**
     * Used only to render the usage map in the log line.
     */
    private final Gson GSON = new Gson();

    private final SsScheduleMeetingDao ssScheduleMeetingDao;

    @Autowired
    public MyMeetingServiceImpl(SsScheduleMeetingDao ssScheduleMeetingDao) {
        this.ssScheduleMeetingDao = ssScheduleMeetingDao;
    }

    /**
     * 会议资源是否充足
     *
     * @param startTime
     * @param endTime
     * @param myMeetingService
     * @param thisPeople
     * @return
     */
    @Override
    public boolean resourceIsEnough(String startTime, String endTime, int[] myMeetingService, int thisPeople) {
        //如果不存在停止时间，直接给个终止最大值，简化查询操作
        if (ObjectUtils.isEmpty(endTime)) {
            endTime = "9999-12-31 23:59:59";
        }
        //开始时间--》停止时间 会议资源占用量
        Map<String, Object> statisticsResult = ssScheduleMeetingDao.queryUsedResourceDuringTime(startTime, endTime);
        LOGGER.info("时间段内会议资源占用情况：startTime=[{}], endTime=[{}], statisticsResult=[{}]",
                startTime, endTime, GSON.toJson(statisticsResult));
        //占用个数
        int total = Integer.parseInt(statisticsResult.get("total").toString());
        //占用与会人员
        int people = Integer.parseInt(statisticsResult.get("total_people").toString());
        /**
         * myMeetingService[0]  会议个数
         * myMeetingService[1]  与会人数限制
         */
        return total < myMeetingService[0] && people + thisPeople <= myMeetingService[1];
    }

}
