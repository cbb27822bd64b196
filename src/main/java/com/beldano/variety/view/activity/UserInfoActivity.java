/*
 * Keeps the signed-in user's profile screen in step with the server. load fetches the user and
 * fills every row. It runs on each onResume and after every successful change, so edits made on
 * other screens show on return. Changes go through save, which posts a field map and then reloads;
 * the avatar first passes through uploadAvatar, whose returned address becomes the avatar field.
 * WeChat binding is split in two: the row click sends an authorization request, and the receiver
 * registered in initView takes the returned code, binds it and reloads.
 */
package com.beldano.variety.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.bean.PersonalInfoDto;
import com.beldano.variety.bean.UploadFilesDto;
import com.beldano.variety.bean.WxRegister;
import com.beldano.variety.common.utils.GlideUtils;
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.error.ApiException;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.utils.InstallWeChatOrAliPay;
import com.beldano.variety.utils.ShareUtil;
import com.beldano.variety.utils.TextUtil;
import com.beldano.variety.view.mainfragment.ChatFragment;
import com.beldano.variety.view.widgets.CircleImageView;
import com.beldano.variety.view.widgets.dialog.PopDialog;
import com.lwkandroid.imagepicker.ImagePicker;
import com.lwkandroid.imagepicker.data.ImageBean;
import com.lwkandroid.imagepicker.data.ImagePickType;
import com.lwkandroid.imagepicker.utils.GlideImagePickerDisplayer;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The signed-in user's settings: the avatar (a picked image, uploaded), the name
 * (ModifyNicknameActivity), the sex, the phone, the password row (ForgetPasswordActivity) and the
 * WeChat account, bound with the code that the WeChat authorization hands back
 * ("wx_login_broadcast"). Each change is saved at the server; the avatar is also kept as the
 * stored user_head and given to the IM profile.
 */
public class UserInfoActivity extends BaseActivity {
    /**
     * Request code for the image picker, matched again in onActivityResult.
     */
    private static final int PICK_AVATAR = 1;
    /**
     * Indexed by sex minus one: server sex 1 maps to 男 and sex 2 maps to 女.
     */
    private static final String[] SEXES = {"男", "女"};

    @BindView(R.id.tv_title_text)
    TextView mTitleText;
    @BindView(R.id.tv_sex)
    TextView mSex;
    @BindView(R.id.tv_user_phone)
    TextView mUserPhone;
    @BindView(R.id.tv_user_name)
    TextView mUserName;
    @BindView(R.id.civ_user_avatar)
    CircleImageView mUserAvatar;
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.layout_top)
    RelativeLayout layoutTop;
    @BindView(R.id.rl_user_avatar)
    RelativeLayout rlUserAvatar;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.rl_wx)
    RelativeLayout rlWx;
    @BindView(R.id.rl_user_name_container)
    RelativeLayout rlUserNameContainer;
    @BindView(R.id.rl_xgmm)
    RelativeLayout rlXgmm;
    @BindView(R.id.rl_sex_container)
    RelativeLayout rlSexContainer;

    /**
     * Holds the result of the last successful load. It is null until the first load succeeds, and
     * both the name row and the WeChat row check for that.
     */
    private PersonalInfoDto user;

    /**
     * Builds a WxRegister from the broadcast's code, with bind set to 1, include set to user and
     * openid_type set to wx_app, and sends it through wxLogin. On success the profile is reloaded,
     * so the WeChat row shows the bound nickname.
     */
    private final BroadcastReceiver wxCode = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            WxRegister register = new WxRegister();
            register.setCode(intent.getStringExtra("code"));
            register.bind = "1";
            register.include = "user";
            register.openid_type = "wx_app";
            showLoadDialog();
            DataManager.getInstance().wxLogin(new DefaultSingleObserver<Object>() {
                @Override
                public void onSuccess(Object result) {
                    dissLoadDialog();
                    load();
                }

                @Override
                public void onError(Throwable error) {
                    dissLoadDialog();
                    ToastUtil.showToast(ApiException.getHttpExceptionMessage(error));
                }
            }, register);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initView() {
        mTitleText.setText("个人信息");
        tvTitleRight.setVisibility(View.GONE);
        IntentFilter filter = new IntentFilter("wx_login_broadcast");
        // From Android 13 (TIRAMISU) on, a receiver registered at runtime must say whether it is
        // exported, and RECEIVER_NOT_EXPORTED limits it to broadcasts from this app. Older
        // versions take no flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(wxCode, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(wxCode, filter);
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in initData refreshes the rows after returning from
        // ModifyNicknameActivity or ForgetPasswordActivity.
        load();
    }

    private void load() {
        // The load dialog is closed in both callbacks. A failed load leaves the previous rows and
        // user as they were.
        showLoadDialog();
        DataManager.getInstance().getUserInfo(new DefaultSingleObserver<PersonalInfoDto>() {
            @Override
            public void onSuccess(PersonalInfoDto result) {
                dissLoadDialog();
                user = result;
                mUserName.setText(result.name);
                mUserPhone.setText(result.phone);
                // Only 1 and 2 index SEXES. Any other value, for example 0, shows 未设置 instead of
                // reading outside the array.
                mSex.setText(result.sex == 1 || result.sex == 2 ? SEXES[result.sex - 1] : "未设置");
                // Either ext or ext.wx_app may be absent, and both cases show 未绑定.
                tvWx.setText(result.ext != null && result.ext.wx_app != null ? result.ext.wx_app.nickname : "未绑定");
                GlideUtils.getInstances().loadRoundImg(UserInfoActivity.this, mUserAvatar, result.avatar, R.drawable.ic_start_tab_normal);
            }

            @Override
            public void onError(Throwable error) {
                dissLoadDialog();
            }
        });
    }

    /** Saves the fields at the server, then shows the user again. */
    private void save(Map<String, String> fields) {
        showLoadDialog();
        DataManager.getInstance().updateUserInfo(new DefaultSingleObserver<PersonalInfoDto>() {
            @Override
            public void onSuccess(PersonalInfoDto result) {
                dissLoadDialog();
                // user_head is overwritten with the avatar from whatever reply comes back, so a
                // sex change also rewrites it with the current avatar.
                ShareUtil.getInstance().save("user_head", result.avatar);
                ChatFragment.setSelfInfo();
                ToastUtil.showToast("修改成功");
                // The screen is reloaded rather than filled from the reply, so every row still
                // comes from load alone.
                load();
            }

            @Override
            public void onError(Throwable error) {
                dissLoadDialog();
                ToastUtil.showToast(ApiException.getHttpExceptionMessage(error));
            }
        }, fields);
    }

    @OnClick({R.id.iv_title_back, R.id.rl_user_avatar, R.id.rl_wx, R.id.rl_user_name_container, R.id.rl_xgmm, R.id.rl_sex_container})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.rl_user_avatar:
                // Picks a single image, with the camera allowed, cropped to a 1:1 square of 300 by
                // 300. The result comes back to onActivityResult under PICK_AVATAR.
                new ImagePicker().pickType(ImagePickType.SINGLE).maxNum(1).needCamera(true).displayer(new GlideImagePickerDisplayer())
                        .doCrop(1, 1, 300, 300).start(this, PICK_AVATAR);
                break;
            case R.id.rl_user_name_container:
                Intent intent = new Intent(this, ModifyNicknameActivity.class);
                // Before the first load succeeds, user is null, so the nickname screen gets an
                // empty name.
                intent.putExtra("name", user == null ? "" : user.name);
                startActivity(intent);
                break;
            case R.id.rl_sex_container:
                chooseSex();
                break;
            case R.id.rl_xgmm:
                gotoActivity(ForgetPasswordActivity.class);
                break;
            case R.id.rl_wx:
                // There are three outcomes. A user whose openid is set only sees a toast saying
                // the account is already bound. Without WeChat installed, only a toast shows.
                // Otherwise an authorization request goes to WeChat, and its code comes back
                // through the wxCode receiver.
                if (user != null && TextUtil.isNotEmpty(user.openid)) {
                    ToastUtil.showToast("你已绑定!");
                } else if (!InstallWeChatOrAliPay.getInstance().isWeixinAvilible(this)) {
                    ToastUtil.showToast("您还未安装微信客户端");
                } else {
                    // The third argument of createWXAPI turns on signature checking, and
                    // registerApp runs before any request is sent.
                    IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
                    api.registerApp("YOUR_WECHAT_APP_ID");
                    SendAuth.Req req = new SendAuth.Req();
                    // The scope asks for the user's profile. WeChat returns state unchanged with
                    // its response.
                    req.scope = "snsapi_userinfo";
                    req.state = "junan_webchat";
                    api.sendReq(req);
                }
                break;
        }
    }

    /** 男 saves sex 1 and 女 sex 2; cancel only closes the dialog. */
    private void chooseSex() {
        final PopDialog mSexDialog = new PopDialog(this, R.layout.layout_sex);
        mSexDialog.show();
        mSexDialog.findViewById(R.id.man).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each choice dismisses the dialog first and then saves. The saved values match
                // the SEXES index plus one.
                mSexDialog.dismiss();
                Map<String, String> map = new HashMap<>();
                map.put("sex", "1");
                save(map);
            }
        });
        mSexDialog.findViewById(R.id.woman).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSexDialog.dismiss();
                Map<String, String> map = new HashMap<>();
                map.put("sex", "2");
                save(map);
            }
        });
        mSexDialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSexDialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns something other than RESULT_OK and changes nothing.
        if (resultCode == RESULT_OK && requestCode == PICK_AVATAR && data != null) {
            // The picker returns its selection under the ImageBeans key. Only the first image is
            // used, since maxNum is 1.
            ArrayList<ImageBean> imagePaths = data.getExtras().getParcelableArrayList("ImageBeans");
            if (imagePaths != null && imagePaths.size() > 0) {
                uploadAvatar(new File(imagePaths.get(0).getImagePath()));
            }
        }
    }

    /** Uploads the picked image, then saves its address as the user's avatar. */
    private void uploadAvatar(File file) {
        showLoadDialog();
        // The file is sent as a multipart part named file, carrying its own file name. The
        // "avatar" argument goes alongside it.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        DataManager.getInstance().uploadFiles(new DefaultSingleObserver<UploadFilesDto>() {
            @Override
            public void onSuccess(UploadFilesDto result) {
                // The returned url becomes the avatar field, so changing the avatar takes two
                // calls: the upload, then the save.
                dissLoadDialog();
                Map<String, String> map = new HashMap<>();
                map.put("avatar", result.getUrl());
                save(map);
            }

            @Override
            public void onError(Throwable error) {
                dissLoadDialog();
                ToastUtil.showToast(ApiException.getHttpExceptionMessage(error));
            }
        }, "avatar", body);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in initView, so the receiver is never left registered past
        // this activity.
        unregisterReceiver(wxCode);
        super.onDestroy();
    }
}
