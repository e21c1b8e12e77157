/*
 * Serves office route selection code configs. Init returns the failure processing index dictionary
 * for forms, and a lookup fetches the configs whose failure processing index is in a given list.
 */
package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenvilix.system.dao.TmOfficeRouteSelectionCodeDao;
import com.zenvilix.system.entity.TmOfficeRouteSelectionCode;
import com.zenvilix.system.service.ICommonDictService;
import com.zenvilix.system.service.ITmOfficeRouteSelectionCodeService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 局向路由选择码配置 Service 实现
 *
 */
@Service
public class TmOfficeRouteSelectionCodeServiceImpl
        extends ServiceImpl<TmOfficeRouteSelectionCodeDao, TmOfficeRouteSelectionCode>
        implements ITmOfficeRouteSelectionCodeService {

    private final ICommonDictService commonDictService;

    @Autowired
    public TmOfficeRouteSelectionCodeServiceImpl(ICommonDictService commonDictService) {
        this.commonDictService = commonDictService;
    }



    /**
     * 初始化配置
     *
     * @return 配置
     */
    @Override
    public Map<String, Object> init() {
        // The result holds only one key, "failureProcessingIdx", which maps to the dictionary
        // entries.
        Map<String, Object> res = new HashMap<>(1);
        List<Map<String, String>> failureProcessingIdxDict =
                commonDictService.getFailureProcessingIdxDict();
        res.put("failureProcessingIdx", failureProcessingIdxDict);
        return res;
    }


    /**
     * 根据失败序号批量获取拒绝码配置
     *
     * @param indexs 失败序号
     * @return 拒绝码配置
     */
    @Override
    public List<TmOfficeRouteSelectionCode> getTmOfficeRouteSelectionCodeByIndex(List<String> indexs) {
        // A null or empty list returns null rather than an empty list, so callers must check for
        // null.
        if(CollectionUtils.isEmpty(indexs)){
            return null;
        }
        LambdaQueryWrapper<TmOfficeRouteSelectionCode> wrapper = new LambdaQueryWrapper<>();
        // One IN query fetches every config whose failure index is in the list; an index with no
        // match simply adds nothing.
        wrapper.in(TmOfficeRouteSelectionCode::getFailureProcessingIdx, indexs);
        return this.list(wrapper);
    }
}
