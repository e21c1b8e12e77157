/*
 * Provides the MyBatis-Plus CRUD for Auths rows, plus one extra operation that hands a number
 * change to AuthsDao.
 */
package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenvilix.system.dao.AuthsDao;
import com.zenvilix.system.entity.Auths;
import com.zenvilix.system.service.IAuthsService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class IAuthsServiceImpl extends ServiceImpl<AuthsDao, Auths> implements IAuthsService {

    private AuthsDao authsDao;

    @Autowired
    public IAuthsServiceImpl(AuthsDao authsDao) {
        this.authsDao = authsDao;
    }

    /**
     * 更新Auth表中的原编号
     * @param oldNumber 修改前编号
     * @param newNumber 修改后编号
     */
    @Override
    public void updateAuth(String oldNumber, String newNumber) {
        // Both numbers go to the DAO untouched. No check is made that either is present or that
        // the old one exists.
        authsDao.updateAuth(oldNumber,newNumber);
    }
}
