/*
 * SIP user secret service contract: add one secret, fetch by device id, and batch delete by device
 * ids.
 */
package com.zenvilix.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.system.entity.SipUserSecret;

import java.util.List;

public interface SipUserSecretService extends IService<SipUserSecret> {

    boolean addSecret(SipUserSecret sipUserSecret);

    SipUserSecret getByDeviceId(String deviceId);

    void batchDeleteByDeviceIds(List<String> ids);
}
