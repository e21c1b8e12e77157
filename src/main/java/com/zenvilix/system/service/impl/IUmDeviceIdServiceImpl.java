/*
 * Stores device identifiers, either one at a time or as a numbered batch, and refuses any
 * identifier already held in the device-id table or by a SIP user. save logs the request, rejects
 * empty input, and inserts a single id directly when the device number is one; any other number
 * goes to batchCreate. batchCreate steps from the start id by the interval with BigInteger,
 * left-pads each result with zeros via prefix to the start id's width, checks the whole list
 * against both DAOs in one pass and stores it with saveBatch. checkDeviceIdUniques only queries
 * this service's own table.
 */
package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.google.gson.Gson;
import com.zenvilix.common.core.domain.AjaxResult;
import com.zenvilix.common.utils.MessageUtils;
import com.zenvilix.system.dao.SipUserDao;
import com.zenvilix.system.dao.UmDeviceIdDao;
import com.zenvilix.system.entity.UmDeviceId;
import com.zenvilix.system.model.CreateUmDeviceId;
import com.zenvilix.system.service.IUmDeviceIdService;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

/**
 * 描述：服务实现
 *
 */
@Service
public class IUmDeviceIdServiceImpl extends ServiceImpl<UmDeviceIdDao, UmDeviceId> implements IUmDeviceIdService {

    private static final Logger LOGGER = LoggerFactory.getLogger(IUmDeviceIdServiceImpl.class);
    private static final Gson GSON = new Gson();
    /**
     * Both DAOs are consulted together, so an id counts as taken if it appears in either table.
     */
    private final UmDeviceIdDao umDeviceIdDao;
    private final SipUserDao sipUserDao;

    @Autowired
    public IUmDeviceIdServiceImpl(UmDeviceIdDao umDeviceIdDao, SipUserDao sipUserDao) {
        this.umDeviceIdDao = umDeviceIdDao;
        this.sipUserDao = sipUserDao;
    }

    /**
     * 新增设备标识
     *
     * @param createUmDeviceId
     * @return
     */
    @Override
    public AjaxResult save(CreateUmDeviceId createUmDeviceId) {
        LOGGER.info("新增设备标识，参数createUmDeviceId=[{}]", GSON.toJson(createUmDeviceId));
        if (ObjectUtils.isEmpty(createUmDeviceId)) {
            return AjaxResult.error(MessageUtils.message("at0.config.save.data.empty"));
        }
        // Only a device number of exactly one takes the single-insert path; zero, negative or
        // larger values all go to batchCreate.
        if (createUmDeviceId.getDeviceNumber().equals(1)) {
            //防止前端传null
            if (!ObjectUtils.isEmpty(createUmDeviceId.getDeviceId())) {
                List<String> deviceIds = new ArrayList<>();
                // The single id is wrapped in a list because both count queries take a list of
                // ids.
                deviceIds.add(createUmDeviceId.getDeviceId());
                //先从设备管理验证设备id是否存在
                if (umDeviceIdDao.countDeviceId(deviceIds) == 0 && sipUserDao.countUserDeviceId(deviceIds) == 0) {
                    // The request model is inserted as the entity itself, with no copy step.
                    umDeviceIdDao.insert(createUmDeviceId);
                    return AjaxResult.success();
                }
                return AjaxResult.error(MessageUtils.message("device.id.exist.check.occupy"));
            }
            // A null or empty id returns a generic error with no message key.
            return AjaxResult.error();
        }
        //准备批量新增
        return batchCreate(createUmDeviceId);
    }

    /**
     * 批量创建
     *
     * @param createUmDeviceId
     * @return
     */
    private AjaxResult batchCreate(CreateUmDeviceId createUmDeviceId) {
        //初始开始位数
        int deviceIdLen = createUmDeviceId.getDeviceId().length();
        //计算间隔数字之间可相加的数
        int interval = createUmDeviceId.getInterval() * (createUmDeviceId.getDeviceNumber() - 1);
        // Last id of the batch. For example, start 10 with interval 5 and 10 devices gives 55, which
        // must fit in the start id's width.
        BigInteger maxDeviceId = new BigInteger(createUmDeviceId.getDeviceId()).add(new BigInteger(Integer.toString(interval)));
        //1.判断范围  设备起始/结束编号长度须一致（包含累增间隔数字长度）
        if (maxDeviceId.toString().length() > deviceIdLen) {
            // Example: start "90", interval 5, 3 devices gives 90 + 10 = 100, three digits against
            // a width of two, so the batch is rejected. Leading zeros count toward the width, so
            // "0090" would pass.
            return AjaxResult.error(MessageUtils.message("device.id.length.equal"));
        }
        //2.长度不超过31
        int maxDeviceIdLength = 31;
        // The width check runs after the range check, so an over-long start id can be reported
        // either way.
        if (deviceIdLen > maxDeviceIdLength) {
            return AjaxResult.error(MessageUtils.message("device.id.length.outrange"));
        }
        List<UmDeviceId> list = new ArrayList<>();
        //添加完成第一个
        UmDeviceId first = new UmDeviceId();
        // The first entry keeps the start id string exactly as given, leading zeros included.
        BeanUtils.copyProperties(createUmDeviceId, first);
        list.add(first);

        BigInteger deviceId = new BigInteger(createUmDeviceId.getDeviceId());
        BigInteger step = new BigInteger(createUmDeviceId.getInterval().toString());
        // Runs deviceNumber - 1 times; for a number of zero or less it does not run and only the
        // start id is in the list.
        for (int cnt = 0; cnt < createUmDeviceId.getDeviceNumber() - 1; cnt++) {
            deviceId = deviceId.add(step);
            UmDeviceId tmp = new UmDeviceId();
            BeanUtils.copyProperties(createUmDeviceId, tmp);
            // Example: width 4, start "0010", step 5 gives 15, two digits, so two zeros are
            // prefixed to make "0015".
            String prefix = prefix(deviceIdLen - deviceId.toString().length());
            tmp.setDeviceId(prefix + deviceId.toString());
            list.add(tmp);
        }
        //3.判断是否被占用 array,设备管理/设备标识联合验证，若存在，提示设备标识被占用
        List<String> deviceIds = new ArrayList<>();
        list.forEach(item -> deviceIds.add(item.getDeviceId()));
        // A clash on any single id rejects the whole batch and nothing is saved.
        if (umDeviceIdDao.countDeviceId(deviceIds) == 0 && sipUserDao.countUserDeviceId(deviceIds) == 0) {
            return AjaxResult.success(saveBatch(list));
        }
        return AjaxResult.error(MessageUtils.message("device.id.exist.check.occupy"));
    }

    /**
     * Builds a string of num zeros; zero or a negative num yields an empty string.
     */
    private String prefix(int num) {
        StringBuilder sb = new StringBuilder();
        for (int cnt = 0; cnt < num; cnt++) {
            sb.append("0");
        }
        return sb.toString();
    }

    /**
     * 校验设备id是否唯一
     *
     * @param deviceIds
     */
    @Override
    public boolean checkDeviceIdUniques(List<String> deviceIds) {
        QueryWrapper<UmDeviceId> wrapper = new QueryWrapper<>();
        if (CollectionUtils.isEmpty(deviceIds)) {
            // A null or empty list returns true without querying.
            return true;
        }
        wrapper.in("device_id", deviceIds);
        // Otherwise true means at least one of the ids already has a row.
        return count(wrapper) > 0;
    }

}
