package com.zenvilix.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.system.entity.TmAutomaticMenu;

import java.util.List;

/**
 * A TmAutomaticMenu serves both as the list condition and as the update payload.
 */
public interface TmAutomaticMenuService extends IService<TmAutomaticMenu> {

    /**
     * 根据自动化Id名称获取菜单列表
     *
     * @param tmAutomaticMenu 条件信息
     * @return 菜单列表
     */
    List<TmAutomaticMenu> listAutomaticMenu(TmAutomaticMenu tmAutomaticMenu);

    /**
     * 修改自动化菜单信息
     *
     * @param tmAutomaticMenu 菜单信息
     * @return boolean
     */
    boolean updateAutomaticMenu(TmAutomaticMenu tmAutomaticMenu);

}
