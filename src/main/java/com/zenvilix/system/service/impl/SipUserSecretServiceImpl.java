/*
 * Keeps manager and secretary pairings between SIP devices as SipUserSecret rows matched by device
 * ID, and sets up the secretary's calling. addSecret resolves the counterpart's extension number
 * to a device ID, then writes the caller's row and a mirrored row for the counterpart. For a
 * secretary it also creates or removes a queue named "secretQueue:" plus the device ID and turns
 * on transfer for the endpoint. getByDeviceId reads a row back with the counterpart's device ID
 * swapped for its number, and batchDeleteByDeviceIds removes the rows that reference the given
 * devices.
 */
package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenvilix.common.enums.SecretEnum;
import com.zenvilix.common.exception.CustomException;
import com.zenvilix.common.utils.MessageUtils;
import com.zenvilix.system.dao.QueuesDao;
import com.zenvilix.system.dao.SipUserSecretDao;
import com.zenvilix.system.entity.LocalNumber;
import com.zenvilix.system.entity.QueueMembers;
import com.zenvilix.system.entity.Queues;
import com.zenvilix.system.entity.SipUser;
import com.zenvilix.system.entity.SipUserSecret;
import com.zenvilix.system.service.IEndpointsService;
import com.zenvilix.system.service.ILocalNumberService;
import com.zenvilix.system.service.ISipUserService;
import com.zenvilix.system.service.QueueMembersService;
import com.zenvilix.system.service.SipUserSecretService;

import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>分机秘书</p>
 */
@Service
public class SipUserSecretServiceImpl extends ServiceImpl<SipUserSecretDao, SipUserSecret> implements SipUserSecretService {

  private final Logger logger = LoggerFactory.getLogger(this.getClass());

  private final ISipUserService iSipUserService;
  private final IEndpointsService iEndpointsService;
  private final QueueMembersService queueMembersService;
  private final QueuesDao queuesDao;
  private final ILocalNumberService iLocalNumberService;

  /**
   * ISipUserService is injected lazily, so Spring supplies a proxy and resolves the real bean on
   * first use.
   */
  @Autowired
  public SipUserSecretServiceImpl(@Lazy ISipUserService iSipUserService,
                                  IEndpointsService iEndpointsService,
                                  QueueMembersService queueMembersService,
                                  QueuesDao queuesDao,
                                  ILocalNumberService iLocalNumberService) {
    this.iSipUserService = iSipUserService;
    this.iEndpointsService = iEndpointsService;
    this.queueMembersService = queueMembersService;
    this.queuesDao = queuesDao;
    this.iLocalNumberService = iLocalNumberService;
  }


  /**
   * Runs in one transaction that rolls back on any exception, so a failure in queue or transfer
   * setup undoes the rows saved before it. Returns false only for a null argument. A type equal to
   * SecretEnum.MANAGE's code takes the manager path; any other type, null included, takes the
   * secretary path.
   */
  @Override
  @Transactional(rollbackFor = Exception.class)
  public boolean addSecret(SipUserSecret sipUserSecret) {
    if (sipUserSecret == null) {
      logger.error("添加秘书配置失败！参数为空");
      return false;
    }

    SipUser currentUser = iSipUserService.getSipUserByDeviceId(sipUserSecret.getDeviceId());
    if (StringUtils.equals(SecretEnum.MANAGE.getCode(), sipUserSecret.getType())) {
      handleManagerAddSecret(sipUserSecret, currentUser);
    } else {
      handleSecretaryAddManager(sipUserSecret, currentUser);
    }
    return true;
  }

  /**
   * 处理老板添加秘书的情况
   */
  private void handleManagerAddSecret(SipUserSecret sipUserSecret,
                                      SipUser managerUser) {
    // 验证秘书账号是否存在
    SipUser secretUser = validateUserExists(
        sipUserSecret.getSecretDeviceId(),
        "SipUserSecretServiceImpl.secretary.number.null"
    );
    sipUserSecret.setSecretDeviceId(secretUser.getDeviceId());

    // 保存老板的秘书配置
    saveOrUpdateByDeviceId(sipUserSecret);

    // 保存秘书的老板配置
    SipUserSecret reverseSecret = buildReverseSecret(
        secretUser.getDeviceId(),
        SecretEnum.SECRET.getCode(),
        managerUser.getDeviceId(),
        null
    );
    saveOrUpdateByDeviceId(reverseSecret);
  }

  /**
   * 处理秘书添加老板的情况
   */
  private void handleSecretaryAddManager(SipUserSecret sipUserSecret,
                                         SipUser secretaryUser) {
    // 验证老板账号是否存在
    SipUser managerUser = validateUserExists(
        sipUserSecret.getManageDeviceId(),
        "SipUserSecretServiceImpl.manager.number.null"
    );
    sipUserSecret.setManageDeviceId(managerUser.getDeviceId());

    // 保存秘书的老板配置
    saveOrUpdateByDeviceId(sipUserSecret);

    // 处理秘书工位配置
    handleSecretaryStation(sipUserSecret);

    // 设置秘书呼叫转移
    iEndpointsService.setTransfer(sipUserSecret.getDeviceId(), "yes");

    // 保存老板的秘书配置
    SipUserSecret reverseSecret = buildReverseSecret(
        managerUser.getDeviceId(),
        SecretEnum.MANAGE.getCode(),
        null,
        secretaryUser.getDeviceId()
    );
    saveOrUpdateByDeviceId(reverseSecret);
  }

  /**
   * 验证用户是否存在
   */
  private SipUser validateUserExists(String number, String errorMessage) {
    SipUser sipUser = iSipUserService.getSipUserByNumber(number);
    if (ObjectUtils.isEmpty(sipUser)) {
      throw new CustomException(MessageUtils.message(errorMessage));
    }
    return sipUser;
  }

  /**
   * 构建反向秘书配置
   */
  private SipUserSecret buildReverseSecret(String deviceId,
                                           String type,
                                           String manageDeviceId,
                                           String secretDeviceId) {
    SipUserSecret temp = new SipUserSecret();
    temp.setDeviceId(deviceId);
    temp.setType(type);
    temp.setManageDeviceId(manageDeviceId);
    temp.setSecretDeviceId(secretDeviceId);
    return temp;
  }

  /**
   * 保存或更新秘书配置
   */
  private void saveOrUpdateByDeviceId(SipUserSecret sipUserSecret) {
    LambdaUpdateWrapper<SipUserSecret> wrapper = new LambdaUpdateWrapper<>();
    wrapper.eq(SipUserSecret::getDeviceId, sipUserSecret.getDeviceId());
    this.saveOrUpdate(sipUserSecret, wrapper);
  }

  /**
   * 处理秘书工位配置
   */
  private void handleSecretaryStation(SipUserSecret sipUserSecret) {
    if (StringUtils.equals(sipUserSecret.getOpenStation(), "on")) {
      setSecretQueue(sipUserSecret);
    } else {
      queuesDao.deleteGroup(Collections.singletonList("secretQueue:" + sipUserSecret.getDeviceId()));
    }
  }

  private SipUser getSipuser(String number) {
    SipUser sipUser = iSipUserService.getOne(
        new LambdaQueryWrapper<SipUser>().eq(SipUser::getDeviceId, number))
      ;
    if (ObjectUtils.isEmpty(sipUser)) {
      throw new CustomException(MessageUtils.message("SipUser.number.not.exists"));
    }
    return sipUser;
  }

  /**
   * 创建秘书呼叫队列
   */
  private void setSecretQueue(SipUserSecret sipUserSecret) {
    String deviceId = sipUserSecret.getDeviceId();
    String queueName = "secretQueue:" + deviceId;

    // 创建或获取队列
    LambdaQueryWrapper<Queues> wrapper = new LambdaQueryWrapper<>();
    wrapper.eq(Queues::getName, queueName);
    Queues queues = queuesDao.selectOne(wrapper);

    if (ObjectUtils.isEmpty(queues)) {
      queues = new Queues(queueName, null, null, null,
        null, null, null, null, null, null,
        null, null, null, null, null, null,
        null, null, null, null, null, null,
        null, null, null, null, null, null,
        null, null, null, null, null, null,
        null, null, null, null, null, null,
        null, null, null, null, null, null,
        "ringall", null, null, null, null, null,
        null, null, null);
      queuesDao.insert(queues);
    }

    // 获取本地号码用于设置队列成员信息
    LambdaQueryWrapper<LocalNumber> lambdaQueryWrapper = new LambdaQueryWrapper<>();
    lambdaQueryWrapper.eq(LocalNumber::getAccountcode, deviceId);
    // The LocalNumber is matched on accountcode equal to the secretary's device ID, and it is read
    // only when a new member has to be built.
    LocalNumber one = iLocalNumberService.getOne(lambdaQueryWrapper);

    // 取出秘书的队列成员信息
    LambdaQueryWrapper<QueueMembers> qmWrapper = new LambdaQueryWrapper<>();
    qmWrapper.eq(QueueMembers::getQueueName, queueName);
    QueueMembers members = queueMembersService.getOne(qmWrapper);

    if (ObjectUtils.isEmpty(members)) {
      members = new QueueMembers(queueName, one.getDeviceProtocol() + "/" + deviceId, null, null,
        null, null, null, null);
      queueMembersService.save(members);
    }
  }

  @Override
  public SipUserSecret getByDeviceId(String deviceId) {
    LambdaQueryWrapper<SipUserSecret> wrapper = new LambdaQueryWrapper<>();
    wrapper.eq(SipUserSecret::getDeviceId, deviceId);
    SipUserSecret secret = this.getOne(wrapper);

    if (ObjectUtils.isEmpty(secret)) {
      return null;
    }

    // 根据类型处理返回数据
    String type = secret.getType();

    // 如果是秘书，则获取老板信息
    if (SecretEnum.SECRET.getCode().equals(type)) {
      String manageDeviceId = secret.getManageDeviceId();
      SipUser sipUser = iSipUserService.getSipUserByDeviceId(manageDeviceId);

      if (ObjectUtils.isEmpty(sipUser)) {
        secret.setManageDeviceId("");
      } else {
        secret.setManageDeviceId(sipUser.getNumber());
      }

    } else {
      // 如果是老板，则获取秘书信息
      String secretDeviceID = secret.getSecretDeviceId();
      SipUser sipUser = iSipUserService.getSipUserByDeviceId(secretDeviceID);
      
      if (ObjectUtils.isEmpty(sipUser)) {
        secret.setSecretDeviceId("");
      } else {
        secret.setSecretDeviceId(sipUser.getNumber());
      }
    }
    return secret;
  }

  @Override
  public void batchDeleteByDeviceIds(List<String> deviceIds) {
    // Returning early keeps an empty list out of the three IN clauses below.
    if (deviceIds.isEmpty()) {
      return;
    }
    LambdaQueryWrapper<SipUserSecret> wrapper = new LambdaQueryWrapper<>();
    // Matches rows owned by any given device or naming one as manager or secretary.
    wrapper.in(SipUserSecret::getDeviceId, deviceIds)
      .or()
      .in(SipUserSecret::getManageDeviceId, deviceIds)
      .or()
      .in(SipUserSecret::getSecretDeviceId, deviceIds);

    this.remove(wrapper);
  }
}
