/*
 * Base of the conflict-check chain: a handler returns false on conflict or forwards to next, which
 * the chain builder wires through setNext before any call.
 */
package com.zenvilix.system.handler;

import com.zenvilix.system.entity.SipUser;

/**
 *  功能描述：sip用户业务冲突校验责任链模式抽象父类
 */
public abstract class SipUserBusinessConflictHandler {

    protected SipUserBusinessConflictHandler next;

    public abstract boolean handle(SipUser sipUser);

    public SipUserBusinessConflictHandler getNext() {
        return next;
    }

    public void setNext(SipUserBusinessConflictHandler next) {
        this.next = next;
    }

}
