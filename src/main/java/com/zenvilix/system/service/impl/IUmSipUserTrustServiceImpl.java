/*
 * Stores the trusted numbers of the logged-in SIP user and pages them by device ID. createTrusts
 * turns a request into an arithmetic run of numbers and rejects it if the caller's own number is
 * in the run. It maps the numbers to device IDs through the SIP user DAO and batch-saves one trust
 * row per found device ID, each tied to the caller's device ID. pageList hands paging and
 * filtering to the trust DAO.
 */
package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.google.gson.Gson;
import com.zenvilix.common.core.domain.model.LoginUser;
import com.zenvilix.system.dao.SipUserDao;
import com.zenvilix.system.dao.UmSipUserTrustDao;
import com.zenvilix.system.entity.UmSipUserTrust;
import com.zenvilix.system.model.CreateSipUserTrust;
import com.zenvilix.system.service.IUmSipUserTrustService;
import com.zenvilix.system.vo.UmSipUserTrustVO;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

/**
 * sip用户信任号码服务实现
 *
 */
@Service("umSipUserTrustService")
public class IUmSipUserTrustServiceImpl extends ServiceImpl<UmSipUserTrustDao, UmSipUserTrust> implements IUmSipUserTrustService {

    private static final Logger LOGGER = LoggerFactory.getLogger(IUmSipUserTrustServiceImpl.class);
    private static final Gson GSON = new Gson();

    private final SipUserDao sipUserDao;
    private final UmSipUserTrustDao umSipUserTrustDao;

    @Autowired
    public IUmSipUserTrustServiceImpl(SipUserDao sipUserDao, UmSipUserTrustDao umSipUserTrustDao) {
        this.sipUserDao = sipUserDao;
        this.umSipUserTrustDao = umSipUserTrustDao;
    }

    @Override
    public boolean createTrusts(LoginUser loginUser, CreateSipUserTrust createSipUserTrust) {
        LOGGER.debug("SIP用户添加信任号码：createSipUserTrust=[{}]", GSON.toJson(createSipUserTrust));

        // 非空校验
        if (ObjectUtils.isEmpty(createSipUserTrust)) {
            return false;
        }

        // 获取用户自身号码和设备ID
        String sipNumber = loginUser.getUsername();
        String sipNumberDeviceId = sipUserDao.queryDeviceIdByNumber(sipNumber);

        // 自身号码校验：信任号码不可以是已登录用户（自身号码）
        if (sipNumber.equals(createSipUserTrust.getStartNumber().toString())) {
            return false;
        }

        // 信任的号码个数
        Integer count = createSipUserTrust.getCount();

        // 信任号码的间隔（公差）
        BigInteger interval = new BigInteger(String.valueOf(createSipUserTrust.getInterval()));

        // 初始号码
        BigInteger trustNumber = new BigInteger(String.valueOf(createSipUserTrust.getStartNumber()));

        List<UmSipUserTrust> list = new ArrayList<>();

        // 构建信任号码集合（count个不重复的号码）
        Set<BigInteger> trustNumberSet = new HashSet<>();
        trustNumberSet.add(trustNumber);

        // The start number is already in the set, so count-1 more steps give count terms. Start
        // 1000, interval 5 and count 3 give 1000, 1005 and 1010, while a count of 0 or 1 leaves
        // only the start number.
        for (int cnt = 0; cnt < count - 1; cnt++) {
            trustNumber = trustNumber.add(interval);
            // Meeting the caller's own number anywhere in the run rejects the whole request before
            // anything is queried or saved.
            if (sipNumber.equals(trustNumber.toString())) {
                return false;
            }
            // The set drops repeats, so an interval of 0 yields only the start number.
            trustNumberSet.add(trustNumber);
        }

        // 信任号码的设备ID
        List<String> deviceIds = new ArrayList<>();
        if (!CollectionUtils.isEmpty(trustNumberSet)) {
            List<BigInteger> trustNumberList = new ArrayList<>();
            trustNumberList.addAll(trustNumberSet);
            deviceIds = sipUserDao.querySipUserDeviceIdsByNumbers(trustNumberList);
        }

        // Only numbers the DAO resolves to a device ID become trust rows; if none resolve, false
        // is returned and nothing is saved.
        if (!CollectionUtils.isEmpty(deviceIds)) {
            for (String device : deviceIds) {
                UmSipUserTrust umSipUserTrust = new UmSipUserTrust(sipNumberDeviceId);
                umSipUserTrust.setTrustDeviceId(device);
                list.add(umSipUserTrust);
            }

            return saveBatch(list);
        }

        return false;
    }

    @Override
    public Page<UmSipUserTrustVO> pageList(Page<UmSipUserTrustVO> page, String deviceId) {
        return umSipUserTrustDao.pageList(page, deviceId);
    }
}
