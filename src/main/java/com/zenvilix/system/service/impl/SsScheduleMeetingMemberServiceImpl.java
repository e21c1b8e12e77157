/*
 * Deletes meeting-member rows with MyBatis-Plus conditional removes keyed on the meeting id,
 * either every member of one meeting or a single participant matched by phone number.
 */
package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenvilix.system.dao.SsScheduleMeetingMemberDao;
import com.zenvilix.system.entity.SsScheduleMeetingMember;
import com.zenvilix.system.service.ISsScheduleMeetingMemberService;

import org.springframework.stereotype.Service;

@Service
public class SsScheduleMeetingMemberServiceImpl extends ServiceImpl<SsScheduleMeetingMemberDao, SsScheduleMeetingMember> implements ISsScheduleMeetingMemberService {

    @Override
    public void deleteMeetingMember(String meetingId) {
        // Removes every member row whose meeting id matches; an id with no members deletes nothing
        // and throws nothing.
        LambdaUpdateWrapper<SsScheduleMeetingMember> wrapper = new LambdaUpdateWrapper<>();
        wrapper.eq(SsScheduleMeetingMember::getMeetingId, meetingId);
        remove(wrapper);
    }

    @Override
    public void removeMemberByNumber(String meetingId, String participantPhoneNumber) {
        LambdaUpdateWrapper<SsScheduleMeetingMember> wrapper = new LambdaUpdateWrapper<>();
        // Drops the number from this meeting only; its other meetings keep it.
        wrapper.eq(SsScheduleMeetingMember::getMeetingId, meetingId);
        // Both conditions are joined with AND, so a row is removed only when its meeting id and
        // its number both match.
        wrapper.eq(SsScheduleMeetingMember::getParticipantPhoneNumber, participantPhoneNumber);
        remove(wrapper);
    }
}
