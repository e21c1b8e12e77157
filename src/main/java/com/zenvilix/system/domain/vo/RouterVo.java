package com.zenvilix.system.domain.vo;

/**
 * A route of the front-end menu.
 */
public class RouterVo {
}
