package com.lanvodex.linshu.driver.data.entity;

import java.io.Serializable;

/**
 * 司机; authStatus 0 not certified, 1 under review, 2 certified, 3 rejected.
 */
public class Driver implements Serializable {

    private Long driverId;
    private String driverName;
    private String driverPhone;
    private Integer authStatus;

    public Long getDriverId() {
        return driverId;
    }

    public void setDriverId(Long driverId) {
        this.driverId = driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public Integer getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(Integer authStatus) {
        this.authStatus = authStatus;
    }
}
