/*
 * Represents one member of a call queue, stored in queue_members and read and written through
 * MyBatis-Plus. The field inter stands for the column named interface, which cannot be a Java
 * field name because interface is a reserved word. The only constructor takes the eight persisted
 * values and leaves number null until setNumber is called. The class is Serializable without a
 * declared serialVersionUID.
 */
package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;

/**
 * <p>
 * asterisk库中的队列成员表对象实体
 * </p>
 */
@TableName(value = "queue_members")
public class QueueMembers implements Serializable {
    //队列名称
    private String queueName;
    //通道
    @TableField(value = "interface")
    private String inter;
    //队列成员名称
    private String membername;
    //状态接口
    private String stateInterface;
    //处罚
    private Integer penalty;
    //暂停
    private Integer paused;
    //唯一id
    private Integer uniqueid;
    //话后整理时间
    private Integer wrapuptime;
    /**
     * exist = false keeps number out of the SQL that MyBatis-Plus generates for this table, so
     * whatever uses it must set it.
     */
    @TableField(exist = false)
    private Integer number;

    /**
     * There is no no-argument constructor, so every new instance must be given all eight values in
     * field order. Same-typed arguments swapped by mistake, such as penalty and paused, still
     * compile.
     */
    public QueueMembers(String queueName, String inter, String membername, String stateInterface, Integer penalty, Integer paused, Integer uniqueid, Integer wrapuptime) {
        this.queueName = queueName;
        this.inter = inter;
        this.membername = membername;
        this.stateInterface = stateInterface;
        this.penalty = penalty;
        this.paused = paused;
        this.uniqueid = uniqueid;
        this.wrapuptime = wrapuptime;
    }

    public String getQueueName() {
        return queueName;
    }

    public void setQueueName(String queueName) {
        this.queueName = queueName;
    }

    public String getInter() {
        return inter;
    }

    /**
     * This value is what MyBatis-Plus writes to and reads from the interface column.
     */
    public void setInter(String inter) {
        this.inter = inter;
    }

    public String getMembername() {
        return membername;
    }

    public void setMembername(String membername) {
        this.membername = membername;
    }

    public String getStateInterface() {
        return stateInterface;
    }

    public void setStateInterface(String stateInterface) {
        this.stateInterface = stateInterface;
    }

    public Integer getPenalty() {
        return penalty;
    }

    public void setPenalty(Integer penalty) {
        this.penalty = penalty;
    }

    public Integer getPaused() {
        return paused;
    }

    /**
     * An Integer rather than a boolean. The number is stored as given, and null is allowed.
     */
    public void setPaused(Integer paused) {
        this.paused = paused;
    }

    public Integer getUniqueid() {
        return uniqueid;
    }

    public void setUniqueid(Integer uniqueid) {
        this.uniqueid = uniqueid;
    }

    public Integer getWrapuptime() {
        return wrapuptime;
    }

    public void setWrapuptime(Integer wrapuptime) {
        this.wrapuptime = wrapuptime;
    }

    public Integer getNumber() {
        return number;
    }

    /**
     * Changes only the in-memory object, because number has no column.
     */
    public void setNumber(Integer number) {
        this.number = number;
    }
}
