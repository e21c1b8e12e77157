/*
 * Manages extension users of two kinds, SIP and POTS, and keeps each SipUser row in step with the
 * aors, auths and endpoints rows, the local number entry and several service tables, all keyed by
 * the user's device id. The creation paths are a single user, a stepped batch, a POTS port range
 * and a spreadsheet import. They derive call-out rights and simple businesses from the user right
 * level and check number, long number and device id uniqueness. Then they write the dependent
 * rows, save the users and run the handler chains for media stream encryption and, except on the
 * POTS batch, authentication mode. Updates and deletes touch the same device-id-keyed tables
 * inside transactions. Simple and complex business flags are arrays on the user row that the
 * UserBusinessUtils helpers edit before the row is saved. The spreadsheet import validates rows on
 * pool threads against shared sets, then saves each 500-row partition through the Spring proxy so
 * every partition runs in its own transaction.
 */
package com.zenvilix.system.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.bean.copier.CopyOptions;
import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.ObjUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenvilix.common.constant.Constants;
import com.zenvilix.common.core.domain.AjaxResult;
import com.zenvilix.common.core.domain.entity.SysUser;
import com.zenvilix.common.enums.AuthenticationCodeEnum;
import com.zenvilix.common.enums.SipUserBusinessEnum;
import com.zenvilix.common.enums.SipUserOnlyServiceEnum;
import com.zenvilix.common.exception.BaseException;
import com.zenvilix.common.exception.CustomException;
import com.zenvilix.common.exception.DataNotFoundException;
import com.zenvilix.common.exception.file.ConfFileException;
import com.zenvilix.common.utils.MessageUtils;
import com.zenvilix.common.utils.SecurityUtils;
import com.zenvilix.common.utils.ip.IpTool;
import com.zenvilix.common.utils.spring.SpringUtils;
import com.zenvilix.system.dao.SipUserDao;
import com.zenvilix.system.dao.UmDeviceIdDao;
import com.zenvilix.system.entity.Acltable;
import com.zenvilix.system.entity.Aors;
import com.zenvilix.system.entity.Auths;
import com.zenvilix.system.entity.Endpoints;
import com.zenvilix.system.entity.License;
import com.zenvilix.system.entity.LocalNumber;
import com.zenvilix.system.entity.SipUser;
import com.zenvilix.system.entity.SsTelephoneBook;
import com.zenvilix.system.entity.SysDevice;
import com.zenvilix.system.entity.TmCallSource;
import com.zenvilix.system.entity.UmClockConfig;
import com.zenvilix.system.entity.UmOutgoingBusyCallback;
import com.zenvilix.system.entity.UmSipUserForwardingService;
import com.zenvilix.system.entity.UmSipUserSecretary;
import com.zenvilix.system.handler.AuthenticationModeResponsibilityChain;
import com.zenvilix.system.handler.SipUserBusinessDeleteResponsibilityChain;
import com.zenvilix.system.handler.SipUserSimpleBusinessResponsibilityChain;
import com.zenvilix.system.handler.businessConflict.SipUserBusinessConflictResponsibilityChain;
import com.zenvilix.system.handler.mediaStreamEncryption.MediaStreamEncryptionResponsibilityChain;
import com.zenvilix.system.mapper.UmOutgoingBusyCallbackMapper;
import com.zenvilix.system.model.sip.BatchAuthModify;
import com.zenvilix.system.model.sip.CreateSip;
import com.zenvilix.system.model.sip.ModifySip;
import com.zenvilix.system.service.AcltableService;
import com.zenvilix.system.service.IAorsService;
import com.zenvilix.system.service.IAuthsService;
import com.zenvilix.system.service.IEndpointsService;
import com.zenvilix.system.service.IPsEndpointIdIpsService;
import com.zenvilix.system.service.ISipUserService;
import com.zenvilix.system.service.ISysDeviceService;
import com.zenvilix.system.service.ITmCallSourceService;
import com.zenvilix.system.service.IUmPbxGroupConfigService;
import com.zenvilix.system.service.IUmSipUserForwardingServiceService;
import com.zenvilix.system.service.IUmSipUserOnlyServiceService;
import com.zenvilix.system.service.IUmSipUserSecretaryService;
import com.zenvilix.system.service.SipUserSecretService;
import com.zenvilix.system.service.SsMeetingService;
import com.zenvilix.system.service.SsTelephoneBookService;
import com.zenvilix.system.service.UmClockConfigService;
import com.zenvilix.system.tool.LicenseUtils;
import com.zenvilix.system.tool.NumberValidUtils;
import com.zenvilix.system.tool.RecordingDiscUtils;
import com.zenvilix.system.tool.UserBusinessUtils;
import com.zenvilix.system.vo.AdvancedConfigVo;
import com.zenvilix.system.vo.ImportResultVO;
import com.zenvilix.system.vo.SipVo;
import com.zenvilix.system.vo.SoftConsoleMemberStatusVO;

import java.lang.reflect.Type;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

/**
 * <p>
 * Sip服务实现类
 * </p>
 */
@Service
public class ISipUserServiceImpl extends ServiceImpl<SipUserDao, SipUser> implements ISipUserService {

    /**
     * Upper bound for a generated number, the largest 16-digit value; the batch creation paths
     * refuse a request whose computed end value exceeds it.
     */
    private static final BigInteger MAX_NUMBER = new BigInteger("9999999999999999");

    /**
     * Upper bound for generated device ids and agent registration ids in the batch paths;
     * BigInteger comparison keeps values far beyond the long range exact.
     */
    private static final BigInteger MAX_DEVICE_ID = new BigInteger("9999999999999999999999999999999");

    /**
     * Caller names accepted by the import: a letter or digit first, then up to 99 letters, digits,
     * underscores, whitespace or hyphens, so 1 to 100 characters in all; "Front desk-2" passes
     * while "_desk" fails on its first character.
     */
    private static final Pattern CALL_NAME_PATTERN = Pattern.compile("^[a-zA-Z0-9][a-zA-Z0-9_\\s-]{0,99}$");

    /**
     * Gson needs the full generic type to build a List of UmSipUserSecretary objects rather than a
     * list of maps; secretaryEdit parses its table data with it.
     */
    private static final Type SECRETARY_LIST_TYPE = new TypeToken<List<UmSipUserSecretary>>() {
    }.getType();

    private static final Logger LOGGER = LoggerFactory.getLogger(ISipUserServiceImpl.class);

    private static final Gson GSON = new Gson();

    private final SipUserDao sipUserDao;

    /**
     * Second source of taken device ids: creation counts matches here and in the user table, and
     * both counts must be zero before anything is written.
     */
    private final UmDeviceIdDao umDeviceIdDao;

    private final IAorsService iAorsService;

    private final IAuthsService iAuthsService;

    private final IEndpointsService iEndpointsService;

    private final IPsEndpointIdIpsService iPsEndpointIdIpsService;

    private final ITmCallSourceService iTmCallSourceService;

    private final IUmSipUserSecretaryService umSipUserSecretaryService;

    private final IUmSipUserOnlyServiceService iUmSipUserOnlyServiceService;

    private final IUmSipUserForwardingServiceService umSipUserForwardingServiceService;

    private final ILocalNumberServiceImpl iLocalNumberService;

    /**
     * Applies a user's authentication mode; it receives a ModifySip or CreateSip that still
     * carries the plain SIP password.
     */
    private final AuthenticationModeResponsibilityChain authenticationModeResponsibilityChain;

    /**
     * Runs follow-up work for a user's simple businesses; updateSimpleBusiness and updateAuth call
     * it only after the user row has been written.
     */
    private final SipUserSimpleBusinessResponsibilityChain sipUserSimpleBusinessResponsibilityChain;

    /**
     * Returns the names of businesses that clash with a requested simple-business list; an empty
     * result lets updateSimpleBusiness go on.
     */
    private final SipUserBusinessConflictResponsibilityChain sipUserBusinessConflictResponsibilityChain;

    /**
     * Removes business data for a list of device ids; both delete paths call it before the user
     * rows go.
     */
    private final SipUserBusinessDeleteResponsibilityChain sipUserBusinessDeleteResponsibilityChain;

    private final MediaStreamEncryptionResponsibilityChain mediaStreamEncryptionResponsibilityChain;

    private final ISysDeviceService sysDeviceService;

    private final SsTelephoneBookService ssTelephoneBookService;

    private final IUmPbxGroupConfigService umPbxGroupConfigService;

    private final UmClockConfigService clockConfigService;

    private final SipUserSecretService sipUserSecretService;

    private static final String[] DEFAULT_SIMPLE_BUSINESS = {"calling_line_identification_presentation", "callPark", "absent_user", "deregister_all", "do_not_disturb", "instant_meeting", "call_transfer", "multiple_call", "call_waiting", "abbreviated_dialing", "clock"};

    private static final String DEFAULT_CALL_OUT_AUTH = "intraOfficeCall,localCall";

    private static final String DEFAULT_FORWARD_CALL_OUT_AUTH = "default";

    /**
     * Runs the 500-row import partitions built by importExcelSipNew.
     */
    @Autowired
    ThreadPoolTaskExecutor threadPoolTaskExecutor;

    /**
     * Supplies the permitted address pool names that an import row with pool type single must
     * name.
     */
    @Autowired
    AcltableService acltableService;

    private final SsMeetingService ssMeetingService;

    /**
     * Holds busy-callback settings, looked up and upserted by number.
     */
    private final UmOutgoingBusyCallbackMapper umOutgoingBusyCallbackMapper;

    /**
     * Redis connection source from which importExcelSipNew reads the license before accepting
     * rows.
     */
    private final JedisPool jedisPool;


    /**
     * Only threadPoolTaskExecutor and acltableService are injected as fields; every other
     * collaborator arrives through this constructor.
     */
    @Autowired
    public ISipUserServiceImpl(SipUserDao sipUserDao, IAorsService iAorsService,
                               ITmCallSourceService iTmCallSourceService, UmDeviceIdDao umDeviceIdDao,
                               IAuthsService iAuthsService, IEndpointsService iEndpointsService,
                               AuthenticationModeResponsibilityChain authenticationModeResponsibilityChain,
                               IUmSipUserSecretaryService umSipUserSecretaryService,
                               IUmSipUserOnlyServiceService iUmSipUserOnlyServiceService,
                               IUmSipUserForwardingServiceService umSipUserForwardingServiceService,
                               ILocalNumberServiceImpl iLocalNumberService, SipUserSimpleBusinessResponsibilityChain sipUserSimpleBusinessResponsibilityChain, SipUserBusinessConflictResponsibilityChain sipUserBusinessConflictResponsibilityChain, MediaStreamEncryptionResponsibilityChain mediaStreamEncryptionResponsibilityChain, SipUserBusinessDeleteResponsibilityChain sipUserBusinessDeleteResponsibilityChain,
                               ISysDeviceService sysDeviceService, IPsEndpointIdIpsService iPsEndpointIdIpsService, SsTelephoneBookService ssTelephoneBookService, IUmPbxGroupConfigService umPbxGroupConfigService, UmOutgoingBusyCallbackMapper umOutgoingBusyCallbackMapper, JedisPool jedisPool, SsMeetingService ssMeetingService, UmClockConfigService clockConfigService, SipUserSecretService sipUserSecretService) {
        this.sipUserDao = sipUserDao;
        this.iAorsService = iAorsService;
        this.iAuthsService = iAuthsService;
        this.umDeviceIdDao = umDeviceIdDao;
        this.iEndpointsService = iEndpointsService;
        this.iTmCallSourceService = iTmCallSourceService;
        this.umSipUserSecretaryService = umSipUserSecretaryService;
        this.iUmSipUserOnlyServiceService = iUmSipUserOnlyServiceService;
        this.umSipUserForwardingServiceService = umSipUserForwardingServiceService;
        this.iLocalNumberService = iLocalNumberService;
        this.authenticationModeResponsibilityChain = authenticationModeResponsibilityChain;
        this.sipUserSimpleBusinessResponsibilityChain = sipUserSimpleBusinessResponsibilityChain;
        this.sipUserBusinessConflictResponsibilityChain = sipUserBusinessConflictResponsibilityChain;
        this.mediaStreamEncryptionResponsibilityChain = mediaStreamEncryptionResponsibilityChain;
        this.sipUserBusinessDeleteResponsibilityChain = sipUserBusinessDeleteResponsibilityChain;
        this.sysDeviceService = sysDeviceService;
        this.iPsEndpointIdIpsService = iPsEndpointIdIpsService;
        this.ssTelephoneBookService = ssTelephoneBookService;
        this.umPbxGroupConfigService = umPbxGroupConfigService;
        this.umOutgoingBusyCallbackMapper = umOutgoingBusyCallbackMapper;
        this.jedisPool = jedisPool;
        this.ssMeetingService = ssMeetingService;
        this.clockConfigService = clockConfigService;
        this.sipUserSecretService = sipUserSecretService;
    }


    /**
     * 根据号码查询SIP用户
     *
     * @param sipNumber SIP号码
     * @return SIP用户，不存在时抛出异常
     */
    @Override
    public SipUser getSipUserByNumber(String sipNumber) {
        // With limit 1 getOne sees at most one row, so duplicate numbers yield one of them instead
        // of an error, and a missing number throws rather than returning null.
        LambdaQueryWrapper<SipUser> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(SipUser::getNumber, sipNumber).last("limit 1");
        SipUser sipUser = this.getOne(wrapper);
        if (ObjectUtils.isEmpty(sipUser)) {
            throw new CustomException(MessageUtils.message("SipUserSecretServiceImpl.secretary.number.null"));
        }
        return sipUser;
    }

    /**
     * 新增单个SIP用户
     *
     * @param createSip 新增SIP类
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public AjaxResult createSipUser(CreateSip createSip) throws ConfFileException {

        // A null or empty request returns an error result before any derived value is computed.
        if (ObjectUtils.isEmpty(createSip)) {
            return AjaxResult.error();
        }
        //用户权限级别
        List<String> callOutAuths = Constants.getCallOutAuthByLevel(createSip.getUserRightLevel());
        String callOutAuth = callOutAuths.stream().collect(Collectors.joining(","));
        createSip.setCallOutAuth(callOutAuth);

        //简单业务
        List<String> simpleBusiness = Constants.getSimpleBusinessByLevel(createSip.getUserRightLevel());
        createSip.setSimpleBusiness(simpleBusiness.toArray(new String[0]));

        // The type is fixed before the copy below so the saved row and every later chain see SIP.
        createSip.setType("SIP");
        //呼叫前转权限
        createSip.setForwardCallOutAuth(DEFAULT_FORWARD_CALL_OUT_AUTH);

        SipUser sip = new SipUser();
        // Spring BeanUtils copies same-named properties, so the derived rights, type and forward
        // auth set above travel into sip.
        BeanUtils.copyProperties(createSip, sip);
        LOGGER.debug("新增SIP用户:number=[{}]", sip.getNumber());
        if (ObjectUtils.isEmpty(sip)) {
            return AjaxResult.error();
        }
        // More than one user goes to the batch path, which throws on any validation failure so the
        // transaction rolls back; one user stays on this path, which returns error results
        // instead.
        if (createSip.getUserCount() > 1) {
            this.batchCreateSipUser(createSip);
        } else {
            List<SipUser> sips = new ArrayList<>();
            sips.add(sip);

            // Number and long number are checked against both stored columns before any dependent
            // row is written.
            if (!this.checkNumberAndLongNumberUnique(sips)) {
                LOGGER.error("新增SIP用户，检查号码和长号的全局唯一性失败，号码重复：number=[{}]", sip.getNumber());
                return AjaxResult.error(MessageUtils.message("sip.user.create.number.repeat"));
            }

            // 校验deviceId唯一性
            List<String> deviceIds = new ArrayList<>();
            deviceIds.add(sip.getDeviceId());
            // The device id must be absent from both the device id table and the user table.
            if (umDeviceIdDao.countDeviceId(deviceIds) != 0 || sipUserDao.countUserDeviceId(deviceIds) != 0) {
                LOGGER.error("新增SIP用户，检查设备标识唯一性失败，设备标识重复：number=[{}]", sip.getNumber());
                return AjaxResult.error();
            }

            Aors aors = new Aors(sip.getDeviceId());
            fillAorsParams(aors, createSip);

            // The third argument is the auth username derived by isDifferent.
            Auths auths = new Auths(sip.getDeviceId(), createSip.getPassword(), this.isDifferent(sip));
            // Endpoints are keyed by device id and also carry the number for the caller id.
            Endpoints endpoints = new Endpoints(sip.getNumber(), sip.getDeviceId(), "yes");
            fillEndpointsParams(endpoints, createSip);
            endpoints.setTransport(createSip.getTransport());
            endpoints.setForceRport("yes");
            String callerName = createSip.getCallerName();
            if (StringUtils.isNotBlank(callerName)) {
                // The caller id is the quoted name followed by the number in angle brackets; name
                // Front desk with number 1001 gives "Front desk" <1001>, the form setCallerName
                // and getSipData parse back.
                String callerid = "\"" + callerName + "\" <" + createSip.getNumber() + ">";
                endpoints.setCallerid(callerid);
            }

            // 生成数据入库
            iAorsService.save(aors);
            iAuthsService.save(auths);
            iEndpointsService.save(endpoints);

            LocalNumber localNumber = new LocalNumber(sip.getNumber(), "extension", sip.getDeviceId(), "PJSIP", sip.getDeviceId(), null, new Date());

            iLocalNumberService.save(localNumber);

            // The chains take createSip, not sip, because createSip still holds the plain SIP
            // password and the request's mode choices.
            authenticationModeResponsibilityChain.handle(createSip.getAuthenticationMode(), createSip);
            // 媒体流加密
            mediaStreamEncryptionResponsibilityChain.handle(createSip.getMediaStreamEncryption(), createSip);

            // 行业定制-单号码只前转业务
            // 1、更新sip业务权限：简单业务-单号码只前转业务和呼叫前转业务
            // 2、维护呼叫前转表
            iUmSipUserOnlyServiceService.createDefaultOnlyServiceData(sip);
            UmSipUserForwardingService umSipUserForwardingService = new UmSipUserForwardingService(sip.getDeviceId());
            umSipUserForwardingServiceService.save(umSipUserForwardingService);

            //行业定制-默认勾选全部业务：简单业务
            addOnlyServiceDefaultData(sip);
            //自服务密码加密
            sip.setSelfServiceLoginPassword(SecurityUtils.encryptPassword(sip.getSelfServiceLoginPassword()));
            // 入库
            if (!this.save(sip)) {
                return AjaxResult.error();
            }

            //设置默认信息
            saveSsTelephoneBook(createSip);
        }
        return AjaxResult.success();
    }

    /**
     * Takes mailboxes and qualify frequency from a ModifySip or a SipVo; any other source object,
     * a blank mailbox value or a null frequency leaves the aors as constructed.
     */
    private void fillAorsParams(Aors aors, Object obj) {
        String mailboxes = null;
        Integer freq = null;
        if (obj instanceof ModifySip) {
            ModifySip sip = (ModifySip) obj;
            mailboxes = sip.getMailboxes();
            freq = sip.getQualifyFrequency();
        } else if (obj instanceof SipVo) {
            SipVo sipVo = (SipVo) obj;
            mailboxes = sipVo.getMailboxes();
            freq = sipVo.getQualifyFrequency();
        }
        if (StrUtil.isNotBlank(mailboxes)) {
            aors.setMailboxes(mailboxes);
        }
        if (ObjUtil.isNotEmpty(freq)) {
            aors.setQualifyFrequency(freq);
        }

    }

    /**
     * Copies mailboxes, DTMF mode, connected-line and subscribe settings from a ModifySip or a
     * SipVo; blank values and other source types leave the endpoint's constructed values in place.
     */
    private void fillEndpointsParams(Endpoints endpoints, Object obj) {
        String mailboxes = null;
        String dtmfMode = null;
        String sendConnectedLine = null;
        String allowSubscribe = null;
        if (obj instanceof ModifySip) {
            ModifySip sip = (ModifySip) obj;
            mailboxes = sip.getMailboxes();
            dtmfMode = sip.getDtmfMode();
            sendConnectedLine = sip.getSendConnectedLine();
            allowSubscribe = sip.getAllowSubscribe();
        } else if (obj instanceof SipVo) {
            SipVo sipVo = (SipVo) obj;
            mailboxes = sipVo.getMailboxes();
            dtmfMode = sipVo.getDtmfMode();
            sendConnectedLine = sipVo.getSendConnectedLine();
            allowSubscribe = sipVo.getAllowSubscribe();
        }
        if (StrUtil.isNotBlank(mailboxes)) {
            endpoints.setMailboxes(mailboxes);
        }
        if (StrUtil.isNotBlank(dtmfMode)) {
            endpoints.setDtmfMode(dtmfMode);
        }
        if (StrUtil.isNotBlank(sendConnectedLine)) {
            endpoints.setSendConnectedLine(sendConnectedLine);
        }
        if (StrUtil.isNotBlank(allowSubscribe)) {
            endpoints.setAllowSubscribe(allowSubscribe);
        }

    }

    /**
     * Writes one phone book entry per user, with the number as both phone and name, gender 1 and
     * secrecy flag 1.
     */
    private void saveSsTelephoneBook(SipUser createSip) {
        SsTelephoneBook ssTelephoneBook = new SsTelephoneBook();
        ssTelephoneBook.setDeviceId(createSip.getDeviceId());
        ssTelephoneBook.setPhone(createSip.getNumber());
        ssTelephoneBook.setName(createSip.getNumber());
        ssTelephoneBook.setGender(1);
        ssTelephoneBook.setIsSecrecy(1);
        ssTelephoneBookService.insertSelective(ssTelephoneBook);
    }

    /**
     * 创建POTS用户
     *
     * @param createSip 新增POTS 新增POTS类
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public AjaxResult createPotsUser(CreateSip createSip) throws ConfFileException {
        // Same right-level derivation as createSipUser, but with type POTS, and creation always
        // goes through batchCreatePotsUser, even for one user.
        if (ObjectUtils.isEmpty(createSip)) {
            return AjaxResult.error();
        }
        //用户权限级别
        List<String> callOutAuths = Constants.getCallOutAuthByLevel(createSip.getUserRightLevel());
        String callOutAuth = callOutAuths.stream().collect(Collectors.joining(","));
        createSip.setCallOutAuth(callOutAuth);

        //简单业务
        List<String> simpleBusiness = Constants.getSimpleBusinessByLevel(createSip.getUserRightLevel());
        createSip.setSimpleBusiness(simpleBusiness.toArray(new String[0]));

        createSip.setType("POTS");
        //呼叫前转权限
        createSip.setForwardCallOutAuth(DEFAULT_FORWARD_CALL_OUT_AUTH);

        return this.batchCreatePotsUser(createSip);
    }

    @Override
    public boolean isSlotPortConflict(SipUser user) {
        // A conflict is any stored user with the same slot and the same port; only stored rows are
        // seen, not users still being built.
        LambdaQueryWrapper<SipUser> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(SipUser::getSlot, user.getSlot());
        wrapper.eq(SipUser::getPort, user.getPort());
        List<SipUser> sipUsers = this.list(wrapper);
        return !sipUsers.isEmpty();
    }

    /**
     * 加载初始化内容
     */
    @Override
    public Map<String, Object> init() {
        // Returns the call-source code dictionary under the key callSourceNo; getSipUser attaches
        // it to every result.
        Map<String, Object> res = new HashMap<>(1);
        List<Map<String, String>> callSourceNoDict = iTmCallSourceService.getCallSourceCodeDict();
        res.put("callSourceNo", callSourceNoDict);
        return res;
    }

    /**
     * Builds userCount users from one template: numbers advance by numberStep and device ids by
     * interval. For number 1000, step 1, device 5000, interval 10 and count 3 the users are
     * 1000/5000, 1001/5010 and 1002/5020. Every failure throws CustomException, so the caller's
     * transaction rolls back.
     */
    private void batchCreateSipUser(CreateSip createSip) {
        Integer userCount = createSip.getUserCount();
        Integer interval = createSip.getInterval();
        BigInteger devInterval = new BigInteger(interval.toString());
        Integer numberStep = createSip.getNumberStep();
        BigInteger numInterval = new BigInteger(numberStep.toString());

        // 传入动态参数
        SipUser firstSipUser = new SipUser();
        BeanUtils.copyProperties(createSip, firstSipUser);

        // sip 密码相同
        String password = createSip.getPassword();

        // 配置deviceId
        BigInteger startDeviceId = new BigInteger(firstSipUser.getDeviceId());
        // 配置号码
        BigInteger number = new BigInteger(firstSipUser.getNumber());

        // 校验deviceId, 号码的range
        BigInteger thisMaxDevId = startDeviceId.add(devInterval.multiply(new BigInteger(userCount.toString())));
        if (MAX_DEVICE_ID.compareTo(thisMaxDevId) < 0) {
            throw new CustomException(MessageUtils.message("sip.user.create.long.number.outrange"));
        }
        BigInteger thisMaxNum = number.add(numInterval.multiply(new BigInteger(userCount.toString())));
        if (MAX_NUMBER.compareTo(thisMaxNum) < 0) {
            throw new CustomException(MessageUtils.message("sip.user.create.number.outrange"));
        }

        List<SipUser> sips = new ArrayList<>();
        List<Aors> aors = new ArrayList<>();
        List<Auths> auths = new ArrayList<>();
        List<Endpoints> endpointsList = new ArrayList<>();
        List<LocalNumber> localNumbers = new ArrayList<>();
        List<UmSipUserForwardingService> umSipUserForwardingServices = new ArrayList<>();
        List<SsTelephoneBook> tbList = new ArrayList<>();

        // All users in the batch get the same self-service password, so it is encrypted once and
        // shared.
        String pwd = SecurityUtils.encryptPassword(firstSipUser.getSelfServiceLoginPassword());
        // 按userCount批量生成sip
        for (int cnt = 0; cnt < userCount; cnt++) {
            SipUser newSip = new SipUser();
            // Each user starts as a copy of the template, then number and device id are
            // overwritten.
            BeanUtils.copyProperties(firstSipUser, newSip);
            // The first pass keeps the start values; every later pass adds one step before
            // assigning.
            number = cnt == 0 ? number : number.add(numInterval);
            startDeviceId = cnt == 0 ? startDeviceId : startDeviceId.add(devInterval);
            newSip.setNumber(number.toString());
            newSip.setDeviceId(startDeviceId.toString());

            //行业定制-默认勾选全部业务：简单业务
            addOnlyServiceDefaultData(newSip);
            //密码创建个人密码加密
            newSip.setSelfServiceLoginPassword(pwd);
            sips.add(newSip);

            Aors aor = new Aors(newSip.getDeviceId());
            fillAorsParams(aor, createSip);
            aors.add(aor);

            // All users in the batch share the plain SIP password from the request.
            auths.add(new Auths(newSip.getDeviceId(), password, this.isDifferent(newSip)));

            Endpoints endpoints = new Endpoints(newSip.getNumber(), newSip.getDeviceId(), "yes");
            fillEndpointsParams(endpoints, createSip);
            endpoints.setTransport(createSip.getTransport());
            endpoints.setForceRport("yes");
            endpointsList.add(endpoints);

            localNumbers.add(new LocalNumber(newSip.getNumber(), "extension", newSip.getDeviceId(), "PJSIP", newSip.getDeviceId(), null, new Date()));

            // 行业定制-单号码只前转业务
            // 1、更新sip业务权限：简单业务-单号码只前转业务和呼叫前转业务
            // 2、维护呼叫前转表
            UmSipUserForwardingService umSipUserForwardingService = new UmSipUserForwardingService(newSip.getDeviceId());
            umSipUserForwardingServices.add(umSipUserForwardingService);

            //设置默认信息
            SsTelephoneBook ssTelephoneBook = new SsTelephoneBook();
            ssTelephoneBook.setDeviceId(newSip.getDeviceId());
            ssTelephoneBook.setPhone(newSip.getNumber());
            ssTelephoneBook.setName(newSip.getNumber());
            ssTelephoneBook.setGender(1);
            ssTelephoneBook.setIsSecrecy(1);
            tbList.add(ssTelephoneBook);
        }

        //设置长号
        if (!ObjectUtils.isEmpty(createSip.getLongNumber())) {
            this.handleLongNumber(sips, numInterval);
        }

        // Checks run after every entity is built but before any save, so a rejected batch writes
        // nothing.
        if (!this.checkNumberAndLongNumberUnique(sips)) {
            LOGGER.error("新增SIP用户，检查号码和长号的全局唯一性失败，号码重复");
            throw new CustomException(MessageUtils.message("sip.user.create.number.long.number.repeat"));
        }

        // 校验deviceId唯一性
        List<String> deviceIds = new ArrayList<>();
        sips.forEach(item -> deviceIds.add(item.getDeviceId()));
        if (!CollectionUtils.isEmpty(deviceIds) && (umDeviceIdDao.countDeviceId(deviceIds) != 0 || sipUserDao.countUserDeviceId(deviceIds) != 0)) {
            LOGGER.error("新增SIP用户，检查设备标识唯一性失败，设备标识重复");
            throw new CustomException(MessageUtils.message("sip.user.create.device.id.repeat"));
        }

        // 生成数据入库
        iAorsService.saveBatch(aors);
        iAuthsService.saveBatch(auths);
        iEndpointsService.saveBatch(endpointsList);
        iLocalNumberService.saveBatch(localNumbers);
        iUmSipUserOnlyServiceService.createDefaultOnlyServiceData(sips);
        umSipUserForwardingServiceService.saveBatch(umSipUserForwardingServices);
        ssTelephoneBookService.saveBatch(tbList);

        this.saveBatch(sips);

        // The chains run after all rows exist, each on a ModifySip copy of a saved user with the
        // shared plain password added.
        sips.forEach(sip -> {
            ModifySip modifySip = new ModifySip();
            BeanUtils.copyProperties(sip, modifySip);
            modifySip.setPassword(password);
            //  鉴权方式
            authenticationModeResponsibilityChain.handle(sip.getAuthenticationMode(), modifySip);

            //媒体流加密
            mediaStreamEncryptionResponsibilityChain.handle(createSip.getMediaStreamEncryption(), modifySip);

        });
    }

    /**
     * Creates consecutive POTS users on one slot: number, port and agent registration id all
     * advance by 1 from the request's start values, and the device id equals the agent
     * registration id. Range problems return error results, while a taken port or a duplicate
     * number throws.
     */
    private AjaxResult batchCreatePotsUser(CreateSip createSip) {
        Integer userCount = createSip.getUserCount();
        // 传入动态参数
        SipUser firstSipUser = new SipUser();
        BeanUtils.copyProperties(createSip, firstSipUser);
        // sip 密码产生8位随机生成密码
        String password = (UUID.randomUUID().toString().replace("-", "")).substring(0, 8);
        // 代理注册ID
        BigInteger startAgentRegistrationId = new BigInteger(firstSipUser.getAgentRegistrationId());
        // 配置号码
        BigInteger number = new BigInteger(firstSipUser.getNumber());
        // 槽位类型
        SysDevice sysDevice = sysDeviceService.getBySlot(createSip.getSlot());
        // 校验端口
        String port = firstSipUser.getPort();
        // Highest port the batch will use: start port 10 with 3 users gives 12, refused on a
        // 12o12s slot, whose limit is 11; other slots refuse anything above 31.
        int maxPort = Integer.parseInt(port) + userCount - 1;
        if (StringUtils.equals(sysDevice.getSlotType(), "12o12s") && maxPort > 11) {
            return AjaxResult.error(MessageUtils.message("sip.user.create.osu.port.outrange"));
        } else if (maxPort > 31) {
            return AjaxResult.error(MessageUtils.message("sip.user.create.max.port.outrange"));
        }

        // 校验代理注册ID, 号码的range
        BigInteger thisMaxDevId = startAgentRegistrationId.add(BigInteger.ONE.multiply(new BigInteger(userCount.toString())));
        if (MAX_DEVICE_ID.compareTo(thisMaxDevId) < 0) {
            return AjaxResult.error(MessageUtils.message("sip.user.create.proxy.device.id.outrange"));
        }
        BigInteger thisMaxNum = number.add(BigInteger.ONE.multiply(new BigInteger(userCount.toString())));
        if (MAX_NUMBER.compareTo(thisMaxNum) < 0) {
            return AjaxResult.error(MessageUtils.message("sip.user.create.number.outrange"));
        }

        List<SipUser> sips = new ArrayList<>();
        List<Aors> aors = new ArrayList<>();
        List<Auths> auths = new ArrayList<>();
        List<Endpoints> endpointsList = new ArrayList<>();
        List<LocalNumber> localNumbers = new ArrayList<>();
        List<UmSipUserForwardingService> umSipUserForwardingServices = new ArrayList<>();

        // 长号处理
        String firstLongNumber = firstSipUser.getLongNumber();
        String numberPrefix = "";
        BigInteger longNumber = null;
        if (StringUtils.isNotBlank(firstLongNumber)) {
            if (StringUtils.startsWith(firstLongNumber, "+")) {
                numberPrefix = "+";
                firstLongNumber = StringUtils.replace(firstLongNumber, "+", "");
            }
            if (StringUtils.isBlank(firstLongNumber)) {
                firstLongNumber = "0";
            }
            longNumber = new BigInteger(firstLongNumber);

        }
        // 按1为步长递增
        BigInteger numInterval = new BigInteger(String.valueOf(1));

        // 按userCount批量生成sip
        for (int cnt = 0; cnt < userCount; cnt++) {
            SipUser newSip = new SipUser();
            BeanUtils.copyProperties(firstSipUser, newSip);
            // Number is start plus the loop index: 2000 with 3 users gives 2000, 2001 and 2002.
            newSip.setNumber(number.add(new BigInteger(cnt + "")).toString());

            // 长号递增
            if (null != longNumber) {
                longNumber = cnt == 0 ? longNumber : longNumber.add(numInterval);
                StringBuffer longNumberBuffer = new StringBuffer();
                if (StringUtils.isNotBlank(numberPrefix)) {
                    longNumberBuffer.append(numberPrefix);
                }
                longNumberBuffer.append(longNumber);
                newSip.setLongNumber(longNumberBuffer.toString());
            }

            //端口递增
            newSip.setPort(Integer.parseInt(firstSipUser.getPort()) + cnt + "");
            if (this.isSlotPortConflict(newSip)) {
                throw new RuntimeException(MessageUtils.message("sip.user.create.port.occupy", newSip.getPort()));
            }
            // 代理注册ID递增
            newSip.setAgentRegistrationId(startAgentRegistrationId.add(new BigInteger(cnt + "")).toString());
            // deviceId 等于代理注册ID
            newSip.setDeviceId(newSip.getAgentRegistrationId());
            // 代理注册密码
            newSip.setProxyRegistrationPassword(password);
            // 鉴权模式-密码鉴权
            newSip.setAuthenticationMode(AuthenticationCodeEnum.PASSWORD.getCode());

            //行业定制-默认勾选全部业务：简单业务
            addOnlyServiceDefaultData(newSip);
            //新增个人密码加密
            newSip.setSelfServiceLoginPassword(SecurityUtils.encryptPassword(newSip.getSelfServiceLoginPassword()));
            sips.add(newSip);

            Aors aor = new Aors(newSip.getDeviceId());
            fillAorsParams(aor, createSip);
            aors.add(aor);

            auths.add(new Auths(newSip.getDeviceId(), password, this.isDifferent(newSip)));

            // POTS endpoints pass "no" where SIP creation passes "yes", and the transport below is
            // fixed rather than taken from the request.
            Endpoints endpoints = new Endpoints(newSip.getNumber(), newSip.getDeviceId(), "no");
            fillEndpointsParams(endpoints, createSip);
            if (StringUtils.isNotBlank(createSip.getAllow())) {
                endpoints.setAllow(createSip.getAllow());
            }
            endpoints.setTransport("transport_vgspace");
            // The request carries one caller name, so a caller id is set only when the batch has
            // exactly one user.
            if (userCount == 1) {
                String callerName = createSip.getCallerName();
                if (StringUtils.isNotBlank(callerName)) {
                    String callerid = "\"" + callerName + "\" <" + createSip.getNumber() + ">";
                    endpoints.setCallerid(callerid);
                }
            }

            endpointsList.add(endpoints);
            localNumbers.add(new LocalNumber(newSip.getNumber(), "extension", newSip.getDeviceId(), "PJSIP", newSip.getDeviceId(), null, new Date()));

            // 行业定制-单号码只前转业务
            // 1、更新sip业务权限：简单业务-单号码只前转业务和呼叫前转业务
            // 2、维护呼叫前转表
            UmSipUserForwardingService umSipUserForwardingService = new UmSipUserForwardingService(newSip.getDeviceId());
            umSipUserForwardingServices.add(umSipUserForwardingService);

            this.updateAuthenration(newSip);
        }

        // Number uniqueness is checked after all users are built and before any save.
        if (!this.checkNumberAndLongNumberUnique(sips)) {
            LOGGER.error("新增SIP用户，检查号码和长号的全局唯一性失败，号码重复：numbers=[{}]",
                    sips.stream().map(SipUser::getNumber).collect(Collectors.toList()));
            throw new CustomException(MessageUtils.message("sip.user.create.number.long.number.repeat"));
        }

        // 生成数据入库
        iAorsService.saveBatch(aors);
        iAuthsService.saveBatch(auths);
        iEndpointsService.saveBatch(endpointsList);
        iLocalNumberService.saveBatch(localNumbers);
        iUmSipUserOnlyServiceService.createDefaultOnlyServiceData(sips);
        umSipUserForwardingServiceService.saveBatch(umSipUserForwardingServices);

        this.saveBatch(sips);

        // Only the media stream chain runs here; the authentication mode was already fixed to
        // password above.
        sips.forEach(sip -> {
            ModifySip modifySip = new ModifySip();
            BeanUtils.copyProperties(sip, modifySip);
            modifySip.setPassword(password);
            //媒体流加密
            mediaStreamEncryptionResponsibilityChain.handle(createSip.getMediaStreamEncryption(), modifySip);

        });
        return AjaxResult.success();
    }

    // 按步长为批量用户生成长号
    private void handleLongNumber(List<SipUser> sips, BigInteger numInterval) {
        SipUser firstSipUser = sips.get(0);
        String firstLongNumber = firstSipUser.getLongNumber();
        String numberPrefix = "";
        if (StringUtils.startsWith(firstLongNumber, "+")) {
            numberPrefix = "+";
            firstLongNumber = StringUtils.replace(firstLongNumber, "+", "");
        }
        if (StringUtils.isBlank(firstLongNumber)) {
            firstLongNumber = "0";
        }
        BigInteger longNumber = new BigInteger(firstLongNumber);
        for (int cnt = 0; cnt < sips.size(); cnt++) {
            longNumber = cnt == 0 ? longNumber : longNumber.add(numInterval);
            StringBuffer longNumberBuffer = new StringBuffer();
            if (StringUtils.isNotBlank(numberPrefix)) {
                longNumberBuffer.append(numberPrefix);
            }
            longNumberBuffer.append(longNumber);
            sips.get(cnt).setLongNumber(longNumberBuffer.toString());
        }
    }

    /**
     * Fills the only-service fields with fixed enum codes for ring order, keep ringing,
     * incoming-call handling, ringing interval and trigger type.
     */
    private void addOnlyServiceDefaultData(SipUser sipUser) {
        //行业定制-默认勾选全部业务：简单业务
        sipUser.setOnlyServiceRingSequence(SipUserOnlyServiceEnum.ONLY_RING_POLICY_PRIORITY.getCode());
        sipUser.setOnlyServiceKeepsRinging(SipUserOnlyServiceEnum.KEEPS_RINGING_ON.getCode());
        sipUser.setOnlyServiceIncomingCall(SipUserOnlyServiceEnum.ONLY_PROCESS_MODE_WHEN_BUSY_ALL.getCode());
        sipUser.setOnlyServiceRingingInterval(SipUserOnlyServiceEnum.RINGING_INTERVAL_DEFAULT.getCode());
        sipUser.setOnlyServiceTriggerType(SipUserOnlyServiceEnum.ONLY_TRIGGER_TYPE_ALL.getCode());
    }

    /**
     * 按照业务规范要求，号码和长号全局唯一
     */
    @Override
    public boolean checkNumberAndLongNumberUnique(List<SipUser> sipUsers) {
        // An empty list, or one with no non-blank numbers, counts as not unique.
        if (CollectionUtils.isEmpty(sipUsers)) {
            return false;
        }

        // Short and long numbers share one set, and the set is checked against both columns. User
        // 1001 with long number 881001 fails if any stored row has 1001 or 881001 as its number or
        // as its long number.
        Set<String> numbers = new HashSet<>();
        sipUsers.forEach(item -> {
            if (StringUtils.isNotBlank(item.getNumber())) {
                numbers.add(item.getNumber());
            }
            if (StringUtils.isNotBlank(item.getLongNumber())) {
                numbers.add(item.getLongNumber());
            }
        });
        if (CollectionUtils.isEmpty(numbers)) {
            return false;
        }
        // 逐个检查
        LambdaQueryWrapper<SipUser> wrapper = new LambdaQueryWrapper<>();
        wrapper.in(SipUser::getNumber, numbers);
        if (this.count(wrapper) > 0) {
            return false;
        }
        LambdaQueryWrapper<SipUser> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.in(SipUser::getLongNumber, numbers);
        if (this.count(queryWrapper) > 0) {
            return false;
        }
        return true;
    }

    /**
     * 根据SIP ID查询SIP
     *
     * @param id SIP ID
     * @return SIP
     */
    @Override
    public ModifySip getSipUser(Long id) {
        // Returns the row as a ModifySip with password, transport, caller name, advanced endpoint
        // and aors fields and the call-source dictionary filled in; a missing user throws
        // DataNotFoundException.
        SipUser sip = this.getById(id);
        if (ObjectUtils.isEmpty(sip)) {
            LOGGER.error("根据SIP ID未查询到SIP数据：id=[{}]", id);
            throw new DataNotFoundException(MessageUtils.message("sip.user.not.found.by.id"));
        }
        ModifySip modifySip = new ModifySip();
        BeanUtils.copyProperties(sip, modifySip);
        // Only SIP users must have auths and endpoints rows; a missing one throws instead of
        // returning a partial result.
        if (StringUtils.equals("SIP", sip.getType())) {
            // 查询密码
            Auths auths = iAuthsService.getById(sip.getDeviceId());
            if (ObjectUtils.isEmpty(auths)) {
                LOGGER.error("根据SIP号码未查询到认证信息数据：number=[{}]", sip.getDeviceId());
                throw new DataNotFoundException(MessageUtils.message("sip.user.not.found.auth.by.number"));
            }
            modifySip.setPassword(auths.getPassword());
            // 查询传输
            Endpoints endpoints = iEndpointsService.getById(sip.getDeviceId());
            if (ObjectUtils.isEmpty(endpoints)) {
                LOGGER.error("根据SIP号码未查询到传输信息数据：number=[{}]", sip.getDeviceId());
                throw new DataNotFoundException(MessageUtils.message("sip.user.not.found.transfer.by.number"));
            }
            modifySip.setTransport(endpoints.getTransport());

            this.setCallerName(endpoints, modifySip);
        }

        // 查询Endpoints和Aors 表
        Endpoints endpoints = iEndpointsService.getById(sip.getDeviceId());
        Aors aors = iAorsService.getById(sip.getDeviceId());
        if (ObjUtil.isAllNotEmpty(endpoints, aors)) {
            modifySip.setDtmfMode(endpoints.getDtmfMode());
            modifySip.setMailboxes(endpoints.getMailboxes());
            modifySip.setSendConnectedLine(endpoints.getSendConnectedLine());
            modifySip.setAllowSubscribe(endpoints.getAllowSubscribe());
            modifySip.setQualifyFrequency(aors.getQualifyFrequency());
        }

        modifySip.setDict(this.init());
        return modifySip;
    }

    /**
     * 根据用户号码查询用户
     *
     * @param number SIP 号码
     * @return SIP
     */
    @Override
    public SysUser getSipUserByName(String number) {
        // Builds a SysUser for login from the user with this number, or returns null when none
        // exists; the number serves as user name, nick name and short number.
        LambdaQueryWrapper<SipUser> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(SipUser::getNumber, number).last("limit 1");
        SipUser sipUser = sipUserDao.selectOne(wrapper);
        if (org.springframework.util.ObjectUtils.isEmpty(sipUser)) {
            return null;
        }
        SysUser sysUser = new SysUser();
        String account = sipUser.getNumber().toString();
        sysUser.setUserName(account);
        sysUser.setNickName(account);
        sysUser.setUserId(sipUser.getId());
        sysUser.setUserNumber(sipUser.getNumber());
        sysUser.setPassword(sipUser.getSelfServiceLoginPassword());
        // Every user built here gets the same fixed avatar path.
        sysUser.setAvatar("/3333.jpg");
        sysUser.setPassword(sipUser.getSelfServiceLoginPassword());
        // 设置替改号/替出号
        sysUser.setUscaleShortNumber(sipUser.getNumber());
        sysUser.setUscaleChangeNumber(sipUser.getChangeNumberNewNumber());
        sysUser.setUscaleReplaceNumber(sipUser.getReplaceOldNumber());
        // The display number is the replace-old number when one is set, otherwise the user's own
        // number.
        if (org.springframework.util.ObjectUtils.isEmpty(sipUser.getReplaceOldNumber())) {
            sysUser.setUscaleDisplayNumber(sipUser.getNumber());
        } else {
            sysUser.setUscaleDisplayNumber(sipUser.getReplaceOldNumber());
        }
        return sysUser;
    }


    /**
     * 修改SIP服务
     *
     * @param modifySip 编辑SIP 编辑SIP类
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public AjaxResult update(ModifySip modifySip) {
        // Updates an existing SIP user: aors, then endpoints, then the two chains, then the user
        // row with rights derived from its new level. A missing request or number returns an error
        // result without writing.
        LOGGER.debug("修改SIP用户:number=[{}]", modifySip == null ? null : modifySip.getNumber());
        if (ObjectUtils.isEmpty(modifySip) || ObjectUtils.isEmpty(modifySip.getNumber())) {
            return AjaxResult.error(MessageUtils.message("sip.user.update.not.select"));
        }
        // Checked before any write, so a refused change leaves the stored rows as they were.
        if (this.checkLongNumber(modifySip) > 0) {
            return AjaxResult.error(MessageUtils.message("sip.user.update.long.number.repeat"));
        }

        // The aors update uses only the device id plus the fields fillAorsParams set.
        Aors aors = new Aors(modifySip.getDeviceId());
        fillAorsParams(aors, modifySip);
        iAorsService.updateById(aors);

        LambdaUpdateWrapper<Endpoints> endpointsUpdateWrapper = new LambdaUpdateWrapper<>();
        // set writes the given value even when it is null, so a field left out of the request is
        // stored as null on the endpoint.
        endpointsUpdateWrapper.set(Endpoints::getTransport, modifySip.getTransport());
        String callerName = modifySip.getCallerName();
        if (StringUtils.isNotBlank(callerName)) {
            String callerid = "\"" + callerName + "\" <" + modifySip.getNumber() + ">";
            endpointsUpdateWrapper.set(Endpoints::getCallerid, callerid);
        } else {
            // A blank caller name clears the stored caller id to an empty string.
            endpointsUpdateWrapper.set(Endpoints::getCallerid, "");
        }

        // 设置Endpoints表的功能类参数
        endpointsUpdateWrapper.set(Endpoints::getMailboxes, modifySip.getMailboxes());
        endpointsUpdateWrapper.set(Endpoints::getDtmfMode, modifySip.getDtmfMode());
        endpointsUpdateWrapper.set(Endpoints::getSendConnectedLine, modifySip.getSendConnectedLine());
        endpointsUpdateWrapper.set(Endpoints::getAllowSubscribe, modifySip.getAllowSubscribe());

        // The endpoint's id is the user's device id.
        endpointsUpdateWrapper.eq(Endpoints::getId, modifySip.getDeviceId());
        iEndpointsService.update(endpointsUpdateWrapper);

        // Both chains run with modifySip, which carries the plain password and the chosen modes.
        authenticationModeResponsibilityChain.handle(modifySip.getAuthenticationMode(), modifySip);
        // 媒体流加密
        mediaStreamEncryptionResponsibilityChain.handle(modifySip.getMediaStreamEncryption(), modifySip);

        SipUser sip = new SipUser();
        BeanUtils.copyProperties(modifySip, sip);
        // 用户权限等级
        List<String> callOutAuths = Constants.getCallOutAuthByLevel(sip.getUserRightLevel());
        String callOutAuth = callOutAuths.stream().collect(Collectors.joining(","));
        sip.setCallOutAuth(callOutAuth);

        // Runs before the row is written because it reads the stored right level as the old level;
        // after the write old and new would match and stale businesses would stay.
        userRightLevelToSimpleBusiness(sip);
        // 同步铃组铃音到时钟配置
        synchronousDistinctiveRingingTon(modifySip);
        updateById(sip);
        return AjaxResult.operateSuccess();
    }

    /**
     * 将铃组铃音开关同步到该设备的时钟配置
     *
     * @param modifySip 编辑SIP类
     */
    private void synchronousDistinctiveRingingTon(ModifySip modifySip) {
        // Copies the distinctive ringing tone switch to the device's clock config when one exists;
        // with no clock config nothing is written.
        LambdaQueryWrapper<UmClockConfig> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(UmClockConfig::getDeviceId, modifySip.getDeviceId());
        UmClockConfig clockConfig = clockConfigService.getOne(wrapper);
        if (clockConfig != null) {
            clockConfig.setDistinctiveRingingTone(modifySip.getDistinctiveRingingTone());
            clockConfigService.updateById(clockConfig);
        }
    }

    /**
     * 修改POTS服务
     *
     * @param modifySip 编辑SIP 编辑SIP类
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public AjaxResult updatePots(ModifySip modifySip) {
        // Updates a POTS user much like update, but the endpoint row is rewritten only when the
        // request gives a non-blank allow list.
        LOGGER.debug("修改POTS用户:number=[{}]", modifySip == null ? null : modifySip.getNumber());
        if (ObjectUtils.isEmpty(modifySip) || ObjectUtils.isEmpty(modifySip.getNumber())) {
            return AjaxResult.error(MessageUtils.message("sip.user.update.not.select"));
        }
        // Checked before any write, so a refused change leaves the stored rows as they were.
        if (this.checkLongNumber(modifySip) > 0) {
            return AjaxResult.error(MessageUtils.message("sip.user.update.long.number.repeat"));
        }

        Aors aors = new Aors(modifySip.getDeviceId());
        fillAorsParams(aors, modifySip);
        iAorsService.updateById(aors);

        authenticationModeResponsibilityChain.handle(modifySip.getAuthenticationMode(), modifySip);
        // 媒体流加密
        mediaStreamEncryptionResponsibilityChain.handle(modifySip.getMediaStreamEncryption(), modifySip);

        // Without an allow value, caller id, mailboxes and the other endpoint fields keep their
        // stored values.
        if (StringUtils.isNotBlank(modifySip.getAllow())) {
            LambdaUpdateWrapper<Endpoints> endpointsUpdateWrapper = new LambdaUpdateWrapper<>();
            endpointsUpdateWrapper.set(Endpoints::getAllow, modifySip.getAllow());
            String callerName = modifySip.getCallerName();
            if (StringUtils.isNotBlank(callerName)) {
                String callerid = "\"" + callerName + "\" <" + modifySip.getNumber() + ">";
                endpointsUpdateWrapper.set(Endpoints::getCallerid, callerid);
            } else {
                endpointsUpdateWrapper.set(Endpoints::getCallerid, "");
            }
            // 设置Endpoints表的功能类参数
            endpointsUpdateWrapper.set(Endpoints::getMailboxes, modifySip.getMailboxes());
            endpointsUpdateWrapper.set(Endpoints::getDtmfMode, modifySip.getDtmfMode());
            endpointsUpdateWrapper.set(Endpoints::getSendConnectedLine, modifySip.getSendConnectedLine());
            endpointsUpdateWrapper.set(Endpoints::getAllowSubscribe, modifySip.getAllowSubscribe());

            endpointsUpdateWrapper.eq(Endpoints::getId, modifySip.getDeviceId());
            iEndpointsService.update(endpointsUpdateWrapper);
        }

        // POTS用户权限等级
        List<String> callOutAuths = Constants.getCallOutAuthByLevel(modifySip.getUserRightLevel());
        String callOutAuth = callOutAuths.stream().collect(Collectors.joining(","));
        modifySip.setCallOutAuth(callOutAuth);
        userRightLevelToSimpleBusiness(modifySip);
        updateById(modifySip);
        return AjaxResult.operateSuccess();
    }

    /**
     * Removes the businesses granted by the stored level, then adds those of the requested level,
     * and writes the result into user. If the old level grants a and b, the row holds a, b and z,
     * and the new level grants a and w, the list goes to z, then z, a and w. The user's id must
     * name a stored row.
     */
    private void userRightLevelToSimpleBusiness(SipUser user) {
        SipUser sipUser = this.getById(user.getId());
        //用户权限等级
        String sipUserRightLevel = sipUser.getUserRightLevel();
        //先删除初始的业务数据
        List<String> simpleBusiness = Constants.getSimpleBusinessByLevel(sipUserRightLevel);
        String[] business = UserBusinessUtils.deleteBusiness(simpleBusiness.toArray(new String[0]), sipUser.getSimpleBusiness());
        sipUser.setSimpleBusiness(business);

        //再添加修改后的业务数据
        String toUserRightLevel = user.getUserRightLevel();
        simpleBusiness = Constants.getSimpleBusinessByLevel(toUserRightLevel);
        business = UserBusinessUtils.addBusiness(simpleBusiness.toArray(new String[0]), sipUser.getSimpleBusiness());
        sipUser.setSimpleBusiness(business);
        user.setSimpleBusiness(sipUser.getSimpleBusiness());
    }

    /**
     * 校验长号是否存在
     */
    public int checkLongNumber(ModifySip modifySip) {
        if (StringUtils.isNotEmpty(modifySip.getLongNumber())) {
            LambdaQueryWrapper<SipUser> queryWrapper = new LambdaQueryWrapper<>();
            queryWrapper.and(wrapper -> wrapper.eq(SipUser::getLongNumber, modifySip.getLongNumber()).or().eq(SipUser::getNumber, modifySip.getLongNumber()));
            queryWrapper.ne(SipUser::getId, modifySip.getId());
            return this.count(queryWrapper);
        }
        return -1;
    }


    @Override
    public int updatePwd(SipUser user) {
        // Delegated to the DAO, which returns its affected-row count.
        return sipUserDao.updatePwd(user);
    }

    private void updateAuthenration(SipUser sip) {
        sip.getUserRightLevel();
    }

    /**
     * 删除SIP
     *
     * @param ids SIP IDS
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public AjaxResult delete(List<Long> ids) throws ConfFileException {
        // Deletes SIP users and everything keyed by their device ids; an empty id list, or ids
        // matching no rows, return an error without deleting.
        if (CollectionUtils.isEmpty(ids)) {
            return AjaxResult.error();
        }
        List<String> numbers = new ArrayList<>();
        List<SipUser> list = sipUserDao.selectBatchIds(ids);
        if (CollectionUtils.isEmpty(list)) {
            return AjaxResult.error();
        }

        List<String> deviceIds = new ArrayList<>();
        list.forEach(sip -> {
            numbers.add(sip.getNumber());
            deviceIds.add(sip.getDeviceId());
        });

        // Rows keyed by device id go first, meetings by number after them, and the user rows last,
        // since the user rows are what supply both keys.
        iAorsService.removeByIds(deviceIds);
        iAuthsService.removeByIds(deviceIds);
        iEndpointsService.removeByIds(deviceIds);
        iUmSipUserOnlyServiceService.deleteOnlyServiceData(deviceIds);
        iLocalNumberService.deleteLocalNumberByDeviceId(deviceIds);
        umPbxGroupConfigService.deleteUmPbxGroupConfigByDeviceId(deviceIds);
        sipUserBusinessDeleteResponsibilityChain.handle(deviceIds);

        ssMeetingService.removeMeeting(list.stream().map(SipUser::getNumber).collect(Collectors.toList()));

        clockConfigService.batchDeleteByDeviceIds(deviceIds);
        sipUserSecretService.batchDeleteByDeviceIds(deviceIds);

        // Removal is by the ids given, so an id with no row matches nothing.
        this.removeByIds(ids);
        return AjaxResult.success();
    }

    /**
     * 删除POTS
     *
     * @param ids POTS IDS
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public AjaxResult deletePots(List<Long> ids) {
        // Deletes POTS users: their aors, auths, endpoints, only-service data, local numbers,
        // business data and meetings, then the user rows.
        if (CollectionUtils.isEmpty(ids)) {
            return AjaxResult.error();
        }
        List<SipUser> list = sipUserDao.selectBatchIds(ids);
        if (CollectionUtils.isEmpty(list)) {
            return AjaxResult.error();
        }

        List<String> deviceIds = new ArrayList<>();
        list.forEach(sip -> {
            deviceIds.add(sip.getDeviceId());
        });

        iAorsService.removeByIds(deviceIds);
        iAuthsService.removeByIds(deviceIds);
        iEndpointsService.removeByIds(deviceIds);
        iUmSipUserOnlyServiceService.deleteOnlyServiceData(deviceIds);
        iLocalNumberService.deleteLocalNumberByDeviceId(deviceIds);
        sipUserBusinessDeleteResponsibilityChain.handle(deviceIds);

        ssMeetingService.removeMeeting(list.stream().map(SipUser::getNumber).collect(Collectors.toList()));
        this.removeByIds(ids);
        return AjaxResult.success();
    }

    /**
     * 更新简单业务
     *
     * @param modifySip 修改SIP类
     * @return 影响的记录数
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public int updateSimpleBusiness(ModifySip modifySip) throws ConfFileException {
        // Replaces a user's simple-business list after checking it for conflicts, then runs the
        // follow-up handlers; returns 0 for a missing request or user, otherwise the rows written.
        LOGGER.debug("更新SIP用户简单业务：modifySip=[{}]", GSON.toJson(modifySip));
        if (ObjectUtils.isEmpty(modifySip)) {
            return 0;
        }

        // The requested list is checked by RecordingDiscUtils before anything is read or written.
        RecordingDiscUtils.checkSimpleBusiness(modifySip.getSimpleBusiness());

        // 更新简单业务
        LambdaUpdateWrapper<SipUser> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.set(SipUser::getSimpleBusiness, modifySip.getSimpleBusiness());
        updateWrapper.eq(SipUser::getId, modifySip.getId());

        SipUser sipUser = sipUserDao.selectById(modifySip.getId());

        if (ObjectUtils.isEmpty(sipUser)) {
            return 0;
        }
        sipUser.setSimpleBusiness(modifySip.getSimpleBusiness());

        // Number, device id and type come from the stored row, so the conflict checks and handlers
        // see the user's real identity, not request values.
        modifySip.setNumber(sipUser.getNumber());
        modifySip.setDeviceId(sipUser.getDeviceId());
        modifySip.setType(sipUser.getType());
        // 业务冲突检查
        List<String> conflict = sipUserBusinessConflictResponsibilityChain.checkConflict(modifySip);
        if (!CollectionUtils.isEmpty(conflict)) {
            // The message key is the last entry of the new simple-business array, with the
            // conflicting names as argument; a request of a and b with a conflict reports under
            // key b.
            String last = sipUser.getSimpleBusiness()[sipUser.getSimpleBusiness().length - 1];
            throw new CustomException(MessageUtils.message(last, conflict, new Object[0]));
        }

        // The row is saved with the new list before the handlers run, so the alarm time that the
        // clock handler clears is not written back from the row read above.
        int rows = sipUserDao.updateById(sipUser);
        sipUserSimpleBusinessResponsibilityChain.handle(modifySip);
        return rows;
    }

    /**
     * 搜索可用的同组代答号码
     *
     * @param groupId 分组ID
     * @return 可用的同组代答号码
     */
    @Override
    public List<SipUser> searchCoGroupNumber(Long groupId) {
        // Returns one entry per membership: a user whose first or second pickup group equals
        // groupId appears once per matching slot.
        LambdaQueryWrapper<SipUser> wrapper = new LambdaQueryWrapper<>();
        wrapper
                .select(SipUser::getNumber, SipUser::getNamedCallGroup1, SipUser::getNamedCallGroup2)
                .eq(SipUser::getNamedCallGroup1, groupId)
                .or()
                .eq(SipUser::getNamedCallGroup2, groupId);
        List<SipUser> list = sipUserDao.selectList(wrapper);
        List<SipUser> res = new ArrayList<>();
        if (!CollectionUtils.isEmpty(list)) {
            list.forEach(o -> {
                // Groups are compared by int value; a user in group 4 in both slots gives two
                // entries.
                if (!ObjectUtils.isEmpty(o.getNamedCallGroup1()) && groupId.intValue() == o.getNamedCallGroup1().intValue()) {
                    SipUser sipUser = new SipUser();
                    sipUser.setNumber(o.getNumber());
                    sipUser.setNamedCallGroup1(o.getNamedCallGroup1());
                    res.add(sipUser);
                }
                if (!ObjectUtils.isEmpty(o.getNamedCallGroup2()) && groupId.intValue() == o.getNamedCallGroup2().intValue()) {
                    SipUser sipUser = new SipUser();
                    sipUser.setNumber(o.getNumber());
                    // The second-slot match is still reported in namedCallGroup1, so callers read
                    // the group from one field.
                    sipUser.setNamedCallGroup1(o.getNamedCallGroup2());
                    res.add(sipUser);
                }
            });
        }
        return res;
    }

    /**
     * 查询同组代答信息
     *
     * @param id SIP ID
     * @return 同组代答信息
     */
    @Override
    public Map<String, Object> getCoGroupNumber(Long id) {
        // Returns the user and a dictionary of every pickup group id used by any user, each with
        // the id as both value and label; a missing user yields an empty map.
        SipUser sipUser = sipUserDao.selectById(id);
        if (ObjectUtils.isEmpty(sipUser)) {
            LOGGER.error("获取同组代答信息，根据SIP ID未查询到数据：id=[{}]", id);
            return new HashMap<>(0);
        }

        LambdaQueryWrapper<SipUser> wrapper = new LambdaQueryWrapper<>();
        wrapper.select(SipUser::getNamedCallGroup1, SipUser::getNamedCallGroup2);
        List<SipUser> list = sipUserDao.selectList(wrapper);
        // A set removes repeats, so a group used by many users appears once in the dictionary.
        Set<Integer> groupIds = new HashSet<>();
        List<Map<String, Integer>> dict = new ArrayList<>();
        if (!CollectionUtils.isEmpty(list)) {
            list.forEach(o -> {
                if (ObjectUtils.isEmpty(o)) {
                    return;
                }
                if (!ObjectUtils.isEmpty(o.getNamedCallGroup1())) {
                    groupIds.add(o.getNamedCallGroup1());
                }
                if (!ObjectUtils.isEmpty(o.getNamedCallGroup2())) {
                    groupIds.add(o.getNamedCallGroup2());
                }
            });
            groupIds.forEach(i -> {
                Map<String, Integer> map = new HashMap<>(2);
                map.put("dictValue", i);
                map.put("dictLabel", i);
                dict.add(map);
            });
        }

        Map<String, Object> res = new HashMap<>(2);

        res.put("sipUser", sipUser);
        res.put("groupIds", dict);
        return res;
    }

    /**
     * 更新同组代答信息
     *
     * @param modifySip SIP
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public Integer updateCoGroupNumber(ModifySip modifySip) {
        // Writes both pickup group slots for a user and adjusts its complex business; a missing
        // request or user returns 0.
        if (ObjectUtils.isEmpty(modifySip)) {
            LOGGER.error("更新同组代答，参数为空：modifySip=[{}]", GSON.toJson(modifySip));
            return 0;
        }
        SipUser sipUser = sipUserDao.selectById(modifySip.getId());
        if (ObjectUtils.isEmpty(sipUser)) {
            LOGGER.error("更新同组代答，根据SIP ID未查询到数据：modifySip=[{}]", GSON.toJson(modifySip));
            return 0;
        }
        // The endpoint group string joins the set slots with a comma: 3 and 7 give "3,7", only
        // slot 2 set to 7 gives "7", and neither gives null.
        String groupIdStr = "";
        if (!ObjectUtils.isEmpty(modifySip.getNamedCallGroup1())) {
            groupIdStr += modifySip.getNamedCallGroup1().toString();
        }
        if (!ObjectUtils.isEmpty(modifySip.getNamedCallGroup2())) {
            groupIdStr += (groupIdStr.isEmpty() ? "" : ",") + modifySip.getNamedCallGroup2().toString();
        }
        if (ObjectUtils.isEmpty(groupIdStr)) {
            groupIdStr = null;
        }
        return this.updateRealTimeCoGroupNumber(groupIdStr, sipUser, modifySip);
    }

    /**
     * 关闭同组代答信息
     *
     * @param id sipId
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public Integer closeCoGroupNumber(Long id) {
        // Clears both pickup group slots; with no groups left, updateRealTimeCoGroupNumber removes
        // the pickup complex business.
        SipUser sipUser = sipUserDao.selectById(id);
        if (ObjectUtils.isEmpty(sipUser)) {
            return 0;
        }
        sipUser.setNamedCallGroup1(null);
        sipUser.setNamedCallGroup2(null);
        ModifySip modifySip = new ModifySip();
        BeanUtils.copyProperties(sipUser, modifySip);
        return this.updateRealTimeCoGroupNumber(null, sipUser, modifySip);
    }

    /**
     * Chooses the auth username; both branches yield a value equal to the device id, so number
     * 1001 with device 5001 gives 5001 and number 1001 with device 1001 gives 1001.
     */
    private String isDifferent(SipUser sip) {
        String username;
        if (sip.getNumber().equals(sip.getDeviceId())) {
            username = sip.getNumber().toString();
        } else {
            username = sip.getDeviceId();
        }
        return username;
    }


    /**
     * 编辑秘书
     */
    @Transactional
    @Override
    public AjaxResult secretaryEdit(Map<String, Object> params) {
        // Saves manager-secretary pairs from the JSON in tableData, marks each manager with the
        // secretary complex business, then applies the form fields through updateSecretary. Any
        // failure throws, and the transaction rolls back.
        if (ObjectUtils.isEmpty(params)) {
            return AjaxResult.error(MessageUtils.message("sip.user.secretary.data.empty"));
        }
        LOGGER.debug("复杂业务，经理秘书业务编辑：params=[{}]", params);
        if (ObjectUtils.isEmpty(params.get("tableData"))) {
            return AjaxResult.error(MessageUtils.message("sip.user.secretary.data.empty"));
        }
        String tableData = params.get("tableData").toString();
        //校验表单数据
        List<UmSipUserSecretary> list = GSON.fromJson(tableData, SECRETARY_LIST_TYPE);
        LOGGER.debug("复杂业务，经理秘书业务编辑：list=[{}]", GSON.toJson(list));
        // Incoming items carry the manager's number in managerDeviceId; the item's deviceId must
        // equal that manager's stored device id.
        list.forEach(item -> {
            //判断前后短号是否相等
            SipUser sipUser = getSipUser(item.getManagerDeviceId());
            if (!StringUtils.equals(item.getDeviceId(), sipUser.getDeviceId())) {
                throw new CustomException(MessageUtils.message("sip.user.secretary.device.equal"));
            }
        });
        Optional<UmSipUserSecretary> isEqual = list.stream().filter(item -> item.getSecretaryDeviceId().equals(item.getManagerDeviceId())).findAny();
        if (!org.springframework.util.ObjectUtils.isEmpty(isEqual)) {
            return AjaxResult.error(MessageUtils.message("sip.user.secretary.device.id.equal"));
        }

        // Numbers in the manager and secretary fields are replaced by the users' device ids before
        // saving, and an unknown number throws.
        list.forEach(item -> {
            SipUser mangeSecret = getSipUser(item.getManagerDeviceId());
            SipUser secret = getSipUser(item.getSecretaryDeviceId());
            item.setManagerDeviceId(mangeSecret.getDeviceId());
            item.setSecretaryDeviceId(secret.getDeviceId());
        });

        umSipUserSecretaryService.saveOrUpdateBatch(list);

        // After the rewrite above, managerDeviceId holds a device id, so the lookup is by device
        // id here.
        list.forEach(item -> {
            SipUser sipUser = getSipUserByDeviceId(item.getManagerDeviceId());
            UserBusinessUtils.addComplexBusiness(SipUserBusinessEnum.COMPLEX_SECRETARY.getCode(), sipUser);
            this.updateById(sipUser);
        });

        // A false result from updateSecretary gives an error result after the pairs have already
        // been saved.
        return this.updateSecretary(params) ? AjaxResult.success() : AjaxResult.error();
    }


    /**
     * Looks a user up by number and throws when none exists; the secretary code passes numbers
     * through it.
     */
    private SipUser getSipUser(String number) {
        SipUser sipUser = lambdaQuery().eq(SipUser::getNumber, number).one();
        if (ObjectUtils.isEmpty(sipUser)) {
            throw new CustomException(MessageUtils.message("sip.user.not.exist"));
        }
        return sipUser;
    }

    /**
     * Parses formData as a SipUser and sets its mute, auto-answer, shared-line and private-line
     * fields on the row with its id. The empty entity means only these wrapper columns are
     * written.
     */
    private boolean updateSecretary(Map<String, Object> params) {
        String formData = params.get("formData").toString();
        SipUser sipUser = GSON.fromJson(formData, SipUser.class);

        LambdaUpdateWrapper<SipUser> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper
                .set(SipUser::getMuteCall, sipUser.getMuteCall())
                .set(SipUser::getAutomaticAnswer, sipUser.getAutomaticAnswer())
                .set(SipUser::getShareLineMode, sipUser.getShareLineMode())
                .set(SipUser::getPrivateLineNumber, sipUser.getPrivateLineNumber())
                .set(SipUser::getPeerPrivateLineNumber, sipUser.getPeerPrivateLineNumber())
                .eq(SipUser::getId, sipUser.getId());
        return sipUserDao.update(new SipUser(), updateWrapper) > 0;
    }

    /**
     * Writes the group string to both the call group and the pickup group of the endpoint. It then
     * writes both slots to the user row, adding the pickup complex business when either slot is
     * set and removing it when both are empty.
     */
    private int updateRealTimeCoGroupNumber(String groupIdStr, SipUser sipUser, ModifySip modifySip) {
        // 更新Endpoints表
        LambdaUpdateWrapper<Endpoints> endpointsUpdateWrapper = new LambdaUpdateWrapper<>();
        endpointsUpdateWrapper
                .set(Endpoints::getNamedCallGroup, groupIdStr)
                .set(Endpoints::getNamedPickupGroup, groupIdStr)
                .eq(Endpoints::getId, sipUser.getDeviceId());
        iEndpointsService.update(endpointsUpdateWrapper);
        // 更新SipUser表
        LambdaUpdateWrapper<SipUser> wrapper = new LambdaUpdateWrapper<>();
        wrapper
                .set(SipUser::getNamedCallGroup1, modifySip.getNamedCallGroup1())
                .set(SipUser::getNamedCallGroup2, modifySip.getNamedCallGroup2())
                .eq(SipUser::getId, modifySip.getId());
        if (ObjectUtils.isEmpty(modifySip.getNamedCallGroup1()) && ObjectUtils.isEmpty(modifySip.getNamedCallGroup2())) {
            UserBusinessUtils.delComplexBusiness(SipUserBusinessEnum.COMPLEX_COGROUP_PICKUP.getCode(), sipUser);
        } else {
            LOGGER.debug("一号代答组:[{}],二号代答组:[{}]", modifySip.getNamedCallGroup1(), modifySip.getNamedCallGroup2());
            UserBusinessUtils.addComplexBusiness(SipUserBusinessEnum.COMPLEX_COGROUP_PICKUP.getCode(), sipUser);
        }
        // sipUser is passed as the entity, so its edited complex business is written in the same
        // statement as the wrapper columns.
        return sipUserDao.update(sipUser, wrapper);
    }

    @Override
    public SipUser getSipUserByDeviceId(String deviceId) {
        LambdaQueryWrapper<SipUser> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(SipUser::getDeviceId, deviceId).last("limit 1");
        return this.getOne(wrapper);
    }

    @Override
    public List<String> queryDeviceIdsByNumbers(List<Integer> userNumbers) {
        return sipUserDao.queryDeviceIdsByNumbers(userNumbers);
    }

    @Override
    public boolean updateCallOutAuth(Long id, String callOutAuth) {
        // The empty entity means only callOutAuth is set; true when at least one row changed.
        LambdaUpdateWrapper<SipUser> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.eq(SipUser::getId, id).set(SipUser::getCallOutAuth, callOutAuth);
        return sipUserDao.update(new SipUser(), updateWrapper) > 0;
    }

    @Override
    public boolean updateForwardCallOutAuth(Long id, String forwardCallOutAuth) {
        // Same pattern as updateCallOutAuth, for the forward call-out auth column only.
        LambdaUpdateWrapper<SipUser> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.eq(SipUser::getId, id).set(SipUser::getForwardCallOutAuth, forwardCallOutAuth);
        return sipUserDao.update(new SipUser(), updateWrapper) > 0;
    }

    @Override
    public boolean updateCollectCallRight(Long id, String collectCallRight) {
        // Same pattern as updateCallOutAuth, for the collect-call right column only.
        LambdaUpdateWrapper<SipUser> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.eq(SipUser::getId, id).set(SipUser::getCollectCallRight, collectCallRight);
        return sipUserDao.update(new SipUser(), updateWrapper) > 0;
    }

    @Override
    public List<SoftConsoleMemberStatusVO> queryNumbersByDeviceIds(List<String> list) {
        return this.sipUserDao.queryNumbersByDeviceIds(list);
    }

    @Override
    public int batchUpdateAuth(BatchAuthModify batchAuthModify) {
        // Applies one open or close change to simple businesses and call-out auths for every id in
        // a comma-separated list.
        LOGGER.debug("批量更新权限：{}", GSON.toJson(batchAuthModify));
        if (ObjectUtils.isEmpty(batchAuthModify)) {
            return 0;
        }
        String ids = batchAuthModify.getIds();
        if (StringUtils.isBlank(ids)) {
            return 0;
        }
        String[] idList = ids.split(",");
        if (idList == null || ids.length() == 0) {
            return 0;
        }
        for (String id : idList) {
            updateAuth(id, batchAuthModify);
        }
        // The result is the number of ids given, not rows changed: "3,5,9" returns 3 even when one
        // id has no row.
        return idList.length;
    }

    @Override
    public Integer getUserCount() {
        return sipUserDao.getUserCount();
    }


    /**
     * "open" adds the listed simple businesses and call-out auths, and any other value removes
     * them; a missing row returns 0 without running the handlers.
     */
    private int updateAuth(String id, BatchAuthModify batchAuthModify) {
        SipUser dbUser = this.sipUserDao.selectById(id);
        if (dbUser == null) {
            return 0;
        }
        String simpleType = batchAuthModify.getSimpleType();
        String[] simpleBusiness = batchAuthModify.getSimpleBusiness();

        RecordingDiscUtils.checkSimpleBusiness(simpleBusiness);
        if ("open".equals(simpleType)) {
            UserBusinessUtils.addSimpleBusiness(simpleBusiness, dbUser);
        } else {
            UserBusinessUtils.delSimpleBusiness(simpleBusiness, dbUser);
        }

        String outType = batchAuthModify.getOutType();
        String[] outAuth = batchAuthModify.getOutAuth();
        if ("open".equals(outType)) {
            this.addCallOuthAuth(outAuth, dbUser);
        } else {
            this.deleteCallOutAuth(outAuth, dbUser);
        }
        // Saved before the handlers run, so what they clear (the alarm time) is not written back.
        int rows = this.sipUserDao.updateById(dbUser);
        this.sipUserSimpleBusinessResponsibilityChain.handle(dbUser);
        return rows;
    }

    /**
     * Removes the listed auths from the stored comma list; "a,b,c" minus b gives a and c. The
     * HashSet means the joined order is not kept.
     */
    private void deleteCallOutAuth(String[] outAuth, SipUser dbUser) {
        if (outAuth == null || outAuth.length == 0) return;
        String callOutAuth = dbUser.getCallOutAuth();
        if (StringUtils.isBlank(callOutAuth)) {
            return;
        }
        Set<String> callOutAuths = new HashSet<>(Arrays.asList(callOutAuth.split(",")));
        for (String item : outAuth) {
            callOutAuths.remove(item);
        }
        dbUser.setCallOutAuth(StringUtils.join(callOutAuths, ","));
    }

    /**
     * Adds the listed auths to the stored comma list without repeats; "a,b" plus c and a gives a,
     * b and c in HashSet order, while a blank stored value becomes just the listed auths.
     */
    private void addCallOuthAuth(String[] outAuth, SipUser dbUser) {
        if (outAuth == null || outAuth.length == 0) return;
        String callOutAuth = dbUser.getCallOutAuth();
        if (StringUtils.isBlank(callOutAuth)) {
            dbUser.setCallOutAuth(StringUtils.join(outAuth, ","));
        } else {
            Set<String> callOutAuths = new HashSet<>(Arrays.asList(callOutAuth.split(",")));
            for (String item : outAuth) {
                callOutAuths.add(item);
            }
            dbUser.setCallOutAuth(StringUtils.join(callOutAuths, ","));
        }
    }

    /**
     * False when the user is missing or has no simple businesses; otherwise a linear search for an
     * exact match.
     */
    @Override
    public boolean isOpenSimpleBusiness(String deviceId, String simpleBusiness) {
        SipUser sipUser = this.getSipUserByDeviceId(deviceId);
        if (ObjectUtils.isEmpty(sipUser)) {
            return false;
        }
        if (sipUser.getSimpleBusiness() == null || sipUser.getSimpleBusiness().length <= 0) {
            return false;
        }
        for (int i = 0; i < sipUser.getSimpleBusiness().length; i++) {
            if (StringUtils.equals(simpleBusiness, sipUser.getSimpleBusiness()[i])) {
                return true;
            }
        }
        return false;
    }

    @Override
    public List<SipUser> getSipUserByCallSourceNo(List<String> nos) {
        // An empty input returns null rather than an empty list.
        if (CollectionUtils.isEmpty(nos)) {
            return null;
        }
        LambdaQueryWrapper<SipUser> wrapper = new LambdaQueryWrapper<>();
        wrapper.in(SipUser::getCallSourceNo, nos);
        return this.list(wrapper);
    }

    /**
     * 从excel导入sip信息
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public void importExcelSip(List<SipVo> sipVos, List<SipUser> existUsers, List<Aors> existAors, List<Endpoints> existEndpointsList) {
        if (ObjectUtils.isEmpty(sipVos)) {
            throw new CustomException(MessageUtils.message("sip.user.no.data.import"));
        }
        List<SipUser> sips = new ArrayList<>();
        List<Aors> aors = new ArrayList<>();
        List<Auths> auths = new ArrayList<>();
        List<Endpoints> endpointsList = new ArrayList<>();
        List<LocalNumber> localNumbers = new ArrayList<>();
        List<UmSipUserForwardingService> umSipUserForwardingServices = new ArrayList<>();
        HashMap<String, String> passwords = new HashMap<>();
        List<SsTelephoneBook> tbList = new ArrayList<>();


        for (SipVo item : sipVos) {
            // Existing users are matched by number from the snapshot taken before the import
            // started.
            SipUser sip = existUsers.stream()
                    .filter(s -> item.getNumber().equals(s.getNumber()))
                    .findFirst()
                    .orElse(null);
            if (sip == null) {
                // 新增用户的默认处理逻辑
                sip = new SipUser();

                // 用户权限级别
                List<String> callOutAuths = com.zenvilix.common.constant.Constants.getCallOutAuthByLevel(item.getUserRightLevel());
                // Rights are derived only for new users; an existing user keeps its stored
                // call-out auth and businesses.
                String callOutAuth = String.join(",", callOutAuths);
                sip.setCallOutAuth(callOutAuth);

                // 简单业务
                List<String> simpleBusiness = com.zenvilix.common.constant.Constants.getSimpleBusinessByLevel(item.getUserRightLevel());
                sip.setSimpleBusiness(simpleBusiness.toArray(new String[0]));

                sip.setType("SIP");
                sip.setForwardCallOutAuth(DEFAULT_FORWARD_CALL_OUT_AUTH);
                //设置默认密码呼叫屏蔽
                sip.setPasswordLimitCall("0");
                // 行业定制-默认勾选全部业务：简单业务
                addOnlyServiceDefaultData(sip);

                umSipUserForwardingServices.add(new UmSipUserForwardingService(item.getDeviceId()));

                //设置默认信息
                SsTelephoneBook ssTelephoneBook = new SsTelephoneBook();
                ssTelephoneBook.setDeviceId(item.getDeviceId());
                ssTelephoneBook.setPhone(item.getNumber());
                ssTelephoneBook.setName(item.getNumber());
                ssTelephoneBook.setGender(1);
                ssTelephoneBook.setIsSecrecy(1);
                tbList.add(ssTelephoneBook);
            }
            sip.setNumber(item.getNumber());
            // A blank long number or CID is stored as an empty string rather than null.
            sip.setLongNumber(StringUtils.isNotBlank(item.getLongNumber()) ? item.getLongNumber() : "");

            sip.setDeviceId(item.getDeviceId());

            sip.setDeviceType(item.getDeviceType());
            // 鉴权方式
            sip.setAuthenticationMode(item.getAuthenticationMode());

            sip.setIp(item.getIp());

            // 地址池级别
            sip.setAddressPoolType(item.getAddressPoolType());
            // 指定地址池 type 为single 必填
            sip.setAddressPoolIndex(item.getAddressPoolIndex());
            // 用户权限级别
            sip.setUserRightLevel(item.getUserRightLevel());

            // 预留个人密码
            sip.setServicePassword(item.getServicePassword());
            // A blank self-service password leaves an existing user's stored password unchanged;
            // validation already requires one for new users.
            if (StringUtils.isNotBlank(item.getSelfServiceLoginPassword())) {
                sip.setSelfServiceLoginPassword(SecurityUtils.encryptPassword(item.getSelfServiceLoginPassword()));
            }

            // 来电分类编码
            sip.setCallSourceNo(item.getCallSourceNo());
            // 是否使用铃组铃音 0关闭 1开启
            sip.setDistinctiveRingingTone(item.getDistinctiveRingingTone());
            //媒体流加密
            sip.setMediaStreamEncryption(item.getMediaStreamEncryption());
            // CID号码
            sip.setCid(StringUtils.isNotBlank(item.getCid()) ? item.getCid() : "");

            sips.add(sip);
            // An existing aors row for the device is reused, so the save below updates it instead
            // of inserting a second one.
            Aors aor = existAors.stream()
                    .filter(a -> a.getId().equals(item.getDeviceId()))
                    .findFirst()
                    .orElse(new Aors(sip.getDeviceId()));
            fillAorsParams(aor, item);
            aors.add(aor);

            auths.add(new Auths(sip.getDeviceId(), item.getPassword(), this.isDifferent(sip)));
            // Plain passwords are kept by device id for the chain calls after the save.
            passwords.put(sip.getDeviceId(), item.getPassword());

            // Existing endpoints are reused the same way as aors.
            Endpoints endpoints = existEndpointsList.stream()
                    .filter(e -> e.getId().equals(item.getDeviceId()))
                    .findFirst()
                    .orElse(new Endpoints(sip.getNumber(), sip.getDeviceId(), "yes"));
            fillEndpointsParams(endpoints, item);
            endpoints.setTransport(item.getTransport());

            String callerName = item.getCallerName();
            if (StringUtils.isNotBlank(callerName)) {
                String callerid = "\"" + callerName + "\" <" + item.getNumber() + ">";
                endpoints.setCallerid(callerid);
            } else {
                // A blank caller name clears any caller id the reused endpoint had.
                endpoints.setCallerid("");

            }

            endpoints.setForceRport("yes");
            endpointsList.add(endpoints);

            // A local number entry is added only when none exists for this number and device id.
            LocalNumber existingLocalNumber = iLocalNumberService.getByNumberAndDeviceId(sip.getNumber(), sip.getDeviceId());
            if (existingLocalNumber == null) {
                localNumbers.add(new LocalNumber(sip.getNumber(), "extension", sip.getDeviceId(), "PJSIP", sip.getDeviceId(), null, new Date()));
            }

        }
        // Rows without an id were never stored, which marks them as new.
        List<SipUser> newSips = sips.stream().filter(sip -> sip.getId() == null).collect(Collectors.toList());

        if (!newSips.isEmpty()) {
            // 行业定制-单号码只前转业务
            // 1、更新sip业务权限：简单业务-单号码只前转业务和呼叫前转业务
            // 2、维护呼叫前转表
            iUmSipUserOnlyServiceService.createDefaultOnlyServiceData(newSips);

            // Only new users are checked for number uniqueness; existing users keep theirs. The
            // check runs before any save, so a failure writes nothing from this partition.
            if (!this.checkNumberAndLongNumberUnique(newSips)) {
                throw new CustomException(MessageUtils.message("sip.user.create.number.long.number.repeat"));
            }
        }
        LOGGER.info("开始保存数据");
        // saveOrUpdateBatch inserts rows without a stored id and updates the reused ones.
        iAorsService.saveOrUpdateBatch(aors);
        iAuthsService.saveOrUpdateBatch(auths);
        iEndpointsService.saveOrUpdateBatch(endpointsList);

        iLocalNumberService.saveOrUpdateBatch(localNumbers);

        umSipUserForwardingServiceService.saveBatch(umSipUserForwardingServices);
        ssTelephoneBookService.saveBatch(tbList);

        this.saveOrUpdateBatch(sips);


        // The chains run after the saves, with passwords looked up by device id.
        sips.forEach(sip -> {
            ModifySip modifySip = new ModifySip();
            BeanUtils.copyProperties(sip, modifySip);
            modifySip.setPassword(passwords.get(sip.getDeviceId()));
            //  鉴权方式
            authenticationModeResponsibilityChain.handle(sip.getAuthenticationMode(), modifySip);

            //媒体流加密
            mediaStreamEncryptionResponsibilityChain.handle(sip.getMediaStreamEncryption(), modifySip);

        });
        LOGGER.info("保存完成 {}", sips.size());


    }

    /**
     * Imports spreadsheet rows. It checks the licensed user count, then validates and saves
     * 500-row partitions on the executor and waits for all of them. Validation failures are
     * recorded per line, and a partition that throws counts all its accepted rows as failed.
     */
    @Override
    public ImportResultVO importExcelSipNew(List<SipVo> sipVos) {
        List<SipUser> existSips = lambdaQuery().list();

        // Concurrent sets, because worker threads read and add to them while validating.
        Set<String> shortNumbers = existSips.parallelStream().map(SipUser::getNumber).collect(Collectors.toCollection(CopyOnWriteArraySet::new));

        License license;
        //Get an existing Jedis resource
        try (Jedis jedis = jedisPool.getResource()) {
            jedis.select(1);
            LicenseUtils licenseUtils = LicenseUtils.getInstance();
            license = licenseUtils.getLicense(jedis, true);
        }
        if (ObjectUtils.isEmpty(license)) {
            throw new BaseException(MessageUtils.message("SipUserController.max.user"));
        }

        int count = this.getUserCount();
        // 校验号码是否重复
        List<String> importNumbers = sipVos.parallelStream().map(SipVo::getNumber).collect(Collectors.toList());
        // Only numbers not already stored count as additions: with 80 users, a license of 100 and
        // 30 rows of which 5 exist, 25 + 80 = 105 exceeds 100 and the import is refused.
        long addSize = importNumbers.parallelStream().filter(shortNumber -> !shortNumbers.contains(shortNumber)).count();

        if (addSize + count > Integer.parseInt(license.getLsrUserNum())) {
            throw new BaseException(MessageUtils.message("SipUserController.max.user"));
        }

        ImportResultVO importResultVO = new ImportResultVO();
        importResultVO.setTotalCount(sipVos.size());
        for (int i = 0; i < sipVos.size(); i++) {
            sipVos.get(i).setLine(i + 2);
        }
        Set<String> longNumbers = existSips.stream().map(SipUser::getLongNumber).filter(StringUtils::isNotBlank).collect(Collectors.toCollection(CopyOnWriteArraySet::new));

        Set<String> deviceIds = existSips.stream().map(SipUser::getDeviceId).filter(StringUtils::isNotBlank).collect(Collectors.toCollection(CopyOnWriteArraySet::new));

        // Permitted ACL names other than "all" are the address pool names a single-pool row may
        // use.
        List<Acltable> acltables = acltableService.lambdaQuery().select(Acltable::getName).ne(Acltable::getName, "all").eq(Acltable::getSense, "permit").list();

        Set<String> existAddressPoolIndexSet = acltables.stream().map(Acltable::getName).collect(Collectors.toSet());
        Set<String> existCallSourceNoSet = iTmCallSourceService.list().stream().map(TmCallSource::getCallSourceNo).collect(Collectors.toSet());

        // Captured on the request thread and set on each worker, so request-scoped lookups such as
        // messages work there; each worker resets it because pool threads are reused.
        RequestAttributes requestAttributes = RequestContextHolder.getRequestAttributes();


        // Snapshots read once and shared by all partitions, so existing aors and endpoints rows
        // can be reused.
        List<Aors> existAors = iAorsService.list();
        List<Endpoints> existEndpointsList = iEndpointsService.list();

        List<List<SipVo>> partition = Lists.partition(sipVos, 500);

        // One count per partition; await below returns once every worker has finished, whether it
        // succeeded or failed.
        CountDownLatch countDownLatch = new CountDownLatch(partition.size());

        for (List<SipVo> sipVoList : partition) {
            threadPoolTaskExecutor.execute(() -> {
                List<SipVo> toSaveList = new ArrayList<>();
                try {

                    RequestContextHolder.setRequestAttributes(requestAttributes, true);

                    for (SipVo sip : sipVoList) {
                        // Locking on shortNumbers makes each row's check and the additions that
                        // follow one step across workers, so two partitions cannot both accept the
                        // same new number, long number or device id.
                        synchronized (shortNumbers) {
                            boolean pass = this.baseValid(importResultVO, sip, shortNumbers, longNumbers, deviceIds, existAddressPoolIndexSet, existCallSourceNoSet, existSips);
                            if (pass) {
                                shortNumbers.add(sip.getNumber());

                                if (StringUtils.isNotEmpty(sip.getLongNumber())) {
                                    longNumbers.add(sip.getLongNumber());
                                }

                                deviceIds.add(sip.getDeviceId());
                                toSaveList.add(sip);
                            }
                        }
                    }

                    if (!toSaveList.isEmpty()) {

                        // Called through the Spring bean rather than this, so the @Transactional
                        // proxy applies and each partition commits or rolls back on its own.
                        ISipUserService sipUserService = SpringUtils.getBean(ISipUserService.class);

                        sipUserService.importExcelSip(toSaveList, existSips, existAors, existEndpointsList);

                        importResultVO.addSuccessCount(toSaveList.size());
                    }

                } catch (Exception e) {
                    // A failed partition has been rolled back, so all of its accepted rows count
                    // as failures.
                    log.error("", e);
                    importResultVO.addFailCount(toSaveList.size());
                } finally {
                    // Always counted down, even after a failure, so await cannot wait forever on a
                    // failed partition.
                    RequestContextHolder.resetRequestAttributes();
                    countDownLatch.countDown();
                }
            });
        }
        try {
            // An interrupt is logged and the counts gathered so far are returned.
            countDownLatch.await();
        } catch (InterruptedException e) {
            log.error("", e);
        }

        return importResultVO;
    }

    /**
     * Checks one import row, in a fixed order, against the number, long number and device id sets,
     * the pool and call-source lists and the allowed values. The first failure records a message
     * for the row's line and returns false, and true means the row may be saved.
     */
    private boolean baseValid(ImportResultVO importResultVO, SipVo sip, Set<String> shortNumbers, Set<String> longNumbers, Set<String> deviceIds, Set<String> existAddressPoolIndexSet, Set<String> existCallSourceNoSet, List<SipUser> existSipUsers) {
        // checkNumber returning true means the value is rejected; the long number is checked with
        // a lower bound of 0, where number and device id use 1.
        if (NumberValidUtils.checkNumber(sip.getNumber(), 1, 16)) {
            importResultVO.addFailMessage(sip.getLine(), MessageUtils.message("SipUserController.checkSipVo.tip1"));
            return false;
        }

        if (NumberValidUtils.checkNumber(sip.getLongNumber(), 0, 31)) {
            importResultVO.addFailMessage(sip.getLine(), MessageUtils.message("SipUserController.checkSipVo.tip3"));
            return false;
        }

        if (NumberValidUtils.checkNumber(sip.getDeviceId(), 1, 31)) {
            importResultVO.addFailMessage(sip.getLine(), MessageUtils.message("SipUserController.checkSipVo.tip5"));
            return false;
        }
        // A row whose number already exists is an update and must keep that user's device id; a
        // new number must not be taken as a short or a long number.
        SipUser existUser = existSipUsers.stream()
                .filter(sipUser -> sipUser.getNumber().equals(sip.getNumber()))
                .findFirst()
                .orElse(null);
        boolean isExist = existUser != null;
        if (!isExist) {
            if (!CollectionUtils.isEmpty(shortNumbers) && shortNumbers.contains(sip.getNumber())) {
                importResultVO.addFailMessage(sip.getLine(), MessageUtils.message("SipUserController.checkSipVo.tip2"));
                return false;
            }
            if (longNumbers.contains(sip.getNumber())) {
                importResultVO.addFailMessage(sip.getLine(), MessageUtils.message("SipUserController.checkSipVo.tip27", sip.getNumber()));
                return false;
            }
        } else {
            if (!StringUtils.equals(sip.getDeviceId(), existUser.getDeviceId())) {
                importResultVO.addFailMessage(sip.getLine(), MessageUtils.message("SipUserController.checkSipVo.tip31", sip.getNumber()));
                return false;
            }
        }

        // A long number equal to the row's own number, or unchanged on an existing user, is not
        // checked again. Existing user 1001 re-imported with its stored long number 881001 passes
        // even though 881001 is in longNumbers.
        if (StringUtils.isNotEmpty(sip.getLongNumber()) && !StringUtils.equals(sip.getNumber(), sip.getLongNumber())) {

            if (!isExist || !StringUtils.equals(sip.getLongNumber(), existUser.getLongNumber())) {
                // 是否已经存在
                if (!CollectionUtils.isEmpty(longNumbers) && longNumbers.contains(sip.getLongNumber())) {
                    importResultVO.addFailMessage(sip.getLine(), MessageUtils.message("SipUserController.checkSipVo.tip4"));
                    return false;
                }
                if (shortNumbers.contains(sip.getLongNumber())) {
                    importResultVO.addFailMessage(sip.getLine(), MessageUtils.message("SipUserController.checkSipVo.tip28", sip.getLongNumber()));
                    return false;
                }
            }

        }

        // Device ids are checked for new users only; existing users were matched above with their
        // own device id.
        if (!isExist) {
            if (!CollectionUtils.isEmpty(deviceIds) && deviceIds.contains(sip.getDeviceId())) {
                importResultVO.addFailMessage(sip.getLine(), MessageUtils.message("SipUserController.checkSipVo.tip6"));
                return false;
            }
        }


        if (StringUtils.isBlank(sip.getDeviceType()) || !(StringUtils.equalsAny(sip.getDeviceType(), "0", "1"))) {
            importResultVO.addFailMessage(sip.getLine(), MessageUtils.message("SipUserController.checkSipVo.tip7"));
            return false;
        }
        if (StringUtils.isBlank(sip.getAuthenticationMode()) || !(StringUtils.equalsAny(sip.getAuthenticationMode(), "ip", "userpass", "ip_password", "ip_pool"))) {
            importResultVO.addFailMessage(sip.getLine(), MessageUtils.message("SipUserController.checkSipVo.tip8"));
            return false;
        }

        // IP and IP-plus-password modes need a valid IP, and userpass and IP-plus-password modes
        // need a SIP password.
        if (StringUtils.equals(sip.getAuthenticationMode(), "ip") || StringUtils.equals(sip.getAuthenticationMode(), "ip_password")) {
            if (com.zenvilix.common.utils.StringUtils.isBlank(sip.getIp())) {
                importResultVO.addFailMessage(sip.getLine(), MessageUtils.message("SipUserController.checkSipVo.tip9"));
                return false;
            }
            if (!IpTool.ipCheck(sip.getIp())) {
                importResultVO.addFailMessage(sip.getLine(), MessageUtils.message("SipUserController.checkSipVo.tip10"));
                return false;
            }
        }

        if ((StringUtils.equals(sip.getAuthenticationMode(), "userpass") || StringUtils.equals(sip.getAuthenticationMode(), "ip_password")) && StringUtils.isBlank(sip.getPassword())) {
            importResultVO.addFailMessage(sip.getLine(), MessageUtils.message("SipUserController.checkSipVo.tip11"));
            return false;
        }

        // Pool mode needs type all or single, and single also needs the name of a permitted ACL.
        if (StringUtils.equals(sip.getAuthenticationMode(), "ip_pool")) {
            if (StringUtils.isBlank(sip.getAddressPoolType()) || !StringUtils.equalsAny(sip.getAddressPoolType(), "all", "single")) {
                importResultVO.addFailMessage(sip.getLine(), MessageUtils.message("SipUserController.checkSipVo.tip12"));
                return false;
            }
            if (StringUtils.equals(sip.getAddressPoolType(), "single")) {
                String addressPoolIndex = sip.getAddressPoolIndex();
                if (StringUtils.isBlank(addressPoolIndex)) {
                    importResultVO.addFailMessage(sip.getLine(), MessageUtils.message("SipUserController.checkSipVo.tip13"));
                    return false;
                }

                if (!existAddressPoolIndexSet.contains(addressPoolIndex)) {
                    importResultVO.addFailMessage(sip.getLine(), MessageUtils.message("SipUserController.checkSipVo.tip23", addressPoolIndex));
                    return false;
                }
            }
        }


        if (StringUtils.isBlank(sip.getUserRightLevel()) || !(StringUtils.equalsAny(sip.getUserRightLevel(), "0", "1", "2", "3"))) {
            importResultVO.addFailMessage(sip.getLine(), MessageUtils.message("SipUserController.checkSipVo.tip14"));
            return false;
        }

        // The service password must be exactly six digits: 123456 passes, while 12345 and 12a456
        // fail.
        if (StringUtils.isBlank(sip.getServicePassword()) || sip.getServicePassword().length() != 6 || !StringUtils.isNumeric(sip.getServicePassword())) {
            importResultVO.addFailMessage(sip.getLine(), MessageUtils.message("SipUserController.checkSipVo.tip15"));
            return false;
        }
        // Only new users must supply a self-service password.
        if (StringUtils.isBlank(sip.getSelfServiceLoginPassword()) && !isExist) {
            importResultVO.addFailMessage(sip.getLine(), MessageUtils.message("SipUserController.checkSipVo.tip16"));
            return false;
        }
        if (StringUtils.isBlank(sip.getCallSourceNo())) {
            importResultVO.addFailMessage(sip.getLine(), MessageUtils.message("SipUserController.checkSipVo.tip17"));
            return false;
        }
        // The call source must already exist in the call-source table.
        if (!existCallSourceNoSet.contains(sip.getCallSourceNo())) {
            importResultVO.addFailMessage(sip.getLine(), MessageUtils.message("SipUserController.checkSipVo.tip25", sip.getCallSourceNo()));
            return false;
        }
        if (StringUtils.isBlank(sip.getDistinctiveRingingTone()) || !StringUtils.equalsAny(sip.getDistinctiveRingingTone(), "0", "1")) {
            importResultVO.addFailMessage(sip.getLine(), MessageUtils.message("SipUserController.checkSipVo.tip18"));
            return false;
        }
        if (StringUtils.isBlank(sip.getMediaStreamEncryption()) || !StringUtils.equalsAny(sip.getMediaStreamEncryption(),
                "MEDIA_STREAM_ENCRYPTION_OFF", "MEDIA_STREAM_ENCRYPTION_OPTIONAL", "MEDIA_STREAM_ENCRYPTION_FORCE")) {
            importResultVO.addFailMessage(sip.getLine(), MessageUtils.message("SipUserController.checkSipVo.tip19"));
            return false;
        }
        if (StringUtils.isBlank(sip.getTransport()) || !StringUtils.equalsAny(sip.getTransport(), "transport-udp", "transport-tcp", "transport-tls")) {
            importResultVO.addFailMessage(sip.getLine(), MessageUtils.message("SipUserController.checkSipVo.tip20"));
            return false;
        }

        String callerName = sip.getCallerName();
        if (StringUtils.isNotBlank(callerName)) {
            Matcher matcher = CALL_NAME_PATTERN.matcher(callerName);
            if (!matcher.matches()) {
                importResultVO.addFailMessage(sip.getLine(), MessageUtils.message("SipUserController.checkSipVo.tip29"));
                return false;
            }
        }
        // A DTMF mode is optional, but when given its lower-case form must be in the allowed list.
        if (StrUtil.isNotBlank(sip.getDtmfMode()) && !Constants.DTMF_MODE.contains(sip.getDtmfMode().toLowerCase())) {
            importResultVO.addFailMessage(sip.getLine(), MessageUtils.message("SipUserController.checkSipVo.tip30"));
            return false;
        }

        return true;
    }


    @Override
    public void checkSipNmberUnique(List<SipVo> sipVos) {
        Set<String> shortNumbers = new HashSet<>();
        Set<String> longNumbers = new HashSet<>();
        List<String> deviceIds = new ArrayList<>();

        sipVos.forEach(item -> {
            if (StringUtils.isNotBlank(item.getNumber())) {
                shortNumbers.add(item.getNumber());
            }
            if (StringUtils.isNotBlank(item.getLongNumber())) {
                longNumbers.add(item.getLongNumber());
            }
            if (StringUtils.isNotBlank(item.getDeviceId())) {
                deviceIds.add(item.getDeviceId());
            }
        });
        {
            // 逐个检查
            LambdaQueryWrapper<SipUser> wrapper = new LambdaQueryWrapper<>();
            // Input numbers are matched against stored numbers.
            wrapper.in(SipUser::getNumber, shortNumbers);
            List<SipUser> sip_short_numbers = this.list(wrapper);
            if (org.apache.commons.collections4.CollectionUtils.isNotEmpty(sip_short_numbers)) {
                List<String> short_numbers = sip_short_numbers.stream().map(SipUser::getNumber).collect(Collectors.toList());
                throw new CustomException(MessageUtils.message("sip.user.check.short.number.repeat", StringUtils.join(short_numbers.toArray(), ",")));
            }
        }

        {
            LambdaQueryWrapper<SipUser> wrapper = new LambdaQueryWrapper<>();
            // Input numbers are also matched against stored long numbers; the message lists the
            // short numbers of the clashing rows.
            wrapper.in(SipUser::getLongNumber, shortNumbers);
            List<SipUser> sip_short_numbers = this.list(wrapper);
            if (org.apache.commons.collections4.CollectionUtils.isNotEmpty(sip_short_numbers)) {
                List<String> short_numbers = sip_short_numbers.stream().map(SipUser::getNumber).collect(Collectors.toList());
                throw new CustomException(MessageUtils.message("sip.user.check.short.long.number.repeat", StringUtils.join(short_numbers.toArray(), ",")));
            }
        }


        // The long-number checks run only when some row has a long number.
        if (org.apache.commons.collections4.CollectionUtils.isNotEmpty(longNumbers)) {
            {
                LambdaQueryWrapper<SipUser> queryWrapper = new LambdaQueryWrapper<>();
                queryWrapper.in(SipUser::getLongNumber, longNumbers);
                List<SipUser> sip_long_numbers = this.list(queryWrapper);
                if (org.apache.commons.collections4.CollectionUtils.isNotEmpty(sip_long_numbers)) {
                    List<String> long_numbers = sip_long_numbers.stream().map(SipUser::getLongNumber).collect(Collectors.toList());

                    throw new CustomException(MessageUtils.message("sip.user.check.long.number.repeat", StringUtils.join(long_numbers.toArray(), ",")));
                }
            }
            {
                LambdaQueryWrapper<SipUser> queryWrapper = new LambdaQueryWrapper<>();
                // Input long numbers are matched against stored short numbers, and the message
                // lists those rows' long numbers.
                queryWrapper.in(SipUser::getNumber, longNumbers);
                List<SipUser> sip_long_numbers = this.list(queryWrapper);
                if (org.apache.commons.collections4.CollectionUtils.isNotEmpty(sip_long_numbers)) {
                    List<String> long_numbers = sip_long_numbers.stream().map(SipUser::getLongNumber).collect(Collectors.toList());
                    throw new CustomException(MessageUtils.message("sip.user.check.long.short.number.repeat", StringUtils.join(long_numbers.toArray(), ",")));
                }
            }

        }

        {
            LambdaQueryWrapper<SipUser> deviceIdWrapper = new LambdaQueryWrapper<>();
            // Device ids are checked only against the user table here.
            deviceIdWrapper.in(SipUser::getDeviceId, deviceIds);
            List<SipUser> sip_device_ids = this.list(deviceIdWrapper);
            if (org.apache.commons.collections4.CollectionUtils.isNotEmpty(sip_device_ids)) {
                List<String> device_ids = sip_device_ids.stream().map(SipUser::getDeviceId).collect(Collectors.toList());
                throw new CustomException(MessageUtils.message("sip.user.check.device.id.repeat", StringUtils.join(device_ids.toArray(), ",")));
            }
        }
    }

    @Override
    public List<SipVo> getSipData() {
        // Export rows hold the stored caller id in callerName; each is reduced to the quoted name
        // when it matches the quoted-name-then-digits form.
        List<SipVo> sipData = sipUserDao.getSipData();
        sipData.forEach(item -> {
            String callerid = item.getCallerName();
            if (StringUtils.isNotBlank(callerid)) {
                // "Front desk" <1001> yields Front desk; a value that does not match keeps its
                // stored text.
                String regex = "\"([^\"]+)\" <\\d+>";
                Pattern pattern = Pattern.compile(regex);
                Matcher matcher = pattern.matcher(callerid);
                if (matcher.find()) {
                    item.setCallerName(matcher.group(1));
                }
            }
        });
        return sipData;
    }

    @Override
    public ModifySip getPotsById(Long id) {
        // A missing user returns an empty ModifySip instead of throwing.
        SipUser sipUser = this.getById(id);
        ModifySip modifySip = new ModifySip();
        if (!ObjectUtils.isEmpty(sipUser)) {
            Endpoints endpoints = iEndpointsService.getById(sipUser.getDeviceId());
            Aors aors = iAorsService.getById(sipUser.getDeviceId());
            if (ObjUtil.isAllNotEmpty(endpoints, aors)) {
                modifySip.setAllow(endpoints.getAllow());
                modifySip.setDtmfMode(endpoints.getDtmfMode());
                modifySip.setMailboxes(endpoints.getMailboxes());
                modifySip.setSendConnectedLine(endpoints.getSendConnectedLine());
                modifySip.setAllowSubscribe(endpoints.getAllowSubscribe());
                modifySip.setQualifyFrequency(aors.getQualifyFrequency());
            }

            // The caller name is parsed into sipUser so the copy below carries it over.
            this.setCallerName(endpoints,sipUser);
            // Nulls are skipped, so fields read from endpoints and aors above are replaced only
            // where the row has a non-null value of the same name.
            BeanUtil.copyProperties(sipUser, modifySip, CopyOptions.create().setIgnoreNullValue(true).setIgnoreError(true));
        }
        return modifySip;
    }

    @Override
    public boolean editOutgoingBusyCallback(UmOutgoingBusyCallback outgoingBusyCallback) {

        // Upserts the busy-callback settings of a number whose user has the busy-callback simple
        // business; the stored row is found by number.
        if (ObjectUtils.isEmpty(outgoingBusyCallback)) {
            return false;
        }
        // getSipUserByNumber throws on an unknown number before the business check.
        SipUser sipUser = getSipUserByNumber(outgoingBusyCallback.getNumber());
        if (ObjectUtils.isEmpty(sipUser)) {
            throw new CustomException(MessageUtils.message("sip.user.not.exist", outgoingBusyCallback.getNumber()));
        }
        boolean match = Arrays.stream(sipUser.getSimpleBusiness()).anyMatch(business -> StringUtils.equals(business, SipUserBusinessEnum.SIMPLE_CALLBACK_ON_BUSY.getCode()));
        if (!match) {
            log.error("未开通遇忙回叫业务！");
            throw new CustomException(MessageUtils.message("sip.user.check.device.number.callback.error"));
        }
        String number = outgoingBusyCallback.getNumber();
        LambdaQueryWrapper<UmOutgoingBusyCallback> queryWrapper = new LambdaQueryWrapper<UmOutgoingBusyCallback>().eq(UmOutgoingBusyCallback::getNumber, number);
        UmOutgoingBusyCallback one = umOutgoingBusyCallbackMapper.selectOne(queryWrapper);
        UmOutgoingBusyCallback umOutgoingBusyCallback = new UmOutgoingBusyCallback()
                .setNumber(outgoingBusyCallback.getNumber())
                .setDeviceId(outgoingBusyCallback.getDeviceId())
                .setIntervalTime(outgoingBusyCallback.getIntervalTime())
                .setRetryCount(outgoingBusyCallback.getRetryCount())
                .setOperationTime(new Date())
                .setCreateBy(String.valueOf(SecurityUtils.getLoginUser().getUser().getUserId()));
        // An existing row keeps its id and is overwritten field by field; otherwise a new row is
        // inserted.
        if (one != null) {
            umOutgoingBusyCallback.setId(one.getId());
            return umOutgoingBusyCallbackMapper.updateById(umOutgoingBusyCallback) > 0;
        } else {
            return umOutgoingBusyCallbackMapper.insert(umOutgoingBusyCallback) > 0;
        }
    }

    @Override
    public UmOutgoingBusyCallback getOutgoingBusyCallback(String number) {
        // An empty number returns null without a query.
        if (StringUtils.isEmpty(number)) {
            return null;
        }
        LambdaQueryWrapper<UmOutgoingBusyCallback> queryWrapper = new LambdaQueryWrapper<UmOutgoingBusyCallback>().eq(UmOutgoingBusyCallback::getNumber, number);
        return umOutgoingBusyCallbackMapper.selectOne(queryWrapper);
    }

    @Override
    public void setCallerName(Endpoints endpoints ,  SipUser sipUser) {

        // Null endpoints leave sipUser unchanged; a caller id not matching the
        // quoted-name-then-digits form leaves the name unchanged too.
        if(ObjectUtils.isEmpty(endpoints)){
            return ;
        }

        String callerid = endpoints.getCallerid();
        if (StringUtils.isNotBlank(callerid)) {
            String regex = "\"([^\"]+)\" <\\d+>";
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(callerid);
            if (matcher.find()) {
                sipUser.setCallerName(matcher.group(1));
            }
        }
    }

    @Override
    public SipUser getByNumberAndDeviceId(String number, String deviceId) {
        // Both number and device id must match.
        return this.lambdaQuery().eq(SipUser::getNumber, number).eq(SipUser::getDeviceId, deviceId).one();
    }

    /**
     * 批量配置分机高级参数
     *
     * @return 是否成功
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean advancedParamConfigBatch(AdvancedConfigVo vo) {

        // Applies the non-blank advanced values to the endpoints and aors of every selected
        // extension; blank values and a null qualify frequency leave the stored ones as they are.
        if (ObjUtil.isEmpty(vo) || CollUtil.isEmpty(vo.getSelectedExtensions())) {
            return false;
        }

        // Selected extensions are numbers; those with no user are ignored, and none at all returns
        // false.
        List<SipUser> userList = this.list(Wrappers.lambdaQuery(SipUser.class).in(SipUser::getNumber, vo.getSelectedExtensions()));
        if (CollUtil.isEmpty(userList)) {
            return false;
        }

        // Device ids are the ids of both the endpoints and the aors rows.
        Set<String> deviceIds = userList.stream().map(SipUser::getDeviceId).collect(Collectors.toSet());


        List<Endpoints> endpointsList = iEndpointsService.listByIds(deviceIds);
        if (CollUtil.isNotEmpty(endpointsList)) {
            endpointsList.forEach(item -> {

                if (StrUtil.isNotBlank(vo.getDtmfMode())) {
                    item.setDtmfMode(vo.getDtmfMode());
                }

                if (StrUtil.isNotBlank(vo.getMailboxes())) {
                    item.setMailboxes(vo.getMailboxes());
                }

                if (StrUtil.isNotBlank(vo.getSendConnectedLine())) {
                    item.setSendConnectedLine(vo.getSendConnectedLine());
                }

                if (StrUtil.isNotBlank(vo.getAllowSubscribe())) {
                    item.setAllowSubscribe(vo.getAllowSubscribe());
                }
            });
        }

        List<Aors> aorsList = iAorsService.listByIds(deviceIds);
        if (CollUtil.isNotEmpty(aorsList)) {
            aorsList.forEach(item -> {

                // Mailboxes go to both the aors and the endpoints of each device.
                if (StrUtil.isNotBlank(vo.getMailboxes())) {
                    item.setMailboxes(vo.getMailboxes());
                }

                if (vo.getQualifyFrequency() != null) {
                    item.setQualifyFrequency(vo.getQualifyFrequency());
                }
            });
        }

        // An empty list counts as success, so the result is false only when a batch update that
        // ran reported failure.
        boolean epResult = CollUtil.isEmpty(endpointsList) || iEndpointsService.updateBatchById(endpointsList);

        boolean aorsResult = CollUtil.isEmpty(aorsList) || iAorsService.updateBatchById(aorsList);

        return epResult && aorsResult;
    }
}
