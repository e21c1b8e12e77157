/*
 * Service contract for hunt groups: MyBatis-Plus CRUD plus creation, filtered paging and bulk
 * deletion by primary keys.
 */
package com.zenvilix.system.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.common.core.domain.AjaxResult;
import com.zenvilix.system.entity.GsHuntGroup;
import com.zenvilix.system.model.groupService.QueryGsHuntGroup;

import java.util.List;

/**
 * <p>
 * ODBC for MySQL 服务类
 * </p>
 *
 */
public interface IGsHuntGroupService extends IService<GsHuntGroup> {

    /**
     * The outcome comes back wrapped in an AjaxResult.
     */
    AjaxResult create(GsHuntGroup gsHuntGroup);

    /**
     * Combines the page request with the query filters and returns the matching page.
     */
    Page<GsHuntGroup> queryByPage(Page<GsHuntGroup> page, QueryGsHuntGroup params);

    /**
     * @param ids 待删除的主键集合
     */
    int deleteByIds(List<Long> ids);

}
