/*
 * Mapper for Queues adding a bulk delete of queues by number.
 */
package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.Queues;

import java.util.List;

public interface QueuesDao extends BaseMapper<Queues> {

    void deleteGroup(List<String> number);
}
