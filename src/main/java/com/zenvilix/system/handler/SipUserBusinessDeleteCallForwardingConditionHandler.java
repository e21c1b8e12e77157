/*
 * Removes the call-forwarding conditions of SIP users being deleted, as one step of the
 * user-deletion handler chain.
 */
package com.zenvilix.system.handler;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.zenvilix.system.dao.UmSipUserCallForwardConditionDao;
import com.zenvilix.system.entity.UmSipUserCallForwardCondition;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
public class SipUserBusinessDeleteCallForwardingConditionHandler extends SipUserBusinessDeleteHandler {

    @Resource
    private UmSipUserCallForwardConditionDao umSipUserCallForwardConditionDao;
    @Override
    public void handle(List<String> deviceIds) {
        LambdaQueryWrapper<UmSipUserCallForwardCondition> queryWrapper = new  LambdaQueryWrapper<>();
        // Deletes every condition row whose device id is in the list in one statement before
        // forwarding the same list, so later handlers run after these rows are gone.
        queryWrapper.in(UmSipUserCallForwardCondition::getDeviceId, deviceIds);
        umSipUserCallForwardConditionDao.delete(queryWrapper);
        getNext().handle(deviceIds);
    }
}
