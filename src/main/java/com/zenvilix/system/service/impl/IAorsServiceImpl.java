/*
 * Provides the MyBatis-Plus CRUD for Aors rows, plus one extra operation that hands a number
 * change to AorsDao.
 */
package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenvilix.system.dao.AorsDao;
import com.zenvilix.system.entity.Aors;
import com.zenvilix.system.service.IAorsService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class IAorsServiceImpl extends ServiceImpl<AorsDao, Aors> implements IAorsService {

    private AorsDao aorsDao;

    @Autowired
    public IAorsServiceImpl(AorsDao aorsDao) {
        this.aorsDao = aorsDao;
    }

    /**
     * 更新Aors表中的原编号
     * @param oldNumber 修改前编号
     * @param newNumber 修改后编号
     */
    @Override
    public void updateAors(String oldNumber, String newNumber) {
        // Both numbers go to the DAO untouched. No check is made that either is present or that
        // the old one exists.
        aorsDao.updateAors(oldNumber,newNumber);
    }
}
