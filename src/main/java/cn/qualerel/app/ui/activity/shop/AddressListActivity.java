/*
 * Lists the user's delivery addresses and serves as both a picker and a manager for them. A tap on
 * a row returns that AddressEntity to the caller as the activity result. The edit and delete
 * controls on each row open AddAddressActivity in edit mode, or delete the address after the user
 * confirms. The list is fetched in onResume, so it reloads whenever the screen comes back,
 * including after an add or edit screen closes. The menu action opens AddAddressActivity to add a
 * new address.
 */
package cn.qualerel.app.ui.activity.shop;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.qualerel.app.api.ApiFactory;
import cn.qualerel.app.api.entity.AddressEntity;
import cn.qualerel.app.api.response.ApiResponse;
import cn.qualerel.app.net.SchedulersCompat;
import cn.qualerel.app.ui.activity.shop.adapter.AddresssListAdapter;
import cn.qualerel.app.ui.base.AppBarActivity2;
import cn.qualerel.app.ui.presenter.LoadingViewObserver;
import cn.qualerel.app.ui.widget.dialog.CommonDialog;
import cn.qualerel.app.utils.ToastUtils;

import com.app.smgdiancan.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalrelia.baselibrary.User;
import com.gyf.immersionbar.ImmersionBar;

import java.io.Serializable;
import java.util.List;

/**
 * 地址列表
 */
public class AddressListActivity extends AppBarActivity2 {

    RecyclerView recyclerView;

    private AddresssListAdapter addresssListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addresslist);
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.color_fa4632).init();
        recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        setTitle("收货地址");
        setMenuText("添加");
        addresssListAdapter = new AddresssListAdapter();
        recyclerView.setAdapter(addresssListAdapter);
        // Picker behaviour: the tapped entity is returned under the ENTITY key with RESULT_OK, and
        // this screen closes.
        addresssListAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("ENTITY", (Serializable) addresssListAdapter.getData().get(position));
            Intent intent = new Intent();
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        });
        addresssListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Both branches read the row's entity by position at the moment of the tap.
                if (view.getId() == R.id.etit_tv) {//修改
                    Bundle bundle = new Bundle();
                    // IS_EDIT and ENTITY are the keys AddAddressActivity.initData reads to switch
                    // into edit mode and prefill the form.
                    bundle.putBoolean("IS_EDIT", true);
                    bundle.putSerializable("ENTITY", (Serializable) addresssListAdapter.getData().get(position));
                    showActivity(AddAddressActivity.class, bundle);
                } else if (view.getId() == R.id.delete_tv) {//删除
                    // The dialog asks the user to confirm. Cancel does nothing, and only the
                    // positive button starts the delete.
                    CommonDialog dialog = new CommonDialog(AddressListActivity.this, "确定要删除吗？");
                    dialog.setCancelButtonText("取消");
                    dialog.setOnCancelButtonClickListener(new CommonDialog.OnCancelButtonClickListener() {
                        @Override
                        public void onClick(Dialog alertDialog) {

                        }
                    });
                    dialog.setOnPositiveButtonClickListener(new CommonDialog.OnPositiveButtonClickListener() {
                        @Override
                        public void onClick(Dialog dialog) {
                            // The position was captured when the row was tapped, so it refers to
                            // the list as it was when the dialog opened.
                            deleteAddressData(((AddressEntity) addresssListAdapter.getData().get(position)).getId());
                        }
                    });
                    dialog.setPositiveButtonText("确定");
                    if (!dialog.isShowing()) {
                        dialog.show();
                    }
                }
            }
        });
    }

    //请求服务器数据
    private void getAddressData() {
        // Loads every address for the logged-in user and replaces the adapter's whole data set
        // with the response.
        ApiFactory.getApiService().addressesList(User.get().getLoginDto().getAccess_token())
                .compose(SchedulersCompat.<ApiResponse<List<AddressEntity>>>applyApiSchedulers())
                .safeSubscribe(new LoadingViewObserver<ApiResponse<List<AddressEntity>>>(AddressListActivity.this) {
                    @Override
                    protected void onNextInActive(ApiResponse<List<AddressEntity>> addressIndexEntityApiResponse) {
                        addresssListAdapter.setNewData(addressIndexEntityApiResponse.getData());
                    }
                });

    }

    /**
     * Deletes one address by id. On success the full list is fetched again instead of removing the
     * row locally.
     */
    private void deleteAddressData(String addressId) {
        ApiFactory.getApiService().delAddresses(User.get().getLoginDto().getAccess_token(), addressId)
                .compose(SchedulersCompat.<ApiResponse>applyApiSchedulers())
                .safeSubscribe(new LoadingViewObserver<ApiResponse>(AddressListActivity.this) {
                    @Override
                    protected void onNextInActive(ApiResponse addressIndexEntityApiResponse) {
                        //当删除后再次请求数据刷新地址
                        getAddressData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer runs first, then the error message is shown as a
                        // toast.
                        super.onError(e);
                        ToastUtils.showToast(e.getMessage());
                    }
                });

    }


    @Override
    protected void onActionMenuViewClick() {
        super.onActionMenuViewClick();
        // No result is expected here, because onResume reloads the list when this screen is shown
        // again.
        showActivity(AddAddressActivity.class);
    }

    @Override
    protected void onResume() {
        // Reloading here keeps the list in step with adds, edits and deletes made on other
        // screens.
        super.onResume();
        getAddressData();
    }
}
