/*
 * Handles the optional code of the media-stream encryption chain. When the code equals
 * MediaStreamEncryptionCodeEnum.OPTIONAL's code, it calls IEndpointsService.optionalSRTP with the
 * request's device id. Otherwise the call moves to the next linked handler, and getNext throws
 * AuthenticationModeNotFoundException if there is none.
 */
package com.zenvilix.system.handler.mediaStreamEncryption;

import com.zenvilix.common.enums.MediaStreamEncryptionCodeEnum;
import com.zenvilix.system.model.sip.ModifySip;
import com.zenvilix.system.service.IEndpointsService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class OptionalHandler extends Handler {

    private static final Logger LOGGER = LoggerFactory.getLogger(OptionalHandler.class);

    private final IEndpointsService iEndpointsService;

    @Autowired
    public OptionalHandler(IEndpointsService iEndpointsService) {
        this.iEndpointsService = iEndpointsService;
    }

    @Override
    public void handle(String code, ModifySip modifySip) {
        if (MediaStreamEncryptionCodeEnum.OPTIONAL.getCode().equals(code)) {
            LOGGER.debug("责任链调用 - {}", this.getClass());
            iEndpointsService.optionalSRTP(modifySip.getDeviceId());
        } else {
            getNext().handle(code, modifySip);
        }
    }
}
