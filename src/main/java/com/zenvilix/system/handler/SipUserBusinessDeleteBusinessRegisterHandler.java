package com.zenvilix.system.handler;

import com.google.gson.Gson;
import com.zenvilix.system.service.UmUserBusinessRegisterStateService;

import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@Component
public class SipUserBusinessDeleteBusinessRegisterHandler extends SipUserBusinessDeleteHandler {

    private final Logger LOGGER = LoggerFactory.getLogger(getClass());

    private static final Gson GSON = new Gson();

    // Lazy: the service needs ISipUserService, whose delete chain is built while it is created;
    // without it this handler is left out of the chain.
    @Lazy
    @Resource
    private UmUserBusinessRegisterStateService umUserBusinessRegisterStateService;

    @Override
    public void handle(List<String> deviceIds) {
        LOGGER.info("开始删除SIP用户注册的业务：deviceIds=[{}]", GSON.toJson(deviceIds));
        umUserBusinessRegisterStateService.removeRegisterRecord(deviceIds);
        getNext().handle(deviceIds);
    }
}
