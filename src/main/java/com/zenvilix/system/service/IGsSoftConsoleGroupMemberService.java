/*
 * Service contract for soft-console group members: inherits CRUD and adds creation and group
 * lookup by member number.
 */
package com.zenvilix.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.common.core.domain.AjaxResult;
import com.zenvilix.system.entity.GsSoftConsoleGroupMember;

import java.util.List;

/**
 * <p>
 * ODBC for MySQL 服务类
 * </p>
 *
 */
public interface IGsSoftConsoleGroupMemberService extends IService<GsSoftConsoleGroupMember> {

    /**
     * 添加GsSoftConsoleGroupMember信息
     */
    AjaxResult create(GsSoftConsoleGroupMember gsSoftConsoleGroupMember);

    /**
     * Returns a list, so one number can map to several groups.
     */
    List<String> getGroupNumberByNumber(String number);

}
