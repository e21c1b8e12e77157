/*
 * Adds a void batch delete by Long ids to the inherited MyBatis-Plus CRUD methods.
 */
package com.zenvilix.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.system.entity.TmTrunkFile;

import java.util.List;

public interface TmTrunkFileService extends IService<TmTrunkFile> {
    void delete(List<Long> ids);
}
