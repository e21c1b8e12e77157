package com.zenvilix.system.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.api.OauthClientDetails;

/**
 * OAuth2 client details of the open-API clients.
 */
public interface OauthClientDetailsMapper extends BaseMapper<OauthClientDetails> {
}
