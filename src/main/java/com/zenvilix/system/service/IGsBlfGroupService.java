package com.zenvilix.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.system.entity.GsBlfGroup;

/**
 * <p>
 * ODBC for MySQL 服务类
 * </p>
 *
 */
public interface IGsBlfGroupService extends IService<GsBlfGroup> {

}
