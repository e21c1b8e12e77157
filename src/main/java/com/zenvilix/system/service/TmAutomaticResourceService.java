/*
 * Adds nothing to the inherited MyBatis-Plus IService CRUD methods for TmAutomaticResource.
 */
package com.zenvilix.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.system.entity.TmAutomaticResource;

public interface TmAutomaticResourceService extends IService<TmAutomaticResource> {

}
