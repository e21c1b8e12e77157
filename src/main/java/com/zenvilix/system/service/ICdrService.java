package com.zenvilix.system.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.common.core.domain.AjaxResult;
import com.zenvilix.system.entity.Cdr;
import com.zenvilix.system.model.cdr.CdrQueryRequest;
import com.zenvilix.system.model.softConsole.CdrRecordQuery;
import com.zenvilix.system.vo.CdrRecord;
import com.zenvilix.system.vo.CdrResponseVO;

import java.util.List;

/**
 * <p>
 * cdr Service接口
 * </p>
 *
 */
public interface ICdrService extends IService<Cdr> {

    /**
    * 分页查询条件
    *
    * @param page page
    * @param cdrRecordQuery cdrRecordQuery
    * @return Page<CdrRecord>
    */
    Page<CdrRecord> cdrPageList(Page<Cdr> page, CdrRecordQuery cdrRecordQuery);

    /**
     * 话单删除
     *
     * @param idList idList
     * @return AjaxResult
     */
    AjaxResult<?> delete(List<Integer> idList);
    /**
     * 定时任务获取话单分页列表
     *
     * @param cdrQueryRequest cdrQueryRequest
     * @return List<Cdr>
     */
    List<Cdr> getCdrPageList(CdrQueryRequest cdrQueryRequest);

    /**
     * 获取话单
     *
     * @param recordIds recordIds
     * @return List<CdrResponseVO>
     */
    List<CdrResponseVO> getCdrData(List<Integer> recordIds);


    /**
     * 清空话单表
     * @return AjaxResult
     */
    AjaxResult<?> clearCdr();

}
