/*
 * Holds one tm_config_r2_local_custom_line_issue row for MyBatis-Plus, with plain accessors and no
 * checks. Its key is number, which the database auto-increments, so it stays null until the row is
 * inserted. Each row holds a logicEvent, a physicsEvent and four parameter strings. It also
 * carries the flowPathSignallingName text that TmConfigR2Local holds, but no relation is mapped
 * between the two classes.
 */
package com.zenvilix.system.entity.r2;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("R2中继本局线路信令下发")
@TableName("tm_config_r2_local_custom_line_issue")
public class TmConfigR2LocalCustomLineIssue {
        @TableId(type = IdType.AUTO)
        @ApiModelProperty("主键")
        private Integer number;

        private String logicEvent;//逻辑事件

        @ApiModelProperty("随路信令名称（连接的本局名）")
        private String flowPathSignallingName;

        private String physicsEvent;
        /**
         * The four parameters are separate nullable strings with no type or range checks, so
         * unused ones simply stay null. Supporting a fifth parameter would need both a new field
         * and a new table column.
         */
        private String para1;
        private String para2;
        private String para3;
        private String para4;

        public Integer getNumber() {
                return number;
        }

        public void setNumber(Integer number) {
                this.number = number;
        }

        public String getLogicEvent() {
                return logicEvent;
        }

        public void setLogicEvent(String logicEvent) {
                this.logicEvent = logicEvent;
        }

        public String getFlowPathSignallingName() {
                return flowPathSignallingName;
        }

        public void setFlowPathSignallingName(String flowPathSignallingName) {
                this.flowPathSignallingName = flowPathSignallingName;
        }

        public String getPhysicsEvent() {
                return physicsEvent;
        }

        public void setPhysicsEvent(String physicsEvent) {
                this.physicsEvent = physicsEvent;
        }

        public String getPara1() {
                return para1;
        }

        public void setPara1(String para1) {
                this.para1 = para1;
        }

        public String getPara2() {
                return para2;
        }

        public void setPara2(String para2) {
                this.para2 = para2;
        }

        public String getPara3() {
                return para3;
        }

        public void setPara3(String para3) {
                this.para3 = para3;
        }

        public String getPara4() {
                return para4;
        }

        public void setPara4(String para4) {
                this.para4 = para4;
        }
}
