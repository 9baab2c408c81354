package com.lanvodex.linshu.driver.data.entity;

import java.io.Serializable;

/**
 * 运单; waybillStatus 1 awaiting pickup, 4 in transit, 5 unloaded, 7 completed.
 */
public class Waybill implements Serializable {

    private Long waybillId;
    private String waybillCode;
    private Short waybillStatus;
    private String vehicleNum;
    private String driverName;

    public Long getWaybillId() {
        return waybillId;
    }

    public void setWaybillId(Long waybillId) {
        this.waybillId = waybillId;
    }

    public String getWaybillCode() {
        return waybillCode;
    }

    public void setWaybillCode(String waybillCode) {
        this.waybillCode = waybillCode;
    }

    public Short getWaybillStatus() {
        return waybillStatus;
    }

    public void setWaybillStatus(Short waybillStatus) {
        this.waybillStatus = waybillStatus;
    }

    public String getVehicleNum() {
        return vehicleNum;
    }

    public void setVehicleNum(String vehicleNum) {
        this.vehicleNum = vehicleNum;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }
}
