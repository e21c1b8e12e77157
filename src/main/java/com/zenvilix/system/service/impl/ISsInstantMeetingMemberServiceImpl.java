/*
 * Provides the generic MyBatis-Plus CRUD service for SsInstantMeetingMember entities through
 * SsInstantMeetingMemberDao, with no methods of its own.
 */
package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenvilix.system.dao.SsInstantMeetingMemberDao;
import com.zenvilix.system.entity.SsInstantMeetingMember;
import com.zenvilix.system.service.ISsInstantMeetingMemberService;

import org.springframework.stereotype.Service;

@Service
public class ISsInstantMeetingMemberServiceImpl extends ServiceImpl<SsInstantMeetingMemberDao, SsInstantMeetingMember> implements ISsInstantMeetingMemberService {


}
