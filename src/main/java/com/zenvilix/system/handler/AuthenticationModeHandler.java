/*
 * Base of a chain of handlers that each apply one SIP authentication mode. A handler receives a
 * mode code and a ModifySip, acts if the code is its own and otherwise forwards both to its
 * successor. The successor is wired once through setNext, and the last handler in the chain has
 * none.
 */
package com.zenvilix.system.handler;

import com.zenvilix.common.exception.sip.AuthenticationModeNotFoundException;
import com.zenvilix.common.utils.MessageUtils;
import com.zenvilix.system.model.sip.ModifySip;

import org.springframework.util.ObjectUtils;

/**
 * 责任链处理器，里面会会设置责任链的类，把功能逐一处理
 *
 */
public abstract class AuthenticationModeHandler {

    /**
     * 责任链中的持有执行对象，是责任链的一环
     */
    protected AuthenticationModeHandler next;

    /**
     * 由子类实现的处理逻辑
     * 传入的对象会在各个责任链处理器中传递，并进行处理
     * @param code
     * @param modifySip
     */
    public abstract void handle(String code, ModifySip modifySip);

    /**
     * 获取该责任链的下一个责任链的执行对象
     * 由父类抽象类实现，提供统一的能力
     * @return
     * @throws AuthenticationModeNotFoundException
     */
    public AuthenticationModeHandler getNext() throws AuthenticationModeNotFoundException {
        // A missing successor means the request reached the end of the chain unclaimed, so the
        // AuthenticationModeNotFoundException built from the "Handler.auth" message propagates out
        // of handle to the caller instead of a null being returned.
        if (ObjectUtils.isEmpty(this.next)) {
            throw new AuthenticationModeNotFoundException(MessageUtils.message("Handler.auth"));
        }
        return this.next;
    }

    /**
     * 设置责任链中的下一个责任执行对象
     * 由父类抽象类实现，提供统一的能力
     * @param next
     */
    public void setNext(AuthenticationModeHandler next) {
        this.next = next;
    }
}
