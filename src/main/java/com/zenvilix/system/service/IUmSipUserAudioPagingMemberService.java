package com.zenvilix.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.system.entity.UmSipUserAudioPagingMember;

/**
 * <p>
 * 单向组播-组成员配置 服务类
 * </p>
 *

 */
public interface IUmSipUserAudioPagingMemberService extends IService<UmSipUserAudioPagingMember> {

}
