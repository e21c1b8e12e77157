/*
 * Adds to MyBatis-Plus CRUD on TmAutomaticMenu one list query driven by an example menu entity.
 */
package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.TmAutomaticMenu;

import java.util.List;

/**
 * 自动系列-功能菜单配置(TmAutomaticMenu)表数据库访问层
 *
 */
public interface TmAutomaticMenuDao extends BaseMapper<TmAutomaticMenu> {
    List<TmAutomaticMenu> selectMenuList(TmAutomaticMenu automaticMenu);

}
