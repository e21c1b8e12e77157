/*
 * Extends the MyBatis-Plus service for Endpoints with lookups by id and by caller name. It adds
 * per-endpoint SRTP mode and transfer settings, plus TLS switching that takes no id and a TLS
 * status check.
 */
package com.zenvilix.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.system.entity.Endpoints;

import java.util.List;

/**
 * <p>
 * 服务类
 * </p>
 *
 */
public interface IEndpointsService extends IService<Endpoints> {


    Endpoints queryById(String id);

    void updateEndPointById(Endpoints endpoints, String id);

    void openTLS();

    void closeTLS();

    void disableSRTP(String id);

    void optionalSRTP(String id);

    void forceSRTP(String id);

    boolean tlsStatus();

    void setTransfer(String id, String allow);

    List<Endpoints> getEndpointsByCallerName(String callerName);

}
