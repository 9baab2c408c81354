/*
 * Holds one waybill as flat fields: identifiers, status, vehicle and driver, pricing mode, receipt
 * links, item lines, and two mirrored address blocks for the sending and receiving ends. Each
 * block has area codes, their alias strings, a street address, coordinates, a contact name and a
 * phone. The send and unload times follow. Every member is a plain getter or setter that stores or
 * returns its field unchanged, so no value is checked, converted or derived inside the class.
 */
package com.lanvodex.linshu.driver.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 运单; waybillStatus 1 awaiting pickup, 4 in transit, 5 unloaded, 7 completed.
 */
public class Waybill implements Serializable {

    /**
     * There are two separate identifiers, the numeric waybillId and the text waybillCode; nothing
     * here derives one from the other.
     */
    private Long waybillId;
    private String waybillCode;
    /** 1 待装车, 4 运输中, 5 已卸货, 7 已完成 */
    private Short waybillStatus;
    private String vehicleNum;
    private String driverName;
    private String waybillRemark;
    /** 计价方式: 1 按车, 2 至 4 按量 */
    private Integer pricingWay;
    /** 电子回单 URL */
    private List<String> electronicalReceiptList;
    /**
     * Serializing a Waybill also serializes this list, so each WaybillItems element must itself be
     * Serializable, or writing throws NotSerializableException.
     */
    private List<WaybillItems> waybillItemsList;
    /** 行政区划代码 */
    private String sendProvince;
    /**
     * Each area code field has an Alias twin stored independently, so setting a code leaves its
     * alias as it was.
     */
    private String sendProvinceAlias;
    private String sendCity;
    private String sendCityAlias;
    private String sendCounty;
    private String sendCountyAlias;
    private String sendAddress;
    /** GCJ-02 经度 */
    private String sendLng;
    /** GCJ-02 纬度 */
    private String sendLat;
    private String sendMan;
    private String sendPhone;
    /** 行政区划代码 */
    private String receiveProvince;
    private String receiveProvinceAlias;
    private String receiveCity;
    private String receiveCityAlias;
    private String receiveCounty;
    private String receiveCountyAlias;
    private String receiveAddress;
    /** GCJ-02 经度 */
    private String receiveLng;
    /** GCJ-02 纬度 */
    private String receiveLat;
    private String receiveMan;
    private String receivePhone;
    /**
     * Has no counterpart in the send block.
     */
    private String receiveCustomerName;
    /** epoch ms */
    private Long sendTime;
    /** epoch ms */
    private Long unloadTime;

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

    /**
     * Returns a Short, so getWaybillStatus().equals(1) is false even when the status is 1, because
     * 1 boxes to an Integer; compare shortValue() == 1 after a null check instead.
     */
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

    public String getWaybillRemark() {
        return waybillRemark;
    }

    public void setWaybillRemark(String waybillRemark) {
        this.waybillRemark = waybillRemark;
    }

    /**
     * Null when unset; by the field's codes, volume pricing is any value from 2 to 4, so a check
     * reads way >= 2 && way <= 4, and 3 falls on the volume side.
     */
    public Integer getPricingWay() {
        return pricingWay;
    }

    public void setPricingWay(Integer pricingWay) {
        this.pricingWay = pricingWay;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to it changes this Waybill.
     */
    public List<String> getElectronicalReceiptList() {
        return electronicalReceiptList;
    }

    /**
     * Keeps the caller's list by reference; later changes to that list show through this Waybill.
     */
    public void setElectronicalReceiptList(List<String> electronicalReceiptList) {
        this.electronicalReceiptList = electronicalReceiptList;
    }

    public List<WaybillItems> getWaybillItemsList() {
        return waybillItemsList;
    }

    public void setWaybillItemsList(List<WaybillItems> waybillItemsList) {
        this.waybillItemsList = waybillItemsList;
    }

    public String getSendProvince() {
        return sendProvince;
    }

    public void setSendProvince(String sendProvince) {
        this.sendProvince = sendProvince;
    }

    public String getSendProvinceAlias() {
        return sendProvinceAlias;
    }

    public void setSendProvinceAlias(String sendProvinceAlias) {
        this.sendProvinceAlias = sendProvinceAlias;
    }

    public String getSendCity() {
        return sendCity;
    }

    public void setSendCity(String sendCity) {
        this.sendCity = sendCity;
    }

    public String getSendCityAlias() {
        return sendCityAlias;
    }

    public void setSendCityAlias(String sendCityAlias) {
        this.sendCityAlias = sendCityAlias;
    }

    public String getSendCounty() {
        return sendCounty;
    }

    public void setSendCounty(String sendCounty) {
        this.sendCounty = sendCounty;
    }

    public String getSendCountyAlias() {
        return sendCountyAlias;
    }

    public void setSendCountyAlias(String sendCountyAlias) {
        this.sendCountyAlias = sendCountyAlias;
    }

    public String getSendAddress() {
        return sendAddress;
    }

    public void setSendAddress(String sendAddress) {
        this.sendAddress = sendAddress;
    }

    /**
     * Coordinates are returned as strings: Double.parseDouble("116.4") yields 116.4, while null
     * throws NullPointerException and an empty string throws NumberFormatException, so check the
     * value before parsing.
     */
    public String getSendLng() {
        return sendLng;
    }

    public void setSendLng(String sendLng) {
        this.sendLng = sendLng;
    }

    public String getSendLat() {
        return sendLat;
    }

    public void setSendLat(String sendLat) {
        this.sendLat = sendLat;
    }

    public String getSendMan() {
        return sendMan;
    }

    public void setSendMan(String sendMan) {
        this.sendMan = sendMan;
    }

    public String getSendPhone() {
        return sendPhone;
    }

    public void setSendPhone(String sendPhone) {
        this.sendPhone = sendPhone;
    }

    public String getReceiveProvince() {
        return receiveProvince;
    }

    public void setReceiveProvince(String receiveProvince) {
        this.receiveProvince = receiveProvince;
    }

    public String getReceiveProvinceAlias() {
        return receiveProvinceAlias;
    }

    public void setReceiveProvinceAlias(String receiveProvinceAlias) {
        this.receiveProvinceAlias = receiveProvinceAlias;
    }

    public String getReceiveCity() {
        return receiveCity;
    }

    public void setReceiveCity(String receiveCity) {
        this.receiveCity = receiveCity;
    }

    public String getReceiveCityAlias() {
        return receiveCityAlias;
    }

    public void setReceiveCityAlias(String receiveCityAlias) {
        this.receiveCityAlias = receiveCityAlias;
    }

    public String getReceiveCounty() {
        return receiveCounty;
    }

    public void setReceiveCounty(String receiveCounty) {
        this.receiveCounty = receiveCounty;
    }

    public String getReceiveCountyAlias() {
        return receiveCountyAlias;
    }

    public void setReceiveCountyAlias(String receiveCountyAlias) {
        this.receiveCountyAlias = receiveCountyAlias;
    }

    public String getReceiveAddress() {
        return receiveAddress;
    }

    public void setReceiveAddress(String receiveAddress) {
        this.receiveAddress = receiveAddress;
    }

    public String getReceiveLng() {
        return receiveLng;
    }

    public void setReceiveLng(String receiveLng) {
        this.receiveLng = receiveLng;
    }

    public String getReceiveLat() {
        return receiveLat;
    }

    public void setReceiveLat(String receiveLat) {
        this.receiveLat = receiveLat;
    }

    public String getReceiveMan() {
        return receiveMan;
    }

    public void setReceiveMan(String receiveMan) {
        this.receiveMan = receiveMan;
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    public void setReceivePhone(String receivePhone) {
        this.receivePhone = receivePhone;
    }

    public String getReceiveCustomerName() {
        return receiveCustomerName;
    }

    public void setReceiveCustomerName(String receiveCustomerName) {
        this.receiveCustomerName = receiveCustomerName;
    }

    /**
     * In milliseconds: unloadTime minus sendTime gives the elapsed time, for example 7,200,000,
     * which is 2 hours after dividing by 3,600,000. Either value may be null, and unboxing a null
     * Long in that subtraction throws NullPointerException.
     */
    public Long getSendTime() {
        return sendTime;
    }

    public void setSendTime(Long sendTime) {
        this.sendTime = sendTime;
    }

    public Long getUnloadTime() {
        return unloadTime;
    }

    public void setUnloadTime(Long unloadTime) {
        this.unloadTime = unloadTime;
    }
}
