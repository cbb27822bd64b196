/*
 * Lets the user create a new delivery address or edit an existing one, then posts it to the
 * address API and closes on success. onCreate binds the views, asks for a device position and
 * prefills the form from the launching bundle when it is in edit mode. The area row opens
 * AreaListActivity, and onActivityResult writes the chosen area into the shared request. On
 * submit, editAddress or addAddress checks the fields, copies them and the current device
 * coordinates into that request, and sends it with the logged-in user's access token.
 */
package cn.qualerel.app.ui.activity.shop;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.qualerel.app.api.ApiFactory;
import cn.qualerel.app.api.entity.AddressEntity;
import cn.qualerel.app.api.request.AddAddressRequest;
import cn.qualerel.app.api.response.ApiResponse;
import cn.qualerel.app.common.manager.LocationManager;
import cn.qualerel.app.net.SchedulersCompat;
import cn.qualerel.app.ui.activity.LocationUtils;
import cn.qualerel.app.ui.base.AppBarActivity2;
import cn.qualerel.app.ui.presenter.LoadingViewObserver;

import com.amap.api.location.AMapLocation;
import com.app.smgdiancan.R;
import com.zalrelia.baselibrary.User;
import com.zalrelia.baselibrary.utils.T;
import com.gyf.immersionbar.ImmersionBar;

public class AddAddressActivity extends AppBarActivity2 {
    EditText etName;
    EditText etPhone;
    TextView tvWhereAddress;
    TextView tvDetailAddress;
    EditText etDetailAddress;
    CheckBox cbDefaultAddress;
    TextView tvDefaultAddress;
    Button addAddress;
    RelativeLayout rlAddressAreaContainer;
    RelativeLayout rlDetailAddressContainer;

    /**
     * A single request object lives for the whole screen: initData and onActivityResult set its
     * area id, and each submit overwrites name, mobile, detail, coordinates and default flag
     * before sending it.
     */
    private AddAddressRequest request;
    public static String areaId = "";
    /**
     * True only when the bundle carried IS_EDIT together with a non-null ENTITY; together with a
     * non-empty addressId it sends the button to editAddress instead of addAddress.
     */
    private boolean IS_EDIT = false;
    private String addressId = "";
    private LocationManager locationManager;
    /**
     * Device position for the map SDK; it stays null until startLocation gets a fix, and both
     * submit paths refuse to send while it is null.
     */
    private AMapLocation mLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addaddress);
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.color_fa4632).init();
        etName = findViewById(R.id.et_name);
        etPhone = findViewById(R.id.et_phone);
        tvWhereAddress = findViewById(R.id.tv_where_address);
        rlAddressAreaContainer = findViewById(R.id.rl_address_area_container);
        tvDetailAddress = findViewById(R.id.tv_detail_address);
        etDetailAddress = findViewById(R.id.et_detail_address);
        rlDetailAddressContainer = findViewById(R.id.rl_detail_address_container);
        cbDefaultAddress = findViewById(R.id.cb_default_address);
        tvDefaultAddress = findViewById(R.id.tv_default_address);
        addAddress = findViewById(R.id.addAddress);
        request = new AddAddressRequest();
        setTitle("添加地址");
        locationManager = new LocationManager();
        startLocation();
        initData();
        rlAddressAreaContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 10 is the value onActivityResult checks before it reads the picked
                // area back.
                showActivityForResult(AreaListActivity.class, 10);
            }
        });
        addAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Edit mode needs both the flag and the id taken from the entity; if either is
                // missing the form is posted as a new address.
                if (IS_EDIT && !TextUtils.isEmpty(addressId)) {
                    editAddress();
                } else {
                    addAddress();
                }
            }
        });
    }

    private void initData() {
        // Reads the IS_EDIT and ENTITY keys, which are the keys AddressListActivity puts in the
        // bundle when it opens this screen for editing.
        if (getIntent() == null) return;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            boolean isedit = bundle.getBoolean("IS_EDIT", false);
            if (isedit) {
                AddressEntity entity = (AddressEntity) bundle.getSerializable("ENTITY");
                if (entity != null) {
                    setTitle("修改地址");
                    addAddress.setText("保存地址");
                    IS_EDIT = true;
                    etName.setText(entity.getName());
                    etPhone.setText(entity.getMobile());
                    tvWhereAddress.setText(entity.getArea());
                    etDetailAddress.setText(entity.getDetail());
                    // These stored coordinates last only until submit, where both paths replace
                    // them with the current device location.
                    request.setLat(entity.getLat());
                    request.setLng(entity.getLng());
                    // Only a comma-separated id list sets the area here, and its last entry is
                    // used. For example "1,12,105" gives area_id "105".
                    if (!TextUtils.isEmpty(entity.getArea_ids()) && entity.getArea_ids().contains(",")) {
                        String[] array = entity.getArea_ids().split(",");
                        if (array != null && array.length > 0) {
                            request.setArea_id(array[array.length - 1]);
                        }
                    }
                    request.setIs_default(entity.getIs_default());
                    addressId = entity.getId();
                    // The server marks the default address with the string "1"; any other value
                    // leaves the box unchecked.
                    if (entity.getIs_default().equals("1")) {
                        cbDefaultAddress.setChecked(true);
                    } else {
                        cbDefaultAddress.setChecked(false);
                    }
                }
            }
        }
    }

    private void startLocation() {
        // Asks LocationUtils for a position. When one comes back it is wrapped as an AMapLocation
        // and further updates are stopped. When none comes back, mLocation keeps its previous
        // value.
        Location mylocation = LocationUtils.getInstance(this).showLocation();
        if (mylocation != null) {
            //获取经纬度的方法
            Log.e("TAG",mylocation.getLongitude() + "====getLongitude=============location===getLatitude====" + mylocation.getLatitude());
            mLocation = new AMapLocation(mylocation);
            LocationUtils.getInstance(this).removeLocationUpdatesListener();
        }
    }

    private void editAddress() {
        // With no fix yet, the tap only starts another location attempt and returns without
        // submitting, so the user has to tap again once a position is known.
        if (mLocation == null) {
            startLocation();
            return;
        }
        // Fields are checked in the order name, phone, detail. The first empty one stops the
        // submit and shows its own hint text as the toast.
        if (etName.getText().toString().isEmpty()) {
            T.showShort(etName.getHint().toString().trim());
            return;
        } else {
            request.setName(etName.getText().toString());
        }
        if (etPhone.getText().toString().isEmpty()) {
            T.showShort(etPhone.getHint().toString().trim());
            return;
        } else {
            request.setMobile(etPhone.getText().toString());
        }
        if (etDetailAddress.getText().toString().isEmpty()) {
            T.showShort(etDetailAddress.getHint().toString().trim());
            return;
        } else {
            request.setDetail(etDetailAddress.getText().toString());
        }

        // The coordinates always come from the device fix, not from the address being edited.
        request.setLat(String.valueOf(mLocation.getLatitude()));
        request.setLng(String.valueOf(mLocation.getLongitude()));
        if (cbDefaultAddress.isChecked()) {
            request.setIs_default("1");
        } else {
            request.setIs_default("0");
        }
        // Updates the address identified by addressId. A successful response shows a toast and
        // closes the screen.
        ApiFactory.getApiService().editAddress(User.get().getLoginDto().getAccess_token(), addressId, request)
                .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers())
                .safeSubscribe(new LoadingViewObserver<ApiResponse>(this) {
                    @Override
                    protected void onNextInActive(ApiResponse apiResponse) {
                        T.showShort("地址修改成功");
                        finish();
                    }
                });
    }

    /**
     * Uses the same guards, validation order and coordinate rule as editAddress, but posts the
     * request as a new address with no id.
     */
    private void addAddress() {
        if (mLocation == null) {
            startLocation();
            return;
        }
        if (etName.getText().toString().isEmpty()) {
            T.showShort(etName.getHint().toString().trim());
            return;
        } else {
            request.setName(etName.getText().toString());
        }
        if (etPhone.getText().toString().isEmpty()) {
            T.showShort(etPhone.getHint().toString().trim());
            return;
        } else {
            request.setMobile(etPhone.getText().toString());
        }
        if (etDetailAddress.getText().toString().isEmpty()) {
            T.showShort(etDetailAddress.getHint().toString().trim());
            return;
        } else {
            request.setDetail(etDetailAddress.getText().toString());  //提交的详细地址
        }
        request.setLat(String.valueOf(mLocation.getLatitude()));
        request.setLng(String.valueOf(mLocation.getLongitude()));
        if (cbDefaultAddress.isChecked()) {
            request.setIs_default("1");
        } else {
            request.setIs_default("0");
        }
        // A successful response shows a toast and closes the screen.
        ApiFactory.getApiService().addAddress(User.get().getLoginDto().getAccess_token(), request)
                .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers())
                .safeSubscribe(new LoadingViewObserver<ApiResponse>(this) {
                    @Override
                    protected void onNextInActive(ApiResponse apiResponse) {
                        T.showShort("地址添加成功");
                        finish();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The area changes only when the picker returns RESULT_OK. Its areaId goes into the
        // request and its areaName is shown. Any other result leaves the earlier area in place.
        if (requestCode == 10) {
            if (resultCode == RESULT_OK) {
                request.setArea_id(data.getStringExtra("areaId"));
                Log.e("TAG", "============onActivityResult==========" + data.getStringExtra("areaId"));
                tvWhereAddress.setText(data.getStringExtra("areaName"));
            }
        }
    }
}
