/*
 * Saves, lists and removes AT0 port configuration rows and keeps the linked trunk records in step
 * with them. saveBatch checks port occupancy for new rows and saves each row. For rows of type
 * trunk it also creates the aors, auth, endpoint IP, endpoint and trunk-group records, keyed by an
 * id built from "vg", the slot and the row id. It then checks the number settings per port, all
 * inside one transaction. removeByIds deletes those same linked records before the rows
 * themselves, so both methods must derive the trunk id the same way, while updateConfig replaces a
 * row's group configuration JSON and delete-sharp flag.
 */
package com.zenvilix.system.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenvilix.common.utils.MessageUtils;
import com.zenvilix.system.dao.TmConfigAt0Dao;
import com.zenvilix.system.entity.Aors;
import com.zenvilix.system.entity.Auths;
import com.zenvilix.system.entity.Endpoints;
import com.zenvilix.system.entity.PsEndpointIdIps;
import com.zenvilix.system.entity.SysDevice;
import com.zenvilix.system.entity.TmConfigAt0;
import com.zenvilix.system.entity.TmGroupConfig;
import com.zenvilix.system.service.IAorsService;
import com.zenvilix.system.service.IAuthsService;
import com.zenvilix.system.service.IEndpointsService;
import com.zenvilix.system.service.IPsEndpointIdIpsService;
import com.zenvilix.system.service.ISysDeviceService;
import com.zenvilix.system.service.ITmConfigAt0Service;
import com.zenvilix.system.service.ITmGroupConfigService;
import com.zenvilix.system.vo.UiadFxoChannels;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * service实现类
 * </p>
 *
 */
@Service
public class ITmConfigAt0ServiceImpl extends ServiceImpl<TmConfigAt0Dao, TmConfigAt0> implements ITmConfigAt0Service {


    private final IAorsService iAorsService;
    private final IAuthsService iAuthsService;
    private final ISysDeviceService sysDeviceService;
    private final IEndpointsService iEndpointsService;
    private final IPsEndpointIdIpsService iPsEndpointIdIpsService;
    private final ITmGroupConfigService iTmGroupConfigService;

    /**
     * Transmission protocol type stored on trunk group rows created for this table.
     */
    private final static String AT0 = "AT0";
    private final static String SPEC = "spec";
    private final static String TRUNK = "trunk";
    private final static String VG = "vg";

    @Autowired
    public ITmConfigAt0ServiceImpl(IAorsService iAorsService, ISysDeviceService sysDeviceService,
                                   IEndpointsService iEndpointsService, IPsEndpointIdIpsService iPsEndpointIdIpsService,
                                   ITmGroupConfigService iTmGroupConfigService, IAuthsService iAuthsService) {
        this.sysDeviceService = sysDeviceService;
        this.iAorsService = iAorsService;
        this.iEndpointsService = iEndpointsService;
        this.iPsEndpointIdIpsService = iPsEndpointIdIpsService;
        this.iTmGroupConfigService = iTmGroupConfigService;
        this.iAuthsService = iAuthsService;
    }


    /**
     * Runs in one transaction that rolls back on any exception, so a failure in the port check or
     * the final number check undoes every row and linked record saved earlier in the call.
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public boolean saveBatch(List<TmConfigAt0> list) {
        if (list.isEmpty()) {
            throw new RuntimeException(MessageUtils.message("at0.config.save.data.empty"));
        }
        // The slot of the first row is used for the whole batch: the occupancy checks, device
        // lookup, trunk ids and final check all rely on it.
        String slot = list.get(0).getSlot();
        SysDevice sysDevice = sysDeviceService.getBySlot(slot);
        String upIpAddr = sysDevice.getUpIpAddr();
        // Counter for trunk endpoint ports; it advances only for trunk rows, so the first trunk
        // row in the list gets port 8001 and the second 8002, whatever their ids.
        int index = 1;
        for (TmConfigAt0 tmConfigAt0 : list) {
            // Only rows without an id are new and get the occupancy check; updates of existing
            // rows skip it.
            if (tmConfigAt0.getId() == null) {
                String port = tmConfigAt0.getPort();
                if (StringUtils.isBlank(port)) {
                    throw new RuntimeException(MessageUtils.message("at0.config.save.port.not.empty"));
                }
                String type = tmConfigAt0.getType();
                // A port field may list several ports separated by commas, e.g. "1,2". Each one is
                // checked on its own against saved rows of the same slot and type, and the first
                // taken port aborts the call with a message naming it.
                String[] split = port.split(",");
                for (String s : split) {
                    Integer count = baseMapper.getCountBySlotNumber(slot, s, type);
                    if (count != 0) {
                        throw new RuntimeException(MessageUtils.message("at0.config.save.port.occupy",s));
                    }
                }
            }
            TmConfigAt0 tmConfigAt0InDb = getById(tmConfigAt0.getId());
            // Rows not yet in the table get an empty UiadFxoChannels serialised as their group
            // configuration, so later reads find a JSON object; existing rows keep whatever the
            // incoming row carries.
            if (ObjectUtils.isEmpty(tmConfigAt0InDb)) {
                // 初始化一个对象
                tmConfigAt0.setGroupConfig(JSONObject.toJSONString(new UiadFxoChannels()));
            }
            saveOrUpdate(tmConfigAt0);

            if (TRUNK.equals(tmConfigAt0.getType())) {
                // Read after saveOrUpdate, so a newly inserted row already has its generated id
                // here.
                Long id = tmConfigAt0.getId();
                // For example, slot "2" and id 15 give the trunk id "vg215"; removeByIds rebuilds
                // the same string to delete the linked records.
                String trunkId = VG + slot + id;
                // 保存 aors， registrar
                Aors slotAors = Aors.getSlotAors(trunkId);
                iAorsService.saveOrUpdate(slotAors);

                // 保存auth配置
                String uuid = UUID.randomUUID().toString().replace("-", "").substring(0, 8);
                // An auth record is created only when none exists for this trunk id, so saving an
                // existing trunk again keeps its original random value. That value is the first 8
                // characters of a UUID with its dashes removed.
                int count = iAuthsService.count(new LambdaQueryWrapper<Auths>().eq(Auths::getId, trunkId));
                if (count == 0){
                    Auths auths = new Auths(trunkId, uuid, trunkId);
                    iAuthsService.save(auths);
                }

                // 保存中继的ip信息
                PsEndpointIdIps host = new PsEndpointIdIps(trunkId, upIpAddr, 8000 + index++);
                iPsEndpointIdIpsService.saveOrUpdate(host);

                // 保存中继的 endpoint 配置
                Endpoints slotEndpoints = Endpoints.getSlotEndpoints(trunkId);
                iEndpointsService.saveOrUpdate(slotEndpoints);

                // 保存中继组配置
                TmGroupConfig tmGroupConfig = iTmGroupConfigService.getByForeignTableIdType(id.intValue(), AT0);
                // The group row's generated id exists only after the insert, so a second update
                // sets the trunk group number to that id.
                if (tmGroupConfig == null) {
                    tmGroupConfig = new TmGroupConfig(id.intValue(), AT0);
                    iTmGroupConfigService.save(tmGroupConfig);
                    tmGroupConfig.setTrunkGroupNo(tmGroupConfig.getId());
                    iTmGroupConfigService.updateById(tmGroupConfig);
                }
            }
        }

        // Runs after all rows are saved so it also sees this batch. For each port "0" to "10" that
        // has both a spec and a trunk row on the slot, at least one of the spec private number or
        // the trunk's two default callee numbers must be set, or the whole batch is rolled back.
        for (int i = 0; i < 11; i++) {
            TmConfigAt0 spec = baseMapper.getBySlotNumber(slot, i + "", SPEC);
            TmConfigAt0 trunk = baseMapper.getBySlotNumber(slot, i + "", TRUNK);
            if (spec == null || trunk == null) {
                continue;
            }

            String privateNumber = spec.getPrivateNumber();
            String defaultCalleeNumber1 = trunk.getDefaultCalleeNumber1();
            String defaultCalleeNumber2 = trunk.getDefaultCalleeNumber2();

            if (StringUtils.isAllBlank(privateNumber, defaultCalleeNumber1, defaultCalleeNumber2)) {
                throw new RuntimeException(MessageUtils.message("at0.config.save.port.number.limit"));
            }
        }

        return true;
    }

    @Override
    public List<String> getUsedOfficeRouteId() {
        // Collects the distinct non-blank office route ids in the order they are first seen.
        List<TmConfigAt0> list = this.list();
        List<String> usedOfficeRouteId = new ArrayList<>();
        list.forEach(tmConfigAt0 -> {
            String officeRouteId = tmConfigAt0.getOfficeRouteId();
            if (StringUtils.isNotBlank(officeRouteId) && !usedOfficeRouteId.contains(officeRouteId)) {
                usedOfficeRouteId.add(officeRouteId);
            }
        });

        return usedOfficeRouteId;
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public boolean removeByIds(List<Long> idList) {
        // Only rows that exist are loaded; ids with no row are still passed to the final delete.
        List<TmConfigAt0> list = this.listByIds(idList);
        for (TmConfigAt0 tmConfigAt0 : list) {
            // Only trunk rows have linked records to remove.
            if (!TRUNK.equals(tmConfigAt0.getType())) {
                continue;
            }

            String trunkId = VG  + tmConfigAt0.getSlot() + tmConfigAt0.getId();

            // 删除 aors， registrar
            iAorsService.removeById(trunkId);
            // 删除 auth 配置
            iAuthsService.removeById(trunkId);
            // 删除 endpoint 配置
            iEndpointsService.removeById(trunkId);
            // 删除 中继ip信息
            iPsEndpointIdIpsService.removeById(trunkId);

            // 删除中继组配置
            LambdaQueryWrapper<TmGroupConfig> wrapper = new LambdaQueryWrapper<>();
            // Group configs are matched by row id and the AT0 protocol type, the same pair
            // saveBatch used to look them up.
            wrapper.eq(TmGroupConfig::getForeignTableId, tmConfigAt0.getId().intValue());
            wrapper.eq(TmGroupConfig::getTransmissionProtocolType, AT0);
            iTmGroupConfigService.remove(wrapper);

        }
        // The rows themselves are deleted last, in the same transaction as their linked records.
        return super.removeByIds(idList);
    }

    @Override
    public boolean updateConfig(Long id, String config, Boolean deleteSharp) {
        // Loads the full row first, so updateById writes its other columns back unchanged along
        // with the new config and flag.
        TmConfigAt0 tmConfigAt0 = getById(id);
        tmConfigAt0.setGroupConfig(config);
        tmConfigAt0.setDeleteSharp(deleteSharp);
        return updateById(tmConfigAt0);
    }
}
