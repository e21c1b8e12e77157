/*
 * Maps one row of sm_vu_time_index, a named time period given as separate year, month and day
 * parts for its dates, hour, minute and second parts for its times, a start and end week, and a
 * holiday value, all as strings. Accessors are written by hand rather than by Lombok. Eight
 * columns carry an IGNORED update strategy, so an update writes them even when null and can clear
 * them; the remaining columns follow the global update strategy.
 */
package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * Swagger labels this model for the API; MyBatis-Plus binds it to the table by the annotation
 * below.
 */
@ApiModel("时间段索引信息")
@TableName("sm_vu_time_index")
public class SmVuTimeIndex implements Serializable {

    /**
     * Fixed identifier for Java serialization; instances written with it keep loading after
     * compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Null before insert; the database's auto-increment fills it and MyBatis-Plus copies the value
     * back.
     */
    @ApiModelProperty("ID")
    @TableId(type = IdType.AUTO)
    private Long id;
    /**
     * 时间索引
     */
    @ApiModelProperty("时间索引")
    private String timeIndex;
    /**
     * 起始日期-年
     */
    @ApiModelProperty("起始日期-年")
    @TableField(updateStrategy = FieldStrategy.IGNORED)
    private String startYear;
    /**
     * 名称
     */
    @ApiModelProperty("名称")
    @TableField(updateStrategy = FieldStrategy.IGNORED)
    private String name;
    /**
     * 起始日期-月
     */
    @ApiModelProperty("起始日期-月")
    @TableField(updateStrategy = FieldStrategy.IGNORED)
    private String startMonth;
    /**
     * 起始日期-日
     */
    @ApiModelProperty("起始日期-日")
    @TableField(updateStrategy = FieldStrategy.IGNORED)
    private String startDay;
    /**
     * 结束日期-年
     */
    @ApiModelProperty("结束日期-年")
    @TableField(updateStrategy = FieldStrategy.IGNORED)
    private String endYear;
    /**
     * 结束日期-月
     */
    @ApiModelProperty("结束日期-月")
    @TableField(updateStrategy = FieldStrategy.IGNORED)
    private String endMonth;
    /**
     * 结束日期-日
     */
    @ApiModelProperty("结束日期-日")
    @TableField(updateStrategy = FieldStrategy.IGNORED)
    private String endDay;
    /**
     * 起始时间-时
     */
    @ApiModelProperty("起始时间-时")
    private String startHour;
    /**
     * 起始时间-分
     */
    @ApiModelProperty("起始时间-分")
    private String startMinute;
    /**
     * 起始时间-秒
     */
    @ApiModelProperty("起始时间-秒")
    private String startSecond;
    /**
     * 结束时间-时
     */
    @ApiModelProperty("结束时间-时")
    private String endHour;
    /**
     * 结束时间-分
     */
    @ApiModelProperty("结束时间-分")
    private String endMinute;
    /**
     * 结束时间-秒
     */
    @ApiModelProperty("结束时间-秒")
    private String endSecond;
    /**
     * 起始星期
     */
    @ApiModelProperty("起始星期")
    private String startWeek;
    /**
     * 结束星期
     */
    @ApiModelProperty("结束星期")
    @TableField(updateStrategy = FieldStrategy.IGNORED)
    private String endWeek;
    /**
     * 假期
     */
    @ApiModelProperty("假期")
    private String holiday;

    /**
     * Update-by-id locates the row through this value, so it must be set before such an update.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    /**
     * timeIndex has no IGNORED strategy, so null here follows the global update strategy.
     */
    public void setTimeIndex(String timeIndex) {
        this.timeIndex = timeIndex;
    }

    public String getTimeIndex() {
        return timeIndex;
    }

    /**
     * A null passed here is written to the column by an update, erasing the stored start year,
     * because this field's update strategy is IGNORED.
     */
    public void setStartYear(String startYear) {
        this.startYear = startYear;
    }

    public String getStartYear() {
        return startYear;
    }

    /**
     * Also IGNORED on update, so a null name clears the column.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setStartMonth(String startMonth) {
        this.startMonth = startMonth;
    }

    public String getStartMonth() {
        return startMonth;
    }

    public void setStartDay(String startDay) {
        this.startDay = startDay;
    }

    public String getStartDay() {
        return startDay;
    }

    /**
     * endYear, endMonth and endDay below are IGNORED on update too, so null clears each of them.
     */
    public void setEndYear(String endYear) {
        this.endYear = endYear;
    }

    public String getEndYear() {
        return endYear;
    }

    public void setEndMonth(String endMonth) {
        this.endMonth = endMonth;
    }

    public String getEndMonth() {
        return endMonth;
    }

    public void setEndDay(String endDay) {
        this.endDay = endDay;
    }

    public String getEndDay() {
        return endDay;
    }

    /**
     * startHour has no IGNORED strategy, so null here follows the global update strategy; values
     * are stored as given with no range or format check.
     */
    public void setStartHour(String startHour) {
        this.startHour = startHour;
    }

    public String getStartHour() {
        return startHour;
    }

    public void setStartMinute(String startMinute) {
        this.startMinute = startMinute;
    }

    public String getStartMinute() {
        return startMinute;
    }

    public void setStartSecond(String startSecond) {
        this.startSecond = startSecond;
    }

    public String getStartSecond() {
        return startSecond;
    }

    public void setEndHour(String endHour) {
        this.endHour = endHour;
    }

    public String getEndHour() {
        return endHour;
    }

    public void setEndMinute(String endMinute) {
        this.endMinute = endMinute;
    }

    public String getEndMinute() {
        return endMinute;
    }

    public void setEndSecond(String endSecond) {
        this.endSecond = endSecond;
    }

    public String getEndSecond() {
        return endSecond;
    }

    /**
     * Unlike endWeek, startWeek is not IGNORED on update, so the two week fields react differently
     * to null.
     */
    public void setStartWeek(String startWeek) {
        this.startWeek = startWeek;
    }

    public String getStartWeek() {
        return startWeek;
    }

    /**
     * IGNORED on update, so passing null removes the stored end week.
     */
    public void setEndWeek(String endWeek) {
        this.endWeek = endWeek;
    }

    public String getEndWeek() {
        return endWeek;
    }

    /**
     * Not IGNORED on update; null follows the global update strategy.
     */
    public void setHoliday(String holiday) {
        this.holiday = holiday;
    }

    public String getHoliday() {
        return holiday;
    }

}
