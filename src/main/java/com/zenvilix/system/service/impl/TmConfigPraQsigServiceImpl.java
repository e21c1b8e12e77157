/*
 * Manages PRA/QSIG access rows grouped by office route and keeps the SIP trunk records of each
 * route's E1 group in step with them. Saving writes the rows, claims an E1 group for the route,
 * and upserts the aors, auths, endpoint-IP and endpoint records under a key built from slot and
 * group. It then syncs expert and trunk group configs by trunk direction. Both deletes remove rows
 * and tear those trunk records and the E1 group down again. The private expert helper is shared by
 * save and both deletes: it keeps configs whose direction is still in use and drops the rest.
 */
package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenvilix.common.utils.MessageUtils;
import com.zenvilix.system.dao.TmConfigPraQsigDao;
import com.zenvilix.system.dao.TmPraQsigExpertConfigDao;
import com.zenvilix.system.entity.Aors;
import com.zenvilix.system.entity.Auths;
import com.zenvilix.system.entity.Endpoints;
import com.zenvilix.system.entity.PsEndpointIdIps;
import com.zenvilix.system.entity.SysDevice;
import com.zenvilix.system.entity.TmConfigPraQsig;
import com.zenvilix.system.entity.TmE1Group;
import com.zenvilix.system.entity.TmGroupConfig;
import com.zenvilix.system.entity.TmPraQsigExpertConfig;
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
import com.zenvilix.system.vo.TmConfigPraQsigVo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 访问 Service 实现
 * </p>
 *
 */
@Service
public class TmConfigPraQsigServiceImpl extends ServiceImpl<TmConfigPraQsigDao, TmConfigPraQsig>
        implements TmConfigPraQsigService {

    private final IAorsService iAorsService;

    private final IAuthsService iAuthsService;

    private final IEndpointsService iEndpointsService;

    private final IPsEndpointIdIpsService iPsEndpointIdIpsService;

    private final TmPraQsigExpertConfigDao praQsigExpertConfigDao;

    private final ISysDeviceService sysDeviceService;

    private final ITmGroupConfigService tmGroupConfigService;

    private final TmConfigR2Service configR2Service;

    @Autowired
    private RedisTemplate<String, Object> redisTemplate;

    // 前缀 代表 vge
    private final String VGE = "vge";

    private final TmE1GroupService tmE1GroupService;

    @Autowired
    @Lazy
    public TmConfigPraQsigServiceImpl(
            IAorsService iAorsService,
            IAuthsService iAuthsService,
            IEndpointsService iEndpointsService,
            IPsEndpointIdIpsService iPsEndpointIdIpsService,
            TmPraQsigExpertConfigDao praQsigExpertConfigDao,
            ISysDeviceService sysDeviceService,
            ITmGroupConfigService tmGroupConfigService,
            TmConfigR2Service configR2Service,
            TmE1GroupService tmE1GroupService) {
        this.iAorsService = iAorsService;
        this.iAuthsService = iAuthsService;
        this.iEndpointsService = iEndpointsService;
        this.iPsEndpointIdIpsService = iPsEndpointIdIpsService;
        this.praQsigExpertConfigDao = praQsigExpertConfigDao;
        this.sysDeviceService = sysDeviceService;
        this.tmGroupConfigService = tmGroupConfigService;
        this.configR2Service = configR2Service;
        this.tmE1GroupService = tmE1GroupService;
    }

    /**
     * Builds a star graph with a fixed "local" node and one node per distinct office route of the
     * given type. For example, routes A and B give three nodes and the edges edgeA and edgeB, with
     * total 2.
     */
    @Override
    public Map<String, Object> praQsigList(String type) {
        String localNodeId = "local";
        G6Node localNode = new G6Node(localNodeId, "Local");
        List<G6Node> g6Nodes = new ArrayList<>();
        g6Nodes.add(localNode);
        List<G6Edge> g6Edges = new ArrayList<>();
        QueryWrapper<TmConfigPraQsig> wrapper = new QueryWrapper<>();
        wrapper.eq("type", type);
        // DISTINCT on office_route_id fills only that column, so each returned entity carries just
        // the route id.
        wrapper.select("DISTINCT office_route_id");
        List<TmConfigPraQsig> list = list(wrapper);
        for(TmConfigPraQsig configPraQsig: list){
            String id = configPraQsig.getOfficeRouteId();
            G6Node node = new G6Node(id, id);
            g6Nodes.add(node);
            G6Edge edge = new G6Edge("edge"+id, localNodeId, id);
            g6Edges.add(edge);
        }
        Map<String, Object> res = new HashMap<>(1);
        res.put("nodes", g6Nodes);
        res.put("edges", g6Edges);
        res.put("total", g6Edges.size());
        return res;
    }

    /**
     * 新增、修改集中式访问配置
     *
     * @param vo   参数
     * @return 操作结果
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean save(TmConfigPraQsigVo vo) {
        List<TmConfigPraQsig> list = vo.getList();
        HashSet<String> trunkDirectionSet = new HashSet<>();
        String type = "";
        String officeRouteId = "";
        String slot = "";
        HashSet<String> ports = new HashSet<>();
        // Every row is checked for a port conflict and given the VO-wide call limits, early media
        // and fake bell settings before it is saved. A conflict check that throws rolls back the
        // whole save.
        for (TmConfigPraQsig configPraQsig: list) {
            // 检测端口是否冲突
            configR2Service.portConflict(configPraQsig.getSlot(), configPraQsig.getPort(), "PRAQSIG");
            configPraQsig.setMaxRestrictedCalls(vo.getMaxRestrictedCalls());
            configPraQsig.setMaxOutRestrictedCalls(vo.getMaxOutRestrictedCalls());
            configPraQsig.setEarlyMedia(vo.getEarlyMedia());
            configPraQsig.setPlayFakeBell(vo.getPlayFakeBell());
            this.saveOrUpdate(configPraQsig);

            // Only the first non-blank type, route and slot are kept, so rows are expected to
            // share them; later rows with other values do not change the trunk built below.
            if(StringUtils.isBlank(type)){
                type = configPraQsig.getType();
            }
            if(StringUtils.isBlank(officeRouteId)){
                officeRouteId = configPraQsig.getOfficeRouteId();
            }
            if(StringUtils.isBlank(slot)){
                slot = configPraQsig.getSlot();
            }
            trunkDirectionSet.add(configPraQsig.getTrunkDirection());
            ports.add(configPraQsig.getPort());
        }
        // 1访问1中继，自动分配中继组， 并默认分配/执行下面的代码
        String e1Group = this.getE1Group(officeRouteId);
        //填赠aors
        SysDevice sysDevice = sysDeviceService.getBySlot(slot);
        // The device's up-link IP becomes the endpoint IP for the trunk.
        String upIpAddr = sysDevice.getUpIpAddr();
        // Slot "2" with E1 group "5" gives the key "vge25", which is then used as the id of the
        // aors, auths, endpoint IP and endpoint records.
        String slotTrunkId = VGE+slot+e1Group;
        Aors aors = Aors.getSlotAors(slotTrunkId);
        iAorsService.saveOrUpdate(aors);

        // An 8-character random hex password, used only when no auths row exists yet.
        String password = UUID.randomUUID().toString().replace("-", "").substring(0,8);
        int count = iAuthsService.count(
                new LambdaQueryWrapper<Auths>()
                        .eq(Auths::getId, slotTrunkId)
        );
        // An existing auths row is left alone, so re-saving a route keeps the password it already
        // has.
        if(count==0){
            Auths auths = new Auths(slotTrunkId, password, slotTrunkId);
            iAuthsService.save(auths);
        }

        // The port is 7000 + slot × 10 + group: slot 2, group 5 gives 7025. Integer.parseInt
        // throws NumberFormatException on a non-numeric slot or group.
        PsEndpointIdIps endpointIdIps = new PsEndpointIdIps(slotTrunkId, upIpAddr, 7000+Integer.parseInt(slot)*10+Integer.parseInt(e1Group));
        iPsEndpointIdIpsService.saveOrUpdate(endpointIdIps);

        Endpoints endpoints = Endpoints.getSlotEndpoints(slotTrunkId);
        iEndpointsService.saveOrUpdate(endpoints);

        // Ports come from a set, so a port used by several rows is passed only once.
        sysDeviceService.initPjsipAccounts(sysDevice, slotTrunkId, ports);

        //生成专家配置和中继组配置
        savePraQsigExpertTmGroupConfig(trunkDirectionSet, vo.getInTrunk(), type);
        // Each of the in, out and both trunk configs is kept only if its direction appears among
        // the saved rows; otherwise it and its trunk group config are removed.
        savePraQsigExpertTmGroupConfig(trunkDirectionSet, vo.getOutTrunk(), type);
        savePraQsigExpertTmGroupConfig(trunkDirectionSet, vo.getBothTrunk(), type);

        //保存e1组信息
        tmE1GroupService.saveTmE1Group(Integer.parseInt(e1Group), officeRouteId);
        return true;
    }

    /**
     * Keeps one expert config in step with the directions still in use. If its direction is in the
     * set, the config is saved and gets a trunk group config if it has none. If not, an already
     * stored config and its group config are deleted, and an unsaved one is simply ignored.
     */
    private void savePraQsigExpertTmGroupConfig(
            Collection<String> trunkDirectionSet,
            TmPraQsigExpertConfig trunk,
            String type) {
        Long trunkId = trunk.getId();
        type = type.toUpperCase();
        String trunkDirection = trunk.getTrunkDirection();
        if(!trunkDirectionSet.contains(trunkDirection)){
            // trunkDirection 取消, 移除trunk
            if(trunkId!=null){
                // A null id means the config was never stored, so there is nothing to delete.
                praQsigExpertConfigDao.deleteByOfficeRouteId(trunk.getOfficeRouteId(), trunkDirection);
                tmGroupConfigService.removeByForeignTableIdType(trunkId.intValue(), type);
            }
            return;
        }
        praQsigExpertConfigDao.save(trunk);
        // The id is read again after the save, since it may have been null for a new config.
        trunkId = trunk.getId();
        TmGroupConfig groupConfig = tmGroupConfigService.getByForeignTableIdType(trunkId.intValue(), type);
        if(groupConfig==null){
            String direction = sysDeviceService.getDirectionByTrunk(trunkDirection);
            groupConfig =
                    new TmGroupConfig(trunkId.intValue(), direction, type);
            tmGroupConfigService.save(groupConfig);
            // The group number copies the id generated by the insert, so a second write is needed
            // once that id is known.
            groupConfig.setTrunkGroupNo(groupConfig.getId());
            tmGroupConfigService.updateById(groupConfig);
        }
    }

    /**
     * 根据Id删除配置
     *
     * @param ids 集中式访问Id列表
     * @return 操作结果
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean delete(List<Long> ids) {
        // The route, type and slot come from the first existing row; ids that no longer exist are
        // skipped. All ids are treated as one route.
        String officeRouteId = "";
        String type = "";
        String slot = "";
        for(Long id: ids){
            TmConfigPraQsig configPraQsig = this.getById(id);
            if(configPraQsig==null){
                continue;
            }
            if(StringUtils.isBlank(officeRouteId)){
                officeRouteId = configPraQsig.getOfficeRouteId();
            }
            if(StringUtils.isBlank(type)){
                type = configPraQsig.getType();
            }
            if(StringUtils.isBlank(slot)){
                slot = configPraQsig.getSlot();
            }
            this.removeById(id);
        }
        // If none of the ids existed, the route stays blank and nothing else is touched.
        if(StringUtils.isNotBlank(officeRouteId)){
            List<String> trunkDirection = baseMapper.getTrunkDirection(officeRouteId, type);
            // Trunk records are torn down only when the route has no trunk directions left; a
            // partial delete keeps them.
            if(trunkDirection.isEmpty()){
                // This lookup never allocates, so a route with no E1 group skips the teardown.
                String e1Group = getMathedE1Group(officeRouteId);
                if(StringUtils.isNotBlank(e1Group)){
                    String slotTrunkId = VGE+slot+e1Group;
                    iAorsService.removeById(slotTrunkId);
                    iAuthsService.removeById(slotTrunkId);
                    iPsEndpointIdIpsService.removeById(slotTrunkId);
                    iEndpointsService.removeById(slotTrunkId);
                    sysDeviceService.cleanPjsipAccounts(slot, slotTrunkId);

                    //移除e1组(中继组，跟着访问走)
                    tmE1GroupService.removeTmE1GroupById(Integer.parseInt(e1Group));
                }
            }

            // Expert configs whose direction is no longer among the remaining directions are
            // deleted along with their group configs; the rest are saved again.
            List<TmPraQsigExpertConfig> expertConfigList =
                    praQsigExpertConfigDao.getByOfficeRouteId(officeRouteId);
            for(TmPraQsigExpertConfig expertConfig: expertConfigList){
                this.savePraQsigExpertTmGroupConfig(
                        trunkDirection,
                        expertConfig,
                        type
                );
            }
        }
        return true;
    }

    /**
     * 根据全局UID删除配置
     *
     * @param officeRouteId 集中式访问Id列表
     * @return 操作结果
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean deleteByOfficeRouteId(String officeRouteId) {
        // The argument is a comma-separated list, so "r1,r2" deletes the rows of both routes.
        List<String> officeRouteIds = Arrays.asList(officeRouteId.split(","));
        LambdaQueryWrapper<TmConfigPraQsig> wrapper = new LambdaQueryWrapper<TmConfigPraQsig>();
        wrapper.in(TmConfigPraQsig::getOfficeRouteId, officeRouteIds);
        // One type, taken from the first row, is used for the expert cleanup of every route.
        String type = "";
        List<TmConfigPraQsig> list = this.list(wrapper);
        for(TmConfigPraQsig configPraQsig: list){
            String slot = configPraQsig.getSlot();
            if(StringUtils.isBlank(type)){
                type = configPraQsig.getType();
            }
            //删除访问和中继
            Long id = configPraQsig.getId();
            this.removeById(id);

            //移除中继
            String e1Group = getMathedE1Group(configPraQsig.getOfficeRouteId());
            // After the first row of a route removes its E1 group, later rows of that route find
            // no group and skip this block.
            if(StringUtils.isNotBlank(e1Group)){
                String slotTrunkId = VGE+slot+e1Group;
                iAorsService.removeById(slotTrunkId);
                iAuthsService.removeById(slotTrunkId);
                iPsEndpointIdIpsService.removeById(slotTrunkId);
                iEndpointsService.removeById(slotTrunkId);
                sysDeviceService.cleanPjsipAccounts(slot, slotTrunkId);

                //移除e1组(中继组，跟着访问组走)
                tmE1GroupService.removeTmE1GroupById(Integer.parseInt(e1Group));
            }
        }

        // Each route's expert configs are checked against the directions its remaining rows still
        // have, and those with a missing direction are deleted.
        for (String routeId : officeRouteIds) {
            List<String> trunkDirection = baseMapper.getTrunkDirection(routeId, type);
            List<TmPraQsigExpertConfig> expertConfigList =
                    praQsigExpertConfigDao.getByOfficeRouteId(routeId);
            for(TmPraQsigExpertConfig expertConfig: expertConfigList){
                this.savePraQsigExpertTmGroupConfig(trunkDirection, expertConfig, type);
            }
        }

        return true;
    }

    /**
     * 根据Office Route Id和trunk获取专家配置
     *
     * @param officeRouteId   Office Route Id
     * @param trunkDirection 中继
     * @return 专家配置
     */
    @Override
    public TmPraQsigExpertConfig getExpert(String officeRouteId, String trunkDirection) {
        LambdaQueryWrapper<TmPraQsigExpertConfig> wrapper
                = new LambdaQueryWrapper<TmPraQsigExpertConfig>();
        wrapper.eq(TmPraQsigExpertConfig::getTrunkDirection, trunkDirection);
        wrapper.eq(TmPraQsigExpertConfig::getOfficeRouteId, officeRouteId);
        // selectOne expects at most one expert config per route and direction; MyBatis-Plus throws
        // if the query returns several.
        return praQsigExpertConfigDao.selectOne(wrapper);
    }


    /**
     * 获取已使用的 officeRouteId
     *
     * @return 已使用的officeRouteId列表
     */
    @Override
    public List<String> getUsedOfficeRouteId() {
        QueryWrapper<TmConfigPraQsig> wrapper = new QueryWrapper<>();
        // Returns each route id once, from every access row whatever its type.
        wrapper.select(" DISTINCT office_route_id ");
        List<TmConfigPraQsig> list = this.list(wrapper);
        List<String> res = new ArrayList<>();
        list.forEach(item->res.add(item.getOfficeRouteId()));
        return res;
    }

    /**
     * 获取匹配的e1组，没有匹配时分配未使用的e1组
     *
     * @return e1组
     */
    @Override
    public String getE1Group(String officeRouteId){
        // A route that already owns an E1 group reuses it, so saving the same route again keeps
        // the same slot trunk key.
        TmE1Group tmE1Group = tmE1GroupService.getTmE1GroupByOfficeRouteId(officeRouteId);
        if (ObjectUtils.isNotEmpty(tmE1Group)) {
            return String.valueOf(tmE1Group.getId());
        }
        // Otherwise the lowest free group id is taken. It is only claimed later, when save stores
        // the E1 group, and 0 is a valid id here.
        Integer notUsedTmE1GroupId = tmE1GroupService.getNotUsedTmE1GroupId();
        if(ObjectUtils.isNotEmpty(notUsedTmE1GroupId)){
            return String.valueOf(notUsedTmE1GroupId);
        }
        // All group ids are in use, so the save fails with a localized message and its transaction
        // rolls back.
        throw new RuntimeException(MessageUtils.message("TmConfigPraQsigServiceImpl.group.full"));
    }

    /**
     * 获取匹配的e1组
     *
     * @return e1组，没有匹配时返回null
     */
    @Override
    public String getMathedE1Group(String officeRouteId){
        TmE1Group tmE1Group = tmE1GroupService.getTmE1GroupByOfficeRouteId(officeRouteId);
        if (ObjectUtils.isNotEmpty(tmE1Group)) {
            return String.valueOf(tmE1Group.getId());
        }
        // Unlike getE1Group, a route with no E1 group yields null, which callers treat as nothing
        // to remove.
        return null;
    }

    /**
     * 根据slot槽和type获取队列id,要求一个访问一个中继
     *
     * @param slot 槽
     * @param type 类型
     * @return 队列id列表
     */
    @Override
    public List<List<Long>> getPraQsigIdBySlot(String slot, String type) {
        // One inner list per distinct route in the slot and type. For example, route A with rows 1
        // and 2 and route B with row 3 give [[1,2],[3]].
        List<List<Long>> result = new ArrayList<>();
        //获取全局唯一标识
        QueryWrapper<TmConfigPraQsig> queryWrapper = new QueryWrapper<>();
        queryWrapper.select(" DISTINCT office_route_id ");
        queryWrapper.eq("slot", slot);
        queryWrapper.eq("type", type);
        List<TmConfigPraQsig> officeRouteIdList = list(queryWrapper);
        for(TmConfigPraQsig configPraQsig : officeRouteIdList){
            String officeRouteId = configPraQsig.getOfficeRouteId();
            List<Long> list = new ArrayList<>();
            LambdaQueryWrapper<TmConfigPraQsig> wrapper1 = new LambdaQueryWrapper<TmConfigPraQsig>();
            wrapper1.eq(TmConfigPraQsig::getSlot, slot);
            wrapper1.eq(TmConfigPraQsig::getType, type);
            wrapper1.eq(TmConfigPraQsig::getOfficeRouteId, officeRouteId);
            // A second query per route gathers the row ids, since the DISTINCT query above returns
            // only route ids.
            List<TmConfigPraQsig> praQsigList = list(wrapper1);
            praQsigList.forEach(tmConfigPraQsig -> list.add(tmConfigPraQsig.getId()));
            result.add(list);
        }
        return result;
    }
}
