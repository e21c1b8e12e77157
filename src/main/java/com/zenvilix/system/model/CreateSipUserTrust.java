/*
 * Request model for creating SIP user trust numbers in batch. It extends the UmSipUserTrust
 * entity, so it carries the entity's fields plus a start number, an interval and a count. Bean
 * Validation rejects a request when any of those three is missing.
 */
package com.zenvilix.system.model;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import com.zenvilix.system.entity.UmSipUserTrust;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.validation.constraints.NotNull;

/**
 * 批量创建SIP用户信任号码
 */
@ApiModel(value = "创建SIP用户信任号码")
public class CreateSipUserTrust extends UmSipUserTrust implements Serializable {

    /**
     * ToStringSerializer writes this Long as a JSON string, so JavaScript clients do not lose
     * precision on values beyond 2^53.
     */
    @ApiModelProperty(value = "起始号码")
    @JsonSerialize(using = ToStringSerializer.class)
    @NotNull(message = "起始号码不能为空")
    private Long startNumber;

    @ApiModelProperty(value = "间隔")
    @NotNull(message = "间隔不能为空")
    private Integer interval;

    /**
     * As with interval, only absence is checked, so a count of zero passes.
     */
    @ApiModelProperty(value = "数量")
    @NotNull(message = "数量不能为空")
    private Integer count;

    public Long getStartNumber() {
        return startNumber;
    }

    public void setStartNumber(Long startNumber) {
        this.startNumber = startNumber;
    }

    public Integer getInterval() {
        return interval;
    }

    public void setInterval(Integer interval) {
        this.interval = interval;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }
}
