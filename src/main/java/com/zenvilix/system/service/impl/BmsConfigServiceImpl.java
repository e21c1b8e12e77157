/*
 * Sends a signed ping to a configured BMS endpoint and turns any failure into a RuntimeException.
 * The request body carries the pbx value, the current local time as text, and a token made from
 * the stored token plus that time text. The reply is JSON, and its code field must be zero.
 */
package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.google.gson.Gson;
import com.zenvilix.system.mapper.BmsConfigMapper;
import com.zenvilix.system.model.BmsConfig;
import com.zenvilix.system.service.BmsConfigService;
import com.zenvilix.system.tool.MD5Util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestTemplate;

@Service
public class BmsConfigServiceImpl extends ServiceImpl<BmsConfigMapper, BmsConfig> implements BmsConfigService {

    private static final Logger log = LoggerFactory.getLogger(BmsConfigServiceImpl.class);

    @Autowired
    private RestTemplate restTemplate;

    @Override
    public void pingBms(BmsConfig bmsConfig) {
        Map<String,Object> map = new HashMap<>();
        map.put("pbx",bmsConfig.getPbx());
        // The exact string placed in the date field is also appended to the stored token before
        // MD5Util.md5HexToString, so both must come from this single format call.
        String format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        map.put("date", format);
        String originToken = bmsConfig.getToken();
        String token = MD5Util.md5HexToString(originToken+format);
        map.put("token",token);
        try{
            String response = restTemplate.postForObject(bmsConfig.getBaseUrl() + "/cg/ping", map, String.class);
            HashMap<String, Object> result = new Gson().fromJson(response, HashMap.class);
            if (null == result){
                throw new RuntimeException("result is null");
            }
            // Gson reads JSON numbers into an untyped map as Double, so a code of 0 arrives as
            // 0.0. Parsing its string form as a double accepts that form.
            if (Double.parseDouble(result.get("code").toString()) != 0){
                throw new RuntimeException((String) result.get("msg"));
            }
        }catch(Exception e){
            // The catch also receives the exceptions thrown above, so every failure surfaces with
            // the 'ping bms failed: ' prefix. Only the message of the caught exception is kept,
            // not the exception itself.
            throw new RuntimeException("ping bms failed: " + e.getMessage());
        }
    }
}
