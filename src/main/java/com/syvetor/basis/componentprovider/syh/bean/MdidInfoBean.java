/*
 * Mutable holder for two device identifiers, oaid and cdid, filled through setters; each reads as
 * null until it is set.
 */
package com.syvetor.basis.componentprovider.syh.bean;

/**
 * 移动安全联盟设备标识
 */
public class MdidInfoBean {
    private String oaid;
    private String cdid;

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public String getCdid() {
        return cdid;
    }

    public void setCdid(String cdid) {
        this.cdid = cdid;
    }
}
