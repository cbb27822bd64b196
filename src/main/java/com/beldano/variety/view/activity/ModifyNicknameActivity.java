/*
 * Lets the user edit a display name and save it. The field starts with the caller's name extra,
 * and the title bar's 保存 text calls save. save trims and checks the input, sends it through
 * DataManager.updateUserInfo, and on success stores the server's returned name under user_name and
 * calls ChatFragment.setSelfInfo before closing. On failure the screen stays open with the error
 * shown.
 */
package com.beldano.variety.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.bean.PersonalInfoDto;
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.error.ApiException;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.utils.ShareUtil;
import com.beldano.variety.utils.TextUtil;
import com.beldano.variety.view.mainfragment.ChatFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Changes the user's name (extra "name" is the current one): saved at the server, kept as the
 * stored user_name and given to the IM profile, then closes.
 */
public class ModifyNicknameActivity extends BaseActivity {
    @BindView(R.id.tv_title_text)
    TextView mTitleText;
    @BindView(R.id.tv_title_right)
    TextView mRightText;
    @BindView(R.id.et_user_name)
    EditText mUserName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_nickname;
    }

    @Override
    public void initView() {
        mTitleText.setText("修改昵称");
        mRightText.setText("保存");
        // A missing extra gives null, which leaves the field empty.
        mUserName.setText(getIntent().getStringExtra("name"));
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }

    @OnClick({R.id.iv_title_back, R.id.tv_title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_title_right:
                save();
                break;
        }
    }

    private void save() {
        // The text is trimmed, so a name made only of spaces counts as empty and is refused below.
        String name = mUserName.getText().toString().trim();
        if (TextUtil.isEmpty(name)) {
            ToastUtil.showToast("请输入昵称");
            return;
        }
        // Only name goes into the update map; no other profile field is sent.
        Map<String, String> map = new HashMap<>();
        map.put("name", name);
        showLoadDialog();
        DataManager.getInstance().updateUserInfo(new DefaultSingleObserver<PersonalInfoDto>() {
            @Override
            public void onSuccess(PersonalInfoDto result) {
                dissLoadDialog();
                // Saves the name the server returned, not the typed text, and does so before
                // ChatFragment.setSelfInfo is called.
                ShareUtil.getInstance().save("user_name", result.name);
                ChatFragment.setSelfInfo();
                ToastUtil.showToast("修改成功");
                finish();
            }

            @Override
            public void onError(Throwable error) {
                // The dialog is closed on both paths; the screen stays open, so the user can edit
                // the name and tap save again.
                dissLoadDialog();
                ToastUtil.showToast(ApiException.getHttpExceptionMessage(error));
            }
        }, map);
    }
}
