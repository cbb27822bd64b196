package com.beldano.variety.view.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.bean.PersonalInfoDto;
import com.beldano.variety.bean.WxRegister;
import com.beldano.variety.common.utils.GlideUtils;
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.error.ApiException;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.utils.InstallWeChatOrAliPay;
import com.beldano.variety.utils.TextUtil;
import com.beldano.variety.view.widgets.CircleImageView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The signed-in user's settings: the avatar (a picked image, uploaded), the name
 * (ModifyNicknameActivity), the sex, the phone, the password row (ForgetPasswordActivity) and the
 * WeChat account, bound with the code that the WeChat authorization hands back
 * ("wx_login_broadcast"). Each change is saved at the server.
 */
public class UserInfoActivity extends BaseActivity {
    private static final int PICK_AVATAR = 1;
    private static final String[] SEXES = {"男", "女"};

    TextView mTitleText;
    TextView mSex;
    TextView mUserPhone;
    TextView mUserName;
    CircleImageView mUserAvatar;
    ImageView ivTitleBack;
    TextView tvTitleRight;
    RelativeLayout layoutTop;
    RelativeLayout rlUserAvatar;
    TextView tvWx;
    RelativeLayout rlWx;
    RelativeLayout rlUserNameContainer;
    RelativeLayout rlXgmm;
    RelativeLayout rlSexContainer;

    private PersonalInfoDto user;

    private final BroadcastReceiver wxCode = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            WxRegister register = new WxRegister();
            register.setCode(intent.getStringExtra("code"));
            register.bind = "1";
            register.include = "user";
            register.openid_type = "wx_app";
            DataManager.getInstance().wxLogin(new DefaultSingleObserver<Object>() {
                @Override
                public void onSuccess(Object result) {
                    load();
                }

                @Override
                public void onError(Throwable error) {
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
        load();
    }

    private void load() {
        DataManager.getInstance().getUserInfo(new DefaultSingleObserver<PersonalInfoDto>() {
            @Override
            public void onSuccess(PersonalInfoDto result) {
                user = result;
                mUserName.setText(result.name);
                mUserPhone.setText(result.phone);
                mSex.setText(result.sex == 1 || result.sex == 2 ? SEXES[result.sex - 1] : "未设置");
                tvWx.setText(result.ext != null && result.ext.wx_app != null ? result.ext.wx_app.nickname : "未绑定");
                GlideUtils.getInstances().loadRoundImg(UserInfoActivity.this, mUserAvatar, result.avatar, R.drawable.ic_start_tab_normal);
            }
        });
    }

    /** Saves the fields at the server, then shows the user again. */
    private void save(Map<String, String> fields) {
        DataManager.getInstance().updateUserInfo(new DefaultSingleObserver<PersonalInfoDto>() {
            @Override
            public void onSuccess(PersonalInfoDto result) {
                ToastUtil.showToast("修改成功");
                load();
            }

            @Override
            public void onError(Throwable error) {
                ToastUtil.showToast(ApiException.getHttpExceptionMessage(error));
            }
        }, fields);
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_title_back) {
            finish();
        } else if (id == R.id.rl_user_avatar) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_AVATAR);
        } else if (id == R.id.rl_user_name_container) {
            Intent intent = new Intent(this, ModifyNicknameActivity.class);
            intent.putExtra("name", user == null ? "" : user.name);
            startActivity(intent);
        } else if (id == R.id.rl_sex_container) {
            new AlertDialog.Builder(this).setTitle("性别").setItems(SEXES, (dialog, which) -> {
                Map<String, String> map = new HashMap<>();
                map.put("sex", String.valueOf(which + 1));
                save(map);
            }).show();
        } else if (id == R.id.rl_xgmm) {
            gotoActivity(ForgetPasswordActivity.class);
        } else if (id == R.id.rl_wx) {
            if (user != null && TextUtil.isNotEmpty(user.openid)) {
                ToastUtil.showToast("你已绑定!");
            } else if (!InstallWeChatOrAliPay.getInstance().isWeixinAvilible(this)) {
                ToastUtil.showToast("您还未安装微信客户端");
            } else {
                IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
                api.registerApp("YOUR_WECHAT_APP_ID");
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "junan_webchat";
                api.sendReq(req);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_AVATAR || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        byte[] bytes;
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            bytes = out.toByteArray();
        } catch (Exception e) {
            ToastUtil.showToast("图片读取失败");
            return;
        }
        MultipartBody.Part file = MultipartBody.Part.createFormData("file", "avatar.jpg",
                RequestBody.create(MediaType.parse("image/*"), bytes));
        DataManager.getInstance().uploadFiles(new DefaultSingleObserver<HttpResult<Map<String, String>>>() {
            @Override
            public void onSuccess(HttpResult<Map<String, String>> result) {
                Map<String, String> map = new HashMap<>();
                map.put("avatar", result.getData().get("url"));
                save(map);
            }

            @Override
            public void onError(Throwable error) {
                ToastUtil.showToast(ApiException.getHttpExceptionMessage(error));
            }
        }, "avatar", file);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(wxCode);
        super.onDestroy();
    }
}
