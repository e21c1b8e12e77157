/*
 * Builds the chain that SIP user delete requests run through at startup, and handle passes each
 * request to its head. Spring injects the context first and then calls afterPropertiesSet. That
 * method collects every SipUserBusinessDeleteHandler bean, sets aside the
 * SipUserBusinessDeleteFinalHandler instance, and links the rest in the order the context returned
 * them, with the final handler last.
 */
package com.zenvilix.system.handler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

/**
 * SIP用户业务删除责任链
 */
@Component
public class SipUserBusinessDeleteResponsibilityChain implements ApplicationContextAware, InitializingBean {
    private static final Logger LOGGER = LoggerFactory.getLogger(SipUserBusinessDeleteResponsibilityChain.class);
    private ApplicationContext applicationContext;
    /**
     * Head of the chain; it stays null when the context holds no handler beans.
     */
    private SipUserBusinessDeleteHandler handler;

    public void handle(List<String> deviceIds) {
        handler.handle(deviceIds);
    }

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        this.applicationContext = applicationContext;
    }

    @Override
    public void afterPropertiesSet() {
        Map<String, SipUserBusinessDeleteHandler> beanOfTypeMap = applicationContext.getBeansOfType(SipUserBusinessDeleteHandler.class);
        LOGGER.debug("初始化SIP用户业务删除的责任链");
        if (CollectionUtils.isEmpty(beanOfTypeMap)) {
            return;
        }
        List<SipUserBusinessDeleteHandler> handlers = new ArrayList<>(beanOfTypeMap.values());
        LOGGER.debug("初始化SIP用户业务删除的责任链，现在支持的方式有[{}]种", handlers.size());

        // The final handler is pulled out so it can be attached at the tail wherever it sat in the
        // map. The break right after remove keeps the loop from advancing the iterator over the
        // modified list.
        SipUserBusinessDeleteHandler finalHandler = null;
        for (SipUserBusinessDeleteHandler handler : handlers) {
            if (handler instanceof SipUserBusinessDeleteFinalHandler) {
                finalHandler = handler;
                handlers.remove(handler);
                break;
            }
        }

        // Links each handler to the one after it. For [A, B, C]: A gets B (cnt becomes 1), B gets
        // C (cnt becomes 2), and C, with cnt equal to size - 1, gets the final handler, or null if
        // none was found.
        int cnt = 0;
        // The first non-final handler becomes the entry point for handle.
        this.handler = handlers.get(cnt);
        for (SipUserBusinessDeleteHandler handler : handlers) {
            LOGGER.debug("初始化SIP用户业务删除的责任链：class=[{}]", handler.getClass());
            if (cnt == handlers.size() - 1) {
                handler.setNext(finalHandler);
            } else {
                cnt++;
                handler.setNext(handlers.get(cnt));
            }
        }
    }
}
