/*
 * Serves secretary records of SIP users from the secretary DAO. Lookups by SIP number go straight
 * to the DAO. Lookups by device ID take a second step: each returned row's manager and secretary
 * device IDs are looked up in the SIP user service. Each one that matches a user is overwritten
 * with that user's number before the list is returned.
 */
package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenvilix.system.dao.UmSipUserSecretaryDao;
import com.zenvilix.system.entity.SipUser;
import com.zenvilix.system.entity.UmSipUserSecretary;
import com.zenvilix.system.service.ISipUserService;
import com.zenvilix.system.service.IUmSipUserSecretaryService;

import java.util.List;

import org.apache.commons.lang3.ObjectUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * sip用户秘书服务实现
 *
 */
@Service
public class IUmSipUserSecretaryServiceImpl extends ServiceImpl<UmSipUserSecretaryDao, UmSipUserSecretary> implements IUmSipUserSecretaryService {

    private final UmSipUserSecretaryDao umSipUserSecretaryDao;

    private final ISipUserService iSipUserService;

    @Autowired
    public IUmSipUserSecretaryServiceImpl(UmSipUserSecretaryDao umSipUserSecretaryDao, @Lazy ISipUserService iSipUserService) {
        this.umSipUserSecretaryDao = umSipUserSecretaryDao;
        this.iSipUserService = iSipUserService;
    }

    @Override
    public List<UmSipUserSecretary> getSecretariesBySipNumber(Long sipNumber){
        return umSipUserSecretaryDao.getSecretariesBySipNumber(sipNumber);
    }


    @Override
    public List<UmSipUserSecretary> getSecretariesByDeviceId(String deviceId) {
        List<UmSipUserSecretary> umSipUserSecretaries = umSipUserSecretaryDao.getSecretariesByDeviceId(deviceId);

        // Each row costs two user lookups. A device ID with no matching user stays as it was, so
        // one row can hold a number in one field and a raw device ID in the other.
        umSipUserSecretaries.forEach(secretary -> {
            // the row's own manager: deviceId may be the manager's or a secretary's
            SipUser manager = getSecretaryNumber(secretary.getManagerDeviceId());
            if (manager != null) {
                secretary.setManagerDeviceId(manager.getNumber());
            }

            // 秘书的号码
            SipUser user = getSecretaryNumber(secretary.getSecretaryDeviceId());
            if (user != null) {
                secretary.setSecretaryDeviceId(user.getNumber());
            }
        });

        return umSipUserSecretaries;
    }


    /**
     * Returns the one SIP user whose device ID matches, or null when none does.
     */
    public SipUser getSecretaryNumber(String secretaryDeviceId) {
        SipUser sipUser = iSipUserService.lambdaQuery().eq(SipUser::getDeviceId, secretaryDeviceId).one();

        return ObjectUtils.isNotEmpty(sipUser)? sipUser: null;
    }
}
