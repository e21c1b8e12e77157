/*
 * Base of the simple-business chain: each handler acts on a modified SipUser and reaches the
 * following step through next, which SipUserSimpleBusinessResponsibilityChain links at startup.
 */
package com.zenvilix.system.handler;

import com.zenvilix.common.exception.sip.SipUserSimpleBusinessNotFoundException;
import com.zenvilix.system.entity.SipUser;

import org.springframework.util.ObjectUtils;

/**
 * SIP用户简单业务更变责任链
 */
public abstract class SipUserSimpleBusinessHandler {
    protected SipUserSimpleBusinessHandler next;

    public abstract void handle(SipUser modifySip);

    /**
     * When next is unset, this throws SipUserSimpleBusinessNotFoundException instead of returning
     * null. A forwarding step with no linked successor therefore fails with that exception.
     */
    public SipUserSimpleBusinessHandler getNext() throws SipUserSimpleBusinessNotFoundException {
        if (ObjectUtils.isEmpty(this.next)) {
            throw new SipUserSimpleBusinessNotFoundException("SIP用户，简单业务类型为空");
        }
        return this.next;
    }

    public void setNext(SipUserSimpleBusinessHandler next) {
        this.next = next;
    }
}
