/*
 * PBX group configuration service contract. Its two default methods build lambda IN wrappers and
 * pass them to the inherited list and remove methods. Queue creation and group-number queries are
 * left to the implementation.
 */
package com.zenvilix.system.service;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.common.core.domain.AjaxResult;
import com.zenvilix.system.entity.UmPbxGroupConfig;
import com.zenvilix.system.entity.UmPbxGroupNumber;
import com.zenvilix.system.model.pbxGroup.QueryUmPbxGroupConfig;

import java.util.List;

import org.springframework.util.CollectionUtils;

/**
 * <p>
 * pbx组配置 服务类
 * </p>
 *

 */
public interface IUmPbxGroupConfigService extends IService<UmPbxGroupConfig> {

    List<QueryUmPbxGroupConfig> queryPbxGroupNumber(Long groupId);


    /**
     * 创建组号和分机的关系
     *
     * @param umPbxGroupConfigList
     * @return
     */
    AjaxResult createQueues(List<UmPbxGroupNumber> umPbxGroupConfigList);

    /**
     * The list values are matched against the group number column, not the id column.
     */
    default List<UmPbxGroupConfig> getUmPbxGroupConfigByIds(List<Long> groupConfigIds) {
        LambdaQueryWrapper<UmPbxGroupConfig> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.in(UmPbxGroupConfig::getGroupNumber, groupConfigIds);
        return list(queryWrapper);
    }

    /**
     * Null or empty input returns before any wrapper is built, so no delete is issued. The boolean
     * result of remove is discarded.
     */
    default void deleteUmPbxGroupConfigByDeviceId(List<String> deviceIds) {
        if (CollectionUtils.isEmpty(deviceIds)) {
            return;
        }
        LambdaQueryWrapper<UmPbxGroupConfig> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.in(UmPbxGroupConfig::getDeviceId, deviceIds);
        remove(queryWrapper);
    }
}
