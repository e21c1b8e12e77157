/*
 * Second mapper over GlsForwardService entities, adding a fetch of the row with the highest id.
 */
package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.GlsForwardService;

import org.apache.ibatis.annotations.Select;

/**
 * @description: gls_forward_service
 **/
public interface GsForwardServiceDao extends BaseMapper<GlsForwardService> {

    /**
     * Returns null when gls_forward_service is empty.
     */
    @Select(" SELECT * FROM gls_forward_service ORDER BY id DESC  LIMIT 1 ")
    GlsForwardService getLastOne();
}
