package com.zenvilix.system.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.Hotline;

import java.util.List;

/**
 * Hotlines (um_hotline), one per extension number. The custom statements are in
 * mapper/HotlineMapper.xml.
 */
public interface HotlineMapper extends BaseMapper<Hotline> {

    Hotline getHotlineByNumber(String number);

    int deleteHotlineByNumber(String number);

    /**
     * Saves hotline, keyed by its number.
     */
    int saveHotlineByNumber(Hotline hotline);

    /**
     * The list is bound as "list".
     */
    void deleteHotlineByNumbers(List<String> numbers);
}
