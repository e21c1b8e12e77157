/*
 * User short-code dialing service contract. Its single addition creates or updates a SIP user's
 * abbreviated-dialing entries and reports the outcome as an AjaxResult.
 */
package com.zenvilix.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.common.core.domain.AjaxResult;
import com.zenvilix.system.entity.SipUser;
import com.zenvilix.system.entity.UmUserAbbreviatedDialing;

import java.util.List;

/**
 * <p>
 * 用户短码表 服务类
 * </p>
 *

 */
public interface IUmUserAbbreviatedDialingService extends IService<UmUserAbbreviatedDialing> {

    AjaxResult createOrUpdate(SipUser sipUserDs, List<UmUserAbbreviatedDialing> umUserAbbreviatedDialingList);
}
