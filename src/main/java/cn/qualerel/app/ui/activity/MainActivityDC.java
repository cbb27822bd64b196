/*
 * Shows one fragment screen and fetches the device location once. onCreate inflates the layout,
 * puts HshFragment into the R.id.content container through showFragment, and then starts a
 * location request. The listener stops updates on the first success or failure. A successful fix
 * is stored on the application object.
 */
package cn.qualerel.app.ui.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import cn.qualerel.app.common.manager.LocationManager;
import cn.qualerel.app.common.utils.Utils;
import cn.qualerel.app.ui.activity.hsh.HshFragment;
import cn.qualerel.app.ui.base.BaseActivity;
import cn.qualerel.app.ui.base.BaseFragment;

import com.amap.api.location.AMapLocation;
import com.app.smgdiancan.R;
import com.zalrelia.baselibrary.App;

public class MainActivityDC extends BaseActivity {

    FrameLayout content;

    private static final String TAG = "MainActivity";

    private static final int REQUEST_START_CHAT = 0;
    private static final int REQUEST_START_GROUP = 1;

    public static final String PARAMS_TAB_INDEX = "tab_index";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maindc);
        content = (FrameLayout) findViewById(R.id.content);
        // The layout must be set first, because showFragment replaces whatever sits in the
        // R.id.content container.
        showFragment(HshFragment.class);
        startLocation();
    }

    private LocationManager locationManager;
    private void startLocation() {
        // The manager is created once and reused if startLocation runs again.
        if (locationManager == null) {
            locationManager = new LocationManager();
        }
        locationManager.startLocation(new LocationManager.LocationListener() {
            @Override
            public void onReceiveLocation(AMapLocation location) {
                // Stopping before storing the result means only the first fix is kept for each
                // request.
                locationManager.stopLocation();
                App.getApplication().setLocation(location);
            }

            @Override
            public void onLocationFailed() {
                locationManager.stopLocation();
            }
        });
    }
    public Fragment showFragment (Class<? extends Fragment> fragmentClass) {
        // The object returned by Utils.replace is cast to BaseFragment, so fragmentClass must
        // produce a BaseFragment subclass or the cast throws ClassCastException.
        BaseFragment fragment = (BaseFragment)Utils.replace(getSupportFragmentManager(),R.id.content,fragmentClass);
        return fragment;
    }

}
