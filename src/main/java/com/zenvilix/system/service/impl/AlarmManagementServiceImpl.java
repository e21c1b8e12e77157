/*
 * Serves alarm records: a paged search whose conditions come from the model's own properties,
 * acknowledge and clear updates, remark edits, a list chosen by event type, deletion by alarm id,
 * and dropdown options read from AlarmEnum. listAlarmManagementPage turns the model into a
 * property map with beanToMap and turns each property name into a column with humpToUnderline. The
 * kind of condition for each property is then chosen by its name.
 */
package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenvilix.common.core.domain.AjaxResult;
import com.zenvilix.common.utils.SecurityUtils;
import com.zenvilix.system.dao.AlarmManagementDao;
import com.zenvilix.system.entity.AlarmManagement;
import com.zenvilix.system.enums.AlarmEnum;
import com.zenvilix.system.model.AlarmManagementModel;
import com.zenvilix.system.service.AlarmManagementService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.ObjectUtils;
import org.springframework.cglib.beans.BeanMap;
import org.springframework.stereotype.Service;

/**
 * 告警数据Service业务层处理
 *
 */
@Service
public class AlarmManagementServiceImpl extends ServiceImpl<AlarmManagementDao, AlarmManagement> implements AlarmManagementService {

    /**
     * These markers inside property names switch a condition from equality to a range bound.
     */
    private static final String TIME = "Time";
    private static final String START = "Start";


    /**
     * 查询所有-分页查询
     *
     * @param page                分页
     * @param alarmManagement     条件实体类
     * @return 所有数据
     */
    @Override
    public Page<AlarmManagement> listAlarmManagementPage(Page<AlarmManagement> page, AlarmManagementModel alarmManagement) {
        // Empty values are skipped. A name containing "Time" becomes a lower bound if it also
        // contains "Start" and an upper bound otherwise. The three listed names use LIKE and all
        // other names use equality. For example, alarmTimeStart maps to column alarm_time with ge,
        // and alarmTimeEnd maps to the same column with le.
        QueryWrapper<AlarmManagement> lambda = new QueryWrapper<>();
        Map<String, Object> map = beanToMap(alarmManagement);
        map.forEach((k,v) -> {
            String column = humpToUnderline(k);
            if (ObjectUtils.isNotEmpty(v)) {
                if (k.contains(TIME)) {
                    if (k.contains(START)) {
                        lambda.ge(column,v);
                    } else {
                        lambda.le(column,v);
                    }
                } else if(k.equals("deviceType") || k.equals("alarmName") || k.equals("alarmContent")){
                    lambda.like(column,v);
                } else {
                    lambda.eq(column,v);
                }
            }
        });
        // Results are ordered by descending id, and the sort is added after all filters.
        lambda.orderByDesc("id");
        return page(page, lambda);
    }


    @Override
    public AjaxResult<Object> listSelection() {
        // The frontend receives four option lists, under the keys alarmLevel, alarmStatus,
        // alarmEvent and alarmType.
        Map<String, Object> maps = new HashMap<>();
        List<HashMap<String, String>> alarmLevel = AlarmEnum.AlarmLevel.getAlarmLevel();
        List<HashMap<String, String>> alarmStatus = AlarmEnum.AlarmStatus.getAlarmStatus();
        List<HashMap<String, String>> alarmEvent = AlarmEnum.EventType.getEventType();
        List<HashMap<String, String>> alarmType = AlarmEnum.AlarmType.getAlarmType();
        maps.put("alarmLevel",alarmLevel);
        maps.put("alarmStatus",alarmStatus);
        maps.put("alarmEvent",alarmEvent);
        maps.put("alarmType",alarmType);
        return AjaxResult.success(maps);
    }

    /**
     * 状态告警 确认和清除
     *
     * @param id 告警id
     * @param type 1-确认 2-清除
     * @param time 操作时间
     * @return true成功 false失败
     */
    @Override
    public boolean saveConfirmAndClearAlarm(Long id, Integer type,String time) {
        AlarmManagement alarmManagement = new AlarmManagement();
        alarmManagement.setId(id);
        String name = SecurityUtils.getUsername();

        Date dateTime;

        try {
            // time must match yyyy-MM-dd HH:mm:ss; a ParseException is rethrown unchecked before
            // any update runs.
            dateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }

        // Any type other than 1 or 2 sets neither group of fields, so only the update time is
        // written.
        if (type == 1) {
            // 确认
            alarmManagement.setAcknowledgeFlag(1);
            alarmManagement.setAcknowledgeBy(name);
            alarmManagement.setAcknowledgeTime(dateTime);
        }else if (type == 2) {
            // 改成清除
            alarmManagement.setClearFlag(1);
            alarmManagement.setClearBy(name);
            alarmManagement.setClearTime(dateTime);
        }
        alarmManagement.setUpdateTime(new Date());
        // The entity is newly built and carries only the id and the fields set above, so the
        // update targets that row by primary key.
        return updateById(alarmManagement);
    }


    /**
     * 更改告警备注
     *
     * @param alarmManagement 告警实体
     * @return true成功，false失败
     */
    @Override
    public boolean saveAlarmRemark(AlarmManagementModel alarmManagement) {
        AlarmManagement management = new AlarmManagement();
        management.setId(alarmManagement.getId());
        management.setRemarks(alarmManagement.getRemarks());
        management.setUpdateTime(new Date());
        return updateById(management);
    }

    /**
     * 按事件类型查询告警列表
     *
     * @param alarmManagement 告警实体
     * @return 所有数据
     */
    @Override
    public List<AlarmManagement> selectAlarmManagementList(AlarmManagementModel alarmManagement) {
        // An eventType of "0" returns every alarm and "1" returns the alarm with the model's id;
        // any other value, including null, returns an empty list.
        if ("0".equals(alarmManagement.getEventType())) {
            return list();
        } else if ("1".equals(alarmManagement.getEventType())) {
            return list(new LambdaQueryWrapper<AlarmManagement>().eq(AlarmManagement::getId, alarmManagement.getId()));
        }
        return Collections.emptyList();
    }

    /**
     * 删除告警数据
     *
     * @param alarmId 告警id
     * @return true成功，false失败
     */
    @Override
    public boolean deleteAlarmManagementByAlamId(Long alarmId) {
        LambdaUpdateWrapper<AlarmManagement> updateWrapper = new LambdaUpdateWrapper<>();
        // The match is on the alarmId column, not the primary key; the update wrapper only
        // supplies the WHERE condition for the delete.
        updateWrapper.eq(AlarmManagement::getAlarmId, alarmId);
        return this.remove(updateWrapper);
    }

    /**
     * 驼峰格式转下划线格式（除了Start和End）
     * @param str 驼峰格式字符串
     * @return 下划线格式字符串
     */
    public static String humpToUnderline(String str) {
        // 除去Start和End
        str = str.replace(START, "").replace("End","");
        // Each uppercase letter found is replaced everywhere with an underscore and its lowercase
        // form. For example, "alarmTimeStart" is stripped to "alarmTime" and becomes "alarm_time".
        // Because "Start" and "End" are removed anywhere in the name, both range bounds map to one
        // column.
        String regex = "([A-Z])";
        Matcher matcher = Pattern.compile(regex).matcher(str);
        while (matcher.find()) {
            String target = matcher.group();
            str = str.replaceAll(target, "_" + target.toLowerCase());
        }
        return str;
    }

    /**
     * bean 转化map
     * @param bean 实体对象
     * @return 属性名到属性值的map
     * @param <T> 实体类型
     */
    public static <T> Map<String, Object> beanToMap(T bean) {
        // A null bean yields an empty map. Paging properties are dropped so they never become
        // filter conditions.
        Map<String, Object> map = new HashMap<>();
        if (bean != null) {
            BeanMap beanMap = BeanMap.create(bean);
            for (Object key : beanMap.keySet()) {
                // 移除pageNum和pageSize
                if (key.equals("pageSize") || key.equals("pageNum")) {
                    continue;
                }
                map.put(String.valueOf(key), beanMap.get(key));
            }
        }
        return map;
    }

}
