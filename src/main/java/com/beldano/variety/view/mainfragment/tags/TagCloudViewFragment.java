/*
 * Drives a home-screen panel made of a tag cloud of app entries, four banner images and a city
 * label, and routes each tap to a screen, web page, mini program or external app. initView reads
 * the last known location, creates the WeChat API handle and MyHandler, hooks the cloud's click
 * listener, builds the adapter over listBannerDto and loads the banners. initData fetches the app
 * list into that same list. A cloud tap is dispatched by onItemClickWorkApp on the entry's url or
 * title, and also posts two handler messages that change the cloud's auto scroll mode. The city
 * label is filled by getLocation from the server and refreshed in onResume from BaseApplication's
 * city fields, which are also written back through ShareUtil.
 */
package com.beldano.variety.view.mainfragment.tags;

import android.Manifest;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.moxun.tagcloudlib.view.TagCloudView;
import com.beldano.variety.R;
import com.beldano.variety.base.BaseApplication;
import com.beldano.variety.base.BaseFragment;
import com.beldano.variety.bean.AreaDto;
import com.beldano.variety.bean.BannerDto;
import com.beldano.variety.bean.BannerInfoDto;
import com.beldano.variety.bean.apply;
import com.beldano.variety.common.utils.GlideUtils;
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
import com.beldano.variety.utils.LocationUtils;
import com.beldano.variety.utils.ShareUtil;
import com.beldano.variety.utils.TextUtil;
import com.beldano.variety.utils.Utils;
import com.beldano.variety.view.WebVieBrigeivity;
import com.beldano.variety.view.WebVieBrigeivityZhiNengTui;
import com.beldano.variety.view.activity.AppNewPeopleActivity;
import com.beldano.variety.view.activity.BrandsActivity;
import com.beldano.variety.view.activity.ConturyActivity;
import com.beldano.variety.view.activity.GasStationActivity;
import com.beldano.variety.view.activity.GiftSendActivity;
import com.beldano.variety.view.activity.HotActivity;
import com.beldano.variety.view.activity.LoginActivity;
import com.beldano.variety.view.activity.MenberShareActivity;
import com.beldano.variety.view.activity.OnlyNewPeopleActivity;
import com.beldano.variety.view.activity.PinDuoDuoctivity;
import com.beldano.variety.view.activity.PointsMallActivity;
import com.beldano.variety.view.activity.ShopStoreDetailActivity;
import com.beldano.variety.view.activity.SpikeActivity;
import com.beldano.variety.view.activity.SunNingctivity;
import com.beldano.variety.view.activity.TaoBaoActivity;
import com.beldano.variety.view.activity.WebViewActivity;
import com.beldano.variety.view.activity.WebViewsActivity;
import com.beldano.variety.view.activity.grab.FightToghterActivity;
import com.beldano.variety.view.activity.grab.TuoKeXiTongActivity;
import com.beldano.variety.view.activity.grab.WuWeiErZhiActivity;
import com.beldano.variety.view.mainfragment.ChangeInfoActivity;
import com.beldano.variety.view.mainfragment.consume.EntityStoreActivity;
import com.beldano.variety.view.mainfragment.consume.ProductSearchActivity;
import com.beldano.variety.view.mainfragment.consume.SelectCityActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TagCloudViewFragment extends BaseFragment {
    @BindView(R.id.tag_cloud)
    TagCloudView tagCloud;
    @BindView(R.id.tv_location)
    TextView     tvLocation;
    @BindView(R.id.classification)
    TextView     classification;
    @BindView(R.id.find)
    TextView     find;
    @BindView(R.id.newImage)
    ImageView    ivOne;
    @BindView(R.id.brandImage)
    ImageView    ivTwo;
    @BindView(R.id.iv_two)
    ImageView ivThree;
    @BindView(R.id.iv_twos)
    ImageView ivFour;
    /**
     * Last known fix, read once in initView; getLocation is called only when it is non-null.
     */
    Location                location;
    /**
     * WeChat API handle used by the mini program branches to send launch requests.
     */
    private IWXAPI          api;
    /**
     * Adapter built over listBannerDto itself, so refreshing the cloud means changing that list in
     * place and notifying.
     */
    private TagCloudViewAdapter         adapter;
    /**
     * Shared between the adapter and the click listener: a tag's position indexes straight into
     * this list, so both must see the same list in the same order.
     */
    private List<apply> listBannerDto = new ArrayList<>();
    private MyHandler mMyHandler;
    /**
     * Holds the fragment only through a SoftReference, so queued messages do not keep it strongly
     * reachable; once the reference is cleared, messages are dropped. Message 1 sets the cloud's
     * auto scroll mode to 0, message 2 sets it to 2, and any other code is ignored.
     */
    public static class MyHandler extends Handler {
        SoftReference<Fragment> mSoftReference;
        public MyHandler(Fragment mfragment) {
            this.mSoftReference=new SoftReference<>(mfragment);
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The constructor accepts any Fragment, but this cast requires it to be a
            // TagCloudViewFragment, or a ClassCastException is thrown here.
            TagCloudViewFragment fragment= (TagCloudViewFragment) mSoftReference.get();
            if (fragment!=null){
                if (msg.what == 1) {
                    fragment.tagCloud.setAutoScrollMode(0);
                } else if (msg.what == 2) {
                    fragment.tagCloud.setAutoScrollMode(2);
                }
            }
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_tagcloudview_layout;
    }
    @Override
    protected void initView() {
        // showLocation may return null; in that case no server lookup happens and the label is
        // left for onResume to fill from BaseApplication.city_name.
        location = LocationUtils.getInstance(getActivity()).showLocation();
        if (location != null) {
            getLocation();
        }
        api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
        // Created before the click listener below is registered, since that listener posts to it.
        mMyHandler = new MyHandler(TagCloudViewFragment.this);
        tagCloud.setOnTagClickListener(new TagCloudView.OnTagClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, final int position) {
                // The position must match listBannerDto, which holds because the adapter wraps
                // that same list.
                onItemClickWorkApp(listBannerDto.get(position));
                // Each tap sets mode 0 at once and queues mode 2 for 3000 ms later; with taps at 0
                // s and 1 s, mode 2 is set at 3 s and again at 4 s.
                mMyHandler.sendEmptyMessage(1);
                mMyHandler.sendEmptyMessageDelayed(2, 3000);
            }
        });
        adapter = new TagCloudViewAdapter(listBannerDto);
        tagCloud.setAdapter(adapter);
        // The banner request runs after the cloud is wired; its images arrive asynchronously.
        getFourBanner();
    }
    /**
     * 获取四个Banner广告位
     */
    private void getFourBanner() {
        // The target depends on BaseApplication.is_new at click time, matching the image picked in
        // onSuccess: 1 opens OnlyNewPeopleActivity, any other value opens SpikeActivity.
        ivOne.setOnClickListener(v -> {
            if (BaseApplication.is_new==1){
                startActivity(new Intent(getActivity(), OnlyNewPeopleActivity.class));
            }else {
                startActivity(new Intent(getActivity(), SpikeActivity.class));
            }
        });
        ivFour.setOnClickListener(v -> startActivity(new Intent(getActivity(), HotActivity.class)));
        ivThree.setOnClickListener(v -> startActivity(new Intent(getActivity(), ConturyActivity.class)));
        ivTwo.setOnClickListener(v -> startActivity(new Intent(getActivity(), BrandsActivity.class)));
        // Comma-separated slot names sent to the server; each one matches a list field of
        // BannerInfoDto read in onSuccess.
        String position = "index_after_category_1,index_after_category_2_left,index_after_category_2_right_top,index_after_category_2_right_bottom,home_new_pull" ;
        DataManager.getInstance().getBannerList(new DefaultSingleObserver<HttpResult<BannerInfoDto>>() {
            @Override
            public void onSuccess(HttpResult<BannerInfoDto> stringHttpResult) {
                // Each slot list is expected to hold at least one entry, since only index 0 of
                // each is read.
                if (stringHttpResult != null && stringHttpResult.getData() != null) {
                    if (BaseApplication.is_new==1){
                        // With is_new equal to 1, ivOne shows the home_new_pull slot; otherwise it
                        // shows index_after_category_1, so image and click target follow the same
                        // flag.
                        GlideUtils.getInstances().loadRoundCornerImgs(getActivity(), ivOne, 10,stringHttpResult.getData().home_new_pull.get(  0 ).getPath() );
                    }else {

                    GlideUtils.getInstances().loadRoundCornerImgs(getActivity(), ivOne, 10,stringHttpResult.getData().index_after_category_1.get(  0 ).getPath() );
                    }
                    GlideUtils.getInstances().loadRoundCornerImgs(getActivity(), ivTwo, 10,stringHttpResult.getData().index_after_category_2_left.get( 0 ).getPath() );
                    GlideUtils.getInstances().loadRoundCornerImgs(getActivity(), ivThree, 10, stringHttpResult.getData().index_after_category_2_right_top.get(  0 ).getPath());
                    GlideUtils.getInstances().loadRoundCornerImgs(getActivity(), ivFour, 10, stringHttpResult.getData().index_after_category_2_right_bottom.get( 0 ).getPath());
                }
            }

            // Failures are ignored; the images keep their layout defaults, and the click listeners
            // set above still work.
            @Override
            public void onError(Throwable e) {

            }
        }, position );
    }
    @Override
    protected void initData() {
        getHomeCategorie1();
    }
    @Override
    protected void initListener() {
        // The city picker is told it was opened from the entity store flow through the "from"
        // extra.
        bindClickEvent(tvLocation, () -> {
            Bundle bundle = new Bundle();
            bundle.putString("from", "entityStore");
            gotoActivity(SelectCityActivity.class, false, bundle);
        });
        bindClickEvent(find, () -> {
            Bundle bundle = new Bundle();
            // The search screen receives "consume_index" under "includeStr".
            bundle.putString("includeStr", "consume_index");
            gotoActivity(ProductSearchActivity.class, false, bundle);
        });
        bindClickEvent(classification, () -> startActivity(new Intent(getActivity(), MenberShareActivity.class)));
    }
    /**
     * 根据后台配置获取应用列表
     */
    private void getHomeCategorie1() {
        // The server returns groups of apps; only the apps of groups whose id is the string "52"
        // are shown in the cloud.
        DataManager.getInstance().getApps(new DefaultSingleObserver<List<apply>>() {
            @Override
            public void onSuccess(List<apply> listbannerDto) {
                // Clearing first keeps repeated loads from duplicating entries; if no group
                // matches, the list stays empty and the cloud shows nothing.
                listBannerDto.clear();
                for (int i = 0; i <listbannerDto.size() ; i++) {
                    // Every matching group is appended in order: groups [10, 52 with 3 apps, 52
                    // with 2 apps] give 5 entries.
                    if (listbannerDto.get( i ).id .equals( "52" )){
                        listBannerDto.addAll( listbannerDto.get( i ).apps);
                    }
                }
                // The adapter reads the refilled shared list only after this notification.
                adapter.notifyDataSetChanged();
            }
            @Override
            public void onError(Throwable e) {
                // On failure the list is left as it was, since it is cleared only on success.
                ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
                LogUtil.i("TAG", "RxLog-Thread: onError() = " + Thread.currentThread().getId());
            }
        });
    }

    /**
     * Maps a BannerDto to a destination by testing url first, then title; the first matching
     * branch wins, so the order of the checks decides which screen opens when an entry matches
     * more than one.
     */
    private void onItemClickWork(BannerDto dto) {
        // Air tickets need a saved user_token; without one the login screen opens, and with one
        // getDataInfo fetches the page URL from the server.
        if (dto.url.equals("trird_party:jipiao")) {// 机票
            if (TextUtils.isEmpty(ShareUtil.getInstance().get("user_token"))) {
                gotoActivity(LoginActivity.class);
            } else {
                getDataInfo(dto.name);
            }
        } else if (dto.url.equals("trird_party:tuanyou")) {// 团油
            Intent stationIntent = new Intent(getContext(), GasStationActivity.class);
            getContext().startActivity(stationIntent);
        } else if (dto.url.contains("miniAPP")) {// 小程序
            // The url is split on ';' and the third part on ':', taking its second piece as the
            // mini program id; "miniAPP;a;id:xyz" yields "xyz". At least three ';' parts and a ':'
            // in the third are required.
            String[] split = dto.url.split(";");
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = split[2].split(":")[1]; // 填小程序原始id
            // Always opens the release build of the mini program.
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
            api.sendReq(req);
        } else if (dto.url.startsWith("smg.bbdsp.com")) {// 百变短视频
            // If the app is installed, its splash activity is started by explicit component;
            // NEW_TASK is set because it runs in another app.
            if (InstallWeChatOrAliPay.getInstance().isBbVideoAvilible(getActivity())) {
                Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ComponentName comp = new ComponentName("smg.bbdsp.com", "smg.bbdsp.com.SplashActivity");
                intent.setComponent(comp);
                startActivity(intent);
            } else {
                try {
                    // The running-service check compares fully qualified class names as a string,
                    // so the name here must follow DownLoadServerice if that class is moved or
                    // renamed.
                    if (isServiceWork(getActivity(), "com.beldano.variety.utils.DownLoadServerice")) {
                        ToastUtil.showToast("正在下载～");
                    } else {
                        // isHasPermission returns true when any permission is missing; then the
                        // three permissions are requested with code 100 and the user is asked to
                        // tap again, so no download starts on this tap.
                        if (isHasPermission()) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_PHONE_STATE}, 100);
                            ToastUtil.showToast("请开放权限，才能开始下载使用～");
                        } else {
                            // The download address is the second ';'-separated part of dto.url, so
                            // the url needs at least one ';'.
                            Intent intent = new Intent(getActivity(), DownLoadServerice.class);
                            // 下载的网址
                            intent.putExtra("url", dto.url.split(";")[1]);
                            // 通知栏上要显示的标题
                            intent.putExtra("HintTitle", "下载VGM短视频");
                            // 设置安装包的名称版本号
                            intent.putExtra("versionName", "bbdsp");
                            getActivity().startService(intent);
                            ToastUtil.showToast("开始下载～");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (dto.url.equals("group_booking") || (dto.url.contains("::") && dto.url.contains("seller"))) {// 跳转详情
            if (dto.url.equals("group_booking")) {
                Intent intent = new Intent(getContext(), FightToghterActivity.class);
                getContext().startActivity(intent);
                return;
            }
            String[] split = dto.url.split("=");
            if (split != null && split.length == 2) {
                Bundle bundle = new Bundle();
                bundle.putString("shop_detail_id", split[1]);
                gotoActivity(ShopStoreDetailActivity.class, false, bundle);
            }
        } else if (dto.title.equals("附近商家")) {// 正规的跳转到相应的Activity
            startActivity(new Intent(getActivity(), EntityStoreActivity.class));
        } else if (dto.title.equals("拼多多")) {
            startActivity(new Intent(getActivity(), PinDuoDuoctivity.class));
        } else if (dto.title.equals("苏宁")) {
            startActivity(new Intent(getActivity(), SunNingctivity.class));
        } else if (dto.url.contains("{user_id}")) {// 拼接链接
            Log.e("TAG", "==========000===url====={user_id}=======" + dto.url);

            String url = dto.url.replace("{user_id}", TextUtil.isNotEmpty(ShareUtil.getInstance().get("user_id")) ? ShareUtil.getInstance().get("user_id") : "0");
            // Links on the two shortlink hosts open in WebViewsActivity and all other links in
            // WebViewActivity; the same split is used in the fallback branch.
            if (url.contains("https://s.click.taobao.com") || url.contains("https://m.tb.cn")) {
                Intent mIntent = new Intent(getActivity(), WebViewsActivity.class);
                mIntent.putExtra("webtitle", dto.title);// 传title
                mIntent.putExtra("weburl", url);
                startActivity(mIntent);
            } else {
                Intent mIntent = new Intent(getActivity(), WebViewActivity.class);
                mIntent.putExtra("webtitle", dto.title);// 传title
                mIntent.putExtra("weburl", url);
                startActivity(mIntent);
            }
        } else if (dto.url.equals("wuwei")) {
            Intent stationIntent = new Intent(getContext(), WuWeiErZhiActivity.class);
            getContext().startActivity(stationIntent);
        } else if (dto.url.equals("tuoke")) {
            Intent stationIntent = new Intent(getContext(), TuoKeXiTongActivity.class);
            getContext().startActivity(stationIntent);
        } else if (dto.url.equals("hotel")) {
            if (TextUtils.isEmpty(ShareUtil.getInstance().get("user_token"))) {
                gotoActivity(LoginActivity.class);
            } else {
                startActivity(new Intent(getContext(), JiuDianMainActivity.class));
            }
        } else if (dto.url.equals("tickets")) {
            if (TextUtils.isEmpty(ShareUtil.getInstance().get("user_token"))) {
                gotoActivity(LoginActivity.class);
            } else {
                startActivity(new Intent(getContext(), TuNiuActivity.class));
            }
        } else if (dto.url.equals("travel")) {
            if (TextUtils.isEmpty(ShareUtil.getInstance().get("user_token"))) {
                gotoActivity(LoginActivity.class);
            } else {
                startActivity(new Intent(getContext(), GenTuanYouMainActivity.class));
            }
        } else if (dto.url.equals("air_ticket")) {
            if (TextUtils.isEmpty(ShareUtil.getInstance().get("user_token"))) {
                gotoActivity(LoginActivity.class);
            } else {
                startActivity(new Intent(getContext(), JiPiaoMainActivity.class));
            }
        } else if (dto.url.equals("free_get")) {// 送礼
            startActivity(new Intent(getActivity(), GiftSendActivity.class));
        } else if (dto.url.equals("http://h5.example/h5/#/successMode")) {// 成功案例
            if (TextUtils.isEmpty(ShareUtil.getInstance().get("user_token"))) {
                gotoActivity(LoginActivity.class);
            } else {
                Intent mIntent = new Intent(getActivity(), WebVieBrigeivity.class);
                mIntent.putExtra("webtitle", dto.title);// 传title
                mIntent.putExtra("weburl", dto.url);
                startActivity(mIntent);
            }
        } else if (dto.title.equals("智能推")) {// 智能推
            if (TextUtils.isEmpty(ShareUtil.getInstance().get("user_token"))) {
                gotoActivity(LoginActivity.class);
            } else {
                Intent mIntent = new Intent(getActivity(), WebVieBrigeivityZhiNengTui.class);
                mIntent.putExtra("webtitle", dto.title);// 传title
                mIntent.putExtra("weburl", "http://h5.example/h5/#/autoPush");
                startActivity(mIntent);
            }
        } else if (dto.title.equals("淘宝")) {
            Bundle bundle = new Bundle();
            // An unset tbk_id is passed as an empty string rather than null.
            bundle.putString("tbk_id", TextUtil.isEmpty(BaseApplication.tbk_id) ? "" : BaseApplication.tbk_id);
            gotoActivity(TaoBaoActivity.class, false, bundle);
        } else if (dto.title.equals("拼多多")) {
            startActivity(new Intent(getActivity(), PinDuoDuoctivity.class));
        } else if (dto.title.equals("商学院")) {
            // Launched through Utils with a fixed mini program id, not the api handle above.
            Utils.launchMiniProgram(getActivity(), "YOUR_MINI_PROGRAM_ID");
        } else if (dto.title.equals("百变应用")) {
            startActivity(new Intent(getActivity(), ChangeInfoActivity.class));
        } else {// 跳转到H5
            if (dto.url.contains("https://s.click.taobao.com") || dto.url.contains("https://m.tb.cn")) {
                Intent mIntent = new Intent(getActivity(), WebViewsActivity.class);
                mIntent.putExtra("webtitle", dto.title);// 传title
                mIntent.putExtra("weburl", dto.url);
                startActivity(mIntent);
            } else {
                Log.e("TAG", dto.title + "==========333===url====={user_id}=======" + dto.url);

                Intent mIntent = new Intent(getActivity(), WebViewActivity.class);
                mIntent.putExtra("webtitle", dto.title);// 传title
                mIntent.putExtra("weburl", dto.url);
                startActivity(mIntent);
            }
        }
    }

    /**
     * Posts the saved phone, or "" when none is saved, to the H5Url service; on success it opens
     * WebViewActivity with the returned data as the URL and the given name as the title. Errors
     * are left to DefaultSingleObserver.
     */
    private void getDataInfo(String data) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", ShareUtil.getInstance().getString("user_phone", ""));
        DataManager.getInstance().H5Url(new DefaultSingleObserver<HttpResult>() {
            @Override
            public void onSuccess(HttpResult httpResult) {
                super.onSuccess(httpResult);

                Intent newIntent = new Intent(getActivity(), WebViewActivity.class);
                newIntent.putExtra("webtitle", data);// 传title
                // The response data must be a String, or the cast throws a ClassCastException.
                newIntent.putExtra("weburl", (String) httpResult.getData());
                startActivity(newIntent);

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, map);
    }

    /**
     * Scans at most 40 running services and reports whether one has the given class name; an empty
     * list or no match gives false. On recent Android versions getRunningServices returns only the
     * caller's own services, which covers this app's download service.
     */
    public boolean isServiceWork(Context mContext, String serviceName) {
        boolean isWork = false;
        ActivityManager myAM = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> myList = myAM.getRunningServices(40);
        if (myList.size() <= 0) {
            return false;
        }
        for (int i = 0; i < myList.size(); i++) {
            String mName = myList.get(i).service.getClassName().toString();
            if (mName.equals(serviceName)) {
                isWork = true;
                break;
            }
        }
        return isWork;
    }

    /**
     * Returns true as soon as any of the three permissions is not granted; with write granted and
     * read denied the loop stops at read and returns true.
     */
    private Boolean isHasPermission() {
        String[] permissions1 = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE};
        Boolean whether = false;
        for (String string : permissions1) {
            if (ContextCompat.checkSelfPermission(getContext(), string) != PackageManager.PERMISSION_GRANTED) {
                whether = true;
                break;
            }
        }
        return whether;
    }

    // 首页应用页面
    private void onItemClickWorkApp(apply dto) {
        // Dispatch for cloud tags, on url checks first and then on titles; unlike onItemClickWork,
        // the download path here does not check whether the service is already running or whether
        // permissions are granted.
        if (dto.url.startsWith("smg.bbdsp.com")) {// 百变短视频
            if (InstallWeChatOrAliPay.getInstance().isBbVideoAvilible(getContext())) {
                Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ComponentName comp = new ComponentName("smg.bbdsp.com", "smg.bbdsp.com.SplashActivity");
                intent.setComponent(comp);
                startActivity(intent);
            } else {
                // The download address is the second ';'-separated part of dto.url, so a url
                // without ';' throws here.
                Intent intent = new Intent(getActivity(), DownLoadServerice.class);
                // 下载的网址
                intent.putExtra("url", dto.url.split(";")[1]);
                // 通知栏上要显示的标题
                intent.putExtra("HintTitle", "下载VGM短视频");
                // 设置安装包的名称版本号
                intent.putExtra("versionName", "bbdsp");
                getActivity().startService(intent);
            }
        } else if (dto.url.contains("miniAPP")) {// 小程序
            String[] split = dto.url.split(";");
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = split[2].split(":")[1]; // 填小程序原始id
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
            api.sendReq(req);
        } else if (dto.url.equals("trird_party:jipiao")) {// 机票
            if (dto.url.equals("trird_party:jipiao")) {
                if (TextUtils.isEmpty(ShareUtil.getInstance().get("user_token"))) {
                    gotoActivity(LoginActivity.class);
                } else {
                    // This overload of getDataInfo titles the page with application_image_name
                    // instead of a name string.
                    getDataInfo(dto);
                }
            }
        } else if (dto.url.contains("pdd/goto?type=promotion")) {
            startActivity(new Intent(getActivity(), AppNewPeopleActivity.class));
        } else if (dto.url.equals("free_get")) {// 送礼
            startActivity(new Intent(getActivity(), GiftSendActivity.class));
        } else if (dto.url.equals("Integral_convertible")) {// 积分
            Bundle bundle = new Bundle();
            // The points mall receives the entry title under "TITLE".
            bundle.putString("TITLE", dto.title);
            gotoActivity(PointsMallActivity.class, false, bundle);
        } else if (dto.url.equals("group_booking")) {// 团购
            startActivity(new Intent(getActivity(), FightToghterActivity.class));
        } else if (dto.url.equals("wuwei")) {
            startActivity(new Intent(getActivity(), WuWeiErZhiActivity.class));
        } else if (dto.url.equals("tuoke")) {
            startActivity(new Intent(getActivity(), TuoKeXiTongActivity.class));
        } else if (dto.url.equals("travel")) {
            if (TextUtils.isEmpty(ShareUtil.getInstance().get("user_token"))) {
                gotoActivity(LoginActivity.class);
            } else {
                startActivity(new Intent(getActivity(), GenTuanYouMainActivity.class));
            }
        } else if (dto.url.equals("air_ticket")) {
            if (TextUtils.isEmpty(ShareUtil.getInstance().get("user_token"))) {
                gotoActivity(LoginActivity.class);
            } else {
                startActivity(new Intent(getActivity(), JiPiaoMainActivity.class));
            }
        } else if (dto.url.equals("hotel")) {
            if (TextUtils.isEmpty(ShareUtil.getInstance().get("user_token"))) {
                gotoActivity(LoginActivity.class);
            } else {
                startActivity(new Intent(getActivity(), JiuDianMainActivity.class));
            }
        } else if (dto.url.equals("tickets")) {
            if (TextUtils.isEmpty(ShareUtil.getInstance().get("user_token"))) {
                gotoActivity(LoginActivity.class);
            } else {
                startActivity(new Intent(getActivity(), TuNiuActivity.class));
            }
        } else if (dto.url.contains("::") && dto.url.contains("seller")) {// 跳转详情
            String[] split = dto.url.split("=");
            if (split != null && split.length == 2) {
                Bundle bundle = new Bundle();
                bundle.putString("shop_detail_id", split[1]);
                gotoActivity(ShopStoreDetailActivity.class, false, bundle);
            }
        } else if (dto.title.equals("附近商家")) {// 附近商家
            startActivity(new Intent(getActivity(), EntityStoreActivity.class));
        } else if (dto.url.contains("{user_id}")) {// 拼接链接
            // Same substitution as onItemClickWork: the saved user_id, or "0" when none is saved.
            String url = dto.url.replace("{user_id}", TextUtil.isNotEmpty(ShareUtil.getInstance().get("user_id")) ? ShareUtil.getInstance().get("user_id") : "0");
            if (url.contains("https://s.click.taobao.com") || url.contains("https://m.tb.cn")) {
                Intent mIntent = new Intent(getActivity(), WebViewsActivity.class);
                mIntent.putExtra("webtitle", dto.title);// 传title
                mIntent.putExtra("weburl", url);
                startActivity(mIntent);
            } else {
                Intent mIntent = new Intent(getActivity(), WebViewActivity.class);
                mIntent.putExtra("webtitle", dto.title);// 传title
                mIntent.putExtra("weburl", url);
                startActivity(mIntent);
            }
        } else if (dto.url.equals("http://h5.example/h5/#/successMode")) {// 成功案例
            Intent mIntent = new Intent(getActivity(), WebVieBrigeivity.class);
            mIntent.putExtra("webtitle", dto.title);// 传title
            mIntent.putExtra("weburl", dto.url);
            startActivity(mIntent);
        } else if (dto.title.equals("智能推")) {// 智能推
            if (TextUtils.isEmpty(ShareUtil.getInstance().get("user_token"))) {
                gotoActivity(LoginActivity.class);
            } else {
                Intent mIntent = new Intent(getActivity(), WebVieBrigeivityZhiNengTui.class);
                mIntent.putExtra("webtitle", dto.title);// 传title
                mIntent.putExtra("weburl", "http://h5.example/h5/#/autoPush");
                startActivity(mIntent);
            }
        } else {// 其他h5
            Intent mIntent = new Intent(getActivity(), WebViewActivity.class);
            mIntent.putExtra("webtitle", dto.application_image_name);// 传title
            if (TextUtil.isEmpty(dto.application_image_name)) {
                mIntent.putExtra("webtitle", dto.title);// 传title
            }
            mIntent.putExtra("weburl", dto.url);
            // A url containing this EMS page path is replaced by the site root before opening.
            if (dto.url != null && dto.url.contains("www.ems.com.cn/index.html")) {
                mIntent.putExtra("weburl", "https://www.ems.com.cn/");// 传url
            }
            startActivity(mIntent);
        }
    }
    /**
     * Same request as getDataInfo(String): posts the saved phone, casts the returned data to a
     * String URL, and opens it in WebViewActivity, titled by application_image_name.
     */
    private void getDataInfo(apply dto) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", ShareUtil.getInstance().getString("user_phone", ""));
        DataManager.getInstance().H5Url(new DefaultSingleObserver<HttpResult>() {
            @Override
            public void onSuccess(HttpResult httpResult) {
                super.onSuccess(httpResult);

                Intent newIntent = new Intent(getActivity(), WebViewActivity.class);
                newIntent.putExtra("webtitle", dto.application_image_name);// 传title
                newIntent.putExtra("weburl", (String) httpResult.getData());
                startActivity(newIntent);

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, map);
    }
    @Override
    public void onResume() {
        super.onResume();
        if (TextUtil.isNotEmpty(BaseApplication.city_id)) {
            ShareUtil.getInstance().save("city_id", BaseApplication.city_id);
        }
        if (TextUtil.isNotEmpty(BaseApplication.city_name)) {
            // 城市名为纯数字时不保存
            try {
                // A purely numeric name such as "310100" parses, so an empty name is saved; a name
                // like "Shanghai" throws, and the catch saves it. In both cases the label shows
                // BaseApplication.city_name.
                Long.parseLong(BaseApplication.city_name);
                ShareUtil.getInstance().save("city_name", "");
            } catch (Exception e) {
                ShareUtil.getInstance().save("city_name", BaseApplication.city_name);
            }
            tvLocation.setText(BaseApplication.city_name);
        }
    }
    /**
     * Resolves the server's area for the current fix. Its id goes into BaseApplication.city_ids,
     * and a saved city name wins over the server's name; the server's id and name are saved only
     * when no name is saved yet.
     */
    private void getLocation() {
        DataManager.getInstance().getLocation(new DefaultSingleObserver<HttpResult<AreaDto>>() {
            @Override
            public void onSuccess(HttpResult<AreaDto> httpResult) {
                if (httpResult != null && httpResult.getData() != null) {
                    BaseApplication.city_ids = httpResult.getData().id;
                    // The in-memory name is replaced by the saved one, which may be empty.
                    BaseApplication.city_name = ShareUtil.getInstance().get("city_name");
                    if (TextUtil.isNotEmpty(BaseApplication.city_name)) {
                        tvLocation.setText(BaseApplication.city_name);
                    } else {
                        ShareUtil.getInstance().save("city_id", httpResult.getData().id);
                        ShareUtil.getInstance().save("city_name", httpResult.getData().getName());
                        if (httpResult.getData() != null) {
                            String topLocation = httpResult.getData().getName();
                            tvLocation.setText(topLocation);
                        }
                    }
                }
                // Location updates are stopped after one answer, on success here and on error
                // below, so a single lookup is made per fix.
                LocationUtils.getInstance(getActivity()).removeLocationUpdatesListener();
            }

            @Override
            public void onError(Throwable e) {
                LocationUtils.getInstance(getActivity()).removeLocationUpdatesListener();
            }
        });
    }
}
