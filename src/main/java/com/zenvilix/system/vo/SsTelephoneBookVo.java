package com.zenvilix.system.vo;

import com.zenvilix.system.entity.SsTelephoneBook;

/**
 * One row of the paged phone book lists.
 */
public class SsTelephoneBookVo extends SsTelephoneBook {
    private static final long serialVersionUID = 1L;
}
