/*
 * MyBatis-Plus entity for one audio-paging member of a SIP user's device in
 * um_sip_user_audio_paging_member.
 */
package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.io.Serializable;

/**
 * SIP 用户音频寻呼成员 um_sip_user_audio_paging_member
 */
@Data
@TableName("um_sip_user_audio_paging_member")
public class UmSipUserAudioPagingMember implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(type = IdType.AUTO)
    private Long id;

    private String deviceId;

    /**
     * One row per member, so a device with three members has three rows.
     */
    private String memberNumber;
}
