/*
 * Lists automatic menu entries through the mapper and updates one entry by id after clearing
 * fields that do not apply to its menu type. updateAutomaticMenu changes the passed object first
 * and then copies each column into a LambdaUpdateWrapper, so the stored row reflects the cleared
 * values.
 */
package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenvilix.common.enums.AutomaticType;
import com.zenvilix.system.dao.TmAutomaticMenuDao;
import com.zenvilix.system.entity.TmAutomaticMenu;
import com.zenvilix.system.service.TmAutomaticMenuService;

import java.util.List;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 自动配置业务的具体处理 服务实现类
 * </p>
 *
 */
@Service("tmAutomaticMenuService")
public class TmAutomaticMenuServiceImpl extends ServiceImpl<TmAutomaticMenuDao, TmAutomaticMenu> implements TmAutomaticMenuService {

    @Override
    public List<TmAutomaticMenu> listAutomaticMenu(TmAutomaticMenu tmAutomaticMenu) {
        return baseMapper.selectMenuList(tmAutomaticMenu);
    }

    @Override
    public boolean updateAutomaticMenu(TmAutomaticMenu tmAutomaticMenu) {
        // Returns false without touching the database when there is no object or no menu id to
        // match.
        if(ObjectUtils.isEmpty(tmAutomaticMenu) || tmAutomaticMenu.getMenuId() == null){
            return false;
        }
        // 为跳转合并或者顺次逻辑时资源字段设置为空
        if(StringUtils.equalsAny(tmAutomaticMenu.getMenuType(),AutomaticType.CONSOLE.getCode(),AutomaticType.WORK.getCode())){
            tmAutomaticMenu.setResourceId(null);
        }
        // 为外部直拨和短消息不连续拨号时资源字段设置为空
        if(StringUtils.equalsAny(tmAutomaticMenu.getMenuType(),AutomaticType.DIAL.getCode(),AutomaticType.MESSAGE.getCode()) && !tmAutomaticMenu.isContinueNumber()) {
            tmAutomaticMenu.setResourceId(null);
        }
        // set() writes its value even when it is null, so a field cleared above also clears its
        // column; the eq on menu id limits the update to that one row.
        LambdaUpdateWrapper<TmAutomaticMenu> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.eq(TmAutomaticMenu::getMenuId,tmAutomaticMenu.getMenuId());
        updateWrapper.set(TmAutomaticMenu::getMenuType,tmAutomaticMenu.getMenuType());
        updateWrapper.set(TmAutomaticMenu::getTimeSegmentIndex,tmAutomaticMenu.getTimeSegmentIndex());
        updateWrapper.set(TmAutomaticMenu::getParentId,tmAutomaticMenu.getParentId());
        updateWrapper.set(TmAutomaticMenu::getResourceId,tmAutomaticMenu.getResourceId());
        updateWrapper.set(TmAutomaticMenu::getCommont,tmAutomaticMenu.getCommont());
        updateWrapper.set(TmAutomaticMenu::getDigit,tmAutomaticMenu.getDigit());
        updateWrapper.set(TmAutomaticMenu::getTimes,tmAutomaticMenu.getTimes());
        updateWrapper.set(TmAutomaticMenu::getTimeout,tmAutomaticMenu.getTimeout());
        updateWrapper.set(TmAutomaticMenu::isContinueNumber,tmAutomaticMenu.isContinueNumber());
        // Each clearing step must come before its set() call, because set() takes the value at the
        // moment it is called. The default number survives only for DIAL or MESSAGE types, and the
        // console number only for CONSOLE.
        if(!StringUtils.equalsAny(tmAutomaticMenu.getMenuType(),AutomaticType.DIAL.getCode(),AutomaticType.MESSAGE.getCode())){
            tmAutomaticMenu.setDefaultNumber(null);
        }
        updateWrapper.set(TmAutomaticMenu::getDefaultNumber,tmAutomaticMenu.getDefaultNumber());
        if(!StringUtils.equals(tmAutomaticMenu.getMenuType(), AutomaticType.CONSOLE.getCode())){
            tmAutomaticMenu.setConsoleNumber(null);
        }
        updateWrapper.set(TmAutomaticMenu::getConsoleNumber,tmAutomaticMenu.getConsoleNumber());
        // Extension mode is kept only on a top-level VIDEOMENU entry, one with parent id 0. For
        // example, a VIDEOMENU entry with parent id 5 is forced to EXTENSION_MODE_OFF.
        if(!(tmAutomaticMenu.getParentId() == 0L && AutomaticType.VIDEOMENU.getCode().equals(tmAutomaticMenu.getMenuType()))){
            tmAutomaticMenu.setExtensionMode(AutomaticType.EXTENSION_MODE_OFF.getCode());
        }
        updateWrapper.set(TmAutomaticMenu::getExtensionMode,tmAutomaticMenu.getExtensionMode());
        // The wrapper's set and eq clauses alone define the update statement.
        return update(updateWrapper);
    }
}
