/*
 * Adds to MyBatis-Plus CRUD on SsTelephoneBook two paged searches that return SsTelephoneBookVo
 * rows.
 */
package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.zenvilix.system.entity.SsTelephoneBook;
import com.zenvilix.system.vo.SsTelephoneBookVo;

import org.apache.ibatis.annotations.Param;

public interface SsTelephoneBookDao extends BaseMapper<SsTelephoneBook> {
    Page<SsTelephoneBookVo> checkNumberPageList(Page<SsTelephoneBookVo> page, @Param("phone") String phone, @Param("address") String address);

    Page<SsTelephoneBookVo> numberManagerPageList(Page<SsTelephoneBookVo> page, @Param("nameIndex") String nameIndex,
                                                  @Param("addressIndex") String addressIndex, @Param("phone") String phone);
}
