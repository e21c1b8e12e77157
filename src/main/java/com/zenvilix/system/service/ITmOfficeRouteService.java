package com.zenvilix.system.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.system.entity.TmOfficeRoute;
import com.zenvilix.system.model.OfficeRouteModel;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 局向路由 服务类
 * </p>
 *

 */
public interface ITmOfficeRouteService extends IService<TmOfficeRoute> {

    /**
     * 分页查询中继配置列表
     *
     * @param page                     分页参数
     * @param tmOfficeRouteQueryWrapper 查询参数
     * @return 中继配置列表
     */
    Page<OfficeRouteModel> queryByPage(Page<TmOfficeRoute> page, OfficeRouteModel tmOfficeRouteQueryWrapper);

    /**
     * 根据ID查询中继配置
     *
     * @param id 配置ID
     * @return 中继配置信息
     */
    OfficeRouteModel getOfficeRouteById(Integer id);


    /**
     * 查询局向路由及被叫前缀
     *
     * @return
     */
    List<Map<String, Object>> getOfficeRouteAndCalleePrefix();

    /**
     * 根据选择码查询局向路由
     *
     * @param ruleIndexes
     * @return
     */
    List<TmOfficeRoute> getTmOfficeRouteByCode(List<String> ruleIndexes);

    /**
     * 根据时间段索引查询局向路由
     *
     * @param ruleIndexes
     * @return
     */
    List<TmOfficeRoute> getTmOfficeRouteByTimeIndex(List<String> ruleIndexes);
}
