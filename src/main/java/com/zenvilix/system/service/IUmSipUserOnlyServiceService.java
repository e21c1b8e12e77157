/*
 * SIP user exclusive-service data contract. It creates default data for one user or many, deletes
 * by device ids or by row ids except defaults, and saves a user's list.
 */
package com.zenvilix.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.common.core.domain.AjaxResult;
import com.zenvilix.system.entity.SipUser;
import com.zenvilix.system.entity.UmSipUserOnlyService;

import java.util.List;

/**
 * <p>
 * SIP用户独有业务 服务类
 * </p>
 *

 */
public interface IUmSipUserOnlyServiceService extends IService<UmSipUserOnlyService> {

    /**
     * Overloaded for a single user and for a list of users.
     */
    void createDefaultOnlyServiceData(SipUser sipUser);

    void createDefaultOnlyServiceData(List<SipUser> sipUser);

    void deleteOnlyServiceData(List<String> deviceIds);

    boolean deleteOnlyServiceDataExceptDefault(List<Long> ids);

    AjaxResult saveOnlyServiceData(SipUser sipUser, List<UmSipUserOnlyService> onlyServiceDataList);
}
