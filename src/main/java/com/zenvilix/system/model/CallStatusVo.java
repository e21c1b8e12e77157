/*
 * Flat holder for the state of one call, with caller and callee device, type and number, status,
 * times and session ID. Lombok @Data generates the accessors, equals, hashCode and toString, and
 * the Swagger annotations only describe each field in the API documentation.
 */
package com.zenvilix.system.model;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

@Data
public class CallStatusVo {

    @ApiModelProperty("账号代码")
    private String accountCode;

    @ApiModelProperty("主叫设备标识")
    private String callerDeviceId;

    @ApiModelProperty("被叫设备标识")
    private String calleeDeviceId;

    @ApiModelProperty("主叫类型（sipUser、potsUser、sipTrunk、at0Trunk、e1Trunk）")
    private String callerType;

    @ApiModelProperty("被叫类型（sipUser、potsUser、sipTrunk、at0Trunk、e1Trunk）")
    private String calleeType;

    @ApiModelProperty("主叫号码")
    private String callerIdNum;

    @ApiModelProperty("被叫号码")
    private String calleeIdNum;

    @ApiModelProperty("通话状态")
    private String status;

    /**
     * The times are boxed Longs, so an unset time is null rather than zero.
     */
    @ApiModelProperty("开始时间")
    private Long startTime;

    @ApiModelProperty("应答时间")
    private Long answerTime;

    /**
     * Held as a String, so it is not computed here from startTime or answerTime.
     */
    @ApiModelProperty("使用时长")
    private String usage;

    @ApiModelProperty("会话ID")
    private String sessionId;

}
