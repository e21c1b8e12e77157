/*
 * Gives the trunk-based call time limits of one SIP user by passing the SIP number to the relation
 * DAO and returning its list unchanged. The other create, read, update and delete methods come
 * from the MyBatis-Plus base service.
 */
package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenvilix.system.dao.UmSipUserTrunkBasedCallLimitRelDao;
import com.zenvilix.system.entity.CallTimeLimitIndex;
import com.zenvilix.system.entity.UmSipUserTrunkBasedCallLimitRel;
import com.zenvilix.system.service.IUmSipUserTrunkBasedCallLimitRelService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class IUmSipUserTrunkBasedCallLimitRelServiceImpl extends ServiceImpl<UmSipUserTrunkBasedCallLimitRelDao, UmSipUserTrunkBasedCallLimitRel> implements IUmSipUserTrunkBasedCallLimitRelService {
    private final UmSipUserTrunkBasedCallLimitRelDao trunkBasedCallLimitRelDao;

    @Autowired
    public IUmSipUserTrunkBasedCallLimitRelServiceImpl(UmSipUserTrunkBasedCallLimitRelDao trunkBasedCallLimitRelDao){
        this.trunkBasedCallLimitRelDao = trunkBasedCallLimitRelDao;
    }

    /**
     * No checks are made here, so a null sipNumber reaches the DAO as given.
     */
    @Override
    public List<CallTimeLimitIndex> queryTrunkBasedCallLimitRelBySipUser(Long sipNumber){
        return trunkBasedCallLimitRelDao.queryTrunkBasedCallLimitRelBySipUser(sipNumber);
    }
}
