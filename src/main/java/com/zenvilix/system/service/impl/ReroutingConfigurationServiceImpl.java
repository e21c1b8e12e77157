/*
 * Serves ReroutingConfiguration rows through MyBatis-Plus CRUD on ReroutingConfigurationDao. Its
 * init method gathers three code dictionaries from the common dictionary service and the call
 * source service into one map.
 */
package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenvilix.system.dao.ReroutingConfigurationDao;
import com.zenvilix.system.entity.ReroutingConfiguration;
import com.zenvilix.system.service.ICommonDictService;
import com.zenvilix.system.service.ITmCallSourceService;
import com.zenvilix.system.service.ReroutingConfigurationService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>路由</p>
 */
@Service
public class ReroutingConfigurationServiceImpl extends ServiceImpl<ReroutingConfigurationDao, ReroutingConfiguration> implements ReroutingConfigurationService {

  private final Logger LOGGER = LoggerFactory.getLogger(this.getClass());

  /**
   * Supplies the office route selection code dictionary and the route number dictionary; the call
   * source dictionary comes from iTmCallSourceService.
   */
  private final ICommonDictService commonDictService;
  private final ITmCallSourceService iTmCallSourceService;

  @Autowired
  public ReroutingConfigurationServiceImpl(ICommonDictService commonDictService, ITmCallSourceService iTmCallSourceService) {
    this.commonDictService = commonDictService;
    this.iTmCallSourceService = iTmCallSourceService;
  }


  @Override
  public Map<String, Object> init() {
    Map<String,Object> res = new HashMap<>(1);

    List<Map<String, String>> officeRouteSelectionCodeDict = commonDictService.getOfficeRouteSelectionCodeDict();
    List<Map<String, String>> callSourceNoDict = iTmCallSourceService.getCallSourceCodeDict();
    List<Map<String, String>> routeNoDict = commonDictService.getRouteNoDict();
    res.put("officeRouteSelectionCode",officeRouteSelectionCodeDict);
    res.put("callSourceNo",callSourceNoDict);
    res.put("routeNo",routeNoDict);
    return res;
  }
}
