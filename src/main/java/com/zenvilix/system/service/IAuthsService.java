/*
 * Extends the MyBatis-Plus service for Auths with an update that sets the password for a given id.
 */
package com.zenvilix.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.system.entity.Auths;

public interface IAuthsService extends IService<Auths> {

    void updateAuth(String id, String password);
}
