/*
 * MyBatis-Plus mapper that offers only the inherited BaseMapper CRUD for UmSipUserRecording rows.
 */
package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.UmSipUserRecording;

public interface UmSipUserRecordingDao extends BaseMapper<UmSipUserRecording> {

}
