/*
 * Lists, adds and deletes host-name mappings in /etc/hosts by running shell commands through
 * CmdTool. The parsed list is cached in Redis as JSON under 'domain_mapping'. getDomainMappingList
 * fills that cache when it is empty, while deleteDomainMapping and saveDomainMapping edit the file
 * and then delete the key, so the next listing re-reads the file. Duplicate detection in
 * saveDomainMapping reads only that cached list.
 */
package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenvilix.common.core.domain.AjaxResult;
import com.zenvilix.common.utils.MessageUtils;
import com.zenvilix.common.utils.ip.IpTool;
import com.zenvilix.system.model.DomainMapping;
import com.zenvilix.system.service.DomainMappingService;
import com.zenvilix.system.tool.CmdTool;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Service;

@Service
public class DomainMappingServiceImpl implements DomainMappingService {

    @Autowired
    private RedisTemplate redisTemplate;

    private static final String HOSTS_PATH = "/etc/hosts";

    private static final Gson GSON = new Gson();

    @Override
    public List<DomainMapping> getDomainMappingList() {
        List<DomainMapping> domainMappings = new ArrayList<>();
        String domainMappingKey = "domain_mapping";
        // The cached value is the JSON string written below, not a list object.
        Object domainMappingList = redisTemplate.opsForValue().get(domainMappingKey);
        // Only hosts lines containing a space, not containing "localhost" and not comments are
        // read. An empty result is not cached, so the file is read again on each call.
        if (ObjectUtils.isEmpty(domainMappingList)) {
            //读取hosts文件
            try {
                // grep keeps only lines that contain a space, so entries separated by tabs alone
                // are skipped. Any line naming localhost anywhere is dropped too.
                List<String> domainMappingStrs =
                        CmdTool.execReadToArrayShell("cat /etc/hosts | grep \" \" | grep -v \"localhost\"");
                if (CollectionUtils.isNotEmpty(domainMappingStrs)) {
                    domainMappings = domainMappingStrs.stream().filter(line -> !line.trim().startsWith("#")).map(line -> {
                        DomainMapping domainMapping = new DomainMapping();
                        domainMapping.setIp(line.substring(0, line.indexOf(" ")));
                        domainMapping.setDomainName(line.substring(line.indexOf(" ")).trim());
                        return domainMapping;
                    }).collect(Collectors.toList());
                    redisTemplate.opsForValue().set(domainMappingKey,GSON.toJson(domainMappings));
                }
            }catch (IOException e) {
                throw new RuntimeException(e);
            }
        }else {
            // The TypeToken carries the List<DomainMapping> element type, which Gson cannot
            // recover from a raw List.
            domainMappings = GSON.fromJson(domainMappingList.toString(), new TypeToken<List<DomainMapping>>() {
            }.getType());
        }
        return domainMappings;
    }

    @Override
    public AjaxResult deleteDomainMapping(String name) {
        // 只允许域名/IP字符，防止拼接到shell命令中被注入
        if (StringUtils.isEmpty(name) || !name.matches("[a-zA-Z0-9.\\-]+")){
            return AjaxResult.error(MessageUtils.message("param.error"));
        }
        String domainMappingKey = "domain_mapping";
        try {
            // Deletes every hosts line with a whitespace-separated field equal to name. Passing an
            // IP removes all lines for that address.
            String sedCmd = "sed -i -E '/(^|[[:space:]])" + name.replace(".", "\\.") + "([[:space:]]|$)/d' " + HOSTS_PATH;
            CmdTool.execShell(sedCmd);
        }catch (IOException e) {
            throw new RuntimeException(e);
        }
        // Dropping the cache makes the next getDomainMappingList read the edited file.
        redisTemplate.delete(domainMappingKey);
        return AjaxResult.success();
    }

    @Override
    public AjaxResult saveDomainMapping(DomainMapping domainMapping) {
        if (ObjectUtils.isEmpty(domainMapping) || StringUtils.isAnyBlank(domainMapping.getIp(),domainMapping.getDomainName())) {
            return AjaxResult.error(MessageUtils.message("param.error"));
        }else {
            if (!IpTool.ipCheck(domainMapping.getIp())) {
                return AjaxResult.error(MessageUtils.message("device.ip.update.address.error"));
            }
            if (!domainMapping.getDomainName().matches("^(?=.{1,255}$)([a-zA-Z0-9][-a-zA-Z0-9]{0,62}\\.)+[a-zA-Z]{2,63}$")) {
                return AjaxResult.error(MessageUtils.message("domain.name.format.error"));
            }
        }
        String domainMappingKey = "domain_mapping";
        Object domainMappingList = redisTemplate.opsForValue().get(domainMappingKey);
        // With no cached list, the duplicate check is skipped and the entry is appended directly.
        if (ObjectUtils.isNotEmpty(domainMappingList)) {
            List<DomainMapping> domainMappings = GSON.fromJson(domainMappingList.toString(), new TypeToken<List<DomainMapping>>() {
            }.getType());
            for (DomainMapping mapping : domainMappings) {
                if (isSameDomain(mapping.getDomainName(), domainMapping.getDomainName())) {
                    return AjaxResult.error(MessageUtils.message("mapping.already.exists"));
                }
            }
        }
        try {
            // The appended line is whatever DomainMapping.toString() returns, written with echo on
            // one shell command line.
            CmdTool.execShell("echo " + domainMapping.toString() + " >> " + HOSTS_PATH);
        }catch (IOException e) {
            throw new RuntimeException(e);
        }
        redisTemplate.delete(domainMappingKey);
        return AjaxResult.success();
    }


    /**
     * 是否相同域名
     * @param domain1
     * @param domain2
     * @return
     */
    private boolean isSameDomain(String domain1, String domain2) {
        //去除www.
        domain1 = domain1.toLowerCase().replaceAll("^www\\.", "");
        domain2 = domain2.toLowerCase().replaceAll("^www\\.", "");
        // 分割域名
        String[] parts1 = domain1.split("\\.");
        // split drops trailing empty strings, so 'example.com.' has the same two labels as
        // 'example.com' and counts as the same domain.
        String[] parts2 = domain2.split("\\.");

        // 段数不同则不是同一域名
        if (parts1.length != parts2.length) {
            return false;
        }
        // 检查每一部分是否相同
        for (int i = 0; i < parts1.length; i++) {
            if (!parts1[i].equals(parts2[i])) {
                return false;
            }
        }
        return true;
    }
}
