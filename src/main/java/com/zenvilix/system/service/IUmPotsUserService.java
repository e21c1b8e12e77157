/*
 * Marked deprecated; it adds nothing beyond the generic MyBatis-Plus service.
 */
package com.zenvilix.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.system.entity.UmPotsUser;

@Deprecated
public interface IUmPotsUserService extends IService<UmPotsUser> {
	
}
