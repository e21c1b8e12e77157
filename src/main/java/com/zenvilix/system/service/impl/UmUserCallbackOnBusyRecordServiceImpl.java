package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenvilix.system.dao.UmUserCallbackOnBusyRecordDao;
import com.zenvilix.system.entity.UmUserCallbackOnBusyRecord;
import com.zenvilix.system.service.UmUserCallbackOnBusyRecordService;

import org.springframework.stereotype.Service;

/**
 * @Desc 忙回电记录 服务实现
 */
@Service
public class UmUserCallbackOnBusyRecordServiceImpl extends ServiceImpl<UmUserCallbackOnBusyRecordDao, UmUserCallbackOnBusyRecord> implements UmUserCallbackOnBusyRecordService {
}
