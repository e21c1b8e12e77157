package com.zenvilix.system.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.common.core.page.TableDataInfo;
import com.zenvilix.system.entity.Endpoints;
import com.zenvilix.system.entity.TmConfigSip;
import com.zenvilix.system.entity.TmConfigSipGroup;

/**
 * <p>
 * 中继组 服务类
 * </p>
 *

 */
public interface ITmConfigSipGroupService extends IService<TmConfigSipGroup> {

    /**
     * 分页查询中继组列表
     *
     * @param tmConfigSipGroup
     * @param page
     * @return
     */
    IPage<TmConfigSipGroup> getList(TmConfigSipGroup tmConfigSipGroup, Page page);

    /**
     * 添加或修改中继组配置
     *
     * @param tmConfigSipGroup 中继组配置信息
     * @return 操作结果
     */
    boolean saveOrUpdateTmConfigSipGroup(TmConfigSipGroup tmConfigSipGroup);

    /**
     * 根据中继组ID查询中继组配置
     *
     * @param id 中继组ID
     * @return 中继组配置信息
     */
    TmConfigSipGroup getTmConfigSipGroupById(Long id);

    /**
     * 根据中继组ID删除中继组配置
     *
     * @param id 中继组ID
     */
    boolean deleteTmConfigSipGroupById(Long id);

    /**
     * 设置对端的连接状态
     *
     * @param peerName endpoint
     * @param configSip configSip
     */
    void checkPsTransports(Endpoints peerName, TmConfigSip configSip);

    /**
     * 格式化中继状态
     */
    void formatTmConfigSipStatus(TableDataInfo<TmConfigSipGroup> page);
}
