/*
 * Supplies the dictionaries that a caller prefix configuration starts from and looks up
 * configurations by number change index. init gathers four dictionaries from three other services
 * into one map, and the lookup matches on either the calling or the called number change field.
 */
package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenvilix.system.dao.TmCallerrPefixConfigurationDao;
import com.zenvilix.system.entity.TmCallerPrefixConfiguration;
import com.zenvilix.system.service.ICommonDictService;
import com.zenvilix.system.service.ISmDeviceMngCustomRightService;
import com.zenvilix.system.service.ITmCallSourceService;
import com.zenvilix.system.service.ITmCallerPrefixConfigurationService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class TmCallerPrefixConfigurationServiceImpl extends ServiceImpl<TmCallerrPefixConfigurationDao, TmCallerPrefixConfiguration> implements ITmCallerPrefixConfigurationService {

    private final ICommonDictService commonDictService;
    private final ITmCallSourceService tmCallSourceService;
    private final ISmDeviceMngCustomRightService smDeviceMngCustomRightService;

    @Autowired
    public TmCallerPrefixConfigurationServiceImpl(ICommonDictService commonDictService, ITmCallSourceService tmCallSourceService, ISmDeviceMngCustomRightService smDeviceMngCustomRightService) {
        this.commonDictService = commonDictService;
        this.tmCallSourceService = tmCallSourceService;
        this.smDeviceMngCustomRightService = smDeviceMngCustomRightService;
    }

    @Override
    public Map<String, Object> init(){
        // The four lists are fetched independently, so their order does not matter; each is stored
        // under its own key.
        Map<String,Object> result = new HashMap<>(4);
        // 中继组分组字典
        List<Map<String, String>> trunkGroupNoDict = commonDictService.getGroupConfigDict();
        // 变号规则标识字典
        List<Map<String, Object>> numberChangeTypeDict = commonDictService.getNumChangeIndexCodeDict();
        // 获取客户权限字典
        List<Map<String, Object>> customRightsDict = smDeviceMngCustomRightService.getCustomRightDict();
        // 获取呼叫资源字典
        List<Map<String, String>> callResourceDict = tmCallSourceService.getCallSourceCodeDict();
        result.put("trunkGroupNoDict",trunkGroupNoDict);
        result.put("numberChangeTypeDict",numberChangeTypeDict);
        result.put("customRightsDict",customRightsDict);
        result.put("callResourceDict",callResourceDict);
        return result;
    }

    @Override
    public List<TmCallerPrefixConfiguration> getTmCallerPrefixConfigurationByNumberChangeIndex(List<String> index) {
        // Returns null, not an empty list, for a null or empty index list, so callers must check
        // for null; this also avoids building an IN clause with no values.
        if(CollectionUtils.isEmpty(index)){
            return null;
        }
        LambdaQueryWrapper<TmCallerPrefixConfiguration> wrapper = new LambdaQueryWrapper<>();
        // or() joins the two IN conditions, so a row matches when either field is in the list. For
        // example, index [3] returns rows whose calling or called number change is 3.
        wrapper.in(TmCallerPrefixConfiguration::getCallingNumberChange, index);
        wrapper.or().in(TmCallerPrefixConfiguration::getCalledNumberChange, index);
        return list(wrapper);
    }
}
