/*
 * Mapper for Cdr records with two statements not declared here: a paged search returning CdrRecord
 * views and an unpaged list.
 */
package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.zenvilix.system.entity.Cdr;
import com.zenvilix.system.model.cdr.CdrQueryRequest;
import com.zenvilix.system.model.softConsole.CdrRecordQuery;
import com.zenvilix.system.vo.CdrRecord;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @description: cdr
 **/
public interface CdrDao extends BaseMapper<Cdr> {

    /**
     * The Page argument drives MyBatis-Plus paging; filters are addressed through the "query"
     * parameter name.
     */
    Page<CdrRecord> cdrPageList(Page<Cdr> objectPage, @Param("query") CdrRecordQuery cdrRecordQuery);

    /**
     * Returns every matching row at once, without paging.
     */
    List<Cdr> cdrList(CdrQueryRequest request);
}
