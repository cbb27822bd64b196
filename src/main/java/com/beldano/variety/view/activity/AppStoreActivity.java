/*
 * Shows a list of app entries fetched from the server and routes each tap to a native screen, a
 * WeChat mini program, an installed external app, a download service or a web page. initView
 * creates the WeChat handle and the list adapter, initData loads the entries into that adapter,
 * and initListener attaches the tap router to it, so both later steps depend on initView having
 * run first. The router is one if-else chain keyed mostly on the entry's url and sometimes on its
 * title, and the first matching branch wins. Several branches check the stored user token and send
 * the user to LoginActivity when it is empty.
 */
package com.beldano.variety.view.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.bean.apply;
import com.beldano.variety.common.utils.LogUtil;
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.gentuanyou.GenTuanYouMainActivity;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.error.ApiException;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.jipiao.JiPiaoMainActivity;
import com.beldano.variety.jiudian.JiuDianMainActivity;
import com.beldano.variety.tuniu.TuNiuActivity;
import com.beldano.variety.utils.DownLoadServerice;
import com.beldano.variety.utils.InstallWeChatOrAliPay;
import com.beldano.variety.utils.ShareUtil;
import com.beldano.variety.utils.TextUtil;
import com.beldano.variety.view.WebVieBrigeivity;
import com.beldano.variety.view.WebVieBrigeivityZhiNengTui;
import com.beldano.variety.view.activity.grab.FightToghterActivity;
import com.beldano.variety.view.activity.grab.TuoKeXiTongActivity;
import com.beldano.variety.view.activity.grab.WuWeiErZhiActivity;
import com.beldano.variety.view.adapter.AppBasedapter;
import com.beldano.variety.view.mainfragment.consume.EntityStoreActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppStoreActivity extends BaseActivity {


    @BindView(R.id.listview)
    ListView listview;
    /**
     * WeChat SDK handle, used only by the tap router to launch mini programs.
     */
    private IWXAPI api;

    @BindView(R.id.iv_title_back)
    ImageView ivBack;
    /**
     * Holds the fetched entries and raises item clicks; it must exist before initData and
     * initListener use it.
     */
    private AppBasedapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_store;
    }

    public void setData() {
    }

    @Override
    public void initView() {
        // Creates the WeChat handle for this context with a fixed app id; the mini-program branch
        // sends its requests through it.
        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER");
        adapter = new AppBasedapter(this);
        listview.setAdapter(adapter);
        // The back arrow only closes this screen.
        ivBack.setOnClickListener(view -> finish());
    }

    @Override
    public void initData() {
        getImageCode();
    }

    /**
     * Requests the app list and hands the returned entries to the adapter, which then drives the
     * list rows.
     */
    private void getImageCode() {
        DataManager.getInstance().getApps(new DefaultSingleObserver<List<apply>>() {
            @Override
            public void onSuccess(List<apply> applies) {
                adapter.setData(applies);
            }

            @Override
            public void onError(Throwable e) {
                // On failure the adapter is left untouched, so the list keeps whatever it showed
                // before; a toast shows the readable error and the current thread id is logged.
                ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
                LogUtil.i(TAG, "RxLog-Thread: onError() = " + Long.toString(Thread.currentThread().getId()));
            }
        });
    }

    @Override
    public void initListener() {
        adapter.setOnItemClickListener(apply -> {
            // A url starting with this package name stands for an external app: launch it if
            // installed, otherwise start a download of it.
            if (apply.url.startsWith("smg.bbdsp.com")) {

                if (InstallWeChatOrAliPay.getInstance().isBbVideoAvilible(this)) {
                    Intent in = new Intent();
                    in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // An explicit component sends the launch straight to that app's splash
                    // activity; NEW_TASK starts it in its own task.
                    ComponentName comp = new ComponentName("smg.bbdsp.com", "smg.bbdsp.com.SplashActivity");
                    in.setComponent(comp);
                    startActivity(in);
                } else {
                    Intent mServiceIntent = new Intent(this, DownLoadServerice.class);
                    mServiceIntent.putExtra("url", apply.url.split(";")[1]);
                    mServiceIntent.putExtra("HintTitle", "下载VGM短视频");
                    mServiceIntent.putExtra("versionName", "bbdsp");
                    startService(mServiceIntent);
                }
            } else if (apply.url.contains("miniAPP")) {
                // The url is read as ';'-separated parts with the third holding "key:id", e.g.
                // "miniAPP;x;id:gh_1" gives str[2] = "id:gh_1" and userName "gh_1".
                String[] str = apply.url.split(";");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                // 填写微信小程序原始id
                req.userName = str[2].split(":")[1];
                // 0 is the release type of a mini program in the WeChat SDK.
                req.miniprogramType = 0;
                // Fire-and-forget: no result of the launch is handled here.
                api.sendReq(req);
            } else if (apply.url.equals("trird_party:jipiao")) {
                if (apply.url.equals("trird_party:jipiao")) {
                    // An empty token means no logged-in user; otherwise a per-user page address is
                    // fetched before anything opens.
                    if (TextUtils.isEmpty(ShareUtil.getInstance().get("user_token"))) {
                        gotoActivity(LoginActivity.class);
                    } else {
                        getDataInfo(apply);
                    }
                }
            } else if (apply.url.contains("pdd/goto?type=promotion")) {
                startActivity(new Intent(this, AppNewPeopleActivity.class));
            } else if (apply.url.equals("free_get")) {
                startActivity(new Intent(this, GiftSendActivity.class));
            } else if (apply.url.equals("Integral_convertible")) {
                Bundle bundle = new Bundle();
                bundle.putString("TITLE", apply.title);
                // The points mall receives the entry's title under the key TITLE.
                gotoActivity(PointsMallActivity.class, false, bundle);
            } else if (apply.url.equals("group_booking")) {
                startActivity(new Intent(this, FightToghterActivity.class));
            } else if (apply.url.equals("wuwei")) {
                startActivity(new Intent(this, WuWeiErZhiActivity.class));
            } else if (apply.url.equals("tuoke")) {
                startActivity(new Intent(this, TuoKeXiTongActivity.class));
            } else if (apply.url.equals("travel")) {
                // This and the three branches after it apply the same login check before opening
                // their native screen.
                if (TextUtils.isEmpty(ShareUtil.getInstance().get("user_token"))) {
                    gotoActivity(LoginActivity.class);
                } else {
                    startActivity(new Intent(this, GenTuanYouMainActivity.class));
                }
            } else if (apply.url.equals("air_ticket")) {
                if (TextUtils.isEmpty(ShareUtil.getInstance().get("user_token"))) {
                    gotoActivity(LoginActivity.class);
                } else {
                    Intent mIntent = new Intent(this, JiPiaoMainActivity.class);
                    startActivity(mIntent);
                }
            } else if (apply.url.equals("hotel")) {
                if (TextUtils.isEmpty(ShareUtil.getInstance().get("user_token"))) {
                    gotoActivity(LoginActivity.class);
                } else {
                    startActivity(new Intent(this, JiuDianMainActivity.class));
                }
            } else if (apply.url.equals("tickets")) {
                if (TextUtils.isEmpty(ShareUtil.getInstance().get("user_token"))) {
                    gotoActivity(LoginActivity.class);
                } else {
                    startActivity(new Intent(this, TuNiuActivity.class));
                }
            } else if (apply.url.contains("::") && apply.url.contains("seller")) {
                // The shop id is whatever follows the single '=', e.g. "a::seller?id=12" splits
                // into two parts and passes "12"; with no '=' or more than one, the tap does
                // nothing.
                String[] split = apply.url.split("=");
                if (split != null && split.length == 2) {
                    Bundle mBundle = new Bundle();
                    mBundle.putString("shop_detail_id", split[1]);
                    gotoActivity(ShopStoreDetailActivity.class, false, mBundle);
                }
            } else if (apply.title.equals("附近商家")) {
                startActivity(new Intent(this, EntityStoreActivity.class));
            } else if (apply.url.contains("{user_id}")) {
                String replace = apply.url.replace("{user_id}", TextUtil.isNotEmpty(ShareUtil.getInstance().get("user_id")) ? ShareUtil.getInstance().get("user_id") : "0");
                // URLs on the two listed short-link hosts open in WebViewsActivity; every other
                // expanded URL opens in WebViewActivity.
                if (!replace.contains("https://s.click.taobao.com") && !replace.contains("https://m.tb.cn")) {
                    Intent intent = new Intent(this, WebViewActivity.class);
                    intent.putExtra("webtitle", apply.title);
                    intent.putExtra("weburl", replace);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, WebViewsActivity.class);
                    intent.putExtra("webtitle", apply.title);
                    intent.putExtra("weburl", replace);
                    startActivity(intent);
                }
            } else if (apply.url.equals("http://shop.example/h5/#/successMode")) {
                // This exact address opens in the bridge web view, with the entry's own url and
                // title.
                Intent intent = new Intent(this, WebVieBrigeivity.class);
                intent.putExtra("webtitle", apply.title);
                intent.putExtra("weburl", apply.url);
                startActivity(intent);
            } else if (apply.title.equals("智能推")) {
                if (TextUtils.isEmpty(ShareUtil.getInstance().get("user_token"))) {
                    gotoActivity(LoginActivity.class);
                } else {
                    Intent intent = new Intent(this, WebVieBrigeivityZhiNengTui.class);
                    intent.putExtra("webtitle", apply.title);
                    intent.putExtra("weburl", "http://shop.example/h5/#/autoPush");
                    startActivity(intent);
                }
            } else {
                Intent intent = new Intent(this, WebViewActivity.class);
                // The title prefers application_image_name and falls back to title when that is
                // empty; the second putExtra overwrites the first under the same key.
                intent.putExtra("webtitle", apply.application_image_name);
                if (TextUtil.isEmpty(apply.application_image_name))
                    intent.putExtra("webtitle", apply.title);
                intent.putExtra("weburl", apply.url);
                // The url is null-checked here, and any url containing the listed path is swapped
                // for that site's root page before the page opens.
                if (apply.url != null && apply.url.contains("www.ems.com.cn/index.html"))
                    intent.putExtra("weburl", "https://www.ems.com.cn/");
                startActivity(intent);
            }
        });
    }

    /**
     * Posts the stored phone number, or an empty string when none is stored, to the H5Url endpoint
     * and opens the returned data, cast to a String, as the page address in WebViewActivity titled
     * with the entry's application_image_name.
     */
    private void getDataInfo(com.beldano.variety.bean.apply apply) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", ShareUtil.getInstance().getString("user_phone", ""));
        DataManager.getInstance().H5Url(new DefaultSingleObserver<HttpResult>() {
                    @Override
                    public void onSuccess(HttpResult type) {
                        // The base observer's handling runs before the page is opened.
                        super.onSuccess(type);
                        Intent intent = new Intent(AppStoreActivity.this, WebViewActivity.class);
                        intent.putExtra("webtitle", apply.application_image_name);
                        intent.putExtra("weburl", (String) type.getData());
                        startActivity(intent);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                },
                map);
    }

}
