package com.zenvilix.system.service;

import com.zenvilix.system.entity.ss7.TmConfigSS7;
import com.zenvilix.system.entity.ss7.TmConfigSS7Local;
import com.zenvilix.system.entity.ss7.TmConfigSS7Mtp;
import com.zenvilix.system.entity.ss7.TmConfigSS7Point;
import com.zenvilix.system.vo.TmConfigSS7ExpertVO;
import com.zenvilix.system.vo.TmConfigSS7VO;

import java.util.List;
import java.util.Map;

/**
 * Not an IService. Locals and points use String ids, while trunks and MTP entries use Integer ids.
 */
public interface TmConfigSS7Service {

    /**
     * 列表
     */
    Map<String, Object> all();

    /**
     * 删除全部
     */
    void deleteAll();

    /**
     * 列表本局名称
     */
    List<Map<String, String>> allLocalName();

    /**
     * 列表局向名称
     */
    List<Map<String, String>> allPointName();

    /**
     * 获取本局
     *
     * @param id 本局id
     */
    TmConfigSS7Local getLocal(String id);

    /**
     * Like getLocal, but looks the local up by name instead of id.
     */
    TmConfigSS7Local getLocalByName(String name);

    /**
     * 保存本局
     *
     * @param tmConfigSS7Local 本局信息
     */
    void saveLocal(TmConfigSS7Local tmConfigSS7Local);

    /**
     * 删除本局
     *
     * @param id      本局id
     * @param isBatch 是否批量删除
     */
    void deleteLocal(String id, boolean isBatch);

    /**
     * 获取局向
     *
     * @param id 局向id
     */
    TmConfigSS7Point getPoint(String id);

    /**
     * 保存局向
     *
     * @param tmConfigSS7Point 局向信息
     */
    void savePoint(TmConfigSS7Point tmConfigSS7Point);

    /**
     * 删除局向
     *
     * @param id 局向id
     */
    void deletePoint(String id);

    /**
     * 列表局向
     *
     * @param localName 本局名称
     */
    TmConfigSS7VO list(String localName);

    /**
     * 保存中继
     *
     * @param tmConfigSS7VO 中继信息
     */
    void saveTrunk(TmConfigSS7VO tmConfigSS7VO);

    /**
     * 删除中继
     *
     * @param ids 中继id
     */
    void deleteTrunk(List<Integer> ids);

    /**
     * 删除MTP
     *
     * @param ids MTP id
     */
    void deleteMtp(List<Integer> ids);

    /**
     * 获取branch、port
     */
    TmConfigSS7ExpertVO expert(String localName, String pointName);

    /**
     * 保存branch、port
     *
     * @param tmConfigSS7Expert branch、port信息
     */
    void saveExpert(TmConfigSS7ExpertVO tmConfigSS7Expert);

    /**
     * Office route ids come back as Strings, as in the R2 and PraQsig services.
     */
    List<String> getUsedOfficeRouteId();

    /**
     * Same nested Integer-list shape as TmConfigR2Service.getPointIdBySlot.
     */
    List<List<Integer>> getIdBySlot(String slot);

    /**
     * Trunk and MTP records can both be found by the same slot and port pair.
     */
    TmConfigSS7 selectBySlotPort(String slot, String port);

    TmConfigSS7Mtp getMtpBySlotPort(String slot, String port);

}
