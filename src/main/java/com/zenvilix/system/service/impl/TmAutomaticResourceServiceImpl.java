package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenvilix.system.dao.TmAutomaticResourceDao;
import com.zenvilix.system.entity.TmAutomaticResource;
import com.zenvilix.system.service.TmAutomaticResourceService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 自动配置模块资源配置 服务实现类
 * </p>
 *
 */
@Service("tmAutomaticResourceService")
public class TmAutomaticResourceServiceImpl extends ServiceImpl<TmAutomaticResourceDao, TmAutomaticResource> implements TmAutomaticResourceService {

}
