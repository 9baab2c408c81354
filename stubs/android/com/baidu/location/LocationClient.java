/*
 * Reads one Android provider chosen from the option and always converts to GCJ-02, so listeners
 * see only GPS or network locTypes in that system. The SDK uses its own positioning, can report
 * other location types including error codes, and follows the option's coordinate type.
 */
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu location SDK's client (com.baidu.location, not served here), built on
 * android.location.LocationManager: start() asks the device for fixes (satellites when GPS is
 * open, else the network) at the scan span, turns each into GCJ-02 as the SDK does and hands it
 * to the listeners on the main thread; stop() ends the updates.
 */
public final class LocationClient {
    private static boolean agreePrivacy;

    private final LocationManager locationManager;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private BDLocation last;

    private final LocationListener deviceListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            last = toBD(location);
            for (BDAbstractLocationListener l : new ArrayList<>(listeners)) {
                l.onReceiveLocation(last);
            }
            if (option.scanSpan < 1000) {
                stop();
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationClient(Context ctx) throws Exception {
        if (!agreePrivacy) {
            throw new IllegalStateException("the user has not agreed to the privacy policy");
        }
        locationManager = (LocationManager) ctx.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    public void registerLocationListener(BDAbstractLocationListener l) {
        listeners.add(l);
    }

    public void setLocOption(LocationClientOption opt) {
        option = opt;
    }

    /** Without the location permission no fix arrives, as with the SDK. */
    public void start() {
        try {
            locationManager.requestLocationUpdates(provider(), Math.max(option.scanSpan, 0), 0f,
                    deviceListener, Looper.getMainLooper());
        } catch (SecurityException ignored) {
        }
    }

    public void stop() {
        locationManager.removeUpdates(deviceListener);
    }

    public BDLocation getLastKnownLocation() {
        if (last != null) {
            return last;
        }
        try {
            Location l = locationManager.getLastKnownLocation(provider());
            return l == null ? null : toBD(l);
        } catch (SecurityException e) {
            return null;
        }
    }

    private String provider() {
        return option.openGps || option.mode == LocationClientOption.LocationMode.Device_Sensors
                ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
    }

    private static BDLocation toBD(Location l) {
        double[] gcj = wgs84ToGcj02(l.getLatitude(), l.getLongitude());
        int type = LocationManager.GPS_PROVIDER.equals(l.getProvider())
                ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
        return new BDLocation(gcj[0], gcj[1], l.getAccuracy(), type);
    }

    /** The published GCJ-02 offset; positions outside China stay as they are. */
    private static double[] wgs84ToGcj02(double lat, double lng) {
        if (lng < 72.004 || lng > 137.8347 || lat < 0.8293 || lat > 55.8271) {
            return new double[]{lat, lng};
        }
        double a = 6378245.0, ee = 0.00669342162296594323, x = lng - 105.0, y = lat - 35.0;
        double dLat = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x))
                + (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0
                + (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0
                + (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        double dLng = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x))
                + (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0
                + (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0
                + (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        double radLat = lat / 180.0 * Math.PI, magic = 1 - ee * Math.sin(radLat) * Math.sin(radLat);
        double sqrtMagic = Math.sqrt(magic);
        dLat = (dLat * 180.0) / ((a * (1 - ee)) / (magic * sqrtMagic) * Math.PI);
        dLng = (dLng * 180.0) / (a / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new double[]{lat + dLat, lng + dLng};
    }
}
