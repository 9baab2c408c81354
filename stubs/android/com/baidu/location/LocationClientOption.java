package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's options (com.baidu.location, not served here): the mode,
 * whether satellites are used and the interval between fixes.
 */
public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy, Battery_Saving, Device_Sensors }

    LocationMode mode = LocationMode.Hight_Accuracy;
    boolean openGps;
    /** Milliseconds between fixes; below 1000 the SDK locates only once. */
    int scanSpan;

    public LocationClientOption() {
    }

    public void setLocationMode(LocationMode mode) {
        this.mode = mode;
    }

    public void setOpenGps(boolean open) {
        this.openGps = open;
    }

    public void setScanSpan(int millis) {
        this.scanSpan = millis;
    }
}
