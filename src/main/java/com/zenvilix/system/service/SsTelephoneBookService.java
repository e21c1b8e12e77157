package com.zenvilix.system.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.system.entity.SsTelephoneBook;
import com.zenvilix.system.vo.SsTelephoneBookVo;

import java.util.List;

/**
 * Serves the number-lookup list and the number-management list; the management list adds a group
 * filter.
 */
public interface SsTelephoneBookService extends IService<SsTelephoneBook> {
    /**
     * 查号分析列表
     *
     * @param page   page
     * @param number 号码
     * @param name   名称
     */
    Page<SsTelephoneBookVo> checkNumberPageList(Page<SsTelephoneBookVo> page, String number, String name);


    /**
     * 号码管理列表
     *
     * @param page   page
     * @param number 号码
     * @param name   名称
     * @param group  分组
     */
    Page<SsTelephoneBookVo> numberManagerPageList(Page<SsTelephoneBookVo> page, String number, String name, String group);


    /**
     * 新增电话簿记录
     *
     * @param ssTelephoneBook 电话簿信息
     */
    int insertSelective(SsTelephoneBook ssTelephoneBook);


    /**
     * 增量修改
     *
     * @param ssTelephoneBook 电话簿信息
     */
    boolean updateByPrimaryKeySelective(SsTelephoneBook ssTelephoneBook);

    /**
     * 删除电话簿记录
     *
     * @param ssBlackId 电话簿id
     */
    int deleteByPrimaryKey(Long ssBlackId);

    /**
     * 根据号码查询名称
     *
     * @param numbers 号码
     */
    List<SsTelephoneBook> queryNamesByNumbers(List<String> numbers);

     /**
      * Takes no arguments, so which entries are removed is decided entirely inside the
      * implementation.
      */
     boolean deletePhone() ;

     /**
      * Returns one entry for one number, unlike queryNamesByNumbers, which returns a list.
      */
     SsTelephoneBook getTelephoneBook(String number);

    /**
     * 批量保存电话簿
     *
     * @param ssTelephoneBooks 电话簿列表
     * @return boolean
     */
    boolean saveBatchTelephoneBook(List<SsTelephoneBook> ssTelephoneBooks);
}
