/*
 * Holds one tm_config_r2_point row for MyBatis-Plus and Swagger, with plain accessors and no
 * logic. The row has two identifiers. id is the database's auto-increment key and is null until
 * insert. number is an ordinary Integer column set by the caller, so this class does nothing to
 * keep number unique.
 */
package com.zenvilix.system.entity.r2;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("R2中继对局")
@TableName("tm_config_r2_point")
public class TmConfigR2Point {
    @TableId(type = IdType.AUTO)
    @ApiModelProperty("主键")
    private Integer id;   //Id (主键)

    @ApiModelProperty("编号")
    private Integer number; //编号

    /**
     * Slot, port and CRC are stored as strings, so no numeric range is enforced here. Callers that
     * compare or sort them must parse them first, because as text "10" sorts before "9".
     */
    @ApiModelProperty("槽号")
    private String slot; // 槽号

    @ApiModelProperty("端口号")
    private String port; // 端口号

    @ApiModelProperty("CRC")
    private String crc; // CRC

    @ApiModelProperty("中继方向")
    private String trunkDirection; //中继方向

    @ApiModelProperty("局向号")
    private String officeRouteId; //局向号

    /**
     * This row ties to a TmConfigR2Local entry by name text only, the same way the custom line and
     * register tables do.
     */
    @ApiModelProperty("随路信令名称（连接的本局名）")
    private String flowPathSignallingName; //随路信令名称（连接的本局）

    /**
     * Both limits are Integer wrappers, so null (unset) is distinct from zero, and nothing here
     * relates the outgoing limit to the total.
     */
    @ApiModelProperty("最大限呼数")
    private Integer maxRestrictedCalls; // 最大限呼数

    @ApiModelProperty("最大呼出限呼数")
    private Integer maxOutRestrictedCalls; // 最大呼出限呼数

    /**
     * The defaults named in the labels are not applied by this class. earlyMedia and playFakeBell
     * start as null and accept any string, so any yes or no default is left to whoever builds or
     * saves the row.
     */
    @ApiModelProperty("早期媒体（是/否） process 默认yes")
    private String earlyMedia; // 早期媒体（是/否） process 默认yes

    @ApiModelProperty("播放假铃（是/否） ringing(根据华为U1910抓包，默认no")
    private String playFakeBell; // 播放假铃（是/否） ringing(根据华为U1910抓包，默认no

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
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

    public String getCrc() {
        return crc;
    }

    public void setCrc(String crc) {
        this.crc = crc;
    }

    public String getTrunkDirection() {
        return trunkDirection;
    }

    public void setTrunkDirection(String trunkDirection) {
        this.trunkDirection = trunkDirection;
    }

    public String getOfficeRouteId() {
        return officeRouteId;
    }

    public void setOfficeRouteId(String officeRouteId) {
        this.officeRouteId = officeRouteId;
    }

    public String getFlowPathSignallingName() {
        return flowPathSignallingName;
    }

    public void setFlowPathSignallingName(String flowPathSignallingName) {
        this.flowPathSignallingName = flowPathSignallingName;
    }

    public Integer getMaxRestrictedCalls() {
        return maxRestrictedCalls;
    }

    public void setMaxRestrictedCalls(Integer maxRestrictedCalls) {
        this.maxRestrictedCalls = maxRestrictedCalls;
    }

    public Integer getMaxOutRestrictedCalls() {
        return maxOutRestrictedCalls;
    }

    public void setMaxOutRestrictedCalls(Integer maxOutRestrictedCalls) {
        this.maxOutRestrictedCalls = maxOutRestrictedCalls;
    }

    public String getEarlyMedia() {
        return earlyMedia;
    }

    public void setEarlyMedia(String earlyMedia) {
        this.earlyMedia = earlyMedia;
    }

    public String getPlayFakeBell() {
        return playFakeBell;
    }

    public void setPlayFakeBell(String playFakeBell) {
        this.playFakeBell = playFakeBell;
    }
}
