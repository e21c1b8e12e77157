/*
 * Extends the trunk group configuration entity with three string filters for querying trunk
 * groups: call source number, office route id and peer device domain.
 */
package com.zenvilix.system.model.trunkMng.trunkGroupConfig;

import com.zenvilix.system.entity.TmGroupConfig;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * QuerySip holds the call source number as a Long, but this class keeps it as a String. A value
 * copied between the two must therefore be converted.
 */
@ApiModel(value = "中继群组配置查询实体")
public class QueryTmGroupConfig extends TmGroupConfig implements Serializable {
    /**
     * 呼叫源编码
     */
    @ApiModelProperty(value = "呼叫源编码")
    private String callSourceNo;

    @ApiModelProperty(value = "局向号")
    private String officeRouteId;

    @ApiModelProperty("对局设备域名")
    private String peerDomain;

    public String getPeerDomain() {
        return peerDomain;
    }

    public void setPeerDomain(String peerDomain) {
        this.peerDomain = peerDomain;
    }

    public String getCallSourceNo() {
        return callSourceNo;
    }

    public void setCallSourceNo(String callSourceNo) {
        this.callSourceNo = callSourceNo;
    }

    public String getOfficeRouteId() {
        return officeRouteId;
    }

    public void setOfficeRouteId(String officeRouteId) {
        this.officeRouteId = officeRouteId;
    }
}
