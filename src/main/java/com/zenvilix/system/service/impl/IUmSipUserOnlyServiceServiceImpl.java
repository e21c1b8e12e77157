/*
 * Keeps each SIP user's only-service rows and keeps the user's COMPLEX_ONLY_SERVICE business flag
 * in step with them. Creating users inserts one default row per user, built from the user's device
 * ID. Rows are deleted either by device ID or by row ID, with the default row spared. Saving first
 * writes the form fields onto the SIP user, then splits the table rows by bound terminal attribute
 * into outer, device-ID and intra groups. Each group is checked against existing users or rows,
 * and rejected numbers come back as localized messages. Any group that saves at least one row adds
 * the flag to the reloaded user and updates it.
 */
package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.google.gson.Gson;
import com.zenvilix.common.core.domain.AjaxResult;
import com.zenvilix.common.enums.SipUserBusinessEnum;
import com.zenvilix.common.enums.SipUserOnlyServiceEnum;
import com.zenvilix.common.utils.MessageUtils;
import com.zenvilix.system.dao.SipUserDao;
import com.zenvilix.system.dao.UmDeviceIdDao;
import com.zenvilix.system.dao.UmSipUserOnlyServiceDao;
import com.zenvilix.system.entity.SipUser;
import com.zenvilix.system.entity.UmDeviceId;
import com.zenvilix.system.entity.UmSipUserOnlyService;
import com.zenvilix.system.service.IUmSipUserOnlyServiceService;
import com.zenvilix.system.tool.UserBusinessUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

/**
 * 用户一号通
 *
 */
@Service
public class IUmSipUserOnlyServiceServiceImpl extends ServiceImpl<UmSipUserOnlyServiceDao, UmSipUserOnlyService> implements IUmSipUserOnlyServiceService {
    private static final Logger LOGGER = LoggerFactory.getLogger(IUmSipUserOnlyServiceServiceImpl.class);

    /**
     * GSON
     */
    private static final Gson GSON = new Gson();
    /**
     * sip 用户
     */
    private final SipUserDao sipUserDao;
    /**
     * 多设备 id
     */
    private final UmDeviceIdDao umDeviceIdDao;

    /**
     * Only the two extra DAOs come through the constructor. The only-service DAO behind getById,
     * list, saveBatch and the other calls is the base mapper of MyBatis-Plus ServiceImpl.
     */
    @Autowired
    public IUmSipUserOnlyServiceServiceImpl(SipUserDao sipUserDao, UmDeviceIdDao umDeviceIdDao) {
        this.sipUserDao = sipUserDao;
        this.umDeviceIdDao = umDeviceIdDao;
    }

    /**
     * Wraps the single user in a one-element list, so both overloads share the same validation and
     * batch insert.
     */
    @Override
    public void createDefaultOnlyServiceData(SipUser sipUser) {
        List<SipUser> list = new ArrayList<>();
        list.add(sipUser);
        createDefaultOnlyServiceData(list);
    }

    /**
     * Each user gets one row built by passing its device ID as both constructor arguments.
     * Elsewhere, the row whose terminal number equals the user's device ID is treated as that
     * user's default.
     */
    @Override
    public void createDefaultOnlyServiceData(List<SipUser> sipUsers) {
        if (CollectionUtils.isEmpty(sipUsers)) {
            LOGGER.error("创建SIP分机时，默认创建一号通的配置，接收到参数为空");
            return;
        }
        List<UmSipUserOnlyService> list = new ArrayList<>();
        for (SipUser sipUser : sipUsers) {
            // A single user with no number or device ID stops the whole call before saveBatch, so
            // no rows are written, not even for the valid users earlier in the list.
            if (ObjectUtils.isEmpty(sipUser) || ObjectUtils.isEmpty(sipUser.getNumber()) || ObjectUtils.isEmpty(sipUser.getDeviceId())) {
                LOGGER.error("创建SIP分机时，默认创建一号通的配置，待保存数据中存在为空的数据");
                return;
            }
            list.add(new UmSipUserOnlyService(sipUser.getDeviceId(), sipUser.getDeviceId()));
        }
        this.saveBatch(list);
    }

    @Override
    public void deleteOnlyServiceData(List<String> deviceIds) {
        // Logs before the empty check, so null input is logged as "null".
        LOGGER.info("删除SIP用户时，删除一号通的所有配置：deviceIds=[{}]", GSON.toJson(deviceIds));
        if (CollectionUtils.isEmpty(deviceIds)) {
            LOGGER.error("删除SIP用户时，删除一号通的所有配置，参数为空");
            return;
        }
        LambdaQueryWrapper<UmSipUserOnlyService> wrapper = new LambdaQueryWrapper<>();
        // Removes every row whose device ID is in the list, default rows included.
        wrapper.in(UmSipUserOnlyService::getDeviceId, deviceIds);
        this.remove(wrapper);
    }

    @Override
    public boolean deleteOnlyServiceDataExceptDefault(List<Long> ids) {
        if (ObjectUtils.isEmpty(ids)) {
            LOGGER.error("删除一号通的配置，一号通绑定的用户不存在：ids=[{}]", GSON.toJson(ids));
            return false;
        }
        // Only the first ID is used to find the owning user; the remaining IDs are taken to be
        // rows of that same user.
        Long id = ids.get(0);
        UmSipUserOnlyService only = this.getById(id);
        if (ObjectUtils.isEmpty(only)) {
            LOGGER.error("删除一号通的配置，一号通绑定的用户不存在：ids=[{}]", GSON.toJson(ids));
            return false;
        }
        LambdaQueryWrapper<SipUser> wrapper = new LambdaQueryWrapper<>();
        // last appends raw SQL, here limiting the result to one user for the device ID.
        wrapper.eq(SipUser::getDeviceId, only.getDeviceId())
                .last("limit 1");
        SipUser sipUser = this.sipUserDao.selectOne(wrapper);
        if (ObjectUtils.isEmpty(sipUser)) {
            LOGGER.error("删除一号通的配置，一号通绑定的用户不存在：ids=[{}]", GSON.toJson(ids));
            return false;
        }
        LambdaQueryWrapper<UmSipUserOnlyService> queryWrapper = new LambdaQueryWrapper<>();
        // Looks up the default row, matched by terminal number equal to the user's device ID, so
        // that its ID can be spared below.
        queryWrapper.eq(UmSipUserOnlyService::getTerminalNumber, sipUser.getDeviceId())
                .last("limit 1");
        UmSipUserOnlyService umSipUserOnlyService = this.getOne(queryWrapper);
        if (ObjectUtils.isEmpty(umSipUserOnlyService)) {
            LOGGER.error("删除一号通的配置，根据设备标识未获取到数据：ids=[{}]", GSON.toJson(ids));
            return false;
        }
        // Example: ids [5, 7, 9] with default row 7 give res [5, 9]. The default row is never
        // deleted even when its ID is passed.
        List<Long> res = ids.stream().filter(item -> !item.equals(umSipUserOnlyService.getId())).collect(Collectors.toList());
        queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(UmSipUserOnlyService::getDeviceId, sipUser.getDeviceId());
        // The count covers all of the user's rows. If it equals the IDs to delete plus the default
        // (3 rows, res of size 2), only the default will remain, so the flag is cleared and the
        // user updated. With 4 rows, the flag stays.
        if (this.count(queryWrapper) == res.size() + 1) {
            UserBusinessUtils.delComplexBusiness(SipUserBusinessEnum.COMPLEX_ONLY_SERVICE.getCode(), sipUser);
            this.sipUserDao.updateById(sipUser);
        }

        return this.removeByIds(res);
    }

    /**
     * Runs in one transaction with rollbackFor Exception, so the form update and every group save
     * roll back together if anything throws. Rejected numbers are returned as an error result, not
     * thrown, so saved rows stay committed.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public AjaxResult saveOnlyServiceData(SipUser sipUser, List<UmSipUserOnlyService> onlyServices) {
        // 保存 sip 用户的表单数据
        this.saveFormData(sipUser);

        // Reloads the full user so the device ID used by the group queries and the later flag
        // updates come from the database, not from the form object.
        sipUser = this.sipUserDao.selectById(sipUser.getId());
        if (ObjectUtils.isEmpty(sipUser)) {
            return AjaxResult.error(MessageUtils.message("user.not.exist"));
        }

        List<String> exists = this.saveTableData(sipUser, onlyServices);
        LOGGER.debug("保存一号通配置，不能保存的数据有：exists=[{}]", GSON.toJson(exists));
        if (CollectionUtils.isEmpty(exists)) {
            return AjaxResult.success();
        }

        // The messages are joined without any separator, in the order outer, device ID, intra.
        StringBuilder sb = new StringBuilder();
        exists.forEach(sb::append);

        return AjaxResult.error(sb.toString());
    }

    /**
     * 保存表单数据
     *
     * @param sipUser sip 用户
     */
    private void saveFormData(SipUser sipUser) {
        // A fresh entity holding only the ID and the five only-service fields keeps this update
        // from carrying any other values from the incoming object.
        SipUser update = new SipUser();
        update.setId(sipUser.getId());
        update.setOnlyServiceRingSequence(sipUser.getOnlyServiceRingSequence());
        update.setOnlyServiceKeepsRinging(sipUser.getOnlyServiceKeepsRinging());
        update.setOnlyServiceIncomingCall(sipUser.getOnlyServiceIncomingCall());
        update.setOnlyServiceRingingInterval(sipUser.getOnlyServiceRingingInterval());
        update.setOnlyServiceTriggerType(sipUser.getOnlyServiceTriggerType());
        this.sipUserDao.updateById(update);
    }

    /**
     * 保存表格数据
     *
     * @param sipUser      sip 用户
     * @param onlyServices 一号通数据
     * @return 不能保存的数据的提示信息
     */
    private List<String> saveTableData(SipUser sipUser, List<UmSipUserOnlyService> onlyServices) {
        // No rows means no warnings. A new mutable list is returned so callers can still add to
        // it.
        if (CollectionUtils.isEmpty(onlyServices)) {
            return new ArrayList<>();
        }

        List<String> deviceIds = new ArrayList<>();
        List<UmSipUserOnlyService> deviceIdsOnlyService = new ArrayList<>();
        List<String> interNumbers = new ArrayList<>();
        List<UmSipUserOnlyService> interNumbersOnlyService = new ArrayList<>();
        List<String> outerNumbers = new ArrayList<>();
        List<UmSipUserOnlyService> outerRecords = new ArrayList<>();
        onlyServices.forEach(
                item -> {
                    // Rows with any other attribute value are silently ignored. Device-ID rows
                    // whose device ID equals their terminal number have the default row's shape
                    // and are skipped, so the default is never re-saved here.
                    if (SipUserOnlyServiceEnum.BOUND_TERMINAL_ATTRIBUTES_DEVICE_ID.getCode().equals(item.getBoundTerminalAttributes())) {
                        if (item.getDeviceId().equals(item.getTerminalNumber())) {
                            return;
                        }
                        deviceIds.add(item.getTerminalNumber());
                        deviceIdsOnlyService.add(item);
                    } else if (SipUserOnlyServiceEnum.BOUND_TERMINAL_ATTRIBUTES_INTRA.getCode().equals(item.getBoundTerminalAttributes())) {
                        interNumbers.add(item.getTerminalNumber());
                        interNumbersOnlyService.add(item);
                    } else if (SipUserOnlyServiceEnum.BOUND_TERMINAL_ATTRIBUTES_OUTER.getCode().equals(item.getBoundTerminalAttributes())) {
                        outerNumbers.add(item.getTerminalNumber());
                        outerRecords.add(item);
                    }
                }
        );


        // Groups run in a fixed order: outer, then device ID, then intra. Each may add the flag
        // and update the user on its own.
        List<String> exists = this.saveOuterTerminalData(sipUser, outerRecords, outerNumbers);
        if (CollectionUtils.isEmpty(exists)) {
            exists = new ArrayList<>();
        }

        exists.addAll(this.saveDeviceIdsOnlyService(sipUser, deviceIdsOnlyService, deviceIds));

        exists.addAll(this.saveInterNumbersOnlyService(sipUser, interNumbersOnlyService, interNumbers));

        return exists;
    }

    /**
     * 处理外部终端属性
     *
     * @param sipUser      sip 用户
     * @param outerRecords 一号通
     * @param outerNumbers 外部终端的号码
     * @return 外部终端号码在系统内已存在的提示信息
     */
    private List<String> saveOuterTerminalData(SipUser sipUser, List<UmSipUserOnlyService> outerRecords, List<String> outerNumbers) {
        List<String> warn = new ArrayList<>();
        if (CollectionUtils.isEmpty(outerRecords)) {
            return warn;
        }
        // 判断外部终端是否在系统内存在
        LambdaQueryWrapper<SipUser> userWrapper = new LambdaQueryWrapper<>();
        // Matches a user if any of the four number columns, old numbers included, holds one of the
        // outer numbers. Only those four columns are selected, since they are all the filter below
        // compares.
        userWrapper
                .select(SipUser::getNumber, SipUser::getLongNumber, SipUser::getReplaceOldNumber, SipUser::getReplaceOldLongNumber)
                .in(SipUser::getNumber, outerNumbers)
                .or()
                .in(SipUser::getLongNumber, outerNumbers)
                .or()
                .in(SipUser::getReplaceOldNumber, outerNumbers)
                .or()
                .in(SipUser::getReplaceOldLongNumber, outerNumbers);
        List<SipUser> outerExists = this.sipUserDao.selectList(userWrapper);
        LOGGER.debug("一号通保存，处理局外号码：查询到局外号码在局内已存在：outerExists=[{}]", GSON.toJson(outerExists));
        // Keeps an outer row only if its number matches no column of any found user. Every match
        // adds a warning, so a number used by two users gives two messages.
        List<UmSipUserOnlyService> save = outerRecords.stream()
                .filter(item -> {
                    AtomicReference<Boolean> res = new AtomicReference<>(true);
                    String num = item.getTerminalNumber();
                    outerExists.forEach(exists -> {
                        boolean r = num.equals(exists.getNumber()) || num.equals(exists.getLongNumber()) || num.equals(exists.getReplaceOldNumber()) || num.equals(exists.getReplaceOldLongNumber());
                        if (r) {
                            warn.add(MessageUtils.message("sip.user.only.terminal.number.config.fail", num));
                            res.set(false);
                        }
                    });
                    return res.get();
                }).collect(Collectors.toList());

        // saveOrUpdateBatch inserts rows without an ID and updates rows that have one.
        if (!CollectionUtils.isEmpty(save)) {
            this.saveOrUpdateBatch(save);
            UserBusinessUtils.addComplexBusiness(SipUserBusinessEnum.COMPLEX_ONLY_SERVICE.getCode(), sipUser);
            this.sipUserDao.updateById(sipUser);
        }
        return warn;
    }

    /**
     * 保存终端属性为设备编号的数据
     *
     * @param sipUser               sip 用户
     * @param deviceIdsOnlyService  设备编号的数据
     * @param deviceIds             设备标识
     * @return 列表报错信息
     */
    private List<String> saveDeviceIdsOnlyService(SipUser sipUser, List<UmSipUserOnlyService> deviceIdsOnlyService, List<String> deviceIds) {
        List<String> warn = new ArrayList<>();
        if (CollectionUtils.isEmpty(deviceIdsOnlyService)) {
            return warn;
        }
        // Finds users that already own any of the requested device IDs as their own device.
        LambdaQueryWrapper<SipUser> wrapper = new LambdaQueryWrapper<>();
        wrapper.select(SipUser::getDeviceId)
                .in(SipUser::getDeviceId, deviceIds);
        List<SipUser> deviceIdSipUserList = this.sipUserDao.selectList(wrapper);
        List<String> binds = new ArrayList<>();
        List<String> unBindIds = new ArrayList<>();
        deviceIdsOnlyService.forEach(item -> {
            // Spring's ObjectUtils.isEmpty treats an empty Optional as empty, so a present match
            // marks the number as already bound to a user.
            Optional<SipUser> tmp = deviceIdSipUserList.stream().filter(user -> user.getDeviceId().equals(item.getTerminalNumber())).findFirst();
            if (!ObjectUtils.isEmpty(tmp)) {
                binds.add(item.getTerminalNumber());
            } else {
                unBindIds.add(item.getTerminalNumber());
            }
        });
        // 绑定过的设备标识
        binds.forEach(item -> warn.add(MessageUtils.message("sip.user.only.terminal.number.config.fail.number.bound", item)));
        // Iterates a copy while removing from the original list, avoiding
        // ConcurrentModificationException. Each copy entry removes one matching row. Example: rows
        // A, A, B with A bound leave only B. The caller's list is modified in place.
        if (!CollectionUtils.isEmpty(binds)) {
            List<UmSipUserOnlyService> remove = new ArrayList<>(deviceIdsOnlyService);
            remove.forEach(only -> {
                if (binds.contains(only.getTerminalNumber())) {
                    for (UmSipUserOnlyService tmp : deviceIdsOnlyService) {
                        if (tmp.getTerminalNumber().equals(only.getTerminalNumber())) {
                            deviceIdsOnlyService.remove(tmp);
                            break;
                        }
                    }
                }
            });
        }

        // 查询多设备 id 的设备标识
        List<UmDeviceId> deviceIdServiceList = new ArrayList<>();
        // Unbound IDs are checked against the multi-device-ID table; any ID missing there is
        // unknown. The query is skipped when the list is empty.
        if (!CollectionUtils.isEmpty(unBindIds)) {
            LambdaQueryWrapper<UmDeviceId> deviceIdQueryWrapper = new LambdaQueryWrapper<>();
            deviceIdQueryWrapper.select(UmDeviceId::getDeviceId)
                    .in(UmDeviceId::getDeviceId, unBindIds);
            deviceIdServiceList = this.umDeviceIdDao.selectList(deviceIdQueryWrapper);
        }
        // diff starts as all unbound IDs, and each found ID removes one occurrence. Example:
        // unbound [X, Y] with only X in the table gives diff [Y].
        List<String> diff = new ArrayList<>(unBindIds);
        deviceIdServiceList.forEach(item -> {
            if (unBindIds.contains(item.getDeviceId())) {
                diff.remove(item.getDeviceId());
            }
        });
        // 未获取到数据的设备标识
        List<UmSipUserOnlyService> notExists = new ArrayList<>();
        // Moves rows with unknown device IDs out of the save list into notExists. Their warnings
        // are added only after the save.
        if (!CollectionUtils.isEmpty(diff)) {
            List<UmSipUserOnlyService> remove = new ArrayList<>(deviceIdsOnlyService);
            remove.forEach(only -> {
                if (diff.contains(only.getTerminalNumber())) {
                    for (UmSipUserOnlyService tmp : deviceIdsOnlyService) {
                        if (tmp.getTerminalNumber().equals(only.getTerminalNumber())) {
                            notExists.add(tmp);
                            deviceIdsOnlyService.remove(tmp);
                            break;
                        }
                    }
                }
            });
        }
        LOGGER.debug("保存终端属性为设备标识的数据：deviceIdsOnlyService=[{}]", GSON.toJson(deviceIdsOnlyService));
        // What remains is unbound and present in the multi-device-ID table, so it is saved and the
        // flag is added.
        if (!CollectionUtils.isEmpty(deviceIdsOnlyService)) {
            this.saveOrUpdateBatch(deviceIdsOnlyService);
            UserBusinessUtils.addComplexBusiness(SipUserBusinessEnum.COMPLEX_ONLY_SERVICE.getCode(), sipUser);
            this.sipUserDao.updateById(sipUser);
        }
        LOGGER.debug("保存终端属性为设备标识的数据：notExists=[{}]", GSON.toJson(notExists));
        notExists.forEach(item -> warn.add(MessageUtils.message("sip.user.only.terminal.number.config.fail.device.id.error", item.getTerminalNumber())));
        return warn;
    }

    /**
     * 保存终端属性为局内的数据
     * @param sipUser                   sip 用户
     * @param interNumbersOnlyService   终端属性为局内的数据
     * @param interDeviceIds            局内的设备标识
     * @return  警告信息
     */
    private List<String> saveInterNumbersOnlyService(SipUser sipUser, List<UmSipUserOnlyService> interNumbersOnlyService, List<String> interDeviceIds) {
        List<String> warn = new ArrayList<>();
        // The numbers list is filled alongside the rows in saveTableData, so an empty list also
        // means no intra rows.
        if (CollectionUtils.isEmpty(interDeviceIds)) {
            return warn;
        }
        LambdaQueryWrapper<UmSipUserOnlyService> wrapper = new LambdaQueryWrapper<>();
        // Finds intra rows of other users (a different device ID) that already use one of these
        // numbers. Rows of this same user with the number do not block it.
        wrapper.select(UmSipUserOnlyService::getTerminalNumber)
                .ne(UmSipUserOnlyService::getDeviceId, sipUser.getDeviceId())
                .eq(UmSipUserOnlyService::getBoundTerminalAttributes, SipUserOnlyServiceEnum.BOUND_TERMINAL_ATTRIBUTES_INTRA.getCode())
                .in(UmSipUserOnlyService::getTerminalNumber, interDeviceIds);

        List<UmSipUserOnlyService> exists = this.list(wrapper);
        List<String> deviceIds = new ArrayList<>();
        // One warning is added per conflicting row, so a number bound by several other users is
        // reported several times.
        exists.forEach(item -> {
            warn.add(MessageUtils.message("sip.user.only.terminal.number.config.fail.number.bound", item.getTerminalNumber()));
            deviceIds.add(item.getTerminalNumber());
        });

        // Drops every row whose number conflicts; the rest are inserted or updated, and the flag
        // is added.
        List<UmSipUserOnlyService> save = interNumbersOnlyService.stream().filter(item -> !deviceIds.contains(item.getTerminalNumber())).collect(Collectors.toList());
        if (!CollectionUtils.isEmpty(save)) {
            this.saveOrUpdateBatch(save);
            UserBusinessUtils.addComplexBusiness(SipUserBusinessEnum.COMPLEX_ONLY_SERVICE.getCode(), sipUser);
            this.sipUserDao.updateById(sipUser);
        }
        return warn;
    }
}
