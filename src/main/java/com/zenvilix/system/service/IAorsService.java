/*
 * Extends the MyBatis-Plus service for Aors with an update that sets the contacts for a given id.
 */
package com.zenvilix.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.system.entity.Aors;

public interface IAorsService extends IService<Aors> {

    void updateAors(String id, String contacts);
}
