/*
 * Keeps the device's static routes as a JSON list in one configuration record, keyed by the
 * static-route mode name. Reads parse that record, and saves and deletes rewrite it. After a
 * successful write, a system service is restarted through a shell command, and a failed restart is
 * only logged. The methods ending in Bak work on a different store: the interface's route file
 * under the network-scripts directory, with a Redis copy of the parsed list. Each Bak write drops
 * that copy so the next read rebuilds it from the file. Both save paths run preCheck before
 * writing anything.
 */
package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenvilix.common.core.domain.AjaxResult;
import com.zenvilix.common.utils.MessageUtils;
import com.zenvilix.common.utils.ip.IpTool;
import com.zenvilix.system.entity.SysConfigInfo;
import com.zenvilix.system.enums.SysConfigInfoEnum;
import com.zenvilix.system.model.StaticRoute;
import com.zenvilix.system.service.ISmDeviceMngService;
import com.zenvilix.system.service.StaticRouteService;
import com.zenvilix.system.service.SysConfigInfoService;
import com.zenvilix.system.tool.CmdTool;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Service;

@Service
public class StaticRouteServiceImpl implements StaticRouteService {

    @Autowired
    private ISmDeviceMngService iSmDeviceMngService;
    @Autowired
    private RedisTemplate redisTemplate;
    @Autowired
    private SysConfigInfoService sysConfigInfoService;


    private static final Logger LOGGER = LoggerFactory.getLogger(StaticRouteServiceImpl.class);
    private static final Gson GSON = new Gson();
    /**
     * Route files live in this directory as "route-" followed by the interface suffix from the
     * device service.
     */
    private static final String NETWORK_SCRIPTS_PATH = "/etc/sysconfig/network-scripts";
    @Override
    public List<StaticRoute> getStaticRouteList() {
        // Starts empty, so a missing configuration record gives an empty list rather than null.
        List<StaticRoute> staticRouteList = new ArrayList<>();
        // "limit 1" makes one() return the first matching row even if several rows share the mode
        // name.
        SysConfigInfo sysConfigInfo = sysConfigInfoService.lambdaQuery()
                .eq(SysConfigInfo::getModeName, SysConfigInfoEnum.STATIC_ROUTE.getCode())
                .last("limit 1").one();
        //判空
        if(ObjectUtils.isNotEmpty(sysConfigInfo)){
            String modeValue = sysConfigInfo.getModeValue();
            staticRouteList = GSON.fromJson(modeValue,new TypeToken<List<StaticRoute>>(){}.getType());
        }
        return staticRouteList;
    }

    /**
     * Reads Redis first. On a miss it uses the route file: if the file is absent, it creates an
     * empty one and returns an empty list; otherwise it parses the file and caches the result.
     */
    public List<StaticRoute> getStaticRouteListBak() {
        List<StaticRoute> staticRouteList = new ArrayList<>();
        String ifAce = iSmDeviceMngService.getIfcfgSuffix();
        // Each interface suffix has its own cache key, so routes for different suffixes never mix.
        String staticRouteKey = "static_route:"+ifAce;
        Object staticRoutes = redisTemplate.opsForValue().get(staticRouteKey);
        if(ObjectUtils.isNotEmpty(staticRoutes)){
            staticRouteList = GSON.fromJson(staticRoutes.toString(),new TypeToken<List<StaticRoute>>(){}.getType());
        }else {
            String findCmd = "find "+NETWORK_SCRIPTS_PATH+" -name \"route-"+ifAce+"\"";
            List<String> readShell = null;
            try {
                readShell = CmdTool.execReadToArrayShell(findCmd);
                //如果文件不存在
                if(CollectionUtils.isEmpty(readShell)){
                    String touchCmd = "touch "+NETWORK_SCRIPTS_PATH+"/route-"+ifAce;
                    CmdTool.execShell(touchCmd);
                }else{
                    String catCmd = "cat "+NETWORK_SCRIPTS_PATH+"/route-"+ifAce;
                    List<String> catList = CmdTool.execReadToArrayShell(catCmd);
                    if(CollectionUtils.isNotEmpty(catList)){
                        staticRouteList = catList.stream().map((str) -> {
                            StaticRoute staticRoute = new StaticRoute();
                            String net = str.substring(0, str.indexOf("/"));
                            String netmask = str.substring(str.indexOf("/")+1,str.indexOf(" "));
                            String gwStr = str.substring(str.indexOf("via"),str.indexOf("metric"));
                            String gw = gwStr.substring(gwStr.indexOf(" ")).trim();
                            String metricStr = str.substring(str.indexOf("metric"), str.indexOf("dev")).trim();
                            String metric = metricStr.substring(metricStr.indexOf(" ")).trim();
                            staticRoute.setDestination(net);
                            staticRoute.setNetmask(netmask);
                            staticRoute.setMetric(metric);
                            staticRoute.setGateway(gw);
                            return staticRoute;
                        }).collect(Collectors.toList());
                        // The list is cached only when the file had lines, so an empty file is
                        // read again on every call.
                        redisTemplate.opsForValue().set(staticRouteKey,GSON.toJson(staticRouteList));
                    }
                }
            } catch (IOException e) {
               throw new RuntimeException(e);
            }
        }
        return staticRouteList;
    }

    /*
      删除静态路由
    */
    @Override
    public boolean deleteStaticRoute(String ip) {
        boolean delete = false;
        // An empty or malformed address is rejected before any database access.
        if(StringUtils.isEmpty(ip) || !IpTool.ipCheck(ip)){
            throw new RuntimeException(MessageUtils.message("static.route.param.error"));
        }
        SysConfigInfo sysConfigInfo = sysConfigInfoService.lambdaQuery()
                .eq(SysConfigInfo::getModeName, SysConfigInfoEnum.STATIC_ROUTE.getCode())
                .last("limit 1").one();
        if(ObjectUtils.isEmpty(sysConfigInfo)){
            return delete;
        }
        List<StaticRoute> staticRoutes = GSON.fromJson(sysConfigInfo.getModeValue(), new TypeToken<List<StaticRoute>>(){}.getType());
        // Removes every route whose destination equals the address, so duplicate entries all
        // disappear together.
        staticRoutes.removeIf(staticRoute -> ip.equals(staticRoute.getDestination()));
        // When no routes remain, the record is updated by mode name and its value is set to "[]".
        // Otherwise the changed entity is saved by its id.
        if(CollectionUtils.isEmpty(staticRoutes)){
            delete = sysConfigInfoService.lambdaUpdate()
                    .set(SysConfigInfo::getModeValue,GSON.toJson(staticRoutes))
                    .eq(SysConfigInfo::getModeName, SysConfigInfoEnum.STATIC_ROUTE.getCode())
                    .update();
        }else{
            sysConfigInfo.setModeValue(GSON.toJson(staticRoutes));
            delete = sysConfigInfoService.updateById(sysConfigInfo);
        }
        // The restart runs only when the write succeeded, and a restart exception does not change
        // the returned true.
        if(delete){
            //重启
            try {
                reStartNetwork();
            }catch (Exception e){
                LOGGER.error("删除静态路由,重启网络异常 -> {}",e);
            }
        }
        return delete;
    }

    public AjaxResult deleteStaticRouteBak(String ip) {
        //ip 会拼进 shell 命令，必须是合法 IP
        if(StringUtils.isEmpty(ip) || !IpTool.ipCheck(ip)){
            return AjaxResult.error(MessageUtils.message("static.route.param.error"));
        }
        String ifAce = iSmDeviceMngService.getIfcfgSuffix();
        String staticRouteKey = "static_route:"+ifAce;
        String deleteStaticRoute;
        try {
            // Every line of the route file whose destination is the address, followed by "/", is
            // deleted, and the cached list is dropped below so the next read rebuilds it.
            deleteStaticRoute = "sed -i \'/^"+ip.replace(".", "\\.")+"\\//d\' "+NETWORK_SCRIPTS_PATH+"/route-"+ifAce;
            CmdTool.execShell(deleteStaticRoute);
            CmdTool.execShell("ifdown eth0;ifup eth0");
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        redisTemplate.delete(staticRouteKey);
        return AjaxResult.success();
    }

    @Override
    public boolean saveStaticRoute(StaticRoute staticRoute) {
        // preCheck returns "" when the route is valid, so any non-blank text is the error message
        // to raise.
        String preCheck = preCheck(staticRoute);
        if (StringUtils.isNotBlank(preCheck)) {
            throw new RuntimeException(preCheck);
        }
        SysConfigInfo sysConfigInfo = sysConfigInfoService.lambdaQuery()
                .eq(SysConfigInfo::getModeName, SysConfigInfoEnum.STATIC_ROUTE.getCode())
                .last("limit 1").one();
        List<StaticRoute> staticRoutes = new ArrayList<>();
        // With no record yet, a new entity carrying only the mode name is built, and saveOrUpdate
        // inserts it.
        if(ObjectUtils.isEmpty(sysConfigInfo)){
            sysConfigInfo = new SysConfigInfo();
            sysConfigInfo.setModeName(SysConfigInfoEnum.STATIC_ROUTE.getCode());
        }else {
            //如果存在就转移到静态路由的数组中
            staticRoutes = GSON.fromJson(sysConfigInfo.getModeValue(), new TypeToken<List<StaticRoute>>(){}.getType());
        }
        //将修改值进行新增
        staticRoutes.add(staticRoute);
        sysConfigInfo.setModeValue(GSON.toJson(staticRoutes));
        boolean saveOrUpdate = sysConfigInfoService.saveOrUpdate(sysConfigInfo);
        if(saveOrUpdate){
            //重启
            try {
                reStartNetwork();
            }catch (Exception e){
                LOGGER.error("修改静态路由,重启网络异常 -> {}",e);
            }
        }
        return saveOrUpdate;
    }

    public AjaxResult saveStaticRouteBak(StaticRoute staticRoute) {
        String preCheck = preCheck(staticRoute);
        if (StringUtils.isNotBlank(preCheck)) {
            return AjaxResult.error(preCheck);
        }
        String ifAce = iSmDeviceMngService.getIfcfgSuffix();
        String staticRouteKey = "static_route:"+ifAce;
        //写入路由配置
        String configStr = staticRoute.toString()+" dev "+ifAce;
        try {
            String saveStaticRoute = "echo "+configStr+" >> "+NETWORK_SCRIPTS_PATH+"/route-"+ifAce;
            CmdTool.execShell(saveStaticRoute);
            CmdTool.execShell("ifdown eth0;ifup eth0");
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        redisTemplate.delete(staticRouteKey);
        return AjaxResult.success();
    }

    /**
     * Checks run in a fixed order (missing fields, destination, netmask, gateway), and the first
     * failure decides which message is returned.
     */
    private String preCheck(StaticRoute staticRoute){
        if(ObjectUtils.isEmpty(staticRoute) || StringUtils.isAnyBlank(staticRoute.getDestination(),staticRoute.getGateway(), staticRoute.getNetmask())){
            return MessageUtils.message("static.route.param.error");
        }
        if(!IpTool.ipCheck(staticRoute.getDestination())){
            return MessageUtils.message("device.ip.update.address.error");
        }
        if(!IpTool.isNetMask(staticRoute.getNetmask())){
            return MessageUtils.message("device.ip.update.mask.error");
        }
        if(!IpTool.ipCheck(staticRoute.getGateway())){
            return MessageUtils.message("device.ip.update.gateway.error");
        }
        return "";
    }

    /**
     * Restarts a systemd unit. Any non-IO failure from the command surfaces in the callers' catch
     * blocks as a logged error.
     */
    private void reStartNetwork() throws IOException {
        CmdTool.execShell("systemctl restart uscale-syscfg-sync.service");
    }
}
