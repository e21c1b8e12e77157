/*
 * Service contract for hunt-group member rows: inherits MyBatis-Plus CRUD and adds creation with
 * an AjaxResult outcome and bulk deletion.
 */
package com.zenvilix.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.common.core.domain.AjaxResult;
import com.zenvilix.system.entity.GsHuntGroupMember;

import java.util.List;

/**
 * <p>
 * ODBC for MySQL 服务类
 * </p>
 *
 */
public interface IGsHuntGroupMemberService extends IService<GsHuntGroupMember> {

    /**
     * 添加GsHuntGroupMember信息
     */
    AjaxResult create(GsHuntGroupMember gsHuntGroupMember);

    /**
     * Returns nothing, so callers get no count of removed rows.
     */
    void deleteGroupMemberByGroupNumbers(List<Long> ids);

}
