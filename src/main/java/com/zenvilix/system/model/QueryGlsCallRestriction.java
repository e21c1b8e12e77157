/*
 * Extends the GlsCallRestriction entity with a boxed start and end account, so a query can carry
 * an account range; either bound may be null.
 */
package com.zenvilix.system.model;

import com.zenvilix.system.entity.GlsCallRestriction;

/**
 * 限制呼叫查询查询条件
 *
 **/
public class QueryGlsCallRestriction extends GlsCallRestriction {
    private Integer startAccount;
    private Integer endAccount;

    public Integer getStartAccount() {
        return startAccount;
    }

    public void setStartAccount(Integer startAccount) {
        this.startAccount = startAccount;
    }

    public Integer getEndAccount() {
        return endAccount;
    }

    public void setEndAccount(Integer endAccount) {
        this.endAccount = endAccount;
    }
}
