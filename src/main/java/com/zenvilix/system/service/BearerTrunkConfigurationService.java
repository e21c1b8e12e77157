/*
 * Declares bearer trunk configuration services on top of MyBatis-Plus IService. It offers an init
 * map, an update by id that returns the row count, and two lookups that take lists of string keys.
 */
package com.zenvilix.system.service;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.system.entity.BearerTrunkConfiguration;

import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;

/**
 * <p>
 * 服务类
 * </p>
 *
 */
public interface BearerTrunkConfigurationService extends IService<BearerTrunkConfiguration> {

    Map<String, Object> init();

    /**
     * 更新中继承载配置
     *
     * @param bearerTrunkConfiguration 承载中继配置
     * @return 更新条数
     */
    int updateBearerTrunkConfigurationById(BearerTrunkConfiguration bearerTrunkConfiguration);

    /**
     * 根据号码变化索引获取
     *
     * @param numChangeIndicators numChangeIndicators
     * @return java.util.List<com.zenvilix.system.entity.BearerTrunkConfiguration>
     */
    List<BearerTrunkConfiguration> getBearerTrunkConfigurationByNumberChangeIndex(List<String> numChangeIndicators);

    /**
     * Returns the configurations whose call source number appears in the given list. For example,
     * ["1","2"] produces an IN ('1','2') condition on callsourceno, which is then run through the
     * inherited list call.
     */
    default List<BearerTrunkConfiguration> getBearerTrunkConfigurationByCallSourceNo(List<String> callSourceNoList) {
        // A null or empty list returns null rather than an empty list, so callers must check for
        // null.
        if (CollectionUtils.isEmpty(callSourceNoList)) {
            return null;
        }
        LambdaQueryWrapper<BearerTrunkConfiguration> lambdaQueryWrapper = new LambdaQueryWrapper<>();
        lambdaQueryWrapper.in(BearerTrunkConfiguration::getCallsourceno, callSourceNoList);
        return list(lambdaQueryWrapper);
    }
}
