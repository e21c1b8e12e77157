/*
 * Pairs a function name with an untyped param object, so any payload can travel under that name
 * and the receiver decides how to interpret param.
 */
package com.zenvilix.system.entity;

import java.io.Serializable;

public class DeviceMng implements Serializable {
    private String functionName;

    private Object param;

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public Object getParam() {
        return param;
    }

    public void setParam(Object param) {
        this.param = param;
    }
}
