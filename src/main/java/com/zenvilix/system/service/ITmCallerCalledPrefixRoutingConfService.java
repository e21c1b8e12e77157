package com.zenvilix.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.common.core.domain.AjaxResult;
import com.zenvilix.system.entity.TmCallerCalledPrefixRoutingConf;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * ODBC for MySQL 服务类
 * </p>
 *
 */
public interface ITmCallerCalledPrefixRoutingConfService extends IService<TmCallerCalledPrefixRoutingConf> {

    /**
     * Unlike the callee prefix service's init, this wraps its map in an AjaxResult.
     */
    AjaxResult<Map<String, Object>> init();

    /***
     * 最重要的就是根据当前的呼叫源code，去找到那里对应的 logical trunk，通过 trunk -> contexts 填充进字典中
     * @param groupEmergencyCallPrefixCode 呼叫源正则规则的主键
     * @return list
     */
    List<TmCallerCalledPrefixRoutingConf> getTmCallerCalledPrefixRoutingConfByCode(List<String> groupEmergencyCallPrefixCode);

    /**
     * Same lookup as the by-code query above, keyed by number change index instead.
     */
    List<TmCallerCalledPrefixRoutingConf> getTmCallerCalledPrefixRoutingConfByNumberChangeIndex(List<String> groupEmergencyCallPrefixNumberChangeIndex);

}
