package com.zenvilix.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.system.entity.GsPagingGroup;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 群寻中心 服务类
 * </p>
 *
 */
public interface GsPagingGroupService extends IService<GsPagingGroup> {

    /**
     * 批量删除
     * @param ids  ids
     * @return int
     */
    int deleteByIds(List<Long> ids);

    /**
     * Paging groups as key/value maps for selection lists, not as entities.
     */
    List<Map<String, Object>> getPagingGroupDict();
}
