// Stand-in for AMap location: reports what Android's LocationManager has (the newest last known
// location of the providers the mode allows), on the main thread, once or every interval until
// stopped. With setNeedAddress the address comes from Android's Geocoder when it has one.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public class AMapLocationClient {
    /** No permission to read the location. */
    public static final int ERROR_NO_PERMISSION = 12;
    /** No provider has a location. */
    public static final int ERROR_NO_LOCATION = 4;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapLocationListener> listeners = new CopyOnWriteArrayList<>();
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocation lastKnownLocation;
    private boolean started;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            AMapLocation location = locate();
            if (location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                lastKnownLocation = location;
            }
            for (AMapLocationListener l : listeners) {
                l.onLocationChanged(location);
            }
            if (option.isOnceLocation()) {
                started = false;
            } else if (started) {
                handler.postDelayed(this, Math.max(1000, option.getInterval()));
            }
        }
    };

    public AMapLocationClient(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option == null ? new AMapLocationClientOption() : option;
    }

    public void startLocation() {
        started = true;
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(tick);
    }

    public AMapLocation getLastKnownLocation() {
        return lastKnownLocation;
    }

    public void onDestroy() {
        stopLocation();
        listeners.clear();
    }

    /**
     * AMap computes a fresh fix from its own scans and server. This stub only reads each allowed
     * provider's last known location and requests no updates, so a device that has none gives
     * ERROR_NO_LOCATION on every tick.
     */
    private AMapLocation locate() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        boolean denied = false;
        if (manager != null) {
            for (String provider : manager.getAllProviders()) {
                if (!allowed(provider)) {
                    continue;
                }
                try {
                    Location l = manager.getLastKnownLocation(provider);
                    if (l != null && (option.isMockEnable() || !isMock(l)) && (best == null || l.getTime() > best.getTime())) {
                        best = l;
                    }
                } catch (SecurityException e) {
                    denied = true;
                } catch (IllegalArgumentException ignored) {
                    // provider gone meanwhile
                }
            }
        }
        if (best == null) {
            AMapLocation failed = new AMapLocation(LocationManager.PASSIVE_PROVIDER);
            failed.setErrorCode(denied ? ERROR_NO_PERMISSION : ERROR_NO_LOCATION);
            failed.setErrorInfo(denied ? "no location permission" : "no location available");
            return failed;
        }
        AMapLocation location = new AMapLocation(best);
        if (option.isNeedAddress()) {
            fillAddress(location);
        }
        return location;
    }

    private boolean allowed(String provider) {
        switch (option.getLocationMode()) {
            case Device_Sensors:
                return LocationManager.GPS_PROVIDER.equals(provider);
            case Battery_Saving:
                return !LocationManager.GPS_PROVIDER.equals(provider);
            default:
                return true;
        }
    }

    @SuppressWarnings("deprecation")
    private static boolean isMock(Location l) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? l.isMock() : l.isFromMockProvider();
    }

    @SuppressWarnings("deprecation")
    private void fillAddress(AMapLocation location) {
        if (!Geocoder.isPresent()) {
            return;
        }
        try {
            List<Address> found = new Geocoder(context, Locale.getDefault())
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (found == null || found.isEmpty()) {
                return;
            }
            Address a = found.get(0);
            location.setCountry(orEmpty(a.getCountryName()));
            location.setProvince(orEmpty(a.getAdminArea()));
            location.setCity(orEmpty(a.getLocality()));
            location.setDistrict(orEmpty(a.getSubLocality()));
            location.setStreet(orEmpty(a.getThoroughfare()));
            location.setStreetNum(orEmpty(a.getSubThoroughfare()));
            // AMap's adCode is an administrative area code, but here it takes the Geocoder's
            // postal code. cityCode is never set and stays empty.
            location.setAdCode(orEmpty(a.getPostalCode()));
            location.setAddress(a.getMaxAddressLineIndex() >= 0 ? orEmpty(a.getAddressLine(0)) : "");
        } catch (Exception ignored) {
            // no address: the fix is still reported
        }
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }
}
