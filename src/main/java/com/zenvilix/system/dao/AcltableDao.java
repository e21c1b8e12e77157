package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.Acltable;

/**
 * @description: acltable
 **/
public interface AcltableDao extends BaseMapper<Acltable> {

}
