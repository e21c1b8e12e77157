/*
 * Maintains the table of per-device business registration rows. Two overloads delete rows, either
 * all rows for a set of devices or the row for one business on one device. A query returns the
 * business keys whose rows are marked registered for a device. Each method checks for empty input
 * first and then returns without touching the database.
 */
package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.google.gson.Gson;
import com.zenvilix.system.dao.UmUserBusinessRegisterStateDao;
import com.zenvilix.system.entity.UmUserBusinessRegisterState;
import com.zenvilix.system.enums.UmUserBusinessRegisterStateRegisterEnum;
import com.zenvilix.system.service.ISipUserService;
import com.zenvilix.system.service.UmUserBusinessRegisterStateService;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

@Service
public class UmUserBusinessRegisterStateServiceImpl extends ServiceImpl<UmUserBusinessRegisterStateDao, UmUserBusinessRegisterState> implements UmUserBusinessRegisterStateService {

    private static final Logger LOGGER = LoggerFactory.getLogger(UmUserBusinessRegisterStateServiceImpl.class);
    /**
     * Used only to render the business key as JSON in the log, for example with quotes around it.
     */
    private static final Gson GSON = new Gson();
    private final ISipUserService iSipUserService;

    @Autowired
    public UmUserBusinessRegisterStateServiceImpl(ISipUserService iSipUserService) {
        this.iSipUserService = iSipUserService;
    }

    @Override
    public void removeRegisterRecord(List<String> deviceIds){

        LOGGER.info("移除业务的注册状态：deviceIds=[{}]", deviceIds);

        // A null or empty list is logged as invalid and returns without deleting anything.
        if (CollectionUtils.isEmpty(deviceIds)){
            LOGGER.error("移除业务的注册状态，参数不合法：deviceIds=[{}]", deviceIds);
            return;
        }

        LambdaQueryWrapper<UmUserBusinessRegisterState> umUserBusinessRegisterStateLambdaQueryWrapper = new LambdaQueryWrapper<>();
        // A single IN query deletes the rows of all listed devices.
        umUserBusinessRegisterStateLambdaQueryWrapper.in(UmUserBusinessRegisterState::getDeviceId, deviceIds);
        this.remove(umUserBusinessRegisterStateLambdaQueryWrapper);
    }

    @Override
    public void removeRegisterRecord(String businessKey, String deviceId) {

        LOGGER.info("移除业务的注册状态：deviceId=[{}], businessKey=[{}]", deviceId, GSON.toJson(businessKey));

        // ObjectUtils.isEmpty is true for null or a zero-length string, so both keys must be
        // non-empty before any row is deleted.
        if (ObjectUtils.isEmpty(businessKey) || ObjectUtils.isEmpty(deviceId)){
            LOGGER.error("移除业务的注册状态，参数不合法：deviceId=[{}], businessKey=[{}]", deviceId, businessKey);
            return;
        }

        LambdaQueryWrapper<UmUserBusinessRegisterState> umUserBusinessRegisterStateLambdaQueryWrapper = new LambdaQueryWrapper<>();
        // Both conditions are joined with AND, so only that one business on that device is
        // removed.
        umUserBusinessRegisterStateLambdaQueryWrapper.eq(UmUserBusinessRegisterState::getDeviceId, deviceId)
                .eq(UmUserBusinessRegisterState::getBusinessKey, businessKey);
        this.remove(umUserBusinessRegisterStateLambdaQueryWrapper);
    }

    @Override
    public List<String> queryRegisteredBusiness(String deviceId){

        // An empty device id yields a new empty list rather than null.
        if (ObjectUtils.isEmpty(deviceId)){
            return new ArrayList<>();
        }

        LambdaQueryWrapper<UmUserBusinessRegisterState> umUserBusinessRegisterStateLambdaQueryWrapper = new LambdaQueryWrapper<>();
        // Only the business key column is selected, and only rows whose register flag equals
        // REGISTER_YES.
        umUserBusinessRegisterStateLambdaQueryWrapper.select(UmUserBusinessRegisterState::getBusinessKey)
                .eq(UmUserBusinessRegisterState::getDeviceId, deviceId)
                .eq(UmUserBusinessRegisterState::getRegister, UmUserBusinessRegisterStateRegisterEnum.REGISTER_YES);

        List<UmUserBusinessRegisterState> list = this.list(umUserBusinessRegisterStateLambdaQueryWrapper);

        // The keys come back in query order. Duplicate rows would give duplicate keys, since
        // nothing here removes them.
        return list.stream().map(UmUserBusinessRegisterState::getBusinessKey).collect(Collectors.toList());
    }
}
