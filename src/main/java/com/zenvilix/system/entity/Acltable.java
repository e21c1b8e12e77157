/*
 * Models one access-control rule row of the acltable table: a name, an order, a permit/deny sense
 * and a subnet/mask rule string, plus a rules list that is not stored in the table. Four static
 * factories fill these fields for the common cases, and the remaining methods are plain accessors.
 */
package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@ApiModel("ip地址")
@TableName("acltable")
public class Acltable implements Serializable {

    @ApiModelProperty("名称")
    private String name;

    /**
     * 规则序号
     */
    private Integer ruleOrder;

    /**
     * 规则类型，permit 或 deny
     */
    private String sense;

    /**
     * 规则描述，ip子网/掩码。 例：192.168.1.130/255.255.255.255
     */
    private String rule;

    /**
     * 规则列表，非数据库字段
     */
    @TableField(exist = false)
    private List<String> rules;

    public static Acltable denyAcltable(String name) {
        Acltable acltable = new Acltable();
        acltable.setName(name);
        acltable.setRuleOrder(1);
        acltable.setSense("deny");
        acltable.setRule("0.0.0.0/0.0.0.0");
        return acltable;
    }

    public static Acltable denyAllAcltable() {
        Acltable acltable = new Acltable();
        acltable.setName("all");
        acltable.setRuleOrder(1);
        acltable.setSense("deny");
        acltable.setRule("0.0.0.0/0.0.0.0");
        return acltable;
    }

    /**
     * Permit counterpart under the fixed name "all". Unlike the deny factories, the order and the
     * subnet/mask string come from the caller and are stored without checks.
     */
    public static Acltable permitAllAcltable(Integer ruleOrder, String rule) {
        Acltable acltable = new Acltable();
        acltable.setName("all");
        acltable.setRuleOrder(ruleOrder);
        acltable.setSense("permit");
        acltable.setRule(rule);
        return acltable;
    }

    public static Acltable permitAcltable(String name, Integer ruleOrder, String rule) {
        Acltable acltable = new Acltable();
        acltable.setName(name);
        acltable.setRuleOrder(ruleOrder);
        acltable.setSense("permit");
        acltable.setRule(rule);
        return acltable;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getRuleOrder() {
        return ruleOrder;
    }

    public void setRuleOrder(Integer ruleOrder) {
        this.ruleOrder = ruleOrder;
    }

    public String getSense() {
        return sense;
    }

    public void setSense(String sense) {
        this.sense = sense;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public List<String> getRules() {
        return rules;
    }

    public void setRules(List<String> rules) {
        this.rules = rules;
    }
}
