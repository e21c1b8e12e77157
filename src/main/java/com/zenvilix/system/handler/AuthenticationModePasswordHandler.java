/*
 * Applies password authentication to a SIP device. Its endpoint drops any address rules and points
 * at the auth row with the same id. Unless the device type is POTS, that auth row also gets the
 * password type and the new password.
 */
package com.zenvilix.system.handler;

import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.zenvilix.common.enums.AuthenticationCodeEnum;
import com.zenvilix.system.entity.Auths;
import com.zenvilix.system.entity.Endpoints;
import com.zenvilix.system.model.sip.ModifySip;
import com.zenvilix.system.service.IAuthsService;
import com.zenvilix.system.service.IEndpointsService;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AuthenticationModePasswordHandler extends AuthenticationModeHandler {

    private static final Logger LOGGER = LoggerFactory.getLogger(AuthenticationModePasswordHandler.class);

    private final IAuthsService iAuthsService;
    private final IEndpointsService iEndpointsService;

    @Autowired
    public AuthenticationModePasswordHandler(IAuthsService iAuthsService, IEndpointsService iEndpointsService) {
        this.iAuthsService = iAuthsService;
        this.iEndpointsService = iEndpointsService;
    }

    @Override
    public void handle(String code, ModifySip modifySip) {
        LOGGER.debug("责任链模式调用鉴权方式，PasswordHandler，目标为code=[{}]", code);
        if (AuthenticationCodeEnum.PASSWORD.getCode().equals(code)) {
            LOGGER.debug("责任链模式调用PasswordHandler");
            // 由于基于Password鉴权，因此将permit和deny字段置空，auth设为当前设备
            UpdateWrapper<Endpoints> endpointsUpdateWrapper = new UpdateWrapper<>();
            // Nulling permit and deny removes any IP restriction left by an IP-based mode, so only
            // the credential check remains; auth names the device id as its auth row.
            endpointsUpdateWrapper
                    .set("permit", null)    // 将其他的情况都置空
                    .set("deny", null)
                    .set("auth", modifySip.getDeviceId())
                    .eq("id", modifySip.getDeviceId());
            iEndpointsService.update(endpointsUpdateWrapper);

            // 基于密码鉴权，除了修改Endpoints以外，还要进行Auths的修改
            if(!StringUtils.equals(modifySip.getType(), "POTS")){
                UpdateWrapper<Auths> authsUpdateWrapper = new UpdateWrapper<>();
                authsUpdateWrapper
                        .set("auth_type", AuthenticationCodeEnum.PASSWORD.getCode())
                        .set("password", modifySip.getPassword())
                        .eq("id", modifySip.getDeviceId());
                // Runs after the endpoint update; each update is keyed on the device id, and an
                // unmatched id changes nothing.
                iAuthsService.update(authsUpdateWrapper);
            }
        } else {
            // Any other code moves on to the next handler; the last handler in the chain has none,
            // so getNext throws there.
            getNext().handle(code, modifySip);
        }
    }
}
