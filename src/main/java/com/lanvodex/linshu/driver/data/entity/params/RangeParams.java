/*
 * A serializable pair of a waybill plan id and a single combined longitude-and-latitude string.
 * The class neither splits nor checks that string, so its format is whatever the caller builds.
 */
package com.lanvodex.linshu.driver.data.entity.params;

import java.io.Serializable;

public class RangeParams implements Serializable{
    private String waybillPlanId;
    private String longitudeAndLatitude;

    public String getWaybillPlanId() {
        return waybillPlanId;
    }

    public void setWaybillPlanId(String waybillPlanId) {
        this.waybillPlanId = waybillPlanId;
    }

    public String getLongitudeAndLatitude() {
        return longitudeAndLatitude;
    }

    public void setLongitudeAndLatitude(String longitudeAndLatitude) {
        this.longitudeAndLatitude = longitudeAndLatitude;
    }
}
