/*
 * Spring binds the properties under the lite.switch prefix into this bean, and Lombok's @Data
 * generates its accessors, equals, hashCode and toString. Each switch is a boxed Integer that
 * stays null when its property is unset. When the bean is written as JSON, menuIds is left out by
 * @JsonIgnore while the other switches are included.
 */
package com.zenvilix.system.model;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.List;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * 轻简生产版动态设置模型
 *
 **/
@Component
@ConfigurationProperties(prefix = "lite.switch")
@Data
public class LiteModel {

    /**
     * 功能开关（仅控制前端页面菜单展示）
     */
    private Integer menuSwitch;

    /**
     * 具体的菜单，根据此项控制前端页面菜单展示
     */
    @JsonIgnore
    private List<Long> menuIds;

    /**
     * 基于UC客户状态的呼叫转移
     */
    private Integer ucClientStatusBasedCallForwarding;

    /**
     * 未接来电短信
     */
    private Integer missCallToSms;
    /**
     * 盒易
     */
    private Integer soa;
    /**
     * 盒帮
     */
    private Integer secretary;
    /**
     * 桌面
     */
    private Integer secretaryDesk;
    /**
     * 经理
     */
    private Integer secretaryManager;
    /**
     * 集团话务员按权限接听急救呼叫
     */
    private Integer collectCallRight;
    /**
     * 设置基于中继的最大通话时长
     */
    private Integer trunkBasedCallTimeLimit;
    /**
     * PBX组
     */
    private Integer pbxGroup;
    /**
     * 座席状态查询
     */
    private Integer ipStatus;


    /**
     * Bound from the lite.switch prefix like the other switches, with no Javadoc of its own; it
     * stays null if the property is absent.
     */
    private Integer bmsConfig;
}
