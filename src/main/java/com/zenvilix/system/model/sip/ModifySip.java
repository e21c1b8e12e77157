package com.zenvilix.system.model.sip;

import com.baomidou.mybatisplus.annotation.TableField;
import com.zenvilix.system.entity.SipUser;
import com.zenvilix.system.entity.UmClockConfig;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Getter;
import lombok.Setter;

import java.util.Map;

/**
 * Edit form of SIP/POTS users. It is saved as the SipUser row itself, so the fields added here,
 * which belong to the PJSIP auth, AOR and endpoint rows or the clock, are not columns.
 */
@ApiModel("编辑sip用户表单")
@Getter
@Setter
public class ModifySip extends SipUser {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("SIP密码")
    @TableField(exist = false)
    private String password;

    @ApiModelProperty("DTMF模式")
    @TableField(exist = false)
    private String dtmfMode;

    @ApiModelProperty("语音信箱")
    @TableField(exist = false)
    private String mailboxes;

    @ApiModelProperty("发送连接线路信息")
    @TableField(exist = false)
    private String sendConnectedLine;

    @ApiModelProperty("允许订阅")
    @TableField(exist = false)
    private String allowSubscribe;

    @ApiModelProperty("心跳周期（秒）")
    @TableField(exist = false)
    private Integer qualifyFrequency;

    @ApiModelProperty("闹钟配置")
    @TableField(exist = false)
    private UmClockConfig clockTask;

    @ApiModelProperty("字典")
    @TableField(exist = false)
    private Map<String, Object> dict;
}
