package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenvilix.system.dao.UmPbxGroupNumberDao;
import com.zenvilix.system.entity.UmPbxGroupNumber;
import com.zenvilix.system.service.IUmPbxGroupNumberService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 关联外线管理 服务实现类
 * </p>
 */
@Service("umPbxGroupNumberService")
public class IUmPbxGroupNumberServiceImpl extends ServiceImpl<UmPbxGroupNumberDao, UmPbxGroupNumber>
        implements IUmPbxGroupNumberService {

}
