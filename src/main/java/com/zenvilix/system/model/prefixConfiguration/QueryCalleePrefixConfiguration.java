/*
 * Extends the callee prefix configuration entity with a start prefix and an end prefix, both
 * strings, and a flag telling whether *, # or + is included. Swagger annotations document the
 * class as a paged query condition, and it is Serializable.
 */
package com.zenvilix.system.model.prefixConfiguration;

import com.zenvilix.system.entity.TmCalleePrefixConfiguration;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(value = "被叫字冠配置查询分页条件")
public class QueryCalleePrefixConfiguration extends TmCalleePrefixConfiguration implements Serializable {
    /**
     * 起始字冠
     */
    @ApiModelProperty(value = "起始字冠")
    private String startPrefix;
    /**
     * 结束字冠
     */
    @ApiModelProperty(value = "结束字冠")
    private String endPrefix;

    /**
     * 是否包含*#+
     */
    @ApiModelProperty(value = "是否包含*#+")
    private boolean isContainAsterisk;

    public String getStartPrefix() {
        return startPrefix;
    }

    public void setStartPrefix(String startPrefix) {
        this.startPrefix = startPrefix;
    }

    public String getEndPrefix() {
        return endPrefix;
    }

    public void setEndPrefix(String endPrefix) {
        this.endPrefix = endPrefix;
    }

    /**
     * The getter is isContainAsterisk and the setter is setContainAsterisk, so JavaBean-based
     * tools see a boolean property named containAsterisk. Because the field is primitive, it reads
     * false until something sets it.
     */
    public boolean isContainAsterisk() {
        return isContainAsterisk;
    }

    public void setContainAsterisk(boolean containAsterisk) {
        isContainAsterisk = containAsterisk;
    }
}
