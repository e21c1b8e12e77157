/*
 * Links SIP users to trunk-based call duration limits. The one added query takes a numeric user id
 * and returns the linked CallTimeLimitIndex entities.
 */
package com.zenvilix.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.system.entity.CallTimeLimitIndex;
import com.zenvilix.system.entity.UmSipUserTrunkBasedCallLimitRel;

import java.util.List;

/**
 * <p>
 * SIP用户 - 基于中继的呼叫时长配置 服务类
 * </p>
 *

 */
public interface IUmSipUserTrunkBasedCallLimitRelService extends IService<UmSipUserTrunkBasedCallLimitRel> {

    List<CallTimeLimitIndex> queryTrunkBasedCallLimitRelBySipUser(Long id);

}
