/*
 * MyBatis-Plus mapper for callback-on-busy records that offers only the inherited BaseMapper CRUD.
 */
package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.UmUserCallbackOnBusyRecord;

public interface UmUserCallbackOnBusyRecordDao extends BaseMapper<UmUserCallbackOnBusyRecord> {

}
