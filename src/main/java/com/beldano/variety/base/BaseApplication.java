package com.beldano.variety.base;

import android.content.Context;

import com.beldano.variety.bean.OilStationEntity;
import com.zalrelia.baselibrary.App;

/**
 * The app's Application: process-wide state that screens hand to each other (the chosen city,
 * whose city_id/city_name/city_ids statics it shares with the ordering module's App, the user's
 * level and pay-password flag, the station picked in the oil list).
 */
public class BaseApplication extends App {
    private static BaseApplication instance;
    private static Context context;

    public static String openid = "";
    public static String tbk_id = "";
    public static String getmoney = "";
    /** 1 when the user has set a pay password. */
    public static int isSetPay;
    /** 0 member, 1 掌柜, 2 导师. */
    public static int level;
    public static int is_new;
    public static int chatState;
    /** The station chosen in GasStationActivity, read by StationInfoActivity. */
    public static OilStationEntity OilStationEntity;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static BaseApplication getInstance() {
        return instance;
    }
}
