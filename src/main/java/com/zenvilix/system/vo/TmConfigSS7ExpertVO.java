/*
 * Holds three SS7 expert config objects, one each for inbound, outbound and two-way trunks. Only
 * the default constructor exists, so each starts as null until its own setter is called.
 */
package com.zenvilix.system.vo;

import com.zenvilix.system.entity.ss7.TmConfigSS7Expert;

public class TmConfigSS7ExpertVO {

    private TmConfigSS7Expert inTrunk;

    private TmConfigSS7Expert outTrunk;

    private TmConfigSS7Expert bothTrunk;

    public TmConfigSS7Expert getInTrunk() {
        return inTrunk;
    }

    public void setInTrunk(TmConfigSS7Expert inTrunk) {
        this.inTrunk = inTrunk;
    }

    public TmConfigSS7Expert getOutTrunk() {
        return outTrunk;
    }

    public void setOutTrunk(TmConfigSS7Expert outTrunk) {
        this.outTrunk = outTrunk;
    }

    public TmConfigSS7Expert getBothTrunk() {
        return bothTrunk;
    }

    public void setBothTrunk(TmConfigSS7Expert bothTrunk) {
        this.bothTrunk = bothTrunk;
    }
}
