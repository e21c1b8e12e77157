/*
 * Keeps person entries in an LDAP directory and matching SmLdap database rows in step, with the
 * directory reached through Spring's LdapTemplate and the table through MyBatis-Plus ServiceImpl
 * methods. Create, edit, delete and import paths write the directory side first and then the row,
 * pairing the two by the same uid. Lookups by uid go through getLdapPersonByUid, which turns every
 * failure into null, so callers treat a failed lookup like a missing person. syncLdap works the
 * other way round: it treats the table as the source, removes directory entries that have no row,
 * and creates or updates entries from the rows. Tree, department and title helpers reshape a list
 * of persons for display.
 */
package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenvilix.common.enums.LdapEnum;
import com.zenvilix.common.exception.CustomException;
import com.zenvilix.common.utils.MessageUtils;
import com.zenvilix.common.utils.uuid.IdUtils;
import com.zenvilix.system.dao.SmLdapDao;
import com.zenvilix.system.domain.Person;
import com.zenvilix.system.domain.vo.ChildrenPersonVo;
import com.zenvilix.system.domain.vo.PersonVo;
import com.zenvilix.system.entity.SipUser;
import com.zenvilix.system.entity.SmLdap;
import com.zenvilix.system.service.LdapService;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import javax.naming.Name;
import javax.naming.ldap.LdapName;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.ldap.core.LdapTemplate;
import org.springframework.ldap.query.LdapQueryBuilder;
import org.springframework.ldap.support.LdapNameBuilder;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class LdapServiceImpl extends ServiceImpl<SmLdapDao, SmLdap> implements LdapService {

    private final Logger LOGGER = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private LdapTemplate ldapTemplate;


    /**
     * Returns every Person the template maps from the directory; on any exception it logs the
     * message and returns null, which syncLdap then treats as an empty list.
     */
    @Override
    public List<Person> getLdapPersons() {
        try {
            List<Person> persons = this.ldapTemplate.findAll(Person.class);
            return persons;
        } catch (Exception e) {
            LOGGER.error("ldapTemplate findAll error : {}", e.getMessage());
        }
        return null;
    }

    /**
     * 把ldap数据转换tree树结构
     *
     * @param persons
     * @return
     */
    @Override
    public List<PersonVo> ldapPersonsToTree(List<Person> persons) {
        // Null or empty input gives null rather than an empty list.
        if (CollectionUtils.isEmpty(persons)) {
            return null;
        }
        // Groups persons by department; a null department is a valid HashMap key and forms its own
        // group.
        HashMap<String, List<ChildrenPersonVo>> childrenPersons = new HashMap<>();
        for (Person item : persons) {
            String department = item.getDepartment();
            if (!childrenPersons.containsKey(department)) {
                childrenPersons.put(department, new ArrayList<>());
            }
            // The label joins display name and phone with a dash, e.g. Alice and 1001 give
            // "Alice-1001"; a null part prints as "null".
            String showName = item.getDisplayName() + "-" + item.getTelephoneNumber();
            childrenPersons.get(department).add(new ChildrenPersonVo(item.getUid(), showName));
        }
        List<PersonVo> personVos = new ArrayList<>();
        Set<String> childrenPersonKeys = childrenPersons.keySet();
        // Group ids are the LDAP_KEY_NODE code plus a counter starting at 1, handed out in HashMap
        // iteration order, so ids and group order do not follow the input; e.g. groups Sales and
        // Ops get counters 1 and 2 in whichever order the map yields them.
        int temp = 1;
        for (String key : childrenPersonKeys) {
            personVos.add(new PersonVo(LdapEnum.LDAP_KEY_NODE.getCode() + temp, key, childrenPersons.get(key)));
            temp++;
        }
        return personVos;
    }

    /**
     * 根据uid获取ldap用户信息
     *
     * @param uid
     * @return
     */
    @Override
    public Person getLdapPersonByUid(String uid) {
        // A blank uid returns null without querying.
        if (StringUtils.isBlank(uid)) {
            return null;
        }
        LdapQueryBuilder queryBuilder = LdapQueryBuilder.query();
        queryBuilder.where("uid").is(uid);
        // findOne throws when no entry or more than one entry matches, and every exception is
        // swallowed here, so those cases and connection errors all come back as null.
        try {
            return this.ldapTemplate.findOne(queryBuilder, Person.class);
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 新增ldap用户
     *
     * @param person
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveLdapPerson(Person person) {
        // Display name, department, title and telephone number must be non-blank, and ipPhone and
        // systemType must each contain one of their two enum codes as a substring; a null value
        // fails that check. Any failure throws CustomException before anything is written.
        if (StringUtils.isBlank(person.getDisplayName()) || StringUtils.isBlank(person.getDepartment())
                || StringUtils.isBlank(person.getTitle()) || StringUtils.isBlank(person.getTelephoneNumber())
                || !StringUtils.containsAny(person.getIpPhone(), LdapEnum.LDAP_IP_PHONE_0.getCode(), LdapEnum.LDAP_IP_PHONE_1.getCode())
                || !StringUtils.containsAny(person.getSystemType(), LdapEnum.LDAP_SYSTEMTYPE_0.getCode(), LdapEnum.LDAP_SYSTEMTYPE_1.getCode())) {
            throw new CustomException(MessageUtils.message("LdapController.dataerror"));
        }
        Person item = buildPerson(person);
        // The directory entry is created before the row is saved, so if create throws, no row is
        // written; the row gets the create flag LDAP_FLAG_0.
        this.ldapTemplate.create(item);
        SmLdap smLdap = builSmLdap(item, LdapEnum.LDAP_FLAG_0.getCode());
        save(smLdap);
    }

    /**
     * 构建Person
     *
     * @param person
     * @return
     */
    private Person buildPerson(Person person) {
        Person item = new Person();
        // The input uid is ignored and each call takes a new one from IdUtils; it must be set
        // before buildDn reads it.
        item.setUid(IdUtils.fastSimpleUUID());
        Name dn = buildDn(item);
        item.setDistinguishedName(dn);

        // cn and sn both take the display name.
        item.setCn(person.getDisplayName());
        item.setSn(person.getDisplayName());
        item.setDisplayName(person.getDisplayName());
        item.setDepartment(person.getDepartment());
        item.setTitle(person.getTitle());
        item.setTelephoneNumber(person.getTelephoneNumber());
        // Blank optional phones are stored as null.
        item.setHomePhone(StringUtils.isBlank(person.getHomePhone()) ? null : person.getHomePhone());
        item.setMobile(StringUtils.isBlank(person.getMobile()) ? null : person.getMobile());
        item.setSystemType(person.getSystemType());
        item.setIpPhone(person.getIpPhone());
        // createTime is the current epoch milliseconds.
        item.setCreateTime(System.currentTimeMillis());

        return item;
    }

    /**
     * 构建SmLdap
     *
     * @param person
     * @param flag
     * @return
     */
    private SmLdap builSmLdap(Person person, String flag) {
        // Arguments are positional, so their order must match the SmLdap constructor; flag is
        // LDAP_FLAG_0 on create paths and LDAP_FLAG_1 on update paths.
        SmLdap smLdap = new SmLdap(person.getUid(), person.getDisplayName(), person.getDepartment(),
                person.getTitle(), person.getHomePhone(), person.getTelephoneNumber(),
                person.getMobile(), person.getIpPhone(), person.getSystemType(), flag, person.getCreateTime());
        return smLdap;
    }

    /**
     * 构建dn
     *
     * @param person
     * @return
     */
    private LdapName buildDn(Person person) {
        // The name has two parts, uid under ou=People; e.g. uid abc gives uid=abc,ou=People.
        return LdapNameBuilder.newInstance().add("ou", "People").add("uid", person.getUid()).build();
    }

    /**
     * 根据ldap数据获取所有使用过的部门
     *
     * @param persons
     * @return
     */
    @Override
    public List<HashMap<String, String>> getDepartments(List<Person> persons) {
        // Returns null both for empty input and when no person has a non-blank department.
        if (CollectionUtils.isEmpty(persons)) {
            return null;
        }
        List<Person> items = persons.stream().filter(item -> StringUtils.isNotBlank(item.getDepartment())).collect(Collectors.toList());
        if (CollectionUtils.isEmpty(items)) {
            return null;
        }
        // The TreeSet compares only by department, so it keeps the first person for each
        // department and sorts them in ascending string order; e.g. Ops, Sales, Ops yields Ops
        // then Sales.
        List<Person> departments = items.stream().collect(
                Collectors.collectingAndThen(
                        Collectors.toCollection(
                                () -> new TreeSet<>(Comparator.comparing(Person::getDepartment))), ArrayList::new));
        List<HashMap<String, String>> result = new ArrayList<>();
        for (Person person : departments) {
            HashMap<String, String> item = new HashMap<>();
            // Value and label keys both hold the department name.
            item.put(LdapEnum.LDAP_KEY_NODE_VALUE.getCode(), person.getDepartment());
            item.put(LdapEnum.LDAP_KEY_NODE_LABEL.getCode(), person.getDepartment());
            result.add(item);
        }
        return result;
    }

    /**
     * 根据ldap数据获取所有使用过的职务
     *
     * @param persons
     * @return
     */
    @Override
    public List<HashMap<String, String>> getTitles(List<Person> persons) {
        // Same steps as getDepartments but keyed by title: blank titles are dropped, duplicates
        // collapse, and the result is sorted by title.
        if (CollectionUtils.isEmpty(persons)) {
            return null;
        }
        List<Person> items = persons.stream().filter(item -> StringUtils.isNotBlank(item.getTitle())).collect(Collectors.toList());
        if (CollectionUtils.isEmpty(items)) {
            return null;
        }
        List<Person> titles = items.stream().collect(
                Collectors.collectingAndThen(
                        Collectors.toCollection(
                                () -> new TreeSet<>(Comparator.comparing(Person::getTitle))), ArrayList::new));
        List<HashMap<String, String>> result = new ArrayList<>();
        for (Person person : titles) {
            HashMap<String, String> item = new HashMap<>();
            item.put(LdapEnum.LDAP_KEY_NODE_VALUE.getCode(), person.getTitle());
            item.put(LdapEnum.LDAP_KEY_NODE_LABEL.getCode(), person.getTitle());
            result.add(item);
        }
        return result;
    }

//*******************批量删除************************

    /**
     * 批量删除ldap用户
     *
     * @param uids
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteLdapPersonByUids(List<String> uids) {
        // A null or empty list is a no-op.
        if (CollectionUtils.isEmpty(uids)) {
            return;
        }
        List<String> ids = new ArrayList<>();
        // Every uid goes into ids whether or not a directory entry was found or its delete
        // succeeded, so the rows for all listed uids are removed.
        for (String uid : uids) {
            deleteLdapPersonByUid(uid);
            ids.add(uid);
        }
        if (CollectionUtils.isNotEmpty(ids)) {
            this.removeByIds(ids);
        }
    }

    /**
     * 根据uid删除ldap用户
     *
     * @param uid
     */
    private void deleteLdapPersonByUid(String uid) {
        // Missing entries are skipped and delete errors are only logged, so one bad uid does not
        // stop the batch.
        Person person = getLdapPersonByUid(uid);
        if (ObjectUtils.isNotEmpty(person)) {
            try {
                this.ldapTemplate.delete(person);
            } catch (Exception e) {
                LOGGER.error("ldapTemplate delete error : uid = {} , {}", person.getUid(), e.getMessage());
            }
        }
    }

//*******************修改************************

    /**
     * 修改ldap用户
     *
     * @param person
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void updateLdapPerson(Person person) {
        // A null person or blank uid is a no-op.
        if (ObjectUtils.isEmpty(person) || StringUtils.isBlank(person.getUid())) {
            return;
        }
        Person item = getLdapPersonByUid(person.getUid());
        // A uid with no directory entry changes nothing, the row included; unlike saveLdapPerson
        // there is no field validation, the editable fields are copied as given, and createTime is
        // reset to now.
        if (ObjectUtils.isNotEmpty(item)) {
            // Blank optional phones become null, as in buildPerson.
            item.setCn(person.getDisplayName());
            item.setSn(person.getDisplayName());
            item.setDisplayName(person.getDisplayName());
            item.setMobile(StringUtils.isBlank(person.getMobile()) ? null : person.getMobile());
            item.setTelephoneNumber(person.getTelephoneNumber());
            item.setHomePhone(StringUtils.isBlank(person.getHomePhone()) ? null : person.getHomePhone());
            item.setDepartment(person.getDepartment());
            item.setTitle(person.getTitle());
            item.setIpPhone(person.getIpPhone());
            item.setSystemType(person.getSystemType());
            item.setCreateTime(System.currentTimeMillis());
            // A failing directory update is not caught, so it propagates before the row update
            // runs and the row keeps its old values.
            this.ldapTemplate.update(item);
            SmLdap smLdap = builSmLdap(item, LdapEnum.LDAP_FLAG_1.getCode());
            // The row is matched on its uid column through the wrapper, not by entity id.
            LambdaQueryWrapper<SmLdap> updateWrapper = new LambdaQueryWrapper<>();
            updateWrapper.eq(SmLdap::getUid, item.getUid());
            update(smLdap, updateWrapper);
        }
    }

//*******************修改部门************************

    /**
     * 批量修改ldap用户部门
     *
     * @param uids
     * @param department
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void updateLdapPersonDepartmentByUids(List<String> uids, String department) {
        // A blank department or an empty uid list does nothing.
        if (CollectionUtils.isEmpty(uids) || StringUtils.isBlank(department)) {
            return;
        }
        updateLdapDepartmentOrPosition(uids, department, null);
    }

    /**
     * 批量修改ldap用户职务
     *
     * @param uids
     * @param position
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void updateLdapPersonPositionByUids(List<String> uids, String position) {
        if (CollectionUtils.isEmpty(uids) || StringUtils.isBlank(position)) {
            return;
        }
        // Passing a null department leaves departments unchanged, so only titles are set.
        updateLdapDepartmentOrPosition(uids, null, position);
    }

    /**
     * Callers pass exactly one of department or position, and a blank one is not applied; uids
     * without a directory entry are skipped entirely.
     */
    private void updateLdapDepartmentOrPosition(List<String> uids, String department, String position) {
        List<SmLdap> smLdaps = new ArrayList<>();
        for (String uid : uids) {
            Person person = getLdapPersonByUid(uid);
            if (ObjectUtils.isNotEmpty(person)) {
                if (StringUtils.isNotBlank(department)) {
                    person.setDepartment(department);
                }
                if (StringUtils.isNotBlank(position)) {
                    person.setTitle(position);
                }
                // createTime is reset to now on each changed entry.
                person.setCreateTime(System.currentTimeMillis());
                // A failed directory update is only logged and the row is still queued, so the
                // table takes the new value either way; all queued rows are written in one
                // updateBatchById call.
                try {
                    this.ldapTemplate.update(person);
                } catch (Exception e) {
                    LOGGER.error("ldapTemplate update error : uid = {} , {}", person.getUid(), e.getMessage());
                }
                SmLdap smLdap = builSmLdap(person, LdapEnum.LDAP_FLAG_1.getCode());
                smLdaps.add(smLdap);
            }
        }
        if (CollectionUtils.isNotEmpty(smLdaps)) {
            updateBatchById(smLdaps);
        }
    }

//********************get*********************************

    /**
     * 根据uids获取person信息
     *
     * @param uids
     * @return
     */
    @Override
    public List<Person> getLdapPersonsByUids(List<String> uids) {
        // Empty input gives null, while uids that all miss give an empty list; result order
        // follows the input uids, and each uid costs one directory query.
        if (CollectionUtils.isEmpty(uids)) {
            return null;
        }
        List<Person> result = new ArrayList<>();
        for (String uid : uids) {
            Person person = getLdapPersonByUid(uid);
            if (ObjectUtils.isNotEmpty(person)) {
                result.add(person);
            }
        }
        return result;
    }

//********************导入*********************************

    /**
     * 导入excel数据
     *
     * @param persons
     */
    @Override
    public void importExcel(List<Person> persons) {
        // Every person is checked with the same rules as saveLdapPerson before anything is
        // written, so one invalid person throws and rejects the whole list.
        List<Person> items = persons.stream().filter(item -> StringUtils.isBlank(item.getDisplayName())
                || StringUtils.isBlank(item.getDepartment()) || StringUtils.isBlank(item.getTitle())
                || StringUtils.isBlank(item.getTelephoneNumber()) || !StringUtils.containsAny(item.getIpPhone()
                , LdapEnum.LDAP_IP_PHONE_0.getCode(), LdapEnum.LDAP_IP_PHONE_1.getCode())
                || !StringUtils.containsAny(item.getSystemType()
                , LdapEnum.LDAP_SYSTEMTYPE_0.getCode(), LdapEnum.LDAP_SYSTEMTYPE_1.getCode())).collect(Collectors.toList());
        if (CollectionUtils.isNotEmpty(items)) {
            throw new CustomException(MessageUtils.message("LdapController.dataerror"));
        }
        List<SmLdap> smLdaps = new ArrayList<>();
        for (Person person : persons) {
            if (StringUtils.isBlank(person.getHomePhone())) {
                person.setHomePhone(null);
            }
            if (StringUtils.isBlank(person.getMobile())) {
                person.setMobile(null);
            }
            // Each person gets a new uid from buildPerson.
            Person item = buildPerson(person);
            // A failed directory create is only logged and its row is still saved with
            // LDAP_FLAG_0; all rows are saved together by saveBatch after the loop.
            try {
                this.ldapTemplate.create(item);
            } catch (Exception e) {
                LOGGER.error("ldapTemplate import error : uid = {} , {}", item.getUid(), e.getMessage());
            }
            SmLdap smLdap = builSmLdap(item, LdapEnum.LDAP_FLAG_0.getCode());
            smLdaps.add(smLdap);
        }
        if (CollectionUtils.isNotEmpty(smLdaps)) {
            saveBatch(smLdaps);
        }
    }

    /**
     * 导入系统内部用户
     *
     * @param sipUsers
     * @param department
     * @param title
     */
    @Override
    public void importSystemUser(List<SipUser> sipUsers, String department, String title) {
        // A blank department or title, or no users, does nothing.
        if (StringUtils.isBlank(department) || StringUtils.isBlank(title)
                || CollectionUtils.isEmpty(sipUsers)) {
            return;
        }
        List<Person> personList = new ArrayList<>();
        for (SipUser item : sipUsers) {
            Person ldapPerson = null;
            LdapQueryBuilder queryBuilder = LdapQueryBuilder.query();
            // A user counts as existing when one entry matches its number as telephoneNumber, the
            // given department as departmentNumber and LDAP_SYSTEMTYPE_0 as businessCategory; any
            // lookup exception, several matches included, counts as no match.
            queryBuilder.where("telephoneNumber").is(item.getNumber())
                    .and("departmentNumber").is(department)
                    .and("businessCategory").is(LdapEnum.LDAP_SYSTEMTYPE_0.getCode());
            try {
                ldapPerson = this.ldapTemplate.findOne(queryBuilder, Person.class);
            } catch (Exception e) {
                ldapPerson = null;
            }
            if (ObjectUtils.isEmpty(ldapPerson)) {
                Person person = new Person();
                person.setDisplayName(item.getNumber());
                person.setTelephoneNumber(item.getNumber());
                // A blank device type defaults to LDAP_IP_PHONE_1; a non-blank one must still
                // contain an ipPhone code, or importExcel rejects the whole batch.
                person.setIpPhone(StringUtils.isBlank(item.getDeviceType()) ? LdapEnum.LDAP_IP_PHONE_1.getCode() : item.getDeviceType());
                person.setSystemType(LdapEnum.LDAP_SYSTEMTYPE_0.getCode());
                person.setDepartment(department);
                person.setTitle(title);
                personList.add(person);
            }
        }
        // Only users with no matching entry reach importExcel, which validates and creates them;
        // an empty list there writes nothing.
        importExcel(personList);
    }

    //*****************ldap同步****************

    /**
     * 同步ldap用户
     */
    @Override
    @Async("threadPoolTaskExecutor")
    public void syncLdap() {
        // A failed directory read is treated as an empty directory.
        List<Person> ldapPersons = ObjectUtils.defaultIfNull(getLdapPersons(), new ArrayList<>());
        List<SmLdap> smLdaps = list();
        if (CollectionUtils.isEmpty(ldapPersons) && CollectionUtils.isEmpty(smLdaps)) {
            return;
        }
        // With no rows at all, every directory person is deleted and nothing is created.
        if (CollectionUtils.isEmpty(smLdaps)) {
            syncDelete(ldapPersons);
            return;
        }
        // Directory persons whose uid matches no row are deleted; e.g. directory uids a, b and c
        // with rows for a and c delete only b.
        List<Person> deletePersons = ldapPersons.stream().filter(item -> !smLdaps.stream().map(smldap -> smldap.getUid()).collect(Collectors.toList()).contains(item.getUid())).collect(Collectors.toList());
        if (CollectionUtils.isNotEmpty(deletePersons)) {
            syncDelete(deletePersons);
        }
        // Rows are then pushed to the directory; the list still holds the deleted persons, but
        // their uids have no row, so they are never matched.
        syncSaveOrUpdate(ldapPersons, smLdaps);
    }

    /**
     * 数据库中不存在的ldap用户，需要从ldap中删除
     *
     * @param ldapPersons
     */
    private void syncDelete(List<Person> ldapPersons) {
        // Each delete stands alone; a failure is logged and the loop goes on.
        for (Person person : ldapPersons) {
            try {
                this.ldapTemplate.delete(person);
            } catch (Exception e) {
                LOGGER.error("ldapTemplate syncLdap delete error : uid = {} , {}", person.getUid(), e.getMessage());
            }
        }
    }

    /**
     * smLdap --> Person
     *
     * @param ldapPersons
     * @param smLdaps
     */
    private void syncSaveOrUpdate(List<Person> ldapPersons, List<SmLdap> smLdaps) {
        if (CollectionUtils.isEmpty(smLdaps)) {
            return;
        }
        // Rows lacking any required field are skipped entirely, while optional phones may be
        // blank.
        List<SmLdap> smLdapList = smLdaps.stream().filter(item -> StringUtils.isNotBlank(item.getDisplayName())
                && StringUtils.isNotBlank(item.getUid()) && StringUtils.isNotBlank(item.getDepartment())
                && StringUtils.isNotBlank(item.getPosition()) && StringUtils.isNotBlank(item.getTelephoneNumber())
                && StringUtils.isNotBlank(item.getIpPhone()) && StringUtils.isNotBlank(item.getSystemType())
        ).collect(Collectors.toList());
        if (CollectionUtils.isEmpty(smLdapList)) {
            return;
        }
        if (CollectionUtils.isEmpty(ldapPersons)) {
            //ldap为空  smldap全量save
            for (SmLdap item : smLdapList) {
                Person person = buildSmLdapToPerson(item);
                try {
                    this.ldapTemplate.create(person);
                } catch (Exception e) {
                    LOGGER.error("ldapTemplate syncLdap insert error : uid = {} , {}", person.getUid(), e.getMessage());
                }
            }
            return;
        }
        // A row whose uid already has an entry updates that entry in place, copying createTime
        // from the row; every other row gets a new entry carrying the row's uid.
        List<String> ldapUids = ldapPersons.stream().map(item -> item.getUid()).collect(Collectors.toList());
        for (SmLdap item : smLdapList) {
            if (ldapUids.contains(item.getUid())) {
                Person updatePerson = ldapPersons.stream().filter(person -> StringUtils.equals(item.getUid(), person.getUid())).findFirst().orElse(null);
                if (ObjectUtils.isNotEmpty(updatePerson)) {
                    updatePerson.setCn(item.getDisplayName());
                    updatePerson.setSn(item.getDisplayName());
                    updatePerson.setDisplayName(item.getDisplayName());
                    updatePerson.setMobile(StringUtils.isBlank(item.getMobile()) ? null : item.getMobile());
                    updatePerson.setTelephoneNumber(item.getTelephoneNumber());
                    updatePerson.setHomePhone(StringUtils.isBlank(item.getHomePhone()) ? null : item.getHomePhone());
                    updatePerson.setDepartment(item.getDepartment());
                    updatePerson.setTitle(item.getPosition());
                    updatePerson.setIpPhone(item.getIpPhone());
                    updatePerson.setSystemType(item.getSystemType());
                    updatePerson.setCreateTime(item.getCreateTime());
                    try {
                        this.ldapTemplate.update(updatePerson);
                    } catch (Exception e) {
                        LOGGER.error("ldapTemplate syncLdap update error : uid = {} , {}", updatePerson.getUid(), e.getMessage());
                    }
                }
                continue;
            }
            Person person = buildSmLdapToPerson(item);
            try {
                this.ldapTemplate.create(person);
            } catch (Exception e) {
                LOGGER.error("ldapTemplate syncLdap insert error : uid = {} , {}", person.getUid(), e.getMessage());
            }
        }
    }

    /**
     * Mirrors buildPerson, but reads a row, keeps its uid and createTime, and maps its position to
     * title.
     */
    private Person buildSmLdapToPerson(SmLdap smLdap) {
        Person item = new Person();
        // The row's uid is kept, so the entry and the row stay paired by uid.
        item.setUid(smLdap.getUid());
        Name dn = buildDn(item);
        item.setDistinguishedName(dn);

        item.setCn(smLdap.getDisplayName());
        item.setSn(smLdap.getDisplayName());
        item.setDisplayName(smLdap.getDisplayName());
        item.setDepartment(smLdap.getDepartment());
        item.setTitle(smLdap.getPosition());
        item.setTelephoneNumber(smLdap.getTelephoneNumber());
        item.setHomePhone(StringUtils.isBlank(smLdap.getHomePhone()) ? null : smLdap.getHomePhone());
        item.setMobile(StringUtils.isBlank(smLdap.getMobile()) ? null : smLdap.getMobile());
        item.setSystemType(smLdap.getSystemType());
        item.setIpPhone(smLdap.getIpPhone());
        item.setCreateTime(smLdap.getCreateTime());
        return item;
    }
}
