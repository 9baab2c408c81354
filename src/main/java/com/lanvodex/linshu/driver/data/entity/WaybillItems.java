/*
 * Describes one goods line of a waybill: its name, its count, and the amounts loaded and unloaded.
 */
package com.lanvodex.linshu.driver.data.entity;

import java.io.Serializable;

/**
 * 运单货物; amounts are in the waybill's unit.
 */
public class WaybillItems implements Serializable {

    private String goodsName;
    /**
     * All three amounts are boxed Double, so one missing from the answer is null. Unboxing it, for
     * example in loadAmount minus receiptAmount, throws a NullPointerException unless it is
     * checked first.
     */
    private Double goodsNum;
    /** 装车数量 */
    private Double loadAmount;
    /** 卸货数量 */
    private Double receiptAmount;

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public Double getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(Double goodsNum) {
        this.goodsNum = goodsNum;
    }

    public Double getLoadAmount() {
        return loadAmount;
    }

    public void setLoadAmount(Double loadAmount) {
        this.loadAmount = loadAmount;
    }

    public Double getReceiptAmount() {
        return receiptAmount;
    }

    public void setReceiptAmount(Double receiptAmount) {
        this.receiptAmount = receiptAmount;
    }
}
