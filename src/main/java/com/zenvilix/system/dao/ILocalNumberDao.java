package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.GsHuntGroupMember;
import com.zenvilix.system.entity.GsSoftConsoleGroupMember;
import com.zenvilix.system.entity.LocalNumber;

import java.util.List;

/**
 * @description: ILocalNumberDao
 **/
public interface ILocalNumberDao extends BaseMapper<LocalNumber> {

    /**
     * 查询IP
     *
     * @param gsSoftConsoleGroupMembers 多个组对象列表
     */
    List<LocalNumber> queryLocalNumberByDeviceIds(List<GsSoftConsoleGroupMember> gsSoftConsoleGroupMembers);


    /**
     * 查询 Hunt组内成员的ip地址
     *
     * @param gsHuntGroupMembers
     */
    List<LocalNumber> queryLocalNumberByHuntGroupDeviceIds(List<GsHuntGroupMember> gsHuntGroupMembers);

}
