package com.zenvilix.system.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.common.core.domain.AjaxResult;
import com.zenvilix.system.entity.AlarmManagement;
import com.zenvilix.system.model.AlarmManagementModel;

import java.util.List;

/**
 * <p>
 * 服务类
 * </p>
 *
 */
public interface AlarmManagementService extends IService<AlarmManagement> {

    /**
     * 分页查询告警管理列表数据
     *
     * @param page  page
     * @param alarmManagementModel  alarmManagementModel
     * @return Page<AlarmManagement>
     */
    Page<AlarmManagement> listAlarmManagementPage(Page<AlarmManagement> page, AlarmManagementModel alarmManagementModel);

    /**
     * 查询下拉选项
     *
     * @return AjaxResult<Object>
     */
    AjaxResult<Object> listSelection();

    /**
     * 确定，清除告警
     *
     * @param alarmId AlarmId
     * @param type    type
     * @param remark  remark
     * @return boolean
     */
    boolean saveConfirmAndClearAlarm(Long alarmId, Integer type, String remark);

    /**
     * 保存备注
     *
     * @param alarmManagementModel alarmManagementModel
     * @return boolean
     */
    boolean saveAlarmRemark(AlarmManagementModel alarmManagementModel);

    /**
     * 历史告警查询
     * @param alarmManagementModel alarmManagementModel
     * @return List<AlarmManagement>
     */
    List<AlarmManagement> selectAlarmManagementList(AlarmManagementModel alarmManagementModel);

    /**
     * 根据告警ID删除告警
     * @param alarmId alarmId
     * @return boolean
     */
    boolean deleteAlarmManagementByAlamId(Long alarmId);
}
