/*
 * Mapper for Endpoints with three statements not declared here: lookup by id, update keyed by
 * number, and search by caller name.
 */
package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.Endpoints;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @description: Endpoints
 **/
public interface EndpointsDao extends BaseMapper<Endpoints> {

    Endpoints queryById(String Id);

    /**
     * The endpoint values and the number are passed under separate names, sipEndPoints and number.
     */
    void updateEndPointById(@Param("sipEndPoints") Endpoints sipEndPoints, @Param("number") String number);

    List<Endpoints> getEndpointsByCallerName(@Param("callerName") String callerName);


}
