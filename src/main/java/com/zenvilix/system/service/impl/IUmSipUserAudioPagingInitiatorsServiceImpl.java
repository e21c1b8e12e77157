package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenvilix.system.dao.UmSipUserAudioPagingInitiatorsDao;
import com.zenvilix.system.entity.UmSipUserAudioPagingInitiators;
import com.zenvilix.system.service.IUmSipUserAudioPagingInitiatorsService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 主播（分组寻呼） 服务实现类
 * </p>
 */
@Service
public class IUmSipUserAudioPagingInitiatorsServiceImpl extends ServiceImpl<UmSipUserAudioPagingInitiatorsDao, UmSipUserAudioPagingInitiators> implements IUmSipUserAudioPagingInitiatorsService {

}
