package com.zenvilix.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.system.entity.SsScheduleMeetingMember;

/**
 * <p>
 * ODBC for MySQL 服务类
 * </p>
 *
 */
public interface ISsScheduleMeetingMemberService extends IService<SsScheduleMeetingMember> {

    /**
     * Removes the members of the meeting with this string id.
     */
    void deleteMeetingMember(String meetingId);

    /**
     * 根据号码移除会议成员
     * @param meetingId 会议ID
     * @param number 号码
     */
    void removeMemberByNumber(String meetingId, String number);
}
