/*
 * Extends the MyBatis-Plus service for call restriction rows with one save-or-update call. That
 * call takes a restriction type enum alongside the row and reports its outcome as an AjaxResult.
 */
package com.zenvilix.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.common.core.domain.AjaxResult;
import com.zenvilix.system.entity.GlsCallRestriction;
import com.zenvilix.system.enums.GlsCallRestrictionRestrictionTypeEnum;

/**
 * <p>
 * 呼叫限制 服务类
 * </p>
 *
 */
public interface IGlsCallRestrictionService extends IService<GlsCallRestriction> {

    AjaxResult saveOrUpdateCallRestriction(GlsCallRestrictionRestrictionTypeEnum glsCallRestrictionRestrictionTypeEnum,GlsCallRestriction glsCallRestriction);

}
