/*
 * Removes the call-forwarding service rows of the given devices as one step of the SIP user delete
 * chain, then hands the same device id list on to the next handler.
 */
package com.zenvilix.system.handler;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.zenvilix.system.dao.UmSipUserForwardingServiceDao;
import com.zenvilix.system.entity.UmSipUserForwardingService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * SIP用户业务删除：呼叫转移服务删除
 */
@Component
public class SipUserBusinessDeleteForwardingServiceHandler extends SipUserBusinessDeleteHandler {
    @Resource
    private UmSipUserForwardingServiceDao umSipUserForwardingServiceDao;

    @Override
    public void handle(List<String> deviceIds) {
        LambdaQueryWrapper<UmSipUserForwardingService> queryWrapper = new LambdaQueryWrapper<>();
        // A single IN condition over deviceIds clears the rows of every listed device in one
        // delete; the list is then passed on unchanged so later steps act on the same devices.
        queryWrapper.in(UmSipUserForwardingService::getDeviceId, deviceIds);
        umSipUserForwardingServiceDao.delete(queryWrapper);
        getNext().handle(deviceIds);
    }
}
