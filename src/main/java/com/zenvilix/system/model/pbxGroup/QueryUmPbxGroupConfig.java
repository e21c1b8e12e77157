/*
 * Extends the PBX group configuration entity with one extra SIP number string, held beside every
 * field the entity already carries.
 */
package com.zenvilix.system.model.pbxGroup;

import com.zenvilix.system.entity.UmPbxGroupConfig;

public class QueryUmPbxGroupConfig extends UmPbxGroupConfig {

    private String sipNumber;

    public String getSipNumber() {
        return sipNumber;
    }

    public void setSipNumber(String sipNumber) {
        this.sipNumber = sipNumber;
    }
}
