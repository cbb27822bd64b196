/*
 * A process-wide singleton. showLocation reads the newest last-known fix across the enabled
 * providers and, on its first call, registers for updates so later reads get fresher positions.
 * The listener writes the shared field on the main looper, and showLocation reads it.
 * removeLocationUpdatesListener unregisters and clears the flag, so the next showLocation
 * registers again.
 */
package cn.qualerel.app.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.content.ContextCompat;

/**
 * The device's position from Android's LocationManager: the last known fix, kept fresh by
 * updates until removeLocationUpdatesListener is called. Null without permission or a fix.
 */
public class LocationUtils {
    private static LocationUtils instance;
    private final Context context;
    private final LocationManager locationManager;
    private Location location;
    private boolean listening;

    private final LocationListener listener = new LocationListener() {
        @Override
        public void onLocationChanged(Location changed) {
            // An update replaces the position without comparing times, unlike the last-known check
            // in showLocation.
            location = changed;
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

    private LocationUtils(Context context) {
        this.context = context.getApplicationContext();
        this.locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static synchronized LocationUtils getInstance(Context context) {
        if (instance == null) {
            instance = new LocationUtils(context);
        }
        return instance;
    }

    @SuppressLint("MissingPermission")
    public Location showLocation() {
        // Either fine or coarse permission is enough. With neither, or with no location service,
        // null comes back and nothing is registered.
        if (locationManager == null
                || (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
            return null;
        }
        for (String provider : locationManager.getProviders(true)) {
            Location last = locationManager.getLastKnownLocation(provider);
            // Keeps the newest fix by time, so an older cached fix from another provider never
            // replaces a newer one.
            if (last != null && (location == null || last.getTime() > location.getTime())) {
                location = last;
            }
            if (!listening) {
                // Registers each enabled provider once, for updates at most every 2000 ms or 10 m
                // of movement, with callbacks on the main looper.
                locationManager.requestLocationUpdates(provider, 2000, 10, listener, Looper.getMainLooper());
            }
        }
        listening = true;
        // Returns at once without waiting for an update, so the first call can give null even when
        // permission is granted.
        return location;
    }

    public void removeLocationUpdatesListener() {
        if (locationManager != null && listening) {
            locationManager.removeUpdates(listener);
            listening = false;
        }
    }
}
