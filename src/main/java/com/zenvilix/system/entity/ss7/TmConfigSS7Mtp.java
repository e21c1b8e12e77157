/*
 * Holds one MTP link row for an SS7 route, mapped to the tm_config_ss7_mtp table by MyBatis-Plus
 * and described for Swagger. It is a plain mutable holder whose setters store values unchecked,
 * and without equals or hashCode overrides two instances are equal only when they are the same
 * object.
 */
package com.zenvilix.system.entity.ss7;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(value = "SS7中继对局MTP链路")
@TableName(value = "tm_config_ss7_mtp")
public class TmConfigSS7Mtp {

    /**
     * Null until the database's auto-increment column supplies the key.
     */
    @TableId(type = IdType.AUTO)
    @ApiModelProperty(value = "主键")
    private Integer id;
    /**
     * The only numeric field besides id; slot, port, slc and linkTime are kept as strings, so
     * values such as "01" and "1" stay distinct.
     */
    @ApiModelProperty(value = "链路号")
    private Integer link;
    @ApiModelProperty(value = "槽号")
    private String slot;
    @ApiModelProperty(value = "端口号")
    private String port;
    @ApiModelProperty(value = "信令链路编码")
    private String slc;
    @ApiModelProperty(value = "链路时隙")
    private String linkTime;
    @ApiModelProperty(value = "目的信令点索引")
    private String pointSignallingIndex;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getLink() {
        return link;
    }

    public void setLink(Integer link) {
        this.link = link;
    }

    public String getSlot() {
        return slot;
    }

    public void setSlot(String slot) {
        this.slot = slot;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getSlc() {
        return slc;
    }

    public void setSlc(String slc) {
        this.slc = slc;
    }

    public String getLinkTime() {
        return linkTime;
    }

    public void setLinkTime(String linkTime) {
        this.linkTime = linkTime;
    }

    public String getPointSignallingIndex() {
        return pointSignallingIndex;
    }

    public void setPointSignallingIndex(String pointSignallingIndex) {
        this.pointSignallingIndex = pointSignallingIndex;
    }

}
