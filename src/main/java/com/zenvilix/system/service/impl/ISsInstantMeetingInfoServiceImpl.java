/*
 * Provides the generic MyBatis-Plus CRUD service for SsInstantMeetingInfo entities through
 * SsInstantMeetingInfoDao, with no methods of its own.
 */
package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenvilix.system.dao.SsInstantMeetingInfoDao;
import com.zenvilix.system.entity.SsInstantMeetingInfo;
import com.zenvilix.system.service.ISsInstantMeetingInfoService;

import org.springframework.stereotype.Service;

@Service
public class ISsInstantMeetingInfoServiceImpl extends ServiceImpl<SsInstantMeetingInfoDao, SsInstantMeetingInfo> implements ISsInstantMeetingInfoService {


}
