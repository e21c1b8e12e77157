/*
 * Manages SS7 signalling configuration stored through MyBatis-Plus DAOs. A local signalling point
 * owns remote points, which it is linked to by the local's name. Each point owns trunk rows and
 * monitoring (mtp) rows, both keyed by the point signalling index. Each office route owns expert
 * rows with matching group configs. Deletion cascades from local to points, and from points to
 * trunks and mtp rows. Saving trunks provisions per-route SIP records, device pjsip accounts,
 * expert rows and an E1 group, all under one id built from slot and E1 group, and removing a
 * route's last trunk tears those down again.
 */
package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.zenvilix.common.utils.MessageUtils;
import com.zenvilix.system.dao.ss7.TmConfigSS7Dao;
import com.zenvilix.system.dao.ss7.TmConfigSS7ExpertDao;
import com.zenvilix.system.dao.ss7.TmConfigSS7LocalDao;
import com.zenvilix.system.dao.ss7.TmConfigSS7MtpDao;
import com.zenvilix.system.dao.ss7.TmConfigSS7PointDao;
import com.zenvilix.system.entity.Aors;
import com.zenvilix.system.entity.Auths;
import com.zenvilix.system.entity.Endpoints;
import com.zenvilix.system.entity.PsEndpointIdIps;
import com.zenvilix.system.entity.SysDevice;
import com.zenvilix.system.entity.TmGroupConfig;
import com.zenvilix.system.entity.ss7.TmConfigSS7;
import com.zenvilix.system.entity.ss7.TmConfigSS7Expert;
import com.zenvilix.system.entity.ss7.TmConfigSS7Local;
import com.zenvilix.system.entity.ss7.TmConfigSS7Mtp;
import com.zenvilix.system.entity.ss7.TmConfigSS7Point;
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
import com.zenvilix.system.service.TmConfigSS7Service;
import com.zenvilix.system.service.TmE1GroupService;
import com.zenvilix.system.vo.TmConfigSS7ExpertVO;
import com.zenvilix.system.vo.TmConfigSS7VO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class TmConfigSS7ServiceImpl implements TmConfigSS7Service {

    @Resource
    private TmConfigSS7Dao dao;

    @Resource
    private TmConfigSS7LocalDao localDao;

    @Resource
    private TmConfigSS7PointDao pointDao;

    @Resource
    private TmConfigSS7ExpertDao expertDao;

    @Resource
    private TmConfigSS7MtpDao mtpDao;

    /**
     * Injected lazily, so Spring wires in a proxy and resolves the real bean on its first method
     * call.
     */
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
    private TmConfigR2Service configR2Service;

    @Resource
    private ITmGroupConfigService tmGroupConfigService;

    @Autowired
    @Lazy
    private TmE1GroupService tmE1GroupService;

    @Override
    public Map<String, Object> all() {
        // A null wrapper means no filter, so every local row is read.
        List<TmConfigSS7Local> localList = localDao.selectList(null);
        List<G6Edge> g6Edges = new ArrayList<>();
        List<G6Node> g6Nodes = new ArrayList<>();
        int localX = 1;

        for (TmConfigSS7Local local : localList) {
            String localName = local.getLocalName();
            String signallingPointIndex = local.getLocalSignallingPointIndex();

            // Node ids carry a "local" or "point" prefix, so a local and a point with the same
            // signalling index still get distinct graph ids.
            G6Node localNode = new G6Node("local" + signallingPointIndex, localName);
            localNode.setType("local");
            g6Nodes.add(localNode);

            // Points are looked up by the local's name, which is the value that ties a point to
            // its local.
            List<TmConfigSS7Point> pointList = pointDao.selectByName(localName);

            int pointX = 1;
            for (TmConfigSS7Point point : pointList) {
                String pointSignallingIndex = point.getPointSignallingIndex();
                String pointName = point.getPointName();

                G6Node node = new G6Node("point" + pointSignallingIndex, pointName);
                node.setType("point");
                g6Nodes.add(node);

                // Each edge runs from the local node to this point node and takes its id from the
                // point index, so it is unique only as far as point indexes are.
                G6Edge edge = new G6Edge("edge" + pointSignallingIndex, "local" + signallingPointIndex, "point" + pointSignallingIndex);

                LambdaQueryWrapper<TmConfigSS7> wrapper = new LambdaQueryWrapper<>();
                wrapper.eq(TmConfigSS7::getPointSignallingIndex, pointSignallingIndex);
                Integer count = dao.selectCount(wrapper);
                // A point with no trunk rows gets a red edge. For example, if point index "3" has
                // zero TmConfigSS7 rows, the edge "edge3" is drawn with stroke red.
                if (count == 0) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("stroke", "red");
                    edge.setStyle(map);
                }

                g6Edges.add(edge);

            }

        }

        Map<String, Object> res = new HashMap<>(3);
        res.put("nodes", g6Nodes);
        res.put("edges", g6Edges);
        // total counts edges, which is one per listed point; local nodes are not counted.
        res.put("total", g6Edges.size());

        return res;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteAll() {
        List<TmConfigSS7Local> localList = localDao.selectList(null);
        // Passing true makes each local delete its points and their trunks and mtp rows instead of
        // refusing, all inside this one transaction.
        localList.forEach(local -> deleteLocal(local.getLocalSignallingPointIndex(), true));
    }

    @Override
    public List<Map<String, String>> allLocalName() {
        LambdaQueryWrapper<TmConfigSS7Local> wrapper = new LambdaQueryWrapper<>();
        // Only these two columns are fetched, so all other fields of the returned entities are
        // null.
        wrapper.select(TmConfigSS7Local::getLocalName, TmConfigSS7Local::getInternalStruct);
        List<TmConfigSS7Local> localList = localDao.selectList(wrapper);

        List<Map<String, String>> result = new ArrayList<>();
        for (TmConfigSS7Local ss7Local : localList) {
            String localName = ss7Local.getLocalName();
            Map<String, String> map = new HashMap<>();
            // The name serves as both value and label of the dictionary-style entry.
            map.put("dictValue", localName);
            map.put("dictLabel", localName);
            map.put("internalStruct", ss7Local.getInternalStruct());
            result.add(map);
        }
        return result;
    }

    @Override
    public List<Map<String, String>> allPointName() {
        LambdaQueryWrapper<TmConfigSS7Point> wrapper = new LambdaQueryWrapper<>();
        wrapper.select(TmConfigSS7Point::getPointName);
        List<TmConfigSS7Point> pointList = pointDao.selectList(wrapper);

        List<Map<String, String>> result = new ArrayList<>();
        for (TmConfigSS7Point ss7Point : pointList) {
            String pointName = ss7Point.getPointName();
            Map<String, String> map = new HashMap<>();
            map.put("dictValue", pointName);
            map.put("dictLabel", pointName);
            result.add(map);
        }
        return result;
    }

    @Override
    public TmConfigSS7Local getLocal(String index) {
        LambdaQueryWrapper<TmConfigSS7Local> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(TmConfigSS7Local::getLocalSignallingPointIndex, index);
        // selectOne expects at most one match and returns null when nothing matches.
        return localDao.selectOne(wrapper);
    }

    @Override
    public TmConfigSS7Local getLocalByName(String name) {
        LambdaQueryWrapper<TmConfigSS7Local> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(TmConfigSS7Local::getLocalName, name);
        return localDao.selectOne(wrapper);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveLocal(TmConfigSS7Local local) {
        // A null id means a new row to insert; otherwise the row is updated by its primary key.
        Integer id = local.getId();
        if (id == null) {
            //新增
            localDao.insert(local);
        } else {
            //修改
            localDao.updateById(local);
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteLocal(String index, boolean isDeleteAll) {
        LambdaQueryWrapper<TmConfigSS7Local> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(TmConfigSS7Local::getLocalSignallingPointIndex, index);
        TmConfigSS7Local ss7Local = localDao.selectOne(wrapper);
        // When no local matches the index, the cascade is skipped and the delete below simply
        // matches nothing.
        if (ss7Local != null) {
            LambdaQueryWrapper<TmConfigSS7Point> pointWrapper = new LambdaQueryWrapper<>();
            pointWrapper.eq(TmConfigSS7Point::getLocalName, ss7Local.getLocalName());
            List<TmConfigSS7Point> pointList = pointDao.selectList(pointWrapper);
            // Points that still reference this local block the delete, unless isDeleteAll is set,
            // in which case each point is removed first through deletePoint.
            if (!pointList.isEmpty()) {
                if (!isDeleteAll) {
                    throw new RuntimeException(MessageUtils.message("TmConfigSS7ServiceImpl.del"));
                } else {
                    pointList.forEach(point -> {
                        deletePoint(point.getPointSignallingIndex());
                    });
                }
            }
        }

        // Reuses the index filter, so every local row with this signalling index is removed.
        localDao.delete(wrapper);
    }

    @Override
    public TmConfigSS7Point getPoint(String index) {
        LambdaQueryWrapper<TmConfigSS7Point> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(TmConfigSS7Point::getPointSignallingIndex, index);
        return pointDao.selectOne(wrapper);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void savePoint(TmConfigSS7Point point) {
        String localName = point.getLocalName();
        // A point must name an existing local. A blank name and an unknown name fail with
        // different messages before anything is written.
        if (StringUtils.isBlank(localName)) {
            throw new RuntimeException(MessageUtils.message("TmConfigSS7ServiceImpl.connect"));
        } else {
            TmConfigSS7Local ss7Local = getLocalByName(localName);
            if (ss7Local == null) {
                throw new RuntimeException(MessageUtils.message("TmConfigSS7ServiceImpl.valid.connect"));
            }
        }

        // Same insert-or-update rule as saveLocal: a null id inserts, anything else updates by id.
        Integer id = point.getId();
        if (id == null) {
            //新增
            pointDao.insert(point);
        } else {
            //修改
            pointDao.updateById(point);
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deletePoint(String index) {
        LambdaQueryWrapper<TmConfigSS7Point> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(TmConfigSS7Point::getPointSignallingIndex, index);
        // The point row goes first; its trunk and mtp rows are then found by the same index and
        // removed.
        pointDao.delete(wrapper);

        HashMap<String, Object> map = new HashMap<>();
        // selectByMap keys are raw column names, not entity property names.
        map.put("point_signalling_index", index);

        List<TmConfigSS7> configSS7List = dao.selectByMap(map);

        ArrayList<Integer> configSS7Ids = new ArrayList<>();
        configSS7List.forEach(configSS7 -> configSS7Ids.add(configSS7.getId()));
        // deleteTrunk returns at once on an empty list, and it tears down route-level records only
        // when the route has no trunks left.
        deleteTrunk(configSS7Ids);

        List<TmConfigSS7Mtp> ss7MtpList = mtpDao.selectByMap(map);

        ArrayList<Integer> ss7MtpIds = new ArrayList<>();
        ss7MtpList.forEach(configSS7Mtp -> ss7MtpIds.add(configSS7Mtp.getId()));
        // deleteMtp skips the batch delete when no mtp rows exist for the point.
        deleteMtp(ss7MtpIds);
    }

    @Override
    public TmConfigSS7VO list(String pointIndex) {
        TmConfigSS7VO configSS7VO = new TmConfigSS7VO();

        HashMap<String, Object> map = new HashMap<>();
        map.put("point_signalling_index", pointIndex);
        List<TmConfigSS7> tmConfigSS7s = dao.selectByMap(map);
        configSS7VO.setTrunkList(tmConfigSS7s);

        // The call-limit and media settings are stored on every trunk row of the point, and
        // saveTrunk copies the same values onto each row, so reading them from the first row is
        // enough.
        if (CollectionUtils.isNotEmpty(tmConfigSS7s)) {
            TmConfigSS7 tmConfigSS7 = tmConfigSS7s.get(0);
            configSS7VO.setMaxRestrictedCalls(tmConfigSS7.getMaxRestrictedCalls());
            configSS7VO.setMaxOutRestrictedCalls(tmConfigSS7.getMaxOutRestrictedCalls());
            configSS7VO.setEarlyMedia(tmConfigSS7.getEarlyMedia());
            configSS7VO.setPlayFakeBell(tmConfigSS7.getPlayFakeBell());
        }

        // The mtp list is filled even when the point has no trunks.
        configSS7VO.setMtpList(mtpDao.selectByMap(map));

        return configSS7VO;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveTrunk(TmConfigSS7VO ss7VO) {
        List<TmConfigSS7> trunkList = ss7VO.getTrunkList();

        // An empty trunk list does nothing at all: no SIP records are created and no mtp rows are
        // saved.
        if (!trunkList.isEmpty()) {
            HashSet<String> ports = new HashSet<>();
            HashSet<String> directionAndTypeSet = new HashSet<>();

            trunkList.forEach(configSS7 -> {
                // Each port is checked against other signalling configs before it is saved; a
                // conflict that throws rolls back every trunk saved so far.
                configR2Service.portConflict(configSS7.getSlot(), configSS7.getPort(), "SS7");

                // Point-wide settings from the VO overwrite each row's own values, which keeps all
                // rows of the point consistent.
                configSS7.setMaxRestrictedCalls(ss7VO.getMaxRestrictedCalls());
                configSS7.setMaxOutRestrictedCalls(ss7VO.getMaxOutRestrictedCalls());
                configSS7.setEarlyMedia(ss7VO.getEarlyMedia());
                configSS7.setPlayFakeBell(ss7VO.getPlayFakeBell());
                dao.save(configSS7);

                ports.add(configSS7.getPort());
                // The "direction,type" key is split back on the comma in
                // saveSS7ExpertTmGroupConfig.
                directionAndTypeSet.add(configSS7.getTrunkDirection() + "," + configSS7.getSignallingType());
            });

            // The first trunk's slot and route stand for the whole list. The mtp check and the SIP
            // id below use this slot, and the expert sync and E1 group registration further down
            // use this route.
            String slot = trunkList.get(0).getSlot();
            String officeRouteId = trunkList.get(0).getOfficeRouteId();
            String e1Group = praQsigService.getE1Group(officeRouteId);
            SysDevice sysDevice = sysDeviceService.getBySlot(slot);
            String upIpAddr = sysDevice.getUpIpAddr();
            // The SIP record id joins prefix, slot and E1 group, for example slot "2" and group
            // "1" give "vge21". deleteTrunk rebuilds the same id to remove these records.
            String slotTrunkId = "vge" + slot + e1Group;

            //创建aors
            Aors aors = Aors.getSlotAors(slotTrunkId);
            iAorsService.saveOrUpdate(aors);

            //创建auths
            String password = UUID.randomUUID().toString().replace("-", "").substring(0, 8);
            int count = iAuthsService.count(new LambdaQueryWrapper<Auths>().eq(Auths::getId, slotTrunkId));
            if (count == 0) {
                Auths auths = new Auths(slotTrunkId, password, slotTrunkId);
                iAuthsService.save(auths);
            }

            //创建ps-endpoint-id-ips
            PsEndpointIdIps endpointIdIps = new PsEndpointIdIps(slotTrunkId, upIpAddr, 7000 + Integer.parseInt(slot) * 10 + Integer.parseInt(e1Group));
            // The port is 7000 + slot × 10 + E1 group, for example slot "2" and group "1" give
            // 7021. Non-numeric slot or group text throws NumberFormatException and rolls back the
            // save.
            iPsEndpointIdIpsService.saveOrUpdate(endpointIdIps);

            //创建Endpoints
            Endpoints endpoints = Endpoints.getSlotEndpoints(slotTrunkId);
            iEndpointsService.saveOrUpdate(endpoints);

            //创建设备上面的pjsip.conf
            sysDeviceService.initPjsipAccounts(sysDevice, slotTrunkId, ports);

            //监听模块
            List<TmConfigSS7Mtp> mtpList = ss7VO.getMtpList();
            // Each monitoring row must sit on the same slot and on one of the ports just saved.
            // Any other row throws and rolls back the whole save, trunks and SIP records included.
            mtpList.forEach(configSS7Mtp -> {
                // trunkList不为空，已经有E1, 监听模块只能选这个E1的端口
                if (slot.equals(configSS7Mtp.getSlot()) && ports.contains(configSS7Mtp.getPort())) {
                    mtpDao.save(configSS7Mtp);
                } else {
                    throw new RuntimeException(MessageUtils.message("TmConfigSS7ServiceImpl.e1"));
                }
            });

            //一键配置专家模式
            saveSS7ExpertTmGroupConfig(officeRouteId, directionAndTypeSet);

            //创建E1Group
            tmE1GroupService.saveTmE1Group(Integer.parseInt(e1Group), officeRouteId);
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteTrunk(List<Integer> ids) {
        // An empty id list returns before any lookup or cleanup.
        if (ids.isEmpty()) {
            return;
        }

        // Route, slot and point index are taken from the first existing row and then kept, so the
        // remaining ids are treated as belonging to the same route.
        String officeRouteId = "", pointSignallingIndex = "", slot = "";

        for (Integer id : ids) {
            // Ids with no row are skipped without error.
            TmConfigSS7 tmConfigSS7 = dao.selectById(id);
            if (tmConfigSS7 != null) {
                if (StringUtils.isBlank(officeRouteId)) {
                    officeRouteId = tmConfigSS7.getOfficeRouteId();
                }

                if (StringUtils.isBlank(slot)) {
                    slot = tmConfigSS7.getSlot();
                }

                if (StringUtils.isBlank(pointSignallingIndex)) {
                    pointSignallingIndex = tmConfigSS7.getPointSignallingIndex();
                }

                dao.deleteById(id);
            }
        }

        // When none of the ids matched a row, there is no route to clean up.
        if (StringUtils.isNotBlank(officeRouteId)) {
            HashSet<String> directionAndTypeSet = new HashSet<>();

            LambdaQueryWrapper<TmConfigSS7> wrapper = new LambdaQueryWrapper<>();
            wrapper.eq(TmConfigSS7::getOfficeRouteId, officeRouteId);
            // Reads the trunks still left on the route after the deletes above.
            List<TmConfigSS7> configSS7List = dao.selectList(wrapper);

            // trunkList为空，已经没有E1了
            if (configSS7List.isEmpty()) {
                //删除监听模块
                LambdaQueryWrapper<TmConfigSS7Mtp> mtpWrapper = new LambdaQueryWrapper<>();
                // With the route emptied, the point's monitoring rows are removed using the index
                // captured from the first deleted trunk.
                mtpWrapper.eq(TmConfigSS7Mtp::getPointSignallingIndex, pointSignallingIndex);
                mtpDao.delete(mtpWrapper);

                String e1Group = praQsigService.getMathedE1Group(officeRouteId);
                // A blank E1 group skips the SIP and device teardown, but the mtp rows are still
                // deleted.
                if (StringUtils.isNotBlank(e1Group)) {
                    String slotTrunkId = "vge" + slot + e1Group;
                    //删除aors
                    iAorsService.removeById(slotTrunkId);

                    //删除auths
                    iAuthsService.removeById(slotTrunkId);

                    //删除ps-endpoint-id-ips
                    iPsEndpointIdIpsService.removeById(slotTrunkId);

                    //删除Endpoints
                    iEndpointsService.removeById(slotTrunkId);

                    //删除设备上面的pjsip.conf
                    sysDeviceService.cleanPjsipAccounts(slot, slotTrunkId);

                    // Non-numeric group text throws NumberFormatException here, which rolls back
                    // the deletes above.
                    tmE1GroupService.removeTmE1GroupById(Integer.parseInt(e1Group));
                }
            }

            // When trunks remain, the set holds their direction/type pairs; when none remain it
            // stays empty, so the sync below deletes every expert row of the route.
            configSS7List.forEach(configSS7 -> directionAndTypeSet.add(configSS7.getTrunkDirection() + "," + configSS7.getSignallingType()));

            //一键配置专家模式
            saveSS7ExpertTmGroupConfig(officeRouteId, directionAndTypeSet);
        }
    }

    /**
     * Makes a route's expert rows match the given "direction,type" pairs in two passes. First it
     * deletes rows whose pair is absent, together with their group config. Then it inserts rows
     * for new pairs, each with a group config. For example, the set {"inTrunk,X"} against existing
     * rows inTrunk/X and outTrunk/X deletes outTrunk/X and leaves inTrunk/X untouched.
     */
    private void saveSS7ExpertTmGroupConfig(String officeRouteId, HashSet<String> directionAndTypeSet) {
        //先清除多的
        LambdaQueryWrapper<TmConfigSS7Expert> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(TmConfigSS7Expert::getOfficeRouteId, officeRouteId);
        List<TmConfigSS7Expert> ss7ExpertList = expertDao.selectList(wrapper);

        for (TmConfigSS7Expert ss7Expert : ss7ExpertList) {
            String trunkDirection = ss7Expert.getTrunkDirection();
            String signallingType = ss7Expert.getSignallingType();
            if (!directionAndTypeSet.contains(trunkDirection + "," + signallingType)) {
                expertDao.deleteById(ss7Expert.getId());
                tmGroupConfigService.removeByForeignTableIdType(ss7Expert.getId(), signallingType);
            }
        }

        //完善TmConfigSS7Expert
        for (String directionAndType : directionAndTypeSet) {
            // Index 0 is the direction and index 1 the signalling type, matching the order in
            // which callers build the key.
            String[] split = directionAndType.split(",");
            String trunkDirection = split[0];
            String signallingType = split[1];

            LambdaQueryWrapper<TmConfigSS7Expert> ss7Wrapper = new LambdaQueryWrapper<>();
            ss7Wrapper.eq(TmConfigSS7Expert::getOfficeRouteId, officeRouteId);
            ss7Wrapper.eq(TmConfigSS7Expert::getSignallingType, signallingType);
            ss7Wrapper.eq(TmConfigSS7Expert::getTrunkDirection, trunkDirection);
            // selectOne expects at most one expert row per route, type and direction.
            TmConfigSS7Expert ss7Expert = expertDao.selectOne(ss7Wrapper);

            if (ss7Expert == null) {
                ss7Expert = new TmConfigSS7Expert(officeRouteId, trunkDirection, signallingType);
                // The id generated by the insert is read back from the entity and used as the
                // group config's foreign key.
                expertDao.insert(ss7Expert);

                TmGroupConfig groupConfig = tmGroupConfigService.getByForeignTableIdType(ss7Expert.getId(), signallingType);
                if (groupConfig == null) {
                    String direction = sysDeviceService.getDirectionByTrunk(trunkDirection);

                    groupConfig = new TmGroupConfig(ss7Expert.getId(), direction, signallingType);
                    tmGroupConfigService.save(groupConfig);

                    // The trunk group number is the config's own generated id, which is known only
                    // after save, hence the second update.
                    groupConfig.setTrunkGroupNo(groupConfig.getId());
                    tmGroupConfigService.updateById(groupConfig);
                }
            }
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteMtp(List<Integer> ids) {
        // An empty list is skipped, so no batch delete is issued.
        if (!ids.isEmpty()) {
            mtpDao.deleteBatchIds(ids);
        }
    }

    @Override
    public TmConfigSS7ExpertVO expert(String officeRouteId, String signallingType) {
        TmConfigSS7ExpertVO ss7ExpertVO = new TmConfigSS7ExpertVO();

        LambdaQueryWrapper<TmConfigSS7Expert> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(TmConfigSS7Expert::getOfficeRouteId, officeRouteId);
        wrapper.eq(TmConfigSS7Expert::getSignallingType, signallingType);
        List<TmConfigSS7Expert> ss7ExpertList = expertDao.selectList(wrapper);

        // Rows are sorted into the three direction slots; other directions are ignored, and a
        // later row with the same direction replaces an earlier one.
        for (TmConfigSS7Expert ss7Expert : ss7ExpertList) {
            String trunkDirection = ss7Expert.getTrunkDirection();

            if ("inTrunk".equals(trunkDirection)) {
                ss7ExpertVO.setInTrunk(ss7Expert);
            }

            if ("outTrunk".equals(trunkDirection)) {
                ss7ExpertVO.setOutTrunk(ss7Expert);
            }

            if ("bothTrunk".equals(trunkDirection)) {
                ss7ExpertVO.setBothTrunk(ss7Expert);
            }
        }

        return ss7ExpertVO;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveExpert(TmConfigSS7ExpertVO expertVO) {
        TmConfigSS7Expert bothTrunk = expertVO.getBothTrunk();
        TmConfigSS7Expert inTrunk = expertVO.getInTrunk();
        TmConfigSS7Expert outTrunk = expertVO.getOutTrunk();

        // Only entries that carry an id are updated; nothing is inserted here, and null entries
        // are ignored.
        if (bothTrunk != null && bothTrunk.getId() != null) {
            expertDao.updateById(bothTrunk);
        }

        if (inTrunk != null && inTrunk.getId() != null) {
            expertDao.updateById(inTrunk);
        }

        if (outTrunk != null && outTrunk.getId() != null) {
            expertDao.updateById(outTrunk);
        }
    }

    @Override
    public List<String> getUsedOfficeRouteId() {
        QueryWrapper<TmConfigSS7> wrapper = new QueryWrapper<>();
        // The raw DISTINCT select fills only officeRouteId, giving one result entry per distinct
        // route.
        wrapper.select(" DISTINCT office_route_id ");
        List<TmConfigSS7> list = dao.selectList(wrapper);
        List<String> result = new ArrayList<>();
        list.forEach(obj -> {
            result.add(obj.getOfficeRouteId());
        });
        return result;
    }

    @Override
    public List<List<Integer>> getIdBySlot(String slot) {
        List<List<Integer>> result = new ArrayList<>();

        QueryWrapper<TmConfigSS7> queryWrapper = new QueryWrapper<>();
        queryWrapper.select(" DISTINCT office_route_id ");
        queryWrapper.eq("slot", slot);
        List<TmConfigSS7> officeRouteIdList = dao.selectList(queryWrapper);

        for (TmConfigSS7 tmConfigSS7 : officeRouteIdList) {
            String officeRouteId = tmConfigSS7.getOfficeRouteId();

            List<Integer> list = new ArrayList<>();
            LambdaQueryWrapper<TmConfigSS7> wrapper1 = new LambdaQueryWrapper<>();
            wrapper1.eq(TmConfigSS7::getSlot, slot);
            wrapper1.eq(TmConfigSS7::getOfficeRouteId, officeRouteId);
            List<TmConfigSS7> configSS7List = dao.selectList(wrapper1);

            configSS7List.forEach(configSS7 -> list.add(configSS7.getId()));

            result.add(list);
        }

        return result;
    }

    @Override
    public TmConfigSS7 selectBySlotPort(String slot, String port) {
        LambdaQueryWrapper<TmConfigSS7> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(TmConfigSS7::getSlot, slot);
        wrapper.eq(TmConfigSS7::getPort, port);
        // selectOne expects at most one trunk per slot and port, and returns null when the port is
        // unused.
        return dao.selectOne(wrapper);
    }

    @Override
    public TmConfigSS7Mtp getMtpBySlotPort(String slot, String port) {
        LambdaQueryWrapper<TmConfigSS7Mtp> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(TmConfigSS7Mtp::getSlot, slot);
        // Same rule for monitoring rows: at most one per slot and port, and null when none exists.
        wrapper.eq(TmConfigSS7Mtp::getPort, port);
        return mtpDao.selectOne(wrapper);
    }
}
