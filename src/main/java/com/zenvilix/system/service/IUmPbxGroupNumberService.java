/*
 * PBX group number service contract whose only addition is a default lookup of numbers by id.
 */
package com.zenvilix.system.service;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.system.entity.UmPbxGroupNumber;

import java.util.List;

/**
 * <p>
 * pbx组号码配置 服务类
 * </p>
 *

 */
public interface IUmPbxGroupNumberService extends IService<UmPbxGroupNumber> {

    /**
     * Builds an IN query on the id column and runs it through the inherited list method.
     */
    default List<UmPbxGroupNumber> getUmPbxGroupNumberByIds(List<Long> numberIds) {
        LambdaQueryWrapper<UmPbxGroupNumber> queryIds = new LambdaQueryWrapper<>();
        queryIds.in(UmPbxGroupNumber::getId, numberIds);
        return list(queryIds);
    }
}
