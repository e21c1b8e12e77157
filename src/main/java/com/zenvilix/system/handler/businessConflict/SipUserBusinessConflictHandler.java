package com.zenvilix.system.handler.businessConflict;

import com.zenvilix.system.entity.SipUser;

import java.util.List;

/**
 * Base for a linked chain in which each handler either returns conflicts or delegates to next.
 */
public abstract class SipUserBusinessConflictHandler {
    protected SipUserBusinessConflictHandler next;

    public abstract List<String> checkConflictHandler(SipUser sipUser);

    public SipUserBusinessConflictHandler getNext() {
        return next;
    }

    public void setNext(SipUserBusinessConflictHandler next) {
        this.next = next;
    }
}
