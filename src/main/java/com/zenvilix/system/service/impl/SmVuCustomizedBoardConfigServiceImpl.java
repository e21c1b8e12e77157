package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenvilix.system.dao.SmVuCustomizedBoardConfigDao;
import com.zenvilix.system.entity.SmVuCustomizedBoardConfig;
import com.zenvilix.system.service.ISmVuCustomizedBoardConfigService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * V库定制版板卡 服务实现类
 * </p>
 */
@Service
public class SmVuCustomizedBoardConfigServiceImpl extends ServiceImpl<SmVuCustomizedBoardConfigDao, SmVuCustomizedBoardConfig> implements ISmVuCustomizedBoardConfigService {

}
