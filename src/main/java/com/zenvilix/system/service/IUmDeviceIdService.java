/*
 * Extension device-id service contract. It creates a device from a create model and wraps the
 * result in an AjaxResult, and it checks a batch of ids for uniqueness.
 */
package com.zenvilix.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.common.core.domain.AjaxResult;
import com.zenvilix.system.entity.UmDeviceId;
import com.zenvilix.system.model.CreateUmDeviceId;

import java.util.List;

/**
 * <p>
 * 分机号码标识 服务类
 * </p>
 *
 */
public interface IUmDeviceIdService extends IService<UmDeviceId> {

    /**
     * 创建设备
     *
     * @param deviceId 设备实体
     * @return 是否成功
     */
    AjaxResult save(CreateUmDeviceId deviceId);


    boolean checkDeviceIdUniques(List<String> collect);
}
