/*
 * Keeps the call-log switch state as a string under one Redis key, read and written through
 * StringRedisTemplate.
 */
package com.zenvilix.system.service.impl;

import com.zenvilix.common.enums.RedisKeyEnum;
import com.zenvilix.system.service.SysLogSwitchService;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Service;

@Service
public class SysLogSwitchServiceImpl implements SysLogSwitchService {

    private final StringRedisTemplate stringRedisTemplate;

    @Autowired
    public SysLogSwitchServiceImpl(StringRedisTemplate stringRedisTemplate) {
        this.stringRedisTemplate = stringRedisTemplate;
    }

    @Override
    public String getSysLogSwitchById() {
        // A missing or blank key reads as "1", so the switch counts as "1" until a state is
        // stored.
        String state = RedisKeyEnum.CALL_LOG_SWITCH_STATE.getKey();
        String redisState = stringRedisTemplate.opsForValue().get(state);
        return StringUtils.isNotBlank(redisState) ? redisState : "1";
    }

    @Override
    public void updateSysLogSwitchStatusById(String state) {
        // Blank states are ignored, so this method never writes a blank value over the stored key.
        if (StringUtils.isBlank(state)) {
            return;
        }

        stringRedisTemplate.opsForValue().set(RedisKeyEnum.CALL_LOG_SWITCH_STATE.getKey(), state);
    }
}
