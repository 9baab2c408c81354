package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's fix (com.baidu.location, not served here): one position
 * in GCJ-02, as LocationClient hands it to its listeners.
 */
public class BDLocation {
    /** locType of a fix from satellites. */
    public static final int TypeGpsLocation = 61;
    /** locType of a fix from the network. */
    public static final int TypeNetWorkLocation = 161;

    private double latitude;
    private double longitude;
    private float radius;
    private int locType;

    public BDLocation() {
    }

    BDLocation(double latitude, double longitude, float radius, int locType) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.locType = locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public int getLocType() {
        return locType;
    }
}
