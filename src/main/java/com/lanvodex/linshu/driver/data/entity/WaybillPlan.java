/*
 * A serializable data holder for one waybill plan: the goods name, unit, price, remaining amount
 * and remarks, plus send and receive locations at province, city and county level, each with a
 * matching alias field, and free-text addresses. Every getter and setter reads or writes one field
 * directly, with no validation, copying or derived values, so whatever the server or caller
 * supplies is kept exactly as given. All fields are object types, so a field that was never set
 * reads back as null rather than a zero or empty default, and callers must null-check before
 * unboxing the numeric ones.
 */
package com.lanvodex.linshu.driver.data.entity;

import java.io.Serializable;

public class WaybillPlan implements Serializable{

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 8034715888394911335L;
    
    /**
     * Send-side location: province, city and county each have a name field and a separate alias
     * field. The class keeps no link between a name and its alias, so setting one leaves the other
     * unchanged.
     */
    private String sendProvince;//发货地_省
    private String sendCity;//发货地_市
    private String sendProvinceAlias;
    private String sendCityAlias;
    /**
     * The receive-side location mirrors the send side field for field, with the same independent
     * name and alias pairs.
     */
    private String receiveProvince;//收货地_省
    private String receiveCity;//收货地_市
    private String receiveProvinceAlias;
    private String receiveCityAlias;
    /**
     * waybillPlanId is a String here, while WaybillParams holds an id of the same name as a Long.
     * Passing one to the other needs an explicit conversion such as Long.valueOf, which throws
     * NumberFormatException on non-numeric text.
     */
    private String waybillPlanId;
    private String goodsName;
    /**
     * price and remainingAmount are boxed Doubles, so arithmetic on a plan where they were never
     * set throws NullPointerException when unboxed. Double also carries binary rounding, e.g. 0.1
     * + 0.2 gives 0.30000000000000004, so totals built from these need rounding before display.
     */
    private Double price;
    private Double remainingAmount;
    private String sendCounty;//发货地_县市区
    private String sendCountyAlias;
    private String receiveCounty;//收货地_县市区
    private String receiveCountyAlias;
    private String sendAddress;
    private String receiveAddress;
    private String unit;
    private String remarks;
    /**
     * damageRate is kept as text, not a number, so any numeric use means parsing it first and
     * handling null or non-numeric content at that point.
     */
    private String damageRate;
    /**
     * showPrice is a boxed Integer that is null when unset. Comparing it with == against another
     * Integer compares references, so use equals, or unbox after a null check.
     */
    private Integer showPrice;

    public Integer getShowPrice() {
        return showPrice;
    }

    public void setShowPrice(Integer showPrice) {
        this.showPrice = showPrice;
    }

    public String getDamageRate() {
        return damageRate;
    }

    public void setDamageRate(String damageRate) {
        this.damageRate = damageRate;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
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

    public String getReceiveAddress() {
        return receiveAddress;
    }

    public void setReceiveAddress(String receiveAddress) {
        this.receiveAddress = receiveAddress;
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

    public String getSendAddress() {
        return sendAddress;
    }

    public void setSendAddress(String sendAddress) {
        this.sendAddress = sendAddress;
    }

    public Double getRemainingAmount() {
        return remainingAmount;
    }

    public void setRemainingAmount(Double remainingAmount) {
        this.remainingAmount = remainingAmount;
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

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public String getWaybillPlanId() {
        return waybillPlanId;
    }

    public void setWaybillPlanId(String waybillPlanId) {
        this.waybillPlanId = waybillPlanId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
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
}
