package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenvilix.system.dao.UmPotsUserDao;
import com.zenvilix.system.entity.UmPotsUser;
import com.zenvilix.system.service.IUmPotsUserService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 服务实现类
 * </p>
 */
@Service
public class IUmPotsUserServiceImpl extends ServiceImpl<UmPotsUserDao, UmPotsUser> implements IUmPotsUserService {
}
