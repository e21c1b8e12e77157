/*
 * Applies address-pool authentication to a SIP device. The endpoint's permit, deny and auth are
 * cleared, and its acl field names the pool to check against, chosen from the pool type in the
 * ModifySip. Only the endpoint row with the device id is changed.
 */
package com.zenvilix.system.handler;

import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.zenvilix.common.enums.AuthenticationCodeEnum;
import com.zenvilix.common.utils.StringUtils;
import com.zenvilix.system.entity.Endpoints;
import com.zenvilix.system.model.sip.ModifySip;
import com.zenvilix.system.service.IEndpointsService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AuthenticationModeIpPoolHandler extends AuthenticationModeHandler {

    private static final Logger LOGGER = LoggerFactory.getLogger(AuthenticationModeIpPoolHandler.class);

    private final IEndpointsService iEndpointsService;

    @Autowired
    public AuthenticationModeIpPoolHandler(IEndpointsService iEndpointsService) {
        this.iEndpointsService = iEndpointsService;
    }

    @Override
    public void handle(String code, ModifySip modifySip) {
        LOGGER.debug("责任链模式调用鉴权方式，IpPoolHandler，目标为code=[{}]", code);
        if (AuthenticationCodeEnum.IP_POOL.getCode().equals(code)) {
            LOGGER.debug("责任链模式调用IpPoolHandler");
            UpdateWrapper<Endpoints> endpointsUpdateWrapper = new UpdateWrapper<>();
            // Starts empty, and stays empty for any pool type other than "all" or "single".
            String acl = "";

            // Type "all" stores the literal "all" as the acl, while type "single" stores the pool
            // index instead, so type "single" with index "3" yields acl "3".
            if (StringUtils.equals(modifySip.getAddressPoolType(), "all")) {
                acl = modifySip.getAddressPoolType();
            } else if (StringUtils.equals(modifySip.getAddressPoolType(), "single")) {
                acl = modifySip.getAddressPoolIndex();
            }

            // Clearing permit, deny and auth removes any IP or password restriction a previous
            // mode left on the endpoint, leaving acl as the rule set here.
            endpointsUpdateWrapper
                    .set("permit", null)
                    .set("deny", null)
                    .set("auth", null)
                    .set("acl", acl)
                    .eq("id", modifySip.getDeviceId());
            iEndpointsService.update(endpointsUpdateWrapper);

            // 地址池的话，只用修改Endpoints一个对象即可，不需要再访问另一个对像auth了
        } else {
            // Codes other than the pool code are forwarded, and the end of the chain throws.
            this.getNext().handle(code, modifySip);
        }
    }
}
