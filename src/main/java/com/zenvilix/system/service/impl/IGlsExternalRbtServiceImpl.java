/*
 * Collects the peer domain of every SIP configuration row into a list of strings. It keeps the
 * order the query returns, along with any duplicate or null domains.
 */
package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenvilix.system.dao.GlsExternalRbtDao;
import com.zenvilix.system.dao.TmConfigSipDao;
import com.zenvilix.system.entity.GlsExternalRbt;
import com.zenvilix.system.entity.TmConfigSip;
import com.zenvilix.system.service.IGlsExternalRbtService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class IGlsExternalRbtServiceImpl extends ServiceImpl<GlsExternalRbtDao, GlsExternalRbt> implements IGlsExternalRbtService {

    /**
     * The inherited ServiceImpl members work on GlsExternalRbt rows, while this DAO supplies the
     * SIP configuration read by getSip.
     */
    private final TmConfigSipDao tmConfigSipDao;

    @Autowired
    public IGlsExternalRbtServiceImpl(TmConfigSipDao tmConfigSipDao){
        this.tmConfigSipDao = tmConfigSipDao;
    }

    @Override
    public List<String> getSip() {
        ArrayList<String> sipPeerDomainList = new ArrayList<>();
        // An empty wrapper adds no conditions, so all rows of the table are read.
        QueryWrapper<TmConfigSip> queryWrapper = new QueryWrapper<>();
        List<TmConfigSip> tmConfigSipList = tmConfigSipDao.selectList(queryWrapper);
        for (TmConfigSip tmConfigSip : tmConfigSipList) {
           sipPeerDomainList.add(tmConfigSip.getPeerDomain());
        }
        return sipPeerDomainList;
    }
}
