/*
 * Carries paging query conditions for number mapping, adding a start and end internal number to
 * the inherited NumberMapping fields so a range of internal numbers can be given.
 */
package com.zenvilix.system.model.numberMapping;

import com.zenvilix.system.entity.NumberMapping;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * <p>
 * 查询号码映射配置实体类
 * </p>
 *
 */
@ApiModel("号码映射查询分页条件")
public class QueryNumberMapping extends NumberMapping implements Serializable {


    /**
     * Kept as a String, so any range test depends on how it is compared: as text, "100" sorts
     * before "99".
     */
    @ApiModelProperty("起始内线号码")
    private String startInternalNumber;

    /**
     * Upper end of the internal number range; nothing here checks it against the start value or
     * its format.
     */
    @ApiModelProperty("结束内线号码")
    private String endInternalNumber;

    public String getStartInternalNumber() {
        return startInternalNumber;
    }

    public void setStartInternalNumber(String startInternalNumber) {
        this.startInternalNumber = startInternalNumber;
    }

    public String getEndInternalNumber() {
        return endInternalNumber;
    }

    public void setEndInternalNumber(String endInternalNumber) {
        this.endInternalNumber = endInternalNumber;
    }
}
