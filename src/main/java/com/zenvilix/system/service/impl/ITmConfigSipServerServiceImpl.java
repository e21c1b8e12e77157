/*
 * Saves, lists and deletes SIP trunk server accounts, each backed by a copy of a server-mode trunk
 * configuration, a copy of its SIP group configuration, and endpoint, AOR and auth rows keyed by
 * the account's userId. Saving finds the template trunk by peer domain, clears rows generated
 * earlier for an existing account, regenerates them through saveTrunkSip and then persists the
 * account, whose foreignTableId then points at the new trunk copy. Deletion removes the copied
 * group config and the generated rows before the account itself. Both paths run in one transaction
 * and trigger the qualify-endpoint reload, with mode "1" on save and "2" on delete.
 */
package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenvilix.common.enums.TransmissionProtocolType;
import com.zenvilix.common.exception.CustomException;
import com.zenvilix.common.utils.MessageUtils;
import com.zenvilix.system.dao.TmConfigSipServerDao;
import com.zenvilix.system.entity.Aors;
import com.zenvilix.system.entity.Auths;
import com.zenvilix.system.entity.Endpoints;
import com.zenvilix.system.entity.TmConfigSip;
import com.zenvilix.system.entity.TmConfigSipServer;
import com.zenvilix.system.entity.TmGroupConfig;
import com.zenvilix.system.enums.TrunkEnum;
import com.zenvilix.system.service.IAorsService;
import com.zenvilix.system.service.IAuthsService;
import com.zenvilix.system.service.IEndpointsService;
import com.zenvilix.system.service.IPsEndpointIdIpsService;
import com.zenvilix.system.service.ITmConfigSipServerService;
import com.zenvilix.system.service.ITmConfigSipService;
import com.zenvilix.system.service.ITmGroupConfigService;
import com.zenvilix.system.tool.AsteriskCmdTool;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import redis.clients.jedis.JedisPool;

/**
 * Sip中继服务端配置 服务实现类
 */
@Service
public class ITmConfigSipServerServiceImpl extends ServiceImpl<TmConfigSipServerDao, TmConfigSipServer> implements ITmConfigSipServerService {
    private static final Logger LOGGER = LoggerFactory.getLogger(ITmConfigSipServerServiceImpl.class);

    private final IAorsService iAorsService;

    private final IEndpointsService iEndpointsService;

    private final ITmGroupConfigService iTmGroupConfigService;

    private final IPsEndpointIdIpsService iPsEndpointIdIpsService;

    private final IAuthsService iAuthsService;

    private final ITmConfigSipService iTmConfigSipService;

    private final JedisPool jedisPool;

    @Autowired
    @Lazy
    public ITmConfigSipServerServiceImpl(IAorsService iAorsService, IEndpointsService iEndpointsService, ITmGroupConfigService iTmGroupConfigService, IPsEndpointIdIpsService iPsEndpointIdIpsService, IAuthsService iAuthsService, ITmConfigSipService iTmConfigSipService, JedisPool jedisPool) {
        this.iAorsService = iAorsService;
        this.iEndpointsService = iEndpointsService;
        this.iTmGroupConfigService = iTmGroupConfigService;
        this.iPsEndpointIdIpsService = iPsEndpointIdIpsService;
        this.iAuthsService = iAuthsService;
        this.iTmConfigSipService = iTmConfigSipService;
        this.jedisPool = jedisPool;
    }


    /**
     * Rebuilds every generated row on each call instead of patching them, so an update is a delete
     * of the old copies followed by fresh inserts.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean saveOrUpdateTmConfigSipServer(TmConfigSipServer tmConfigSipServer) {
        // A null account or a blank peer domain falls to the else branch and fails with the same
        // not-exists error as a missing template.
        if (!ObjectUtils.isEmpty(tmConfigSipServer) && !StringUtils.isBlank(tmConfigSipServer.getPeerDomain())) {
            // The template must be a trunk in server mode with the same peer domain; only one row
            // is taken even if several match.
            TmConfigSip tmConfigSip = iTmConfigSipService.lambdaQuery().eq(TmConfigSip::getPeerDomain, tmConfigSipServer.getPeerDomain()).eq(TmConfigSip::getTrunkMode, TrunkEnum.TRUNK_MODE_SERVER.getCode()).last("limit 1").one();
            if (ObjectUtils.isEmpty(tmConfigSip))
                throw new CustomException(MessageUtils.message("trunk.server.no.exists"));

            TmGroupConfig tmGroupConfig = iTmGroupConfigService.lambdaQuery()
                    .eq(TmGroupConfig::getForeignTableId, tmConfigSip.getId())
                    .eq(TmGroupConfig::getTransmissionProtocolType, TransmissionProtocolType.SIP.getCode())
                    .last("limit 1").one();
            if (ObjectUtils.isEmpty(tmGroupConfig))
                throw new CustomException(MessageUtils.message("trunk.server.no.exists"));

            // On update the stored row drives cleanup, because its foreignTableId and userId name
            // the rows generated last time; if the id is not found, the incoming object is used
            // instead.
            if (ObjectUtils.isNotEmpty(tmConfigSipServer.getId())) {
                TmConfigSipServer stored = getById(tmConfigSipServer.getId());
                removeSipTrunk(ObjectUtils.isNotEmpty(stored) ? stored : tmConfigSipServer);
            } else {
                // Username uniqueness is checked only for new accounts; an update skips this
                // check.
                int count = lambdaQuery().eq(TmConfigSipServer::getUsername, tmConfigSipServer.getUsername()).count();
                if (count > 0) {
                    throw new CustomException(MessageUtils.message("trunk.server.username.exists"));
                }
            }
            // This must run before saveOrUpdate because it assigns the account's foreignTableId,
            // which is persisted with the account.
            saveTrunkSip(tmConfigSip, tmGroupConfig, tmConfigSipServer);
            boolean config = saveOrUpdate(tmConfigSipServer);
            // The reload calls run only when the account row was actually written.
            if (config) {
                iTmConfigSipService.reloadQualifyEndpoint(tmConfigSipServer.getUserId(), "1");
                AsteriskCmdTool.pjsipReload();
            }
            return config;
        } else {
            throw new CustomException(MessageUtils.message("trunk.server.no.exists"));
        }
    }

    /**
     * Each filter is added only when its value is present, so an empty probe returns every account
     * page by page.
     */
    @Override
    public Page<TmConfigSipServer> getList(TmConfigSipServer tmConfigSipServer, Page<TmConfigSipServer> page) {
        return lambdaQuery()
                .eq(ObjectUtils.isNotEmpty(tmConfigSipServer.getUserId()), TmConfigSipServer::getUserId, tmConfigSipServer.getUserId())
                .eq(StringUtils.isNotBlank(tmConfigSipServer.getPeerDomain()), TmConfigSipServer::getPeerDomain, tmConfigSipServer.getPeerDomain())
                .page(page);
    }

    @Override
    public TmConfigSipServer getTmConfigServerById(Long id) {
        return getById(id);
    }

    /**
     * Returns false without touching anything when the id does not exist.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean deleteTmConfigServerById(Long id) {
        TmConfigSipServer tmConfigSipServer = getById(id);
        if (ObjectUtils.isEmpty(tmConfigSipServer))
            return false;
        // saveTrunkSip stores the trunk copy with peerDomain set to the account's userId, so this
        // finds that copy and removes every group config pointing at it.
        TmConfigSip configSip = iTmConfigSipService.lambdaQuery().eq(TmConfigSip::getPeerDomain, tmConfigSipServer.getUserId()).last("limit 1").one();
        if (ObjectUtils.isNotEmpty(configSip)) {
            iTmGroupConfigService.remove(new LambdaUpdateWrapper<TmGroupConfig>().eq(TmGroupConfig::getForeignTableId, configSip.getId()));
        }
        removeSipTrunk(tmConfigSipServer);
        iTmConfigSipService.reloadQualifyEndpoint(tmConfigSipServer.getUserId(), "2");
        return removeById(id);
    }

    /**
     * Copies the template trunk and group config as new rows, then writes the endpoint, AOR and
     * auth rows that carry the account's userId as their id.
     */
    private void saveTrunkSip(TmConfigSip tmConfigSip, TmGroupConfig tmGroupConfig, TmConfigSipServer tmConfigSipServer) {
        // Clearing the id makes saveOrUpdate insert a new row from the template's values; the
        // queried template object itself is changed and reused.
        tmConfigSip.setId(null);
        tmConfigSip.setPeerDomain(tmConfigSipServer.getUserId());
        iTmConfigSipService.saveOrUpdate(tmConfigSip);

        LambdaUpdateWrapper<TmGroupConfig> tmGroupConfigLambdaUpdateWrapper = Wrappers.lambdaUpdate();
        // Uses the account's previous foreignTableId, so this delete has to come before that field
        // is reassigned below.
        tmGroupConfigLambdaUpdateWrapper.eq(TmGroupConfig::getForeignTableId, tmConfigSipServer.getForeignTableId());
        tmGroupConfigLambdaUpdateWrapper.eq(TmGroupConfig::getTransmissionProtocolType, TransmissionProtocolType.SIP.getCode());
        iTmGroupConfigService.remove(tmGroupConfigLambdaUpdateWrapper);

        tmGroupConfig.setId(null);
        tmGroupConfig.setForeignTableId(tmConfigSip.getId());
        // Saving first produces the generated id, which is then copied into trunkGroupNo by a
        // second update, so each copied group numbers itself.
        iTmGroupConfigService.save(tmGroupConfig);
        tmGroupConfig.setTrunkGroupNo(tmGroupConfig.getId());
        iTmGroupConfigService.updateById(tmGroupConfig);

        tmConfigSipServer.setForeignTableId(tmConfigSip.getId());

        Endpoints sipTrunkServerEndpoints = Endpoints.getSipTrunkServerEndpoints(tmConfigSipServer);

        // Direct media follows the template's network mode, and falls back to "yes" when it is
        // blank.
        if (StringUtils.isNotBlank(tmConfigSip.getNetworkMode())) {
            sipTrunkServerEndpoints.setDirectMedia(tmConfigSip.getNetworkMode());
        } else {
            sipTrunkServerEndpoints.setDirectMedia("yes");
        }
        // The endpoint is matched on incoming requests by auth username or username.
        sipTrunkServerEndpoints.setIdentifyBy("auth_username,username");
        iEndpointsService.save(sipTrunkServerEndpoints);

        Aors aors = new Aors();
        aors.setId(tmConfigSipServer.getUserId());
        aors.setRemoveExisting("yes");
        String heartbeatSwitch = tmConfigSip.getHeartbeatSwitch();
        // Only heartbeat switch "1" uses the template's interval and maximum failed times; any
        // other value, including null, gives frequency 60 and timeout 0.
        if ("1".equals(heartbeatSwitch)) {
            aors.setQualifyFrequency(tmConfigSip.getHeartbeatInterval());
            aors.setQualifyTimeout(tmConfigSip.getHeartbeatMaximumFailedTimes());
        } else {
            aors.setQualifyFrequency(60);
            aors.setQualifyTimeout(0);
        }

        // Allows one registered contact at a time, with a default expiration of 3600.
        aors.setMaxContacts(1);
        aors.setDefaultExpiration(3600);
        iAorsService.save(aors);

        // Credentials are the account's username and password, stored as userpass auth under the
        // userId.
        Auths auths = new Auths();
        auths.setId(tmConfigSipServer.getUserId());
        auths.setAuthType("userpass");
        auths.setUsername(tmConfigSipServer.getUsername());
        auths.setPassword(tmConfigSipServer.getPassword());
        iAuthsService.save(auths);

    }

    /**
     * Deletes the trunk copy by foreignTableId and every endpoint, AOR and auth row whose id
     * equals the userId; rows that are absent simply match nothing.
     */
    private void removeSipTrunk(TmConfigSipServer tmConfigSipServer) {
        iTmConfigSipService.removeById(tmConfigSipServer.getForeignTableId());
        LambdaUpdateWrapper<Endpoints> endpointsLambdaUpdateWrapper = Wrappers.lambdaUpdate();
        endpointsLambdaUpdateWrapper.eq(Endpoints::getId, tmConfigSipServer.getUserId());
        iEndpointsService.remove(endpointsLambdaUpdateWrapper);

        LambdaUpdateWrapper<Aors> aorsLambdaUpdateWrapper = new LambdaUpdateWrapper<>();
        aorsLambdaUpdateWrapper.eq(Aors::getId, tmConfigSipServer.getUserId());
        iAorsService.remove(aorsLambdaUpdateWrapper);

        LambdaUpdateWrapper<Auths> authsLambdaUpdateWrapper = new LambdaUpdateWrapper<>();
        authsLambdaUpdateWrapper.eq(Auths::getId, tmConfigSipServer.getUserId());
        iAuthsService.remove(authsLambdaUpdateWrapper);
    }
}
