package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenvilix.system.dao.GsMlaDao;
import com.zenvilix.system.entity.GsMla;
import com.zenvilix.system.service.GsMlaService;

import org.springframework.stereotype.Service;

/**
 * 监听通知和话务支持(GsMla)表服务实现类
 *
 */
@Service
public class GsMlaServiceImpl extends ServiceImpl<GsMlaDao, GsMla> implements GsMlaService {

}
