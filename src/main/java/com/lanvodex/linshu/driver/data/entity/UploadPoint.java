/*
 * Holds one location sample: latitude, longitude, a timestamp, a coordinate-type string and the
 * driver's phone as the entity name. Plain getters and setters pass values through unchanged.
 */
package com.lanvodex.linshu.driver.data.entity;

import java.io.Serializable;

/**
 * 一个定位点, named after the track service's parameters; loc_time in epoch seconds.
 */
public class UploadPoint implements Serializable {

    /** 司机手机号 */
    private String entity_name;
    /**
     * These are primitive doubles, so an unset point reads 0.0, 0.0 rather than null.
     */
    private double latitude;
    private double longitude;
    /**
     * Seconds, not milliseconds: a millisecond reading of 5,250 is stored as 5, by integer
     * division by 1000.
     */
    private long loc_time;
    private String coord_type_input;

    public String getEntity_name() {
        return entity_name;
    }

    public void setEntity_name(String entity_name) {
        this.entity_name = entity_name;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public long getLoc_time() {
        return loc_time;
    }

    public void setLoc_time(long loc_time) {
        this.loc_time = loc_time;
    }

    public String getCoord_type_input() {
        return coord_type_input;
    }

    public void setCoord_type_input(String coord_type_input) {
        this.coord_type_input = coord_type_input;
    }
}
