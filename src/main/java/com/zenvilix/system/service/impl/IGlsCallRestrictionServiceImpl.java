/*
 * Expands one call restriction template into a run of consecutive accounts. All copies are saved
 * in a single batch inside a transaction that rolls back on any exception.
 */
package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenvilix.common.core.domain.AjaxResult;
import com.zenvilix.system.dao.GlsCallRestrictionDao;
import com.zenvilix.system.entity.GlsCallRestriction;
import com.zenvilix.system.enums.GlsCallRestrictionRestrictionTypeEnum;
import com.zenvilix.system.service.IGlsCallRestrictionService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * (GlsCallRestriction)表服务实现类
 */
@Service
public class IGlsCallRestrictionServiceImpl extends ServiceImpl<GlsCallRestrictionDao, GlsCallRestriction> implements IGlsCallRestrictionService {

    @Override
    @Transactional(rollbackFor = Exception.class)
    public AjaxResult saveOrUpdateCallRestriction(GlsCallRestrictionRestrictionTypeEnum restrictionType,
                                                  GlsCallRestriction glsCallRestriction) {
        // Both userNumber and account must be set, since they are unboxed in the loop condition
        // and the addition.
        Integer userNumber = glsCallRestriction.getUserNumber();
        Integer account = glsCallRestriction.getAccount();
        List<GlsCallRestriction> list = new ArrayList<>();
        // Creates userNumber copies. With account 1000 and userNumber 3 the accounts are 1000,
        // 1001 and 1002, and a count of zero or less gives an empty batch.
        for (int i = 0; i < userNumber; i++) {
            GlsCallRestriction tmp = new GlsCallRestriction();
            // Every property is copied first, then account and restriction type are overwritten on
            // each copy.
            BeanUtils.copyProperties(glsCallRestriction, tmp);
            Integer newAccount = account + i;
            tmp.setAccount(newAccount);
            tmp.setRestrictionType(restrictionType);
            list.add(tmp);
        }
        return AjaxResult.success(saveOrUpdateBatch(list));
    }
}
