/*
 * SIP user secretary list service contract with two lookups.
 */
package com.zenvilix.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.system.entity.UmSipUserSecretary;

import java.util.List;

/**
 * <p>
 * SIP用户秘书名单 服务类
 * </p>
 *

 */
public interface IUmSipUserSecretaryService extends IService<UmSipUserSecretary> {

    /**
     * Takes a numeric id despite its name; the next method takes the string device id.
     */
    List<UmSipUserSecretary> getSecretariesBySipNumber(Long deviceId);

    List<UmSipUserSecretary> getSecretariesByDeviceId(String deviceId);

}
