/*
 * Directory person service. The entity stored through MyBatis-Plus is SmLdap, while most methods
 * exchange Person objects for reading, saving, updating and deleting by uid.
 */
package com.zenvilix.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.system.domain.Person;
import com.zenvilix.system.domain.vo.PersonVo;
import com.zenvilix.system.entity.SipUser;
import com.zenvilix.system.entity.SmLdap;

import java.util.HashMap;
import java.util.List;

public interface LdapService extends IService<SmLdap> {

    List<Person> getLdapPersons();

    List<Person> getLdapPersonsByUids(List<String> uids);

    /**
     * Builds a tree of PersonVo from a flat person list.
     */
    List<PersonVo> ldapPersonsToTree(List<Person> personList);

    Person getLdapPersonByUid(String uid);

    void saveLdapPerson(Person person);

    /**
     * Departments and titles are derived from a given person list and returned as lists of string
     * maps.
     */
    List<HashMap<String, String>> getDepartments(List<Person> personList);

    List<HashMap<String, String>> getTitles(List<Person> personList);

    void deleteLdapPersonByUids(List<String> uids);

    void updateLdapPerson(Person person);

    void updateLdapPersonDepartmentByUids(List<String> uids,String department);

    void updateLdapPersonPositionByUids(List<String> uids,String position);

    void importExcel(List<Person> userList);

    void importSystemUser(List<SipUser> list, String pwdValue, String getDomainData);

    void syncLdap();
}
