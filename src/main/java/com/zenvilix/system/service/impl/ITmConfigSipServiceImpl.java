/*
 * Manages SIP trunk configuration rows and keeps the related PJSIP realtime tables (aors,
 * endpoints, endpoint-id IPs, transports, auths, registrations) and the trunk group table in step
 * with them, then asks Asterisk to reload. Save and update branch on the trunk mode. IP trunks
 * write the PJSIP rows directly here; client and server trunks only write trunk and group rows,
 * and sync their group or server records through those services. Removal cascades from the chosen
 * trunks to server users, client groups and their PJSIP rows, then deletes group configs and trunk
 * rows. reloadQualifyEndpoint keeps qualify state in Redis database 1 and schedules a delayed AMI
 * reload; save, update and remove each call it with a different action code.
 */
package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenvilix.common.action.PJSIPQualifyAction;
import com.zenvilix.common.config.AmiConfig;
import com.zenvilix.common.enums.RedisKeyEnum;
import com.zenvilix.common.enums.TransmissionProtocolType;
import com.zenvilix.common.exception.CustomException;
import com.zenvilix.common.utils.AmiUtil;
import com.zenvilix.common.utils.MessageUtils;
import com.zenvilix.system.dao.PsTransportsDao;
import com.zenvilix.system.dao.TmConfigSipDao;
import com.zenvilix.system.dao.TmTrunkFileDao;
import com.zenvilix.system.entity.Aors;
import com.zenvilix.system.entity.Endpoints;
import com.zenvilix.system.entity.PsEndpointIdIps;
import com.zenvilix.system.entity.TmConfigSip;
import com.zenvilix.system.entity.TmConfigSipGroup;
import com.zenvilix.system.entity.TmConfigSipServer;
import com.zenvilix.system.entity.TmGroupConfig;
import com.zenvilix.system.enums.TrunkEnum;
import com.zenvilix.system.model.g6.G6Edge;
import com.zenvilix.system.model.g6.G6Node;
import com.zenvilix.system.service.IAorsService;
import com.zenvilix.system.service.IAuthsService;
import com.zenvilix.system.service.IEndpointsService;
import com.zenvilix.system.service.IPsEndpointIdIpsService;
import com.zenvilix.system.service.IPsRegistrationsService;
import com.zenvilix.system.service.ITmCallSourceService;
import com.zenvilix.system.service.ITmConfigAt0Service;
import com.zenvilix.system.service.ITmConfigSipGroupService;
import com.zenvilix.system.service.ITmConfigSipServerService;
import com.zenvilix.system.service.ITmConfigSipService;
import com.zenvilix.system.service.ITmGroupConfigService;
import com.zenvilix.system.service.ITmOfficeRouteService;
import com.zenvilix.system.service.TmConfigPraQsigService;
import com.zenvilix.system.service.TmConfigR2Service;
import com.zenvilix.system.service.TmConfigSS7Service;
import com.zenvilix.system.tool.AsteriskCmdTool;
import com.zenvilix.system.tool.CmdTool;
import com.zenvilix.system.vo.DirectMediaVo;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.RegExUtils;
import org.apache.commons.lang3.StringUtils;
import org.asteriskjava.manager.ManagerConnection;
import org.asteriskjava.manager.action.CommandAction;
import org.asteriskjava.manager.response.ManagerResponse;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

/**
 * The ServiceImpl base supplies the generic CRUD reached through this.list, count and getById,
 * while save, updateById and removeByIds are overridden to add the PJSIP side effects.
 */
@Service
public class ITmConfigSipServiceImpl extends ServiceImpl<TmConfigSipDao, TmConfigSip> implements ITmConfigSipService {
    private static final Logger LOGGER = LoggerFactory.getLogger(ITmConfigSipServiceImpl.class);
    private final IAorsService iAorsService;
    private final TmConfigSipDao tmConfigSipDao;
    private final IEndpointsService iEndpointsService;
    private final ITmOfficeRouteService iOfficeRouteService;
    private final ITmCallSourceService iTmCallSourceService;
    private final ITmGroupConfigService iTmGroupConfigService;
    private final IPsEndpointIdIpsService iPsEndpointIdIpsService;
    private final PsTransportsDao psTransportsDao;
    private final TmTrunkFileDao tmTrunkFileDao;
    private final ITmConfigAt0Service configAt0Service;
    private final TmConfigPraQsigService configPraQsigService;
    private final TmConfigR2Service configR2Service;
    private final TmConfigSS7Service configSS7Service;
    private final ITmConfigSipGroupService iTmConfigSipGroupService;
    private final IPsRegistrationsService iPsRegistrationsService;
    private final IAuthsService iAuthsService;
    private final ITmConfigSipServerService iTmConfigSipServerService;
    /**
     * Used only by reloadQualifyEndpoint, which borrows a connection per call and returns it
     * through try-with-resources.
     */
    private final JedisPool jedisPool;

    @Autowired
    public ITmConfigSipServiceImpl(IAorsService iAorsService,
                                   TmConfigSipDao tmConfigSipDao,
                                   IEndpointsService iEndpointsService,
                                   ITmOfficeRouteService iOfficeRouteService,
                                   ITmCallSourceService iTmCallSourceService,
                                   ITmGroupConfigService iTmGroupConfigService,
                                   IPsEndpointIdIpsService iPsEndpointIdIpsService,
                                   PsTransportsDao psTransportsDao,
                                   TmTrunkFileDao tmTrunkFileDao,
                                   ITmConfigAt0Service configAt0Service,
                                   TmConfigPraQsigService configPraQsigService,
                                   TmConfigR2Service configR2Service,
                                   TmConfigSS7Service configSS7Service,
                                   ITmConfigSipGroupService iTmConfigSipGroupService,
                                   IPsRegistrationsService iPsRegistrationsService,
                                   IAuthsService iAuthsService,
                                   ITmConfigSipServerService iTmConfigSipServerService,
                                   JedisPool jedisPool) {
        this.iAorsService = iAorsService;
        this.tmConfigSipDao = tmConfigSipDao;
        this.iEndpointsService = iEndpointsService;
        this.iOfficeRouteService = iOfficeRouteService;
        this.iTmCallSourceService = iTmCallSourceService;
        this.iTmGroupConfigService = iTmGroupConfigService;
        this.iPsEndpointIdIpsService = iPsEndpointIdIpsService;
        this.psTransportsDao = psTransportsDao;
        this.tmTrunkFileDao = tmTrunkFileDao;
        this.configAt0Service = configAt0Service;
        this.configPraQsigService = configPraQsigService;
        this.configR2Service = configR2Service;
        this.configSS7Service = configSS7Service;
        this.iTmConfigSipGroupService = iTmConfigSipGroupService;
        this.iPsRegistrationsService = iPsRegistrationsService;
        this.iAuthsService = iAuthsService;
        this.iTmConfigSipServerService = iTmConfigSipServerService;
        this.jedisPool = jedisPool;
    }

    /**
     * Builds the trunk form's dropdown data: office routes not yet bound to any SIP, AT0, PRA
     * QSIG, R2 or SS7 trunk, plus the call source dictionary. The argument is the route of the
     * record being edited, so it stays selectable although it is in use; a new record passes a
     * value matching no route. Example: routes A, B and C, with A used by SIP and B by SS7,
     * editing the trunk on A, yields A and C.
     */
    @Override
    public Map<String, Object> init(String officeRouteId) {
        // 获取配置信息
        QueryWrapper<TmConfigSip> wrapper = new QueryWrapper<>();
        // Only the route column is read, because these rows serve just to collect route ids that
        // are in use.
        wrapper.select("office_route_id");
        List<TmConfigSip> sipList = this.tmConfigSipDao.selectList(wrapper);
        Set<String> existsOfficeRouteId = new HashSet<>();
        // 需要查现有AT0链路用的
        List<String> usedOfficeRouteIds = this.configAt0Service.getUsedOfficeRouteId();
        // PRA QSIG
        List<String> praQsigUsedOfficeRouteId = this.configPraQsigService.getUsedOfficeRouteId();
        // R2
        List<String> r2UsedOfficeRouteId = this.configR2Service.getUsedOfficeRouteId();
        // SS7
        List<String> ss7UsedOfficeRouteId = this.configSS7Service.getUsedOfficeRouteId();
        if (!CollectionUtils.isEmpty(sipList)) {
            sipList.forEach(sip -> existsOfficeRouteId.add(sip.getOfficeRouteId()));
        }
        // Merging every protocol's used routes lets the form offer each route to at most one trunk
        // across all trunk types.
        existsOfficeRouteId.addAll(usedOfficeRouteIds);
        existsOfficeRouteId.addAll(praQsigUsedOfficeRouteId);
        existsOfficeRouteId.addAll(r2UsedOfficeRouteId);
        existsOfficeRouteId.addAll(ss7UsedOfficeRouteId);
        // 局向配置
        List<Map<String, Object>> officeRoutes = this.iOfficeRouteService.getOfficeRouteAndCalleePrefix();
        List<Map<String, Object>> list = new ArrayList<>();
        if (!CollectionUtils.isEmpty(officeRoutes)) {
            for (Map<String, Object> res : officeRoutes) {
                String office_route_id = res.get("office_route_id").toString();
                if (existsOfficeRouteId.contains(office_route_id) && !StringUtils.equals(officeRouteId, office_route_id)) {
                    continue;
                }
                // Each entry carries the route id as both value and label, plus its callee prefix
                // and selection code for the form.
                Map<String, Object> map = new HashMap<>(3);
                map.put("dictValue", res.get("office_route_id"));
                map.put("dictLabel", res.get("office_route_id"));
                map.put("prefix", res.get("prefix"));
                map.put("officeRouteSelectionCode", res.get("office_route_selection_code"));
                list.add(map);
            }
        }
        Map<String, Object> res = new HashMap<>(2);
        res.put("officeRouteId", list);
        // 来源地
        List<Map<String, String>> callSourceNoDict = this.iTmCallSourceService.getCallSourceCodeDict();
        res.put("callSourceNo", callSourceNoDict);
        return res;

    }

    /**
     * Returns a star graph for display: one "local" node, one node per trunk on the page labelled
     * "peerDomain(officeRouteId)", and an edge from local to each trunk whose status is read from
     * Asterisk. The total is read from the page after pageList has run.
     */
    @Override
    public Map<String, Object> queryByPage(Page<TmConfigSip> page) {
        String localNodeId = "local";
        G6Node localNode = new G6Node(localNodeId, "Local");
        List<G6Node> g6Nodes = new ArrayList<>();
        g6Nodes.add(localNode);
        List<G6Edge> g6Edges = new ArrayList<>();
        List<TmConfigSip> sipList = this.tmConfigSipDao.pageList(page);
        if (!CollectionUtils.isEmpty(sipList)) {
            List<String> peerDomains = sipList.stream().map(item -> item.getPeerDomain()).collect(Collectors.toList());

            Map<String, String> contactStatus = null;

            if (!CollectionUtils.isEmpty(peerDomains)) {

                // Sends a PJSIP qualify request for each peer domain through AmiUtil before any
                // contact status is read.
                for (String peerDomain: peerDomains){
                    PJSIPQualifyAction pjsipQualifyAction = new PJSIPQualifyAction(null, peerDomain);
                    AmiUtil.getManagerConnection(pjsipQualifyAction);
                }


                // Aor ids equal the trunks' peer domains, so they are fetched with the peer domain
                // list; each contact string is built as "aorId/contact".
                List<Aors> aorsList = this.iAorsService.listByIds(peerDomains);
                List<String> contacts = null;

                if (!CollectionUtils.isEmpty(aorsList)) {
                    contacts = aorsList.stream().map(item -> item.getId() + "/" + item.getContact()).collect(Collectors.toList());
                }

                if (!CollectionUtils.isEmpty(contacts)) {
                    contactStatus = new HashMap<>();
                    for (String contact : contacts) {
                        // 单引号转义，防止拼接进shell命令
                        String quotedContact = contact.replace("'", "'\\''");
                        // The contact is wrapped in single quotes for the shell, and each embedded
                        // quote becomes '\'' (close, escaped quote, reopen); for example a'b is
                        // passed as 'a'\''b'.
                        String cmd = "/asterisk/sbin/asterisk -rx 'pjsip show contact " + quotedContact + "'";
                        // The map key is the text before the first slash, the aor id, which
                        // matches the peer domain looked up when the edges are built.
                        String aor = StringUtils.split(contact, "/")[0];
                        // 初始化默认值
                        contactStatus.put(aor, "Unknown");
                        try {
                            List<String> responseResult = CmdTool.execReadToArrayShell(cmd);
                            // The fifth output line is taken as the status line: runs of
                            // whitespace collapse to single spaces and the fourth space-separated
                            // token becomes the status. Output with fewer than five lines keeps
                            // Unknown.
                            if (responseResult.size() >= 5){
                                String statusInfo = StringUtils.trim(RegExUtils.replaceAll(responseResult.get(4), "\\s+", " "));
                                contactStatus.put(aor, statusInfo.split(" ")[3]);
                            }
                        } catch (Exception e) {
                            LOGGER.error("读取sip中继状态异常->{}", contact);
                        }
                    }
                }
            }

            for (TmConfigSip tmConfigSip : sipList) {
                String id = tmConfigSip.getId().toString();
                G6Node node = new G6Node(id, tmConfigSip.getPeerDomain() + "(" + tmConfigSip.getOfficeRouteId() + ")");
                node.setTrunkMode(tmConfigSip.getTrunkMode());
                g6Nodes.add(node);
                G6Edge edge = new G6Edge("edge" + id, localNodeId, id);
                // A trunk without a status entry gets Unknown, and so does every trunk on the page
                // when no contact status was collected.
                if (!CollectionUtils.isEmpty(contactStatus)) {
                    edge.setStatus(contactStatus.containsKey(tmConfigSip.getPeerDomain()) ? contactStatus.get(tmConfigSip.getPeerDomain()) : "Unknown");
                } else {
                    edge.setStatus("Unknown");
                }
                g6Edges.add(edge);
            }
        }
        Map<String, Object> res = new HashMap<>(1);
        res.put("nodes", g6Nodes);
        res.put("edges", g6Edges);
        res.put("total", page.getTotal());
        return res;
    }

    /**
     * Returns false for a trunk mode that TrunkEnum does not resolve. It throws when the peer
     * domain is already used by another trunk or by a PJSIP endpoint id, because the peer domain
     * becomes the key of the aor, endpoint and id-IP rows. Any exception from the branch methods
     * rolls the whole transaction back.
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public boolean save(TmConfigSip tmConfigSip) {
        TrunkEnum trunkEnum = TrunkEnum.getTrunkEnum(tmConfigSip.getTrunkMode());
        if (ObjectUtils.isEmpty(trunkEnum)) {
            return false;
        }
        LambdaQueryWrapper<TmConfigSip> queryWrapper = Wrappers.lambdaQuery();
        queryWrapper.eq(TmConfigSip::getPeerDomain, tmConfigSip.getPeerDomain());
        int count = count(queryWrapper);
        if (count > 0) {
            throw new CustomException(MessageUtils.message("peer.domain.exist"));
        }
        LambdaQueryWrapper<Endpoints> queryWrapper1 = Wrappers.lambdaQuery();
        queryWrapper1.eq(Endpoints::getId, tmConfigSip.getPeerDomain());
        count = iEndpointsService.count(queryWrapper1);
        if (count > 0) {
            throw new CustomException(MessageUtils.message("peer.domain.exist"));
        }
        switch (trunkEnum) {
            case TRUNK_MODE_IP:
                return saveIpTrunk(tmConfigSip);
            case TRUNK_MODE_CLIENT:
                return saveClientTrunk(tmConfigSip);
            case TRUNK_MODE_SERVER:
                // Server trunks reuse the client save path but are stored with an empty peer IP.
                tmConfigSip.setPeerIp("");
                return saveClientTrunk(tmConfigSip);
            default:
                return true;
        }
    }

    /**
     * Inserts the trunk first so its generated id is available for the group row, then writes the
     * aor, endpoint and identify-by-IP rows keyed by the peer domain. Heartbeat switch "1" copies
     * the interval and the maximum failed times into qualify frequency and timeout. Any other
     * value sets qualify timeout to 0 and leaves frequency as the constructor set it.
     */
    private boolean saveIpTrunk(TmConfigSip tmConfigSip) {
        this.tmConfigSipDao.insert(tmConfigSip);
        Aors aors = new Aors(tmConfigSip.getPeerDomain(), tmConfigSip.getPeerIp(), tmConfigSip.getPeerSignalPort());
        String heartbeatSwitch = tmConfigSip.getHeartbeatSwitch();
        if ("1".equals(heartbeatSwitch)){
            aors.setQualifyFrequency(tmConfigSip.getHeartbeatInterval());
            aors.setQualifyTimeout(tmConfigSip.getHeartbeatMaximumFailedTimes());
        } else {
            aors.setQualifyTimeout(0);
        }
        Endpoints endpoints = Endpoints.generateEndpoints(tmConfigSip);
        PsEndpointIdIps psEndpointIdIps = new PsEndpointIdIps(tmConfigSip.getPeerDomain(), tmConfigSip.getPeerIp(), tmConfigSip.getPeerSignalPort());
        // checkPsTransports receives the endpoint before the endpoint is saved.
        this.iTmConfigSipGroupService.checkPsTransports(endpoints, tmConfigSip);
        this.iAorsService.save(aors);
        this.iEndpointsService.save(endpoints);
        this.iPsEndpointIdIpsService.save(psEndpointIdIps);
        // The group config is saved first to obtain its id and then updated so its trunk group
        // number equals that id; a group row given id 17 ends with trunkGroupNo 17.
        TmGroupConfig tmGroupConfig = new TmGroupConfig(tmConfigSip.getId(), TransmissionProtocolType.SIP.getCode());
        iTmGroupConfigService.save(tmGroupConfig);
        tmGroupConfig.setTrunkGroupNo(tmGroupConfig.getId());
        boolean update = iTmGroupConfigService.updateById(tmGroupConfig);
        // The PJSIP reload and the qualify reload run only when the group update succeeded; action
        // "1" makes reloadQualifyEndpoint schedule the delayed AMI reload.
        if (update) {
            AsteriskCmdTool.pjsipReload();
            this.reloadQualifyEndpoint(tmConfigSip.getPeerDomain(), "1");
        }
        return update;
    }

    /**
     * Client and server trunks only get the trunk row and its SIP group config here; no PJSIP rows
     * are written and no reload is triggered.
     */
    private boolean saveClientTrunk(TmConfigSip tmConfigSip) {
        this.tmConfigSipDao.insert(tmConfigSip);
        TmGroupConfig tmGroupConfig = new TmGroupConfig(tmConfigSip.getId(), TransmissionProtocolType.SIP.getCode());
        iTmGroupConfigService.save(tmGroupConfig);
        tmGroupConfig.setTrunkGroupNo(tmGroupConfig.getId());
        boolean update = iTmGroupConfigService.updateById(tmGroupConfig);
        return update;
    }

    /**
     * Branches like save but without the duplicate peer domain checks; a mode that TrunkEnum does
     * not resolve returns false.
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public boolean updateById(TmConfigSip tmConfigSip) {
        TrunkEnum trunkEnum = TrunkEnum.getTrunkEnum(tmConfigSip.getTrunkMode());
        if (ObjectUtils.isEmpty(trunkEnum)) {
            return false;
        }
        switch (trunkEnum) {
            case TRUNK_MODE_IP:
                return updateIpTrunk(tmConfigSip);
            case TRUNK_MODE_CLIENT:
                return updateClientTrunk(tmConfigSip);
            case TRUNK_MODE_SERVER:
                return updateServerTrunk(tmConfigSip);
            default:
                return true;
        }
    }

    /**
     * Reads the stored peer domain before updating, so PJSIP rows keyed by the old domain can be
     * found and moved to the new one. If the trunk row is missing, the new domain stands in as the
     * old one. Endpoint and id-IP rows are deleted and re-inserted because their id may change,
     * while the aor row is updated in place, id included. Each PJSIP row is rewritten only if it
     * already existed.
     */
    private boolean updateIpTrunk(TmConfigSip tmConfigSip) {
        TmConfigSip oldConfig = this.getById(tmConfigSip.getId());
        String oldPeerDomain = oldConfig != null ? oldConfig.getPeerDomain() : tmConfigSip.getPeerDomain();
        Aors aors = this.iAorsService.getById(oldPeerDomain);
        Endpoints endpoints = this.iEndpointsService.getById(oldPeerDomain);
        PsEndpointIdIps psEndpointIdIps = this.iPsEndpointIdIpsService.getById(oldPeerDomain);
        String trunkMode = tmConfigSip.getTrunkMode();
        if (endpoints != null) {
            endpoints = Endpoints.generateEndpoints(tmConfigSip);
            // The outbound auth, outbound proxy, from-domain and from-user fields are written as
            // empty strings for IP trunks.
            if (StringUtils.equals(trunkMode, TrunkEnum.TRUNK_MODE_IP.getCode())) {
                // 若是ip中继，不用填以下字段
                endpoints.setOutboundAuth(StringUtils.EMPTY);
                endpoints.setOutboundProxy(StringUtils.EMPTY);
                endpoints.setFromDomain(StringUtils.EMPTY);
                endpoints.setFromUser(StringUtils.EMPTY);
            }
            // Removing before saving matters because the regenerated endpoint may carry the same
            // id as the old row.
            this.iEndpointsService.removeById(oldPeerDomain);
            this.iEndpointsService.save(endpoints);
        }
        if (aors != null) {
            LambdaUpdateWrapper<Aors> wrapper = new LambdaUpdateWrapper<>();
            wrapper.eq(Aors::getId, oldPeerDomain);
            wrapper.set(Aors::getId, tmConfigSip.getPeerDomain());
            wrapper.set(Aors::getContact, "sip:" + tmConfigSip.getPeerIp() + ":" + tmConfigSip.getPeerSignalPort());
            // 是否开启心跳
            String heartbeatSwitch = tmConfigSip.getHeartbeatSwitch();
            if ("1".equals(heartbeatSwitch)){
                wrapper.set(Aors::getQualifyFrequency, tmConfigSip.getHeartbeatInterval());
                wrapper.set(Aors::getQualifyTimeout, tmConfigSip.getHeartbeatMaximumFailedTimes());
            } else {
                wrapper.set(Aors::getQualifyTimeout, 0);
            }
            this.iAorsService.update(wrapper);
        }
        if (psEndpointIdIps != null) {
            this.iPsEndpointIdIpsService.removeById(oldPeerDomain);
            this.iPsEndpointIdIpsService.save(new PsEndpointIdIps(tmConfigSip.getPeerDomain(), tmConfigSip.getPeerIp(), tmConfigSip.getPeerSignalPort()));
        }
        // The old domain's transport row is always deleted, then checkPsTransports runs with the
        // regenerated endpoint, which is null when no endpoint row existed.
        String transportsId = "transport-" + oldPeerDomain;
        this.psTransportsDao.deleteById(transportsId);
        this.iTmConfigSipGroupService.checkPsTransports(endpoints, tmConfigSip);
        // The trunk row itself is updated last; the PJSIP reload and the qualify reload with
        // action "3" run only when that update succeeds.
        boolean update = super.updateById(tmConfigSip);
        if (update) {
            AsteriskCmdTool.pjsipReload();
            this.reloadQualifyEndpoint(tmConfigSip.getPeerDomain(), "3");
        }
        return update;
    }

    /**
     * Updates the trunk row, then copies the new peer domain into every SIP group linked to this
     * trunk id and re-saves each through saveOrUpdateTmConfigSipGroup. Returns true whatever the
     * row update reports.
     */
    private boolean updateClientTrunk(TmConfigSip tmConfigSip) {
        LambdaQueryWrapper<TmConfigSipGroup> queryWrapper = Wrappers.lambdaQuery();
        queryWrapper.eq(TmConfigSipGroup::getTrunkId, tmConfigSip.getId());
        super.updateById(tmConfigSip);
        List<TmConfigSipGroup> tmConfigSipGroups = this.iTmConfigSipGroupService.list(queryWrapper);
        if (!CollectionUtils.isEmpty(tmConfigSipGroups)) {
            // 同步client对端域名
            for (TmConfigSipGroup item : tmConfigSipGroups) {
                item.setPeerDomain(tmConfigSip.getPeerDomain());
                this.iTmConfigSipGroupService.saveOrUpdateTmConfigSipGroup(item);
            }
        }
        return true;
    }

    /**
     * Updates the trunk row, then looks up server records by the new peer domain and re-saves each
     * unchanged through saveOrUpdateTmConfigSipServer. Returns true whatever the row update
     * reports.
     */
    private boolean updateServerTrunk(TmConfigSip tmConfigSip) {
        super.updateById(tmConfigSip);
        List<TmConfigSipServer> tmConfigSipServers = this.iTmConfigSipServerService.lambdaQuery().eq(TmConfigSipServer::getPeerDomain, tmConfigSip.getPeerDomain()).list();
        if (!CollectionUtils.isEmpty(tmConfigSipServers)) {
            tmConfigSipServers.forEach(tmConfigSipServer -> this.iTmConfigSipServerService.saveOrUpdateTmConfigSipServer(tmConfigSipServer));
        }
        return true;
    }

    /**
     * Returns false for empty ids or when no trunk matches. Server trunks detach their server
     * users and delete those users' own trunk, aor, auth, endpoint and id-IP rows. Non-client
     * trunks queue their peer domain and its "transport-" id. Client trunks queue the trunk alias
     * of each of their SIP groups, remove its auths and registrations, and add to ids any trunk
     * whose peer domain equals such an alias. Group configs and trunk rows for ids are then
     * deleted and qualify state is cleared for each queued domain.
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public boolean removeByIds(Collection<? extends Serializable> ids) {
        if (CollectionUtils.isEmpty(ids)) {
            return false;
        }
        // 根据中继删除映射的endpoints、auths、aors、endpoints_id_ips
        LambdaQueryWrapper<TmConfigSip> tmConfigSipLambdaQueryWrapper = Wrappers.lambdaQuery();
        tmConfigSipLambdaQueryWrapper.in(TmConfigSip::getId, ids);
        List<TmConfigSip> tmConfigSips = list(tmConfigSipLambdaQueryWrapper);
        if (CollectionUtils.isEmpty(tmConfigSips)) {
            return false;
        }
        // 删除服务器映射的用户
        List<String> serverPeerDomains = tmConfigSips.stream().filter(tmConfigSip -> TrunkEnum.TRUNK_MODE_SERVER.getCode().equals(tmConfigSip.getTrunkMode())).map(TmConfigSip::getPeerDomain).collect(Collectors.toList());
        if (!CollectionUtils.isEmpty(serverPeerDomains)) {
            List<TmConfigSipServer> tmConfigSipServers = this.iTmConfigSipServerService.lambdaQuery().in(TmConfigSipServer::getPeerDomain, serverPeerDomains).list();
            // serverIds starts with the server trunk ids and gains each server record's foreign
            // table id inside the map step below, so one group-config removal covers both.
            List<Integer> serverIds = tmConfigSips.stream().filter(tmConfigSip -> TrunkEnum.TRUNK_MODE_SERVER.getCode().equals(tmConfigSip.getTrunkMode())).map(TmConfigSip::getId).collect(Collectors.toList());
            if (!CollectionUtils.isEmpty(tmConfigSipServers)) {
                List<String> userIds = tmConfigSipServers.stream().map(tmConfigSipServer -> {
                    serverIds.add(tmConfigSipServer.getForeignTableId());
                    return tmConfigSipServer.getUserId();
                }).collect(Collectors.toList());
                // Server records are kept but unlinked by blanking their peer domain.
                tmConfigSipServers.forEach(tmConfigSipServer -> tmConfigSipServer.setPeerDomain(StringUtils.EMPTY));
                this.iTmConfigSipServerService.updateBatchById(tmConfigSipServers);
                this.iTmGroupConfigService.remove(new LambdaUpdateWrapper<TmGroupConfig>().in(TmGroupConfig::getForeignTableId, serverIds)
                        .eq(TmGroupConfig::getTransmissionProtocolType, TransmissionProtocolType.SIP.getCode()));
                if (!CollectionUtils.isEmpty(userIds)) {
                    // A server user's id is also its trunk's peer domain and its PJSIP row id, so
                    // one list deletes both the trunk rows and the PJSIP rows.
                    this.tmConfigSipDao.delete(Wrappers.<TmConfigSip>lambdaQuery().in(TmConfigSip::getPeerDomain, userIds));
                    this.iAorsService.removeByIds(userIds);
                    this.iAuthsService.removeByIds(userIds);
                    this.iEndpointsService.removeByIds(userIds);
                    this.iPsEndpointIdIpsService.removeByIds(userIds);
                }
            }
        }
        List<String> peerDomains = new ArrayList<>();
        List<String> transportsIds = new ArrayList<>();
        for (TmConfigSip item : tmConfigSips) {
            // Both IP and server trunks land here, so their own domain's PJSIP and transport rows
            // are removed.
            if (!StringUtils.equals(item.getTrunkMode(), TrunkEnum.TRUNK_MODE_CLIENT.getCode())) {
                peerDomains.add(item.getPeerDomain());
                transportsIds.add("transport-" + item.getPeerDomain());
            }
        }
        // 找出client被删除的中继id
        Set<Integer> clientIds = tmConfigSips.stream().filter(item -> StringUtils.equals(item.getTrunkMode(), TrunkEnum.TRUNK_MODE_CLIENT.getCode())).map(item -> item.getId()).collect(Collectors.toSet());
        if (!CollectionUtils.isEmpty(clientIds)) {
            LambdaQueryWrapper<TmConfigSipGroup> queryWrapper = Wrappers.lambdaQuery();
            queryWrapper.in(TmConfigSipGroup::getTrunkId, clientIds);
            List<TmConfigSipGroup> tmConfigSipGroups = this.iTmConfigSipGroupService.list(queryWrapper);
            if (!CollectionUtils.isEmpty(tmConfigSipGroups)) {
                List<String> clientPeerDomains = new ArrayList<>();
                List<String> clientTransportsIds = new ArrayList<>();
                for (TmConfigSipGroup item : tmConfigSipGroups) {
                    // For client trunks the PJSIP, auth and registration rows are keyed by each
                    // group's trunk alias, not by the trunk's peer domain.
                    clientPeerDomains.add(item.getTrunkAlias());
                    clientTransportsIds.add("transport-" + item.getTrunkAlias());
                }
                if (!CollectionUtils.isEmpty(clientPeerDomains)) {
                    peerDomains.addAll(clientPeerDomains);
                    this.iAuthsService.removeByIds(clientPeerDomains);
                    this.iPsRegistrationsService.removeByIds(clientPeerDomains);
                }
                if (!CollectionUtils.isEmpty(clientTransportsIds)) {
                    transportsIds.addAll(clientTransportsIds);
                }
                // 真正的client被删除，级联删除三个表
                LambdaQueryWrapper<TmConfigSip> tmConfigSipLambdaQueryWrapper1 = Wrappers.lambdaQuery();
                tmConfigSipLambdaQueryWrapper1.in(TmConfigSip::getPeerDomain, clientPeerDomains);
                List<TmConfigSip> tmConfigSips1 = list(tmConfigSipLambdaQueryWrapper1);
                if (!CollectionUtils.isEmpty(tmConfigSips1)) {
                    // The caller's ids collection is extended in place through a raw cast, so the
                    // group-config and trunk deletions below also cover these alias trunks; adding
                    // to an unmodifiable collection would throw UnsupportedOperationException.
                    Set<Integer> clientTrunkIds = tmConfigSips1.stream().map(item -> item.getId()).collect(Collectors.toSet());
                    ((Collection) ids).addAll(clientTrunkIds);
                }
            }
        }
        if (!CollectionUtils.isEmpty(peerDomains)) {
            this.iAorsService.removeByIds(peerDomains);
            this.iEndpointsService.removeByIds(peerDomains);
            this.iPsEndpointIdIpsService.removeByIds(peerDomains);
        }
        if (!CollectionUtils.isEmpty(transportsIds)) {
            this.psTransportsDao.deleteBatchIds(transportsIds);
        }
        // 最后删除中继分组
        LambdaUpdateWrapper<TmGroupConfig> tmGroupConfigLambdaUpdateWrapper = Wrappers.lambdaUpdate();
        // Limiting the match to the SIP protocol type keeps group configs of other protocols that
        // share a foreign table id.
        tmGroupConfigLambdaUpdateWrapper.in(TmGroupConfig::getForeignTableId, ids).
                eq(TmGroupConfig::getTransmissionProtocolType, TransmissionProtocolType.SIP.getCode());
        this.iTmGroupConfigService.remove(tmGroupConfigLambdaUpdateWrapper);
        // Returns true when at least one trunk row was deleted; only then is action "2" sent for
        // each queued domain, which deletes its Redis status field.
        boolean remove = this.tmConfigSipDao.deleteBatchIds(ids) > 0;
        if (remove && !CollectionUtils.isEmpty(peerDomains)) {
            // 重新加载qualify数据
            peerDomains.forEach(peerDomain -> this.reloadQualifyEndpoint(peerDomain, "2"));
        }
        return remove;
    }

    /**
     * Lists trunks of one mode as dictValue/dictLabel pairs, and returns null rather than an empty
     * list when none exist. Client mode drops trunks whose peer domain is already a SIP group's
     * trunk alias; server mode drops those whose peer domain is a server record's user id.
     */
    @Override
    public List<Map<String, Object>> getTrunkPeerDomains(String mode) {
        LambdaQueryWrapper<TmConfigSip> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.select(TmConfigSip::getId, TmConfigSip::getPeerDomain);
        queryWrapper.eq(TmConfigSip::getTrunkMode, mode);
        List<TmConfigSip> tmConfigSips = this.list(queryWrapper);
        if (ObjectUtils.isEmpty(tmConfigSips)) {
            return null;
        }
        switch (TrunkEnum.getTrunkEnum(mode)) {
            case TRUNK_MODE_CLIENT:
                List<TmConfigSipGroup> tmConfigSipGroups = this.iTmConfigSipGroupService.list();
                if (!CollectionUtils.isEmpty(tmConfigSipGroups)) {
                    Set<String> trunkAlias = tmConfigSipGroups.stream().map(item -> item.getTrunkAlias()).collect(Collectors.toSet());
                    tmConfigSips = tmConfigSips.stream().filter(item -> !trunkAlias.contains(item.getPeerDomain())).collect(Collectors.toList());
                }
                break;
            case TRUNK_MODE_SERVER:
                List<TmConfigSipServer> tmConfigSipServers = this.iTmConfigSipServerService.list();
                if (!CollectionUtils.isEmpty(tmConfigSipServers)) {
                    Set<String> trunkAlias = tmConfigSipServers.stream().map(item -> item.getUserId()).collect(Collectors.toSet());
                    tmConfigSips = tmConfigSips.stream().filter(item -> !trunkAlias.contains(item.getPeerDomain())).collect(Collectors.toList());
                }
                break;
            default:
                break;
        }
        List<Map<String, Object>> result = new ArrayList<>();
        for (TmConfigSip item : tmConfigSips) {
            Map<String, Object> tm = new HashMap<>();
            tm.put("dictValue", item.getId());
            tm.put("dictLabel", item.getPeerDomain());
            result.add(tm);
        }
        return result;
    }

    /**
     * 通过配置文件去判断是否是无板卡型号，即流量直通方案
     */
    @Override
    public DirectMediaVo directMedia() {
        DirectMediaVo vo = new DirectMediaVo();
        vo.setDirectMedia(false);
        try {
            String modelName = CmdTool.execReadShell("grep \"USCALE_PLATFORM\" /etc/device_info.conf | awk -F'=' '{print $2}'");
            vo.setModelName(modelName);
            String[] modelNames = {"EVB160", "EVB161", "EVB162"};
            if (StringUtils.isNotBlank(modelName) && StringUtils.equalsAnyIgnoreCase(modelName, modelNames)) {
                vo.setDirectMedia(true);
            }
        } catch (IOException e) {
            // ignore
        }
        return vo;
    }

    /**
     * Action "2" deletes the key's field from the TRUNK_STATUS hash in Redis database 1. Any other
     * action schedules the AMI command "pjsip reload qualify endpoint <key>" 5 seconds later and
     * waits up to 60000 ms for its response. A Redis connection is borrowed on both branches and
     * switched to database 1 first.
     */
    @Override
    public void reloadQualifyEndpoint(String key, String value){
        try (Jedis jedis = jedisPool.getResource()){
            jedis.select(1);
            if (StringUtils.equals(value, "2")){
                jedis.hdel(RedisKeyEnum.TRUNK_STATUS.getKey(), key);
            } else {
                // A fresh single-thread scheduler is created on each call, so the caller never
                // waits for the reload; failures inside the task are only logged and never reach
                // the caller.
                ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
                Runnable task = () -> {
                    try {
                        String command = String.format("pjsip reload qualify endpoint %s", key);
                        LOGGER.info("ami执行command:[{}]", command);
                        CommandAction commandAction = new CommandAction(command);
                        ManagerConnection managerConnection = AmiConfig.getConnection();
                        ManagerResponse managerResponse = managerConnection.sendAction(commandAction, 60000L);
                        if (ObjectUtils.isNotEmpty(managerResponse)){
                            LOGGER.info("ami执行command结果:[{}]", managerResponse.getResponse());
                        }
                    } catch (Exception e){
                        LOGGER.error("ami执行command异常:[{}]", e.getMessage());
                    }
                };
                scheduler.schedule(task, 5, TimeUnit.SECONDS);
                // 已提交的延时任务仍会执行，执行完后线程退出
                scheduler.shutdown();
            }
        }
    }
}
