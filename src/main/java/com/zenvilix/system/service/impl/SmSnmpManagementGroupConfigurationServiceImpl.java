/*
 * Adds and deletes SNMP groups, keeping group names unique on add and refusing to delete a group
 * that users still reference. Group rows go through the inherited MyBatis-Plus service methods.
 * User rows are counted through the injected users DAO by matching each user's group name to the
 * group's name.
 */
package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenvilix.common.exception.CustomException;
import com.zenvilix.common.utils.MessageUtils;
import com.zenvilix.system.dao.SmSnmpManagementGroupConfigurationDao;
import com.zenvilix.system.dao.SmSnmpManagementUsersConfigurationDao;
import com.zenvilix.system.entity.SmSnmpManagementGroupConfiguration;
import com.zenvilix.system.entity.SmSnmpManagementUsersConfiguration;
import com.zenvilix.system.service.SmSnmpManagementGroupConfigurationService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * <p>
 *  服务实现类
 * </p>
 */
@Service
public class SmSnmpManagementGroupConfigurationServiceImpl extends ServiceImpl<SmSnmpManagementGroupConfigurationDao, SmSnmpManagementGroupConfiguration> implements SmSnmpManagementGroupConfigurationService {

    /**
     * Used only to count the users that belong to a group before that group is removed.
     */
    private final SmSnmpManagementUsersConfigurationDao smSnmpManagementUsersConfigurationDao;

    public SmSnmpManagementGroupConfigurationServiceImpl(SmSnmpManagementUsersConfigurationDao smSnmpManagementUsersConfigurationDao){
        this.smSnmpManagementUsersConfigurationDao = smSnmpManagementUsersConfigurationDao;
    }

    @Override
    public Boolean addGroup(SmSnmpManagementGroupConfiguration groupConfiguration) {
        // Looks up a group that already has this name; a match aborts the insert with a
        // CustomException, so this path never adds a second group under a name already in use.
        SmSnmpManagementGroupConfiguration smSnmpManagementGroupConfiguration = this.getOne(new LambdaQueryWrapper<SmSnmpManagementGroupConfiguration>()
                .eq(SmSnmpManagementGroupConfiguration::getSnmpGroupName, groupConfiguration.getSnmpGroupName()));
        if (smSnmpManagementGroupConfiguration != null) {
            throw new CustomException(MessageUtils.message("SmSnmpManagementGroupConfigurationServiceImpl.record.exist"));
        }
        return this.save(groupConfiguration);
    }

    @Override
    public Boolean removeGroup(List<Long> ids) {
        // Every group is checked before anything is deleted, so if one group still has users, none
        // of the batch is removed. Ids with no matching row are skipped by the check.
        List<SmSnmpManagementGroupConfiguration> list = this.listByIds(ids);
        for (SmSnmpManagementGroupConfiguration smSnmpManagementGroupConfiguration : list) {
            int count = smSnmpManagementUsersConfigurationDao.selectCount(new LambdaQueryWrapper<SmSnmpManagementUsersConfiguration>().eq(SmSnmpManagementUsersConfiguration::getGroupName, smSnmpManagementGroupConfiguration.getSnmpGroupName()));
            if (count > 0){
                throw new CustomException(MessageUtils.message("SmSnmpManagementGroupConfigurationServiceImpl.record.exist.del"));
            }
        }
        return this.removeByIds(ids);
    }
}
