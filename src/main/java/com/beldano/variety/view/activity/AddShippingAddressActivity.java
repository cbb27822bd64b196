/*
 * Form for adding or editing a delivery address. When an AddressDto comes in under "address", its
 * fields fill the form, and the save later updates that address by its id; otherwise a new address
 * is created. The area is chosen on AreaListActivity, opened with request 10, which returns a
 * display name and an id. save checks the name, an 11-digit phone starting with 1, the area and
 * the street. It then shows a loading dialog and calls add or update with the same observer.
 */
package com.beldano.variety.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.bean.AddressDto;
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.error.ApiException;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.utils.TextUtil;
import com.beldano.variety.view.widgets.MCheckBox;

import java.util.HashMap;
import java.util.Map;

/**
 * A new delivery address, or the one handed over ("address") edited: the receiver, the phone, the
 * area (picked on AreaListActivity), the street, the postcode and whether it is the default.
 * Confirm checks the fields, stores the address at the server and closes.
 */
public class AddShippingAddressActivity extends BaseActivity {
    @BindView(R.id.tv_title_text)
    TextView mTitleText;
    @BindView(R.id.tv_where_address)
    TextView mAddress;
    @BindView(R.id.et_name)
    EditText mName;
    @BindView(R.id.et_phone)
    EditText mPhone;
    @BindView(R.id.et_detail_address)
    EditText mDetailAddress;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.cb_default_address)
    MCheckBox mCheckBox;

    /**
     * Null means a new address. Otherwise it supplies the starting values and the id used for the
     * update.
     */
    private AddressDto address;
    /**
     * Comes either from the edited address or from the area picker. The picker's value replaces
     * the earlier one.
     */
    private String areaId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_shipping_address;
    }

    @Override
    public void initView() {
        address = (AddressDto) getIntent().getSerializableExtra("address");
        mTitleText.setText(address == null ? "新增收货地址" : "编辑收货地址");
        if (address != null) {
            mName.setText(address.getName());
            mPhone.setText(address.getMobile());
            mAddress.setText(address.getArea());
            mDetailAddress.setText(address.getDetail());
            et_code.setText(address.getZip_code());
            // Only the string "1" counts as the default address. Any other value, including null,
            // leaves the box unchecked.
            mCheckBox.setChecked("1".equals(address.getIs_default()));
            areaId = address.getArea_id();
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }

    @OnClick({R.id.iv_title_back, R.id.rl_address_area_container, R.id.tv_confirm_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.rl_address_area_container:
                gotoActivity(AreaListActivity.class, false, null, 10);
                break;
            case R.id.tv_confirm_address:
                save();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code 10 matches the one used when opening the area picker. A cancelled pick
        // changes nothing.
        if (requestCode == 10 && resultCode == RESULT_OK && data != null) {
            mAddress.setText(data.getStringExtra("areaName"));
            areaId = data.getStringExtra("areaId");
        }
    }

    private void save() {
        String name = mName.getText().toString().trim();
        String phone = mPhone.getText().toString().trim();
        String detail = mDetailAddress.getText().toString().trim();
        if (TextUtil.isEmpty(name)) {
            ToastUtil.showToast("请输入收货人姓名");
            return;
        }
        // The whole input must be 1 followed by ten digits: "12345678901" passes, while
        // "2345678901" or one with spaces inside fails.
        if (!phone.matches("1\\d{10}")) {
            ToastUtil.showToast("请输入正确的手机号");
            return;
        }
        // An area is required but not typed, so this also catches a new address whose picker was
        // never used.
        if (TextUtil.isEmpty(areaId)) {
            ToastUtil.showToast("请选择所在地区");
            return;
        }
        if (TextUtil.isEmpty(detail)) {
            ToastUtil.showToast("请输入详细地址");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("name", name);
        map.put("mobile", phone);
        map.put("area_id", areaId);
        map.put("detail", detail);
        // The postcode is optional and is sent as "" when left blank.
        map.put("zip_code", et_code.getText().toString().trim());
        map.put("is_default", mCheckBox.isChecked() ? "1" : "0");
        // One observer serves both the add and the update call. Either way, success closes the
        // form and an error shows the server's message with the form still open.
        DefaultSingleObserver<AddressDto> saved = new DefaultSingleObserver<AddressDto>() {
            @Override
            public void onSuccess(AddressDto result) {
                dissLoadDialog();
                ToastUtil.showToast("保存成功");
                finish();
            }

            @Override
            public void onError(Throwable error) {
                dissLoadDialog();
                ToastUtil.showToast(ApiException.getHttpExceptionMessage(error));
            }
        };
        showLoadDialog();
        if (address == null) {
            DataManager.getInstance().addAddress(saved, map);
        } else {
            // The update is sent with the id of the address passed in, together with the same
            // fields as a new address.
            DataManager.getInstance().updateAddress(saved, address.getId(), map);
        }
    }
}
