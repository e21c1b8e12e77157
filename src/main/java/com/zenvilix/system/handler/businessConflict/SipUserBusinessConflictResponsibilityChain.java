/*
 * Builds the SIP user business conflict chain at Spring start-up and exposes checkConflict as its
 * entry point. Spring calls setApplicationContext before afterPropertiesSet, and
 * afterPropertiesSet must run before checkConflict because the head handler is null until then.
 * The chain links every non-final SipUserBusinessConflictHandler bean in the order the bean map
 * yields them. It ends with the first SipUserBusinessConflictFinalHandler found. checkConflict
 * screens out empty input and returns whatever conflict codes the chain produces.
 */
package com.zenvilix.system.handler.businessConflict;

import com.zenvilix.system.entity.SipUser;

import java.util.ArrayList;
import java.util.Collections;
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

@Component
public class SipUserBusinessConflictResponsibilityChain implements ApplicationContextAware, InitializingBean {
    private static final Logger LOGGER = LoggerFactory.getLogger(SipUserBusinessConflictResponsibilityChain.class);
    private ApplicationContext applicationContext;
    /**
     * Head of the chain, set to the first non-final handler in afterPropertiesSet.
     */
    private SipUserBusinessConflictHandler handler;


    /**
     * sip用户业务冲突检查
     *
     * @param sipUser sip实体
     * @return 冲突的业务列表
     */
    public List<String> checkConflict(SipUser sipUser) {
        // 业务不能为空
        if (ObjectUtils.isEmpty(sipUser)) {
            LOGGER.error("SIP用户业务冲突检查，SIP参数为空");
            return Collections.emptyList();
        }
        // With neither simple nor complex business there is nothing to compare, so the same empty
        // list is returned as for a null user.
        if (ObjectUtils.isEmpty(sipUser.getSimpleBusiness()) && ObjectUtils.isEmpty(sipUser.getComplexBusiness())) {
            LOGGER.error("SIP用户业务冲突检查，业务为空！");
            return Collections.emptyList();
        }
        // 逐个调用Handler
        return handler.checkConflictHandler(sipUser);
    }


    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        this.applicationContext = applicationContext;
    }


    /**
     * 初始化注册的handler
     */
    @Override
    public void afterPropertiesSet() {
        // The map includes the final handler as well, which is pulled out below so it can be
        // placed at the end.
        Map<String, SipUserBusinessConflictHandler> beanOfTypeMap = applicationContext.getBeansOfType(SipUserBusinessConflictHandler.class);

        LOGGER.debug("初始化设置SIP用户业务冲突检查责任链");

        // 作用类型 Map为空
        if (CollectionUtils.isEmpty(beanOfTypeMap)) {
            // With no handler beans the head stays null.
            return;
        }
        List<SipUserBusinessConflictHandler> handlers = new ArrayList<>(beanOfTypeMap.values());
        LOGGER.debug("初始化设置SIP用户业务冲突检查责任链，现在支持的冲突检查方式有[{}]种", handlers.size());


        // 删除 final handler
        SipUserBusinessConflictHandler finalHandler = null;
        // Removing inside the for-each is only workable because the loop breaks right after;
        // another iteration would throw ConcurrentModificationException.
        for (SipUserBusinessConflictHandler handler : handlers) {
            if (handler instanceof SipUserBusinessConflictFinalHandler) {
                finalHandler = handler;
                handlers.remove(handler);
                break;
            }
        }

        int cnt = 0;
        this.handler = handlers.get(cnt);
        for (SipUserBusinessConflictHandler handler : handlers) {
            LOGGER.debug("初始化设置SIP用户业务冲突检查责任链：class=[{}]", handler.getClass());
            // cnt is the index of the next link. For handlers A, B and C, A gets B and cnt becomes
            // 1, then B gets C and cnt becomes 2. C then matches size minus one and gets the final
            // handler.
            if (cnt == handlers.size() - 1) {
                handler.setNext(finalHandler);
                continue;
            }
            cnt++;
            handler.setNext(handlers.get(cnt));
        }
    }
}
