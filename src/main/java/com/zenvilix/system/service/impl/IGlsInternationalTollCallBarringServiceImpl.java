package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenvilix.system.dao.GlsInternationalTollCallBarringDao;
import com.zenvilix.system.entity.GlsInternationalTollCallBarring;
import com.zenvilix.system.service.IGlsInternationalTollCallBarringService;

import org.springframework.stereotype.Service;

/**
 * 国际长途限制
 */
@Service
public class IGlsInternationalTollCallBarringServiceImpl extends ServiceImpl<GlsInternationalTollCallBarringDao, GlsInternationalTollCallBarring> implements IGlsInternationalTollCallBarringService {


}
