/*
 * Builds dropdown dictionaries of label/value maps: one from every office route selection code,
 * fetched through the injected code service, and one from every call source number, read through
 * the DAO. In both, label and value are the same string, and an empty table yields an empty list,
 * never null.
 */
package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenvilix.system.dao.TmCallSourceDao;
import com.zenvilix.system.entity.TmCallSource;
import com.zenvilix.system.entity.TmOfficeRouteSelectionCode;
import com.zenvilix.system.service.ITmCallSourceService;
import com.zenvilix.system.service.ITmOfficeRouteSelectionCodeService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class TmCallSourceServiceImpl extends ServiceImpl<TmCallSourceDao, TmCallSource> implements ITmCallSourceService {

    /**
     * Route selection code service, used only by getRerouteCodeDict.
     */
    private final ITmOfficeRouteSelectionCodeService OfficeRouteSelectionCodeService;
    private final TmCallSourceDao tmCallSourceDao;

    @Autowired
    public TmCallSourceServiceImpl(TmCallSourceDao tmCallSourceDao, ITmOfficeRouteSelectionCodeService OfficeRouteSelectionCodeService) {
        this.tmCallSourceDao = tmCallSourceDao;
        this.OfficeRouteSelectionCodeService = OfficeRouteSelectionCodeService;
    }

    /**
     * 改道字冠信息字典集合
     *
     * @return List<Map < String, String>>
     */
    @Override
    public List<Map<String, String>> getRerouteCodeDict(){
        // The wrapper has no conditions, so all codes are loaded; each code is converted with
        // toString, so every entry must have one.
        QueryWrapper<TmOfficeRouteSelectionCode> wrapper = new QueryWrapper<>();
        List<TmOfficeRouteSelectionCode> list = OfficeRouteSelectionCodeService.list(wrapper);
        List<Map<String, String>> dict = new ArrayList<>();
        if(!CollectionUtils.isEmpty(list)){
            list.forEach(officeRouteSelectionCode -> {
                Map<String, String> map = new HashMap<> (16);
                map.put("dictLabel",officeRouteSelectionCode.getOfficeRouteSelectionCode().toString());
                map.put("dictValue",officeRouteSelectionCode.getOfficeRouteSelectionCode().toString());
                dict.add(map);
            });
        }
        return dict;
    }

    /**
     * 获取所有呼叫资源号字典
     *
     * @return List<Map < String, String>>
     */
    @Override
    public List<Map<String, String>> getCallSourceCodeDict(){
        QueryWrapper<TmCallSource> wrapper = new QueryWrapper<>();
        // Only the call_source_no column is selected, so the returned entities carry nothing else.
        // For example, a row with number 12 becomes {dictLabel=12, dictValue=12}.
        wrapper.select("call_source_no");
        List<TmCallSource> list = tmCallSourceDao.selectList(wrapper);
        List<Map<String, String>> dict = new ArrayList<>();
        if(!CollectionUtils.isEmpty(list)){
            list.forEach(callSource ->{
                Map<String,String> map = new HashMap<>(2);
                map.put("dictLabel",callSource.getCallSourceNo());
                map.put("dictValue",callSource.getCallSourceNo());
                dict.add(map);
            });
        }
        return dict;
    }
}
