/*
 * Maps a gls_international_toll_call_barring row that carries a database-generated key and a
 * single value, the maximum number of concurrent calls, held as a Long.
 */
package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

@Getter
@Setter
@ApiModel(value="国际呼叫限制对象")
@TableName("gls_international_toll_call_barring")
public class GlsInternationalTollCallBarring implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(type = IdType.AUTO)
    private Long id;

    private Long maximumNumberOfConcurrentCalls;

}
