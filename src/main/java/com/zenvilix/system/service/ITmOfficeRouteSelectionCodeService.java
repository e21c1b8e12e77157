package com.zenvilix.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.system.entity.TmOfficeRouteSelectionCode;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 本地路由选择码 服务类
 * </p>
 *

 */
public interface ITmOfficeRouteSelectionCodeService extends IService<TmOfficeRouteSelectionCode> {

    /**
     * 初始化本地路由
     *
     * @return Map<String, Object>
     */
    Map<String, Object> init();

    /**
     * 根据规则索引查询本地路由选择码
     *
     * @param ruleIndex 规则索引
     * @return List<TmOfficeRouteSelectionCode>
     */
    List<TmOfficeRouteSelectionCode> getTmOfficeRouteSelectionCodeByIndex(List<String> ruleIndex);

}
