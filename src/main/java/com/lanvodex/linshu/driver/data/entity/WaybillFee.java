/*
 * Holds one freight income entry from the wallet/incomeList answer, which Gson fills field by
 * field, since only the four alias fields have setters. The four area fields hold codes, and the
 * alias fields stay null until the client writes the matching names through their setters. Amounts
 * are whole fen, so a realPayment of 12345 reads as 123.45 yuan.
 */
package com.lanvodex.linshu.driver.data.entity;

import java.io.Serializable;

/**
 * 运单运费收入: one paid (or paying) freight of a waybill; area fields are codes.
 */
public class WaybillFee implements Serializable {

    /** 运单ID */
    private Long waybillId;
    /** 运单编号 */
    private String waybillCode;
    /** 支付状态：0未支付 1支付中 2已支付 其它支付失败 */
    private Integer payStatus;
    /** 实付运费(分) */
    private Long realPayment;
    /** 支付时间 */
    private Long payTime;
    /** 货物名称 */
    private String goodsName;
    /** 装货量 */
    private String loadAmount;
    /**
     * Area codes as the server sends them; nothing here changes them, and each one's display name
     * goes in the alias field for the same place.
     */
    private String sendProvince;
    private String sendCity;
    private String receiveProvince;
    private String receiveCity;
    /** 行政区名称，由客户端按编码填入 */
    private String sendProvinceAlias;
    private String sendCityAlias;
    private String receiveProvinceAlias;
    private String receiveCityAlias;

    public Long getWaybillId() {
        return waybillId;
    }

    public String getWaybillCode() {
        return waybillCode;
    }

    /**
     * Boxed like realPayment and payTime, so a field missing from the answer reads as null and
     * must be checked before unboxing.
     */
    public Integer getPayStatus() {
        return payStatus;
    }

    public Long getRealPayment() {
        return realPayment;
    }

    public Long getPayTime() {
        return payTime;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getLoadAmount() {
        return loadAmount;
    }

    public String getSendProvince() {
        return sendProvince;
    }

    public String getSendCity() {
        return sendCity;
    }

    public String getReceiveProvince() {
        return receiveProvince;
    }

    public String getReceiveCity() {
        return receiveCity;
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
}
