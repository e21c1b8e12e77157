/*
 * Wraps one E1VO under the digital property, so a response is read by taking digital and then its
 * code and data; toString nests E1VO's own toString.
 */
package com.zenvilix.system.entity;

import java.io.Serializable;

/**
 * 入参实体类，接收设备管理程序返回结果的最外层实体类
 */
public class E1PayloadVO implements Serializable {

    private static final long serialVersionUID = -5163755247085060899L;
    /**
     * E1VO实体类
     */
    private E1VO digital;

    public E1VO getDigital() {
        return digital;
    }

    public void setDigital(E1VO digital) {
        this.digital = digital;
    }

    @Override
    public String toString() {
        return "E1PayloadVO{" +
                "digital=" + digital +
                '}';
    }
}
