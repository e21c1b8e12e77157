/*
 * Models one row of um_clock_config: a per-device alarm with a current and an original hour and
 * minute, a type flag, a retry count and interval, a ringing-tone value and two timestamps.
 * Setters return this, so a record can be built in one chained expression. equals, hashCode and
 * toString all cover the same thirteen fields. Nothing in this class checks ranges such as hour
 * 0-23 or minute 0-59; those limits appear only in comments and API descriptions.
 */
package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

/**
 * 闹钟配置表实体类
 */
@TableName("um_clock_config")
@ApiModel(value = "UmClockConfig", description = "闹钟配置表实体")
public class UmClockConfig {

    // 主键自增
    @ApiModelProperty(value = "主键ID", example = "1")
    @TableId(type = IdType.AUTO)
    private Long id;

    // 设备ID（唯一）
    @ApiModelProperty(value = "设备ID（唯一）", example = "device-1001")
    private String deviceId;

    // 设备号码
    @ApiModelProperty(value = "设备号码", example = "8001")
    private String deviceNumber;

    // 闹钟小时 (0-23)
    @ApiModelProperty(value = "闹钟小时 (0-23)", example = "8")
    private Integer hour;

    // 闹钟分钟 (0-59)
    @ApiModelProperty(value = "闹钟分钟 (0-59)", example = "30")
    private Integer minute;

    // 闹钟小时 (0-23)
    @ApiModelProperty(value = "闹钟小时 (0-23)", example = "8")
    private Integer originalHour;

    // 闹钟分钟 (0-59)
    @ApiModelProperty(value = "闹钟分钟 (0-59)", example = "30")
    private Integer originalMinute;

    // 闹钟类型: 0-一次性 1-每天
    @ApiModelProperty(value = "闹钟类型: 0-一次性 1-每天", example = "1")
    private Integer clockType;

    // 重试次数
    @ApiModelProperty(value = "重试次数", example = "3")
    private Integer retryCount;

    // 重试间隔时间(秒)
    @ApiModelProperty(value = "重试间隔时间(秒)", example = "30")
    private Integer retryInterval;

    // 区别振铃
    @ApiModelProperty(value = "区别振铃", example = "是")
    private String distinctiveRingingTone;

    // 创建时间
    @ApiModelProperty(value = "创建时间", example = "2025-09-12 10:00:00")
    private Date createTime;

    // 更新时间
    @ApiModelProperty(value = "更新时间", example = "2025-09-12 10:30:00")
    private Date updateTime;

    public Long getId() {
        return this.id;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public String getDeviceNumber() {
        return this.deviceNumber;
    }

    public Integer getHour() {
        return this.hour;
    }

    public Integer getMinute() {
        return this.minute;
    }

    public Integer getOriginalHour() {
        return this.originalHour;
    }

    public Integer getOriginalMinute() {
        return this.originalMinute;
    }

    public Integer getClockType() {
        return this.clockType;
    }

    public Integer getRetryCount() {
        return this.retryCount;
    }

    public Integer getRetryInterval() {
        return this.retryInterval;
    }

    public String getDistinctiveRingingTone() {
        return this.distinctiveRingingTone;
    }

    /**
     * Returns the stored Date itself, not a copy, so changing it through this reference changes
     * the entity and its hashCode.
     */
    public Date getCreateTime() {
        return this.createTime;
    }

    public Date getUpdateTime() {
        return this.updateTime;
    }

    /**
     * Each setter assigns its field and returns this, which allows chains such as new
     * UmClockConfig().setDeviceId(d).setHour(8).setMinute(30). No setter validates its value, so
     * an hour of 25 is stored unchanged.
     */
    public UmClockConfig setId(Long id) {
        this.id = id;
        return this;
    }

    public UmClockConfig setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public UmClockConfig setDeviceNumber(String deviceNumber) {
        this.deviceNumber = deviceNumber;
        return this;
    }

    public UmClockConfig setHour(Integer hour) {
        this.hour = hour;
        return this;
    }

    public UmClockConfig setMinute(Integer minute) {
        this.minute = minute;
        return this;
    }

    public UmClockConfig setOriginalHour(Integer originalHour) {
        this.originalHour = originalHour;
        return this;
    }

    public UmClockConfig setOriginalMinute(Integer originalMinute) {
        this.originalMinute = originalMinute;
        return this;
    }

    public UmClockConfig setClockType(Integer clockType) {
        this.clockType = clockType;
        return this;
    }

    public UmClockConfig setRetryCount(Integer retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public UmClockConfig setRetryInterval(Integer retryInterval) {
        this.retryInterval = retryInterval;
        return this;
    }

    public UmClockConfig setDistinctiveRingingTone(String distinctiveRingingTone) {
        this.distinctiveRingingTone = distinctiveRingingTone;
        return this;
    }

    public UmClockConfig setCreateTime(Date createTime) {
        this.createTime = createTime;
        return this;
    }

    public UmClockConfig setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
        return this;
    }

    /**
     * Two configs are equal only when both are UmClockConfig instances that accept each other
     * through canEqual and all thirteen fields match. Two nulls count as a match.
     */
    @Override
    public boolean equals(Object o) {
        // The same reference returns true before any field is read.
        if (o == this) return true;
        // instanceof also rejects null, so equals(null) returns false.
        if (!(o instanceof UmClockConfig)) return false;
        UmClockConfig other = (UmClockConfig)o;
        // The check asks the other object, not this one. A subclass that overrides canEqual can
        // then refuse equality with a plain UmClockConfig, which keeps equals symmetric in both
        // directions.
        if (!other.canEqual(this)) return false;
        // Fields are compared in a fixed order: the Long and Integer fields first, then the
        // Strings, then the Dates. The first mismatch returns false without checking the rest.
        Object this$id = getId(), other$id = other.getId();
        // Each block treats null as a value: null equals only null, and a non-null field uses its
        // own equals. Integer 8 therefore equals another Integer 8 even when the two are different
        // objects.
        if (this$id == null) {
            if (other$id != null) return false;
        } else if (!this$id.equals(other$id)) return false;
        Object this$hour = getHour(), other$hour = other.getHour();
        if (this$hour == null) {
            if (other$hour != null) return false;
        } else if (!this$hour.equals(other$hour)) return false;
        Object this$minute = getMinute(), other$minute = other.getMinute();
        if (this$minute == null) {
            if (other$minute != null) return false;
        } else if (!this$minute.equals(other$minute)) return false;
        Object this$originalHour = getOriginalHour(), other$originalHour = other.getOriginalHour();
        if (this$originalHour == null) {
            if (other$originalHour != null) return false;
        } else if (!this$originalHour.equals(other$originalHour)) return false;
        Object this$originalMinute = getOriginalMinute(), other$originalMinute = other.getOriginalMinute();
        if (this$originalMinute == null) {
            if (other$originalMinute != null) return false;
        } else if (!this$originalMinute.equals(other$originalMinute)) return false;
        Object this$clockType = getClockType(), other$clockType = other.getClockType();
        if (this$clockType == null) {
            if (other$clockType != null) return false;
        } else if (!this$clockType.equals(other$clockType)) return false;
        Object this$retryCount = getRetryCount(), other$retryCount = other.getRetryCount();
        if (this$retryCount == null) {
            if (other$retryCount != null) return false;
        } else if (!this$retryCount.equals(other$retryCount)) return false;
        Object this$retryInterval = getRetryInterval(), other$retryInterval = other.getRetryInterval();
        if (this$retryInterval == null) {
            if (other$retryInterval != null) return false;
        } else if (!this$retryInterval.equals(other$retryInterval)) return false;
        Object this$deviceId = getDeviceId(), other$deviceId = other.getDeviceId();
        if (this$deviceId == null) {
            if (other$deviceId != null) return false;
        } else if (!this$deviceId.equals(other$deviceId)) return false;
        Object this$deviceNumber = getDeviceNumber(), other$deviceNumber = other.getDeviceNumber();
        if (this$deviceNumber == null) {
            if (other$deviceNumber != null) return false;
        } else if (!this$deviceNumber.equals(other$deviceNumber)) return false;
        Object this$distinctiveRingingTone = getDistinctiveRingingTone(), other$distinctiveRingingTone = other.getDistinctiveRingingTone();
        if (this$distinctiveRingingTone == null) {
            if (other$distinctiveRingingTone != null) return false;
        } else if (!this$distinctiveRingingTone.equals(other$distinctiveRingingTone)) return false;
        // Date.equals compares the millisecond instant, so two distinct Date objects for the same
        // moment are equal.
        Object this$createTime = getCreateTime(), other$createTime = other.getCreateTime();
        if (this$createTime == null) {
            if (other$createTime != null) return false;
        } else if (!this$createTime.equals(other$createTime)) return false;
        Object this$updateTime = getUpdateTime(), other$updateTime = other.getUpdateTime();
        // The last field returns its comparison directly instead of falling through to a final
        // true.
        return this$updateTime == null ? (other$updateTime == null) : this$updateTime.equals(other$updateTime);
    }

    /**
     * Any UmClockConfig or subclass instance qualifies here. A subclass that adds state should
     * override this so that equals stays symmetric.
     */
    protected boolean canEqual(Object other) { return other instanceof UmClockConfig; }

    /**
     * Mixes the same thirteen fields as equals, in the same order, so equal objects always get
     * equal hash codes.
     */
    @Override
    public int hashCode() {
        int PRIME = 59;
        // Starting from 1, each step multiplies the running value by 59 and adds the field's hash,
        // or 43 for null. With id 1 the first step gives 1*59+1=60, and a null hour then gives
        // 60*59+43=3583. Int arithmetic wraps silently on overflow, which does not matter for a
        // hash.
        int result = 1;
        Object $id = getId();
        result = result * 59 + (($id == null) ? 43 : $id.hashCode());
        Object $hour = getHour();
        result = result * 59 + (($hour == null) ? 43 : $hour.hashCode());
        Object $minute = getMinute();
        result = result * 59 + (($minute == null) ? 43 : $minute.hashCode());
        Object $originalHour = getOriginalHour();
        result = result * 59 + (($originalHour == null) ? 43 : $originalHour.hashCode());
        Object $originalMinute = getOriginalMinute();
        result = result * 59 + (($originalMinute == null) ? 43 : $originalMinute.hashCode());
        Object $clockType = getClockType();
        result = result * 59 + (($clockType == null) ? 43 : $clockType.hashCode());
        Object $retryCount = getRetryCount();
        result = result * 59 + (($retryCount == null) ? 43 : $retryCount.hashCode());
        Object $retryInterval = getRetryInterval();
        result = result * 59 + (($retryInterval == null) ? 43 : $retryInterval.hashCode());
        Object $deviceId = getDeviceId();
        result = result * 59 + (($deviceId == null) ? 43 : $deviceId.hashCode());
        Object $deviceNumber = getDeviceNumber();
        result = result * 59 + (($deviceNumber == null) ? 43 : $deviceNumber.hashCode());
        Object $distinctiveRingingTone = getDistinctiveRingingTone();
        result = result * 59 + (($distinctiveRingingTone == null) ? 43 : $distinctiveRingingTone.hashCode());
        // Every field, including the mutable Dates, feeds the hash, so changing any field changes
        // hashCode. Do not modify an instance while it is a key in a HashMap or an element of a
        // HashSet.
        Object $createTime = getCreateTime();
        result = result * 59 + (($createTime == null) ? 43 : $createTime.hashCode());
        Object $updateTime = getUpdateTime();
        return result * 59 + (($updateTime == null) ? 43 : $updateTime.hashCode());
    }

    /**
     * Lists all thirteen fields in declaration order, which differs from the order equals uses.
     * Null fields print as "null", and Dates use Date.toString.
     */
    @Override
    public String toString() {
        return "UmClockConfig(id=" + getId() + ", deviceId=" + getDeviceId() + ", deviceNumber=" + getDeviceNumber() + ", hour=" + getHour() + ", minute=" + getMinute() + ", originalHour=" + getOriginalHour() + ", originalMinute=" + getOriginalMinute() + ", clockType=" + getClockType() + ", retryCount=" + getRetryCount() + ", retryInterval=" + getRetryInterval() + ", distinctiveRingingTone=" + getDistinctiveRingingTone() + ", createTime=" + getCreateTime() + ", updateTime=" + getUpdateTime() + ")";
    }
}
