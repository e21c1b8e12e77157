/*
 * Draws the next value of the seq_meeting_id database sequence as a meeting id.
 */
package com.zenvilix.system.dao;

import org.apache.ibatis.annotations.Select;

/**
 * @description: seqMeetingId
 **/
public interface SeqMeetingIdDao {


    @Select("select next value for seq_meeting_id")
    int getNextMeetingId();
}
