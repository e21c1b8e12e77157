package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenvilix.system.dao.GsBlfGroupDao;
import com.zenvilix.system.entity.GsBlfGroup;
import com.zenvilix.system.service.IGsBlfGroupService;

import org.springframework.stereotype.Service;

/**
 * BLF组(GsBlfGroup)表服务实现类
 *
 */
@Service
public class GsBlfGroupServiceImpl extends ServiceImpl<GsBlfGroupDao, GsBlfGroup> implements IGsBlfGroupService {

}
