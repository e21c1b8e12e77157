/*
 * Declares a filtered automation listing, taking a TmAutomatic as the condition, alongside
 * inherited MyBatis-Plus CRUD methods.
 */
package com.zenvilix.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.system.entity.TmAutomatic;

import java.util.List;

public interface TmAutomaticService extends IService<TmAutomatic> {
    /**
     * 获取自动化列表
     *
     * @return 自动化化
     */
    List<TmAutomatic> listAutomatic(TmAutomatic tmAutomatic);
}
