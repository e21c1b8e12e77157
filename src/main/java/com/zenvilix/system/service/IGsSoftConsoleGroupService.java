package com.zenvilix.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.common.core.domain.AjaxResult;
import com.zenvilix.system.entity.GsSoftConsoleGroup;

import java.util.List;

/**
 * <p>
 * ODBC for MySQL 服务类
 * </p>
 *
 */
public interface IGsSoftConsoleGroupService extends IService<GsSoftConsoleGroup> {

    /**
     * 创建话务员组
     */
    AjaxResult create(GsSoftConsoleGroup gsSoftConsoleGroup);

    /**
     * 删除话务员组
     * @param ids ids
     * @return 删除的数量
     */
    int deleteByIds(List<Long> ids);

}
