/*
 * Reads and rewrites the device's network settings: the WAN interface's ifcfg file under
 * /etc/sysconfig/network-scripts, the numbered eth0 alias files, and copies of the values kept in
 * Redis database 1. The WAN interface name comes from USCALE_WAN in /etc/device_info.conf through
 * getIfcfgSuffix. Both getIfcfg and updateIpAddr build the ifcfg path from that name before
 * reading or replacing its IPADDR, NETMASK, GATEWAY and DNS1 lines. Alias handling runs in order:
 * aliasInfoBak reads the alias list from Redis and falls back to ipAliasInfoInit, which parses
 * command output, stores the list and creates missing alias files that updateIpAliasBak later
 * rewrites. Updates validate their input first, rewrite files line by line, restart the interface
 * through shell commands and wait five seconds before returning, while other methods supply
 * default configuration objects, convert prefix lengths to dotted masks and read HA_TYPE from the
 * HA properties file.
 */
package com.zenvilix.system.service.impl;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenvilix.common.core.domain.AjaxResult;
import com.zenvilix.common.enums.RedisKeyEnum;
import com.zenvilix.common.utils.MessageUtils;
import com.zenvilix.common.utils.file.FileUtils;
import com.zenvilix.common.utils.ip.IpTool;
import com.zenvilix.system.entity.SysDevice;
import com.zenvilix.system.service.ISmDeviceMngService;
import com.zenvilix.system.service.SysConfigInfoService;
import com.zenvilix.system.tool.CmdTool;
import com.zenvilix.system.vo.IpAliasVo;
import com.zenvilix.system.vo.UiadFxoChannels;
import com.zenvilix.system.vo.UiadFxsChannels;
import com.zenvilix.system.vo.UiadSyncDigitalChannels;
import com.zenvilix.system.vo.UiadSyncDigitalPayload;
import com.zenvilix.system.vo.UiadSyncDigitalPjsipAccounts;
import com.zenvilix.system.vo.UiadSyncPayload;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

/**
 * @description: 设备管理Service实现类
 */
@Service
public class SmDeviceMngServiceImpl implements ISmDeviceMngService {

    //缺省看日志：方法入参、出参、方法异常。对象实体用GSON进行打印
    private static final Logger LOGGER = LoggerFactory.getLogger(ISmDeviceMngService.class);
    /**
     * Shared Gson instance that stores alias lists as JSON and logs SysDevice objects; Gson
     * instances are thread-safe, so one static copy serves all calls.
     */
    private static final Gson GSON = new Gson();
    /**
     * Number of numbered alias files ipAliasInfoInit makes sure exist: with 2, its loop reaches
     * ifcfg-eth0:2 at most.
     */
    private static int IP_ALIAS_COUNT = 2;
    private static final String DEVICE_INFO_PATH="/etc/device_info.conf";
    /**
     * These key prefixes serve two purposes: the rewrite methods replace any line that contains
     * one, and getSysDevice appends a capture group to each to form its lookup regex.
     */
    private static final String KEY_IPADDR = "IPADDR=";
    private static final String KEY_NETMASK = "NETMASK=";
    private static final String KEY_GATEWAY = "GATEWAY=";
    private static final String KEY_DNS1 = "DNS1=";
    private final String hotStandbyPath = "/uscale/etc/uscale-ha.conf";//uscale-ha双机热备配置文件

    //注入
    @Autowired
    private JedisPool jedisPool;
    @Autowired
    private SysConfigInfoService sysConfigInfoService;

    /**
     * web管理界面服务，获取ip别名信息
     */
    public void ipAliasInfoInit(){
        //获取系统别名ip(只有1条数据：ip地址+子网掩码)
        String cmd = "ip -br a";  //获取全部ip信息（状态，别名）
        //rootuscale0 192.168.28.33/24              效果
        String aliasIpInfo = CmdTool.execReadToLine(cmd, "eth0");
        // Nothing is parsed, stored or created when CmdTool returns a blank result; alias files
        // are only touched inside this branch.
        if (StringUtils.isNotBlank(aliasIpInfo)){
            String[] parts = aliasIpInfo.split("\\s+");//按连续的空白字符分割字符串
            // Tokens from index 3 up to but not including the last one are taken as alias
            // addresses, so a line with four or fewer tokens yields an empty list and skips the
            // Redis write.
            List<String> IPs = new ArrayList<String>();//代表将来有多个别名数据
            //只会一次性获取别名数据：1个或多个
            for (int i = 3; i < parts.length - 1; i++) {
                IPs.add(parts[i]);
            }
            // Number of the first alias file to create; it moves to 2 once a non-empty alias list
            // has been stored, so the loop below then only checks ifcfg-eth0:2.
            int i = 1;
            if (!CollectionUtils.isEmpty(IPs)) {
                List<IpAliasVo> ipAliasVos = new ArrayList<IpAliasVo>();
                IpAliasVo ipAliasVo = new IpAliasVo();
                IPs.forEach(ip -> {
                    IpAliasVo ipAliasVoItem = new IpAliasVo();
                    //rootuscale0 192.168.28.33/24
                    int split = ip.indexOf("/");
                    // Each token must contain "/", otherwise indexOf returns -1 and substring
                    // throws StringIndexOutOfBoundsException; only the address part is kept, so
                    // netmasks stay unset in the stored list.
                    final String ipaddr = ip.substring(0, split);  //192.168.28.33
                    ipAliasVoItem.setAddressO(ipaddr);  //ip
                    //eth0:1别名信息持久化到redis - 设置到全局
                    ipAliasVos.add(ipAliasVoItem);
                });
                // The list goes under WAN_IPADDR_ALIAS in database 1, the same key aliasInfoBak
                // reads and updateIpAliasBak overwrites; the connection returns to the pool when
                // the block ends.
                try (Jedis jedis = jedisPool.getResource()) {
                    jedis.select(1);
                    jedis.set(RedisKeyEnum.WAN_IPADDR_ALIAS.getKey(), GSON.toJson(ipAliasVos));
                }
                i++;
            }
            // ip别名信息
            String[] IP_ALIAS_INFO = {"TYPE=Ethernet", "DEVICE=\"eth0:\"", "IPV6INIT=\"no\"", "ONBOOT=\"yes\"", "BOOTPROTO=\"static\"", KEY_IPADDR, KEY_NETMASK};
            // Each new file gets its own writer, closed inside the loop; this variable only lets
            // finally close the last one if an exception leaves it open.
            PrintWriter out = null;
            try {
                // With IP_ALIAS_COUNT at 2 the loop runs while i is 1 or 2, and an alias file that
                // find already reports is left untouched.
                for (; i < IP_ALIAS_COUNT + 1; i++) {
                    //获取系统别名ip（只有1条数据） (文件判断)
                    String findCmd = "find /etc/sysconfig/network-scripts -name \"ifcfg-eth0:" + i + "\"";
                    List<String> readShell = CmdTool.execReadToArrayShell(findCmd);//获取的目标文件集合（拼接成一个字符串）
                    // An empty find result means the alias file does not exist yet, so it is
                    // created with touch and filled from the template.
                    if (CollectionUtils.isEmpty(readShell)) {
                        //touch出新的配置文件
                        String touchCmd = "touch /etc/sysconfig/network-scripts/ifcfg-eth0:" + i;
                        CmdTool.execShell(touchCmd);
                        //向新的配置文件里面进行写入数据
                        StringBuffer sb = new StringBuffer();
                        for (String info : IP_ALIAS_INFO) { //别名循环，同样的模板
                            // Only the DEVICE template line gets the number, e.g. DEVICE="eth0:2";
                            // IPADDR= and NETMASK= are written with no value for updateIpAliasBak
                            // to fill in later.
                            if (info.equals("DEVICE=\"eth0:\"")) {
                                info = "DEVICE=\"eth0:" + i + "\"";
                            }
                            sb.append(info);
                            sb.append(System.getProperty("line.separator"));   //分隔符
                        }
                        //输入到文件中
                        out = new PrintWriter(//打印输出流
                                new BufferedWriter( //字符流->缓存
                                        new FileWriter("/etc/sysconfig/network-scripts/ifcfg-eth0:" + i)));
                        // FileWriter has already truncated the file created by touch, and the
                        // buffered text is written out when the writer is closed after the
                        // three-second pause.
                        out.write(sb.toString());
                        Thread.sleep(3000);
                        out.close();
                    }
                }
            } catch (IOException ex) {
                // Both checked exceptions are rethrown unchecked, so a failure stops creation of
                // any later alias file.
                throw new RuntimeException(ex);
            } catch (InterruptedException ex) {
                throw new RuntimeException(ex);
            }finally {
                if (out != null) {
                    out.close();  //关闭流
                }
            }
        }
    }

    /**
     *@description: 从redis获取ip别名信息，没有时重新执行ipAliasInfoInit()，进行初始化。
     *              将redis数据转成集合
     * @return ipAliasVos
     */
    public List<IpAliasVo> aliasInfoBak(){
        //从redis获取别名信息 - 方法
        List<IpAliasVo> ipAliasVos = null;
        try (final Jedis jedis = jedisPool.getResource()) {//try-with-resources语句:() 资源，退出try关闭
            // Database 1 holds every Redis key this class reads or writes.
            jedis.select(1);
            String aliasJson = jedis.get(RedisKeyEnum.WAN_IPADDR_ALIAS.getKey());
            //(1)空 - 执行ipAliasInfoInit()初始化存入redis的流程 (2)查询判断 - Redis的值为空
            if (StringUtils.isBlank(aliasJson)){
                // ipAliasInfoInit writes the key on its own pooled connection, so the value is
                // read again here; if it is still blank the method returns null instead of a list.
                ipAliasInfoInit();
                aliasJson = jedis.get(RedisKeyEnum.WAN_IPADDR_ALIAS.getKey());
            }
            if (StringUtils.isNotBlank(aliasJson)){
                // TypeToken keeps the generic element type so Gson builds IpAliasVo objects rather
                // than maps.
                Type listType = new TypeToken<List<IpAliasVo>>() {}.getType();
                ipAliasVos = GSON.fromJson(aliasJson, listType);
            }
        }
        return ipAliasVos;
    }

    /**
     * 获取设备IFCFG配置信息（IP、子网掩码、网关、DNS）
     *
     * @return {@link SysDevice}
     */
    @Override
    public SysDevice getIfcfg() {
        // 获取设备信息配置文件后缀（主要获取网卡名）
        final String ifcfgSuffix = getIfcfgSuffix();
        // 获取设备信息配置文件路径
        String ifcfgPath = "/etc/sysconfig/network-scripts/ifcfg-";
        SysDevice sysDevice = new SysDevice();
        // Without a WAN interface name from device_info.conf the result is an empty SysDevice with
        // every field unset, never null.
        if (ifcfgSuffix != null && ifcfgSuffix.length() > 0) {
            // 获取设备信息配置文件IP、子网掩码、网关、DNS
            ifcfgPath = ifcfgPath + ifcfgSuffix;
            sysDevice = getSysDevice(ifcfgPath);
        }
        return sysDevice;
    }

    /**
     *@description: 修改ip别名信息：
     *              (1)eth0:1、 eth0:2  获取前端数据
     *              (2)遍历{修改原则：不为空，就得对就得严格。除了配置错误要报错，置空要有提示}
     *              (3)管理原配置文件 读写数据，修改后的文件输出新的内容
     *              (4)将数据持久化到redis
     * @param ipAliasVos
     * @return map数据（文件为空、文件异常、网络异常、修改完成）
     */
    public AjaxResult<Object> updateIpAliasBak(List<IpAliasVo> ipAliasVos){
        // This first pass only validates, so an invalid entry anywhere in the list returns an
        // error before any alias file has been rewritten.
        for (IpAliasVo vo : ipAliasVos) {
            String address = vo.getAddressO();
            String netmask = vo.getNetmaskO();
            if ((StringUtils.isNotBlank(address) && StringUtils.isNotBlank(netmask))
                    || (StringUtils.isEmpty(address) && StringUtils.isEmpty(netmask))) {
                if (StringUtils.isNotBlank(address) && !IpTool.ipCheck(address)) {
                    return AjaxResult.error(MessageUtils.message("device.ip.update.address.error"));
                }
                if (StringUtils.isNotBlank(netmask) && !IpTool.isNetMask(netmask)) {
                    return AjaxResult.error(MessageUtils.message("device.ip.update.mask.error"));
                }
            } else if (StringUtils.isEmpty(address)) {
                return AjaxResult.error(MessageUtils.message("device.ip.update.address.empty"));
            } else if (StringUtils.isEmpty(netmask)) {
                return AjaxResult.error(MessageUtils.message("device.ip.update.mask.empty"));
            }
        }
        //判断ip：都为空、都不为空(数据判断)
        for (int i = 0; i < ipAliasVos.size(); i++) {
            // The second pass repeats the checks and rewrites one file per entry, mapping list
            // index i to ifcfg-eth0:(i+1), so the first entry edits ifcfg-eth0:1 and the second
            // ifcfg-eth0:2.
            String address = ipAliasVos.get(i).getAddressO();  //ipv4地址
            String netmask = ipAliasVos.get(i).getNetmaskO();  //子网掩码
            // Address and netmask must be both filled or both empty. All entries are validated
            // above before any alias file is rewritten.
            if ((StringUtils.isNotBlank(address) && StringUtils.isNotBlank(netmask))
                    || (StringUtils.isEmpty(address) && StringUtils.isEmpty(netmask))) {  //都为空、都不为空
                if (StringUtils.isNotBlank(address) && !IpTool.ipCheck(address)) {  //不为空
                    return AjaxResult.error(MessageUtils.message("device.ip.update.address.error"));
                }
                if (StringUtils.isNotBlank(netmask) && !IpTool.isNetMask(netmask)) {
                    return AjaxResult.error(MessageUtils.message("device.ip.update.mask.error"));
                }
                // 到这里，ip和子网掩码都是成对，有效

                // 清空，重新存储内容
                StringBuffer sb = new StringBuffer();
                BufferedReader in = null; // 输入流
                PrintWriter out = null; // 输出流
                String suffix = "eth0:" + (i + 1);   //ifcfg-eth0:1、ifcfg-eth0:2
                String filePath = "/etc/sysconfig/network-scripts/ifcfg-" + suffix;  //配置文件路径
                // When both values are empty strings these lines become IPADDR="" and NETMASK="",
                // which clears the alias in its file.
                String VALUE_IPADDR = "IPADDR=\"" + address + "\"";//ip地址
                String VALUE_NETMASK = "NETMASK=\"" + netmask + "\"";//子网掩码
                try {
                    //1.输入流（去读）   读取目标文件内容，新的数据重设，再将新数据输出
                    in = new BufferedReader(new FileReader(filePath));
                    // The whole file is read into sb before the writer opens, because FileWriter
                    // truncates the file on opening; a missing alias file ends in a
                    // RuntimeException.
                    String line;
                    //逐行处理-获取数据内容
                    while ((line = in.readLine()) != null) {
                        // Every line containing the key is replaced and all other lines are copied
                        // unchanged; a key absent from the file is not added.
                        if (line.contains(KEY_IPADDR)) {  //修改
                            sb.append(VALUE_IPADDR);
                        } else if (line.contains(KEY_NETMASK)) {
                            sb.append(VALUE_NETMASK);
                        } else {  //保持原状
                            sb.append(line);
                        }
                        sb.append(System.getProperty("line.separator"));//换行
                    }
                    //2.输出流（写入）
                    //将其包装成一个 PrintWriter 对象，以便可以方便地输出文本数据，并且直接输出到给定的 FileWriter 中
                    out = new PrintWriter(new BufferedWriter(new FileWriter(filePath)));
                    out.write(sb.toString());
                } catch (Exception e) { ;
                    // Files already rewritten for earlier entries stay changed when a later entry
                    // fails here.
                    throw new RuntimeException(e);
                } finally {
                    // 关闭流
                    try {
                        if(in!= null){in.close();}
                        if(out != null) {out.close();}
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
            } else if (StringUtils.isEmpty(address)) {//ip 为空
                return AjaxResult.error(MessageUtils.message("device.ip.update.address.empty"));
            } else if (StringUtils.isEmpty(netmask)) {//子网掩码 为空
                return AjaxResult.error(MessageUtils.message("device.ip.update.mask.empty"));
            }
        }
        // An empty list skips both loops, yet the interface is still restarted and "[]" is stored.
        String message = null;//执行错误信息
        //重启网络，将修改的数据持久化到redis里面替换掉原有的数据
        try {
            try (Jedis jedis = jedisPool.getResource()) {
                jedis.select(1);
                //2、重启网络
                String cmd = "ifdown eth0;ifup eth0";
                // The whole eth0 interface is restarted, and Redis is only updated after the
                // command returns; the list saved is the request as received, including entries
                // with empty values.
                CmdTool.execReadShell(cmd);
                //3、修改别名ip信息后保存
                jedis.set(RedisKeyEnum.WAN_IPADDR_ALIAS.getKey(), GSON.toJson(ipAliasVos));
                //4、网络重新启动，给一定的时间
                Thread.sleep(5000l);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // An IOException from the restart is logged and rethrown unchecked, so the stored
            // alias list keeps its old value.
            LOGGER.error("重启网络异常 -> {}", e);
            throw new RuntimeException(e);
        } catch (InterruptedException ex) {
            throw new RuntimeException(ex);
        }
        return message == null ? AjaxResult.success(MessageUtils.message("alias.ip.update.complete")) : AjaxResult.error(MessageUtils.message(message));
    }

    /**
     * 修改ip地址
     *
     * @param sysDevice
     * @return {@link AjaxResult}
     */
    @Override
    public AjaxResult<Object> updateIpAddr(SysDevice sysDevice) {
        //设备管理，调用对方接口：map={address=203.0.113.125, netmask=255.255.255.0, gateway=203.0.113.1, dns1=203.0.113.10}
        LOGGER.debug("设备管理，调用对方接口：map=[{}]", GSON.toJson(sysDevice));
        //1.接口调用-数据获取
        String netMask= sysDevice.getNetmask();
        String ipaddr = sysDevice.getAddress();
        if (StringUtils.isBlank(ipaddr)) { //ip为空
            return AjaxResult.error(MessageUtils.message("device.ip.update.address.empty"));
        }else if (StringUtils.isBlank(netMask)) {  //子网掩码为空
            return AjaxResult.error(MessageUtils.message("device.ip.update.mask.empty"));
        }else if (!IpTool.ipCheck(ipaddr)){
            return AjaxResult.error(MessageUtils.message("device.ip.update.address.error"));//前端提示（单独出去）
        } else if (!IpTool.isNetMask(netMask)){  //子网掩码错误
            return AjaxResult.error(MessageUtils.message("device.ip.update.mask.error"));
        } else if (StringUtils.isNotBlank(sysDevice.getGateway()) && !IpTool.ipCheck(sysDevice.getGateway())) {  //网关
            return AjaxResult.error(MessageUtils.message("device.ip.update.gateway.error"));
        } else if (StringUtils.isNotBlank(sysDevice.getDns1()) && !IpTool.ipCheck(sysDevice.getDns1())) {  //DNS
            return AjaxResult.error(MessageUtils.message("device.ip.update.dns1.error"));
        }else{
            String message = null;//执行错误信息

            //获取设备信息配置文件后缀（主要获取网卡名）   获取 eth0(主机网卡名)
            String ifcfgSuffix = getIfcfgSuffix();
            //shell分类（1.直接修改 2.获取文件路径，读/写 shell按功能分类，java对数据处理程序）

            //设备文件名不为空  目标文件：ifcfg-eth0
            //目标数据：ip地址、子网掩码/网关、DNS/别名（公共数据与前方的抽象化）
            String ifcfgPath = "/etc/sysconfig/network-scripts/ifcfg-";  //目标文件路径
            if (ifcfgSuffix != null && ifcfgSuffix.length() > 0) {
                // 配置文件路径拼接上 设备文件名
                ifcfgPath = ifcfgPath + ifcfgSuffix;
                String VALUE_IPADDR = "IPADDR=\"" + ipaddr + "\"";//ip地址
                String VALUE_NETMASK = "NETMASK=\"" + netMask + "\"";//子网掩码
                // A blank gateway or DNS is written as GATEWAY="" or DNS1="", so an existing value
                // in the file is cleared rather than kept.
                String VALUE_GATEWAY = "GATEWAY=\"" + (StringUtils.isNotBlank(sysDevice.getGateway()) ? sysDevice.getGateway() : "") + "\"";
                String VALUE_DNS1 = "DNS1=\"" + (StringUtils.isNotBlank(sysDevice.getDns1()) ? sysDevice.getDns1() : "") + "\"";
                // 修改配置文件(/etc/sysconfig/network-scripts/ifcfg-eth0)
                StringBuffer sb = new StringBuffer();//保存后的修改内容
                BufferedReader in = null;//输入流
                PrintWriter out = null;//输出流
                try {
                    //1.输入流（去读）   读取目标文件内容，新的数据重设，再将新数据输出
                    in = new BufferedReader(new FileReader(ifcfgPath));
                    // Each line is tested for IPADDR=, NETMASK=, GATEWAY= and DNS1= in that order,
                    // and the first key found decides the replacement; keys missing from the file
                    // are not appended.
                    String line;
                    //逐行处理-获取数据内容
                    while ((line = in.readLine()) != null) { //静态常量
                        //  IP地址     包含"IPADDR="
                        if (line.contains(KEY_IPADDR)) {  //修改
                            sb.append(VALUE_IPADDR);
                        }else if (line.contains(KEY_NETMASK)){//子网掩码  含有"NETMASK="
                            sb.append(VALUE_NETMASK);
                        }else if (line.contains(KEY_GATEWAY)){
                            sb.append(VALUE_GATEWAY);
                        }else if (line.contains(KEY_DNS1)){//DNS
                            sb.append(VALUE_DNS1);
                        }else {//保持原状
                            sb.append(line);
                        }
                        sb.append(System.getProperty("line.separator"));//换行
                    }
                    //2.输出流（写入）
                    //将其包装成一个 PrintWriter 对象，以便可以方便地输出文本数据，并且直接输出到给定的 FileWriter 中
                    out = new PrintWriter(new BufferedWriter(new FileWriter(ifcfgPath)));
                    out.write(sb.toString());
                    //3.修改IP 子网掩码 网关 DNS保存
                    try (Jedis jedis = jedisPool.getResource()) {
                        // Redis receives the new values before the restart command runs.
                        jedis.select(1);
                        jedis.set(RedisKeyEnum.WAN_IPADDR.getKey(), ipaddr);  //ip 最新的数据
                        jedis.set(RedisKeyEnum.WAN_NETMASK.getKey(), netMask);//子网掩码
                        //网关和dns没有值时，为空字符串 防止null
                        jedis.set(RedisKeyEnum.WAN_GATEWAY.getKey(), (StringUtils.isNotBlank(sysDevice.getGateway()) ? sysDevice.getGateway() : ""));
                        jedis.set(RedisKeyEnum.WAN_DNS1.getKey(), (StringUtils.isNotBlank(sysDevice.getDns1()) ? sysDevice.getDns1() : ""));
                    }
                    //4.重启网络(ifdown eth0;ifup eth0)
                    try {
                        // The restart uses the interface name from device_info.conf; its
                        // IOException is only logged, so the method still reports success.
                        String cmd = "ifdown " + ifcfgSuffix + ";ifup " + ifcfgSuffix;
                        CmdTool.execShell(cmd);
                    } catch (IOException e) {
                        e.printStackTrace();
                        LOGGER.error("重启网络异常 -> {}", e);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    throw new RuntimeException(e);
                } finally {
                    // 关闭流
                    try {
                        if(in!= null){in.close();}
                        if(out != null) {out.close();}
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
            } else {  //配置错误
                // This config-error text is returned through AjaxResult.error.
                message = MessageUtils.message("device.ip.update.config.error");
                LOGGER.error("device_info.conf配置错误！");
            }
            try {
                // The five-second wait runs on every path past validation, including the
                // configuration-error branch.
                Thread.sleep(5000l); //等待网络重启
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return message != null ? AjaxResult.error(message) : AjaxResult.success(MessageUtils.message("device.ip.update.complete"));
        }
    }

    /**
     * 恢复默认配置
     *
     * @param type
     * @return {@link AjaxResult<Object>}
     */
    @Override
    public AjaxResult<Object> getDefaultBaseConfig(String type) {
        AjaxResult<Object> ajaxResult;
        // A null type makes the String switch throw NullPointerException, and any unknown value
        // returns the type.error message; each case returns newly built default objects, with
        // e1Channel wrapping two of them in a map under "accounts" and "channels".
        switch (type) {
            case "base":  // 初始化基础信息设置
                ajaxResult = AjaxResult.success(new UiadSyncPayload(null, null));
                break;
            case "baseE1":// 初始化E1基础数据
                ajaxResult = AjaxResult.success(new UiadSyncDigitalPayload());
                break;
            case "fxs":  // FXS管理
                ajaxResult = AjaxResult.success(new UiadFxsChannels());
                break;
            case "fxo":  // FXO管理
                ajaxResult = AjaxResult.success(new UiadFxoChannels());
                break;
            case "e1Channel":  // E1通道设置
                final Map<String, Object> map = new HashMap<>();
                map.put("accounts", new UiadSyncDigitalPjsipAccounts());
                map.put("channels", new UiadSyncDigitalChannels());
                ajaxResult = AjaxResult.success(map);
                break;
            default:  //类型错误
                ajaxResult = AjaxResult.error(MessageUtils.message("type.error"));
                break;
        }
        return ajaxResult;
    }

    /**
     * 根据一个数转换成子网掩码
     *
     * @param length
     * @return {@link String}
     */
    @Override
    public String calcMaskByPrefixLength(final int length) {
        // Length 0 is special-cased because Java masks int shift counts to five bits, so -1 << 32
        // would leave all bits set instead of none. Example: length 24 gives -1 << 8, bits
        // 0xFFFFFF00. Lengths outside 0 to 32 wrap the same way, so 33 shifts by 31 and yields
        // 128.0.0.0.
        int mask = length == 0 ? 0 : -1 << 32 - length;
        int partsNum = 4;
        int bitsOfPart = 8;
        // 掩码分段
        int[] maskParts = new int[partsNum];
        // 获取掩码每一位
        int selector = 255;
        // Byte i counted from the low end lands in slot 3 - i, so slot 0 holds the highest octet,
        // and & 255 drops the sign bits that >> copies in; for 0xFFFFFF00 the slots become 255,
        // 255, 255, 0.
        for (int i = 0; i < maskParts.length; i++) {
            int pos = maskParts.length - 1 - i;
            maskParts[pos] = (mask >> (i * bitsOfPart)) & selector;
        }

        // 格式化输出
        String result = "";
        result += maskParts[0];
        for (int i = 1; i < maskParts.length; i++) {
            result += ("." + maskParts[i]);
        }
        return result;
    }

    /**
     * 获取设备信息配置文件后缀
     *
     * @return {@link String}
     */
    @Override
    public String getIfcfgSuffix() {
        // Dot does not match line breaks, so the capture runs from the first USCALE_WAN= to the
        // end of that line and only the first match is used; USCALE_WAN="eth0" yields eth0 after
        // trim and format.
        final String regex = "USCALE_WAN=(.+)";  //正则格式
        final String deviceInfo = FileUtils.readFileToString(DEVICE_INFO_PATH);
        // Stays null when the file text is empty or has no match, which getIfcfg turns into an
        // empty result and updateIpAddr into a configuration error.
        String ifcfgSuffix = null;
        // 如果IFCFG的文件信息为空则直接返回无数据
        if (deviceInfo != null && deviceInfo.length() > 0) {
            Pattern USCALE_WAN_PATTERN = Pattern.compile(regex);  //支持正则，转换成模式匹配器
            Matcher matcher = USCALE_WAN_PATTERN.matcher(deviceInfo);
            if (matcher.find()) {
                ifcfgSuffix = matcher.group(1).trim();  //清除空格
                ifcfgSuffix = format(ifcfgSuffix);//去引号
            }
        }
        return ifcfgSuffix;
    }

    /**
     * 设置设备属性数据
     *
     * @param ifcfgPath
     * @return {@link SysDevice}
     */
    public SysDevice getSysDevice(final String ifcfgPath) {
        SysDevice bean = new SysDevice();
        final String ifcfgInfo = FileUtils.readFileToString(ifcfgPath);
        // 如果IFCFG的文件信息为空则直接返回无数据
        if (ifcfgInfo != null && ifcfgInfo.length() > 0) {
            final String regex = "(.+)";
            Pattern pattern = Pattern.compile(KEY_IPADDR + regex);  // = + 正则
            Matcher matcher = pattern.matcher(ifcfgInfo);
            if (matcher.find()) {  //IP
                bean.setAddress(format(matcher.group(1).trim()));
            }
            pattern = Pattern.compile(KEY_NETMASK + regex);
            matcher = pattern.matcher(ifcfgInfo);
            if (matcher.find()) {  //子网掩码
                bean.setNetmask(format(matcher.group(1).trim()));
            }
            pattern = Pattern.compile(KEY_GATEWAY + regex);
            matcher = pattern.matcher(ifcfgInfo);
            if (matcher.find()) {
                bean.setGateway(format(matcher.group(1).trim()));
            }
            pattern = Pattern.compile(KEY_DNS1 + regex);  //DNS
            matcher = pattern.matcher(ifcfgInfo);
            if (matcher.find()) {
                bean.setDns1(format(matcher.group(1).trim()));
            }
        }
        return bean;
    }

    /**
     * 引号处理
     *
     * @param value
     * @return {@link String}
     */
    public String format(final String value) {
        // Strips at most one double quote from each end, then one single quote from each end, in
        // that order, and returns blank or null input unchanged. Example: "'a'" wrapped in double
        // quotes loses the double quotes first, then the single quotes, leaving a.
        String result = value;
        if (StringUtils.isNotBlank(result)) {
            if (result.startsWith("\"")) {
                result = result.replaceFirst("\"", "");
            }
            if (result.endsWith("\"")) {
                result = result.substring(0, result.lastIndexOf("\""));
            }
            if (result.startsWith("'")) {
                result = result.replaceFirst("'", "");
            }
            if (result.endsWith("'")) {
                result = result.substring(0, result.lastIndexOf("'"));
            }
        }
        return result;
    }

    /**
     * 获取HA_TYPE
     * @return String HA_TYPE
     */
    public String getHaType() {
        // Returns null when the file is missing or cannot be read, an empty string when HA_TYPE is
        // absent or blank, and the raw value otherwise.
        File file = new File(hotStandbyPath);
        if (!file.exists()) return null;

        try (InputStream inputStream = new FileInputStream(file)) {
            Properties properties = new Properties();
            // Properties.load applies its own key=value rules, so quotes around the value stay
            // part of HA_TYPE.
            properties.load(inputStream);
            String HA_TYPE = properties.getProperty("HA_TYPE");
            return StringUtils.isBlank(HA_TYPE) ? "" : HA_TYPE;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

}
