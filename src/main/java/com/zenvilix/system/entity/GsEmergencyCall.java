/*
 * Maps gs_emergency_call rows, each pairing a call source number with the calling number to
 * display. callSourceNumber is an Integer and holds no leading zeros, while the display number is
 * text.
 */
package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

/**
 * <p>
 * 紧急呼叫
 * </p>
 */
@Getter
@Setter
@TableName("gs_emergency_call")
public class GsEmergencyCall implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(type = IdType.AUTO)
    private Long id;

    private Integer callSourceNumber;

    private String callingNumberToDisplay;


}
