/*
 * Bundles the phone number with the device model, system version and app version into one
 * Serializable record of a sign-in. Its getters and setters pass values through unchanged.
 */
package com.lanvodex.linshu.driver.data.entity;

import java.io.Serializable;

/**
 * 司机登录记录
 */
public class DriverLoginLog implements Serializable {

    private String driverPhone;
    private String phoneModel;
    /**
     * Both versions are free strings, so values such as 13 or 1.2.0 fit without any parsing.
     */
    private String systemVersion;
    private String appVersion;

    public String getDriverPhone() {
        return driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public String getPhoneModel() {
        return phoneModel;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public String getSystemVersion() {
        return systemVersion;
    }

    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }
}
