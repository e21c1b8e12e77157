/*
 * Builds the media-stream encryption chain at Spring start-up from every Handler bean in the
 * context and forwards each handle call to its head. afterPropertiesSet must have run, and found
 * at least one bean, before handle is used; otherwise the head stays null. The last handler gets
 * no successor, so an unmatched code reaches Handler.getNext and throws there.
 */
package com.zenvilix.system.handler.mediaStreamEncryption;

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

@Component
public class MediaStreamEncryptionResponsibilityChain implements ApplicationContextAware, InitializingBean {
    private static final Logger LOGGER = LoggerFactory.getLogger(MediaStreamEncryptionResponsibilityChain.class);

    private ApplicationContext applicationContext;

    private Handler handler;

    /**
     * 调用作用链操作
     *
     * @param code 端点srtp类型
     * @param modifySip 要处理的sip实体
     */
    public void handle(final String code, final ModifySip modifySip) {
        handler.handle(code, modifySip);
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
        Map<String, Handler> beanOfTypeMap = applicationContext.getBeansOfType(Handler.class);
        if (CollectionUtils.isEmpty(beanOfTypeMap)) {
            return;
        }

        List<Handler> handlers = new ArrayList<>(beanOfTypeMap.values());
        int cnt = 0;
        handler = handlers.get(cnt);
        LOGGER.debug("初始化设置媒体流加密方式责任链，现在支持的媒体流加密方式有[{}]种", handlers.size());
        // For handlers A, B and C, the loop sets A's next to B and B's next to C. It then breaks
        // at C when cnt equals 2, leaving C without a successor.
        for (Handler handler : handlers) {
            if (cnt == handlers.size() - 1) {
                break;
            }
            handler.setNext(handlers.get(++cnt));
        }
    }
}
