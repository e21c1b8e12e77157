/*
 * Holds flags and a URL that go with a sync. Each flag is an int, where 0 means no and 1 means
 * yes, as the field comments say. restart and sysupgrade are set to 0 explicitly, and re_register
 * gets 0 from the int default, so a new instance reads all three as no.
 */
package com.zenvilix.system.vo;

public class SyncExtraVo {

    /**
     * 是否重启程序
     * 0:否(默认)
     * 1:是
     */
    private int restart = 0;

    /**
     * 是否升级系统
     * 0:否(默认)
     * 1:是
     */
    private int sysupgrade = 0;


    /**
     * Has no initializer, so it stays null until its setter is called. Nothing in this class ties
     * it to sysupgrade being 1.
     */
    private String sysupgrade_url;

    /**
     * 是否重新注册
     * 0:否(默认)
     * 1:是
     */
    private int re_register;

    public int getRestart() {
        return restart;
    }

    public void setRestart(int restart) {
        this.restart = restart;
    }

    public int getSysupgrade() {
        return sysupgrade;
    }

    public void setSysupgrade(int sysupgrade) {
        this.sysupgrade = sysupgrade;
    }

    public String getSysupgrade_url() {
        return sysupgrade_url;
    }

    public void setSysupgrade_url(String sysupgrade_url) {
        this.sysupgrade_url = sysupgrade_url;
    }

    public int getRe_register() {
        return re_register;
    }

    public void setRe_register(int re_register) {
        this.re_register = re_register;
    }
}
