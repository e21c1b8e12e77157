/*
 * Adds to MyBatis-Plus CRUD on SIP trunk configuration one paged list read.
 */
package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.zenvilix.system.entity.TmConfigSip;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * <p>
 * SipTrunkConfiguration SIP中继表 接口
 * </p>
 *
 */
@Repository
public interface TmConfigSipDao extends BaseMapper<TmConfigSip> {
    /**
     * Returns a List rather than a Page; the paging settings travel in the Page argument.
     */
    List<TmConfigSip> pageList(Page<TmConfigSip> page);
}
