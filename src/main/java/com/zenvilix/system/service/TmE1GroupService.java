/*
 * Declares E1 group management tied to office routes: saving a group id against a route, removing
 * by id, looking up by route, and fetching an unused id.
 */
package com.zenvilix.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.system.entity.TmE1Group;

public interface TmE1GroupService extends IService<TmE1Group> {

    boolean saveTmE1Group(Integer id, String officeRouteId);

    boolean removeTmE1GroupById(Integer id);

    /**
     * 通过Route名称获取Group
     *
     * @param officeRouteId officeRouteId
     * @return TmE1Group
     */
    TmE1Group getTmE1GroupByOfficeRouteId(String officeRouteId);

    Integer getNotUsedTmE1GroupId();

}
