package com.zenvilix.system.domain;

import lombok.Data;
import org.springframework.ldap.odm.annotations.Attribute;
import org.springframework.ldap.odm.annotations.Entry;
import org.springframework.ldap.odm.annotations.Id;

import javax.naming.Name;

/**
 * An address-book entry of the LDAP directory, DN uid=&lt;uid&gt;,ou=People below the base.
 */
@Data
@Entry(base = "ou=People", objectClasses = {"inetOrgPerson", "organizationalPerson", "person", "top"})
public class Person {

    @Id
    private Name distinguishedName;

    @Attribute(name = "uid")
    private String uid;

    @Attribute(name = "cn")
    private String cn;

    @Attribute(name = "sn")
    private String sn;

    @Attribute(name = "displayName")
    private String displayName;

    @Attribute(name = "departmentNumber")
    private String department;

    @Attribute(name = "title")
    private String title;

    @Attribute(name = "telephoneNumber")
    private String telephoneNumber;

    @Attribute(name = "homePhone")
    private String homePhone;

    @Attribute(name = "mobile")
    private String mobile;

    @Attribute(name = "ipPhone")
    private String ipPhone;

    @Attribute(name = "businessCategory")
    private String systemType;

    /**
     * Epoch milliseconds of the last write.
     */
    @Attribute(name = "createTime")
    private Long createTime;
}
