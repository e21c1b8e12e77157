/*
 * Rerouting configuration service contract. Its default method turns call source numbers into an
 * IN query run by the inherited list method.
 */
package com.zenvilix.system.service;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.system.entity.ReroutingConfiguration;

import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;

/**
 * <p>
 * 重路由配置 服务类
 * </p>
 *

 */
public interface ReroutingConfigurationService extends IService<ReroutingConfiguration> {

    Map<String, Object> init();

    default List<ReroutingConfiguration> getReroutingConfigurationByCallSourceNo(List<String> callSourceNoList) {
        // Null or empty input returns null instead of an empty list and issues no query, so
        // callers must null-check.
        if (CollectionUtils.isEmpty(callSourceNoList)) {
            return null;
        }
        LambdaQueryWrapper<ReroutingConfiguration> wrapper = new LambdaQueryWrapper<>();
        wrapper.in(ReroutingConfiguration::getCallsourceno, callSourceNoList);
        return list(wrapper);
    }

}
