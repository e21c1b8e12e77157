/*
 * Provides lookups on failure processing index rows. init bundles two dictionaries from the common
 * dictionary service into one map, one for office route selection codes and one for number change
 * indexes. The two list methods fetch index rows that reference given standby office route
 * selection codes or given number change indexes.
 */
package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenvilix.system.dao.TmFailureProcessingIndexDao;
import com.zenvilix.system.entity.TmFailureProcessingIndex;
import com.zenvilix.system.service.ICommonDictService;
import com.zenvilix.system.service.ITmFailureProcessingIndexService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 故障处理指标表 服务实现类
 */
@Service
public class ITmFailureProcessingIndexServiceImpl extends ServiceImpl<TmFailureProcessingIndexDao, TmFailureProcessingIndex> implements ITmFailureProcessingIndexService {

    private final ICommonDictService commonDictService;

    @Autowired
    public ITmFailureProcessingIndexServiceImpl(ICommonDictService commonDictService) {
        this.commonDictService = commonDictService;
    }

    @Override
    public Map<String, Object> init() {
        // The map holds two entries under fixed keys, which callers must read by those exact
        // names.
        Map<String, Object> res = new HashMap<>(1);
        List<Map<String, String>> officeRouteSelectionCodeDict = commonDictService.getOfficeRouteSelectionCodeDict();
        List<Map<String, Object>> numberChangeTypeDict = commonDictService.getNumChangeIndexCodeDict();
        res.put("officeRouteSelectionCodeDict", officeRouteSelectionCodeDict);
        res.put("numberChangeDict", numberChangeTypeDict);
        return res;
    }

    @Override
    public List<TmFailureProcessingIndex> getTmFailureProcessingIndexByCode(List<String> codes) {
        // Null or empty input returns null rather than an empty list, so callers must check for
        // null.
        if (CollectionUtils.isEmpty(codes)) {
            return null;
        }
        LambdaQueryWrapper<TmFailureProcessingIndex> wrapper = new LambdaQueryWrapper<>();
        // Matches rows whose standby office route selection node is any of the given codes.
        wrapper.in(TmFailureProcessingIndex::getSelectionNodeOfStandbyOfficeRoute,codes);
        return list(wrapper);
    }

    @Override
    public List<TmFailureProcessingIndex> getTmFailureProcessingIndexByNumberChangeIndex(List<String> index) {
        if (org.springframework.util.CollectionUtils.isEmpty(index)) {
            return null;
        }
        LambdaQueryWrapper<TmFailureProcessingIndex> wrapper = new LambdaQueryWrapper<>();
        // The or() joins the two IN conditions, so a row matches when either its calling or its
        // called number change is in the list.
        wrapper.in(TmFailureProcessingIndex::getCallingNumberChange,index).or().in(TmFailureProcessingIndex::getCalledNumberChange,index);
        return list(wrapper);
    }
}
