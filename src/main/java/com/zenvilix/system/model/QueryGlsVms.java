/*
 * Extends the GsVms voice mailbox entity with search filters: a mailbox type taken from
 * GlsVmsVoiceMailboxTypeEnum and a start and end mailbox number for a range. The accessors only
 * store and return values, and both range bounds are boxed Integers that may be null, so each end
 * of the range is optional.
 */
package com.zenvilix.system.model;

import com.zenvilix.system.entity.GsVms;
import com.zenvilix.system.enums.GlsVmsVoiceMailboxTypeEnum;

/**
 * 语音信箱查询条件
 *
 **/
public class QueryGlsVms extends GsVms {
    /**
     * 语音信箱类型
     */
    private GlsVmsVoiceMailboxTypeEnum searchVoiceMailboxType;

    /**
     * 开始语音信箱号码
     */
    private Integer startVoiceMailboxNumber;
    /**
     * 结束语音信箱号码
     */
    private Integer endVoiceMailboxNumber;

    public Integer getStartVoiceMailboxNumber() {
        return startVoiceMailboxNumber;
    }

    public void setStartVoiceMailboxNumber(Integer startVoiceMailboxNumber) {
        this.startVoiceMailboxNumber = startVoiceMailboxNumber;
    }

    public Integer getEndVoiceMailboxNumber() {
        return endVoiceMailboxNumber;
    }

    public void setEndVoiceMailboxNumber(Integer endVoiceMailboxNumber) {
        this.endVoiceMailboxNumber = endVoiceMailboxNumber;
    }

    /**
     * The search type is a separate field from any type the entity holds, so a query can filter by
     * type without changing the entity's own fields.
     */
    public GlsVmsVoiceMailboxTypeEnum getSearchVoiceMailboxType() {
        return searchVoiceMailboxType;
    }

    public void setSearchVoiceMailboxType(GlsVmsVoiceMailboxTypeEnum searchVoiceMailboxType) {
        this.searchVoiceMailboxType = searchVoiceMailboxType;
    }
}
