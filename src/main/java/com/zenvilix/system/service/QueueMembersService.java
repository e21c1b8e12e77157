/*
 * Queue member service contract adding a bulk delete that takes members as a list of string ids.
 */
package com.zenvilix.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.system.entity.QueueMembers;

import java.util.List;

/**
 * <p>
 * 队列成员 服务类
 * </p>
 *

 */
public interface QueueMembersService extends IService<QueueMembers> {
    void deleteMembers(List<String> ids);
}
