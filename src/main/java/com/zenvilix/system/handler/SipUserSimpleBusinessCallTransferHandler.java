/*
 * Chain step for call transfer. It writes yes or no into the device's transfer setting through
 * IEndpointsService, depending on whether UserBusinessUtils reports call transfer as open for
 * modifySip. It then runs the Asterisk pjsip reload command through CmdTool so the endpoint change
 * is picked up, and finally forwards modifySip to the next handler.
 */
package com.zenvilix.system.handler;

import com.google.gson.Gson;
import com.zenvilix.common.enums.SipUserBusinessEnum;
import com.zenvilix.system.entity.SipUser;
import com.zenvilix.system.service.IEndpointsService;
import com.zenvilix.system.tool.CmdTool;
import com.zenvilix.system.tool.UserBusinessUtils;

import java.io.IOException;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * SIP用户简单业务更变：呼叫转移
 */
@Component
public class SipUserSimpleBusinessCallTransferHandler extends SipUserSimpleBusinessHandler {

    /**
     * The two values written into the endpoint transfer setting for open and closed.
     */
    private static final String OPEN_CALL_TRANSFER = "yes";
    private static final String OFF_CALL_TRANSFER = "no";

    private static final Logger LOGGER = LoggerFactory.getLogger(SipUserSimpleBusinessCallTransferHandler.class);
    private static final Gson GSON = new Gson();

    @Resource
    IEndpointsService iEndpointsService;

    /**
     * Shell command run after every transfer update, whichever value was written.
     */
    private static final String PJSIP_RELOAD_CMD = "/asterisk/sbin/asterisk -rx \"pjsip reload\"";

    @Override
    public void handle(SipUser modifySip) {
        LOGGER.info("SIP用户简单业务变更处理责任链，检查是否开启呼叫转移：modifySip=[{}]", GSON.toJson(modifySip));
        if (UserBusinessUtils.isOpenSimpleBusiness(SipUserBusinessEnum.SIMPLE_CALL_TRANSFER.getCode(), modifySip)) {
            LOGGER.info("SIP用户简单业务变更处理责任链，已开启呼叫转移：modifySip=[{}]", GSON.toJson(modifySip));
            iEndpointsService.setTransfer(modifySip.getDeviceId(), OPEN_CALL_TRANSFER);
        } else if (!UserBusinessUtils.isOpenSimpleBusiness(SipUserBusinessEnum.SIMPLE_CALL_TRANSFER.getCode(), modifySip)) {
            LOGGER.info("SIP用户简单业务变更处理责任链，未开启呼叫转移：modifySip=[{}]", GSON.toJson(modifySip));
            iEndpointsService.setTransfer(modifySip.getDeviceId(), OFF_CALL_TRANSFER);
        }

        // A failed reload is only logged; the setting has already been written and the chain still
        // continues.
        try {
            CmdTool.execShell(PJSIP_RELOAD_CMD);
        } catch (IOException e) {
            LOGGER.error("执行PJSIP RELOAD命令失败 " + e.getMessage());
        }
        getNext().handle(modifySip);
    }
}
