package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenvilix.system.dao.UmSipUserAudioPagingMemberDao;
import com.zenvilix.system.entity.UmSipUserAudioPagingMember;
import com.zenvilix.system.service.IUmSipUserAudioPagingMemberService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 成员（分组寻呼） 服务实现类
 * </p>
 */
@Service
public class IUmSipUserAudioPagingMemberServiceImpl extends ServiceImpl<UmSipUserAudioPagingMemberDao, UmSipUserAudioPagingMember> implements IUmSipUserAudioPagingMemberService {

}
