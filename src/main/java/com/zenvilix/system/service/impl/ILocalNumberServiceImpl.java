/*
 * Looks up and deletes LocalNumber rows by number, by device id (held in the accountcode column)
 * and by type, on top of the generic MyBatis-Plus CRUD methods. Single-row lookups go through
 * selectOne or one(), batch lookups by number build IN conditions, and lookups by group member
 * lists are handed straight to custom DAO queries.
 */
package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.google.gson.Gson;
import com.zenvilix.common.utils.MessageUtils;
import com.zenvilix.system.dao.ILocalNumberDao;
import com.zenvilix.system.entity.GsHuntGroupMember;
import com.zenvilix.system.entity.GsSoftConsoleGroupMember;
import com.zenvilix.system.entity.LocalNumber;
import com.zenvilix.system.service.ILocalNumberService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class ILocalNumberServiceImpl extends ServiceImpl<ILocalNumberDao, LocalNumber> implements ILocalNumberService {
    private final Logger LOGGER = LoggerFactory.getLogger(getClass());
    private static final Gson GSON = new Gson();
    private ILocalNumberDao localNumberDao;

    @Autowired
    public ILocalNumberServiceImpl(ILocalNumberDao localNumberDao) {
        this.localNumberDao = localNumberDao;
    }

    /**
     * 删除SIP用户时，删除LocalNumber中对应的所有数据
     *
     * @param deviceIds
     */
    @Override
    public void deleteLocalNumberByDeviceId(List<String> deviceIds) {
        // Logs the ids as JSON first; a null or empty list then logs an error and returns without
        // issuing any delete.
        LOGGER.info("删除SIP用户时，删除LocalNumber中对应的所有数据：deviceIds=[{}]", GSON.toJson(deviceIds));
        if (CollectionUtils.isEmpty(deviceIds)) {
            LOGGER.error(MessageUtils.message("ILocalNumberServiceImpl.param.empty"));
            return;
        }
        // Matches on the raw column name accountcode rather than a getter reference, so this
        // string is not checked at compile time.
        QueryWrapper<LocalNumber> wrapper = new QueryWrapper<>();
        wrapper.in("accountcode", deviceIds);
        remove(wrapper);
    }

    /**
     * 根据号码获取号码详情
     *
     * @param number
     * @return
     */
    @Override
    public LocalNumber getLocalNumberByNumber(String number) {
        // Matches the number exactly and returns null when no row has it.
        LambdaQueryWrapper<LocalNumber> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(LocalNumber::getNumber, number);
        LocalNumber localNumber = localNumberDao.selectOne(wrapper);
        return localNumber;
    }
    /**
     * 根据设备ID获取号码详情
     *
     * @param deviceId
     * @return
     */
    @Override
    public LocalNumber getInfoByDeviceId(String deviceId) {
        // The device id is compared with the accountcode column, the same column
        // deleteLocalNumberByDeviceId deletes by.
        LambdaQueryWrapper<LocalNumber> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(LocalNumber::getAccountcode, deviceId);
        LocalNumber localNumber = localNumberDao.selectOne(wrapper);
        return localNumber;
    }

    @Override
    public List<LocalNumber> queryLocalNumberByDeviceIds(List<GsSoftConsoleGroupMember> list) {
        // Passes the member list straight to the custom DAO query; no empty check or filtering
        // happens here.
        return localNumberDao.queryLocalNumberByDeviceIds(list);
    }

    @Override
    public List<LocalNumber> queryLocalNumberByHuntGroupDeviceIds(List<GsHuntGroupMember> list) {
        // Same pass-through for hunt group members, with no empty check.
        return localNumberDao.queryLocalNumberByHuntGroupDeviceIds(list);
    }

    /**
     * 根据号码批量查询
     *
     * @param list
     * @return
     */
    @Override
    public List<LocalNumber> queryLocalNumberByNumbers(List<String> list) {
        // Returns each row whose number is in the given list.
        LambdaQueryWrapper<LocalNumber> wrapper = new LambdaQueryWrapper<>();
        wrapper.in(LocalNumber::getNumber, list);
        return localNumberDao.selectList(wrapper);
    }

    /**
     * 根据号码批量删除外线前缀
     *
     * @param numbers
     * @return
     */
    @Override
    public boolean removeLocalNumberByNumbersToPrefix(List<String> numbers) {
        // The two conditions are combined with AND, so only rows of typeof "prefix" among the
        // given numbers are removed; the result tells whether any row was deleted.
        LambdaQueryWrapper<LocalNumber> wrapper = new LambdaQueryWrapper<>();
        wrapper.in(LocalNumber::getNumber, numbers);
        wrapper.eq(LocalNumber::getTypeof,"prefix");
        return remove(wrapper);
    }

    @Override
    public LocalNumber getByNumberAndDeviceId(String number, String deviceId) {
        // Both number and accountcode must match; one() returns null when no row does.
        return lambdaQuery().eq(LocalNumber::getNumber, number)
                .eq(LocalNumber::getAccountcode, deviceId)
                .one();
    }
}
