/*
 * Mapper for BearerTrunkConfiguration rows, adding an update by id that writes NULL to either
 * number-change column when the entity leaves it blank.
 */
package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.BearerTrunkConfiguration;

import org.apache.commons.lang3.StringUtils;

/**
 * bearer_trunk_configuration表
 */
public interface BearerTrunkConfigurationDao extends BaseMapper<BearerTrunkConfiguration> {

    /**
     * 根据ID修改BearerTrunkConfiguration实体
     * callingNumberChange和calledNumberChange为空时置为null
     *
     * @param bearerTrunkConfiguration
     */
    default int updateBearerTrunkConfigurationById(BearerTrunkConfiguration bearerTrunkConfiguration) {
        // The row is selected by the entity's id.
        LambdaUpdateWrapper<BearerTrunkConfiguration> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.eq(BearerTrunkConfiguration::getId, bearerTrunkConfiguration.getId());
        // Blank covers null, empty or whitespace only, e.g. "  ", and adds an explicit SET to NULL
        // for this column.
        if (StringUtils.isBlank(bearerTrunkConfiguration.getCallingNumberChange())) {
            updateWrapper.set(BearerTrunkConfiguration::getCallingNumberChange, null);
        }
        // Same rule for the called-number column, checked on its own.
        if (StringUtils.isBlank(bearerTrunkConfiguration.getCalledNumberChange())) {
            updateWrapper.set(BearerTrunkConfiguration::getCalledNumberChange, null);
        }
        // Combines the entity's fields with the wrapper's id condition and NULL sets, and returns
        // the affected row count.
        return update(bearerTrunkConfiguration, updateWrapper);
    }
}
