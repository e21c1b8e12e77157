/*
 * Holds call-forwarding settings as a MyBatis-Plus entity for gls_forward_service. Four fields
 * share one priority enum type, one field per forwarding condition: unconditional, no reply, busy
 * and offline. Only @Getter and @Setter are generated, so equals and hashCode stay identity-based.
 */
package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.zenvilix.system.enums.GlsForwardingServicePriorityEnum;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

@ApiModel(value="前转业务对象")
@Getter
@Setter
@TableName("gls_forward_service")
public class GlsForwardService implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(type = IdType.AUTO)
    private Long id;

    @ApiModelProperty(value="无条件前转优先级")
    private GlsForwardingServicePriorityEnum forwardingUnconditionalPriority;

    @ApiModelProperty(value="无应答前转优先级")
    private GlsForwardingServicePriorityEnum forwardingOnNoReplyPriority;

    @ApiModelProperty(value="遇忙前转优先级")
    private GlsForwardingServicePriorityEnum forwardingOnBusyPriority;

    @ApiModelProperty(value="离线前转优先级")
    private GlsForwardingServicePriorityEnum forwardingOfflinePriority;

    /**
     * Both no-reply waits are in seconds, per their labels. This one applies when forwarding goes
     * to voice mailbox, and the next applies when it goes to a number.
     */
    @ApiModelProperty(value="无应答前转语音信箱等待时长(s)")
    private Integer forwardingOnNoReplyVoiceMailboxWaitTime;

    @ApiModelProperty(value="无应答前转号码等待时长(s)")
    private Integer forwardingOnNoReplyNumberWaitTime;
}
