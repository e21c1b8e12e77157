package com.zenvilix.system.vo;

import com.zenvilix.system.entity.Cdr;

/**
 * One row of the paged CDR list, with the columns of cdr.
 */
public class CdrRecord extends Cdr {
    private static final long serialVersionUID = 1L;
}
