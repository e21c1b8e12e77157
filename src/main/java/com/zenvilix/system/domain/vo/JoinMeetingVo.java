/*
 * Request body for inviting members into a meeting: the meeting code plus the numbers of the
 * members to join, with Lombok accessors and constructors.
 */
package com.zenvilix.system.domain.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.List;

/**
 * @Description 说明: 功能描述：邀请入会vo
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@ApiModel("邀请入会实体")
public class JoinMeetingVo implements Serializable {

    private static final long serialVersionUID = -469584791355690147L;

    @ApiModelProperty("会议ID")
    private String meetingCode;
    /**
     * One string per invited member number.
     */
    @ApiModelProperty("入会成员")
    private List<String> memberNumbers;

}
