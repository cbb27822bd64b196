/*
 * Keeps the last position the device knows, read through LocationManager, in the static fields Lat
 * and longt. One lazily created instance also holds any update listener, so it can be removed
 * later.
 */
package com.beldano.variety.utils;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

/**
 * The last known position of the device (latitude Lat, longitude longt), and the location
 * updates asked of Android's LocationManager (one instance holds the listener it registered).
 */
public class LocationUtils {
    /**
     * Static and shared by everyone; they stay 0 until showLocation finds a fix and keep the last
     * one when later calls find none.
     */
    public static double Lat;
    public static double longt;

    private static LocationUtils instance;
    private final LocationManager locationManager;
    private LocationListener listener;

    private LocationUtils(Context context) {
        // The application context is used, so the singleton does not keep an activity alive.
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * The context only matters on the first call; later calls ignore it.
     */
    public static synchronized LocationUtils getInstance(Context context) {
        if (instance == null) {
            instance = new LocationUtils(context);
        }
        return instance;
    }

    /**
     * The device's last known position (GPS, else network), kept in Lat/longt; null when there is
     * none or location is not allowed.
     */
    public Location showLocation() {
        if (locationManager == null) {
            return null;
        }
        try {
            // The GPS fix is tried first and the network fix only when GPS has none; either one
            // may be old.
            Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location == null) {
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            if (location != null) {
                Lat = location.getLatitude();
                longt = location.getLongitude();
            }
            return location;
        } catch (SecurityException e) {
            return null;
        }
    }

    /** Stops the location updates this class asked for, if any. */
    public void removeLocationUpdatesListener() {
        if (listener != null && locationManager != null) {
            locationManager.removeUpdates(listener);
            // Cleared after removal, so a second call does nothing.
            listener = null;
        }
    }
}
