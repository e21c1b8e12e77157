/*
 * Reads the parameters stored for one CLI option and returns them as CliParamVo copies. This sits
 * on top of the MyBatis-Plus CRUD inherited from ServiceImpl.
 */
package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenvilix.common.utils.bean.BeanUtils;
import com.zenvilix.system.entity.api.CliParam;
import com.zenvilix.system.mapper.CliParamMapper;
import com.zenvilix.system.service.CliParamService;
import com.zenvilix.system.vo.CliParamVo;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Service;

@Service
public class CliParamServiceImpl extends ServiceImpl<CliParamMapper, CliParam> implements CliParamService {
    @Override
    public List<CliParamVo> commandParams(Long optionId) {
        List<CliParamVo> cliParamVos = new ArrayList<>();
        List<CliParam> cliParams = lambdaQuery().eq(CliParam::getOptionId, optionId).list();
        // With no rows, the pre-built empty list is returned, so callers never receive null.
        if (CollectionUtils.isNotEmpty(cliParams)) {
            cliParamVos = cliParams.stream().map(cliParam -> {
                CliParamVo cliParamVo = new CliParamVo();
                // Each result is a new value object, so the entity rows themselves are not handed
                // out.
                BeanUtils.copyProperties(cliParam, cliParamVo);
                return cliParamVo;
            }).collect(Collectors.toList());
        }
        return cliParamVos;
    }
}
