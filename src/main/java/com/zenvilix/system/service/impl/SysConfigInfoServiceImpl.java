/*
 * Keeps the network address, IP alias, NTP and date-time settings as JSON strings in config rows
 * keyed by mode name, with one row per setting kind. Getters load the row for a kind, parse its
 * JSON and fall back to empty or default objects. Savers validate the input, rewrite the JSON,
 * save the row and then restart a systemd sync unit through a shell command. NTP and date-time
 * saves share one NTP row, so each keeps the other's fields. The time zone and the NTP sync status
 * are read live from timedatectl and systemctl output.
 */
package com.zenvilix.system.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenvilix.common.utils.MessageUtils;
import com.zenvilix.common.utils.ip.IpTool;
import com.zenvilix.system.dao.SysConfigInfoDao;
import com.zenvilix.system.domain.IpAlias;
import com.zenvilix.system.entity.SysConfigInfo;
import com.zenvilix.system.enums.SysConfigInfoEnum;
import com.zenvilix.system.service.SysConfigInfoService;
import com.zenvilix.system.tool.CmdTool;
import com.zenvilix.system.tool.TimeTool;
import com.zenvilix.system.vo.IpAddrVo;
import com.zenvilix.system.vo.IpAliasVo;
import com.zenvilix.system.vo.NTPDateTimeVo;
import com.zenvilix.system.vo.NTPServerVo;
import com.zenvilix.system.vo.NTPVo;
import com.zenvilix.system.vo.NtpInfoVo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * (SysConfigInfo)表服务实现类
*/
@Service
public class SysConfigInfoServiceImpl extends ServiceImpl<SysConfigInfoDao, SysConfigInfo> implements SysConfigInfoService {

    private static final Logger LOGGER = LoggerFactory.getLogger(SysConfigInfoServiceImpl.class);
    /**
     * Shared Gson instance used only for the alias list, which is stored as a JSON array, while
     * the other kinds go through fastjson.
     */
    private static final Gson GSON = new Gson();

    @Override
    public IpAddrVo getIpAddr() {
        // Reads the row for the IP address kind; a missing row or a blank value yields an empty
        // IpAddrVo rather than null.
        LambdaQueryWrapper<SysConfigInfo> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(SysConfigInfo::getModeName, SysConfigInfoEnum.IP_ADDR.getCode());
        SysConfigInfo sysConfigInfo = getOne(queryWrapper);

        if (ObjectUtils.isNotEmpty(sysConfigInfo)) {
            String modeValue = sysConfigInfo.getModeValue();
            if (StringUtils.isNotBlank(modeValue)) {
                IpAddrVo result = JSONObject.parseObject(modeValue, IpAddrVo.class);
                return result;
            }
        }
        return new IpAddrVo();
    }

    @Override
    public boolean saveOrUpdateIpAddr(IpAddrVo ipAddrVo) {
        // Null input or a blank address, gateway or netmask returns false without touching the
        // database, while malformed values throw with a localized message.
        if (ObjectUtils.isEmpty(ipAddrVo)) {
            return false;
        }

        if (StringUtils.isAnyBlank(ipAddrVo.getAddress(), ipAddrVo.getGateway(), ipAddrVo.getNetmask())) {
            return false;
        }

        // ip格式校验
        if (!IpTool.ipCheck(ipAddrVo.getAddress())) {
            throw  new IllegalArgumentException(MessageUtils.message("device.ip.update.address.error"));
        }

        // 子网掩码格式校验
        if (!IpTool.isNetMask(ipAddrVo.getNetmask())) {
            throw  new IllegalArgumentException(MessageUtils.message("device.ip.update.mask.error"));
        }

        // 网关格式校验
        if (!IpTool.ipCheck(ipAddrVo.getGateway())) {
            throw  new IllegalArgumentException(MessageUtils.message("device.ip.update.gateway.error"));
        }

        // dns可以不填写，如果输入了，需要校验
        if (StringUtils.isNotBlank(ipAddrVo.getDns1()) && !IpTool.ipCheck(ipAddrVo.getDns1())) {
            throw  new IllegalArgumentException(MessageUtils.message("device.ip.update.dns1.error"));
        }

        LambdaQueryWrapper<SysConfigInfo> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(SysConfigInfo::getModeName, SysConfigInfoEnum.IP_ADDR.getCode());
        SysConfigInfo sysConfigInfo = getOne(queryWrapper);
        // Reuses the existing row so that saveOrUpdate updates it instead of inserting a second IP
        // address row.
        if (ObjectUtils.isEmpty(sysConfigInfo)) {
            sysConfigInfo = new SysConfigInfo();
        }
        sysConfigInfo.setModeName(SysConfigInfoEnum.IP_ADDR.getCode());
        // The whole VO, including any DNS fields, is serialized as the row value.
        sysConfigInfo.setModeValue(JSONObject.toJSONString(ipAddrVo));

        // The network restart runs only after a successful save; a restart failure is logged and
        // swallowed, so the caller still gets true.
        boolean isUpdate = saveOrUpdate(sysConfigInfo);
        if (isUpdate) {
            try {
                reStartNetwork();
            } catch (Exception e) {
                LOGGER.error("修改IP地址,重启网络异常 -> {}", e);
            }
        }
        return isUpdate;
    }

    @Override
    public NtpInfoVo getNtpInfo() {
        LambdaQueryWrapper<SysConfigInfo> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(SysConfigInfo::getModeName, SysConfigInfoEnum.NTP.getCode());
        SysConfigInfo sysConfigInfo = getOne(queryWrapper);

        if (ObjectUtils.isNotEmpty(sysConfigInfo)) {
            String modeValue = sysConfigInfo.getModeValue();
            if (StringUtils.isNotBlank(modeValue)) {
                NTPVo ntpVo = JSONObject.parseObject(modeValue, NTPVo.class);
                if (ObjectUtils.isNotEmpty(ntpVo)) {
                    NtpInfoVo result = new NtpInfoVo();
                    result.setNtpTimeSyncCli(ntpVo.getNtpTimeSyncCli());
                    // Server list order carries meaning: index 0 fills the main server fields,
                    // index 1 fills the backup fields, and any further entries are ignored.
                    if (CollectionUtils.isNotEmpty(ntpVo.getServers())) {
                        for (int i = 0; i < ntpVo.getServers().size(); i++) {
                            String port = ntpVo.getServers().get(i).getPort();
                            String server = ntpVo.getServers().get(i).getServer();
                            switch (i) {
                                case 0:
                                    result.setMainServerPort(port);
                                    result.setMainServerIpAddress(server);
                                    break;
                                case 1:
                                    result.setBakServerPort(port);
                                    result.setBakServerIpAddress(server);
                                    break;
                            }
                        }
                    }
                    // Sync status comes from the live chronyd state, not from the stored switch
                    // value.
                    result.setSyncStatus(getNtpStatus() ? MessageUtils.message("time.config.sync.success") : MessageUtils.message("time.config.sync.fail"));
                    return result;
                }
            }
        }
        // With no row, a blank value or an empty parse result, the result is switched off and
        // reports sync failure.
        return new NtpInfoVo(SysConfigInfoEnum.NTP_OFF.getCode(), MessageUtils.message("time.config.sync.fail"));
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public boolean saveOrUpdateNtpInfo(NtpInfoVo ntpInfoVo) {
        if (ObjectUtils.isEmpty(ntpInfoVo)) {
            return false;
        }

        if (StringUtils.isBlank(ntpInfoVo.getNtpTimeSyncCli())) {
            return false;
        }

        // ntp服务为on
        if (StringUtils.equals(ntpInfoVo.getNtpTimeSyncCli(), SysConfigInfoEnum.NTP_ON.getCode())
            // 且 主服务器A，主服务端口A，备服务器B，备服务端口B信息存在为空
            && StringUtils.isAnyBlank(ntpInfoVo.getMainServerIpAddress(), ntpInfoVo.getMainServerPort(), ntpInfoVo.getBakServerIpAddress(), ntpInfoVo.getBakServerPort())) {
            return false;
        }

        LambdaQueryWrapper<SysConfigInfo> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(SysConfigInfo::getModeName, SysConfigInfoEnum.NTP.getCode());
        SysConfigInfo sysConfigInfo = getOne(queryWrapper);

        // The NTP row is shared with setDateTime, so the stored object is loaded and only the
        // switch and server fields change here, keeping the stored time zone and time.
        NTPVo ntpVo = null;
        if (ObjectUtils.isNotEmpty(sysConfigInfo) && StringUtils.isNotBlank(sysConfigInfo.getModeValue())) {
            ntpVo = JSONObject.parseObject(sysConfigInfo.getModeValue(), NTPVo.class);
        } else {
            sysConfigInfo = new SysConfigInfo();
            sysConfigInfo.setModeName(SysConfigInfoEnum.NTP.getCode());
        }
        // A new or empty record gets two default servers on port 123 and blank time fields, so the
        // JSON always carries a full server list.
        if (ObjectUtils.isEmpty(ntpVo)) {
            ntpVo = new NTPVo();
            List<NTPServerVo>  servers = new ArrayList<>();
            servers.add(new NTPServerVo("123","0.centos.pool.ntp.org"));
            servers.add(new NTPServerVo("123","1.centos.pool.ntp.org"));
            ntpVo.setServers(servers);
            ntpVo.setTimezone("");
            ntpVo.setTime("");
        }

        ntpVo.setNtpTimeSyncCli(ntpInfoVo.getNtpTimeSyncCli());

        // ntp服务为on，需要更新服务为服务器、端口信息
        if (StringUtils.equals(ntpInfoVo.getNtpTimeSyncCli(), SysConfigInfoEnum.NTP_ON.getCode())) {
            List<NTPServerVo> servers = new ArrayList<>();
            servers.add(new NTPServerVo(ntpInfoVo.getMainServerPort(), ntpInfoVo.getMainServerIpAddress()));
            servers.add(new NTPServerVo(ntpInfoVo.getBakServerPort(), ntpInfoVo.getBakServerIpAddress()));
            ntpVo.setServers(servers);
        }

        // 如果缺失，补充默认值
        ntpVo.setTimezone(StringUtils.isNotBlank(ntpVo.getTimezone()) ? ntpVo.getTimezone() : "");
        ntpVo.setTime(StringUtils.isNotBlank(ntpVo.getTime()) ? ntpVo.getTime() : "");
        // Both update flags are set to "1" on every save, as in setDateTime.
        ntpVo.setMasterUpdate("1");
        ntpVo.setBackupUpdate("1");
        sysConfigInfo.setModeValue(JSONObject.toJSONString(ntpVo));

        // Because the restart exception is caught, the transaction still commits when the restart
        // fails.
        boolean isUpdate = saveOrUpdate(sysConfigInfo);
        if (isUpdate) {
            try {
                reStartNetwork();
            } catch (Exception e) {
                LOGGER.error("配置NTP,重启网络异常 -> {}", e);
            }
        }
        return isUpdate;
    }

    @Override
    public IpAliasVo aliasInfo() {
        IpAliasVo ipAliasVo = new IpAliasVo();

        // The limit 1 clause makes one() take a single alias row even if several exist.
        SysConfigInfo sysConfigInfo = lambdaQuery()
                .eq(SysConfigInfo::getModeName, SysConfigInfoEnum.IP_ALIAS.getCode())
                .last("limit 1")
                .one();

        if (ObjectUtils.isNotEmpty(sysConfigInfo)) {
            String modeValue = sysConfigInfo.getModeValue();
            // A null value makes Gson return null, which the emptiness check below skips.
            List<IpAlias> ipAliases = GSON.fromJson(modeValue, new TypeToken<List<IpAlias>>() {
            }.getType());

            if (ObjectUtils.isNotEmpty(ipAliases)) {
                Optional<IpAlias> firstIpAlias = ipAliases.stream().findFirst();
                firstIpAlias.ifPresent(ipAlias -> {
                    ipAliasVo.setAddressO(ipAlias.getAddress());
                    ipAliasVo.setNetmaskO(ipAlias.getNetmask());
                });

                // The second stored alias, if any, fills the T fields; entries past the second are
                // not returned.
                if (ipAliases.size() > 1) {
                    Optional<IpAlias> secondIpAlias = ipAliases.stream().skip(1).findFirst();
                    secondIpAlias.ifPresent(ipAlias -> {
                        ipAliasVo.setAddressT(ipAlias.getAddress());
                        ipAliasVo.setNetmaskT(ipAlias.getNetmask());
                    });
                }
            }
        }
        return ipAliasVo;
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public boolean updateIpAlias(IpAliasVo ipAliasVo) {
        String modelName = SysConfigInfoEnum.IP_ALIAS.getCode();

        // 删除别名
        remove(new LambdaQueryWrapper<SysConfigInfo>().eq(SysConfigInfo::getModeName, modelName));

        List<IpAlias> ipAliases = new ArrayList<>();

        // A pair is added only when both its address and netmask are non-blank, so a half-filled
        // pair is dropped and an all-blank request stores an empty list.
        addIpAlias(ipAliasVo.getAddressO(), ipAliasVo.getNetmaskO(), ipAliases);
        addIpAlias(ipAliasVo.getAddressT(), ipAliasVo.getNetmaskT(), ipAliases);

        // 检查别名冲突
        if (ipAliases.size() > 1 && ipAliasVo.getAddressO().equals(ipAliasVo.getAddressT())) {
            throw new RuntimeException(MessageUtils.message("alias.ip.conflict"));
        }

        SysConfigInfo sysConfigInfo = new SysConfigInfo();
        sysConfigInfo.setModeName(modelName);
        sysConfigInfo.setModeValue(GSON.toJson(ipAliases));

        // Restart failures are only logged, as in the other savers.
        boolean save = save(sysConfigInfo);
        if (save) {
            try {
                reStartNetwork();
            } catch (Exception e) {
                LOGGER.error("修改IP别名,重启网络异常 -> {}", e);
            }
        }
        return save;
    }

    /**
     * Appends a validated alias to the list; blank pairs are skipped, while a malformed address or
     * mask throws and aborts the caller's transaction.
     */
    private void addIpAlias(String address, String netmask, List<IpAlias> ipAliases) {
        if (StringUtils.isNotBlank(address) && StringUtils.isNotBlank(netmask)) {
            if (!IpTool.ipCheck(address)) {
                throw  new RuntimeException(MessageUtils.message("device.ip.update.address.error"));
            }
            if (!IpTool.isNetMask(netmask)) {
                throw  new RuntimeException(MessageUtils.message("device.ip.update.mask.error"));
            }
            IpAlias ipAlias = new IpAlias();
            ipAlias.setAddress(address);
            ipAlias.setNetmask(netmask);
            ipAliases.add(ipAlias);
        }
    }
    /**
     * 重启ip网络服务
     */
    private void reStartNetwork() throws IOException {
        // Restarts the sync unit that every saver here triggers after a successful write; an
        // IOException from it is caught and logged by the callers.
        CmdTool.execShell("systemctl restart uscale-syscfg-sync.service");
    }

    /**
     * 查询ntp 服务运行状态
     */
    private boolean getNtpStatus() {
        // Looks for a line containing "Active: active" in the chronyd status output; any non-blank
        // match counts as running, and anything else counts as not running.
        String ntp_status_active_content = CmdTool.execReadToLine("systemctl status chronyd", "Active: active");
        if (StringUtils.isNotBlank(ntp_status_active_content)) {
            // 内容包含Active: active，表示ntp服务正常
            return true;
        }
        return false;
    }

    @Override
    public NTPDateTimeVo getDateTime() {
        String timeZone = "";
        // Takes the "Time zone" line from timedatectl, for example "Time zone: Asia/Shanghai (CST,
        // +0800)". Splitting on ":" gives " Asia/Shanghai (CST, +0800)", and trimming then
        // splitting on spaces gives "Asia/Shanghai". If no line is found, the zone stays "" and is
        // passed as is to TimeTool.
        String timeZoneContent = CmdTool.execReadToLine("timedatectl status", "Time zone");
        if (StringUtils.isNotBlank(timeZoneContent)) {
            String[] timeZoneContents = timeZoneContent.split(":");
            if (timeZoneContents.length > 1) {
                String timeZones = timeZoneContents[1].trim();
                String[] times = timeZones.split(" ");
                if (times.length > 0) {
                    timeZone = times[0];
                }
            }
        }
        return new NTPDateTimeVo(timeZone, TimeTool.currentDateTimeFormat(timeZone));
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public boolean setDateTime(NTPDateTimeVo ntpDateTimeVo) {
        if (ObjectUtils.isEmpty(ntpDateTimeVo)) {
            return false;
        }

        // Both the time zone and the local time are required; if either is blank the method
        // returns false.
        if (StringUtils.isAnyBlank(ntpDateTimeVo.getTimeZone(), ntpDateTimeVo.getLocalTime())) {
            return false;
        }

        LambdaQueryWrapper<SysConfigInfo> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(SysConfigInfo::getModeName, SysConfigInfoEnum.NTP.getCode());
        // Shares the NTP row with saveOrUpdateNtpInfo, so the stored switch and servers are kept
        // and only the time zone and time are replaced.
        SysConfigInfo sysConfigInfo = getOne(queryWrapper);

        NTPVo ntpVo = null;
        if (ObjectUtils.isNotEmpty(sysConfigInfo) && StringUtils.isNotBlank(sysConfigInfo.getModeValue())) {
            ntpVo = JSONObject.parseObject(sysConfigInfo.getModeValue(), NTPVo.class);
        } else {
            sysConfigInfo = new SysConfigInfo();
            sysConfigInfo.setModeName(SysConfigInfoEnum.NTP.getCode());
        }
        // This default record gets only the two default servers; no switch value is set here,
        // unlike in saveOrUpdateNtpInfo.
        if (ObjectUtils.isEmpty(ntpVo)) {
            ntpVo = new NTPVo();
            List<NTPServerVo>  servers = new ArrayList<>();
            servers.add(new NTPServerVo("123","0.centos.pool.ntp.org"));
            servers.add(new NTPServerVo("123","1.centos.pool.ntp.org"));
            ntpVo.setServers(servers);
        }

        ntpVo.setTimezone(ntpDateTimeVo.getTimeZone());
        ntpVo.setTime(ntpDateTimeVo.getLocalTime());

        ntpVo.setMasterUpdate("1");
        ntpVo.setBackupUpdate("1");
        sysConfigInfo.setModeValue(JSONObject.toJSONString(ntpVo));

        // As in the other savers, the restart follows a successful save, and its failure does not
        // roll the save back.
        boolean isUpdate = saveOrUpdate(sysConfigInfo);
        if (isUpdate) {
            try {
                reStartNetwork();
            } catch (Exception e) {
                LOGGER.error("配置时间,重启网络异常 -> {}", e);
            }
        }
        return isUpdate;
    }

    @Override
    public SysConfigInfo getByName(String name) {
        // Returns null when no row has the given name.
        return lambdaQuery().eq(SysConfigInfo::getModeName, name).one();
    }

    @Override
    public String getSysConfigInfoValueByName(String name) {
        SysConfigInfo configInfo = getByName(name);
        // A missing row gives null, not an empty string.
        return configInfo == null ? null : configInfo.getModeValue();
    }
}
