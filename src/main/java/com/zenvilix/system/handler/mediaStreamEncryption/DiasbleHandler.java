/*
 * Handles the disable code of the media-stream encryption chain. When the code equals
 * MediaStreamEncryptionCodeEnum.DISABLE's code, it asks IEndpointsService to disable SRTP for the
 * device id in the ModifySip. For any other code it forwards to the next handler, and
 * Handler.getNext throws when that link is missing.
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
public class DiasbleHandler extends Handler {
    private static final Logger LOGGER = LoggerFactory.getLogger(DiasbleHandler.class);

    private final IEndpointsService iEndpointsService;

    @Autowired
    public DiasbleHandler(IEndpointsService iEndpointsService) {
        this.iEndpointsService = iEndpointsService;
    }

    @Override
    public void handle(String code, ModifySip modifySip) {
        if (MediaStreamEncryptionCodeEnum.DISABLE.getCode().equals(code)) {
            LOGGER.debug("责任链调用 - {}", this.getClass());
            iEndpointsService.disableSRTP(modifySip.getDeviceId());
        } else {
            getNext().handle(code, modifySip);
        }
    }
}
