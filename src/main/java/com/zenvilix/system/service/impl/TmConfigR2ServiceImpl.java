/*
 * Manages R2 signalling configuration stored through MyBatis-Plus mappers: local flow-path
 * entries, the office-route points under each, per-route trunk experts, and four custom register
 * and line tables keyed by flow path name. Saving a route's points also provisions one E1 trunk.
 * That covers rows in Aors, Auths, PsEndpointIdIps and Endpoints, device PJSIP accounts, group
 * configs and the E1 group link, all keyed by a slot trunk id built from the VGE prefix, the slot
 * and the route's E1 group. Deleting points runs the reverse teardown, then re-runs
 * saveR2ExpertTmGroupConfig so experts whose trunk direction no longer appears on any remaining
 * point are dropped. Deleting a local cascades downward: each route's points first, then the local
 * row and its custom tables. portConflict takes a type of R2, PRAQSIG or SS7 so a slot and port
 * pair is refused when another of those protocols already uses it.
 */
package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.zenvilix.common.enums.TransmissionProtocolType;
import com.zenvilix.common.utils.MessageUtils;
import com.zenvilix.system.dao.TmConfigPraQsigDao;
import com.zenvilix.system.dao.r2.TmConfigR2LocalCustomLineIssueDao;
import com.zenvilix.system.dao.r2.TmConfigR2LocalCustomLineReportDao;
import com.zenvilix.system.dao.r2.TmConfigR2LocalCustomRegisterIssueDao;
import com.zenvilix.system.dao.r2.TmConfigR2LocalCustomRegisterReportDao;
import com.zenvilix.system.dao.r2.TmConfigR2LocalDao;
import com.zenvilix.system.dao.r2.TmConfigR2PointDao;
import com.zenvilix.system.dao.r2.TmConfigR2PointExpertDao;
import com.zenvilix.system.dao.ss7.TmConfigSS7Dao;
import com.zenvilix.system.entity.Aors;
import com.zenvilix.system.entity.Auths;
import com.zenvilix.system.entity.Endpoints;
import com.zenvilix.system.entity.PsEndpointIdIps;
import com.zenvilix.system.entity.SysDevice;
import com.zenvilix.system.entity.TmConfigPraQsig;
import com.zenvilix.system.entity.TmGroupConfig;
import com.zenvilix.system.entity.r2.TmConfigR2Local;
import com.zenvilix.system.entity.r2.TmConfigR2LocalCustomLineIssue;
import com.zenvilix.system.entity.r2.TmConfigR2LocalCustomLineReport;
import com.zenvilix.system.entity.r2.TmConfigR2LocalCustomRegisterIssue;
import com.zenvilix.system.entity.r2.TmConfigR2LocalCustomRegisterReport;
import com.zenvilix.system.entity.r2.TmConfigR2Point;
import com.zenvilix.system.entity.r2.TmConfigR2PointExpert;
import com.zenvilix.system.entity.ss7.TmConfigSS7;
import com.zenvilix.system.model.g6.G6Edge;
import com.zenvilix.system.model.g6.G6Node;
import com.zenvilix.system.service.IAorsService;
import com.zenvilix.system.service.IAuthsService;
import com.zenvilix.system.service.IEndpointsService;
import com.zenvilix.system.service.IPsEndpointIdIpsService;
import com.zenvilix.system.service.ISysDeviceService;
import com.zenvilix.system.service.ITmGroupConfigService;
import com.zenvilix.system.service.TmConfigPraQsigService;
import com.zenvilix.system.service.TmConfigR2Service;
import com.zenvilix.system.service.TmE1GroupService;
import com.zenvilix.system.vo.TmConfigR2PointVO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Every mutating public method runs in one transaction that rolls back on any Exception, so a
 * failed lookup, parse or port check midway undoes the writes already made in that call.
 */
@Service
public class TmConfigR2ServiceImpl implements TmConfigR2Service {

    @Resource
    private TmConfigR2LocalDao localDao;
    @Resource
    private TmConfigR2PointDao pointDao;
    @Resource
    private TmConfigR2PointExpertDao pointExpertDao;
    @Resource
    private TmConfigR2LocalCustomLineIssueDao lineIssueDao;
    @Resource
    private TmConfigR2LocalCustomLineReportDao lineReportDao;
    @Resource
    private TmConfigR2LocalCustomRegisterIssueDao registerIssueDao;
    @Resource
    private TmConfigR2LocalCustomRegisterReportDao registerReportDao;
    @Resource
    private ITmGroupConfigService tmGroupConfigService;
    @Resource
    private TmConfigPraQsigDao praQsigDao;
    @Resource
    @Lazy
    private TmConfigPraQsigService praQsigService;
    @Resource
    private IAorsService iAorsService;
    @Resource
    private IAuthsService iAuthsService;
    @Resource
    private IEndpointsService iEndpointsService;
    @Resource
    private IPsEndpointIdIpsService iPsEndpointIdIpsService;
    @Resource
    private ISysDeviceService sysDeviceService;
    @Resource
    private RedisTemplate<String, Object> redisTemplate;
    @Resource
    private TmConfigSS7Dao configSS7Dao;
    /**
     * Also resolved lazily; on save it receives the parsed E1 group number with the route id, and
     * on delete the number alone.
     */
    @Autowired
    @Lazy
    private TmE1GroupService tmE1GroupService;

    /**
     * Prefix of every slot trunk id. Save and both delete paths build the id the same way (VGE +
     * slot + E1 group), which is what lets teardown find the rows written on save.
     */
    public static final String VGE = "vge";

    /**
     * Builds a G6 graph: one local node per flow path name, one point node per point row, and an
     * edge from the local to each of its points. Ids carry a local or point prefix so a name and a
     * route id with the same text stay distinct. Points are fetched per local, so a point whose
     * name has no local row never appears. For example, two locals with 3 and 2 points give 7
     * nodes, 5 edges and a total of 5.
     */
    @Override
    public Map<String, Object> all() {
        List<TmConfigR2Local> localList = localDao.selectList(null);
        List<G6Edge> g6Edges = new ArrayList<>();
        List<G6Node> g6Nodes = new ArrayList<>();
        int localX = 1;
        for (TmConfigR2Local local : localList) {
            String flowPathSignallingName = local.getFlowPathSignallingName();
            G6Node localNode = new G6Node("local" + flowPathSignallingName, flowPathSignallingName);
            localNode.setType("local");
            g6Nodes.add(localNode);
            List<TmConfigR2Point> pointList = pointDao.selectByName(flowPathSignallingName);
            int pointX = 1;
            for (TmConfigR2Point point : pointList) {
                String officeRouteId = point.getOfficeRouteId();
                G6Node node = new G6Node("point" + officeRouteId, officeRouteId);
                node.setType("point");
                g6Nodes.add(node);
                G6Edge edge = new G6Edge("edge" + officeRouteId, "local" + flowPathSignallingName, "point" + officeRouteId);
                g6Edges.add(edge);
            }
        }
        Map<String, Object> res = new HashMap<>(3);
        res.put("nodes", g6Nodes);
        res.put("edges", g6Edges);
        res.put("total", g6Edges.size());
        return res;
    }

    /**
     * Only the name column is selected, so the other fields of the returned entities stay null;
     * each name becomes a dictionary option whose value and label are the same string.
     */
    @Override
    public List<Map<String, String>> allLocalName() {
        LambdaQueryWrapper<TmConfigR2Local> wrapper = new LambdaQueryWrapper<>();
        wrapper.select(TmConfigR2Local::getFlowPathSignallingName);
        List<TmConfigR2Local> r2LocalList = localDao.selectList(wrapper);
        List<Map<String, String>> result = new ArrayList<>();
        for (TmConfigR2Local r2Local : r2LocalList) {
            String flowPathSignallingName = r2Local.getFlowPathSignallingName();
            Map<String, String> map = new HashMap<>();
            map.put("dictValue",flowPathSignallingName);
            map.put("dictLabel",flowPathSignallingName);
            result.add(map);
        }
        return result;
    }

    /**
     * Each local is removed through deleteConfigR2LocalByName, which clears its points, E1
     * provisioning and custom tables, all within this method's transaction.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteAll() {
        List<TmConfigR2Local> localList = localDao.selectList(null);
        for (TmConfigR2Local local : localList) {
            String flowPathSignallingName = local.getFlowPathSignallingName();
            deleteConfigR2LocalByName(flowPathSignallingName);
        }
    }

    /**
     * Returns a VO with only officeRouteId set when the route has no points. Otherwise the
     * route-wide fields are read from the first point, which works because saveTmConfigR2Point
     * writes the same values to every point of a route. The three trunk experts are looked up by
     * route and direction name.
     */
    @Override
    public TmConfigR2PointVO pointConfig(String officeRouteId) {
        TmConfigR2PointVO pointVO = new TmConfigR2PointVO();
        pointVO.setOfficeRouteId(officeRouteId);
        LambdaQueryWrapper<TmConfigR2Point> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(TmConfigR2Point::getOfficeRouteId, officeRouteId);
        List<TmConfigR2Point> pointList = pointDao.selectList(wrapper);
        if (pointList.isEmpty()) {
            return pointVO;
        }
        pointVO.setR2PointList(pointList);
        TmConfigR2Point tmConfigR2Point = pointList.get(0);
        String flowPathSignallingName = tmConfigR2Point.getFlowPathSignallingName();
        pointVO.setFlowPathSignallingName(flowPathSignallingName);
        pointVO.setMaxRestrictedCalls(tmConfigR2Point.getMaxRestrictedCalls());
        pointVO.setMaxOutRestrictedCalls(tmConfigR2Point.getMaxOutRestrictedCalls());
        pointVO.setEarlyMedia(tmConfigR2Point.getEarlyMedia());
        pointVO.setPlayFakeBell(tmConfigR2Point.getPlayFakeBell());
        pointVO.setInTrunk(pointExpertDao.getExpert(officeRouteId, "inTrunk"));
        pointVO.setOutTrunk(pointExpertDao.getExpert(officeRouteId, "outTrunk"));
        pointVO.setBothTrunk(pointExpertDao.getExpert(officeRouteId, "bothTrunk"));
        return pointVO;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveTmConfigR2Point(TmConfigR2PointVO r2PointVO) {
        // Both ids are required before any write; the message keys are resolved by MessageUtils
        // into the text of the thrown exception.
        String officeRouteId = r2PointVO.getOfficeRouteId();
        if (StringUtils.isBlank(officeRouteId)) {
            throw new RuntimeException(MessageUtils.message("TmConfigR2ServiceImpl.officeRouteId"));
        }
        String flowPathSignallingName = r2PointVO.getFlowPathSignallingName();
        if (StringUtils.isBlank(flowPathSignallingName)) {
            throw new RuntimeException(MessageUtils.message("TmConfigR2ServiceImpl.flowPathSignallingName"));
        }
        List<TmConfigR2Point> r2PointList = r2PointVO.getR2PointList();
        String slot = "";
        HashSet<String> ports = new HashSet<>();
        // Each point's slot and port is checked against PRA/QSIG and SS7 rows before that point is
        // written. A conflict throws, and the transaction then rolls back points written in
        // earlier iterations.
        for (TmConfigR2Point r2Point : r2PointList) {
            //进行port冲突检测
            this.portConflict(r2Point.getSlot(), r2Point.getPort(), "R2");
            // Route-wide settings are copied onto every point, so any single row, such as the
            // first one read by pointConfig, carries them.
            r2Point.setOfficeRouteId(officeRouteId);
            r2Point.setFlowPathSignallingName(flowPathSignallingName);
            r2Point.setMaxRestrictedCalls(r2PointVO.getMaxRestrictedCalls());
            r2Point.setMaxOutRestrictedCalls(r2PointVO.getMaxOutRestrictedCalls());
            r2Point.setEarlyMedia(r2PointVO.getEarlyMedia());
            r2Point.setPlayFakeBell(r2PointVO.getPlayFakeBell());
            // A null id means a new row; a non-null id updates the existing row in place.
            Integer id = r2Point.getId();
            if (id == null) {
                pointDao.insert(r2Point);
            } else {
                pointDao.updateById(r2Point);
            }
            // The trunk is provisioned on the first non-blank slot seen, while the HashSet
            // collects the distinct ports passed to initPjsipAccounts.
            if (StringUtils.isBlank(slot)) {
                slot = r2Point.getSlot();
            }
            ports.add(r2Point.getPort());
        }
        //聚成一个E1
        String e1Group = praQsigService.getE1Group(officeRouteId);
        // The device on that slot supplies upIpAddr for the endpoint IP row.
        SysDevice sysDevice = sysDeviceService.getBySlot(slot);
        String upIpAddr = sysDevice.getUpIpAddr();
        // For slot 3 and E1 group 2 the trunk id is vge32; that one id keys the Aors, Auths,
        // PsEndpointIdIps and Endpoints rows and the PJSIP accounts.
        String slotTrunkId = VGE + slot + e1Group;
        Aors aors = Aors.getSlotAors(slotTrunkId);
        iAorsService.saveOrUpdate(aors);
        // The random password is the first 8 hex characters of a dashless UUID. It is stored only
        // when no Auths row exists for the trunk id, so re-saving a route keeps its existing
        // credentials.
        String password = UUID.randomUUID().toString().replace("-", "").substring(0, 8);
        int count = iAuthsService.count(new LambdaQueryWrapper<Auths>().eq(Auths::getId, slotTrunkId));
        if (count == 0) {
            Auths auths = new Auths(slotTrunkId, password, slotTrunkId);
            iAuthsService.save(auths);
        }
        // The number is 7000 + slot * 10 + E1 group; for example, slot 3 and group 2 give 7032.
        // Integer.parseInt throws on a blank or non-numeric slot or group, which rolls back the
        // whole save.
        PsEndpointIdIps endpointIdIps = new PsEndpointIdIps(slotTrunkId, upIpAddr, 7000 + Integer.parseInt(slot) * 10 + Integer.parseInt(e1Group));
        iPsEndpointIdIpsService.saveOrUpdate(endpointIdIps);
        Endpoints endpoints = Endpoints.getSlotEndpoints(slotTrunkId);
        iEndpointsService.saveOrUpdate(endpoints);
        sysDeviceService.initPjsipAccounts(sysDevice, slotTrunkId, ports);
        //保存三个trunk信息
        saveR2ExpertTmGroupConfig(r2PointVO.getBothTrunk(), officeRouteId);
        // The three trunk experts are reconciled after the points are stored, because
        // saveR2ExpertTmGroupConfig checks each expert's direction against the directions on the
        // route's stored points.
        saveR2ExpertTmGroupConfig(r2PointVO.getInTrunk(), officeRouteId);
        saveR2ExpertTmGroupConfig(r2PointVO.getOutTrunk(), officeRouteId);
        // The E1 group link is written last, after all trunk provisioning has succeeded.
        tmE1GroupService.saveTmE1Group(Integer.parseInt(e1Group), officeRouteId);
    }

    /**
     * Reconciles one trunk expert against the directions present on the route's points. When its
     * direction is absent, an expert that was persisted (non-null id) is removed together with its
     * CASSIGNAL group config; an unsaved one is left alone. When the direction is present, the
     * expert is saved under the route id and gets a group config if it has none yet.
     */
    private void saveR2ExpertTmGroupConfig(TmConfigR2PointExpert pointExpert, String officeRouteId) {
        Integer trunkId = pointExpert.getId();
        String trunkDirection = pointExpert.getTrunkDirection();
        List<String> trunkDirections = pointDao.getTrunkDirections(officeRouteId);
        if (!trunkDirections.contains(trunkDirection)) {
            if (trunkId != null) {
                pointExpertDao.remove(pointExpert);
                tmGroupConfigService.removeByForeignTableIdType(trunkId, TransmissionProtocolType.CASSIGNAL.getCode());
            }
        } else {
            pointExpert.setOfficeRouteId(officeRouteId);
            pointExpertDao.save(pointExpert);
            // The id is read again because saving a new expert assigns it, and the group config
            // lookup needs it.
            trunkId = pointExpert.getId();
            TmGroupConfig groupConfig = tmGroupConfigService.getByForeignTableIdType(trunkId, TransmissionProtocolType.CASSIGNAL.getCode());
            if (groupConfig == null) {
                // The group direction comes from the device service's mapping of the trunk
                // direction name.
                String direction = sysDeviceService.getDirectionByTrunk(trunkDirection);
                groupConfig = new TmGroupConfig(trunkId, direction, TransmissionProtocolType.CASSIGNAL.getCode());
                tmGroupConfigService.save(groupConfig);
                // trunkGroupNo mirrors the config's own id. That id exists only after the first
                // save, so a second write stores it.
                groupConfig.setTrunkGroupNo(groupConfig.getId());
                tmGroupConfigService.updateById(groupConfig);
            }
        }
    }

    /**
     * Deletes point rows by id and skips ids with no row. The route and slot used for teardown
     * come from the first existing point, so the ids are treated as points of a single route.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteTmConfigR2Point(List<Integer> ids) {
        String officeRouteId = "";
        String slot = "";
        for (Integer id : ids) {
            TmConfigR2Point configR2Point = pointDao.selectById(id);
            if (configR2Point == null) {
                continue;
            }
            if (StringUtils.isBlank(officeRouteId)) {
                officeRouteId = configR2Point.getOfficeRouteId();
            }
            if (StringUtils.isBlank(slot)) {
                slot = configR2Point.getSlot();
            }
            // 1.删除record
            pointDao.deleteById(id);
        }
        // When no point was found, nothing is torn down. If the route has no points left, its
        // trunk rows, PJSIP accounts and E1 group link are removed; while points remain, they
        // stay.
        if (StringUtils.isNotBlank(officeRouteId)) {
            List<String> trunkDirection = pointDao.getTrunkDirections(officeRouteId);
            if (trunkDirection.isEmpty()) {
                //说明只需要删除e1配置了
                String e1Group = praQsigService.getMathedE1Group(officeRouteId);
                // A blank E1 group means there is no matched group, so no trunk id can be built
                // and teardown is skipped.
                if (StringUtils.isNotBlank(e1Group)) {
                    String slotTrunkId = VGE + slot + e1Group;
                    //1.删除aros auths ps_endpoint_id_ips endpoints
                    iAorsService.removeById(slotTrunkId);
                    iAuthsService.removeById(slotTrunkId);
                    iPsEndpointIdIpsService.removeById(slotTrunkId);
                    iEndpointsService.removeById(slotTrunkId);
                    //2. 清除pjsip登录信息
                    sysDeviceService.cleanPjsipAccounts(slot, slotTrunkId);
                    //3.删除e1 与 office_route_id关联关系
                    tmE1GroupService.removeTmE1GroupById(Integer.parseInt(e1Group));
                }
            }
            //保存三个trunk信息
            List<TmConfigR2PointExpert> expertConfigList = pointExpertDao.getByOfficeRouteId(officeRouteId);
            // Re-running the reconciliation drops experts whose direction disappeared with the
            // deleted points; experts that still match are saved again unchanged.
            for (TmConfigR2PointExpert expertConfig : expertConfigList) {
                saveR2ExpertTmGroupConfig(expertConfig, officeRouteId);
            }
        }
    }

    /**
     * Takes a comma-separated list of route ids; for example, "5,7" deletes every point of routes
     * 5 and 7. Every point of the listed routes is deleted here, so E1 teardown runs for each
     * point without checking for remaining points. A null argument throws NullPointerException at
     * split.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteTmConfigR2Point(String officeRouteId) {
        List<String> officeRouteIds = Arrays.asList(officeRouteId.split(","));
        LambdaQueryWrapper<TmConfigR2Point> wrapper = new LambdaQueryWrapper<>();
        wrapper.in(TmConfigR2Point::getOfficeRouteId, officeRouteIds);
        List<TmConfigR2Point> list = pointDao.selectList(wrapper);
        for (TmConfigR2Point r2Point : list) {
            String slot = r2Point.getSlot();
            Integer id = r2Point.getId();
            // 1.删除record
            pointDao.deleteById(id);
            // 2.删除E1
            String e1Group = praQsigService.getMathedE1Group(r2Point.getOfficeRouteId());
            // The trunk id is built from this point's own slot and the route's matched E1 group.
            if (StringUtils.isNotBlank(e1Group)) {
                String slotTrunkId = VGE + slot + e1Group;
                //1.删除aros auths ps_endpoint_id_ips endpoints
                iAorsService.removeById(slotTrunkId);
                iAuthsService.removeById(slotTrunkId);
                iPsEndpointIdIpsService.removeById(slotTrunkId);
                iEndpointsService.removeById(slotTrunkId);
                //2. 清除pjsip登录信息
                sysDeviceService.cleanPjsipAccounts(slot, slotTrunkId);
                //3.删除e1 与 office_route_id关联关系
                tmE1GroupService.removeTmE1GroupById(Integer.parseInt(e1Group));
            }
        }
        // Experts are reconciled only after all deletions, so each direction check sees its route
        // with the points already gone.
        for (String routeId : officeRouteIds) {
            //保存三个trunk信息
            List<TmConfigR2PointExpert> expertConfigList = pointExpertDao.getByOfficeRouteId(routeId);
            for (TmConfigR2PointExpert expertConfig : expertConfigList) {
                saveR2ExpertTmGroupConfig(expertConfig, routeId);
            }
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveLocal(TmConfigR2Local local) {
        localDao.save(local);
    }

    /**
     * selectOne expects at most one row per name; MyBatis throws when the query returns several.
     */
    @Override
    public TmConfigR2Local getByName(String flowPathSignallingName) {
        LambdaQueryWrapper<TmConfigR2Local> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(TmConfigR2Local::getFlowPathSignallingName, flowPathSignallingName);
        return localDao.selectOne(wrapper);
    }

    /**
     * Points are removed first because each one drives the E1 teardown for its route. A route is
     * passed once per point, and later passes find no points left. The other tables are then
     * cleared by the raw column name, which has to match the schema.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteConfigR2LocalByName(String flowPathSignallingName) {
        List<TmConfigR2Point> pointList = pointDao.selectByName(flowPathSignallingName);
        for (TmConfigR2Point point : pointList) {
            String officeRouteId = point.getOfficeRouteId();
            deleteTmConfigR2Point(officeRouteId);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("flow_path_signalling_name", flowPathSignallingName);
        localDao.deleteByMap(map);
        lineIssueDao.deleteByMap(map);
        lineReportDao.deleteByMap(map);
        registerIssueDao.deleteByMap(map);
        registerReportDao.deleteByMap(map);
    }

    /**
     * Returns the rows of one flow path, highest number first.
     */
    @Override
    public List<TmConfigR2LocalCustomRegisterReport> getCustomRegisterReportByName(String flowPathSignallingName) {
        LambdaQueryWrapper<TmConfigR2LocalCustomRegisterReport> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(TmConfigR2LocalCustomRegisterReport::getFlowPathSignallingName, flowPathSignallingName);
        wrapper.orderByDesc(TmConfigR2LocalCustomRegisterReport::getNumber);
        return registerReportDao.selectList(wrapper);
    }

    /**
     * A null number inserts a new row; otherwise updateById writes the row. The other custom save
     * methods below follow the same rule.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveCustomRegisterReport(List<TmConfigR2LocalCustomRegisterReport> registerReportList) {
        for (TmConfigR2LocalCustomRegisterReport registerReport : registerReportList) {
            Integer number = registerReport.getNumber();
            if (number == null) {
                registerReportDao.insert(registerReport);
            } else {
                registerReportDao.updateById(registerReport);
            }
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteCustomRegisterReport(List<Integer> ids) {
        registerReportDao.deleteBatchIds(ids);
    }

    /**
     * Same query shape as the register report lookup: filter by flow path name, highest number
     * first.
     */
    @Override
    public List<TmConfigR2LocalCustomRegisterIssue> getCustomRegisterIssueByName(String flowPathSignallingName) {
        LambdaQueryWrapper<TmConfigR2LocalCustomRegisterIssue> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(TmConfigR2LocalCustomRegisterIssue::getFlowPathSignallingName, flowPathSignallingName);
        wrapper.orderByDesc(TmConfigR2LocalCustomRegisterIssue::getNumber);
        return registerIssueDao.selectList(wrapper);
    }

    /**
     * A null number inserts; otherwise updateById writes the row.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveCustomRegisterIssue(List<TmConfigR2LocalCustomRegisterIssue> registerIssueList) {
        for (TmConfigR2LocalCustomRegisterIssue registerIssue : registerIssueList) {
            Integer number = registerIssue.getNumber();
            if (number == null) {
                registerIssueDao.insert(registerIssue);
            } else {
                registerIssueDao.updateById(registerIssue);
            }
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteCustomRegisterIssue(List<Integer> ids) {
        registerIssueDao.deleteBatchIds(ids);
    }

    /**
     * Line report rows for one flow path, highest number first.
     */
    @Override
    public List<TmConfigR2LocalCustomLineReport> getCustomLineReportByName(String flowPathSignallingName) {
        LambdaQueryWrapper<TmConfigR2LocalCustomLineReport> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(TmConfigR2LocalCustomLineReport::getFlowPathSignallingName, flowPathSignallingName);
        wrapper.orderByDesc(TmConfigR2LocalCustomLineReport::getNumber);
        return lineReportDao.selectList(wrapper);
    }

    /**
     * A null number inserts; otherwise updateById writes the row.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveCustomLineReport(List<TmConfigR2LocalCustomLineReport> lineReportList) {
        for (TmConfigR2LocalCustomLineReport lineReport : lineReportList) {
            Integer number = lineReport.getNumber();
            if (number == null) {
                lineReportDao.insert(lineReport);
            } else {
                lineReportDao.updateById(lineReport);
            }
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteCustomLineReport(List<Integer> ids) {
        lineReportDao.deleteBatchIds(ids);
    }

    /**
     * Line issue rows for one flow path, highest number first.
     */
    @Override
    public List<TmConfigR2LocalCustomLineIssue> getCustomLineIssueByName(String flowPathSignallingName) {
        LambdaQueryWrapper<TmConfigR2LocalCustomLineIssue> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(TmConfigR2LocalCustomLineIssue::getFlowPathSignallingName, flowPathSignallingName);
        wrapper.orderByDesc(TmConfigR2LocalCustomLineIssue::getNumber);
        return lineIssueDao.selectList(wrapper);
    }

    /**
     * A null number inserts; otherwise updateById writes the row.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveCustomLineIssue(List<TmConfigR2LocalCustomLineIssue> lineIssueList) {
        for (TmConfigR2LocalCustomLineIssue lineIssue : lineIssueList) {
            Integer number = lineIssue.getNumber();
            if (number == null) {
                lineIssueDao.insert(lineIssue);
            } else {
                lineIssueDao.updateById(lineIssue);
            }
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteCustomLineIssue(List<Integer> ids) {
        lineIssueDao.deleteBatchIds(ids);
    }

    /**
     * All three tables are queried for the exact slot and port, but only the two protocols other
     * than type count as a conflict. A pair already used by the same protocol therefore passes, as
     * when an existing point is saved again. Types are matched case-sensitively, and any other
     * value never throws.
     */
    @Override
    public void portConflict(String slot, String port, String type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("slot", slot);
        map.put("port", port);
        List<TmConfigR2Point> configR2PointList = pointDao.selectByMap(map);
        List<TmConfigPraQsig> configPraQsigList = praQsigDao.selectByMap(map);
        List<TmConfigSS7> configSS7List = configSS7Dao.selectByMap(map);
        if ("PRAQSIG".equals(type)) {
            if (!configR2PointList.isEmpty() || !configSS7List.isEmpty()) {
                String msg = MessageUtils.message("TmConfigR2ServiceImpl.port.exist", port);
                throw new RuntimeException(msg);
            }
        } else if ("R2".equals(type)) {
            if (!configPraQsigList.isEmpty() || !configSS7List.isEmpty()) {
                String msg = MessageUtils.message("TmConfigR2ServiceImpl.port.exist", port);
                throw new RuntimeException(msg);
            }
        } else if ("SS7".equals(type)) {
            if (!configPraQsigList.isEmpty() || !configR2PointList.isEmpty()) {
                String msg = MessageUtils.message("TmConfigR2ServiceImpl.port.exist", port);
                throw new RuntimeException(msg);
            }
        }
    }

    /**
     * Returns one list of point ids per distinct route on the slot; for example, routes with
     * points 4 and 5 and with point 9 give [[4,5],[9]] in query order. The first select is a raw
     * SQL fragment, so only officeRouteId is filled in on those entities.
     */
    @Override
    public List<List<Integer>> getPointIdBySlot(String slot) {
        //根据slot查找所有的office_route_id
        List<List<Integer>> result = new ArrayList<>();
        QueryWrapper<TmConfigR2Point> queryWrapper = new QueryWrapper<>();
        queryWrapper.select(" DISTINCT office_route_id ");
        queryWrapper.eq("slot", slot);
        List<TmConfigR2Point> officeRouteIdList = pointDao.selectList(queryWrapper);
        for (TmConfigR2Point configR2Point : officeRouteIdList) {
            String officeRouteId = configR2Point.getOfficeRouteId();
            List<Integer> list = new ArrayList<>();
            LambdaQueryWrapper<TmConfigR2Point> wrapper1 = new LambdaQueryWrapper<>();
            wrapper1.eq(TmConfigR2Point::getSlot, slot);
            wrapper1.eq(TmConfigR2Point::getOfficeRouteId, officeRouteId);
            List<TmConfigR2Point> pointList = pointDao.selectList(wrapper1);
            pointList.forEach(tmConfigR2Point -> {
                list.add(tmConfigR2Point.getId());
            });
            result.add(list);
        }
        return result;
    }

    /**
     * DISTINCT yields each route id once; routes on any slot count, and only officeRouteId is
     * populated on the fetched entities.
     */
    @Override
    public List<String> getUsedOfficeRouteId() {
        QueryWrapper<TmConfigR2Point> wrapper = new QueryWrapper<>();
        wrapper.select(" DISTINCT office_route_id ");
        List<TmConfigR2Point> list = pointDao.selectList(wrapper);
        List<String> result = new ArrayList<>();
        list.forEach(obj -> {
            result.add(obj.getOfficeRouteId());
        });
        return result;
    }
}
