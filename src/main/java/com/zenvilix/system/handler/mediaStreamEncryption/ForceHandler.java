/*
 * Handles the force code of the media-stream encryption chain. A code equal to
 * MediaStreamEncryptionCodeEnum.FORCE's code makes IEndpointsService force SRTP for the request's
 * device id. Any other code is passed on through getNext, which throws
 * AuthenticationModeNotFoundException when no further handler is linked.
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
public class ForceHandler extends Handler {

    private static final Logger LOGGER = LoggerFactory.getLogger(ForceHandler.class);

    private final IEndpointsService iEndpointsService;

    @Autowired
    public ForceHandler(IEndpointsService iEndpointsService) {
        this.iEndpointsService = iEndpointsService;
    }

    @Override
    public void handle(String code, ModifySip modifySip) {
        if (MediaStreamEncryptionCodeEnum.FORCE.getCode().equals(code)) {
            LOGGER.debug("责任链调用 - {}", this.getClass());
            iEndpointsService.forceSRTP(modifySip.getDeviceId());
        } else {
            getNext().handle(code, modifySip);
        }
    }
}
