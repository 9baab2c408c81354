package com.lanvodex.linshu.driver.data.entity;

import java.io.Serializable;

/**
 * 运单货物明细: 货物名称、下单数量、装车数量和签收数量
 */
public class WaybillItems implements Serializable {

    private Long waybillItemsId;
    private String goodsName;
    private Double goodsNum;
    private Double loadAmount;
    private Double receiptAmount;

    public Long getWaybillItemsId() {
        return waybillItemsId;
    }

    public void setWaybillItemsId(Long waybillItemsId) {
        this.waybillItemsId = waybillItemsId;
    }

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
