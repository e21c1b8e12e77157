package com.zenvilix.system.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.system.entity.TmConfigSipServer;

/**
 * <p>
 * SIP服务器配置 服务类
 * </p>
 *

 */
public interface ITmConfigSipServerService extends IService<TmConfigSipServer> {

    /**
     * Saves or updates one SIP server configuration; the boolean reports whether the write
     * succeeded.
     */
    boolean saveOrUpdateTmConfigSipServer(TmConfigSipServer tmConfigSipServer);

    /**
     * Filters by the given entity's fields and fills the passed page.
     */
    Page<TmConfigSipServer> getList(TmConfigSipServer tmConfigSipServer, Page<TmConfigSipServer> page);

    /**
     * 根据ID查询服务器配置
     *
     * @param id 配置ID
     * @return 配置信息
     */
    TmConfigSipServer getTmConfigServerById(Long id);

    /**
     * 根据ID删除服务器配置
     *
     * @param id 配置ID
     * @return 操作结果
     */
    boolean deleteTmConfigServerById(Long id);
}
