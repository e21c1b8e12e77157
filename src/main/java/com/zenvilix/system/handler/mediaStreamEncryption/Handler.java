/*
 * Base link of the media-stream encryption chain: subclasses implement handle and pass codes they
 * do not own to getNext. getNext throws AuthenticationModeNotFoundException when no successor is
 * set, so a code that matches no handler ends in that exception.
 */
package com.zenvilix.system.handler.mediaStreamEncryption;

import com.zenvilix.common.exception.sip.AuthenticationModeNotFoundException;
import com.zenvilix.common.utils.MessageUtils;
import com.zenvilix.system.model.sip.ModifySip;

import org.springframework.util.ObjectUtils;

public abstract class Handler {

    protected Handler next;

    public abstract void handle(final String code, final ModifySip modifySip);

    public Handler getNext() throws AuthenticationModeNotFoundException {
        if (ObjectUtils.isEmpty(next)) {
            throw new AuthenticationModeNotFoundException(MessageUtils.message("Handler.auth"));
        }
        return next;
    }

    public void setNext(Handler next) {
        this.next = next;
    }
}
