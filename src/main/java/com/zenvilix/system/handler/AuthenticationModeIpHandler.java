/*
 * Applies pure IP authentication to a SIP device by rewriting only its endpoint row, matched on
 * the device id, so that one address is permitted and the link to an auth row is removed.
 */
package com.zenvilix.system.handler;

import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.zenvilix.common.enums.AuthenticationCodeEnum;
import com.zenvilix.system.entity.Endpoints;
import com.zenvilix.system.model.sip.ModifySip;
import com.zenvilix.system.service.IEndpointsService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AuthenticationModeIpHandler extends AuthenticationModeHandler {

    private static final Logger LOGGER = LoggerFactory.getLogger(AuthenticationModeIpHandler.class);

    private final IEndpointsService iEndpointsService;

    @Autowired
    public AuthenticationModeIpHandler(IEndpointsService iEndpointsService) {
        this.iEndpointsService = iEndpointsService;
    }

    @Override
    public void handle(String code, ModifySip modifySip) {
        LOGGER.debug("责任链模式调用鉴权方式，IpHandler，目标为code=[{}]", code);
        // A null or different code fails this check and goes to the next handler.
        if (AuthenticationCodeEnum.IP.getCode().equals(code)) {
            LOGGER.debug("责任链模式调用IpHandler");
            // 由于基于ip鉴权，因此只用将permit字段填上对应的ip地址，其余的地方都置空
            UpdateWrapper<Endpoints> endpointsUpdateWrapper = new UpdateWrapper<>();
            endpointsUpdateWrapper
                    .set("permit", modifySip.getIp() + "/" + "255.255.255.255")   // 将Ip地址字段拼上对应的掩码
                    .set("deny", "0.0.0.0/0.0.0.0")
                    .set("auth", null)
                    .eq("id", modifySip.getDeviceId());
            // The auth row itself is left as it was; only the endpoint's reference to it is
            // removed.
            iEndpointsService.update(endpointsUpdateWrapper);

            // Ip的话，修改Endpoints一个对象即可，不需要再访问另一个对像auth了
        } else {
            // Unclaimed codes go on down the chain, or raise the not-found exception at its end.
            getNext().handle(code, modifySip);
        }
    }
}
