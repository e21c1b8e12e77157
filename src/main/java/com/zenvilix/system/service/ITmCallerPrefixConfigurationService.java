/*
 * Caller-prefix configuration service contract over MyBatis-Plus. Its default method turns a list
 * of call source numbers into an IN query, which runs through the inherited list method.
 */
package com.zenvilix.system.service;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.system.entity.TmCallerPrefixConfiguration;

import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;

/**
 * <p>
 * 主叫前缀配置 服务类
 * </p>
 *
 */
public interface ITmCallerPrefixConfigurationService extends IService<TmCallerPrefixConfiguration> {

    Map<String, Object> init();

    List<TmCallerPrefixConfiguration> getTmCallerPrefixConfigurationByNumberChangeIndex(List<String> ruleIndexes);

    default List<TmCallerPrefixConfiguration> getTmCallerPrefixConfigurationByCallSourceNo(List<String> callSourceNoList) {
        // A null or empty list returns null rather than an empty list, so callers must null-check.
        // No IN clause is built in that case.
        if (CollectionUtils.isEmpty(callSourceNoList)) {
            return null;
        }
        LambdaQueryWrapper<TmCallerPrefixConfiguration> wrapper = new LambdaQueryWrapper<>();
        wrapper.in(TmCallerPrefixConfiguration::getCallSourceNo, callSourceNoList);
        return list(wrapper);
    }

}
