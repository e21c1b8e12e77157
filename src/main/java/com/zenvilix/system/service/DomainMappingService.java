package com.zenvilix.system.service;

import com.zenvilix.common.core.domain.AjaxResult;
import com.zenvilix.system.model.DomainMapping;

import java.util.List;

/**
 * Delete and save return AjaxResult, so callers read the outcome from the result rather than from
 * a boolean.
 */
public interface DomainMappingService {
    /**
     * 获取域名映射列表
     * @return 域名映射列表
     */
    List<DomainMapping> getDomainMappingList();

    /**
     * 根据id删除域名映射
     * @param id id
     * @return AjaxResult
     */
    AjaxResult deleteDomainMapping(String id);

    /**
     * 保存域名映射
     * @param domainMapping domainMapping
     * @return AjaxResult
     */
    AjaxResult saveDomainMapping(DomainMapping domainMapping);
}
