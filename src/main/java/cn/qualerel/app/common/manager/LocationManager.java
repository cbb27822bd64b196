/*
 * Wraps one AMap location client in high-accuracy mode. startLocation builds the client, sets the
 * option and the listener, then starts it. stopLocation stops and destroys the client and clears
 * the field, so a later start builds a fresh one and a repeated stop does nothing.
 */
package cn.qualerel.app.common.manager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.zalrelia.baselibrary.App;

/**
 * One AMap location client: starts locating and reports each fix or failure to the listener.
 */
public class LocationManager {
    private AMapLocationClient client;

    public void startLocation(LocationListener listener) {
        try {
            client = new AMapLocationClient(App.getApplication());
        } catch (Exception e) {
            listener.onLocationFailed();
            return;
        }
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        client.setLocationOption(option);
        client.setLocationListener(location -> {
            // An error code of 0 counts as a fix. A null location or any other code goes to
            // onLocationFailed, and this runs for every update.
            if (location != null && location.getErrorCode() == 0) {
                listener.onReceiveLocation(location);
            } else {
                listener.onLocationFailed();
            }
        });
        client.startLocation();
    }

    public void stopLocation() {
        if (client != null) {
            client.stopLocation();
            client.onDestroy();
            client = null;
        }
    }

    public interface LocationListener {
        void onReceiveLocation(AMapLocation location);

        void onLocationFailed();
    }
}
