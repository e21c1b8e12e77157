package com.zenvilix.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.system.entity.TmConfigPraQsig;
import com.zenvilix.system.entity.TmPraQsigExpertConfig;
import com.zenvilix.system.vo.TmConfigPraQsigVo;

import java.util.List;
import java.util.Map;

/**
 * save(TmConfigPraQsigVo) overloads IService.save and does not override it, because the parameter
 * type differs.
 */
public interface TmConfigPraQsigService extends IService<TmConfigPraQsig> {


    /**
     * 列表
     *
     * @return 结果
     */
    Map<String, Object> praQsigList(String slot);

    /**
     * 保存Qsig
     */
    boolean save(TmConfigPraQsigVo tmConfigPraQsigVo);

    /**
     * 批量删除
     *
     * @param ids ids
     * @return boolean
     */
    boolean delete(List<Long> ids);

    /**
     * 根据Route删除PRQsig
     *
     * @param officeRouteId officeRouteId
     * @return boolean
     */
    boolean deleteByOfficeRouteId(String officeRouteId);

    /**
     * Expert settings are found by slot and port together.
     */
    TmPraQsigExpertConfig getExpert(String slot, String port);

    List<String> getUsedOfficeRouteId();

    String getE1Group(String id);

    String getMathedE1Group(String id);

    /**
     * 根据槽信息获取Pra Qsig id
     *
     * @param slot slot
     * @param port port
     * @return list
     */
    List<List<Long>> getPraQsigIdBySlot(String slot, String port);
}
