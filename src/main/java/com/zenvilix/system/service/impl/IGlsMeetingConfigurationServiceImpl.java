/*
 * Reads the single meeting configuration record through MyBatis-Plus and adds no other methods to
 * the generic CRUD service.
 */
package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenvilix.system.dao.GlsMeetingConfigurationDao;
import com.zenvilix.system.entity.GlsMeetingConfiguration;
import com.zenvilix.system.service.IGlsMeetingConfigurationService;

import org.springframework.stereotype.Service;

@Service
public class IGlsMeetingConfigurationServiceImpl extends ServiceImpl<GlsMeetingConfigurationDao, GlsMeetingConfiguration> implements IGlsMeetingConfigurationService {


    /**
     * 获取会议配置数据
     *
     * @return 会议配置数据
     */
    @Override
    public GlsMeetingConfiguration getGlsMeetingConfiguration() {
        // Appending the raw "limit 1" clause means getOne sees at most one row, so extra rows in
        // the table cannot make it fail; an empty table gives null.
        LambdaQueryWrapper<GlsMeetingConfiguration> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.last("limit 1");
        return getOne(queryWrapper);
    }
}
