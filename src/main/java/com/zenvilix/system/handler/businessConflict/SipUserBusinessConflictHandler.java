/*
 * Base of the conflict chain. Each handler keeps a link to the next one, set through setNext, and
 * either returns its conflict codes or passes the user on with getNext().
 */
package com.zenvilix.system.handler.businessConflict;

import com.zenvilix.system.entity.SipUser;

import java.util.List;

import org.springframework.util.ObjectUtils;

public abstract class SipUserBusinessConflictHandler {
    /**
     * Nothing in these classes assigns this except setNext.
     */
    protected SipUserBusinessConflictHandler next;

    public abstract List<String> checkConflictHandler(SipUser sipUser);

    /**
     * The user's last simple business, the one being switched on; null when there is none.
     */
    protected static String lastSimpleBusiness(SipUser sipUser) {
        String[] simple = sipUser.getSimpleBusiness();
        // ObjectUtils.isEmpty treats both a null and a zero-length array as empty. So {} gives
        // null, and {"a","b"} gives "b".
        return ObjectUtils.isEmpty(simple) ? null : simple[simple.length - 1];
    }

    public SipUserBusinessConflictHandler getNext() {
        return next;
    }

    public void setNext(SipUserBusinessConflictHandler next) {
        this.next = next;
    }
}
