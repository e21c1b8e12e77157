/*
 * Service for automatic configuration records; listAutomatic passes the filter entity unchanged to
 * the mapper's listAutomatic query, and everything else comes from ServiceImpl.
 */
package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenvilix.system.dao.TmAutomaticDao;
import com.zenvilix.system.entity.TmAutomatic;
import com.zenvilix.system.service.TmAutomaticService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 自动配置业务 服务实现类
 * </p>
 *
 */
@Service("tmAutomaticService")
public class TmAutomaticServiceImpl extends ServiceImpl<TmAutomaticDao, TmAutomatic> implements TmAutomaticService {

    @Override
    public List<TmAutomatic> listAutomatic(TmAutomatic tmAutomatic) {

        return baseMapper.listAutomatic(tmAutomatic);
    }
}
