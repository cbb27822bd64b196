// Stand-in for AMap location: how AMapLocationClient locates (which providers, how often, with or
// without an address).
package com.amap.api.location;

public class AMapLocationClientOption {
    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private boolean needAddress = true;
    private boolean onceLocation;
    private boolean wifiActiveScan = true;
    private boolean mockEnable;
    private long interval = 2000;

    public AMapLocationClientOption setLocationMode(AMapLocationMode locationMode) {
        this.locationMode = locationMode;
        return this;
    }

    public AMapLocationMode getLocationMode() {
        return locationMode;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    public boolean isNeedAddress() {
        return needAddress;
    }

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    public boolean isOnceLocation() {
        return onceLocation;
    }

    /** Kept only: Android's LocationManager decides how it scans. */
    public AMapLocationClientOption setWifiActiveScan(boolean wifiActiveScan) {
        this.wifiActiveScan = wifiActiveScan;
        return this;
    }

    public boolean isWifiActiveScan() {
        return wifiActiveScan;
    }

    public AMapLocationClientOption setMockEnable(boolean mockEnable) {
        this.mockEnable = mockEnable;
        return this;
    }

    public boolean isMockEnable() {
        return mockEnable;
    }

    public AMapLocationClientOption setInterval(long interval) {
        // Stored as given: unlike AMap, whose interval has a floor of 1000 ms, this stub passes
        // any value, even zero or negative, straight to getInterval.
        this.interval = interval;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    public enum AMapLocationMode {
        /** Network providers only. */
        Battery_Saving,
        /** GPS only. */
        Device_Sensors,
        /** Every provider. */
        Hight_Accuracy
    }
}
