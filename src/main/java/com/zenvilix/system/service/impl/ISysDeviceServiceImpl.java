/*
 * Handles the reports that slot boards send and keeps one SysDevice row per slot. It also builds
 * the channel and PJSIP account payload that each board fetches with the sync command. getUiadConf
 * parses each JSON frame and routes it by command to heart, sync, the E1 status update, or the
 * extra-module handlers. heart records the port layout and slot type and seeds slotConfig; sync
 * later fills that payload from the FXS users, the AT0 trunks and the PRA/QSIG, R2 and SS7 trunk
 * tables. A Redis entry per slot holding "old->new" slot types is shared state: heart writes or
 * clears it, sync refuses to run while it exists, and ignoreChange, cleanOldSlotConfig and
 * removeSlot delete it. Firmware images live on disk, and Redis database 1 holds per-slot upgrade
 * flags and re-register markers, written by upgrade, download and defaultReRegister and read by
 * syncExtra.
 */
package com.zenvilix.system.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenvilix.common.enums.RedisKeyEnum;
import com.zenvilix.common.exception.CustomException;
import com.zenvilix.common.utils.MessageUtils;
import com.zenvilix.common.utils.SecurityUtils;
import com.zenvilix.common.utils.file.FileUtils;
import com.zenvilix.common.utils.sign.Md5Utils;
import com.zenvilix.system.dao.SipUserDao;
import com.zenvilix.system.dao.SysDeviceDao;
import com.zenvilix.system.dao.TmConfigAt0Dao;
import com.zenvilix.system.dao.TmConfigPraQsigDao;
import com.zenvilix.system.dao.TmPraQsigExpertConfigDao;
import com.zenvilix.system.dao.r2.TmConfigR2LocalDao;
import com.zenvilix.system.dao.r2.TmConfigR2PointDao;
import com.zenvilix.system.dao.r2.TmConfigR2PointExpertDao;
import com.zenvilix.system.entity.Auths;
import com.zenvilix.system.entity.PsEndpointIdIps;
import com.zenvilix.system.entity.SipUser;
import com.zenvilix.system.entity.SysDevice;
import com.zenvilix.system.entity.TmConfigAt0;
import com.zenvilix.system.entity.TmConfigPraQsig;
import com.zenvilix.system.entity.TmE1Group;
import com.zenvilix.system.entity.TmPraQsigExpertConfig;
import com.zenvilix.system.entity.r2.TmConfigR2Local;
import com.zenvilix.system.entity.r2.TmConfigR2Point;
import com.zenvilix.system.entity.r2.TmConfigR2PointExpert;
import com.zenvilix.system.entity.ss7.TmConfigSS7;
import com.zenvilix.system.entity.ss7.TmConfigSS7Expert;
import com.zenvilix.system.entity.ss7.TmConfigSS7Local;
import com.zenvilix.system.entity.ss7.TmConfigSS7Mtp;
import com.zenvilix.system.entity.ss7.TmConfigSS7Point;
import com.zenvilix.system.model.g6.G6Edge;
import com.zenvilix.system.model.g6.G6Node;
import com.zenvilix.system.service.E1Service;
import com.zenvilix.system.service.IAuthsService;
import com.zenvilix.system.service.IPsEndpointIdIpsService;
import com.zenvilix.system.service.ISipUserService;
import com.zenvilix.system.service.ISysDeviceService;
import com.zenvilix.system.service.ITmConfigAt0Service;
import com.zenvilix.system.service.TmConfigPraQsigService;
import com.zenvilix.system.service.TmConfigR2Service;
import com.zenvilix.system.service.TmConfigSS7Service;
import com.zenvilix.system.service.TmE1GroupService;
import com.zenvilix.system.tool.TimeTool;
import com.zenvilix.system.vo.SyncExtraInfo;
import com.zenvilix.system.vo.SyncExtraInfoVo;
import com.zenvilix.system.vo.SyncExtraVo;
import com.zenvilix.system.vo.TmConfigSS7ExpertVO;
import com.zenvilix.system.vo.UiadFxsChannels;
import com.zenvilix.system.vo.UiadSyncDigitalChannels;
import com.zenvilix.system.vo.UiadSyncDigitalChanss7Link;
import com.zenvilix.system.vo.UiadSyncDigitalChanss7LinkSet;
import com.zenvilix.system.vo.UiadSyncDigitalPayload;
import com.zenvilix.system.vo.UiadSyncDigitalPjsipAccounts;
import com.zenvilix.system.vo.UiadSyncFxoChannels;
import com.zenvilix.system.vo.UiadSyncFxsChannels;
import com.zenvilix.system.vo.UiadSyncPayload;
import com.zenvilix.system.vo.UiadSyncPjsipAccounts;
import com.zenvilix.system.vo.UiadT38;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.data.redis.RedisSystemException;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;
import org.springframework.web.multipart.MultipartFile;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

/**
 * Spring service built on MyBatis-Plus ServiceImpl, so the inherited list, getOne, updateById,
 * saveOrUpdate, remove and update calls all act on the SysDevice table through SysDeviceDao.
 */
@Service
public class ISysDeviceServiceImpl extends ServiceImpl<SysDeviceDao, SysDevice> implements ISysDeviceService {
    private final SysDeviceDao sysDeviceDao;
    private final SipUserDao sipUserDao;
    @Lazy
    @Resource
    private ISipUserService sipUserService;
    private final TmConfigAt0Dao configAt0Dao;
    @Lazy
    @Resource
    private ITmConfigAt0Service at0Service;
    @Lazy
    @Resource
    private TmConfigR2Service r2Service;
    @Lazy
    @Resource
    private TmConfigPraQsigService praQsigService;
    @Lazy
    @Resource
    private TmConfigSS7Service ss7Service;
    private final IPsEndpointIdIpsService endpointIdIpsService;
    private final TmConfigPraQsigDao configPraQsigDao;
    private final TmPraQsigExpertConfigDao praQsigExpertConfigDao;
    private final TmConfigR2LocalDao r2LocalDao;
    private final TmConfigR2PointDao r2PointDao;
    private final TmConfigR2PointExpertDao r2PointExpertDao;
    private static final Gson GSON = new Gson();
    private static final Logger LOGGER = LoggerFactory.getLogger(ISysDeviceServiceImpl.class);
    /**
     * Gson type for HashMap<String, Object>, shared by fastjson and Gson calls below to parse
     * report frames and stored port maps into maps keyed by string.
     */
    private final Type type = new TypeToken<HashMap<String, Object>>() {
    }.getType();
    private final IAuthsService iAuthsService;
    /**
     * Holds the SLOT_SWITCH entries that mark a pending slot type change; the firmware and
     * re-register keys go through jedisPool on database 1 instead.
     */
    @Autowired
    private RedisTemplate<String, Object> redisTemplate;
    private final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Slot type codes stored in SysDevice.slotType: getSlotTypeByUpDahdiSingleType gives 32s to a
     * port map with no FXO entry and 12o12s to one with at least one, and heart gives E1 to boards
     * reporting digital-E1.
     */
    private static final String TYPE_32_S = "32s";
    private static final String TYPE_12_O_12_S = "12o12s";
    private static final String TYPE_E1 = "E1";
    /**
     * Port kinds as they appear as values in the stored upDahdiSingleType port map, keyed by port
     * number.
     */
    private static final String FXS = "FXS";
    private static final String FXO = "FXO";
    /**
     * Prefixes of the PJSIP account ids in the analog sync payload; FXS ids append the channel
     * number and FXO ids a running trunk counter, e.g. SCUS5 or SCUO1.
     */
    private static final String SIP_ID_S = "SCUS";
    private static final String SIP_ID_O = "SCUO";
    /**
     * Template names written into the tpl field of each analog PJSIP account.
     */
    private static final String TPL_FXO = "fxo";
    private static final String TPL_FXS = "fxs";
    private E1Service e1Service;
    /**
     * Direct Jedis access; every use in this class selects database 1 before reading or writing
     * the upgrade flags and re-register markers.
     */
    private final JedisPool jedisPool;
    private final TmE1GroupService tmE1GroupService;

    @Autowired
    public ISysDeviceServiceImpl(SysDeviceDao sysDeviceDao, SipUserDao sipUserDao, IAuthsService iAuthsService,
                                 TmConfigAt0Dao configAt0Dao, IPsEndpointIdIpsService endpointIdIpsService, TmConfigPraQsigDao configPraQsigDao, TmPraQsigExpertConfigDao praQsigExpertConfigDao, TmConfigR2PointDao r2PointDao, TmConfigR2PointExpertDao r2PointExpertDao, TmConfigR2LocalDao r2LocalDao, E1Service e1Service, JedisPool jedisPool, TmE1GroupService tmE1GroupService) {
        this.sysDeviceDao = sysDeviceDao;
        this.sipUserDao = sipUserDao;
        this.iAuthsService = iAuthsService;
        this.configAt0Dao = configAt0Dao;
        this.endpointIdIpsService = endpointIdIpsService;
        this.configPraQsigDao = configPraQsigDao;
        this.praQsigExpertConfigDao = praQsigExpertConfigDao;
        this.r2PointDao = r2PointDao;
        this.r2PointExpertDao = r2PointExpertDao;
        this.r2LocalDao = r2LocalDao;
        this.e1Service = e1Service;
        this.jedisPool = jedisPool;
        this.tmE1GroupService = tmE1GroupService;
    }

    @Override
    public List<SysDevice> getIpInfo() {
        return sysDeviceDao.getIpInfo();
    }

    @Override
    public List<SysDevice> getBoardInfo() {
        // Returns rows whose device name starts with slot, ordered as strings, so slot10 sorts
        // before slot2.
        LambdaQueryWrapper<SysDevice> wrapper = new LambdaQueryWrapper<>();
        wrapper.likeRight(SysDevice::getDevice, "slot");
        wrapper.orderByAsc(SysDevice::getDevice);
        return list(wrapper);
    }

    @Override
    public SysDevice getById(Integer id) {
        // Fills the port lists on top of the plain lookup: upDahdiSingleType is parsed into port
        // number to port kind, and for 32s and 12o12s boards fxsPorts gets label/value pairs and
        // fxoPorts the sorted FXO port numbers. E1 rows and unknown ids come back exactly as
        // loaded.
        SysDevice device = super.getById(id);
        if (device != null) {
            //处理端口信息
            String upDahdiSingleType = device.getUpDahdiSingleType();
            Map<String, String> map = JSONObject.parseObject(upDahdiSingleType, type);
            if (StringUtils.equalsAny(device.getSlotType(), TYPE_32_S, TYPE_12_O_12_S)) {
                device.setFxsPorts(getFxsPortsMap(map));
                device.setFxoPorts(getFxoPorts(map));
            }
        }
        return device;
    }

    @Override
    public SysDevice getBySlot(String slot) {
        // Matches on upSlotNumber rather than the device name; getOne returns null when nothing
        // matches and fails when more than one row matches.
        LambdaQueryWrapper<SysDevice> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(SysDevice::getUpSlotNumber, slot);
        return getOne(wrapper);
    }

    @Override
    public SysDevice getByDevice(String device) {
        // Device names have the form slot plus the slot number, which is how getUiadConf finds the
        // row of the reporting board.
        LambdaQueryWrapper<SysDevice> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(SysDevice::getDevice, device);
        return getOne(wrapper);
    }

    @Override
    public List<Map<String, String>> getUpDahdiSingleType(String device) {
        // Builds one map per port, in port order, giving the signalling each channel needs: an FXS
        // port gets fxo_ls plus the bound user's number as callerid when a user exists, an FXO
        // port gets fxs_ks, and any other port an empty map.
        LambdaQueryWrapper<SysDevice> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(SysDevice::getDevice, device);
        SysDevice sysDevice = getOne(wrapper);
        String upDahdiSingleType = sysDevice.getUpDahdiSingleType();

        List<Map<String, String>> list = new ArrayList<>();
        // Keys are read as integers here so that map.get(i) can look ports up directly by their
        // number in the loop.
        Map<Integer, String> map = GSON.fromJson(upDahdiSingleType, new TypeToken<HashMap<Integer, String>>() {
        }.getType());
        if (map == null) {
            // A device without a stored port map cannot be described, so this throws instead of
            // returning an empty list.
            throw new RuntimeException(MessageUtils.message("device.uiad.get.type.not.found.port"));
        }
        int size = map.size();
        String slotType = sysDevice.getSlotType();
        if (StringUtils.equals(slotType, "12o12s")) {
            // 12o12s boards are always walked as 24 ports, whatever the number of entries in the
            // map.
            size = 24;
        }
        for (int i = 1; i <= size; i++) {
            String fxos = map.get(i);
            LambdaQueryWrapper<SipUser> queryWrapper = new LambdaQueryWrapper<>();
            //查询是否存在话机
            queryWrapper.eq(SipUser::getSlot, sysDevice.getUpSlotNumber());
            // On 24-port walks an odd i queries port (i-1)/2 and an even i queries port i-1; e.g.
            // i=1 gives port 0, i=3 gives port 1 and i=4 gives port 3. Other sizes always use i-1.
            if (size == 24 && (i - 1) % 2 == 0) {
                queryWrapper.eq(SipUser::getPort, (i - 1) / 2);
            } else {
                queryWrapper.eq(SipUser::getPort, i - 1);
            }
            SipUser sipUser = sipUserDao.selectOne(queryWrapper);
            Map<String, String> hashMap = new HashMap<>();
            if (StringUtils.equals(fxos, FXS)) {
                hashMap.put("signalling", "fxo_ls");
                if (sipUser != null) {
                    hashMap.put("callerid", sipUser.getNumber());
                }
            } else if (StringUtils.equals(fxos, FXO)) {
                hashMap.put("signalling", "fxs_ks");
            }
            list.add(hashMap);
        }

        return list;
    }

    @Override
    public Map<String, Object> at0List() {
        //设置Local节点
        String localNodeId = "globalConfig";
        // Builds a star graph for display: one Local node with id globalConfig, plus one node per
        // 12o12s board whose id is its slot number, each joined to Local by one edge. total counts
        // the edges, which equals the number of such boards.
        G6Node localNode = new G6Node(localNodeId, "Local");
        List<G6Node> g6Nodes = new ArrayList<>();
        g6Nodes.add(localNode);
        List<G6Edge> g6Edges = new ArrayList<>();

        //获取type为12o12s的设备，设置为AT0的控制器
        LambdaQueryWrapper<SysDevice> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(SysDevice::getSlotType, TYPE_12_O_12_S);
        List<SysDevice> list = list(wrapper);
        for (SysDevice device : list) {
            String id = device.getUpSlotNumber();
            G6Node node = new G6Node(id, MessageUtils.message("ISysDeviceService.slot") + " " + id);
            g6Nodes.add(node);
            G6Edge edge = new G6Edge("edge" + id, localNodeId, id);
            g6Edges.add(edge);
        }
        Map<String, Object> res = new HashMap<>(1);
        res.put("nodes", g6Nodes);
        res.put("edges", g6Edges);
        res.put("total", g6Edges.size());
        return res;
    }

    private String formatDahdiSingleType(String type) {
        // Joins the distinct port kinds of a port map with slashes, e.g. FXS/FXO; the HashSet
        // decides the order, and blank input yields an empty string.
        HashSet<String> types = new HashSet<>();
        types.addAll(distinctDahdiSingleTypeToSet(type));
        StringBuffer result = new StringBuffer();
        for (String s : types) {
            if (result.length() > 0) {
                result.append("/");
            }
            result.append(s);
        }
        return result.toString();
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Map<String, Object> getUiadConf(String ipAddr, String frame) {
        //确认是否有登录信息 上报IP地址前带203.0.113.1的不需要登录
        String username;
        // Any failure while reading the current user is treated as having no login.
        try {
            username = SecurityUtils.getUsername();
        } catch (Exception e) {
            username = null;
        }
        // Without a login, only reports whose address starts with the fixed prefix are served; any
        // other caller gets null before the frame is parsed or logged.
        if (StringUtils.isBlank(username) && !StringUtils.startsWith(ipAddr, "203.0.113.1")) {
            return null;
        }
        LOGGER.info("{},收到的json - {}", ipAddr, frame);
        Map<String, Object> result = new HashMap<>();
        String slotnum = null;
        String command = null;
        try {
            // The frame is a JSON object with command, slotnum, model and payload fields; each
            // field is turned into a string with obj2Str before the handlers see it.
            Map<String, Object> map = JSON.parseObject(frame, type);
            command = com.zenvilix.common.utils.StringUtils.obj2Str(map.get("command"));
            result.put("command", command);
            slotnum = com.zenvilix.common.utils.StringUtils.obj2Str(map.get("slotnum"));
            String model = com.zenvilix.common.utils.StringUtils.obj2Str(map.get("model"));
            String payload = com.zenvilix.common.utils.StringUtils.obj2Str(map.get("payload"));
            // The device is null for a slot that has never reported; heart creates the row, while
            // the sync handler reads fields from it directly.
            SysDevice device = getByDevice("slot" + slotnum);
            if ("heart".equals(command)) {
                heart(payload, slotnum, ipAddr, device);
            } else if ("portstatus".equals(command)) {
                LOGGER.info("端口状态信息 - {}", payload);
            } else if ("sync".equals(command)) {
                sync(slotnum, device, ipAddr, result, map);
            } else if ("channelstatus".equals(command)) {
                if (StringUtils.isNotBlank(payload)) {
                    e1Service.syncE1(slotnum, payload);
                }
            } else if ("sync_extra".equals(command)) {
                //更新扩展模块信息
                String syncExtraResult = syncExtra(slotnum, model);
                //设置返回对象
                result.put("payload", syncExtraResult);
            } else if ("heart_extra".equals(command)) {
                //更新心跳扩展模块信息
                heartExtra(slotnum, payload);
            } else {
                // An unknown command is answered at once with status 500 and only the command
                // echoed back.
                result.put("status", 500);
                return result;
            }
            result.put("status", 200);
        } catch (RedisSystemException e1) {
            LOGGER.error("uam api redis异常, slot：{}, command：{}", slotnum, command, e1);
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            result.put("status", 500);
        } catch (Exception e) {
            LOGGER.error("uam api异常, slot：{}, command：{}", slotnum, command, e);
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            result.put("status", 500);
        }
        return result;
    }

    @Override
    public void initPjsipAccounts(SysDevice sysDevice, String slotTrunkId, HashSet<String> ports) {
        // Runs only when no switch is pending or the pending switch started from E1; the entry
        // reads old->new, so E1->32s proceeds while 32s->E1 returns without any change.
        Object oSlotSwitch = redisTemplate.opsForValue().get(RedisKeyEnum.SLOT_SWITCH.getKey() + sysDevice.getUpSlotNumber());
        if (oSlotSwitch != null) {
            String switchInfo = oSlotSwitch.toString();
            String[] split = switchInfo.split("->");
            String currentSlotType = split[0];
            if (!TYPE_E1.equals(currentSlotType)) {
                return;
            }
        }
        // Links the given zero-based ports of an E1 board to one trunk: each port's channel is
        // routed to SCUD plus slotTrunkId, and an empty PJSIP account under that id is added if
        // absent, ready for sync to fill in the credentials and ports.
        String slotConfig = sysDevice.getSlotConfig();
        UiadSyncDigitalPayload uiadSyncDigitalPayload = JSONObject.parseObject(slotConfig, UiadSyncDigitalPayload.class);
        JSONObject pjsip_accounts = uiadSyncDigitalPayload.getPjsip_accounts();
        JSONObject digital_channels = uiadSyncDigitalPayload.getDigital_channels();
        String route_deviceid = "SCUD" + slotTrunkId;
        for (String port : ports) {
            // Ports arrive zero-based while channel keys are one-based, e.g. port 0 updates
            // channel 1; a port without a stored channel is not created here.
            String realPort = Integer.parseInt(port) + 1 + "";
            UiadSyncDigitalChannels digitalChannels = digital_channels.getObject(realPort, UiadSyncDigitalChannels.class);
            digitalChannels.setRoute_deviceid(route_deviceid);
            digital_channels.put(realPort, digitalChannels);
        }
        // A payload stored without any accounts gets a fresh object so the new account can be
        // added.
        pjsip_accounts = pjsip_accounts == null ? new JSONObject() : pjsip_accounts;
        UiadSyncDigitalPjsipAccounts digitalPjsipAccounts = pjsip_accounts.getObject(route_deviceid, UiadSyncDigitalPjsipAccounts.class);
        if (ObjectUtils.isEmpty(digitalPjsipAccounts)) {
            digitalPjsipAccounts = new UiadSyncDigitalPjsipAccounts();
            pjsip_accounts.put(route_deviceid, digitalPjsipAccounts);
        }
        uiadSyncDigitalPayload.setPjsip_accounts(pjsip_accounts);
        // The whole payload is serialized back into slotConfig and saved, so the change shows up
        // in the next sync.
        sysDevice.setSlotConfig(JSONObject.toJSONString(uiadSyncDigitalPayload));
        updateById(sysDevice);
    }

    @Override
    public void cleanPjsipAccounts(String slot, String slotTrunkId) {
        // Applies the same pending-switch gate as initPjsipAccounts, then removes the trunk's SCUD
        // account from the stored payload and saves it; channel entries that still route to that
        // id are left untouched.
        Object oSlotSwitch = redisTemplate.opsForValue().get(RedisKeyEnum.SLOT_SWITCH.getKey() + slot);
        if (oSlotSwitch != null) {
            String switchInfo = oSlotSwitch.toString();
            String[] split = switchInfo.split("->");
            String currentSlotType = split[0];
            if (!TYPE_E1.equals(currentSlotType)) {
                return;
            }
        }
        SysDevice sysDevice = getBySlot(slot);
        String slotConfig = sysDevice.getSlotConfig();
        UiadSyncDigitalPayload uiadSyncDigitalPayload = JSONObject.parseObject(slotConfig, UiadSyncDigitalPayload.class);
        JSONObject pjsip_accounts = uiadSyncDigitalPayload.getPjsip_accounts();
        if (pjsip_accounts != null && !pjsip_accounts.isEmpty()) {
            pjsip_accounts.remove("SCUD" + slotTrunkId);
        }
        uiadSyncDigitalPayload.setPjsip_accounts(pjsip_accounts);
        sysDevice.setSlotConfig(JSONObject.toJSONString(uiadSyncDigitalPayload));
        updateById(sysDevice);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void removeSlot(String slot) {
        // Trunk and user configuration goes first because cleanSlotRelatedConfig loads the slot's
        // row to learn its type and throws if the row is already deleted; the pending switch entry
        // is cleared last.
        cleanSlotRelatedConfig(slot);
        LambdaQueryWrapper<SysDevice> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(SysDevice::getUpSlotNumber, slot);
        remove(wrapper);
        ignoreChange(slot);
    }

    @Override
    public void cleanOldSlotConfig(String slot) {
        // Resets slotConfig to a fresh skeleton built from the currently stored port map, using
        // the digital form for E1 and the FXS-only analog form otherwise, then clears the pending
        // switch so sync is accepted again.
        SysDevice device = getBySlot(slot);
        if (device == null) {
            throw new RuntimeException(MessageUtils.message("device.uiad.config.clean.not.found.config", slot));
        }
        String slotType = device.getSlotType();
        if (TYPE_E1.equals(slotType)) {
            Map<String, Object> payloadMap = JSON.parseObject(device.getUpDahdiSingleType(), type);
            device.setSlotConfig(JSONObject.toJSONString(initUiadSyncDigitalPayload(payloadMap)));
        } else {
            Map<String, String> upDahdiTypeMap = GSON.fromJson(device.getUpDahdiSingleType(), type);
            device.setSlotConfig(JSONObject.toJSONString(initUiadSyncPayload(upDahdiTypeMap)));
        }
        updateById(device);
        ignoreChange(slot);
    }

    @Override
    public void ignoreChange(String slot) {
        // Deleting the entry accepts the new slot type as is: sync stops refusing the slot, and
        // the stored slotConfig is kept as it was.
        redisTemplate.delete(RedisKeyEnum.SLOT_SWITCH.getKey() + slot);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void cleanSlotRelatedConfig(String slot) {
        // Deletes configuration that refers to this slot: for 32s and 12o12s boards every AT0
        // trunk and POTS user on it, for E1 boards every PRA, QSIG, R2 and SS7 trunk. A missing
        // row throws before anything is deleted.
        SysDevice device = getBySlot(slot);
        if (device == null) {
            throw new RuntimeException(MessageUtils.message("device.uiad.config.clean.not.found.config", slot));
        }
        String slotType = device.getSlotType();
        if (StringUtils.equalsAny(slotType, TYPE_32_S, TYPE_12_O_12_S)) {
            // 删除所有FXO和FXS信息
            LambdaQueryWrapper<TmConfigAt0> wrapper = new LambdaQueryWrapper<>();
            wrapper.eq(TmConfigAt0::getSlot, slot);
            List<TmConfigAt0> list = at0Service.list(wrapper);
            List<Long> at0Ids = new ArrayList<>();
            list.forEach(tmConfigAt0 -> at0Ids.add(tmConfigAt0.getId()));
            // Empty id lists are skipped rather than passed to the bulk delete.
            if (!at0Ids.isEmpty()) {
                at0Service.removeByIds(at0Ids);
            }
            LambdaQueryWrapper<SipUser> potsWrapper = new LambdaQueryWrapper<>();
            potsWrapper.eq(SipUser::getSlot, slot);
            List<SipUser> potsUsers = sipUserService.list(potsWrapper);
            List<Long> potsUserIds = new ArrayList<>();
            potsUsers.forEach(potsUser -> potsUserIds.add(potsUser.getId()));
            if (!potsUserIds.isEmpty()) {
                sipUserService.deletePots(potsUserIds);
            }
        }
        // The E1 lookups return lists of id lists, and each inner list is handed to one delete
        // call of its service.
        if (TYPE_E1.equals(slotType)) {
            // 删除所有PRA
            List<List<Long>> pra = praQsigService.getPraQsigIdBySlot(slot, "pra");
            pra.forEach(list -> praQsigService.delete(list));
            // 删除所有QSIG
            List<List<Long>> qsig = praQsigService.getPraQsigIdBySlot(slot, "qsig");
            qsig.forEach(list -> praQsigService.delete(list));
            // 删除所有R2
            List<List<Integer>> idLists = r2Service.getPointIdBySlot(slot);
            idLists.forEach(list -> r2Service.deleteTmConfigR2Point(list));
            // 删除所有SS7
            List<List<Integer>> ss7IdsList = ss7Service.getIdBySlot(slot);
            ss7IdsList.forEach(list -> ss7Service.deleteTrunk(list));
        }
    }

    @Override
    public List<String> slotChangeInfo() {
        List<String> result = new ArrayList<>();
        // Returns the slots with a pending type switch, taken from the names of the matching Redis
        // keys by stripping the key prefix; the order follows the returned set.
        Set<String> keys = redisTemplate.keys(RedisKeyEnum.SLOT_SWITCH.getKey() + "*");
        assert keys != null;
        keys.forEach(key -> result.add(key.replace(RedisKeyEnum.SLOT_SWITCH.getKey(), "")));
        return result;
    }

    @Override
    public String getDirectionByTrunk(String trunkDirection) {
        // Maps the stored trunk direction to its outward name; other values throw, and a null
        // value throws from the string switch itself.
        switch (trunkDirection) {
            case "inTrunk":
                return "InComing";
            case "outTrunk":
                return "OutGoing";
            case "bothTrunk":
                return "BiDirection";
            default:
                throw new RuntimeException(MessageUtils.message("device.uiad.trunk.direction", trunkDirection));
        }
    }

    @Override
    public List<Map<String, String>> dict(List<String> slotType) {
        // Lists slots of the given types that have a non-empty slot number as dictionary entries,
        // the slot number serving as both label and value; only the slot number and type columns
        // are read.
        LambdaQueryWrapper<SysDevice> wrapper = new LambdaQueryWrapper<>();
        wrapper.in(SysDevice::getSlotType, slotType);
        wrapper.isNotNull(SysDevice::getUpSlotNumber);
        wrapper.ne(SysDevice::getUpSlotNumber, "");
        wrapper.select(SysDevice::getUpSlotNumber, SysDevice::getSlotType);
        List<SysDevice> deviceList = list(wrapper);
        ArrayList<Map<String, String>> list = new ArrayList<>();
        deviceList.forEach(sysDevice -> {
            Map<String, String> map = new HashMap<>();
            map.put("slotType", sysDevice.getSlotType());
            map.put("dictValue", sysDevice.getUpSlotNumber());
            map.put("dictLabel", sysDevice.getUpSlotNumber());
            list.add(map);
        });
        return list;
    }

    @Override
    public void getConfigFile(HttpServletResponse response, String type, String slotName, String sign) throws IOException {

    }

    private HashSet<String> distinctDahdiSingleTypeToSet(String type) {
        // Collects the distinct values of a JSON object as strings; blank input gives an empty
        // set.
        HashSet<String> types = new HashSet<>();
        if (StringUtils.isNotBlank(type)) {
            JSONObject jsonObject = JSONObject.parseObject(type);
            for (Map.Entry entry : jsonObject.entrySet()) {
                String result = entry.getValue().toString();
                types.add(result);
            }
        }
        return types;
    }

    /**
     * Fills FXS channel i of the sync payload from the phone user bound to its port: the channel
     * is routed to account SCUS plus i, echo cancel follows echotype, and the account carries the
     * user's credentials, listen port 9000+i and remote port 5080. With no user bound, both the
     * channel and the account are removed, so an unbound port drops out of the payload.
     */
    public void addFxsChannelsData(String echotype, String slotType, int i, JSONObject fxsJsonObject,
                                   JSONObject pjsipJsonObject, String slotNumber) {
        //根据槽位和端口查询FXS控制器信息
        LambdaQueryWrapper<SipUser> queryWrapper = new LambdaQueryWrapper<>();
        // 32s boards map channel i to port i-1; other boards share a port between two channels,
        // (i+1)/2-1, so channels 1 and 2 use port 0 and channels 3 and 4 use port 1.
        queryWrapper.eq(SipUser::getSlot, slotNumber);

        if (TYPE_32_S.equals(slotType)) {
            queryWrapper.eq(SipUser::getPort, i - 1);
        } else {
            queryWrapper.eq(SipUser::getPort, (i + 1) / 2 - 1);
        }
        SipUser sipUser = sipUserDao.selectOne(queryWrapper);

        String SIP_ID = SIP_ID_S + i;
        //获取话机信息
        if (sipUser != null) {
            String number = sipUser.getNumber();
            // The credentials come from the auth record whose id is the user's deviceId.
            Auths auths = iAuthsService.getById(sipUser.getDeviceId());
            String password = auths.getPassword();
            String username = auths.getUsername();
            //获取通信方式
            UiadSyncFxsChannels fxsChannels = fxsJsonObject.getObject(i + "", UiadSyncFxsChannels.class);
            // The channel must already exist in the stored payload, as seeded by
            // initUiadSyncPayload; if it does not, nothing is written for this port. The same
            // stored channel JSON is then read again as UiadT38 to take its fax and DTMF settings.
            if (fxsChannels == null) {
                //异常
                return;
            }
            //获取T38
            UiadT38 uiadT38 = fxsJsonObject.getObject(i + "", UiadT38.class);
            //设置初始化数据
            fxsChannels.setRoute_deviceproto("PJSIP");
            fxsChannels.setRoute_deviceid(SIP_ID);
            fxsChannels.setRoute_deviceid_prefix("");
            fxsChannels.setRoute_exten_prefix("");
            fxsChannels.setRoute_exten("");

            //开启回声消除
            switch (echotype) {
                // off turns echo cancel off and on sets it to 64; any other echotype keeps the
                // channel's stored value.
                case "off":
                    fxsChannels.setEchocancel("no");
                    break;
                case "on":
                    //echocancel设置为64
                    fxsChannels.setEchocancel("64");
                    break;
                default:
                    break;
            }
            fxsJsonObject.put(i + "", fxsChannels);

            //设置pjsip数据
            Integer listen_port = 9000 + i;
            String t38_udptl = uiadT38.getT38_udptl();
            String t38_udptl_ec = uiadT38.getT38_udptl_ec();
            String dtmf_mode = uiadT38.getDtmf_mode();

            // The account's route_deviceid is the channel number itself, with an empty prefix.
            addPjsipAccountsData(pjsipJsonObject, SIP_ID, TPL_FXS,
                    listen_port, username, password, number,
                    "", String.valueOf(i), 5080, t38_udptl, t38_udptl_ec, dtmf_mode);
        } else {
            //删除信息
            fxsJsonObject.remove(i + "");
            pjsipJsonObject.remove(SIP_ID);
        }
    }

    public void addFxoChannelsData(String echotype, JSONObject fxoJsonObject, JSONObject pjsipJsonObject, String slotNumber,
                                   Map<String, String> map) {
        // Builds one FXO channel and one PJSIP account per AT0 trunk on the slot, both keyed by a
        // counter that starts at 1, so the DAO's trunk order decides which trunk becomes channel 1
        // and account SCUO1.
        int i = 1;
        List<TmConfigAt0> trunkConfigBySlot = configAt0Dao.getTrunkConfigBySlot(slotNumber);
        for (TmConfigAt0 tmConfigAt0 : trunkConfigBySlot) {

            //分组则拼接通道配置信息
            Long id = tmConfigAt0.getId();
            // The auth and endpoint records share the id vg plus slot plus trunk id, e.g. slot 3
            // and trunk 17 give vg317.
            String slotTrunkId = "vg" + slotNumber + id;
            //获取SIP分组信息
            Auths auths = iAuthsService.getById(slotTrunkId);
            //获取UDP分组端口
            PsEndpointIdIps endpointIdIps = endpointIdIpsService.getById(slotTrunkId);
            // The endpoint match value is read as host:port, and its second part later becomes the
            // account's listen port.
            String[] split = endpointIdIps.getMatch().split(":");
            //获取dahdi_fxo_channels配置
            String groupConfig = tmConfigAt0.getGroupConfig();
            // The trunk's stored group config JSON is parsed twice, once as the FXO channel and
            // once for its T38 and DTMF settings.
            UiadSyncFxoChannels fxoChannels = JSONObject.parseObject(groupConfig, UiadSyncFxoChannels.class);
            //获取t38模板配置
            UiadT38 uiadT38 = JSONObject.parseObject(groupConfig, UiadT38.class);

            //获取端口号
            String[] ports = tmConfigAt0.getPort().split(",");
            //逻辑端口号
            List<Integer> list = new ArrayList<>();
            // Trunk ports are indexes into the sorted FXO port list, e.g. FXO ports [13, 14, 15]
            // with trunk ports 0,2 give channel 13,15.
            List<Integer> realPotrs = getFxoPorts(map);
            for (String port : ports) {

                list.add(realPotrs.get(Integer.parseInt(port)));
            }
            //设置端口号
            fxoChannels.setChannel(StringUtils.join(list, ","));

            //开启回声消除
            switch (echotype) {
                case "off":
                    fxoChannels.setEchocancel("no");
                    break;
                case "on":
                    //echocancel设置为64
                    fxoChannels.setEchocancel("64");
                    break;
                default:
                    break;
            }
            //设置DEVICE、MISC模板
            String SIP_ID = SIP_ID_O + i;
            fxoChannels.setRoute_deviceproto("PJSIP");
            fxoChannels.setRoute_deviceid(SIP_ID);
            fxoChannels.setRoute_deviceid_prefix("");
            fxoChannels.setRoute_exten("");


            //获取id放入json中
            fxoJsonObject.put(i + "", fxoChannels);

            //设置pjsip数据
            Integer listen_port = Integer.parseInt(split[1]);
            String selectLineMode = tmConfigAt0.getSelectLineMode();
            String route_deviceid_prefix = selectLineMode2Route(selectLineMode);
            String t38_udptl = uiadT38.getT38_udptl();
            String t38_udptl_ec = uiadT38.getT38_udptl_ec();
            String dtmf_mode = uiadT38.getDtmf_mode();
            // The account uses the trunk id as both remote username and remote number, the trunk's
            // auth password, and a route prefix letter derived from the trunk's line selection
            // mode.
            addPjsipAccountsData(pjsipJsonObject, SIP_ID, TPL_FXO, listen_port, slotTrunkId, auths.getPassword(),
                    slotTrunkId, route_deviceid_prefix, String.valueOf(i), 5080, t38_udptl, t38_udptl_ec, dtmf_mode);
            i++;
        }
    }

    public void addPjsipAccountsData(JSONObject pjsipJsonObject, String SIP_ID, String tpl, Integer listen_port,
                                     String remote_username, String remote_password, String remote_number,
                                     String route_deviceid_prefix, String route_deviceid, Integer remote_port,
                                     String t38_udptl, String t38_udptl_ec, String dtmf_mode) {
        // A new account object is built on every call, so an existing entry under SIP_ID is
        // replaced in full rather than merged.
        UiadSyncPjsipAccounts uiadSyncPjsipAccounts = new UiadSyncPjsipAccounts();
        uiadSyncPjsipAccounts.setTpl(tpl);
        uiadSyncPjsipAccounts.setListen_port(listen_port);
        uiadSyncPjsipAccounts.setRemote_username(remote_username);
        uiadSyncPjsipAccounts.setRemote_password(remote_password);
        uiadSyncPjsipAccounts.setRemote_number(remote_number);
        uiadSyncPjsipAccounts.setRoute_deviceid_prefix(route_deviceid_prefix);
        uiadSyncPjsipAccounts.setRoute_deviceid(route_deviceid);
        uiadSyncPjsipAccounts.setRemote_port(remote_port);
        uiadSyncPjsipAccounts.setT38_udptl(t38_udptl);
        uiadSyncPjsipAccounts.setT38_udptl_ec(t38_udptl_ec);
        uiadSyncPjsipAccounts.setDtmf_mode(dtmf_mode);

        pjsipJsonObject.put(SIP_ID, uiadSyncPjsipAccounts);
    }

    /**
     * Any FXO port makes the board 12o12s, otherwise it is 32s; a null or empty map gives an empty
     * type, which heart then stores as is.
     */
    private String getSlotTypeByUpDahdiSingleType(Map<String, String> map) {
        try {
            if (map == null || map.isEmpty()) {
                return "";
            }
            for (Map.Entry<String, String> entry : map.entrySet()) {
                String value = entry.getValue();
                if (FXO.equals(value)) {
                    return TYPE_12_O_12_S;
                }
            }
            return TYPE_32_S;
        } catch (Exception e) {
            LOGGER.error("json转换异常", e);
            return "";
        }
    }

    /**
     * Starts an analog payload with one empty FXS channel per FXS port, keyed by port number in
     * ascending order because this JSONObject keeps insertion order; with no FXS ports fxs stays
     * null. FXO channels are not seeded here, since sync rebuilds them from the AT0 trunks.
     */
    private UiadSyncPayload initUiadSyncPayload(Map<String, String> map) {
        //处理FXS
        JSONObject fxsJsonObject = new JSONObject(true);
        List<Integer> fxsPorts = getFxsPorts(map);
        for (Integer fxsPort : fxsPorts) {
            fxsJsonObject.put(fxsPort + "", new UiadFxsChannels());
        }
        fxsJsonObject = fxsJsonObject.isEmpty() ? null : fxsJsonObject;
        return new UiadSyncPayload(fxsJsonObject, null);
    }

    /**
     * Starts a digital payload with one empty channel per key of the report map, e.g. keys 1 to 4
     * for a four-span report; an empty map leaves the channels null.
     */
    private UiadSyncDigitalPayload initUiadSyncDigitalPayload(Map<String, Object> payloadMap) {
        //处理数字通道
        JSONObject digital_channels = new JSONObject();
        for (Map.Entry<String, Object> entry : payloadMap.entrySet()) {
            String key = entry.getKey();
            UiadSyncDigitalChannels channels = new UiadSyncDigitalChannels();
            digital_channels.put(key, channels);
        }
        digital_channels = digital_channels.isEmpty() ? null : digital_channels;
        return new UiadSyncDigitalPayload(digital_channels);
    }

    /**
     * Returns the ports marked FXO in ascending order, e.g. {3:FXO, 1:FXO, 2:FXS} gives [1, 3];
     * keys must be numeric or parseInt throws, and a null map gives an empty list.
     */
    private List<Integer> getFxoPorts(Map<String, String> map) {
        List<Integer> result = new ArrayList<>();
        if (map == null) {
            return result;
        }
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String value = entry.getValue();
            if (FXO.equals(value)) {
                result.add(Integer.parseInt(entry.getKey()));
            }
        }
        result.sort(Integer::compare);
        return result;
    }

    /**
     * Same as getFxoPorts but for ports marked FXS.
     */
    private List<Integer> getFxsPorts(Map<String, String> map) {
        List<Integer> result = new ArrayList<>();
        if (map == null) {
            return result;
        }
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String value = entry.getValue();
            if (FXS.equals(value)) {
                result.add(Integer.parseInt(entry.getKey()));
            }
        }
        result.sort(Integer::compare);
        return result;
    }

    /**
     * Pairs each FXS port with its zero-based position in sorted order, e.g. ports [13, 14] give
     * label 0 with value 13 and label 1 with value 14.
     */
    private List<Map<String, Object>> getFxsPortsMap(Map<String, String> map) {
        List<Map<String, Object>> list = new ArrayList<>();
        List<Integer> result = new ArrayList<>();
        if (map == null) {
            return list;
        }
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String value = entry.getValue();
            if (FXS.equals(value)) {
                result.add(Integer.parseInt(entry.getKey()));
            }
        }
        result.sort(Integer::compare);
        for (int i = 0; i < result.size(); i++) {
            Map<String, Object> hashMap = new HashMap<>();
            hashMap.put("dictLabel", i + "");
            hashMap.put("dictValue", result.get(i));
            list.add(hashMap);
        }
        return list;
    }

    /**
     * Maps a line selection mode to the letter put in front of a route device id or used as a
     * route prefix; unknown modes fall back to R, and null throws from the string switch.
     */
    private String selectLineMode2Route(String selectLineMode) {
        switch (selectLineMode) {
            case "MAX_CHOOSE":
                return "G";
            case "MIN_CHOOSE":
                return "g";
            case "TURN_CHOOSE":
                return "r";
            default:
                return "R";
        }
    }

    @Override
    public List<String> getUiadSlotAndType() {
        return sysDeviceDao.getUiadSlotAndType();
    }

    /**
     * 添加SS7中继时数据
     *
     * @param route_deviceid 路由参数
     */
    private void addChanss7LinkData(String route_deviceid, int i, UiadSyncDigitalPayload digitalPayload,
                                    TmConfigSS7 configSS7,
                                    TmConfigSS7Local ss7Local,
                                    TmConfigSS7Point ss7Point,
                                    TmConfigSS7Mtp configSS7Mtp,
                                    TmConfigSS7Expert configSS7Expert,
                                    UiadSyncDigitalChannels digitalChannels) {

        String localIndex = ss7Local.getLocalSignallingPointIndex();
        String pointIndex = ss7Point.getPointSignallingIndex();
        //连接ID
        String linkSetId = localIndex + pointIndex;
        digitalChannels.setRoute_deviceid(linkSetId);
        digitalChannels.setRoute_deviceproto("ss7");
        //处理linkset
        JSONObject chanss7_linkset = digitalPayload.getChanss7_linkset();
        chanss7_linkset = chanss7_linkset == null ? new JSONObject(true) : chanss7_linkset;
        //获取linkset
        UiadSyncDigitalChanss7LinkSet chanss7LinkSet = chanss7_linkset.getObject(linkSetId, UiadSyncDigitalChanss7LinkSet.class);
        // A link set is built only the first time its id appears in the payload, so later channels
        // sharing both points reuse the first channel's settings, including that channel's expert
        // config.
        if (chanss7LinkSet == null) {
            //新增，则构建
            chanss7LinkSet = new UiadSyncDigitalChanss7LinkSet();

            chanss7LinkSet.setVariant(ss7Local.getStruct());

            chanss7LinkSet.setOpc(ss7Local.getNetCode());
            chanss7LinkSet.setDpc(ss7Point.getNetCode());
            chanss7LinkSet.setLanguage(configSS7.getLanguage());
            //分组号
            chanss7LinkSet.setRoute_deviceid(route_deviceid);
            //信令类型
            chanss7LinkSet.setProtocol(configSS7.getSignallingType());

            //主被叫最后处理
            String callerType = configSS7Expert.getCallerType();
            // A default number type is sent as national; other values are passed through
            // unchanged.
            chanss7LinkSet.setCalling_nai(StringUtils.equals(callerType, "default") ? "national" : callerType);
            String calleeType = configSS7Expert.getCalleeType();
            chanss7LinkSet.setCalled_nai(StringUtils.equals(calleeType, "default") ? "national" : calleeType);
            // 国际号码前缀
            String internationalPrefix = configSS7Expert.getInternationalPrefix();
            // Each prefix is set only when configured, so unconfigured prefixes stay absent from
            // the link set.
            if (StringUtils.isNotBlank(internationalPrefix)) {
                chanss7LinkSet.setInternationalprefix(internationalPrefix);
            }
            // 国内号码前缀
            String nationalPrefix = configSS7Expert.getNationalPrefix();
            if (StringUtils.isNotBlank(nationalPrefix)) {
                chanss7LinkSet.setNationalprefix(nationalPrefix);
            }
            // 用户号码前缀
            String subscriberPrefix = configSS7Expert.getSubscriberPrefix();
            if (StringUtils.isNotBlank(subscriberPrefix)) {
                chanss7LinkSet.setSubscriberprefix(subscriberPrefix);
            }
            // 未知号码前缀
            String unknownPrefix = configSS7Expert.getUnknownPrefix();
            if (StringUtils.isNotBlank(unknownPrefix)) {
                chanss7LinkSet.setUnknownprefix(unknownPrefix);
            }
            // 网络路由号码前缀
            String networkRoutedPrefix = configSS7Expert.getNetworkRoutedPrefix();
            if (StringUtils.isNotBlank(networkRoutedPrefix)) {
                chanss7LinkSet.setNetworkroutedprefix(networkRoutedPrefix);
            }
            String grs = configSS7Expert.getGrs();
            chanss7LinkSet.setGrs(grs);
            chanss7_linkset.put(linkSetId, chanss7LinkSet);
        }
        digitalPayload.setChanss7_linkset(chanss7_linkset);
        // 处理 chanss7-link
        JSONObject chanss7_link = digitalPayload.getChanss7_link();
        chanss7_link = chanss7_link == null ? new JSONObject(true) : chanss7_link;
        //构建link
        UiadSyncDigitalChanss7Link chanss7Link = new UiadSyncDigitalChanss7Link();
        // One link is added per SS7 trunk, keyed by the trunk's id, carrying span i, the link set
        // id and the trunk's first CIC.
        chanss7Link.setLink_span(i + "");
        chanss7Link.setLinkset_id(linkSetId);
        chanss7Link.setFirstcic(configSS7.getStartCic());
        chanss7Link.setEnabled(null);


        // mtp2设置
        if (configSS7Mtp != null) {
            // The MTP link time names the signalling timeslot, stored in schannel and left out of
            // the 1-31 range: 1 gives 2-31, 31 gives 1-30, and 16 gives 1-15,17-31. Without an MTP
            // row the full 1-31 range is used and schannel stays unset.
            if (configSS7Mtp.getLinkTime().equals("1")) {
                chanss7Link.setChannels("2-31");
            } else if (configSS7Mtp.getLinkTime().equals("31")) {
                chanss7Link.setChannels("1-30");
            } else {
                chanss7Link.setChannels("1-" + (Integer.parseInt(configSS7Mtp.getLinkTime()) - 1) + "," + (Integer.parseInt(configSS7Mtp.getLinkTime()) + 1) + "-31");
            }
            // 链路时间
            chanss7Link.setSchannel(configSS7Mtp.getLinkTime());
            // slc must be numeric, since it is parsed into the link's sls.
            chanss7Link.setSls(Integer.parseInt(configSS7Mtp.getSlc()));

        } else {
            chanss7Link.setChannels("1-31");
        }

        chanss7Link.setEchocancel(configSS7.getEchocancel());
        chanss7Link.setSltm(configSS7.getSltm());
        chanss7_link.put(configSS7.getId().toString(), chanss7Link);
        digitalPayload.setChanss7_link(chanss7_link);
    }

    /**
     * Handles a heartbeat; an empty payload is ignored. Otherwise the port layout and slot type
     * are read from entry 1 of the payload, slotConfig is seeded when blank, any change of type or
     * address is recorded as a pending switch, and the row is saved with the new time, slot number
     * and address.
     */
    private void heart(String payload, String slotnum, String ipAddr, SysDevice device) {
        if (StringUtils.isNotBlank(payload)) {
            //更新插槽设备信息
            device = device == null ? new SysDevice("slot" + slotnum) : device;

            // A slot reporting for the first time gets a new row named slot plus its number; entry
            // 1 of the payload must be present and be a JSON object.
            Map<String, Object> payloadMap = JSON.parseObject(payload, type);
            JSONObject chan1 = (JSONObject) payloadMap.get("1");
            String chan1Type = chan1.getString("type");

            String newSlotType;
            // An E1 board stores the whole report as its port map, while analog boards store only
            // entry 1's port object, which maps port numbers to FXS or FXO.
            if ("digital-E1".equals(chan1Type)) {
                newSlotType = TYPE_E1;
                // 初始化UiadSyncDigitalPayload
                if (StringUtils.isBlank(device.getSlotConfig())) {
                    // Only a blank slotConfig is seeded, so existing configuration survives a type
                    // change here; cleanOldSlotConfig is what resets it.
                    device.setSlotConfig(JSONObject.toJSONString(initUiadSyncDigitalPayload(payloadMap)));
                }
                device.setUpDahdiSingleType(payload);
            } else {
                //双模块或者32S信息
                JSONObject port = (JSONObject) chan1.get("port");
                String jsonString = port.toJSONString();
                device.setUpDahdiSingleType(jsonString);
                Map<String, String> upDahdiTypeMap = GSON.fromJson(jsonString, type);
                // 判断是否为空值，空值需要初始化UiadSyncPayload对象
                if (StringUtils.isBlank(device.getSlotConfig())) {
                    device.setSlotConfig(JSONObject.toJSONString(initUiadSyncPayload(upDahdiTypeMap)));
                }
                newSlotType = getSlotTypeByUpDahdiSingleType(upDahdiTypeMap);
            }
            String oldSlotType = device.getSlotType();

            // 判断插槽类型是否变更
            Object oSlotSwitch = redisTemplate.opsForValue().get(RedisKeyEnum.SLOT_SWITCH.getKey() + slotnum);
            // While a switch is pending its old side stays the reference, so repeated heartbeats
            // keep E1->32s rather than turning it into 32s->32s.
            if (oSlotSwitch != null) {
                String switchInfo = oSlotSwitch.toString();
                String[] split = switchInfo.split("->");
                oldSlotType = split[0];
            }

            // The same type from the stored address clears the entry. A new type, or the same type
            // from a new address, records old->new, e.g. E1->E1 after an address change; a slot
            // with no previous type records nothing.
            if (StringUtils.equals(newSlotType, oldSlotType) && ipAddr.equals(device.getUpIpAddr())) {
                // 类型没变化 删除
                redisTemplate.delete(RedisKeyEnum.SLOT_SWITCH.getKey() + slotnum);
            } else if (StringUtils.isNotBlank(oldSlotType)) {
                // 类型变化，记录变化
                redisTemplate.opsForValue().set(RedisKeyEnum.SLOT_SWITCH.getKey() + slotnum, oldSlotType + "->" + newSlotType);
            }

            // The new type is stored at once even with a switch pending; sync stays blocked until
            // the entry is cleared.
            device.setSlotType(newSlotType);

            device.setUpDatetime(new Date());
            device.setUpSlotNumber(slotnum + "");
            device.setUpIpAddr(ipAddr);
            saveOrUpdate(device);
        }
    }

    /**
     * Rebuilds the board's payload from slotConfig and the user and trunk tables, then decides
     * through the MD5 whether to send it. Any failure propagates to getUiadConf, which answers 500
     * and rolls back.
     */
    private void sync(String slotnum, SysDevice device, String ipAddr, Map result, Map<String, Object> map) {
        // 判断是否存在变更
        Object oSlotSwitch = redisTemplate.opsForValue().get(RedisKeyEnum.SLOT_SWITCH.getKey() + slotnum);
        // No payload is built while a type switch is pending; ignoreChange, cleanOldSlotConfig or
        // removeSlot must clear it first.
        if (oSlotSwitch != null) {
            throw new RuntimeException(MessageUtils.message("device.uiad.config.slot.change", slotnum, oSlotSwitch));
        }

        String payloadMd5 = com.zenvilix.common.utils.StringUtils.obj2Str(map.get("payload_md5"));
        String slotConfig = device.getSlotConfig();

        String newPayload;
        String slotType = device.getSlotType();
        if (StringUtils.equalsAny(slotType, TYPE_32_S, TYPE_12_O_12_S)) {
            UiadSyncPayload uiadSyncPayload = JSONObject.parseObject(slotConfig, UiadSyncPayload.class);
            JSONObject fxsJsonObject = uiadSyncPayload.getFxs_channels();

            // PJSIP accounts start empty on every sync, so accounts of removed users or trunks
            // disappear, while FXS channels start from the stored ones.
            JSONObject pjsipJsonObject = new JSONObject(true);
            //根据上报数据格式化处理需要的数据
            String upDahdiSingleType = device.getUpDahdiSingleType();
            Map<String, String> upDahdiTypeMap = GSON.fromJson(upDahdiSingleType, type);
            if (TYPE_32_S.equals(slotType)) {
                //FXS
                List<Integer> fxsPorts = getFxsPorts(upDahdiTypeMap);
                for (Integer fxsPort : fxsPorts) {
                    addFxsChannelsData(uiadSyncPayload.getEchotype(), slotType, fxsPort, fxsJsonObject, pjsipJsonObject, slotnum);
                }
            } else if (TYPE_12_O_12_S.equals(slotType)) {
                //FXO
                JSONObject fxoJsonObject = new JSONObject(true);
                // 12o12s boards also get FXO channels rebuilt from their AT0 trunks, stored only
                // when at least one trunk exists; 32s boards carry FXS channels only.
                addFxoChannelsData(uiadSyncPayload.getEchotype(), fxoJsonObject, pjsipJsonObject, device.getUpSlotNumber(), upDahdiTypeMap);
                if (!fxoJsonObject.isEmpty()) {
                    uiadSyncPayload.setFxo_channels(fxoJsonObject);
                }
                //FXS
                List<Integer> fxsPorts = getFxsPorts(upDahdiTypeMap);
                for (Integer fxsPort : fxsPorts) {
                    addFxsChannelsData(uiadSyncPayload.getEchotype(), slotType, fxsPort, fxsJsonObject, pjsipJsonObject, slotnum);
                }
            }
            // 判断是否为空
            if (uiadSyncPayload.getFxs_channels().isEmpty()) {
                // Empty sections are sent as null rather than as empty objects.
                uiadSyncPayload.setFxs_channels(null);
            }
            if (!pjsipJsonObject.isEmpty()) {
                uiadSyncPayload.setPjsip_accounts(pjsipJsonObject);
            } else {
                uiadSyncPayload.setPjsip_accounts(null);
            }
            newPayload = JSONObject.toJSONString(uiadSyncPayload);
        } else if (TYPE_E1.equals(slotType)) {
            UiadSyncDigitalPayload uiadSyncDigitalPayload = JSONObject.parseObject(slotConfig, UiadSyncDigitalPayload.class);
            JSONObject digital_channels = uiadSyncDigitalPayload.getDigital_channels();
            JSONObject pjsipAccounts = uiadSyncDigitalPayload.getPjsip_accounts();
            // 处理端口
            for (int i = 1; i <= 4; i++) {
                // E1 boards are walked as spans 1 to 4, matched to trunk rows by port i-1. A
                // PRA/QSIG row on the port wins over R2 and R2 over SS7; a port with none of them
                // is removed from the channels.
                UiadSyncDigitalChannels digitalChannels = digital_channels.getObject(i + "", UiadSyncDigitalChannels.class);
                LambdaQueryWrapper<TmConfigPraQsig> wrapper = new LambdaQueryWrapper<>();
                wrapper.eq(TmConfigPraQsig::getSlot, slotnum);
                wrapper.eq(TmConfigPraQsig::getPort, i - 1 + "");
                TmConfigPraQsig configPraQsig = configPraQsigDao.selectOne(wrapper);
                if (configPraQsig != null) {
                    // Position user selects pri_cpe and net selects pri_net; any other value keeps
                    // the stored signalling.
                    if ("user".equals(configPraQsig.getPosition())) {
                        digitalChannels.setSignalling("pri_cpe");
                    } else if ("net".equals(configPraQsig.getPosition())) {
                        digitalChannels.setSignalling("pri_net");
                    }
                    // crc yes appends ,crc4 to the span once, and crc no strips it; e.g. a span
                    // ending in hdb3 gains ,crc4 and keeps just one on later syncs.
                    String crc = configPraQsig.getCrc();
                    String span = digitalChannels.getSpan();
                    if ("yes".equals(crc) && !span.endsWith(",crc4")) {
                        span = span + ",crc4";
                    } else if ("no".equals(crc) && span.endsWith(",crc4")) {
                        span = span.replace(",crc4", "");
                    }
                    digitalChannels.setSpan(span);

                    digitalChannels.setForce_restart_unavailable_chans(configPraQsig.getSendRestart());


                    //关联局向号和号段
                    //根据trunk_direction分析router_id，同时设置default_callee号
                    String trunkDirection = configPraQsig.getTrunkDirection();
                    String officeRouteId = configPraQsig.getOfficeRouteId();

                    // The channel group is the id of the E1 group for the trunk's office route; if
                    // no group exists the stored value is kept, and a blank group is only logged.
                    TmE1Group tmE1Group = tmE1GroupService.getTmE1GroupByOfficeRouteId(officeRouteId);
                    if (ObjectUtils.isNotEmpty(tmE1Group)) {
                        digitalChannels.setGroup(String.valueOf(tmE1Group.getId()));
                    }
                    if (StringUtils.isBlank(digitalChannels.getGroup())) {
                        LOGGER.info("未找到局向号为 [ {} ] 的PRA,QSIG中继分组号", officeRouteId);
                    }
                    // Auth, endpoint and account records share slotTrunkId, vge plus slot plus
                    // group, e.g. slot 2 and group 5 give vge25 and account SCUDvge25; that
                    // account must already be in the payload, as initPjsipAccounts adds it.
                    String slotTrunkId = "vge" + slotnum + digitalChannels.getGroup();
                    Auths auths = iAuthsService.getById(slotTrunkId);
                    PsEndpointIdIps endpointIdIps = endpointIdIpsService.getById(slotTrunkId);
                    String[] split = endpointIdIps.getMatch().split(":");
                    UiadSyncDigitalPjsipAccounts digitalPjsipAccounts = pjsipAccounts.getObject("SCUD" + slotTrunkId, UiadSyncDigitalPjsipAccounts.class);
                    digitalPjsipAccounts.setRemote_port(5080);
                    digitalPjsipAccounts.setListen_port(Integer.parseInt(split[1]));
                    digitalPjsipAccounts.setRemote_username(slotTrunkId);
                    digitalPjsipAccounts.setRemote_password(auths.getPassword());
                    digitalPjsipAccounts.setRemote_number(slotTrunkId);

                    // Only QSIG trunks carry ccbs_call, set to no when unset; the other trunk
                    // types get null.
                    if (!StringUtils.equals(configPraQsig.getType(), "qsig")) {
                        //传输设置-ccbs_call = null
                        digitalPjsipAccounts.setCcbs_call(null);
                    } else if (StringUtils.isBlank(digitalPjsipAccounts.getCcbs_call())) {
                        //传输设置-ccbs_call = no
                        digitalPjsipAccounts.setCcbs_call("no");

                    }

                    // The office route's bothTrunk expert row, when present, decides the route
                    // mode for every direction, and a one-way trunk falls back to its own
                    // direction's row only when it is absent. Default callee 1 is preferred over
                    // callee 2 as the channel's extension.
                    TmPraQsigExpertConfig bothTrunk = praQsigExpertConfigDao.getByOfficeRouteIdAndTrunkDirection(officeRouteId, "bothTrunk");
                    String routeMode;
                    if ("bothTrunk".equals(trunkDirection)) {
                        String selectLineMode = bothTrunk.getSelectLineMode();
                        routeMode = selectLineMode2Route(selectLineMode);
                        String defaultCallee1 = bothTrunk.getDefaultCallee1();
                        String defaultCallee2 = bothTrunk.getDefaultCallee2();
                        if (!StringUtils.isAllBlank(defaultCallee1, defaultCallee2)) {
                            digitalChannels.setRoute_exten(StringUtils.isNotBlank(defaultCallee1) ? defaultCallee1 : defaultCallee2);
                        }
                    } else {
                        TmPraQsigExpertConfig config = praQsigExpertConfigDao.getByOfficeRouteIdAndTrunkDirection(officeRouteId, trunkDirection);
                        String defaultCallee1 = config.getDefaultCallee1();
                        String defaultCallee2 = config.getDefaultCallee2();
                        if (!StringUtils.isAllBlank(defaultCallee1, defaultCallee2)) {
                            digitalChannels.setRoute_exten(StringUtils.isNotBlank(defaultCallee1) ? defaultCallee1 : defaultCallee2);
                        }
                        if (bothTrunk == null) {
                            routeMode = selectLineMode2Route(config.getSelectLineMode());
                        } else {
                            String selectLineMode = bothTrunk.getSelectLineMode();
                            routeMode = selectLineMode2Route(selectLineMode);
                        }

                    }
                    // The account's route id is the mode letter plus group, e.g. G5; it is taken
                    // before an incoming trunk's channel group is replaced, so the account keeps
                    // the real group.
                    digitalPjsipAccounts.setRoute_deviceid(routeMode + digitalChannels.getGroup());

                    //入中继  进局统一从63进
                    if ("inTrunk".equals(trunkDirection)) {
                        // All incoming trunks enter through group 63.
                        digitalChannels.setGroup("63");
                    }
                    digitalChannels.setRoute_deviceid("SCUD" + slotTrunkId);
                    digitalChannels.setForce_restart_unavailable_chans(configPraQsig.getSendRestart());
                    pjsipAccounts.put("SCUD" + slotTrunkId, digitalPjsipAccounts);
                    digital_channels.put(i + "", digitalChannels);
                } else {
                    // R2 ports use the r2 template, a log directory per span such as span2, the
                    // variant from the named local signalling row, and mfcr2 signalling.
                    TmConfigR2Point configR2Point = r2PointDao.selectBySlotPort(slotnum, i - 1 + "");
                    if (configR2Point != null) {
                        // 获取中继配置信息
                        digitalChannels.setTpl("r2");
                        digitalChannels.setMfcr2_logdir("span" + i);

                        String flowPathSignallingName = configR2Point.getFlowPathSignallingName();
                        TmConfigR2Local r2Local = r2LocalDao.getByName(flowPathSignallingName);

                        digitalChannels.setMfcr2_variant(r2Local.getFlowPathSignallingType());

                        digitalChannels.setSignalling("mfcr2");
                        String crc = configR2Point.getCrc();
                        String span = digitalChannels.getSpan();
                        if ("yes".equals(crc) && !span.endsWith(",crc4")) {
                            span = span + ",crc4";
                        } else if ("no".equals(crc) && span.endsWith(",crc4")) {
                            span = span.replace(",crc4", "");
                        }
                        // After the CRC step, ccs in the span becomes cas for R2.
                        span = span.replace("ccs", "cas");
                        digitalChannels.setSpan(span);
                        //关联局向号和号段
                        //根据trunk_direction分析router_id，同时设置default_callee号
                        String trunkDirection = configR2Point.getTrunkDirection();

                        String officeRouteId = configR2Point.getOfficeRouteId();

                        TmE1Group tmE1Group = tmE1GroupService.getTmE1GroupByOfficeRouteId(officeRouteId);
                        if (ObjectUtils.isNotEmpty(tmE1Group)) {
                            digitalChannels.setGroup(String.valueOf(tmE1Group.getId()));
                        }
                        if (StringUtils.isBlank(digitalChannels.getGroup())) {
                            LOGGER.info("未找到局向号为 [ {} ] 的R2中继分组号", officeRouteId);
                        }
                        String slotTrunkId = "vge" + slotnum + digitalChannels.getGroup();
                        Auths auths = iAuthsService.getById(slotTrunkId);
                        PsEndpointIdIps endpointIdIps = endpointIdIpsService.getById(slotTrunkId);
                        String[] split = endpointIdIps.getMatch().split(":");
                        UiadSyncDigitalPjsipAccounts digitalPjsipAccounts = pjsipAccounts.getObject("SCUD" + slotTrunkId, UiadSyncDigitalPjsipAccounts.class);
                        digitalPjsipAccounts.setRemote_port(5080);
                        digitalPjsipAccounts.setListen_port(Integer.parseInt(split[1]));
                        digitalPjsipAccounts.setRemote_username(slotTrunkId);
                        digitalPjsipAccounts.setRemote_password(auths.getPassword());
                        digitalPjsipAccounts.setRemote_number(slotTrunkId);
                        //传输设置-ccbs_call = null
                        digitalPjsipAccounts.setCcbs_call(null);
                        // Route mode and default callee follow the PRA/QSIG rules; skip_category
                        // takes the reverse of the chosen row's requestCaller and double_answer
                        // its supportDoubleAnswer.
                        TmConfigR2PointExpert bothTrunk = r2PointExpertDao.getByOfficeRouteIdAndTrunkDirection(officeRouteId, "bothTrunk");
                        String routeMode;
                        if ("bothTrunk".equals(trunkDirection)) {
                            String selectLineMode = bothTrunk.getSelectMode();
                            routeMode = selectLineMode2Route(selectLineMode);
                            String defaultCallee1 = bothTrunk.getDefaultCallee1();
                            String defaultCallee2 = bothTrunk.getDefaultCallee2();
                            if (!StringUtils.isAllBlank(defaultCallee1, defaultCallee2)) {
                                digitalChannels.setRoute_exten(StringUtils.isNotBlank(defaultCallee1) ? defaultCallee1 : defaultCallee2);
                            }
                            digitalChannels.setMfcr2_skip_category(com.zenvilix.common.utils.StringUtils.bool2StrRev(bothTrunk.getRequestCaller()));
                            digitalChannels.setMfcr2_double_answer(com.zenvilix.common.utils.StringUtils.bool2Str(bothTrunk.getSupportDoubleAnswer()));
                        } else {
                            TmConfigR2PointExpert config = r2PointExpertDao.getByOfficeRouteIdAndTrunkDirection(officeRouteId, trunkDirection);
                            String defaultCallee1 = config.getDefaultCallee1();
                            String defaultCallee2 = config.getDefaultCallee2();
                            if (!StringUtils.isAllBlank(defaultCallee1, defaultCallee2)) {
                                digitalChannels.setRoute_exten(StringUtils.isNotBlank(defaultCallee1) ? defaultCallee1 : defaultCallee2);
                            }
                            if (bothTrunk == null) {
                                routeMode = selectLineMode2Route(config.getSelectMode());
                            } else {
                                String selectLineMode = bothTrunk.getSelectMode();
                                routeMode = selectLineMode2Route(selectLineMode);
                            }
                            digitalChannels.setMfcr2_skip_category(com.zenvilix.common.utils.StringUtils.bool2StrRev(config.getRequestCaller()));
                            digitalChannels.setMfcr2_double_answer(com.zenvilix.common.utils.StringUtils.bool2Str(config.getSupportDoubleAnswer()));
                        }
                        digitalPjsipAccounts.setRoute_deviceid(routeMode + digitalChannels.getGroup());

                        //入中继  进局统一从63进
                        if ("inTrunk".equals(trunkDirection)) {
                            digitalChannels.setGroup("63");
                        }
                        digitalChannels.setRoute_deviceid("SCUD" + slotTrunkId);
                        pjsipAccounts.put("SCUD" + slotTrunkId, digitalPjsipAccounts);
                        digital_channels.put(i + "", digitalChannels);
                    } else {
                        // SS7数据

                        TmConfigSS7 configSS7 = ss7Service.selectBySlotPort(slotnum, i - 1 + "");
                        // SS7 ports need their remote signalling point and that point's local
                        // point; either one missing throws and fails the whole sync.
                        if (configSS7 != null) {
                            // 获取中继配置信息
                            digitalChannels.setTpl("ss7");

                            //处理信令点IndexID
                            String pointSignallingIndex = configSS7.getPointSignallingIndex();
                            TmConfigSS7Point ss7Point = ss7Service.getPoint(pointSignallingIndex);
                            if (ss7Point == null) {
                                throw new RuntimeException(MessageUtils.message("device.uiad.config.not.found.ss7", pointSignallingIndex));
                            }

                            String localName = ss7Point.getLocalName();
                            TmConfigSS7Local ss7Local = ss7Service.getLocalByName(localName);

                            if (ss7Local == null) {
                                throw new RuntimeException(MessageUtils.message("device.uiad.config.not.found.ss7.local", localName));
                            }
                            //设置mtp3时隙
                            TmConfigSS7Mtp configSS7Mtp = ss7Service.getMtpBySlotPort(slotnum,i-1+"");
                            // dchan is the MTP link time, or 0 when the port has no MTP row.
                            if(configSS7Mtp == null){
                                digitalChannels.setDchan(0);
                            }else{
                                String linkTime = configSS7Mtp.getLinkTime();
                                digitalChannels.setDchan(Integer.parseInt(linkTime));
                            }
                            String crc = configSS7.getCrc();
                            String span = digitalChannels.getSpan();
                            // SS7 rows store crc as true or false instead of yes or no.
                            if ("true".equals(crc) && !span.endsWith(",crc4")) {
                                span = span + ",crc4";
                            } else if ("false".equals(crc) && span.endsWith(",crc4")) {
                                span = span.replace(",crc4", "");
                            }
                            digitalChannels.setSpan(span);
                            //关联局向号和号段
                            //根据trunk_direction分析router_id，同时设置default_callee号
                            String trunkDirection = configSS7.getTrunkDirection();
                            String officeRouteId = configSS7.getOfficeRouteId();
                            TmE1Group tmE1Group = tmE1GroupService.getTmE1GroupByOfficeRouteId(officeRouteId);
                            if (ObjectUtils.isNotEmpty(tmE1Group)) {
                                digitalChannels.setGroup(String.valueOf(tmE1Group.getId()));
                            }
                            if (StringUtils.isBlank(digitalChannels.getGroup())) {
                                LOGGER.info("未找到局向号为 [ {} ] 的SS7中继分组号", officeRouteId);
                            }
                            String slotTrunkId = "vge" + slotnum + digitalChannels.getGroup();
                            Auths auths = iAuthsService.getById(slotTrunkId);
                            PsEndpointIdIps endpointIdIps = endpointIdIpsService.getById(slotTrunkId);
                            String[] split = endpointIdIps.getMatch().split(":");
                            UiadSyncDigitalPjsipAccounts digitalPjsipAccounts = pjsipAccounts.getObject("SCUD" + slotTrunkId, UiadSyncDigitalPjsipAccounts.class);
                            digitalPjsipAccounts.setRemote_port(5080);
                            digitalPjsipAccounts.setListen_port(Integer.parseInt(split[1]));
                            digitalPjsipAccounts.setRemote_username(slotTrunkId);
                            digitalPjsipAccounts.setRemote_password(auths.getPassword());
                            digitalPjsipAccounts.setRemote_number(slotTrunkId);
                            //传输设置-ccbs_call = null
                            digitalPjsipAccounts.setCcbs_call(null);

                            // Expert rows come per office route and signalling type; the bothTrunk
                            // row serves two-way trunks and the inTrunk or outTrunk row the
                            // others, and the chosen row builds the link set.
                            TmConfigSS7ExpertVO ss7ExpertVO = ss7Service.expert(officeRouteId, configSS7.getSignallingType());
                            TmConfigSS7Expert bothTrunk = ss7ExpertVO.getBothTrunk();
                            if ("bothTrunk".equals(trunkDirection)) {
                                String selectLineMode = bothTrunk.getSelectMode();
                                selectLineMode2Route(selectLineMode);
                                String defaultCallee1 = bothTrunk.getDefaultCallee1();
                                String defaultCallee2 = bothTrunk.getDefaultCallee2();
                                if (!StringUtils.isAllBlank(defaultCallee1, defaultCallee2)) {
                                    digitalChannels.setRoute_exten(StringUtils.isNotBlank(defaultCallee1) ? defaultCallee1 : defaultCallee2);
                                }
                                //linkset
                                addChanss7LinkData("SCUD" + slotTrunkId, i, uiadSyncDigitalPayload, configSS7, ss7Local, ss7Point, configSS7Mtp, bothTrunk, digitalChannels);
                            } else {
                                //处理linkset
                                TmConfigSS7Expert config;
                                if ("inTrunk".equals(trunkDirection)) {
                                    config = ss7ExpertVO.getInTrunk();
                                } else {
                                    config = ss7ExpertVO.getOutTrunk();
                                }
                                addChanss7LinkData("SCUD" + slotTrunkId, i, uiadSyncDigitalPayload, configSS7, ss7Local, ss7Point, configSS7Mtp, config, digitalChannels);
                                //默认呼叫号
                                String defaultCallee1 = config.getDefaultCallee1();
                                String defaultCallee2 = config.getDefaultCallee2();
                                if (!StringUtils.isAllBlank(defaultCallee1, defaultCallee2)) {
                                    digitalChannels.setRoute_exten(StringUtils.isNotBlank(defaultCallee1) ? defaultCallee1 : defaultCallee2);
                                }

                                if (bothTrunk == null) {
                                    selectLineMode2Route(config.getSelectMode());
                                } else {
                                    String selectLineMode = bothTrunk.getSelectMode();
                                    selectLineMode2Route(selectLineMode);
                                }
                            }
                            // addChanss7LinkData set the channel's route id to the link set id;
                            // the account copies it here, before the channel is pointed at its
                            // SCUD account.
                            digitalPjsipAccounts.setRoute_deviceid(digitalChannels.getRoute_deviceid());
                            digitalPjsipAccounts.setRoute_deviceproto("ss7");


                            //入中继  进局统一从63进
                            if ("inTrunk".equals(trunkDirection)) {
                                digitalChannels.setGroup("63");
                            }
                            digitalChannels.setRoute_deviceid("SCUD" + slotTrunkId);
                            pjsipAccounts.put("SCUD" + slotTrunkId, digitalPjsipAccounts);
                            digital_channels.put(i + "", digitalChannels);
                        } else {
                            digital_channels.remove(i + "");
                        }
                    }
                }
            }
            // Empty channels become null; accounts are written back only when some exist.
            if (uiadSyncDigitalPayload.getDigital_channels().isEmpty()) {
                uiadSyncDigitalPayload.setDigital_channels(null);
            }
            if (pjsipAccounts != null && !pjsipAccounts.isEmpty()) {
                uiadSyncDigitalPayload.setPjsip_accounts(pjsipAccounts);
            }
            newPayload = JSONObject.toJSONString(uiadSyncDigitalPayload);
        } else {
            throw new RuntimeException(MessageUtils.message("device.uiad.config.unknow.slot.type", slotType));
        }


        // 判断是否返回payload数据
        String md5 = Md5Utils.hash(newPayload);

        // A board sending no MD5 gets the payload; a matching MD5 means nothing changed, so none
        // is sent; a report from an address other than the stored one gets none either; otherwise
        // the new payload is sent. The new MD5 is returned in every case.
        if (StringUtils.isBlank(payloadMd5)) {
            result.put("payload", newPayload);
        } else if (StringUtils.equals(md5, payloadMd5)) {
            result.put("payload", null);
        } else if (!ipAddr.equals(device.getUpIpAddr())) {
            result.put("payload", null);
        } else {
            result.put("payload", newPayload);
        }
        result.put("payload_md5", md5);
    }


    @Override
    public void download(String fileName, HttpServletResponse response) throws IOException {
        // Serves a firmware image named slot-file, e.g. 3-uam.img means slot 3 and file uam.img; a
        // name with more or fewer than one dash is refused.
        if (StringUtils.isBlank(fileName)) {
            throw new CustomException(MessageUtils.message("CommonController.fileName.illegal", fileName));
        }
        String[] fileNames = fileName.split("-");
        if (fileNames.length != 2) {
            throw new CustomException(MessageUtils.message("CommonController.fileName.illegal", fileName));
        }
        String path = null;
        String key = null;

        String slotNum = fileNames[0];
        // Only the last path segment of the file part is kept, so the file is looked up directly
        // inside the fixed image folder.
        fileName = new File(fileNames[1]).getName();

        // uam names ending in .img come from the uam folder and udm names ending in .img.gz from
        // the udm folder; a name matching both takes the udm one.
        if (StringUtils.contains(fileName, "uam") && StringUtils.endsWith(fileName, ".img")) {
            path = "/datacenter/uam/" + fileName;
            key = RedisKeyEnum.UAM.getKey();
        }
        if (StringUtils.contains(fileName, "udm") && StringUtils.endsWith(fileName, ".img.gz")) {
            path = "/datacenter/udm/" + fileName;
            key = RedisKeyEnum.UDM.getKey();
        }
        if (StringUtils.isBlank(path)) {
            throw new CustomException(MessageUtils.message("CommonController.fileName.illegal", fileName));
        }

        File file = new File(path);
        if (file.exists() && file.isFile()) {
            FileUtils.download(fileName, path, response);
            // After the file is sent, the slot's upgrade flag in database 1 is set to 0, so
            // syncExtra reports no pending upgrade for that slot.
            if (StringUtils.isNotBlank(key)) {
                try (Jedis jedis = jedisPool.getResource()) {
                    jedis.select(1);
                    jedis.set(key + ":" + slotNum, String.valueOf(0));
                }
            }
        } else {
            throw new CustomException(MessageUtils.message("data.download.fail"));
        }
    }

    @Override
    public void upload(MultipartFile file) throws IOException {
        // Saves an uploaded image under a fixed name, uam.img or udm.img.gz, picked by the same
        // name rules as download; the old file is deleted first, other names are refused, and a
        // null file does nothing.
        if (ObjectUtils.isNotEmpty(file)) {
            String path = null;
            String fileName = file.getOriginalFilename();
            String uploadDir = null;

            if (StringUtils.contains(fileName, "uam") && StringUtils.endsWith(fileName, ".img")) {
                path = "/datacenter/uam/uam.img";
                uploadDir = "/datacenter/uam/";
            }
            if (StringUtils.contains(fileName, "udm") && StringUtils.endsWith(fileName, ".img.gz")) {
                path = "/datacenter/udm/udm.img.gz";
                uploadDir = "/datacenter/udm/";
            }
            if (StringUtils.isBlank(path)) {
                throw new CustomException(MessageUtils.message("CommonController.upload.fail"));
            }

            File dirFile = new File(uploadDir);
            // mkdir creates only the last folder level.
            if (!dirFile.exists()) {
                dirFile.mkdir();
            }
            // 存上传文件
            File toFile = new File(path);
            if (toFile.exists() && toFile.isFile()) {
                toFile.delete();
            }
            FileUtils.upload(file.getInputStream(), toFile);
        }
    }

    @Override
    public SyncExtraInfoVo getSyncExtra() {
        // Reports the name and last-modified time of each stored image; a missing image leaves its
        // info object empty.
        SyncExtraInfoVo vo = new SyncExtraInfoVo();
        // uam 数据
        SyncExtraInfo uam = new SyncExtraInfo();
        File uamFile = new File("/datacenter/uam/uam.img");
        if (uamFile.exists() && uamFile.isFile()) {
            //此文件存在
            uam.setFileName(uamFile.getName());
            uam.setUpdateTime(TimeTool.timeFormat(uamFile.lastModified()));
        }
        SyncExtraInfo udm = new SyncExtraInfo();
        File udmFile = new File("/datacenter/udm/udm.img.gz");
        if (udmFile.exists() && udmFile.isFile()) {
            //此文件存在
            udm.setFileName(udmFile.getName());
            udm.setUpdateTime(TimeTool.timeFormat(udmFile.lastModified()));
        }
        vo.setUam(uam);
        vo.setUdm(udm);
        return vo;
    }

    @Override
    public void upgrade(String type) {
        // Marks every slot of the matching kind for upgrade by setting its flag to 1 in database
        // 1: uam targets 12o12s and 32s slots, udm targets E1 slots, and other types are ignored.
        // syncExtra reads the flag, and download resets it to 0.
        String key = null;
        if (StringUtils.equals(type, "uam")) {
            key = RedisKeyEnum.UAM.getKey();
        }
        if (StringUtils.equals(type, "udm")) {
            key = RedisKeyEnum.UDM.getKey();
        }
        if (StringUtils.isNotBlank(key)) {
            LambdaQueryWrapper<SysDevice> queryWrapper = Wrappers.lambdaQuery();
            queryWrapper.select(SysDevice::getUpSlotNumber, SysDevice::getSlotType);
            List<SysDevice> devices = list(queryWrapper);
            if (CollectionUtils.isNotEmpty(devices)) {
                try (Jedis jedis = jedisPool.getResource()) {
                    jedis.select(1);
                    for (SysDevice item : devices) {
                        String slotKey = null;
                        if (StringUtils.equals(type, "uam") && StringUtils.equalsAny(item.getSlotType(), TYPE_12_O_12_S, TYPE_32_S)) {
                            slotKey = key + ":" + item.getUpSlotNumber();
                        }
                        if (StringUtils.equals(type, "udm") && StringUtils.equals(item.getSlotType(), TYPE_E1)) {
                            slotKey = key + ":" + item.getUpSlotNumber();
                        }
                        if (StringUtils.isNotBlank(slotKey)) {
                            jedis.set(slotKey, String.valueOf(1));
                        }
                    }
                }
            }
        }
    }

    @PostConstruct
    public void defaultReRegister() {
        // At startup every re-register marker in database 1 is deleted, so the next sync_extra
        // from each slot is told to re-register.
        try (Jedis jedis = jedisPool.getResource()) {
            jedis.select(1);
            final String KEY_RE_REGISTER = RedisKeyEnum.RE_REGISTER.getKey() + "*";
            Set<String> keys = jedis.keys(KEY_RE_REGISTER);
            for (String key : keys) {
                jedis.del(key);
            }
        }
    }

    /**
     * Answers a sync_extra report. It always sends restart 0; when an image for the module's model
     * exists it adds a relative download URL in the slot-file form that download expects, plus the
     * slot's upgrade flag. It also says whether the module should re-register.
     */
    private String syncExtra(String slotnum, String model) {
        //判断用户传输的DN型号是否和配置文件相同,相同则返回.img文件下载地址
        SyncExtraVo vo = new SyncExtraVo();
        // 默认不重启和不升级
        vo.setRestart(0);
        vo.setSysupgrade(0);
        vo.setSysupgrade_url("");
        String key = null;
        // Only models uam-v1 and udm-v1 are served; any other model gets no URL and sysupgrade 0.
        if (StringUtils.equals(model, "uam-v1")) {
            File uamFile = new File("/datacenter/uam/uam.img");
            if (uamFile.exists() && uamFile.isFile()) {
                //此文件存在
                vo.setSysupgrade_url("systemMng/deviceMng/syncExtra/download/" + slotnum + "-" + "uam.img");
                key = RedisKeyEnum.UAM.getKey() + ":" + slotnum;
            }
        }
        if (StringUtils.equals(model, "udm-v1")) {
            File udmFile = new File("/datacenter/udm/udm.img.gz");
            if (udmFile.exists() && udmFile.isFile()) {
                //此文件存在
                vo.setSysupgrade_url("systemMng/deviceMng/syncExtra/download/" + slotnum + "-" + "udm.img.gz");
                key = RedisKeyEnum.UDM.getKey() + ":" + slotnum;
            }
        }
        if (StringUtils.isNotBlank(vo.getSysupgrade_url())) {
            try (Jedis jedis = jedisPool.getResource()) {
                jedis.select(1);
                String value = jedis.get(key);
                // A missing flag counts as 0, and a stored flag must be numeric.
                vo.setSysupgrade(StringUtils.isNotBlank(value) ? Integer.parseInt(value) : 0);
            }
        }


        //模块重新注册
        try (Jedis jedis = jedisPool.getResource()) {
            jedis.select(1);
            final String KEY_RE_REGISTER = RedisKeyEnum.RE_REGISTER.getKey() + slotnum;
            // A missing marker yields re_register 1 and is then created, so later calls get 0
            // until defaultReRegister clears the markers again.
            if (!jedis.exists(KEY_RE_REGISTER)) {
                //未建立，则需要重新注册
                vo.setRe_register(Integer.parseInt("1"));
                jedis.set(KEY_RE_REGISTER, "1");
            } else {
                vo.setRe_register(Integer.parseInt("0"));
                jedis.set(KEY_RE_REGISTER, "0");
            }
        }
        // 返回结果
        return JSONObject.toJSONString(vo);
    }

    private void heartExtra(String slotnum, String payload) {
        // Stores the firmware version from an extra-module heartbeat on the slot's row, a blank
        // version becoming empty; a blank slot or payload is ignored, and a slot without a row is
        // not created.
        if (StringUtils.isBlank(slotnum) || StringUtils.isBlank(payload)) {
            return;
        }
        JSONObject jsonObject = JSONObject.parseObject(payload);
        final String firmwareVersion = jsonObject.getString("firmware_version");
        LambdaUpdateWrapper<SysDevice> updateWrapper = Wrappers.lambdaUpdate();
        updateWrapper.set(SysDevice::getUpDevVersion, StringUtils.isBlank(firmwareVersion) ? "" : firmwareVersion);
        updateWrapper.eq(SysDevice::getUpSlotNumber, slotnum);
        update(updateWrapper);

    }
}
