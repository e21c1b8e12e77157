/*
 * MyBatis-Plus mapper for abbreviated dialing rows that offers only the inherited BaseMapper CRUD.
 */
package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.UmUserAbbreviatedDialing;

public interface UmUserAbbreviatedDialingDao extends BaseMapper<UmUserAbbreviatedDialing> {

}
