/*
 * Service contract for device custom rights, adding a dictionary lookup to MyBatis-Plus CRUD.
 */
package com.zenvilix.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.system.entity.SmDeviceMngCustomRight;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * ODBC for MySQL 服务类
 * </p>
 *
 */
public interface ISmDeviceMngCustomRightService extends IService<SmDeviceMngCustomRight> {


    /**
     * Each dictionary entry comes back as a map with Object values.
     */
    List<Map<String, Object>> getCustomRightDict();
}
