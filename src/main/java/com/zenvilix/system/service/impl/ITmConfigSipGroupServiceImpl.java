/*
 * Manages registration groups that are built on top of client-mode SIP trunks. Saving a group
 * looks up the client trunk by peer domain and its SIP group config. It then copies both under an
 * alias of the form peerDomain_n and writes the endpoint, aor, auth, identify, transport and
 * registration rows keyed by that alias, before storing the group and triggering registration
 * through AsteriskCmdTool. Editing an existing group deletes every row for its alias first and
 * rebuilds them, and deleting a group removes the same set of rows. Registration status for listed
 * groups is read from Redis database 1, keyed by client URI.
 */
package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenvilix.common.core.page.TableDataInfo;
import com.zenvilix.common.enums.RedisKeyEnum;
import com.zenvilix.common.enums.TransmissionProtocolType;
import com.zenvilix.common.exception.CustomException;
import com.zenvilix.common.utils.MessageUtils;
import com.zenvilix.system.dao.PsTransportsDao;
import com.zenvilix.system.dao.TmConfigSipDao;
import com.zenvilix.system.dao.TmConfigSipGroupDao;
import com.zenvilix.system.dao.TmTrunkFileDao;
import com.zenvilix.system.entity.Aors;
import com.zenvilix.system.entity.Auths;
import com.zenvilix.system.entity.Endpoints;
import com.zenvilix.system.entity.PsEndpointIdIps;
import com.zenvilix.system.entity.PsRegistrations;
import com.zenvilix.system.entity.PsTransports;
import com.zenvilix.system.entity.TmConfigSip;
import com.zenvilix.system.entity.TmConfigSipGroup;
import com.zenvilix.system.entity.TmGroupConfig;
import com.zenvilix.system.entity.TmTrunkFile;
import com.zenvilix.system.enums.TrunkEnum;
import com.zenvilix.system.service.IAorsService;
import com.zenvilix.system.service.IAuthsService;
import com.zenvilix.system.service.IEndpointsService;
import com.zenvilix.system.service.IPsEndpointIdIpsService;
import com.zenvilix.system.service.IPsRegistrationsService;
import com.zenvilix.system.service.ITmConfigSipGroupService;
import com.zenvilix.system.service.ITmConfigSipService;
import com.zenvilix.system.service.ITmGroupConfigService;
import com.zenvilix.system.tool.AsteriskCmdTool;

import java.util.List;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

@Service
public class ITmConfigSipGroupServiceImpl  extends ServiceImpl<TmConfigSipGroupDao, TmConfigSipGroup> implements ITmConfigSipGroupService {

    private final Logger LOGGER = LoggerFactory.getLogger(ITmConfigSipGroupServiceImpl.class);

    @Autowired
    private TmConfigSipGroupDao tmConfigSipGroupDao;

    /**
     * Injected as a lazy proxy, so the target bean is resolved on first method call rather than
     * when this service is constructed.
     */
    @Autowired
    @Lazy
    private ITmConfigSipService iTmConfigSipService;

    @Autowired
    private IPsRegistrationsService iPsRegistrationsService;

    @Autowired
    private IEndpointsService iEndpointsService;

    @Autowired
    private IAorsService iAorsService;

    @Autowired
    private IAuthsService iAuthsService;

    @Autowired
    private ITmGroupConfigService iTmGroupConfigService;

    @Autowired
    private IPsEndpointIdIpsService iPsEndpointIdIpsService;

    @Autowired
    private TmTrunkFileDao tmTrunkFileDao;

    @Autowired
    private PsTransportsDao psTransportsDao;

    @Autowired
    private TmConfigSipDao tmConfigSipDao;

    @Autowired
    private JedisPool jedisPool;

    /**
     * Paging and filtering are done entirely by the DAO query, with the entity's fields as filter
     * values.
     */
    @Override
    public IPage<TmConfigSipGroup> getList(TmConfigSipGroup tmConfigSipGroup, Page page) {
        return tmConfigSipGroupDao.getList(tmConfigSipGroup,page);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean saveOrUpdateTmConfigSipGroup(TmConfigSipGroup tmConfigSipGroup) {
        // The same message is used for all three failure cases: no peer domain given, no client
        // trunk found, and no SIP group config found.
        if(ObjectUtils.isEmpty(tmConfigSipGroup) || StringUtils.isBlank(tmConfigSipGroup.getPeerDomain())){
            throw new CustomException(MessageUtils.message("trunk.client.no.exists"));
        }
        LambdaQueryWrapper<TmConfigSip> tmConfigSipQueryWrapper = new  LambdaQueryWrapper<>();
        tmConfigSipQueryWrapper.eq (TmConfigSip::getPeerDomain, tmConfigSipGroup.getPeerDomain());
        tmConfigSipQueryWrapper.eq (TmConfigSip::getTrunkMode, TrunkEnum.TRUNK_MODE_CLIENT.getCode());
        // Matches the trunk by both peer domain and client trunk mode. MyBatis-Plus
        // getOne(wrapper) throws when more than one row matches, so the pair is expected to be
        // unique.
        TmConfigSip tmConfigSip = iTmConfigSipService.getOne(tmConfigSipQueryWrapper);
        if(ObjectUtils.isEmpty(tmConfigSip)){
            throw new CustomException(MessageUtils.message("trunk.client.no.exists"));
        }
        LambdaQueryWrapper<TmGroupConfig> tmGroupConfigLambdaQueryWrapper = Wrappers.lambdaQuery();
        tmGroupConfigLambdaQueryWrapper.eq(TmGroupConfig::getForeignTableId, tmConfigSip.getId());
        tmGroupConfigLambdaQueryWrapper.eq(TmGroupConfig::getTransmissionProtocolType, TransmissionProtocolType.SIP.getCode());
        // 只取一条关联配置
        tmGroupConfigLambdaQueryWrapper.last(" limit 1 ");
        TmGroupConfig tmGroupConfig = iTmGroupConfigService.getOne(tmGroupConfigLambdaQueryWrapper);

        if(ObjectUtils.isEmpty(tmGroupConfig)){
            throw new CustomException(MessageUtils.message("trunk.client.no.exists"));
        }

        // The id is narrowed to int and widened back to long, so it is kept unchanged only while
        // it fits in an int.
        tmConfigSipGroup.setTrunkId((long) tmConfigSip.getId().intValue());
        tmConfigSipGroup.setCallSourceNo(tmConfigSip.getCallSourceNo());
        String trunkAlias = null;
        // An alias is reused only when editing, meaning both an id and an alias are present. All
        // rows for that alias are deleted first so the rebuild replaces them rather than colliding
        // with them.
        if(!ObjectUtils.isEmpty(tmConfigSipGroup.getId()) && StringUtils.isNotBlank(tmConfigSipGroup.getTrunkAlias())){

            trunkAlias = tmConfigSipGroup.getTrunkAlias();
            deleteTrunkSip(trunkAlias);
        }
        if(StringUtils.isBlank(trunkAlias)){
            // 生成新的中继别名
            Integer nextId = tmConfigSipGroupDao.getNextId();
            // For example, peer domain "trunkA" with next id 7 gives the alias "trunkA_7".
            trunkAlias = tmConfigSipGroup.getPeerDomain()+"_"+nextId;
        }
        // This call mutates its arguments. The trunk's id is nulled and its peer domain becomes
        // the alias, and the group's trunkAliasId is set to the new trunk copy's id.
        saveTrunkSip(tmConfigSip,tmGroupConfig,tmConfigSipGroup,trunkAlias);
        // The alias must be set before configTmConfigSipGroup so that the update writes it.
        tmConfigSipGroup.setTrunkAlias(trunkAlias);
        boolean isConfig = configTmConfigSipGroup(tmConfigSipGroup);
        // Registration and the qualify reload are triggered only after the group row was written
        // successfully.
        if(isConfig){
            AsteriskCmdTool.pjsipSendRegister(trunkAlias);
            iTmConfigSipService.reloadQualifyEndpoint(trunkAlias, "1");
        }
        return isConfig;
    }

    /**
     * Removes everything keyed by the alias: the trunk copy, identify row, endpoint, registration,
     * aor, auth and dedicated transport. It then sends an unregister for the alias. The copy's
     * group config row is not removed here; callers handle it.
     */
    private void deleteTrunkSip(String trunkAlias){
        LambdaUpdateWrapper<TmConfigSip> tmConfigSipLambdaUpdateWrapper = Wrappers.lambdaUpdate();
        // The copied trunk row is found by the alias stored as its peer domain. The rows removed
        // below are keyed by the alias.
        tmConfigSipLambdaUpdateWrapper.eq(TmConfigSip::getPeerDomain,trunkAlias);
        iTmConfigSipService.remove(tmConfigSipLambdaUpdateWrapper);
        // 删除ps_endpoint_id_ips 中的数据
        LambdaUpdateWrapper<PsEndpointIdIps> psEndpointIdIpsLambdaUpdateWrapper = Wrappers.lambdaUpdate();
        psEndpointIdIpsLambdaUpdateWrapper.eq(PsEndpointIdIps::getId,trunkAlias);
        iPsEndpointIdIpsService.remove(psEndpointIdIpsLambdaUpdateWrapper);
        // 删除endpoints 数据
        LambdaUpdateWrapper<Endpoints> endpointsLambdaUpdateWrapper = Wrappers.lambdaUpdate();
        endpointsLambdaUpdateWrapper.eq(Endpoints::getId, trunkAlias);
        iEndpointsService.remove(endpointsLambdaUpdateWrapper);
        // 删除ps_registrations 中的数据
        LambdaUpdateWrapper<PsRegistrations> psRegistrationsLambdaUpdateWrapper = Wrappers.lambdaUpdate();
        psRegistrationsLambdaUpdateWrapper.eq(PsRegistrations::getId, trunkAlias);
        iPsRegistrationsService.remove(psRegistrationsLambdaUpdateWrapper);
        // 删除aors中的数据
        LambdaUpdateWrapper<Aors> aorsLambdaUpdateWrapper = new LambdaUpdateWrapper<>();
        aorsLambdaUpdateWrapper.eq(Aors::getId, trunkAlias);
        iAorsService.remove(aorsLambdaUpdateWrapper);
        // 删除auths中的数据
        LambdaUpdateWrapper<Auths> authsLambdaUpdateWrapper = new LambdaUpdateWrapper<>();
        authsLambdaUpdateWrapper.eq(Auths::getId, trunkAlias);
        iAuthsService.remove(authsLambdaUpdateWrapper);
        // 删除ps_transports中的数据
        LambdaUpdateWrapper<PsTransports> psTransportsLambdaUpdateWrapper = Wrappers.lambdaUpdate();
        // The id matches the "transport-" plus peer domain form used by checkPsTransports, where
        // the peer domain is already the alias.
        psTransportsLambdaUpdateWrapper.eq(PsTransports::getId, "transport-" + trunkAlias);
        psTransportsDao.delete(psTransportsLambdaUpdateWrapper);
        AsteriskCmdTool.pjsipSendUnRegister(trunkAlias);
    }

    /**
     * The order matters. The trunk copy is inserted first because its generated id becomes both
     * the group config's foreign id and the group's trunkAliasId.
     */
    private void saveTrunkSip(TmConfigSip tmConfigSip,TmGroupConfig tmGroupConfig,TmConfigSipGroup tmConfigSipGroup,String trunkAlias){
        // 保存配置到 TmConfigSip 表中
        tmConfigSip.setId(null);
        tmConfigSip.setPeerDomain(trunkAlias);
        tmConfigSipDao.insert(tmConfigSip);

        // 保存配置到 TmGroupConfig
        LambdaUpdateWrapper<TmGroupConfig> tmGroupConfigLambdaUpdateWrapper = Wrappers.lambdaUpdate();
        tmGroupConfigLambdaUpdateWrapper.eq(TmGroupConfig::getForeignTableId, tmConfigSipGroup.getTrunkAliasId());
        tmGroupConfigLambdaUpdateWrapper.eq(TmGroupConfig::getTransmissionProtocolType, TransmissionProtocolType.SIP.getCode());
        // Removes the group config of the previous copy. For a new group, trunkAliasId is null, so
        // the condition compares with NULL, matches no rows, and nothing is removed.
        iTmGroupConfigService.remove(tmGroupConfigLambdaUpdateWrapper);
        // The source trunk's group config is cloned onto the copy. Nulling the id makes save
        // insert a new row.
        tmGroupConfig.setId(null);
        tmGroupConfig.setForeignTableId(tmConfigSip.getId());
        iTmGroupConfigService.save(tmGroupConfig);
        // 利用id 作为 trunkGroupNo
        tmGroupConfig.setTrunkGroupNo(tmGroupConfig.getId());
        iTmGroupConfigService.updateById(tmGroupConfig);

        // Stored on the group so that the next edit can find and remove this copy's group config
        // at the removal step above.
        tmConfigSipGroup.setTrunkAliasId((long) tmConfigSip.getId().intValue());
        // 保存配置到 endpoints中
        Endpoints endpoints = Endpoints.generateEndpoints(tmConfigSip);
        // Outbound auth is the alias, and the auth row below takes the endpoint's id.
        endpoints.setOutboundAuth(tmConfigSip.getPeerDomain());

        //设置代理
        String outboundProxy = getOutboundProxy(tmConfigSipGroup);
        endpoints.setOutboundProxy(outboundProxy);
        //设置From头
        endpoints.setFromDomain(tmConfigSipGroup.getFromDomain());
        endpoints.setFromUser(tmConfigSipGroup.getFromUser());
        iEndpointsService.save(endpoints);

        // 保存配置到 aors 中
        Aors aors = new Aors(tmConfigSip.getPeerDomain(), tmConfigSip.getPeerIp(), tmConfigSip.getPeerSignalPort());
        String heartbeatSwitch = tmConfigSip.getHeartbeatSwitch();
        if ("1".equals(heartbeatSwitch)) {
            // With the heartbeat switch "1", the qualify frequency comes from the heartbeat
            // interval and the qualify timeout from the maximum failed times. Otherwise the
            // timeout is 0 and the frequency keeps whatever the Aors constructor set.
            aors.setQualifyFrequency(tmConfigSip.getHeartbeatInterval());
            aors.setQualifyTimeout(tmConfigSip.getHeartbeatMaximumFailedTimes());

        }else {
            aors.setQualifyTimeout(0);
        }
        iAorsService.save(aors);

        // 中继呼入认证 ps_endpoint_id_ips
        if(StringUtils.isNotBlank(tmConfigSipGroup.getMatchHeader())){
            PsEndpointIdIps psEndpointIdIps = new PsEndpointIdIps(tmConfigSip.getPeerDomain(), tmConfigSip.getPeerIp(), tmConfigSip.getPeerSignalPort());
            psEndpointIdIps.setMatchHeader(tmConfigSipGroup.getMatchHeader());
            iPsEndpointIdIpsService.save(psEndpointIdIps);
        }
        // 保存配置到 auths 中
        Auths auths = new Auths();
        auths.setId(endpoints.getId());
        // The auth type is fixed to username and password, with the credentials taken from the
        // group.
        auths.setAuthType("userpass");
        auths.setUsername(tmConfigSipGroup.getUsername());
        auths.setPassword(tmConfigSipGroup.getPassword());
        iAuthsService.save(auths);
        //查看ps_transports是否有符合的数据
        checkPsTransports(endpoints,tmConfigSip);
        // 保存到 ps_registrations 中
        savePsRegistrations(tmConfigSipGroup,tmConfigSip,endpoints);
    }

    @Override
    public void checkPsTransports(Endpoints endpoints,TmConfigSip tmConfigSip){
        // The endpoint's transport decides the path. The shared "transport-udp" and
        // "transport-tcp" transports need no row, and any other value gets a dedicated transport
        // row bound on all interfaces at the trunk's local signal port.
        if(!StringUtils.equalsAny(endpoints.getTransport(),"transport-udp","transport-tcp")){
            PsTransports transports = new PsTransports();
            if(StringUtils.equalsAny(tmConfigSip.getProtocolType(),"TLSServer","TLSClient")){
                LambdaQueryWrapper<TmTrunkFile> wrapper = new LambdaQueryWrapper<TmTrunkFile>();
                wrapper.eq(TmTrunkFile::getPeerDomain,tmConfigSip.getPeerDomain());
                List<TmTrunkFile> trunkFiles = tmTrunkFileDao.selectList(wrapper);
                // TLS requires trunk files recorded for the peer domain. The RuntimeException
                // rolls back the surrounding transaction.
                if(trunkFiles.isEmpty()){
                    throw new RuntimeException(MessageUtils.message("sip.config.need.tls.crt"));
                }
                transports.setId("transport-"+tmConfigSip.getPeerDomain());
                transports.setProtocol("tls");
                transports.setBind("0.0.0.0:"+tmConfigSip.getLocalSignalPort());
                String trunkFilePath = "/uscale/etc/keys/PEERDOMAIN/";
                // For example, peer domain "trunkA_7" yields the directory
                // "/uscale/etc/keys/trunkA_7/".
                trunkFilePath = trunkFilePath.replace("PEERDOMAIN",tmConfigSip.getPeerDomain());
                // 需要获取对接证书的地址
                transports.setCaListFile(trunkFilePath+"ca.pem");
                // The server role uses the pbx_server certificate and key, and every other TLS
                // type uses the pbx_client pair. Both roles share ca.pem.
                if(StringUtils.equals(tmConfigSip.getProtocolType(), "TLSServer")){
                    transports.setCertFile(trunkFilePath+"pbx_server.crt");
                    transports.setPrivKeyFile(trunkFilePath+"pbx_server.key");
                }else {
                    transports.setCertFile(trunkFilePath+"pbx_client.pem");
                    transports.setPrivKeyFile(trunkFilePath+"pbx_client.key");
                }

                // 需要默认值
                transports.setVerifyServer("no");
                transports.setVerifyClient("no");
                transports.setRequireClientCert("no");
                transports.setMethod("default");
                transports.setAllowReload("yes");
                psTransportsDao.insert(transports);
            }else {
                transports.setBind("0.0.0.0:"+tmConfigSip.getLocalSignalPort());
                transports.setAllowReload("yes");
                transports.setId("transport-"+tmConfigSip.getPeerDomain());
                // A protocol type that is neither "UDP" nor "TCP" leaves the protocol unset in the
                // inserted row.
                if(StringUtils.equals(tmConfigSip.getProtocolType(), "UDP")){
                    transports.setProtocol("udp");
                }else if(StringUtils.equals(tmConfigSip.getProtocolType(), "TCP")){
                    transports.setProtocol("tcp");
                }
                psTransportsDao.insert(transports);
            }
        }
    }

    /**
     * The explicit set clauses write these columns even when their values are null, so clearing a
     * field is persisted. saveOrUpdate(entity, wrapper) first updates rows matching the id; if
     * none match, as with a null id, it falls back to saveOrUpdate(entity) and inserts.
     */
    private boolean configTmConfigSipGroup(TmConfigSipGroup tmConfigSipGroup){
        LambdaUpdateWrapper<TmConfigSipGroup> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.eq(TmConfigSipGroup::getId, tmConfigSipGroup.getId());
        updateWrapper.set(TmConfigSipGroup::getGroupName, tmConfigSipGroup.getGroupName());
        updateWrapper.set(TmConfigSipGroup::getUsername, tmConfigSipGroup.getUsername());
        updateWrapper.set(TmConfigSipGroup::getPassword, tmConfigSipGroup.getPassword());
        updateWrapper.set(TmConfigSipGroup::getFromDomain, tmConfigSipGroup.getFromDomain());
        updateWrapper.set(TmConfigSipGroup::getFromUser, tmConfigSipGroup.getFromUser());
        updateWrapper.set(TmConfigSipGroup::getExpiration, tmConfigSipGroup.getExpiration());
        updateWrapper.set(TmConfigSipGroup::getMaxRetries, tmConfigSipGroup.getMaxRetries());
        updateWrapper.set(TmConfigSipGroup::getRetryInterval, tmConfigSipGroup.getRetryInterval());
        updateWrapper.set(TmConfigSipGroup::getPort, tmConfigSipGroup.getPort());
        updateWrapper.set(TmConfigSipGroup::getTrunkId, tmConfigSipGroup.getTrunkId());
        updateWrapper.set(TmConfigSipGroup::getContactUser, tmConfigSipGroup.getContactUser());
        updateWrapper.set(TmConfigSipGroup::getOutboundProxy, tmConfigSipGroup.getOutboundProxy());
        updateWrapper.set(TmConfigSipGroup::getTrunkAlias, tmConfigSipGroup.getTrunkAlias());
        updateWrapper.set(TmConfigSipGroup::getCallSourceNo, tmConfigSipGroup.getCallSourceNo());
        return this.saveOrUpdate(tmConfigSipGroup, updateWrapper);
    }

    /**
     * Builds the outbound registration row for the alias, tied to the endpoint's id and using the
     * same transport as the endpoint.
     */
    private void savePsRegistrations(TmConfigSipGroup tmConfigSipGroup,TmConfigSip tmConfigSip,Endpoints endpoints){
        PsRegistrations psRegistrations = new PsRegistrations();
        psRegistrations.setId(tmConfigSip.getPeerDomain());
        psRegistrations.setAuthRejectionPermanent(TrunkEnum.AUTH_REJECTION_PERMANENT_YES.getCode());
        psRegistrations.setContactUser(tmConfigSipGroup.getContactUser());
        psRegistrations.setExpiration(tmConfigSipGroup.getExpiration());
        psRegistrations.setMaxRetries(tmConfigSipGroup.getMaxRetries());
        psRegistrations.setOutboundAuth(tmConfigSip.getPeerDomain());
        String outboundProxy = null;
        if(StringUtils.isNotBlank(tmConfigSipGroup.getOutboundProxy())){
            // When a proxy is set, the LR suffix is always appended here, without the lr flag
            // check that getOutboundProxy applies for the endpoint.
            outboundProxy = TrunkEnum.SIP.getCode()+tmConfigSipGroup.getOutboundProxy()+":"+tmConfigSipGroup.getPort()+TrunkEnum.LR.getCode();
        }
        psRegistrations.setOutboundProxy(outboundProxy);
        psRegistrations.setRetryInterval(tmConfigSipGroup.getRetryInterval());
        
        // 判断是不是sip的信令是 5060
        Integer peerSignalPort = tmConfigSip.getPeerSignalPort();
        String serverUri = TrunkEnum.SIP.getCode()+tmConfigSip.getPeerIp();
        String userID = "";
        if(StringUtils.isNotBlank(tmConfigSipGroup.getContactUser())){
            userID = tmConfigSipGroup.getContactUser()+"@";
        }
        String clientUri = TrunkEnum.SIP.getCode()+ userID +tmConfigSip.getPeerIp();

        if(peerSignalPort!=5060){
            serverUri = serverUri+":"+peerSignalPort;
            clientUri = clientUri+":"+peerSignalPort;
        }
        psRegistrations.setClientUri(clientUri);
        psRegistrations.setServerUri(serverUri);
        psRegistrations.setTransport(endpoints.getTransport());
        psRegistrations.setLine(TrunkEnum.LINE_YES.getCode());
        psRegistrations.setEndpoint(endpoints.getId());
        iPsRegistrationsService.save(psRegistrations);
    }

    @Override
    public TmConfigSipGroup getTmConfigSipGroupById(Long id) {

        return tmConfigSipGroupDao.getTmConfigSipGroupById(id);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean deleteTmConfigSipGroupById(Long id) {
        // An unknown id returns false without raising an error.
        TmConfigSipGroup tmConfigSipGroup = getById(id);
        if(ObjectUtils.isEmpty(tmConfigSipGroup)){
            return false;
        }
        LambdaQueryWrapper<TmConfigSip> tmConfigSipQueryWrapper = new  LambdaQueryWrapper<>();
        // The trunk copy is located by the alias stored as its peer domain.
        tmConfigSipQueryWrapper.eq(TmConfigSip::getPeerDomain, tmConfigSipGroup.getTrunkAlias());
        TmConfigSip tmConfigSip = iTmConfigSipService.getOne(tmConfigSipQueryWrapper);
        if(ObjectUtils.isNotEmpty(tmConfigSip)){
            LambdaUpdateWrapper<TmGroupConfig> tmGroupConfigLambdaUpdateWrapper = Wrappers.lambdaUpdate();
            tmGroupConfigLambdaUpdateWrapper.eq(TmGroupConfig::getForeignTableId, tmConfigSip.getId());
            // This removes group configs of the copy for every protocol type, whereas the save
            // path filters by SIP.
            iTmGroupConfigService.remove(tmGroupConfigLambdaUpdateWrapper);
        }
        // This must run before removeById, because the alias is read from the group row loaded
        // above.
        deleteTrunkSip(tmConfigSipGroup.getTrunkAlias());
        iTmConfigSipService.reloadQualifyEndpoint(tmConfigSipGroup.getTrunkAlias(), "2");
        return removeById(id);
    }

    private String getOutboundProxy(TmConfigSipGroup tmConfigSipGroup){
        String outboundProxy = null;
        if(StringUtils.isNotBlank(tmConfigSipGroup.getOutboundProxy())){
            outboundProxy =  TrunkEnum.SIP.getCode()+tmConfigSipGroup.getOutboundProxy()+":"+tmConfigSipGroup.getPort();
            if(StringUtils.equals(tmConfigSipGroup.getLr(),TrunkEnum.LR_YES.getCode())){
                outboundProxy = outboundProxy + TrunkEnum.LR.getCode();
            }
        }
        return outboundProxy;
    }

    @Override
    public void formatTmConfigSipStatus(TableDataInfo<TmConfigSipGroup> data) {
        // Overwrites each row's status with the value cached in Redis database 1 under the
        // register-status prefix plus the row's client URI. A missing key or a blank value keeps
        // the row's existing status.
        if(ObjectUtils.isNotEmpty(data) && data.getRows().size() > 0){
            // Try-with-resources closes the Jedis instance, which returns it to the pool once the
            // loop ends.
            try (Jedis jedis = jedisPool.getResource()) {
                jedis.select(1);
                data.getRows().forEach(item -> {
                    String key = RedisKeyEnum.TRUNK_REGISTER_STATUS.getKey()+ item.getClientUri();
                    if(jedis.exists(key)){
                        String status = jedis.get(key);
                        if(StringUtils.isNotBlank(status)){
                            item.setStatus(status);
                        }
                    }
                });
            }
        }
    }
}
