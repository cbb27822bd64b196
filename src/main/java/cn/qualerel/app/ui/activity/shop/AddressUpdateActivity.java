/*
 * Changes the delivery address of an existing order. It receives the order's current address and a
 * position in its intent, and asks the server which saved addresses can be used for that position.
 * The response is split into deliverable addresses, which can be selected, and addresses outside
 * the range, which are only listed. Submit sends the chosen address's fields as the new details of
 * the order's address id. The menu action opens AddAddressActivity; when it returns result code
 * 200, the lists are fetched again and all selections are cleared.
 */
package cn.qualerel.app.ui.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.qualerel.app.api.ApiFactory;
import cn.qualerel.app.api.entity.AddressEntity;
import cn.qualerel.app.api.response.ApiResponse;
import cn.qualerel.app.net.SchedulersCompat;
import cn.qualerel.app.ui.activity.shop.adapter.AddressOtherSelectedAdapter;
import cn.qualerel.app.ui.base.AppBarActivity;
import cn.qualerel.app.ui.presenter.LoadingViewObserver;

import com.app.smgdiancan.R;
import com.zalrelia.baselibrary.User;
import com.zalrelia.baselibrary.utils.T;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单：修改收获地址页面
 */

public class AddressUpdateActivity extends AppBarActivity {

    TextView tvAddressName;
    TextView tvUser;

    TextView tvAddressNoUpdateHint;
    RecyclerView rcyAddressUpdate;

    TextView tvAddressNoOtherHint;
    RecyclerView rcyAddressOther;

    Button btnSubmit;

    /**
     * The request code that onActivityResult matches for AddAddressActivity.
     */
    static final int addNewAddressRequestCode = 100;
    /**
     * The result code that must come back with request code 100 before the lists are reloaded.
     */
    static final int addNewAddressResultCode = 200;

    /**
     * Both position fields use -1 to mean that nothing is selected in that list.
     */
    private int selectUpdateAddressPosition = -1;
    /**
     * Position from the launching intent. Both lat and lng must be non-empty, or no address list
     * is requested.
     */
    private String lat;
    private String lng;
    private int selectOtherAddressPosition = -1;
    /**
     * The deliverable address the user last tapped. While it is null, the submit button does
     * nothing.
     */
    private AddressEntity selectedAddress;
    private AddressOtherSelectedAdapter mAdapterOther;
    private AddressOtherSelectedAdapter mAdapterUpdate;
    /**
     * The order's current address from the intent. It fills the header, and its id is the address
     * that submit updates.
     */
    private AddressEntity addressEntity;
    /**
     * Intent keys the caller uses to pass the current address, latitude and longitude.
     */
    public static final String INTENT_ORDER_ADDRESS = "AddressUpdateActivity_order_address";
    public static final String INTENT_LAT = "AddressUpdateActivity_lat";
    public static final String INTENT_LNG = "AddressUpdateActivity_lag";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_address_update);
        tvAddressName = (TextView) findViewById(R.id.tv_addressName);
        tvUser = (TextView) findViewById(R.id.tv_user);
        tvAddressNoUpdateHint = (TextView) findViewById(R.id.tv_addressNoUpdateHint);
        rcyAddressUpdate = (RecyclerView) findViewById(R.id.rcy_addressUpdate);
        tvAddressNoOtherHint = (TextView) findViewById(R.id.tv_addressNoOtherHint);
        rcyAddressOther = (RecyclerView) findViewById(R.id.rcy_addressOther);
        btnSubmit = (Button) findViewById(R.id.btn_submit);
        setTitle("修改收获地址");
        setMenuText("新增地址");
        addressEntity = (AddressEntity) getIntent().getSerializableExtra(INTENT_ORDER_ADDRESS);
        lat = getIntent().getStringExtra(INTENT_LAT);
        lng = getIntent().getStringExtra(INTENT_LNG);
        if (addressEntity != null) {
            // The header shows the area and the detail joined with no separator.
            setCurrentAddressInfo(addressEntity.getArea() + addressEntity.getDetail(),
                    addressEntity.getName(),
                    addressEntity.getMobile());
        }
        getAddressesListEnable(lat, lng);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is sent until a deliverable address has been tapped.
                if (selectedAddress == null) {
                    return;
                }
                Map<String, String> param = new HashMap<>();
                param.put("name", selectedAddress.getName());
                param.put("mobile", selectedAddress.getMobile());
                // area_id carries the selected entity's area id string exactly as stored.
                param.put("area_id", selectedAddress.getArea_ids());
                param.put("detail", selectedAddress.getDetail());
                param.put("is_default", selectedAddress.getIs_default());
                // "other" is always sent as an empty string.
                param.put("other", "");
                param.put("lat", selectedAddress.getLat());
                param.put("lng", selectedAddress.getLng());

                // Updates the order's address, identified by the intent entity's id, with the
                // fields of the selected address. Success shows a toast and closes the screen.
                ApiFactory.getApiService()
                        .updateAddressesinfoAction(User.get().getLoginDto().getAccess_token(), addressEntity.getId(), param)
                        .compose(SchedulersCompat.<ApiResponse>applyApiSchedulers())
                        .safeSubscribe(new LoadingViewObserver<ApiResponse>(AddressUpdateActivity.this) {
                            @Override
                            protected void onNextInActive(ApiResponse apiResponse) {
                                T.showShort("修改成功");
                                finish();
                            }
                        });
            }
        });
    }

    @Override
    protected void onActionMenuViewClick() {
        super.onActionMenuViewClick();
        // Request code 100 ties the add screen's result to the reload in onActivityResult.
        showActivityForResult(AddAddressActivity.class, addNewAddressRequestCode);
    }

    private void getAddressesListEnable(String lat, String lng) {
        // With no position a toast is shown and neither list is filled, so both lists stay in
        // their layout state.
        if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lng)) {
            T.showShort("当前位置获取失败");
        } else {
            Map<String, String> param = new HashMap<>();
            param.put("lat", lat);
            param.put("lng", lng);
            ApiFactory.getApiService().getAddressesListEnable(
                    User.get().getLoginDto().getAccess_token(), param)
                    .compose(SchedulersCompat.<ApiResponse<List<AddressEntity>>>applyApiSchedulers())
                    .safeSubscribe(new LoadingViewObserver<ApiResponse<List<AddressEntity>>>(this) {
                        @Override
                        protected void onNextInActive(ApiResponse<List<AddressEntity>> listApiResponse) {
                            // Each entity's can_use flag sends it to either the selectable list or
                            // the out-of-range list, keeping the server's order within each list.
                            if (listApiResponse.getData() != null) {
                                List<AddressEntity> list = listApiResponse.getData();
                                List<AddressEntity> canUseList = new ArrayList<>();
                                List<AddressEntity> cannotUseList = new ArrayList<>();
                                for (int i = 0; i < list.size(); i++) {
                                    AddressEntity entity = list.get(i);
                                    if (entity.getCan_use()) {
                                        canUseList.add(entity);
                                    } else {
                                        cannotUseList.add(entity);
                                    }
                                }
                                setAddressUpdateSelectInfo(canUseList);
                                setAddressOtherSelectInfo(cannotUseList);
                            }

                        }
                    });
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == addNewAddressRequestCode) {
            // Positions from the old lists are no longer valid, so both selections are cleared.
            // The reload is asynchronous and finishes after these resets.
            if (resultCode == addNewAddressResultCode) {
                getAddressesListEnable(lat, lng);
                resetSelectedOther();
                resetSelectedUpdate();
            }
        }
    }

    private void resetSelectedOther() {
        // Acts only when something is selected and the adapter exists; otherwise there is nothing
        // to clear.
        if (selectOtherAddressPosition != -1 && mAdapterOther != null) {
            selectOtherAddressPosition = -1;
            mAdapterOther.setCheackPosition(-1);
            mAdapterOther.notifyDataSetChanged();
        }
    }

    private void resetSelectedUpdate() {
        if (selectUpdateAddressPosition != -1 && mAdapterUpdate != null) {
            selectUpdateAddressPosition = -1;
            // Clearing selectedAddress also turns the submit button back into a no-op until the
            // user taps another row.
            selectedAddress = null;
            mAdapterUpdate.setCheackPosition(-1);
            mAdapterUpdate.notifyDataSetChanged();
        }
    }


    /**
     * 设置当前地址信息
     *
     * @param addressName
     * @param userName
     * @param phone
     */
    private void setCurrentAddressInfo(String addressName, String userName, String phone) {
        tvAddressName.setText(addressName);
        // Name and phone are shown on one line, separated by two tab characters.
        tvUser.setText(userName + "\t\t" + phone);

    }

    private void changeBtnEnabled(boolean isEnable) {
        btnSubmit.setEnabled(isEnable);
    }

    /**
     * 设置可接收地址
     *
     * @param addList
     */
    private void setAddressUpdateSelectInfo(List<AddressEntity> addList) {
        // A null or empty list hides the RecyclerView and shows the "no address" hint instead.
        if (addList != null && addList.size() > 0) {
            rcyAddressUpdate.setVisibility(View.VISIBLE);
            tvAddressNoUpdateHint.setVisibility(View.GONE);
        } else {
            rcyAddressUpdate.setVisibility(View.GONE);
            tvAddressNoUpdateHint.setVisibility(View.VISIBLE);
        }
        // A null list changes only the visibility, and any earlier adapter data stays in place.
        if (addList == null) return;
        // The adapter and its click listener are created once, and later calls only swap in new
        // data.
        if (mAdapterUpdate == null) {
            mAdapterUpdate = new AddressOtherSelectedAdapter();
            rcyAddressUpdate.setLayoutManager(new LinearLayoutManager(getContext()));
            rcyAddressUpdate.setAdapter(mAdapterUpdate);
            // A tapped deliverable address is checked and becomes the one submit sends.
            mAdapterUpdate.setOnItemClickListener((adapter, view, position) -> {
                selectUpdateAddressPosition = position;
                mAdapterUpdate.setCheackPosition(position);
                mAdapterUpdate.notifyDataSetChanged();
                selectedAddress = mAdapterUpdate.getItem(position);
            });
        }
        // This replaces all rows but leaves the checked position and selectedAddress untouched.
        mAdapterUpdate.setNewData(addList);
    }

    /**
     * 设置暂无配送信息的地址【超出配送范围】
     *
     * @param addList
     */
    private void setAddressOtherSelectInfo(List<AddressEntity> addList) {
        // A null or empty list hides the RecyclerView and shows the matching hint.
        if (addList != null && addList.size() > 0) {
            rcyAddressOther.setVisibility(View.VISIBLE);
            tvAddressNoOtherHint.setVisibility(View.GONE);
        } else {
            rcyAddressOther.setVisibility(View.GONE);
            tvAddressNoOtherHint.setVisibility(View.VISIBLE);
        }
        if (addList == null) return;
        // This adapter gets no click listener, so out-of-range addresses are shown but cannot be
        // picked.
        if (mAdapterOther == null) {
            mAdapterOther = new AddressOtherSelectedAdapter();
            rcyAddressOther.setLayoutManager(new LinearLayoutManager(getContext()));
            rcyAddressOther.setAdapter(mAdapterOther);
        }
        mAdapterOther.setNewData(addList);
    }


}
