/*
 * Passes hotline reads, saves and deletions keyed by number straight to HotlineMapper. It adds no
 * checks or transformations of its own.
 */
package com.zenvilix.system.service.impl;

import com.zenvilix.system.entity.Hotline;
import com.zenvilix.system.mapper.HotlineMapper;
import com.zenvilix.system.service.HotlineService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class HotlineServiceImpl implements HotlineService {

    @Autowired
    HotlineMapper hotlineMapper;


    @Override
    public Hotline getHotlineByNumber(String number) {
        return  hotlineMapper.getHotlineByNumber(number);
    }

    @Override
    public int deleteHotlineByNumber(String number) {
        return hotlineMapper.deleteHotlineByNumber(number);
    }

    @Override
    public int saveHotlineByNumber(Hotline hotline) {
        return hotlineMapper.saveHotlineByNumber(hotline);
    }

    /**
     * This is the bulk form of the single delete. It discards the mapper's result, so callers get
     * no affected-row count.
     */
    @Override
    public void deleteHotlineByNumbers(List<String> numbers) {
        hotlineMapper.deleteHotlineByNumbers(numbers);
    }
}
