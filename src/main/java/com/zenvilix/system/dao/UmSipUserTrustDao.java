/*
 * Mapper for UmSipUserTrust rows that adds pageList, which fills the given MyBatis-Plus page with
 * UmSipUserTrustVO rows for a deviceId parameter.
 */
package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.zenvilix.system.entity.UmSipUserTrust;
import com.zenvilix.system.vo.UmSipUserTrustVO;

import org.apache.ibatis.annotations.Param;

public interface UmSipUserTrustDao extends BaseMapper<UmSipUserTrust> {

    Page<UmSipUserTrustVO> pageList(Page<UmSipUserTrustVO> paging, @Param("deviceId")String deviceId);
}
