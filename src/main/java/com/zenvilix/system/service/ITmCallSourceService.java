/*
 * Service contract for call sources, adding two dictionary lookups to MyBatis-Plus CRUD.
 */
package com.zenvilix.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.system.entity.TmCallSource;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * ODBC for MySQL 服务类
 * </p>
 *
 */
public interface ITmCallSourceService extends IService<TmCallSource> {

    /**
     * Both dictionaries come back as lists of maps with String keys and String values.
     */
    List<Map<String, String>> getRerouteCodeDict();

    List<Map<String, String>> getCallSourceCodeDict();
}
