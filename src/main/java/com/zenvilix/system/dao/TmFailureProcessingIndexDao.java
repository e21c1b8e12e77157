package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.TmFailureProcessingIndex;

/**
 * 故障处理索引(TmFailureProcessingIndex)表数据库访问层
 */
public interface TmFailureProcessingIndexDao extends BaseMapper<TmFailureProcessingIndex> {

}
