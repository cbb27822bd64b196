/*
 * Form for adding a bank card. The picture code is shown when the screen opens and is refreshed
 * when tapped. The SMS button sends the bound phone and the typed picture code through CodeHelper.
 * Add checks the required fields, posts the card together with the SMS code, and on success
 * returns RESULT_OK and closes. On failure it shows the server's message and keeps the form open.
 */
package com.beldano.variety.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.error.ApiException;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.utils.TextUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Adds a bank card: holder, bank, card number, branch and the bound phone; the picture code is
 * typed back before the SMS code is sent to that phone, and the card is saved with the SMS code.
 */
public class AddBandCardActivity extends BaseActivity {
    TextView mTitleText;
    EditText mBankCardCardholder;
    EditText mBankName;
    EditText mBankCardNum;
    EditText mBankSubName;
    EditText mBankCardBindPhone;
    EditText mBankCardImgCode;
    ImageView mBankCardImageCode;
    EditText mBankCardCode;
    TextView mBankCardGetCode;

    /**
     * One helper for this screen, shared by the picture-code refresh and the SMS request.
     */
    final CodeHelper codeHelper = new CodeHelper();

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_band_card;
    }

    @Override
    public void initView() {
        mTitleText.setText("添加银行卡");
        codeHelper.refreshImageCode(mBankCardImageCode);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.iv_bank_card_icon_code:
                codeHelper.refreshImageCode(mBankCardImageCode);
                break;
            case R.id.tv_bank_card_code:
                // The phone and the typed picture code are read when the button is pressed, so
                // edits made before pressing are used.
                codeHelper.sendSms(text(mBankCardBindPhone), text(mBankCardImgCode), mBankCardGetCode);
                break;
            case R.id.tv_bank_card_add:
                addCard();
                break;
        }
    }

    private void addCard() {
        // Required fields are the holder, bank, card number and SMS code; whitespace alone counts
        // as empty. The branch and phone are sent even when empty.
        if (TextUtil.isEmpty(text(mBankCardCardholder)) || TextUtil.isEmpty(text(mBankName))
                || TextUtil.isEmpty(text(mBankCardNum)) || TextUtil.isEmpty(text(mBankCardCode))) {
            ToastUtil.showToast("请填写完整的银行卡信息");
            return;
        }
        // The server keys are name, org, number, branch, phone and sms_code. Every value is
        // trimmed.
        Map<String, String> map = new HashMap<>();
        map.put("name", text(mBankCardCardholder));
        map.put("org", text(mBankName));
        map.put("number", text(mBankCardNum));
        map.put("branch", text(mBankSubName));
        map.put("phone", text(mBankCardBindPhone));
        map.put("sms_code", text(mBankCardCode));
        DataManager.getInstance().addBankCard(new DefaultSingleObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                ToastUtil.showToast("添加成功");
                // Tells the calling screen a card was added, so it can reload its list.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
            }
        }, map);
    }

    /**
     * Trimmed text of any text field, so values that are only spaces reach the emptiness checks as
     * "".
     */
    private static String text(TextView view) {
        return view.getText().toString().trim();
    }
}
