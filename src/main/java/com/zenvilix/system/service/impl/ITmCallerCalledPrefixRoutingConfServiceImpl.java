/*
 * Backs the caller/called number prefix routing table. init bundles the dictionaries a
 * configuration screen needs, and two finders load routing rows by office route selection code or
 * by number-change index. The dictionaries come from the common dictionary and custom-right
 * services. The caller/callee route options are built from configured property codes, translated
 * into the current request language through the i18n label table. The finders query this service's
 * own table through the inherited MyBatis-Plus list method.
 */
package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenvilix.common.core.domain.AjaxResult;
import com.zenvilix.common.utils.MessageUtils;
import com.zenvilix.system.dao.TmCallerCalledPrefixRoutingConfDao;
import com.zenvilix.system.entity.TmCallerCalledPrefixRoutingConf;
import com.zenvilix.system.dao.I18nLangDao;
import com.zenvilix.system.model.CallerAndCalleeRouteConfig;
import com.zenvilix.system.service.ICommonDictService;
import com.zenvilix.system.service.ISmDeviceMngCustomRightService;
import com.zenvilix.system.service.ITmCallerCalledPrefixRoutingConfService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 主叫号码/被叫号码前缀路由表 服务实现类
 * </p>
 *
 */
@Service
public class ITmCallerCalledPrefixRoutingConfServiceImpl extends ServiceImpl<TmCallerCalledPrefixRoutingConfDao, TmCallerCalledPrefixRoutingConf> implements ITmCallerCalledPrefixRoutingConfService {


    private final ICommonDictService commonDictService;
    private final ISmDeviceMngCustomRightService smDeviceMngCustomRightService;
    /**
     * Supplies the list of property codes that getCallerAndCalleeRouteProperties turns into
     * labelled options.
     */
    @Resource
    private CallerAndCalleeRouteConfig callerAndCalleeRouteConfig;
    @Resource
    private I18nLangDao i18nLangDao;

    @Autowired
    public ITmCallerCalledPrefixRoutingConfServiceImpl(ICommonDictService commonDictService, ISmDeviceMngCustomRightService smDeviceMngCustomRightService) {
        this.commonDictService = commonDictService;
        this.smDeviceMngCustomRightService = smDeviceMngCustomRightService;
    }


    @Override
    public AjaxResult<Map<String, Object>> init() {

        List<Map<String, Object>> numberChangeDict  = this.commonDictService.getNumChangeIndexCodeDict();
        List<Map<String, String>> officeRouteSelectionCodeDict  = this.commonDictService.getOfficeRouteSelectionCodeDict();
        List<Map<String, Object>> customizedRightsDict = this.smDeviceMngCustomRightService.getCustomRightDict();
        // The map keys are the names the response exposes, so renaming one changes what clients
        // receive.
        Map<String, Object> data = new HashMap<>();
        data.put("numberChangeDict", numberChangeDict);
        data.put("officeRouteSelectionCodeDict", officeRouteSelectionCodeDict);
        data.put("customizedRightsDict", customizedRightsDict);
       data.put("callerAndCalleeRoute", this.getCallerAndCalleeRouteProperties());
        return  AjaxResult.success(data);

    }

    private List<CallerAndCalleeRouteConfig.CallerAndCalleeRoutePropertiesVo> getCallerAndCalleeRouteProperties(){
        // The language code of the current locale, for example "en", selects which translation
        // getLabelByCode returns for each property code.
        String language = MessageUtils.getLocal().getLanguage();
        return this.callerAndCalleeRouteConfig.getCallPropertiesList().stream()
                .map(properties -> {
                    String labelByCode = this.i18nLangDao.getLabelByCode(properties,language);
                    // A code with no label in this language is mapped to null and removed by the
                    // filter below, so untranslated properties are left out of the options rather
                    // than shown with an empty label.
                    if (StringUtils.isBlank(labelByCode)) {
                        return null;
                    }
                    CallerAndCalleeRouteConfig.CallerAndCalleeRoutePropertiesVo vo = new CallerAndCalleeRouteConfig.CallerAndCalleeRoutePropertiesVo();
                    vo.setDictValue(properties);
                    vo.setDictLabel(labelByCode);
                    return vo;
                })
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
    }

    @Override
    public List<TmCallerCalledPrefixRoutingConf> getTmCallerCalledPrefixRoutingConfByCode(List<String> codes) {
        // Null or empty input returns null rather than an empty list and runs no query, so callers
        // must check for null.
        if (CollectionUtils.isEmpty(codes)) {
            return null;
        }
        LambdaQueryWrapper<TmCallerCalledPrefixRoutingConf> wrapper = new LambdaQueryWrapper<>();
        // Matches rows whose office route selection code equals any of the given codes.
        wrapper.in(TmCallerCalledPrefixRoutingConf::getOfficeRouteSelectionCode,codes);
        return this.list(wrapper);
    }

    @Override
    public List<TmCallerCalledPrefixRoutingConf> getTmCallerCalledPrefixRoutingConfByNumberChangeIndex(List<String> index) {
        if (CollectionUtils.isEmpty(index)) {
            return null;
        }
        LambdaQueryWrapper<TmCallerCalledPrefixRoutingConf> wrapper = new LambdaQueryWrapper<>();
        // A row matches when either its called or its calling number change is in the list; or()
        // joins the two IN conditions, so a row with only one matching side is still returned.
        wrapper.in(TmCallerCalledPrefixRoutingConf::getCalledNumberChange,index)
               .or()
               .in(TmCallerCalledPrefixRoutingConf::getCallingNumberChange,index);
        return this.list(wrapper);
    }
}
