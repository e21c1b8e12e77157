/*
 * Builds a dictionary of custom rights in the current request language, fetching rows from the DAO
 * and reshaping each into a value/label map for selection lists. Apart from this it relies on the
 * generic MyBatis-Plus CRUD methods.
 */
package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenvilix.common.utils.MessageUtils;
import com.zenvilix.system.dao.SmDeviceMngCustomRightDao;
import com.zenvilix.system.entity.SmDeviceMngCustomRight;
import com.zenvilix.system.service.ISmDeviceMngCustomRightService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ISmDeviceMngCustomRightServiceImpl extends ServiceImpl<SmDeviceMngCustomRightDao, SmDeviceMngCustomRight> implements ISmDeviceMngCustomRightService {


    private final SmDeviceMngCustomRightDao smDeviceMngCustomRightDao;

    @Autowired
    public ISmDeviceMngCustomRightServiceImpl(SmDeviceMngCustomRightDao smDeviceMngCustomRightDao){
        this.smDeviceMngCustomRightDao = smDeviceMngCustomRightDao;
    }

    /**
     * 获取定制权限字典
     *
     * @return 字典信息
     */
    @Override
    public List<Map<String, Object>> getCustomRightDict() {
        //获取语言
        String lang = MessageUtils.getLocal().getLanguage();
        // The language code of the MessageUtils locale, such as "en" or "zh", is passed to the DAO
        // to choose which names it returns.
        List<SmDeviceMngCustomRight> list = smDeviceMngCustomRightDao.getCustomRightDict(lang);
        List<Map<String, Object>> res = new ArrayList<Map<String, Object>>();
        list.forEach(item->{
            // Each row becomes a two-entry map in list order, e.g. id 3 with name N gives
            // dictValue "3" and dictLabel N; the id is made a string by concatenation, so a null
            // id becomes "null".
            Map<String, Object> tmp = new HashMap<>(2);
            tmp.put("dictValue",item.getId()+"");
            tmp.put("dictLabel",item.getName());
            res.add(tmp);
        });
        return res;
    }
}
