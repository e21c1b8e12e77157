/*
 * Carries a list of selected numbers with DTMF mode, connected-line, subscription, keep-alive
 * interval and mailbox settings. Lombok's @Data generates the accessors, equals, hashCode and
 * toString, and qualifyFrequency may be null.
 */
package com.zenvilix.system.vo;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@ToString
@EqualsAndHashCode
public class AdvancedConfigVo {

    @ApiModelProperty(value = "批量选中的号码")
    private List<String> selectedExtensions;
    @ApiModelProperty(value = "DTMF按键模式")
    private String dtmfMode;
    @ApiModelProperty(value = "通话状态同步")
    private String sendConnectedLine;
    @ApiModelProperty(value = "允许状态订阅,BLF忙灯监控")
    private String allowSubscribe;
    @ApiModelProperty(value = "心跳保活间隔")
    private Integer qualifyFrequency;
    @ApiModelProperty(value = "语音信箱通知")
    private String mailboxes;

}
