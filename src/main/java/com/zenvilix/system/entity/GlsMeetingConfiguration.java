/*
 * Holds conference limits and modes as a MyBatis-Plus row of gls_meeting_configuration. Only
 * accessors are generated.
 */
package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.zenvilix.system.enums.GlsMeetingConfigurationEnum;
import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

/**
 * @description 会议配置
 */
@Getter
@Setter
@TableName("gls_meeting_configuration")
public class GlsMeetingConfiguration implements Serializable {

    @TableId(type = IdType.AUTO)
    private Long id;

    /**
     * encryptionMode and joinMode share one enum type, so both accept the same set of constants.
     */
    private GlsMeetingConfigurationEnum encryptionMode;

    private GlsMeetingConfigurationEnum joinMode;

    /**
     * Separate caps apply to template members, members per meeting, scheduled meetings and instant
     * meetings.
     */
    private Integer maxTemplateMemberNumber;

    private Integer maxMeetingMemberNumber;

    private Integer maxScheduleMeetingNumber;

    private Integer maxInstantlyMeetingNumber;

    /**
     * codeJoin is a plain Integer, not the enum used for joinMode.
     */
    private Integer codeJoin;

}
