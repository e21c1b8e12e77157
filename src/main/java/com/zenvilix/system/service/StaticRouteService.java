/*
 * Declares listing, saving and deleting of StaticRoute entries; unlike its neighbours it extends
 * no base service.
 */
package com.zenvilix.system.service;

import com.zenvilix.system.model.StaticRoute;

import java.util.List;

public interface StaticRouteService {
    List<StaticRoute> getStaticRouteList();

    boolean deleteStaticRoute(String str);

    boolean saveStaticRoute(StaticRoute staticRoute);

}
