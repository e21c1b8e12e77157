/*
 * Mapper for UmDeviceId rows that adds countDeviceId, which binds a list of device ids under the
 * name deviceIds and returns an integer count.
 */
package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.UmDeviceId;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface UmDeviceIdDao extends BaseMapper<UmDeviceId> {

    Integer countDeviceId(@Param("deviceIds") List<String> deviceIds);
}
