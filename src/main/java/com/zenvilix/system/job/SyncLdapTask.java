/*
 * At startup, runs the LDAP sync once, but only when DeviceUtils.is1981() returns true; otherwise
 * this bean does nothing.
 */
package com.zenvilix.system.job;

import com.zenvilix.system.service.LdapService;
import com.zenvilix.system.tool.DeviceUtils;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Configuration;

/**
 * 同步LDAP数据，仅1981设备执行
 *
 */
@Configuration
public class SyncLdapTask {

    @Autowired
    private LdapService ldapService;

    /**
     * 启动时执行一次
     */
    @PostConstruct
    public void syncLdap() {
        if(DeviceUtils.is1981()){
            ldapService.syncLdap();
        }
    }

}
