package com.zenvilix.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.system.entity.Acltable;

import java.util.List;

/**
 * <p>
 * 服务类
 * </p>
 *
 */
public interface AcltableService extends IService<Acltable> {

  /**
   * Takes the access list, so the next rule order is computed for that list rather than across all
   * lists.
   */
  Integer getNextRuleOrder(String accessList);

  /**
   * 保存acl
   * @param acltable 接入列表
   * @return boolean
   */
  boolean saveAcltable(Acltable acltable);

  /**
   * 批量删除acl
   * @param tableList 待删除列表
   * @return boolean
   */
  boolean removeAcltables(List<Acltable> tableList);
}
