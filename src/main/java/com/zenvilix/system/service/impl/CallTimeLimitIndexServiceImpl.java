/*
 * Builds the initial data for the CallTimeLimitIndex service. init returns a one-entry map whose
 * key officeRouteId holds the route dictionary list from ICommonDictService, and row persistence
 * comes from the inherited MyBatis-Plus ServiceImpl.
 */
package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenvilix.system.dao.CallTimeLimitIndexDao;
import com.zenvilix.system.entity.CallTimeLimitIndex;
import com.zenvilix.system.service.CallTimeLimitIndexService;
import com.zenvilix.system.service.ICommonDictService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CallTimeLimitIndexServiceImpl extends ServiceImpl<CallTimeLimitIndexDao, CallTimeLimitIndex>
        implements CallTimeLimitIndexService {

    private final ICommonDictService commonDictService;

    @Autowired
    public CallTimeLimitIndexServiceImpl(ICommonDictService commonDictService) {
        this.commonDictService = commonDictService;
    }

    @Override
    public Map<String, Object> init() {
        // Capacity 1 matches the single key put below.
        Map<String, Object> res = new HashMap<>(1);
        //路由数据列表选择
        List<Map<String,String>> officeRouteidDict = commonDictService.getRouteNoDict();
        res.put("officeRouteId", officeRouteidDict);
        return res;
    }

}
