/*
 * MyBatis-Plus mapper for audio paging member rows that offers only the inherited BaseMapper CRUD.
 */
package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.UmSipUserAudioPagingMember;

public interface UmSipUserAudioPagingMemberDao extends BaseMapper<UmSipUserAudioPagingMember> {
}
