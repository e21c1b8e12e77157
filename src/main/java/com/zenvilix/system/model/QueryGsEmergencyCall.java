/*
 * Extends the GsEmergencyCall entity with a boxed start and end call source number, so a query can
 * carry a call source range.
 */
package com.zenvilix.system.model;

import com.zenvilix.system.entity.GsEmergencyCall;

/**
 * GsEmergencyCall封装类
 *
 **/
public class QueryGsEmergencyCall extends GsEmergencyCall {
    /**
     * 开始呼叫源编号
     */
    private Integer StartCallSourceNumber;

    /**
     * 结束呼叫源编号
     */
    private Integer EndCallSourceNumber;

    /**
     * The fields start with a capital letter, but the bean property names come from these
     * accessors, so they appear as startCallSourceNumber and endCallSourceNumber.
     */
    public Integer getStartCallSourceNumber() {
        return StartCallSourceNumber;
    }

    public void setStartCallSourceNumber(Integer startCallSourceNumber) {
        StartCallSourceNumber = startCallSourceNumber;
    }

    public Integer getEndCallSourceNumber() {
        return EndCallSourceNumber;
    }

    public void setEndCallSourceNumber(Integer endCallSourceNumber) {
        EndCallSourceNumber = endCallSourceNumber;
    }
}
