package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 * LDAP 通讯录 sm_ldap: database copy of the LDAP people entries, keyed by their uid.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@TableName("sm_ldap")
public class SmLdap implements Serializable {

    private static final long serialVersionUID = 1L;

    /** LDAP uid; rows are updated by it (updateBatchById). */
    @TableId(value = "uid", type = IdType.INPUT)
    private String uid;

    private String displayName;

    private String department;

    /** LDAP title. */
    private String position;

    /** Optional, like mobile: an update that leaves it null clears the column. */
    @TableField(updateStrategy = FieldStrategy.IGNORED)
    private String homePhone;

    private String telephoneNumber;

    @TableField(updateStrategy = FieldStrategy.IGNORED)
    private String mobile;

    private String ipPhone;

    private String systemType;

    /** LdapEnum.LDAP_FLAG_* code. */
    private String flag;

    private Long createTime;
}
