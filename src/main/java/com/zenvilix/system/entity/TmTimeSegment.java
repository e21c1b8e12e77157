/*
 * Maps one row of tm_time_segment for MyBatis-Plus and documents it for Swagger. Each row holds a
 * time segment index and type, plus a start and an end given as separate month, day and time
 * values. Every value is a String with no parsing or range checks. The class neither knows nor
 * enforces that the start comes before the end.
 */
package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel("时间段索引对象")
@TableName("tm_time_segment")
public class TmTimeSegment implements Serializable {

    /**
     * Unlike the Long keys of the other entities, this key is an Integer; the database still
     * generates it under IdType.AUTO.
     */
    @ApiModelProperty("主键")
    @TableId(type = IdType.AUTO)
    private Integer id;

    @ApiModelProperty("时间段索引")
    private String      timeSegmentIndex;
    @ApiModelProperty("时间段类型")
    private String      timeSegmentType;
    /**
     * These are Strings, so comparing them directly is lexicographic: "9".compareTo("10") is
     * positive, which sorts month 9 after month 10. Parse them to numbers before ordering them or
     * checking ranges.
     */
    @ApiModelProperty("起始月份")
    private String      startMonth;
    @ApiModelProperty("起始日期")
    private String      startDay;
    @ApiModelProperty("起始时间")
    private String      startTime;
    @ApiModelProperty("结束月份")
    private String      endMonth;
    @ApiModelProperty("结束日期")
    private String      endDay;
    @ApiModelProperty("结束时间")
    private String      endTime;

    public void setId(Integer id){
        this.id = id;
    }
    public Integer getId(){
        return id;
    }

    public void setTimeSegmentIndex(String timeSegmentIndex){
        this.timeSegmentIndex = timeSegmentIndex;
    }
    public String getTimeSegmentIndex(){
        return timeSegmentIndex;
    }

    public void setTimeSegmentType(String timeSegmentType){
        this.timeSegmentType = timeSegmentType;
    }
    public String getTimeSegmentType(){
        return timeSegmentType;
    }

    public void setStartMonth(String startMonth){
        this.startMonth = startMonth;
    }
    public String getStartMonth(){
        return startMonth;
    }

    public void setStartDay(String startDay){
        this.startDay = startDay;
    }
    public String getStartDay(){
        return startDay;
    }

    public void setStartTime(String startTime){
        this.startTime = startTime;
    }
    public String getStartTime(){
        return startTime;
    }

    public void setEndMonth(String endMonth){
        this.endMonth = endMonth;
    }
    public String getEndMonth(){
        return endMonth;
    }

    public void setEndDay(String endDay){
        this.endDay = endDay;
    }
    public String getEndDay(){
        return endDay;
    }

    public void setEndTime(String endTime){
        this.endTime = endTime;
    }
    public String getEndTime(){
        return endTime;
    }
}
