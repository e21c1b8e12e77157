/*
 * Adds to MyBatis-Plus CRUD on SsScheduleMeeting one annotated query. It counts the scheduled
 * meetings, and totals their participants, for meetings that lie wholly inside a time window.
 */
package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.SsScheduleMeeting;

import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

public interface SsScheduleMeetingDao extends BaseMapper<SsScheduleMeeting> {

    /**
     * The inner select derives each meeting's end. When meeting_duration is 'common', the end is
     * start_time plus the hour and minute fields: a 10:00 start with 1 hour and 30 minutes ends at
     * 11:30, so it counts for a 09:00 to 12:00 window. Any other duration gets the year-9999 end,
     * so that meeting passes only when endTime reaches that value. As an aggregate without
     * grouping, the query always yields one row, and ifnull turns the sum of an empty set into 0.
     */
    @Select(value = "select count(1) as total                                                              \n" +
            "       ,ifnull(sum(t.people), 0) as total_people                                      \n" +
            "  from (select s.number_of_participants as people                                     \n" +
            "               ,s.start_time                                                          \n" +
            "               ,(if(s.meeting_duration = 'common',                                    \n" +
            "                    date_add(                                                         \n" +
            "                        date_add(s.start_time, interval s.meeting_duration_hour hour),\n" +
            "                        interval s.meeting_duration_minute minute),                   \n" +
            "                    date_format('9999-12-31 23:59:59', '%Y-%m-%d %H:%i:%s')))         \n" +
            "               as end_time                                                            \n" +
            "          from ss_schedule_meeting s) t                                               \n" +
            " where t.start_time >= date_format(#{startTime}, '%Y-%m-%d %H:%i:%s')                 \n" +
            "   and t.end_time <= date_format(#{endTime}, '%Y-%m-%d %H:%i:%s')"
    )
    Map<String,Object> queryUsedResourceDuringTime(@Param("startTime") String startTime,@Param("endTime") String endTime);
}
