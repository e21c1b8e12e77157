package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.GsPagingGroupInitiators;

/**
 * @description: GsPagingGroupInitiatorsDao
 **/
public interface GsPagingGroupInitiatorsDao extends BaseMapper<GsPagingGroupInitiators> {

}
