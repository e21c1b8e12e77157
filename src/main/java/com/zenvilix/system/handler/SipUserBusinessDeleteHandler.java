/*
 * Base of the SIP user delete chain: each handler acts on a list of device ids and reaches the
 * following step through next, which SipUserBusinessDeleteResponsibilityChain links at startup.
 */
package com.zenvilix.system.handler;

import com.zenvilix.common.exception.sip.SipUserBusinessDeleteNotFoundException;

import java.util.List;

/**
 * SIP用户业务删除责任链
 */
public abstract class SipUserBusinessDeleteHandler {
    protected SipUserBusinessDeleteHandler next;

    public abstract void handle(List<String> deviceIds);

    /**
     * Returns next exactly as set, which is null when nothing was linked.
     */
    public SipUserBusinessDeleteHandler getNext() throws SipUserBusinessDeleteNotFoundException {
        return this.next;
    }

    public void setNext(SipUserBusinessDeleteHandler next) {
        this.next = next;
    }
}
