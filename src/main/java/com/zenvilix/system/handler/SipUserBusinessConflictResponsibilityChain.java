/*
 * Builds the handler chain once at startup and runs SIP users through it. Spring supplies the
 * application context, then afterPropertiesSet collects every SipUserBusinessConflictHandler bean,
 * links them in the order of the bean map's values and places the final handler last. handle
 * rejects a null user, accepts one with no simple or complex business without running any handler,
 * and otherwise returns the chain's verdict.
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
import org.springframework.util.ObjectUtils;

/**
 *  功能描述：sip用户业务冲突校验责任链模式
 *  设计模式——责任链
 */
@Component
public class SipUserBusinessConflictResponsibilityChain implements ApplicationContextAware, InitializingBean {

    private final static Logger LOGGER = LoggerFactory.getLogger(SipUserBusinessConflictResponsibilityChain.class);

    private ApplicationContext applicationContext;

    private SipUserBusinessConflictHandler handler;

    public SipUserBusinessConflictResponsibilityChain() {

    }

    public boolean handle(SipUser sipUser) {
        if (ObjectUtils.isEmpty(sipUser)) {
            LOGGER.error("SIP用户业务冲突检查，SIP参数为空");
            return false;
        }

        // A user carrying only one of the two arrays still enters the chain; only both being empty
        // short-circuits to true.
        if (ObjectUtils.isEmpty(sipUser.getSimpleBusiness()) && ObjectUtils.isEmpty(sipUser.getComplexBusiness())) {
            LOGGER.warn("SIP用户业务冲突检查，业务为空！");
            return true;
        }

        return handler.handle(sipUser);
    }

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        this.applicationContext = applicationContext;
    }

    @Override
    public void afterPropertiesSet() {
        // Relies on the context stored by setApplicationContext, which Spring calls before this
        // method.
        Map<String, SipUserBusinessConflictHandler> beanOfTypeMap =
                applicationContext.getBeansOfType(SipUserBusinessConflictHandler.class);
        LOGGER.debug("初始化设置SIP用户业务冲突检查责任链");
        if (CollectionUtils.isEmpty(beanOfTypeMap)) {
            return;
        }

        List<SipUserBusinessConflictHandler> handlers = new ArrayList<>(beanOfTypeMap.values());

        LOGGER.debug("初始化设置SIP用户业务冲突检查责任链，现在支持的冲突检查方式有[{}]种", handlers.size());

        // 最后一个handler单独处理
        SipUserBusinessConflictHandler finalHandler = null;
        // The final handler is taken out so it can be attached after all others; the break ends
        // the loop right after the removal.
        for (final SipUserBusinessConflictHandler handler : handlers) {
            if (handler instanceof SipUserBusinessConflictFinalHandler) {
                finalHandler = handler;
                handlers.remove(handler);
                break;
            }
        }

        int cnt = 0;
        this.handler = handlers.get(cnt);
        // cnt equals the current index at each step: with four handlers, indexes 0 to 2 each
        // advance cnt and link to the next entry, and index 3 links to the final handler.
        for (final SipUserBusinessConflictHandler handler : handlers) {
            LOGGER.debug("初始化设置SIP用户业务冲突检查责任链：class=[{}]", handler.getClass());
            if (cnt == handlers.size() - 1) {
                handler.setNext(finalHandler);
            } else {
                cnt += 1;
                handler.setNext(handlers.get(cnt));
            }
        }
    }

}
