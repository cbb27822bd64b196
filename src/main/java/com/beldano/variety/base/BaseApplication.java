/*
 * Sets up the process at start: it records itself and its application context for static access,
 * then registers eight RongCloud custom message types, each with the template that renders it. The
 * public static fields are plain shared variables that screens write and read directly; they start
 * empty or zero in each new process, and whatever they hold is lost with the process.
 */
package com.beldano.variety.base;

import android.content.Context;

import com.beldano.variety.bean.OilStationEntity;
import com.beldano.variety.rong.widget.DeliveryNoticeMesssage;
import com.beldano.variety.rong.widget.DeliveryNoticeProvider;
import com.beldano.variety.rong.widget.OrderCompletionMessage;
import com.beldano.variety.rong.widget.OrderCompletionProvider;
import com.beldano.variety.rong.widget.RongBaoKuanNoticeMessage;
import com.beldano.variety.rong.widget.RongBaoKuanNoticeProvider;
import com.beldano.variety.rong.widget.RongSYSNoticeMessage;
import com.beldano.variety.rong.widget.RongSYSNoticeProvider;
import com.beldano.variety.rong.widget.UserOrderCreateMessage;
import com.beldano.variety.rong.widget.UserOrderCreateProvider;
import com.beldano.variety.rong.widget.WalletMallOrderMessage;
import com.beldano.variety.rong.widget.WalletMallOrderProvider;
import com.beldano.variety.rong.widget.WalletWithdrawBackMessage;
import com.beldano.variety.rong.widget.WalletWithdrawBackProvider;
import com.beldano.variety.rong.widget.WalletWithdrawMessage;
import com.beldano.variety.rong.widget.WalletWithdrawProvider;
import com.zalrelia.baselibrary.App;

import io.rong.imkit.RongIM;

/**
 * The app's Application: process-wide state that screens hand to each other (the chosen city,
 * whose city_id/city_name/city_ids statics it shares with the ordering module's App, the user's
 * level and pay-password flag, the station picked in the oil list).
 */
public class BaseApplication extends App {
    private static BaseApplication instance;
    /**
     * The application context, valid from onCreate onward; getContext returns null before that.
     */
    private static Context context;

    public static String openid = "";
    public static String tbk_id = "";
    /**
     * Set by the rewarded video screen to the reward value returned with the completion report.
     */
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
        // The base library's onCreate runs first, so its setup is finished before the messages are
        // registered.
        super.onCreate();
        instance = this;
        context = getApplicationContext();
        // Registering in onCreate means that conversations opened later already know these message
        // types.
        registerRongMessages();
    }

    /** The order and wallet notice messages and their cards in the RongCloud conversations. */
    private void registerRongMessages() {
        // Types and templates are registered in pairs, one pair per kind of notice; adding a kind
        // means adding both lines.
        RongIM.registerMessageType(UserOrderCreateMessage.class);
        RongIM.registerMessageTemplate(new UserOrderCreateProvider());
        RongIM.registerMessageType(DeliveryNoticeMesssage.class);
        RongIM.registerMessageTemplate(new DeliveryNoticeProvider());
        RongIM.registerMessageType(OrderCompletionMessage.class);
        RongIM.registerMessageTemplate(new OrderCompletionProvider());
        RongIM.registerMessageType(RongBaoKuanNoticeMessage.class);
        RongIM.registerMessageTemplate(new RongBaoKuanNoticeProvider());
        RongIM.registerMessageType(RongSYSNoticeMessage.class);
        RongIM.registerMessageTemplate(new RongSYSNoticeProvider());
        RongIM.registerMessageType(WalletMallOrderMessage.class);
        RongIM.registerMessageTemplate(new WalletMallOrderProvider());
        RongIM.registerMessageType(WalletWithdrawMessage.class);
        RongIM.registerMessageTemplate(new WalletWithdrawProvider());
        RongIM.registerMessageType(WalletWithdrawBackMessage.class);
        RongIM.registerMessageTemplate(new WalletWithdrawBackProvider());
    }

    public static Context getContext() {
        return context;
    }

    public static BaseApplication getInstance() {
        // Null until the framework has run onCreate.
        return instance;
    }
}
