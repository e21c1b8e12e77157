/*
 * Applies IP-plus-password authentication to a SIP device, restricting its endpoint to one address
 * while also requiring a password. The endpoint row and the auth row are both matched by the
 * device id, endpoint first.
 */
package com.zenvilix.system.handler;

import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.zenvilix.common.enums.AuthenticationCodeEnum;
import com.zenvilix.system.entity.Auths;
import com.zenvilix.system.entity.Endpoints;
import com.zenvilix.system.model.sip.ModifySip;
import com.zenvilix.system.service.IAuthsService;
import com.zenvilix.system.service.IEndpointsService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AuthenticationModeIpAndPasswordHandler extends AuthenticationModeHandler {

    private static final Logger LOGGER = LoggerFactory.getLogger(AuthenticationModeIpAndPasswordHandler.class);

    private final IAuthsService iAuthsService;
    private final IEndpointsService iEndpointsService;

    @Autowired
    public AuthenticationModeIpAndPasswordHandler(IAuthsService iAuthsService, IEndpointsService iEndpointsService) {
        this.iAuthsService = iAuthsService;
        this.iEndpointsService = iEndpointsService;
    }

    /**
     * 实现基于Ip + 密码的鉴权实现方式
     * @param code code用来标识发送请求需要处理的对象
     * @param modifySip
     */
    @Override
    public void handle(String code, ModifySip modifySip) {
        LOGGER.debug("责任链模式调用鉴权方式，IpPasswordHandler，目标为code=[{}]", code);
        // The constant goes first in equals, so a null code simply fails the match and is
        // forwarded down the chain.
        if (AuthenticationCodeEnum.IP_PASSWORD.getCode().equals(code)) {
            LOGGER.debug("责任链模式调用IpPasswordHandler");
            UpdateWrapper<Endpoints> endpointsUpdateWrapper = new UpdateWrapper<>();
            endpointsUpdateWrapper
                    .set("permit", modifySip.getIp() + "/" + "255.255.255.255")   // 将Ip地址字段拼上对应的掩码
                    .set("deny", "0.0.0.0/0.0.0.0")
                    .set("auth", modifySip.getDeviceId())   // 将认证设置为当前的Sip信息
                    .eq("id", modifySip.getDeviceId());
            // An id matching no row makes this update change nothing, and the auth update below
            // still runs.
            iEndpointsService.update(endpointsUpdateWrapper);

            UpdateWrapper<Auths> authsUpdateWrapper = new UpdateWrapper<>();
            // The auth row gets the plain PASSWORD type, not IP_PASSWORD, since it only carries
            // the credential check; the address restriction lives in the endpoint's permit and
            // deny fields set above.
            authsUpdateWrapper
                    .set("auth_type", AuthenticationCodeEnum.PASSWORD.getCode())    // 认证类型设置为password认证
                    .set("password", modifySip.getPassword())
                    .eq("id", modifySip.getDeviceId());
            iAuthsService.update(authsUpdateWrapper);
        } else {
            // Any other code is passed on; if this is the last handler, getNext throws instead.
            getNext().handle(code, modifySip);
        }

    }
}
