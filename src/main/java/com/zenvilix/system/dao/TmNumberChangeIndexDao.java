package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.TmNumberChangeIndex;

/**
 * 号码更改索引表（继承类型：号码更改索引插入操作)(TmNumberChangeIndex)表数据库访问层
 *
 */
public interface TmNumberChangeIndexDao extends BaseMapper<TmNumberChangeIndex> {

}
