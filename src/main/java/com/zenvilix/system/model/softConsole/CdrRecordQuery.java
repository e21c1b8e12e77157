package com.zenvilix.system.model.softConsole;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 话务台通话记录分页查询条件 (bound as "query" in CdrDao.cdrPageList).
 */
@Data
public class CdrRecordQuery implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("话务台号码")
    private String number;

    /** Number prefixes the records are matched by; the service sets it from number. */
    @ApiModelProperty(hidden = true)
    private List<String> prefix;
}
