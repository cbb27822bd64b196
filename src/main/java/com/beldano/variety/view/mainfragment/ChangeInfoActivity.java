/*
 * Shows a menu of tiles, each of which opens a destination when tapped. The destinations are an
 * in-app web page, a WeChat mini program, a login gate in front of a bridged web page, or a server
 * config fetch. onCreate binds the views, creates the WeChat API handle and pads the root layout.
 * Every tap then arrives in onViewClicked, which switches on the view id. Clicks rely on onCreate
 * having run first, because the WeChat case sends through the handle that onCreate creates.
 */
package com.beldano.variety.view.mainfragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.bean.ConfigDto;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.utils.ShareUtil;
import com.beldano.variety.utils.TextUtil;
import com.beldano.variety.view.WebVieBrigeivity;
import com.beldano.variety.view.activity.LoginActivity;
import com.beldano.variety.view.activity.WebViewActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class ChangeInfoActivity extends BaseActivity {
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.layout_top)
    RelativeLayout layoutTop;
    /**
     * WeChat API handle, created in onCreate and used only by the wechat tile case; it is null
     * before onCreate runs.
     */
    private IWXAPI api;
    @BindView(R.id.rootLayout)
    LinearLayout rootLayout;

    @BindView(R.id.androidLayout)
    FrameLayout androidLayout;
    @BindView(R.id.iosLayout)
    FrameLayout iosLayout;
    @BindView(R.id.wechatLayout)
    FrameLayout wechatLayout;
    @BindView(R.id.hLayout)
    FrameLayout hLayout;
    @BindView(R.id.pushLayout)
    FrameLayout pushLayout;
    @BindView(R.id.pcLayout)
    FrameLayout pcLayout;

    @Override
    public int getLayoutId() {
        // The layout must contain every id that the binding class looks up, because a missing id
        // makes binding throw.
        return R.layout.activity_changeinfos;
    }

    @Override
    public void initView() {
        tvTitleText.setText("百变应用");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before the padding call below, because rootLayout is only assigned
        // by this bind.
        ButterKnife.bind(this);
        // Creates the handle that the wechatLayout case later uses to send its mini program launch
        // request.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        SetpaddingToStatusBar(rootLayout);
    }

    /**
     * All seven ids are wired to this one method by ChangeInfoActivity_ViewBinding, so each case
     * must match an id registered here and there.
     */
    @OnClick({R.id.androidLayout, R.id.iosLayout, R.id.wechatLayout, R.id.hLayout, R.id.iv_title_back, R.id.pushLayout, R.id.pcLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.androidLayout:
                // The android tile starts a network request instead of opening a screen.
                getConfigs();
                break;
            case R.id.iosLayout:
                // Web tiles pass the page title and address under the "webtitle" and "weburl"
                // keys, the same keys used by every web case below.
                Intent intent = new Intent(ChangeInfoActivity.this, WebViewActivity.class);
                intent.putExtra("webtitle", "百变商城");
                intent.putExtra("weburl", "https://apps.apple.com/cn/app/%E7%99%BE%E5%8F%98%E5%95%86%E5%9F%8E/id1501274753");
                startActivity(intent);
                break;

            case R.id.wechatLayout:
                // userName identifies the mini program to open, and the release type selects its
                // published build.
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "YOUR_MINI_PROGRAM_ID";

                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;

                // Sent through the handle created in onCreate.
                api.sendReq(req);
                break;
            case R.id.hLayout:
                Intent intent1 = new Intent(ChangeInfoActivity.this, WebViewActivity.class);
                intent1.putExtra("webtitle", "百变商城");
                intent1.putExtra("weburl", "https://shop.example/h5/#/index");
                startActivity(intent1);

                break;
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.pushLayout:
                // TextUtils.isEmpty is true for both null and "", so a token that is absent or
                // blank sends the user to LoginActivity.
                if (TextUtils.isEmpty(ShareUtil.getInstance().get("user_token"))) {
                    gotoActivity(LoginActivity.class);
                } else {
                    // Logged-in users go to WebVieBrigeivity rather than WebViewActivity, with the
                    // same extra keys.
                    Intent intent2 = new Intent(ChangeInfoActivity.this, WebVieBrigeivity.class);
                    intent2.putExtra("webtitle", "智能推");
                    intent2.putExtra("weburl", "http://shop.example/h5/#/autoPush");
                    startActivity(intent2);
                }

                break;
            case R.id.pcLayout:
                Intent intent3 = new Intent(ChangeInfoActivity.this, WebViewActivity.class);
                intent3.putExtra("webtitle", "百变商城");
                intent3.putExtra("weburl", "https://shop.example/admin/auth/login");
                startActivity(intent3);
                break;
        }
    }

    private void getConfigs() {
        // Both callbacks below dismiss this dialog, so it closes whether the request succeeds or
        // fails.
        showLoadDialog();
        DataManager.getInstance().getConfigs(new DefaultSingleObserver<HttpResult<ConfigDto>>() {
            @Override
            public void onSuccess(HttpResult<ConfigDto> result) {
                dissLoadDialog();
                // A null result, null data or null apk each skip the nested checks.
                if (result != null && result.getData() != null) {
                    if (result.getData().apk != null) {
                        String versionn = result.getData().apk.version;
                        if (TextUtil.isNotEmpty(versionn)) {
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failure only closes the dialog and shows nothing else.
                dissLoadDialog();
            }
        });
    }
}
