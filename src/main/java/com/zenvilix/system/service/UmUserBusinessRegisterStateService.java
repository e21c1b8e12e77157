package com.zenvilix.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.system.entity.UmUserBusinessRegisterState;

import java.util.List;

/**
 * removeRegisterRecord is overloaded: one form takes only user ids, the other narrows to one
 * business type.
 */
public interface UmUserBusinessRegisterStateService extends IService<UmUserBusinessRegisterState> {


    /**
     * 删除注册记录
     *
     * @param userIdList userIdList
     */
    void removeRegisterRecord(List<String> userIdList);

    /**
     * 删除注册记录
     *
     * @param userId       userId
     * @param businessType businessType
     */
    void removeRegisterRecord(String userId, String businessType);

    /**
     * 查询已注册业务
     *
     * @param userId userId
     * @return list
     */
    List<String> queryRegisteredBusiness(String userId);
}
