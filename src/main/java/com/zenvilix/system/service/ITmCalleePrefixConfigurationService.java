/*
 * Service contract for callee prefix rules: MyBatis-Plus CRUD plus initial data, save-or-update,
 * filtered paging, bulk removal, dictionary and code lookups, and storing and deleting prefix
 * rules.
 */
package com.zenvilix.system.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.common.core.domain.AjaxResult;
import com.zenvilix.system.entity.TmCalleePrefixConfiguration;
import com.zenvilix.system.model.prefixConfiguration.QueryCalleePrefixConfiguration;
import com.zenvilix.system.vo.CalleeTypePropertiesVo;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * ODBC for MySQL 服务类
 * </p>
 *
 */
public interface ITmCalleePrefixConfigurationService extends IService<TmCalleePrefixConfiguration> {

    /**
     * Returns the initial data as a map keyed by String.
     */
    Map<String, Object> init();

    /**
     * One entry point covers both insert and update of a rule, with the outcome in an AjaxResult.
     */
    AjaxResult saveOrUpdateConfig(TmCalleePrefixConfiguration tmCalleePrefixConfiguration);

    /**
     * Adds an overload of the inherited paging that also takes a filter object.
     */
    Page<TmCalleePrefixConfiguration> page(Page<TmCalleePrefixConfiguration> page, QueryCalleePrefixConfiguration queryCalleePrefixConfiguration);

    /**
     * This overload takes a list of primary keys and reports success as a boolean.
     */
    boolean remove(List<Long> ids);

    List<Map<String, String>>  getPagingGroupEmergencyCallPrefixDict();

    /**
     * 根据并号规则码查询呼叫源，返回给呼叫源所属字典
     * @param groupEmergencyCallPrefixCode 并号规则码
     * @return 字典
     */
    List<TmCalleePrefixConfiguration> getTmCalleePrefixConfigurationByCode(List<String> groupEmergencyCallPrefixCode);

    /**
     * Looks up rules by number change index values instead of codes.
     */
    List<TmCalleePrefixConfiguration> getTmCalleePrefixConfigurationByNumberChangeIndex(List<String> groupEmergencyCallPrefixNumberChangeIndex);

    /**
     * Returns callee types paired with their properties as view objects.
     */
    List<CalleeTypePropertiesVo> initCalleeTypeAndProperties();

    /**
     * 呼叫源标识处理的存号
     *
     * @param tmCalleePrefixConfiguration 被叫号码规则实体对象
     */
    void storePrefixRule(TmCalleePrefixConfiguration tmCalleePrefixConfiguration);

    /**
     * 删除被叫时前缀处理
     *
     * @param ids list
     */
    void deletePrefixRule(List<Long> ids);
}
