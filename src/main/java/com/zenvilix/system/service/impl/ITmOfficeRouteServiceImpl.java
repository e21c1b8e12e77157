/*
 * Serves office route configuration. It pages routes filtered by a selection-code range and by
 * media stream encryption, converting each row to OfficeRouteModel. setDictValue, shared by paging
 * and the single-route fetch, copies the stored policyValue into whichever model field matches the
 * route's selection policy. Lookups by selection codes and by time-segment index return null for
 * empty input.
 */
package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenvilix.common.utils.MessageUtils;
import com.zenvilix.common.utils.StringUtils;
import com.zenvilix.system.dao.TmOfficeRouteDao;
import com.zenvilix.system.entity.TmOfficeRoute;
import com.zenvilix.system.enums.TmOfficeRouteSelectionCodePolicyEnum;
import com.zenvilix.system.model.OfficeRouteModel;
import com.zenvilix.system.service.ICommonDictService;
import com.zenvilix.system.service.ITmOfficeRouteService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * 局向路由配置表(TmOfficeRoute)表服务实现类
 *
 */
@Service
public class ITmOfficeRouteServiceImpl extends ServiceImpl<TmOfficeRouteDao, TmOfficeRoute>implements ITmOfficeRouteService{

    private final TmOfficeRouteDao officeRouteDao;

    private final ICommonDictService commonDictService;

    /**
     * Constructor injection of the route mapper and the dictionary service.
     */
    @Autowired
    public ITmOfficeRouteServiceImpl(TmOfficeRouteDao officeRouteDao, ICommonDictService commonDictService) {
        this.officeRouteDao = officeRouteDao;
        this.commonDictService = commonDictService;
    }

    /**
     * Builds conditions from the model, lets the mapper fill the entity page, then copies the page
     * into a model page with converted records.
     */
    @Override
    public Page<OfficeRouteModel> queryByPage(Page<TmOfficeRoute> page, OfficeRouteModel officeRouteModel) {
        QueryWrapper<TmOfficeRoute> queryWrapper = new QueryWrapper<>();
        //局向路由选择号段
        if (StringUtils.isNotEmpty(officeRouteModel.getStartOfficeRouteSelectionCode())) {
            // Codes are parsed as integers, so a non-numeric value throws NumberFormatException.
            // For example, start "100" and end "200" give 100 <= office_route_id <= 200.
            queryWrapper.ge("office_route_id", Integer.valueOf(officeRouteModel.getStartOfficeRouteSelectionCode()));
        }
        if (StringUtils.isNotEmpty(officeRouteModel.getEndOfficeRouteSelectionCode())) {
            queryWrapper.le("office_route_id", Integer.valueOf(officeRouteModel.getEndOfficeRouteSelectionCode()));
        }
        //媒体流加密
        if (StringUtils.isNotEmpty(officeRouteModel.getMediaStreamEncrypt())) {
            // Exact match on the encryption flag, applied only when one is supplied.
            queryWrapper.eq("media_stream_encryption", officeRouteModel.getMediaStreamEncrypt());
        }
        // selectPage fills the passed page in place with records and total, so the page's own
        // records are read below.
        officeRouteDao.selectPage(page, queryWrapper);
        Page<OfficeRouteModel> modelPage = new Page<>();
        // Copies paging properties such as current, size and total onto the model page. Records
        // are replaced below whenever the query returned any.
        BeanUtils.copyProperties(page, modelPage);
        List<TmOfficeRoute> records = page.getRecords();
        if (!CollectionUtils.isEmpty(records)) {
            List<OfficeRouteModel> list = new ArrayList<>();
            for (TmOfficeRoute officeRoute : records) {
                OfficeRouteModel model = new OfficeRouteModel();
                BeanUtils.copyProperties(officeRoute, model);
                // Each converted row gets its policy value spread into the matching display field.
                setDictValue(model);
                list.add(model);
            }
            modelPage.setRecords(list);
        }
        return modelPage;
    }

    /**
     * 设置表中保存的策略值与页面策略值对应关系
     * @param model 局向路由配置
     */
    private void setDictValue(OfficeRouteModel model) {
        // Policy value lands in the field matching the policy. Any other policy, for example
        // loadSharing, leaves all four fields unset.
        if (TmOfficeRouteSelectionCodePolicyEnum.POLICY_BY_TIME == model.getOfficeRouteSelectionPolicy()) {//0 - 时间范围策略->号段索引
            model.setTimeSegmentIdx(model.getPolicyValue());
        } else if (TmOfficeRouteSelectionCodePolicyEnum.POLICY_BY_CHARGING_RATE == model.getOfficeRouteSelectionPolicy()) {//1 - 费率组索引策略->费率组索引
            model.setCharingRate(model.getPolicyValue());
        } else if (TmOfficeRouteSelectionCodePolicyEnum.POLICY_BY_LOAD_SHARING_PERCENTAGE == model.getOfficeRouteSelectionPolicy()) {//3 - 规则百分比策略-> 规则百分比(%)
            model.setPercentage(model.getPolicyValue());
        } else if (TmOfficeRouteSelectionCodePolicyEnum.POLICY_USER_LEVEL == model.getOfficeRouteSelectionPolicy()) {//4 - 用户权限级别策略->用户权限级别
            model.setUserRightLevels(model.getPolicyValue());
        }
    }

    @Override
    public OfficeRouteModel getOfficeRouteById(Integer id) {
        // A missing id fails the Assert with IllegalArgumentException, carrying the localized
        // office.route.error message.
        TmOfficeRoute officeRoute = officeRouteDao.selectById(id);
        Assert.notNull(officeRoute, MessageUtils.message("office.route.error"));
        OfficeRouteModel officeRouteModel = new OfficeRouteModel();
        BeanUtils.copyProperties(officeRoute, officeRouteModel);
        // Both dictionaries are attached so the edit page can render its selection lists.
        officeRouteModel.setOfficeRouteSelectionCodeDict(commonDictService.getOfficeRouteSelectionCodeDict());
        officeRouteModel.setTimeSegmentDict(commonDictService.getTimeSegmentDict());
        setDictValue(officeRouteModel);
        return officeRouteModel;
    }

    @Override
    public List<Map<String, Object>> getOfficeRouteAndCalleePrefix() {
        // Raw map rows straight from the mapper's custom query.
        return officeRouteDao.getOfficeRouteAndCalleePrefix();
    }

    @Override
    public List<TmOfficeRoute> getTmOfficeRouteByCode(List<String> codes) {
        // Null or empty codes return null instead of querying.
        if (CollectionUtils.isEmpty(codes)) {
            return null;
        }
        LambdaQueryWrapper<TmOfficeRoute> wrapper = new LambdaQueryWrapper<>();
        wrapper.in(TmOfficeRoute::getOfficeRouteSelectionCode, codes);
        return list(wrapper);
    }

    @Override
    public List<TmOfficeRoute> getTmOfficeRouteByTimeIndex(List<String> index) {
        if (CollectionUtils.isEmpty(index)) {
            return null;
        }
        // Matches routes whose policyValue is one of the given indexes and whose policy column
        // equals "time".
        LambdaQueryWrapper<TmOfficeRoute> wrapper = new LambdaQueryWrapper<>();
        wrapper.in(TmOfficeRoute::getPolicyValue, index);
        wrapper.eq(TmOfficeRoute::getOfficeRouteSelectionPolicy, "time");
        return list(wrapper);
    }
}
