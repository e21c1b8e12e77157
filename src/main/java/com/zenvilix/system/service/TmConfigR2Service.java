/*
 * Declares R2 signalling configuration management without a base CRUD interface: whole-config
 * reads and deletion, per-slot point configuration, named local configurations, and four kinds of
 * custom register and line report or issue lists keyed by local name. Point records are read by
 * slot, saved as one TmConfigR2PointVO, and deleted either by integer ids or by office route id.
 * Each custom list has a get-by-name, a batch save and a delete-by-id-list method.
 */
package com.zenvilix.system.service;

import com.zenvilix.system.entity.r2.TmConfigR2Local;
import com.zenvilix.system.entity.r2.TmConfigR2LocalCustomLineIssue;
import com.zenvilix.system.entity.r2.TmConfigR2LocalCustomLineReport;
import com.zenvilix.system.entity.r2.TmConfigR2LocalCustomRegisterIssue;
import com.zenvilix.system.entity.r2.TmConfigR2LocalCustomRegisterReport;
import com.zenvilix.system.vo.TmConfigR2PointVO;

import java.util.List;
import java.util.Map;

public interface TmConfigR2Service {

    /**
     * Returns the whole configuration as a string-keyed map of objects rather than a typed result.
     */
    Map<String, Object> all();

    List<Map<String, String>> allLocalName();

    void deleteAll();

    TmConfigR2PointVO pointConfig(String slot);

    void saveTmConfigR2Point(TmConfigR2PointVO tmConfigR2PointVO);

    /**
     * Point deletion is overloaded: by a list of integer ids here, or by office route id in the
     * next method.
     */
    void deleteTmConfigR2Point(List<Integer> ids);

    void deleteTmConfigR2Point(String officeRouteId);

    void saveLocal(TmConfigR2Local tmConfigR2Local);

    /**
     * Looks up one local configuration by name, the same key the custom list getters take.
     */
    TmConfigR2Local getByName(String name);

    void deleteConfigR2LocalByName(String name);

    List<TmConfigR2LocalCustomRegisterReport> getCustomRegisterReportByName(String name);

    void saveCustomRegisterReport(List<TmConfigR2LocalCustomRegisterReport> customRegisterReports);

    void deleteCustomRegisterReport(List<Integer> customRegisterReportIds);

    List<TmConfigR2LocalCustomRegisterIssue> getCustomRegisterIssueByName(String name);

    void saveCustomRegisterIssue(List<TmConfigR2LocalCustomRegisterIssue> customRegisterIssues);

    void deleteCustomRegisterIssue(List<Integer> customRegisterIssueIds);

    List<TmConfigR2LocalCustomLineReport> getCustomLineReportByName(String name);

    void saveCustomLineReport(List<TmConfigR2LocalCustomLineReport> customLineReports);

    void deleteCustomLineReport(List<Integer> customLineReportIds);

    List<TmConfigR2LocalCustomLineIssue> getCustomLineIssueByName(String name);

    void saveCustomLineIssue(List<TmConfigR2LocalCustomLineIssue> customLineIssues);

    void deleteCustomLineIssue(List<Integer> customLineIssueIds);

    /**
     * Returns nothing, so a conflict between slot, port and office route id can only surface
     * through an exception or a side effect.
     */
    void portConflict(String slot, String port, String officeRouteId);

    /**
     * 根据槽信息获取R2 Id
     *
     * @param slot slot
     * @return list
     */
    List<List<Integer>> getPointIdBySlot(String slot);

    /**
     * 获取已经使用的Office id
     *
     * @return list
     */
    List<String> getUsedOfficeRouteId();
}
