/*
 * Builds the AMI PJSIPQualify request for one endpoint. The endpoint reaches Asterisk through its
 * getter, because the library turns bean getters into request fields.
 */
package com.zenvilix.common.action;

import org.asteriskjava.manager.action.AbstractManagerAction;

/**
 * AMI action PJSIPQualify: qualifies the contacts of one PJSIP endpoint.
 */
public class PJSIPQualifyAction extends AbstractManagerAction {

    private static final long serialVersionUID = 1L;

    private final String endpoint;

    public PJSIPQualifyAction(String actionId, String endpoint) {
        setActionId(actionId);
        this.endpoint = endpoint;
    }

    @Override
    public String getAction() {
        return "PJSIPQualify";
    }

    public String getEndpoint() {
        return endpoint;
    }
}
