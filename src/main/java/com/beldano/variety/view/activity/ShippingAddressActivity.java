/*
 * Lists the user's delivery addresses and lets each one be opened, picked, made the default or
 * deleted. The list reloads in onResume, so coming back from adding or editing shows fresh data.
 * Each swipe-menu action calls the server and, on success, runs load again. The select extra
 * decides whether a tap returns the address to the caller or opens AddShippingAddressActivity with
 * it. Rows are drawn by the adapter's getView, which reuses convertView when one is given.
 */
package com.beldano.variety.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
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
import com.beldano.variety.view.widgets.swipemenu.SwipeMenuListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The user's delivery addresses. A row opens its editing (AddShippingAddressActivity); slid open,
 * it is made the default or deleted at the server. Opened to pick one (extra "select"), a tapped
 * row goes back to the caller as "address_detail".
 */
public class ShippingAddressActivity extends BaseActivity {
    @BindView(R.id.tv_title_text)
    TextView mTitleText;
    @BindView(R.id.tv_title_right)
    TextView mTitleRight;
    @BindView(R.id.listview)
    SwipeMenuListView mListView;
    @BindView(R.id.rootLayout)
    LinearLayout rootLayout;

    private ArrayAdapter<AddressDto> adapter;
    /**
     * Picking mode, read once from the extra; it is false when the caller did not set it.
     */
    private boolean select;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shipping_address;
    }

    @Override
    public void initView() {
        select = getIntent().getBooleanExtra("select", false);
        mTitleText.setText(select ? "选择收货地址" : "收货地址");
        // The title bar's right text is hidden, since this screen has no action for it.
        mTitleRight.setVisibility(View.GONE);
        adapter = new ArrayAdapter<AddressDto>(this, R.layout.item_shipping_address) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses a row the list hands back and inflates a new one only when there is none.
                View row = convertView != null ? convertView
                        : getLayoutInflater().inflate(R.layout.item_shipping_address, parent, false);
                AddressDto address = getItem(position);
                ((TextView) row.findViewById(R.id.tv_name)).setText(address.getName());
                ((TextView) row.findViewById(R.id.tv_phone)).setText(address.getMobile());
                ((TextView) row.findViewById(R.id.tv_address)).setText(address.getArea() + address.getDetail());
                // Only is_default equal to the string 1 shows the default tag; any other value, or
                // null, hides it.
                row.findViewById(R.id.tv_default).setVisibility("1".equals(address.getIs_default()) ? View.VISIBLE : View.GONE);
                return row;
            }
        };
        mListView.setAdapter(adapter);
        // The order of the labels sets the index passed to the menu click listener: 0 is 设为默认 and
        // 1 is 删除.
        mListView.setMenu(new String[]{"设为默认", "删除"}, new int[]{0xFFFF9800, 0xFFE53935});
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here, not in initData, refreshes the list each time the screen comes back to the
        // front, for example after an address has been added.
        load();
    }

    private void load() {
        showLoadDialog();
        DataManager.getInstance().getAddressesList(new DefaultSingleObserver<List<AddressDto>>() {
            @Override
            public void onSuccess(List<AddressDto> addresses) {
                dissLoadDialog();
                // Clearing first stops a reload from showing the old rows alongside the new ones.
                adapter.clear();
                adapter.addAll(addresses);
            }

            @Override
            public void onError(Throwable error) {
                dissLoadDialog();
                ToastUtil.showToast(ApiException.getHttpExceptionMessage(error));
            }
        });
    }

    @Override
    public void initListener() {
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            AddressDto address = adapter.getItem(position);
            if (select) {
                // Hands the tapped address back under address_detail with RESULT_OK, then closes.
                setResult(RESULT_OK, new Intent().putExtra("address_detail", address));
                finish();
            } else {
                Bundle bundle = new Bundle();
                // putSerializable requires AddressDto to be Serializable; the edit screen receives
                // it under the key address.
                bundle.putSerializable("address", address);
                gotoActivity(AddShippingAddressActivity.class, false, bundle);
            }
        });
        mListView.setOnMenuItemClickListener((position, index) -> {
            // One observer serves both actions: success reloads the whole list, and failure shows
            // the message and leaves the rows as they are.
            DefaultSingleObserver<Object> reload = new DefaultSingleObserver<Object>() {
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
            };
            // The id comes from the row at the menu's position and is read before the request
            // starts.
            String id = adapter.getItem(position).getId();
            showLoadDialog();
            // Any index other than 0 deletes. Making an address the default sends is_default as 1
            // to updateAddress.
            if (index == 0) {
                Map<String, String> map = new HashMap<>();
                map.put("is_default", "1");
                DataManager.getInstance().updateAddress(reload, id, map);
            } else {
                DataManager.getInstance().deleteAddress(reload, id);
            }
        });
    }

    @OnClick({R.id.iv_title_back, R.id.tv_add_shipping_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_add_shipping_address:
                // Opens the edit screen with no address, to create a new one; onResume reloads the
                // list when it returns.
                gotoActivity(AddShippingAddressActivity.class);
                break;
        }
    }
}
