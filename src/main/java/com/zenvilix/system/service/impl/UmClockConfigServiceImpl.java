/*
 * Manages alarm clock settings for SIP users across two tables: business flags on SipUser and one
 * UmClockConfig row per device id. Updates first ask the business conflict chain whether the clock
 * clashes with the user's other services, then write the user's business columns, then insert or
 * update the device's clock row. Closing clears the user's clock time and deletes that row. Other
 * methods read the row or delete rows for many devices at once.
 */
package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenvilix.common.enums.SipUserBusinessEnum;
import com.zenvilix.common.exception.CustomException;
import com.zenvilix.common.utils.MessageUtils;
import com.zenvilix.system.dao.SipUserDao;
import com.zenvilix.system.entity.SipUser;
import com.zenvilix.system.entity.UmClockConfig;
import com.zenvilix.system.handler.businessConflict.SipUserBusinessConflictResponsibilityChain;
import com.zenvilix.system.mapper.UmClockConfigMapper;
import com.zenvilix.system.model.sip.ModifySip;
import com.zenvilix.system.service.UmClockConfigService;
import com.zenvilix.system.tool.UserBusinessUtils;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * @desc 闹钟服务实现类
 */
@Service
public class UmClockConfigServiceImpl extends ServiceImpl<UmClockConfigMapper, UmClockConfig> implements UmClockConfigService {

    private static final Logger LOGGER = LoggerFactory.getLogger(UmClockConfigServiceImpl.class);

    /**
     * Chain that returns the names of businesses that conflict with the clock; an empty or null
     * list means no conflict.
     */
    private final SipUserBusinessConflictResponsibilityChain sipUserBusinessConflictResponsibilityChain;

    private final SipUserDao sipUserDao;

    /**
     * @desc 业务冲突
     * @param sipId
     * @return
     */
    @Override
    public boolean checkBusinessConflictOfClock(Long sipId) {
        // An unknown sipId is logged and raised as a CustomException.
        SipUser sipUser = sipUserDao.selectById(sipId);
        if (sipUser == null) {
            LOGGER.error("配置闹钟初始化， sipUser不存在：sipId:{}", sipId);
            throw new CustomException(MessageUtils.message("sip.user.not.exist"));
        }
        // Any conflict throws, so this method either returns true or throws and never returns
        // false.
        List<String> conflictList = this.sipUserBusinessConflictResponsibilityChain.checkConflict(sipUser);
        if(!CollectionUtils.isEmpty(conflictList)){
            throw new CustomException(MessageUtils.message("clock", conflictList));
        }

        return true;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean updateClock(ModifySip modifySip) {

        // 业务冲突。
        List<String> conflictList = this.sipUserBusinessConflictResponsibilityChain.checkConflict(modifySip);
        if(!CollectionUtils.isEmpty(conflictList)){
            throw new CustomException(MessageUtils.message("clock", conflictList));
        }

        // 校验入参
        if (modifySip.getClockTask() == null) {
            // A missing clock task ends with false after the conflict check and before any write.
            LOGGER.error("闹钟配置参数为空：{}，deviceId：{}", modifySip.getClockTask(), modifySip.getDeviceId());
            return false;
        }

        // 添加复杂业务
        UserBusinessUtils.addComplexBusiness(SipUserBusinessEnum.COMPLEX_COMPLEX_CLOCK.getCode(), modifySip);

        // 更新用户业务
        LambdaUpdateWrapper<SipUser> sipUserLambdaUpdateWrapper = new LambdaUpdateWrapper<>();
        // Takes the simple and complex business values from modifySip after addComplexBusiness has
        // been called on it, and writes them to the user whose id is modifySip's id.
        sipUserLambdaUpdateWrapper.set(SipUser::getSimpleBusiness, modifySip.getSimpleBusiness())
                .set(SipUser::getComplexBusiness, modifySip.getComplexBusiness())
                .eq(SipUser::getId, modifySip.getId());
        // The empty SipUser entity carries no values, so only the columns named in set() are
        // written; num is the count of matched rows.
        int num = sipUserDao.update(new SipUser(), sipUserLambdaUpdateWrapper);

        // 更新闹钟任务表。
        UmClockConfig daoUmClock = new UmClockConfig();
        // copyProperties copies each same-named property from the clock task, including the device
        // id used below as the key for the clock row.
        BeanUtils.copyProperties(modifySip.getClockTask(), daoUmClock);
        daoUmClock.setDistinctiveRingingTone(modifySip.getDistinctiveRingingTone());

        // 判断闹钟类型
        if (daoUmClock.getClockType() == 1) {
            // Only for clock type 1 are the task's hour and minute also kept as the original hour
            // and minute.
            daoUmClock.setOriginalHour(modifySip.getClockTask().getHour());
            daoUmClock.setOriginalMinute(modifySip.getClockTask().getMinute());
        }

        LambdaQueryWrapper<UmClockConfig> umClockWrapper = new LambdaQueryWrapper<>();
        umClockWrapper.eq(UmClockConfig::getDeviceId, daoUmClock.getDeviceId());
        // With false as the second argument, getOne takes the first match without throwing when
        // several rows share the device id.
        UmClockConfig umClockTaskOld = this.getOne(umClockWrapper, false);
        boolean umClockTaskflag;
        // Insert-or-update on the device id: an existing row's id is reused so updateById
        // overwrites it, otherwise a new row is saved.
        if (umClockTaskOld != null){
            daoUmClock.setId(umClockTaskOld.getId());
            umClockTaskflag = this.updateById(daoUmClock);
        }else {
            umClockTaskflag = this.save(daoUmClock);
        }

        // True only if exactly one user row was updated and the clock row was written. A user id
        // with no match gives num 0 and thus false, even though the clock row was still written.
        return num == 1 && umClockTaskflag;
    }

    /**
     * @desc 关闭闹钟，清空用户闹钟时间并删除闹钟配置
     * @param id
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean closeClock(Long id) {
        LambdaUpdateWrapper<SipUser> sipUserLambdaUpdateWrapper = new LambdaUpdateWrapper<>();
        // set() with null writes SQL NULL to both clock columns, which an entity with null fields
        // would not do.
        sipUserLambdaUpdateWrapper.set(SipUser::getClockHour, null)
                .set(SipUser::getClockMinute, null)
                .eq(SipUser::getId, id);
        int num = sipUserDao.update(new SipUser(), sipUserLambdaUpdateWrapper);
        // The user is read again to get the device id. If the user is missing, the CustomException
        // rolls back the transaction.
        SipUser sipUser = sipUserDao.selectById(id);
        if (sipUser == null) {
            LOGGER.error("关闭闹钟业务， sipUser不存在：sipId:{}", id);
            throw new CustomException(MessageUtils.message("sip.user.not.exist"));
        }
        // Deletes the clock row matched on the user's device id; remove returns false when no row
        // was deleted.
        boolean flag = this.remove(new LambdaUpdateWrapper<UmClockConfig>()
                .eq(UmClockConfig::getDeviceId, sipUser.getDeviceId()));
        // For example, an existing user without a clock row gets the hour and minute cleared, yet
        // the method returns false.
        return num != 0 && flag;
    }

    /**
     * @desc 查看闹钟配置信息
     * @param deviceId
     * @return 闹钟配置信息
     */
    @Override
    public UmClockConfig getClockDetails(String deviceId) {
        LambdaUpdateWrapper<SipUser> lambdaUpdateWrapper = new LambdaUpdateWrapper<>();
        lambdaUpdateWrapper.eq(SipUser::getDeviceId, deviceId);
        // Confirms that a user with this device id exists before the clock row is read; otherwise
        // a CustomException is thrown.
        SipUser sipUser = sipUserDao.selectOne(lambdaUpdateWrapper);
        if (sipUser == null) {
            LOGGER.error("获取闹钟配置信息， sipUser不存在：deviceId:{}", deviceId);
            throw new CustomException(MessageUtils.message("sip.user.not.exist"));
        }
        // Returns null when the device has no clock row. This getOne has no false flag, so several
        // matching rows make MyBatis-Plus throw.
        return this.getOne(new LambdaUpdateWrapper<UmClockConfig>()
                .eq(UmClockConfig::getDeviceId, deviceId));
    }

    /**
     * @desc 批量删除指定设备ID的闹钟任务
     * @param deviceIds 设备ID集合
     * @return 是否删除成功
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean batchDeleteByDeviceIds(List<String> deviceIds) {
        // A null or empty list returns false without any query.
        if (deviceIds == null || deviceIds.isEmpty()) {
            LOGGER.error("批量删除闹钟配置，设备ID列表为空");
            return false;
        }
        try {
            LambdaQueryWrapper<UmClockConfig> wrapper = new LambdaQueryWrapper<>();
            wrapper.in(UmClockConfig::getDeviceId, deviceIds);
            return this.remove(wrapper);
        } catch (Exception e) {
            // Any failure is logged with the device ids and rethrown as a CustomException, which
            // also rolls back the transaction.
            LOGGER.error("批量删除闹钟配置失败，设备ID列表：{}", deviceIds, e);
            throw new CustomException(MessageUtils.message("batch.del.clock.config.fail"));
        }
    }

    /**
     * Both collaborators come in through the constructor so the fields can be final.
     */
    public UmClockConfigServiceImpl(SipUserBusinessConflictResponsibilityChain sipUserBusinessConflictResponsibilityChain
            , SipUserDao sipUserDao) {
        this.sipUserBusinessConflictResponsibilityChain = sipUserBusinessConflictResponsibilityChain;
        this.sipUserDao = sipUserDao;
    }
}
