/*
 * Builds the chain that SIP user modifications run through at startup, and handle passes each
 * modified user to its head. Spring injects the context first and then calls afterPropertiesSet.
 * That method gathers every SipUserSimpleBusinessHandler bean, sets aside the
 * SipUserSimpleBusinessFinalHandler instance, and links the rest in the order the context returned
 * them, ending at the final handler.
 */
package com.zenvilix.system.handler;

import com.zenvilix.system.entity.SipUser;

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
 * SIP用户简单业务更变责任链
 */
@Component
public class SipUserSimpleBusinessResponsibilityChain implements ApplicationContextAware, InitializingBean {
    private static final Logger LOGGER = LoggerFactory.getLogger(SipUserSimpleBusinessResponsibilityChain.class);
    private ApplicationContext applicationContext;
    /**
     * Head of the chain; it stays null when the context holds no handler beans.
     */
    private SipUserSimpleBusinessHandler handler;

    public void handle(SipUser modifySip) {
        handler.handle(modifySip);
    }

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        this.applicationContext = applicationContext;
    }

    @Override
    public void afterPropertiesSet() {
        Map<String, SipUserSimpleBusinessHandler> beanOfTypeMap = applicationContext.getBeansOfType(SipUserSimpleBusinessHandler.class);
        LOGGER.debug("初始化SIP用户简单业务变更处理责任链");
        if (CollectionUtils.isEmpty(beanOfTypeMap)) {
            return;
        }
        List<SipUserSimpleBusinessHandler> handlers = new ArrayList<>(beanOfTypeMap.values());
        LOGGER.debug("初始化SIP用户简单业务变更处理责任链，现在支持的方式有[{}]种", handlers.size());

        // The final handler is taken out of the list so it is always placed last. The break right
        // after remove keeps the loop from advancing the iterator over the modified list.
        SipUserSimpleBusinessHandler finalHandler = null;
        for (SipUserSimpleBusinessHandler handler : handlers) {
            if (handler instanceof SipUserSimpleBusinessFinalHandler) {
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
        for (SipUserSimpleBusinessHandler handler : handlers) {
            LOGGER.debug("初始化SIP用户简单业务变更处理责任链：class=[{}]", handler.getClass());
            if (cnt == handlers.size() - 1) {
                handler.setNext(finalHandler);
            } else {
                cnt++;
                handler.setNext(handlers.get(cnt));
            }
        }
    }
}
