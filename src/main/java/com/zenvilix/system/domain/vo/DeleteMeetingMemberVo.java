/*
 * Request body naming a meeting by code and the member numbers to remove from it; Lombok supplies
 * accessors and both constructors.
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
 * @Description 说明: 功能描述：删除成员vo
 */
@Data
@ApiModel("删除会议成员实体")
@NoArgsConstructor
@AllArgsConstructor
public class DeleteMeetingMemberVo implements Serializable {

    private static final long serialVersionUID = -7991349615377663292L;

    @ApiModelProperty("会议ID")
    private String meetingCode;
    /**
     * Holds member numbers as strings, one entry per member.
     */
    @ApiModelProperty("成员")
    private List<String> memberNumbers;
}
