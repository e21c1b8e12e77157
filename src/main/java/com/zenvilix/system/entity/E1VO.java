/*
 * Carries an int status code and a list of E1 entries. The code is 0 when never set. The data list
 * starts empty, so getData does not return null unless null is set explicitly.
 */
package com.zenvilix.system.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 接收用，用于接收设备配置程序data字段
 */
public class E1VO implements Serializable {

    private static final long serialVersionUID = -7397482981471925228L;


    /**
     * 返回码。状态码。
     */
    private int code;

    /**
     * 数据
     */
    private List<E1> data = new ArrayList<>();

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<E1> getData() {
        return data;
    }

    /**
     * Replaces the list outright, and null is accepted.
     */
    public void setData(List<E1> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "E1VO{" +
                "code=" + code +
                ", data=" + data +
                '}';
    }
}
