/*
 * MyBatis-Plus mapper for audio paging initiator rows that adds nothing beyond the inherited
 * BaseMapper CRUD.
 */
package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.UmSipUserAudioPagingInitiators;

public interface UmSipUserAudioPagingInitiatorsDao extends BaseMapper<UmSipUserAudioPagingInitiators> {

}
