/*
 * Manages paging groups through MyBatis-Plus. It turns the group table into label/value pairs for
 * a dropdown, and it deletes groups together with their members. Deletion checks every requested
 * group first, then removes the member rows by group id, then removes the group rows by primary
 * key. A group with an access prefix therefore blocks the whole batch before any row is touched.
 */
package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenvilix.common.utils.MessageUtils;
import com.zenvilix.system.dao.GsPagingGroupDao;
import com.zenvilix.system.dao.GsPagingGroupMemberDao;
import com.zenvilix.system.entity.GsPagingGroup;
import com.zenvilix.system.service.GsPagingGroupService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

@Service
public class GsPagingGroupServiceImpl extends ServiceImpl<GsPagingGroupDao, GsPagingGroup>
        implements GsPagingGroupService {
    private final GsPagingGroupMemberDao gsPagingGroupMemberDao;
    private final GsPagingGroupDao gsPagingGroupDao;
    /**
     * These are the map keys the dictionary consumer reads; both entries carry the same group id.
     */
    private static final String DICT_LABEL = "dictLabel";
    private static final String DICT_VALUE = "dictValue";

    @Autowired
    public GsPagingGroupServiceImpl(GsPagingGroupMemberDao gsPagingGroupMemberDao,
                                    GsPagingGroupDao gsPagingGroupDao) {
        this.gsPagingGroupMemberDao = gsPagingGroupMemberDao;
        this.gsPagingGroupDao = gsPagingGroupDao;
    }

    @Override
    public List<Map<String, Object>> getPagingGroupDict() {
        LambdaQueryWrapper<GsPagingGroup> wrapper = new LambdaQueryWrapper<>();
        // Sorting by group id keeps the dictionary order stable. An empty table yields an empty
        // list, not null.
        wrapper.orderByAsc(GsPagingGroup::getGroupId);
        List<GsPagingGroup> list = this.list(wrapper);
        List<Map<String, Object>> res = new ArrayList<>();
        if (!CollectionUtils.isEmpty(list)) {
            list.forEach(gsPagingGroup -> {
                Map<String, Object> map = new HashMap<>(2);
                map.put(DICT_LABEL, gsPagingGroup.getGroupId());
                map.put(DICT_VALUE, gsPagingGroup.getGroupId());
                res.add(map);
            });
        }

        return res;
    }

    @Override
    public int deleteByIds(List<Long> ids) {
        // Ids that match no row are skipped here. The first group found with a non-blank access
        // prefix throws, and the deletion stops.
        ids.forEach(id -> {
            GsPagingGroup pagingGroup = gsPagingGroupDao.selectById(id);
            if (pagingGroup != null && StringUtils.isNotBlank(pagingGroup.getAccessPrefix())) {
                throw new RuntimeException(
                        MessageUtils.message("GsPagingGroupServiceImpl.association.prefix"));
            }
        });
        // Members reference groups by group id rather than by primary key, so the ids are
        // translated before the member rows are removed.
        List<String> groupIdsList = gsPagingGroupDao.queryGroupIdsByIds(ids);
        if (!ObjectUtils.isEmpty(groupIdsList)){
            gsPagingGroupMemberDao.deleteGsPagingGroupMember(groupIdsList);
        }
        return gsPagingGroupDao.deleteBatchIds(ids);
    }
}
