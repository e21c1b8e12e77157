/*
 * Reads and deletes API operation log records through the mapper. Lists are filtered by the
 * current locale's language, which is written into the query object before the mapper call.
 * getTitles builds its options from that unfiltered, language-scoped list. It keeps one value per
 * distinct title and returns them as label/value maps, or null when there are none.
 */
package com.zenvilix.system.service.impl;

import com.zenvilix.common.utils.MessageUtils;
import com.zenvilix.system.entity.api.SysApiOperLog;
import com.zenvilix.system.mapper.SysApiOperLogMapper;
import com.zenvilix.system.service.ISysApiOperLogService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 操作日志 服务层处理
 *
 */
@Service
public class SysApiOperLogServiceImpl implements ISysApiOperLogService {
    @Autowired
    private SysApiOperLogMapper operLogMapper;

    /**
     * 查询系统操作日志集合
     *
     * @param operLog 操作日志对象
     * @return 操作日志集合
     */
    @Override
    public List<SysApiOperLog> selectOperLogList(SysApiOperLog operLog) {
        // Mutates the caller's object: any language it already carried is replaced by the current
        // locale's.
        operLog.setLang(MessageUtils.getLocal().getLanguage());
        return operLogMapper.getOperLogList(operLog);
    }

    @Override
    public List<HashMap<String, String>> getTitles() {
        //先将全部的集合都拿到
        List<SysApiOperLog> sysApiOperLogs = this.selectOperLogList(new SysApiOperLog());
        if(CollectionUtils.isNotEmpty(sysApiOperLogs)){
            Map<String,String> titles = new HashMap<>();
            sysApiOperLogs.forEach((item) -> {
                // Entries with a blank title or value are skipped. For a repeated title, the first
                // value seen is kept.
                if(!StringUtils.isAnyBlank(item.getTitle(),item.getVal()))
                   if(!titles.containsKey(item.getTitle())){
                     titles.put(item.getTitle(),item.getVal());
                  }
            });
            if(ObjectUtils.isNotEmpty(titles)){
                List<HashMap<String, String>> result = new ArrayList<>();
                // The label holds the stored value and the value holds the title. Output order
                // follows HashMap iteration, not log order.
                titles.forEach((k,v) -> {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("label",v );
                    map.put("value",k);
                    result.add(map);
                });
                return result;
            }
        }
        // Null, not an empty list, when no logs exist or none have both title and value.
        return null;
    }

    /**
     * 批量删除系统操作日志
     *
     * @param operIds 需要删除的操作日志ID
     * @return 结果
     */
    @Override
    public int deleteOperLogByIds(Long[] operIds) {
        // Returns the mapper's count of deleted rows. Ids that do not exist are simply not
        // counted.
        return operLogMapper.deleteBatchIds(Arrays.asList(operIds));
    }

    /**
     * 查询操作日志详细
     *
     * @param operId 操作ID
     * @return 操作日志对象
     */
    @Override
    public SysApiOperLog selectOperLogById(Long operId) {
        return operLogMapper.selectById(operId);
    }

    /**
     * 清空操作日志
     */
    @Override
    public void cleanOperLog() {
        operLogMapper.cleanOperLog();
    }
}
