package com.zenvilix.system.service;

import com.zenvilix.system.entity.Hotline;

import java.util.List;

/**
 * Hotline entries are addressed by number: get, delete, save and batch delete all go through the
 * number, never an id.
 */
public interface HotlineService {

    /**
     * 获取号码到热线码列表
     * @param number number
     * @return Hotline
     */
    Hotline getHotlineByNumber(String number);

    /**
     * 根据号码删除到热线码列表
     * @param number number
     * @return int
     */
    int deleteHotlineByNumber(String number);

    /**
     * 保存到热线码列表
     * @param hotline hotline
     * @return int
     */
    int saveHotlineByNumber(Hotline hotline);


    /**
     * 批量删除号码到热线码列表
     * @param numberList numberList
     */
    void deleteHotlineByNumbers(List<String> numberList);

    }
