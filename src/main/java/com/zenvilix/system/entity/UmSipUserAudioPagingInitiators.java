/*
 * MyBatis-Plus entity for one audio-paging initiator of a SIP user's device in
 * um_sip_user_audio_paging_initiators.
 */
package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.io.Serializable;

/**
 * SIP 用户音频寻呼发起方 um_sip_user_audio_paging_initiators
 */
@Data
@TableName("um_sip_user_audio_paging_initiators")
public class UmSipUserAudioPagingInitiators implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(type = IdType.AUTO)
    private Long id;

    private String deviceId;

    /**
     * One row per initiator, so a device with three initiators has three rows.
     */
    private String initiatorNumber;
}
