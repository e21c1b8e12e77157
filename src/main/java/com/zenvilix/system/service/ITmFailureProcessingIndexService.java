/*
 * Failure-processing configuration service contract. It adds an init map and lookups of entries by
 * lists of failure codes or number-change rule indexes.
 */
package com.zenvilix.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.system.entity.TmFailureProcessingIndex;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 失败处理配置 服务类
 * </p>
 *

 */
public interface ITmFailureProcessingIndexService extends IService<TmFailureProcessingIndex> {

    Map<String, Object> init();

    List<TmFailureProcessingIndex> getTmFailureProcessingIndexByCode(List<String> failureCodes);

    List<TmFailureProcessingIndex> getTmFailureProcessingIndexByNumberChangeIndex(List<String> ruleIndexes);
}
