/*
 * Application subclass that holds process-wide state: onCreate stores the singleton returned by
 * getApplication, runs the library initializers, and builds the Cache, User, main-thread Handler
 * and PlaceManager that the getters hand out. A lifecycle callback registered in onCreate tracks
 * three things: a foreground flag, the name of the last resumed activity, and whether
 * MainActivityDC is alive. It uses them to launch an intent queued with
 * setOnAppForegroundStartIntent. Until onCreate has run, getApplication and the getters for the
 * fields it builds return null, so static access must come after it.
 */
package com.zalrelia.baselibrary;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.qualerel.app.api.entity.AddressEntity;
import cn.qualerel.app.api.entity.ProductDetailEntity;
import cn.qualerel.app.api.entity.ShopProductsDataEntity;
import cn.qualerel.app.common.ErrorCode;
import cn.qualerel.app.common.manager.PlaceManager;
import cn.qualerel.app.contact.PhoneContactManager;
import cn.qualerel.app.net.SealTalkUrl;
import cn.qualerel.app.ui.activity.MainActivityDC;
import cn.qualerel.app.ui.widget.MyLoadViewFactory;
import cn.qualerel.app.utils.SearchUtils;
import cn.qualerel.app.wx.WXManager;

import com.amap.api.location.AMapLocation;
import com.shizhefei.mvc.MVCHelper;

import java.util.ArrayList;
import java.util.List;

public class App extends BaseApp {
    private static final String TAG = "MillionContacts";
    private static App appInstance;
    public static String city_id;
    public static String city_name;
    private AddressEntity addressEntity;
    private Cache cache;
    private boolean isAppInForeground;
    private boolean isMainActivityIsCreated;
    private List<String> kefuPhone;
    private String lastVisibleActivityName;
    private AMapLocation location;
    private Handler mainThreadHandler;
    private Intent nextOnForegroundIntent;
    private PlaceManager placeManager;
    private ShopProductsDataEntity productDetailEntity;
    private User user;
    /**
     * Starts as an empty list so the cart can be read before anything is set; setShopCarList
     * replaces the list itself, not its contents, and may store null.
     */
    private List<ProductDetailEntity> shopCarList = new ArrayList();
    public static String city_ids = "";

    public List<String> getKefuPhone() {
        return this.kefuPhone;
    }

    public void setKefuPhone(List<String> kefuPhone) {
        this.kefuPhone = kefuPhone;
    }

    public AddressEntity getAddressEntity() {
        return this.addressEntity;
    }

    public void setAddressEntity(AddressEntity addressEntity) {
        this.addressEntity = addressEntity;
    }

    public ShopProductsDataEntity getProductDetailEntity() {
        return this.productDetailEntity;
    }

    public void setProductDetailEntity(ShopProductsDataEntity productDetailEntity) {
        this.productDetailEntity = productDetailEntity;
    }

    public List<ProductDetailEntity> getShopCarList() {
        return this.shopCarList;
    }

    public void setShopCarList(List<ProductDetailEntity> shopCarList) {
        this.shopCarList = shopCarList;
    }

    public AMapLocation getLocation() {
        return this.location;
    }

    public void setLocation(AMapLocation location) {
        this.location = location;
    }

    @Override // com.zalrelia.baselibrary.BaseApp, android.app.Application
    public void onCreate() {
        super.onCreate();
        // Assigned before the initializers below run, so any of them that call
        // App.getApplication() get this instance rather than null.
        appInstance = this;
        ErrorCode.init(this);
        // Throws when the configured server address lacks an http prefix, which aborts startup
        // before the remaining fields are built.
        checkSealConfig();
        SearchUtils.init(this);
        WXManager.getInstance().init(this);
        PhoneContactManager.getInstance().init(this);
        observeAppInBackground();
        // Cache.get() and getUser_2() return null until these lines have run.
        this.cache = new Cache();
        this.user = new User();
        // Bound to the main looper, so post and postDelay run actions on the UI thread whatever
        // thread calls them.
        this.mainThreadHandler = new Handler(Looper.getMainLooper());
        MVCHelper.setLoadViewFactory(new MyLoadViewFactory());
        PlaceManager placeManager = new PlaceManager();
        this.placeManager = placeManager;
        placeManager.asynInitRegion();
    }

    public static App getApplication() {
        return appInstance;
    }

    private void observeAppInBackground() {
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override // android.app.Application.ActivityLifecycleCallbacks
            public void onActivityStopped(Activity activity) {
            }

            @Override // android.app.Application.ActivityLifecycleCallbacks
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override // android.app.Application.ActivityLifecycleCallbacks
            public void onActivityStarted(Activity activity) {
            }

            @Override // android.app.Application.ActivityLifecycleCallbacks
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (activity instanceof MainActivityDC) {
                    App.this.isMainActivityIsCreated = true;
                }
            }

            @Override // android.app.Application.ActivityLifecycleCallbacks
            public void onActivityResumed(Activity activity) {
                // Fires the queued intent when MainActivityDC exists and the foreground flag is
                // false, i.e. after the last resumed activity has paused; that also holds for an
                // in-app switch, since the old activity pauses before the new one resumes.
                // Clearing it afterwards makes each queued intent start at most once.
                if (App.this.isMainActivityIsCreated && !App.this.isAppInForeground && App.this.nextOnForegroundIntent != null) {
                    activity.startActivity(App.this.nextOnForegroundIntent);
                    App.this.nextOnForegroundIntent = null;
                }
                // Recorded after the check so the check above still sees the state from before
                // this resume.
                App.this.lastVisibleActivityName = activity.getClass().getSimpleName();
                App.this.isAppInForeground = true;
            }

            @Override // android.app.Application.ActivityLifecycleCallbacks
            public void onActivityPaused(Activity activity) {
                // Compares simple class names, so only pausing the activity that resumed last
                // clears the flag; a late pause from an activity already replaced is ignored, and
                // two instances of one class count as the same.
                if (activity.getClass().getSimpleName().equals(App.this.lastVisibleActivityName)) {
                    App.this.isAppInForeground = false;
                }
            }

            @Override // android.app.Application.ActivityLifecycleCallbacks
            public void onActivityDestroyed(Activity activity) {
                if (activity instanceof MainActivityDC) {
                    App.this.isMainActivityIsCreated = false;
                }
            }
        });
    }

    public boolean isAppInForeground() {
        return this.isAppInForeground;
    }

    public String getLastVisibleActivityName() {
        return this.lastVisibleActivityName;
    }

    /**
     * Queues one intent for the next qualifying resume; a later call overwrites an earlier
     * unstarted one, and null cancels it.
     */
    public void setOnAppForegroundStartIntent(Intent intent) {
        this.nextOnForegroundIntent = intent;
    }

    public Intent getLastOnAppForegroundStartIntent() {
        return this.nextOnForegroundIntent;
    }

    public boolean isMainActivityCreated() {
        return this.isMainActivityIsCreated;
    }

    private void checkSealConfig() {
        // Checks only the prefix, so both http and https addresses pass.
        if (!SealTalkUrl.SEALTALK_SERVER.startsWith("http")) {
            Log.e("SealTalk 集成错误", "\n您需要确认是否将 sealtalk 目录下 gradle.properties 文件中的 SEALTALK_SERVER 参数修改为了您所部署的 SealTalk 服务器。\n同时，建议您阅读下 README.MD 中的关于【运行 SealTalk-Android】部分，以便您能正常运行。");
            throw new IllegalArgumentException("需要运行 SealTalk 您先要正确的指定您的 SealTalk 服务器。");
        }
    }

    public void post(Runnable action) {
        this.mainThreadHandler.post(action);
    }

    /**
     * time is the delay in milliseconds, passed straight to postDelayed.
     */
    public void postDelay(Runnable action, int time) {
        this.mainThreadHandler.postDelayed(action, time);
    }

    public User getUser_2() {
        return this.user;
    }

    public Cache getCache() {
        return this.cache;
    }

    public PlaceManager getPlaceManager() {
        return this.placeManager;
    }

    @Override // com.zalrelia.baselibrary.BaseApp
    public boolean isDebug() {
        return true;
    }

    public void setAlias(String user) {
    }

    public void deleteAlias() {
    }
}
