/*
 * Extends the MyBatis-Plus service for GlsExternalRbt with getSip, which returns a list of
 * strings.
 */
package com.zenvilix.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.system.entity.GlsExternalRbt;

import java.util.List;

/**
 * <p>
 *  服务类
 * </p>
 *
 */
public interface IGlsExternalRbtService extends IService<GlsExternalRbt> {

    List<String> getSip();
}
