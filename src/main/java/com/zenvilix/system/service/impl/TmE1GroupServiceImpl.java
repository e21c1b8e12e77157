/*
 * Stores E1 groups, each an id bound to an office route, and hands out the lowest free group id.
 * Saving overwrites by id, lookup by route takes the lowest matching id, and allocation scans the
 * ids 0 to 62 for a gap.
 */
package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenvilix.system.entity.TmE1Group;
import com.zenvilix.system.mapper.TmE1GroupMapper;
import com.zenvilix.system.service.TmE1GroupService;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.ObjectUtils;
import org.springframework.stereotype.Service;

/**
 * E1组
 *
 */
@Service
public class TmE1GroupServiceImpl extends ServiceImpl<TmE1GroupMapper, TmE1Group> implements TmE1GroupService {

    /**
     * 保存E1 组
     * @param id E1组id
     * @param officeRouteId 局向id
     * @return 操作结果
     */
    @Override
    public boolean saveTmE1Group(Integer id, String officeRouteId) {
        // saveOrUpdate keys on the group id, so saving an id that already exists rebinds it to the
        // new route.
        TmE1Group tmE1Group = new TmE1Group(id, officeRouteId);
        return saveOrUpdate(tmE1Group);
    }

    /**
     * 移除E1组
     * @param id E1组id
     * @return 操作结果
     */
    @Override
    public boolean removeTmE1GroupById(Integer id) {
        return removeById(id);
    }

    @Override
    public TmE1Group getTmE1GroupByOfficeRouteId(String officeRouteId) {
        // Ordering by id with limit 1 makes a route with several groups return the smallest id,
        // and getOne never sees more than one row.
        LambdaQueryWrapper<TmE1Group> queryWrapper = Wrappers.lambdaQuery();
        queryWrapper.eq(TmE1Group::getOfficeRouteId, officeRouteId)
                .orderByAsc(TmE1Group::getId)
                .last(" limit 1");
        return getOne(queryWrapper);
    }

    @Override
    public Integer getNotUsedTmE1GroupId() {
        List<TmE1Group> tmE1GroupList = list();
        if (CollectionUtils.isEmpty(tmE1GroupList)) {
            // An empty table hands out 0 as the first id.
            return 0;
        }
        // Returns the first id from 0 to 62 with no row: ids 0, 1 and 3 give 2. It returns null
        // when all 63 are in use.
        for (int i = 0; i < 63; i++) {
            int id = i;
            TmE1Group tmE1Group = tmE1GroupList.stream().filter(item -> item.getId()==id).findFirst().orElse(null);
            if (ObjectUtils.isEmpty(tmE1Group)) {
                return id;
            }
        }
        return null;
    }
}
