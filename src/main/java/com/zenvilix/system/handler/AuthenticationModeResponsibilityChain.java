/*
 * Builds the authentication-mode chain at startup from every AuthenticationModeHandler bean in the
 * Spring context, and exposes one entry point that feeds a mode code and ModifySip into its head.
 * Spring supplies the context before afterPropertiesSet runs, and the chain construction relies on
 * that order.
 */
package com.zenvilix.system.handler;

import com.zenvilix.system.model.sip.ModifySip;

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
 * 责任链初始化类
 */
@Component
public class AuthenticationModeResponsibilityChain implements ApplicationContextAware, InitializingBean {

    private static final Logger LOGGER = LoggerFactory.getLogger(AuthenticationModeResponsibilityChain.class);

    private ApplicationContext applicationContext;

    /**
     * Head of the chain; stays null if the context holds no handler beans.
     */
    private AuthenticationModeHandler handler;

    /**
     * Delegates to the head; the request walks the links until a handler's code matches or the end
     * throws.
     */
    public void handle(String code, ModifySip modifySip) {
        handler.handle(code, modifySip);
    }

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        this.applicationContext = applicationContext;
    }

    @Override
    public void afterPropertiesSet() {
        Map<String, AuthenticationModeHandler> beanOfTypeMap = applicationContext.getBeansOfType(AuthenticationModeHandler.class);

        LOGGER.debug("初始化设置鉴权方式责任链");
        if (CollectionUtils.isEmpty(beanOfTypeMap)) {
            return;
        }
        // Handlers keep the order the context returns them in, and that order decides how many
        // links a request passes before reaching its handler.
        List<AuthenticationModeHandler> handlers = new ArrayList<>(beanOfTypeMap.values());

        int cnt = 0;

        this.handler = handlers.get(cnt);

        LOGGER.debug("初始化设置鉴权方式责任链，现在支持的鉴权方式有[{}]种", handlers.size());
        // Links each handler to the one after it; with four handlers A, B, C, D the loop sets A→B,
        // B→C and C→D, then breaks at D, whose successor stays unset so unmatched codes throw.
        for (AuthenticationModeHandler handler : handlers) {
            if (cnt == handlers.size() - 1) {
                break;
            }
            cnt++;
            handler.setNext(handlers.get(cnt));
        }
    }
}
