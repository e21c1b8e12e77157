package com.zenvilix.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.system.domain.vo.JoinMeetingVo;
import com.zenvilix.system.entity.SsMeeting;

import java.util.List;

import redis.clients.jedis.Jedis;

/**
 * Meeting operations: lifecycle calls take a meeting code, while the delete calls take id lists.
 */
public interface SsMeetingService extends IService<SsMeeting> {
    /**
     * 根据会议编码查询会议信息
     *
     * @param meetingCode 会议编码
     * @return 会议信息
     */
    SsMeeting getMeeting(String meetingCode);

    /**
     * 获取会议信息列表
     *
     * @param ssMeeting 条件
     * @return 所有会议列表
     */
    List<SsMeeting> getMeetingList(SsMeeting ssMeeting);

    /**
     * 编辑会议信息
     *
     * @param ssMeeting 会议信息
     * @return boolean
     */
    boolean editMeeting(SsMeeting ssMeeting);

    /**
     * 批量删除会议信息
     *
     * @param ids 会议id
     * @return boolean
     */
    boolean deleteMeeting(List<Long> ids);

    boolean startMeeting(String meetingCode);

    boolean joinMeeting(JoinMeetingVo joinMeetingVo);

    boolean endMeeting(String meetingCode);

    /**
     * Takes the caller's Jedis connection, like getMemberStatus; the boxed Integer allows null.
     */
    Integer getMeetingStatus(Jedis jedis, String meetingCode);

    boolean stopMeeting(String meetingCode);

    /**
     * Ids are Strings here but Long in deleteMeeting.
     */
    boolean removeMeeting(List<String> ids);
}
