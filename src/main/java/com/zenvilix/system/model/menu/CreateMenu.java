package com.zenvilix.system.model.menu;

import lombok.Data;

import java.io.Serializable;

/**
 * 菜单新增/修改表单; name and i18n code are checked for uniqueness.
 */
@Data
public class CreateMenu implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long menuId;

    private Long parentId;

    private String menuName;

    private String i18nCode;
}
