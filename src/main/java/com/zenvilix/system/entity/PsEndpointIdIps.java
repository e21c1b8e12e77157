package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 * Asterisk PJSIP realtime identify-by-IP, table ps_endpoint_id_ips.
 */
@Data
@NoArgsConstructor
@TableName("ps_endpoint_id_ips")
public class PsEndpointIdIps implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId
    private String id;

    private String endpoint;

    /** "ip:port"; readers split it on ':'. MATCH is a reserved word in MariaDB, hence quoted. */
    @TableField("`match`")
    private String match;

    private String matchHeader;

    /**
     * Identifies requests from ip:port as the endpoint of the same id.
     */
    public PsEndpointIdIps(String id, String ip, Integer port) {
        this.id = id;
        this.endpoint = id;
        this.match = ip + ":" + port;
    }
}
