/*
 * Maintains the phone book table, where paged searches go straight to DAO queries. Single and
 * batch inserts skip phone numbers that are already stored and attach the device id of the SIP
 * user with the same number. The phone number is the lookup key for inserts and getTelephoneBook,
 * while updates and single deletes go by row id and deletePhone empties the whole table.
 */
package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenvilix.system.dao.SipUserDao;
import com.zenvilix.system.dao.SsTelephoneBookDao;
import com.zenvilix.system.entity.SipUser;
import com.zenvilix.system.entity.SsTelephoneBook;
import com.zenvilix.system.service.SsTelephoneBookService;
import com.zenvilix.system.vo.SsTelephoneBookVo;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service("ssTelephoneBookService")
public class SsTelephoneBookServiceImpl extends ServiceImpl<SsTelephoneBookDao, SsTelephoneBook> implements SsTelephoneBookService {

    private static final Logger LOGGER = LoggerFactory.getLogger(SsTelephoneBookServiceImpl.class);

    private final SsTelephoneBookDao ssTelephoneBookDao;
    private final SipUserDao sipUserDao;

    @Autowired
    public SsTelephoneBookServiceImpl(SsTelephoneBookDao ssTelephoneBookDao,
                                      SipUserDao sipUserDao) {
        this.ssTelephoneBookDao = ssTelephoneBookDao;
        this.sipUserDao = sipUserDao;
    }

    @Override
    public Page<SsTelephoneBookVo> checkNumberPageList(Page<SsTelephoneBookVo> page, String phone, String address) {
        return ssTelephoneBookDao.checkNumberPageList(page, phone, address);
    }

    @Override
    public Page<SsTelephoneBookVo> numberManagerPageList(Page<SsTelephoneBookVo> page, String nameIndex, String addressIndex, String phone) {
        return ssTelephoneBookDao.numberManagerPageList(page, nameIndex, addressIndex, phone);
    }

    @Override
    public int insertSelective(SsTelephoneBook record) {
        // An existing row with the same phone makes this return 0 without inserting; getOne throws
        // if the table already holds several rows for that number.
        SsTelephoneBook telephoneBook = getTelephoneBook(record.getPhone());
        if (ObjectUtils.isNotEmpty(telephoneBook)) {
            return 0;
        }
        // A blank device id is stored as null, so the column holds either a non-blank id or null.
        String deviceId = sipUserDao.queryDeviceIdByNumber(record.getPhone());
        if (StringUtils.isNotBlank(deviceId)) {
            record.setDeviceId(deviceId);
        } else {
            record.setDeviceId(null);
        }
        return ssTelephoneBookDao.insert(record);
    }

    @Override
    public boolean updateByPrimaryKeySelective(SsTelephoneBook record) {
        // Every listed column is set from the record, null fields included, so a partial record
        // clears the others; phone and device id are not changed here.
        LambdaUpdateWrapper<SsTelephoneBook> updateWrapper = Wrappers.lambdaUpdate();
        updateWrapper.eq(SsTelephoneBook::getId, record.getId());
        updateWrapper.set(SsTelephoneBook::getName, record.getName());
        updateWrapper.set(SsTelephoneBook::getAddress, record.getAddress());
        updateWrapper.set(SsTelephoneBook::getIsSecrecy, record.getIsSecrecy());
        updateWrapper.set(SsTelephoneBook::getNameIndex, record.getNameIndex());
        updateWrapper.set(SsTelephoneBook::getAddressIndex, record.getAddressIndex());
        updateWrapper.set(SsTelephoneBook::getGender, record.getGender());
        updateWrapper.set(SsTelephoneBook::getDepartment, record.getDepartment());
        updateWrapper.set(SsTelephoneBook::getMobilePhone, record.getMobilePhone());
        updateWrapper.set(SsTelephoneBook::getEmail, record.getEmail());
        // True only when a row with this id was updated.
        return update(updateWrapper);
    }

    @Override
    public int deleteByPrimaryKey(Long id) {
        return ssTelephoneBookDao.deleteById(id);
    }

    @Override
    public List<SsTelephoneBook> queryNamesByNumbers(List<String> numbers) {
        LambdaQueryWrapper<SsTelephoneBook> lambdaQueryWrapper = new LambdaQueryWrapper<>();
        // Numbers with no entry simply produce no row, and a number repeated in the list still
        // matches each stored row once.
        lambdaQueryWrapper.in(SsTelephoneBook::getPhone, numbers);
        return ssTelephoneBookDao.selectList(lambdaQueryWrapper);
    }

    @Override
    public boolean deletePhone() {
        LambdaQueryWrapper<SsTelephoneBook> lambdaQueryWrapper = new LambdaQueryWrapper<>();
        // The wrapper has no conditions, so every row is deleted; the result is true only when at
        // least one row was removed.
        return ssTelephoneBookDao.delete(lambdaQueryWrapper) > 0;
    }

    @Override
    public SsTelephoneBook getTelephoneBook(String phone) {
        LambdaQueryWrapper<SsTelephoneBook> lambdaQueryWrapper = new LambdaQueryWrapper<>();
        lambdaQueryWrapper.eq(SsTelephoneBook::getPhone, phone);
        return this.getOne(lambdaQueryWrapper);
    }

    @Override
    public boolean saveBatchTelephoneBook(List<SsTelephoneBook> ssTelephoneBooks) {
        // Deduplicates by phone: the TreeSet keyed on phone keeps the first record for each number
        // and sorts by phone, so phones [200, 100, 200] become [100, 200] with the first 200 kept.
        // A null phone makes the comparator throw.
        ssTelephoneBooks = ssTelephoneBooks.stream().
                collect(Collectors.collectingAndThen(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(SsTelephoneBook::getPhone))), ArrayList::new));
        List<String> phones = ssTelephoneBooks.stream().map(SsTelephoneBook::getPhone).collect(Collectors.toList());
        LambdaQueryWrapper<SsTelephoneBook> queryWrapper = new LambdaQueryWrapper<>();
        // Numbers already in the table are dropped, so a batch made only of stored numbers returns
        // false and inserts nothing.
        queryWrapper.in(SsTelephoneBook::getPhone, phones);
        List<SsTelephoneBook> telephoneBooks = this.list(queryWrapper);
        if (!CollectionUtils.isEmpty(telephoneBooks)) {
            Set<String> phoneSet = telephoneBooks.stream().map(SsTelephoneBook::getPhone).collect(Collectors.toSet());
            ssTelephoneBooks = ssTelephoneBooks.stream().filter(item -> !phoneSet.contains(item.getPhone())).collect(Collectors.toList());
        }
        if (CollectionUtils.isEmpty(ssTelephoneBooks)) {
            return false;
        }
        // Device ids are fetched for every number in the deduplicated batch, including those just
        // filtered out. Each remaining record takes the first SIP user whose number matches and
        // otherwise keeps its own device id.
        List<SipUser> sipUsers = sipUserDao.queryAllDeviceIdByNumber(phones);
        if (!CollectionUtils.isEmpty(sipUsers)) {
            ssTelephoneBooks.forEach(item -> {
                SipUser sipUser = sipUsers.stream().filter(sip -> StringUtils.equals(sip.getNumber(), item.getPhone())).findFirst().orElse(null);
                if (ObjectUtils.isNotEmpty(sipUser)) {
                    item.setDeviceId(sipUser.getDeviceId());
                }
            });
        }
        // Only the new records are inserted, and saveBatch's result is returned.
        return this.saveBatch(ssTelephoneBooks);
    }
}
