package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.AlarmManagement;

/**
 * @description: alarm_management
 **/
public interface AlarmManagementDao extends BaseMapper<AlarmManagement> {

}
