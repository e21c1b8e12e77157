package com.zenvilix.system.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.system.entity.TmGroupConfig;
import com.zenvilix.system.model.trunkMng.trunkGroupConfig.QueryTmGroupConfig;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 组配置 服务类
 * </p>
 *

 */
public interface ITmGroupConfigService extends IService<TmGroupConfig> {

    /**
     * 分页查询组
     *
     * @param page    分页参数
     * @param pageDto 查询参数
     * @return 分页结果
     */
    IPage<QueryTmGroupConfig> queryByPage(IPage<QueryTmGroupConfig> page, QueryWrapper<QueryTmGroupConfig> pageDto);

    /**
     * 初始化修改数据
     *
     * @param groupId 组ID
     * @return 初始化数据
     */
    Map<String, Object> updateInit(Long groupId);

    /**
     * 更新组配置
     *
     * @param config 组配置信息
     * @return 更新结果
     */
    int updateGroupConfig(QueryTmGroupConfig config);

    /**
     * 根据外键ID和字段名称查询组配置
     *
     * @param foreignTableId 外键表ID
     * @param fieldName      字段名称
     * @return 组配置
     */
    TmGroupConfig getByForeignTableIdType(Integer foreignTableId, String fieldName);

    /**
     * 根据外键ID和字段名称删除组配置
     *
     * @param foreignTableId 外键表ID
     * @param fieldName      字段名称
     */
    void removeByForeignTableIdType(Integer foreignTableId, String fieldName);

    /**
     * Returns the group configurations that reference any of the given number change rule indexes.
     * Useful for checking where a rule index is still in use before it is removed.
     */
    List<TmGroupConfig> getTmGroupConfigByNumberChangeIndex(List<String> ruleIndexes);

    /**
     * 查询所有Trunk组
     *
     * @return
     */
    List<QueryTmGroupConfig> queryTmGroupConfigs();

    /**
     * 分页列表查询TmGroupConfig
     *
     * @param query    QueryTmGroupConfig
     * @param pageNum  PageNum
     * @param pageSize PageSize
     * @return 列表
     */
    IPage<QueryTmGroupConfig> getQueryTmGroupConfigList(QueryTmGroupConfig query, Integer pageNum, Integer pageSize);


}
