/*
 * Serializable parameters for a waybill against a plan: the plan id, vehicle number, goods
 * quantity and weight, and a combined longitude-and-latitude string, each stored and returned as
 * given.
 */
package com.lanvodex.linshu.driver.data.entity.params;

import java.io.Serializable;

public class WaybillParams implements Serializable {
    /**
     * WaybillPlan and RangeParams hold waybillPlanId as a String, but this one is a Long, so an id
     * taken from a WaybillPlan must be parsed first.
     */
    private Long waybillPlanId;
    private String vehicleNum;
    /**
     * goodsNum and goodsWeight are separate boxed Doubles that may each be null; nothing here ties
     * one to the other.
     */
    private Double goodsNum; 
    private Double goodsWeight;
    private String longitudeAndLatitude;

    public Double getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(Double goodsNum) {
        this.goodsNum = goodsNum;
    }

    public Double getGoodsWeight() {
        return goodsWeight;
    }

    public void setGoodsWeight(Double goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    public String getVehicleNum() {
        return vehicleNum;
    }

    public void setVehicleNum(String vehicleNum) {
        this.vehicleNum = vehicleNum;
    }

    public Long getWaybillPlanId() {
        return waybillPlanId;
    }

    public void setWaybillPlanId(Long waybillPlanId) {
        this.waybillPlanId = waybillPlanId;
    }

    public String getLongitudeAndLatitude() {
        return longitudeAndLatitude;
    }

    public void setLongitudeAndLatitude(String longitudeAndLatitude) {
        this.longitudeAndLatitude = longitudeAndLatitude;
    }
}
