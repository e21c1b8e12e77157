/*
 * Serves bearer-trunk answer-address configuration rows. init collects three dictionaries from
 * other services as form options. The update is delegated to a custom DAO statement. The lookup
 * finds rows whose calling or called number-change value is in a given list.
 */
package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenvilix.system.dao.BearerTrunkConfigurationDao;
import com.zenvilix.system.entity.BearerTrunkConfiguration;
import com.zenvilix.system.service.BearerTrunkConfigurationService;
import com.zenvilix.system.service.ICommonDictService;
import com.zenvilix.system.service.ITmCallSourceService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * <p>
 * 承载间应答地址分配原则 服务实现类
 * </p>
 *
 */
@Service
public class BearerTrunkConfigurationServiceImpl extends ServiceImpl<BearerTrunkConfigurationDao, BearerTrunkConfiguration> implements BearerTrunkConfigurationService {

    /**
     * The dictionary services and the DAO are injected through the constructor and never
     * reassigned.
     */
    private final ICommonDictService commonDictService;

    private final BearerTrunkConfigurationDao bearerTrunkConfigurationDao;

    private final ITmCallSourceService tmCallSourceService;

    @Autowired
    public BearerTrunkConfigurationServiceImpl(ICommonDictService commonDictService,
                                               ITmCallSourceService tmCallSourceService,
                                               BearerTrunkConfigurationDao bearerTrunkConfigurationDao) {
        this.commonDictService = commonDictService;
        this.tmCallSourceService = tmCallSourceService;
        this.bearerTrunkConfigurationDao = bearerTrunkConfigurationDao;
    }


    @Override
    public Map<String, Object> init() {

        Map<String , Object> res = new HashMap<>(1);

        List<Map<String, String>> callSourceCodeDict = tmCallSourceService.getCallSourceCodeDict();
        List<Map<String, String>> officeRouteDict = commonDictService.getRouteNoDict();
        List<Map<String, Object>> numberChangeTypeDict = commonDictService.getNumChangeIndexCodeDict();


        // The three dictionaries are returned under the keys callsourceno, officeRouteid and
        // numberChangeType.
        res.put("callsourceno",callSourceCodeDict);
        res.put("officeRouteid",officeRouteDict);
        res.put("numberChangeType",numberChangeTypeDict);

        return res;
    }

    @Override
    public int updateBearerTrunkConfigurationById(BearerTrunkConfiguration bearerTrunkConfiguration) {
        // This runs the DAO's own update statement rather than the inherited updateById.
        return bearerTrunkConfigurationDao.updateBearerTrunkConfigurationById(bearerTrunkConfiguration);
    }

    @Override
    public List<BearerTrunkConfiguration> getBearerTrunkConfigurationByNumberChangeIndex(List<String> index) {
        // A null or empty index list returns null, not an empty list, so callers must check for
        // null.
        if (CollectionUtils.isEmpty(index)) {
            return null;
        }
        LambdaQueryWrapper<BearerTrunkConfiguration> wrapper = new LambdaQueryWrapper<>();
        // The two IN conditions are joined by OR, so a row matches if either column is in the
        // list. For index ["3"], a row with calling value "3" and called value "5" is returned.
        wrapper.in(BearerTrunkConfiguration::getCallingNumberChange,index)
                .or()
                .in(BearerTrunkConfiguration::getCalledNumberChange,index);

        return this.list(wrapper);
    }
}
