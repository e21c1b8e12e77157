package com.zenvilix.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.system.entity.GsHuntGroupMember;
import com.zenvilix.system.entity.GsSoftConsoleGroupMember;
import com.zenvilix.system.entity.LocalNumber;

import java.util.List;

/**
 * <p>
 * ODBC for MySQL 服务类
 * </p>
 *
 */
public interface ILocalNumberService extends IService<LocalNumber> {

    /**
     * 根据 deviceId 删除所有匹配 deviceId 的 localnumber
     * @param deviceIds deviceId
     */
    void deleteLocalNumberByDeviceId(List<String> deviceIds);

    /**
     * Returns a single LocalNumber for the given number.
     */
    LocalNumber getLocalNumberByNumber(String matchReplaceNumber);

    /**
     * Returns a single LocalNumber for the given device id.
     */
    LocalNumber getInfoByDeviceId(String deviceId);

    /**
     * 根据 GsSoftConsoleGroupMember.list 查询出来
     * @param member 话务员组成员对象
     * @return localNumber List
     */
    List<LocalNumber> queryLocalNumberByDeviceIds(List<GsSoftConsoleGroupMember> member);

    /**
     * 根据 GsHuntGroupMember.list 查询出来
     * @param member 用户hunt组对象
     * @return localNumber List
     */
    List<LocalNumber> queryLocalNumberByHuntGroupDeviceIds(List<GsHuntGroupMember> member);

    /**
     * Batch lookup taking a list of numbers in one call.
     */
    List<LocalNumber> queryLocalNumberByNumbers(List<String> numberChangeIndexList);

    /**
     * Removes local numbers for the given numbers. The boolean reports whether removal succeeded.
     */
    boolean removeLocalNumberByNumbersToPrefix(List<String> numbers);

    /**
     * Keyed on both number and device id, for when a number alone does not pick a single row.
     */
    LocalNumber getByNumberAndDeviceId(String number, String deviceId);

}
