package com.lanvodex.linshu.driver.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 运单; waybillStatus 1 awaiting pickup, 4 in transit, 5 unloaded, 7 completed.
 */
public class Waybill implements Serializable {

    private Long waybillId;
    private String waybillCode;
    private Short waybillStatus;
    private String vehicleNum;
    private String driverName;
    private String waybillRemark; // 运单备注
    private Integer pricingWay; // 计价方式: 1 车, 2 吨, 3 方, 4 件
    private List<WaybillItems> waybillItemsList; // 货物明细, 第一项即本运单的货物
    private List<String> electronicalReceiptList; // 电子回单地址
    private String sendMan; // 装货人
    private String sendPhone;
    private String sendProvince; // 发货地 省/市/县区编码
    private String sendCity;
    private String sendCounty;
    private String sendProvinceAlias; // 发货地 省/市/县区名称, 由编码查得
    private String sendCityAlias;
    private String sendCountyAlias;
    private String sendAddress;
    private String sendLng; // GCJ-02 经纬度
    private String sendLat;
    private Long sendTime; // 装货时间 (毫秒)
    private String receiveCustomerName; // 收货客户
    private String receiveMan; // 收货人
    private String receivePhone;
    private String receiveProvince;
    private String receiveCity;
    private String receiveCounty;
    private String receiveProvinceAlias;
    private String receiveCityAlias;
    private String receiveCountyAlias;
    private String receiveAddress;
    private String receiveLng;
    private String receiveLat;
    private Long unloadTime; // 卸货时间 (毫秒)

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

    public String getWaybillRemark() {
        return waybillRemark;
    }

    public void setWaybillRemark(String waybillRemark) {
        this.waybillRemark = waybillRemark;
    }

    public Integer getPricingWay() {
        return pricingWay;
    }

    public void setPricingWay(Integer pricingWay) {
        this.pricingWay = pricingWay;
    }

    public List<WaybillItems> getWaybillItemsList() {
        return waybillItemsList;
    }

    public void setWaybillItemsList(List<WaybillItems> waybillItemsList) {
        this.waybillItemsList = waybillItemsList;
    }

    public List<String> getElectronicalReceiptList() {
        return electronicalReceiptList;
    }

    public void setElectronicalReceiptList(List<String> electronicalReceiptList) {
        this.electronicalReceiptList = electronicalReceiptList;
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

    public String getSendProvince() {
        return sendProvince;
    }

    public void setSendProvince(String sendProvince) {
        this.sendProvince = sendProvince;
    }

    public String getSendCity() {
        return sendCity;
    }

    public void setSendCity(String sendCity) {
        this.sendCity = sendCity;
    }

    public String getSendCounty() {
        return sendCounty;
    }

    public void setSendCounty(String sendCounty) {
        this.sendCounty = sendCounty;
    }

    public String getSendProvinceAlias() {
        return sendProvinceAlias;
    }

    public void setSendProvinceAlias(String sendProvinceAlias) {
        this.sendProvinceAlias = sendProvinceAlias;
    }

    public String getSendCityAlias() {
        return sendCityAlias;
    }

    public void setSendCityAlias(String sendCityAlias) {
        this.sendCityAlias = sendCityAlias;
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

    public Long getSendTime() {
        return sendTime;
    }

    public void setSendTime(Long sendTime) {
        this.sendTime = sendTime;
    }

    public String getReceiveCustomerName() {
        return receiveCustomerName;
    }

    public void setReceiveCustomerName(String receiveCustomerName) {
        this.receiveCustomerName = receiveCustomerName;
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

    public String getReceiveProvince() {
        return receiveProvince;
    }

    public void setReceiveProvince(String receiveProvince) {
        this.receiveProvince = receiveProvince;
    }

    public String getReceiveCity() {
        return receiveCity;
    }

    public void setReceiveCity(String receiveCity) {
        this.receiveCity = receiveCity;
    }

    public String getReceiveCounty() {
        return receiveCounty;
    }

    public void setReceiveCounty(String receiveCounty) {
        this.receiveCounty = receiveCounty;
    }

    public String getReceiveProvinceAlias() {
        return receiveProvinceAlias;
    }

    public void setReceiveProvinceAlias(String receiveProvinceAlias) {
        this.receiveProvinceAlias = receiveProvinceAlias;
    }

    public String getReceiveCityAlias() {
        return receiveCityAlias;
    }

    public void setReceiveCityAlias(String receiveCityAlias) {
        this.receiveCityAlias = receiveCityAlias;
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

    public Long getUnloadTime() {
        return unloadTime;
    }

    public void setUnloadTime(Long unloadTime) {
        this.unloadTime = unloadTime;
    }
}
