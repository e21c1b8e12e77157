/*
 * Caches E1 port status that arrives as JSON in Redis and rebuilds it as a slot and port tree.
 * syncE1 keeps a payload only when its digital block reports code 200 with a non-empty data list.
 * It stamps each entry with the caller's slot and writes it under a key built by getKey. getE1Info
 * reads one such key back, and getE1Tree scans every key under the slot prefix. Entries live one
 * minute, so reads see only ports synced within that window.
 */
package com.zenvilix.system.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.zenvilix.common.enums.RedisKeyEnum;
import com.zenvilix.common.utils.StringUtils;
import com.zenvilix.system.entity.E1;
import com.zenvilix.system.entity.E1PayloadVO;
import com.zenvilix.system.entity.E1Tree;
import com.zenvilix.system.entity.E1VO;
import com.zenvilix.system.service.E1Service;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.ObjectUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Service;

/**
 * @ClassName E1ServiceImpl
 */
@Service
public class E1ServiceImpl implements E1Service {
    private final Logger LOGGER = LoggerFactory.getLogger(E1ServiceImpl.class);

    @Autowired
    private RedisTemplate<String, Object> redisTemplate;

    @Override
    public void syncE1(String slot, String data) {
        LOGGER.info("syncE1==>{}", data);
        if (StringUtils.isBlank(data)) {
            return;
        }
        E1PayloadVO e1PayloadVO = JSONObject.parseObject(data, E1PayloadVO.class);
        if (ObjectUtils.isEmpty(e1PayloadVO)) {
            return;
        }
        E1VO e1VO = e1PayloadVO.getDigital();
        if (ObjectUtils.isEmpty(e1VO)) {
            return;
        }
        // Any other status code drops the whole payload without touching Redis, so earlier entries
        // stay until they expire.
        if (e1VO.getCode() != 200) {
            return;
        }
        List<E1> voData = e1VO.getData();
        if (CollectionUtils.isEmpty(voData)) {
            return;
        }
        for (E1 item : voData) {
            // 拼接E1槽位
            item.setSlot(slot);
            // The key uses the slot just set from the caller, giving one key per port under that
            // slot; a repeated port overwrites the earlier value and restarts its one-minute
            // expiry.
            String key = getKey(item.getSlot(), item.getPort());
            // 默认1分钟过期
            redisTemplate.opsForValue().set(key, JSONObject.toJSONString(item), 1L, TimeUnit.MINUTES);
        }
    }

    @Override
    public E1 getE1Info(String slot, String prot) {
        String key = getKey(slot, prot);
        // A missing or expired key and a value that parses to an empty object both end in null.
        String data = (String) redisTemplate.opsForValue().get(key);
        if (StringUtils.isBlank(data)) {
            return null;
        }
        E1 e1 = JSONObject.parseObject(data, E1.class);
        if (ObjectUtils.isEmpty(e1)) {
            return null;
        }
        return e1;
    }

    @Override
    public List<E1Tree> getE1Tree() {
        // The pattern matches every key that starts with the slot prefix, which covers every slot
        // and port written by syncE1 that has not yet expired.
        String key = RedisKeyEnum.E1SLOT.getKey() + "*";
        Set<String> keys = redisTemplate.keys(key);
        if (CollectionUtils.isEmpty(keys)) {
            return null;
        }
        List<E1> datas = new ArrayList<>();
        for (String item : keys) {
            String data = (String) redisTemplate.opsForValue().get(item);
            // A key can expire between the KEYS scan and this read, so blank values are skipped
            // rather than parsed.
            if (StringUtils.isBlank(data)) {
                continue;
            }
            E1 e1 = JSONObject.parseObject(data, E1.class);
            datas.add(e1);
        }
        if (CollectionUtils.isEmpty(datas)) {
            return null;
        }

        List<E1Tree> result = new ArrayList<>();

        // Slot and port compare as strings, so ports "1", "10", "2" sort as 1, 10, 2, and children
        // are added below in that order.
        List<E1> e1s = datas.stream().sorted(Comparator.comparing(E1::getSlot).thenComparing(E1::getPort)).collect(Collectors.toList());

        // Slot nodes come from a set, so their order in the result follows the set's iteration
        // order, not the sort above.
        Set<String> slots = e1s.stream().map(E1::getSlot).collect(Collectors.toSet());
        for (String item : slots) {
            result.add(new E1Tree(item, "slot " + item, new ArrayList<>()));
        }

        // Each entry goes under the slot node whose id equals its slot; slot "2", port "5", type
        // "T" gives a child with "2:5", "T" and "port 5 - T".
        for (E1 item : e1s) {
            for (E1Tree tree : result) {
                if (StringUtils.equals(item.getSlot(), tree.getId())) {
                    tree.getChildren().add(new E1Tree().new ChildrenE1Tree(item.getSlot() + ":" + item.getPort(), item.getType(), "port " + item.getPort() + " - " + item.getType()));
                }
            }
        }
        return result;

    }

    /**
     * The slot prefix comes first, then the slot, the port marker and the port; getE1Tree's prefix
     * pattern depends on that order.
     */
    private String getKey(String slot, String port) {
        String key = RedisKeyEnum.E1SLOT.getKey() + slot + RedisKeyEnum.E1PORT.getKey() + port;
        return key;
    }
}
