/*
 * Runs the refund application screen for one order: loads the refund reasons and the order's shop,
 * items and prices, lets the user pick a reason, type a description and attach photos, then
 * uploads the photos and posts the application. onCreate binds the views and fires two independent
 * requests, so the reasons and the order data may arrive in either order. When the order response
 * carries refund data, the screen turns into a read-only detail view and the submit button is
 * hidden. Submitting runs a chain: checkSubmitValue validates the input and stores reason and
 * describe, uploadImage sends photos one index at a time and collects their server paths in
 * photoList, and submitRefundApplyDataForNet posts all three once every photo is uploaded.
 */
package cn.qualerel.app.ui.activity.shop;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.qualerel.app.api.ApiFactory;
import cn.qualerel.app.api.entity.GoodsInfo;
import cn.qualerel.app.api.entity.RefundInfoBean;
import cn.qualerel.app.api.entity.RefundOrderInfo;
import cn.qualerel.app.api.entity.UploadFilesDto;
import cn.qualerel.app.api.response.ApiResponse;
import cn.qualerel.app.common.utils.Utils;
import cn.qualerel.app.net.SchedulersCompat;
import cn.qualerel.app.ui.activity.shop.adapter.RefundApplyGoodsAdapter;
import cn.qualerel.app.ui.base.AppBarActivity;
import cn.qualerel.app.ui.presenter.LoadingViewObserver;
import cn.qualerel.app.ui.presenter.ViewObserver;
import cn.qualerel.app.ui.widget.PhotoGridView;
import cn.qualerel.app.ui.widget.dialog.RefundCausePopupView;

import com.app.smgdiancan.R;
import com.zalrelia.baselibrary.PermissionsUtils;
import com.zalrelia.baselibrary.User;
import com.zalrelia.baselibrary.utils.GlideHelper;
import com.zalrelia.baselibrary.utils.T;
import com.lwkandroid.imagepicker.ImagePicker;
import com.lwkandroid.imagepicker.data.ImageBean;
import com.lwkandroid.imagepicker.data.ImagePickType;
import com.lwkandroid.imagepicker.utils.GlideImagePickerDisplayer;
import com.lxj.xpopup.XPopup;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RefundApplyActivity extends AppBarActivity {

    /**
     * Extra holding the order id; getDataForNet shows a toast and sends no request when it is
     * missing or empty.
     */
    public static final String INTENT_KEY_ORDER_ID = "RefundApplyActivity_orderID";
    /**
     * Boolean extra; when true, getDataForNet asks the server to include the existing refund data,
     * and a missing extra reads as false.
     */
    public static final String INTENT_KEY_ORDER_APPLY = "RefundApplyActivity_orderID_Apply";
    TextView tvRefundReason;
    EditText etRefundReason;
    PhotoGridView photoGrid;
    CheckBox cbRefundToPayUser;
    RadioButton rbRefundSpeed;
    RadioButton rbRefundCommon;
    TextView tvShopName;
    RecyclerView rcyGoods;
    TextView tvLabBz;
    TextView tvLabFw;
    TextView tvMoneyBz;
    TextView tvMoneyFw;
    TextView tvMoneyRefund;
    TextView tvMoneyRefundLab;
    TextView tvMoneyRefund2;
    TextView tvMoneyRefundLab2;
    Button btnSubmit;
    private RefundApplyGoodsAdapter goodsAdAdapter;
    private String orderId;

    private RefundCausePopupView popupViewRefundReason;
    /**
     * Reason strings from the server; null until that request succeeds, and showRefundReasonDialog
     * will not open while it is null or empty.
     */
    private List<String> listRefundReason;
    /**
     * Server paths of uploaded photos in upload order, sent as "imgs"; checkSubmitValue replaces
     * it with a new list before each submit so paths from an earlier attempt are not sent again.
     */
    private List<String> photoList;
    /**
     * Captured from the inputs in checkSubmitValue and read later by submitRefundApplyDataForNet,
     * after the asynchronous uploads finish.
     */
    String reason, describe;
    /**
     * Read from the "mall_type" extra and passed to the reasons, order info and submit requests.
     */
    private String mallType;
    private boolean apply;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_apply);
        tvRefundReason = findViewById(R.id.tv_refund_reason);
        etRefundReason = findViewById(R.id.et_refund_reason);
        photoGrid = findViewById(R.id.photo_grid);
        cbRefundToPayUser = findViewById(R.id.cb_refundToPayUser);
        rbRefundSpeed = findViewById(R.id.rb_refundSpeed);
        rbRefundCommon = findViewById(R.id.rb_refundCommon);
        tvShopName = findViewById(R.id.tv_shopName);
        rcyGoods = findViewById(R.id.rcy_goods);
        tvLabBz = findViewById(R.id.tv_lab_bz);
        tvLabFw = findViewById(R.id.tv_lab_fw);
        tvMoneyBz = findViewById(R.id.tv_money_bz);
        tvMoneyFw = findViewById(R.id.tv_money_fw);
        tvMoneyRefund = findViewById(R.id.tv_money_refund);
        tvMoneyRefundLab = findViewById(R.id.tv_money_refund_lab);
        tvMoneyRefund2 = findViewById(R.id.tv_money_refund2);
        tvMoneyRefundLab2 = findViewById(R.id.tv_money_refund_lab2);
        btnSubmit = findViewById(R.id.btn_submit);
        setTitle("申请退款");

        // The adapter is set up before getDataForNet runs, so it already exists when the order
        // data arrives and setGoodsInfo fills it.
        rcyGoods.setLayoutManager(new LinearLayoutManager(this));
        rcyGoods.setItemAnimator(new DefaultItemAnimator());
        goodsAdAdapter = new RefundApplyGoodsAdapter(getContext());
        rcyGoods.setAdapter(goodsAdAdapter);

        initPhotoGrid();
        getRefundapplyReasons();
        getDataForNet();

        tvRefundReason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRefundReasonDialog();
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkSubmitValue();
            }
        });

    }

    private void initPhotoGrid() {
        photoGrid.setOnAddButtonClickedListener(view -> {
            if (photoGrid.getPhotos().size() == 3) {
                T.showShort("最多选择3张照片");
                return;
            }
            // Both storage permissions are checked before the picker opens; the outcome is
            // delivered to permissionsResult.
            String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            PermissionsUtils.getInstance().chekPermissions(this, permissions, permissionsResult);

        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the system result lets PermissionsUtils decide whether to call passPermissons
        // or forbitPermissons after the permission dialog.
        PermissionsUtils.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }


    /**
     * Permission callback: on grant it opens a multi-select picker with a camera option, and on
     * refusal it only shows a toast.
     */
    PermissionsUtils.IPermissionsResult permissionsResult = new PermissionsUtils.IPermissionsResult() {
        @Override
        public void passPermissons() {
            // Request code 50 must match the case handled in onActivityResult, which adds the
            // picked images to the grid.
            new ImagePicker()
                    .pickType(ImagePickType.MULTI)
                    .maxNum(6 - photoGrid.getPhotos().size())
                    .needCamera(true)
                    .displayer(new GlideImagePickerDisplayer())
                    .start(RefundApplyActivity.this, 50);
        }

        @Override
        public void forbitPermissons() {
            Toast.makeText(RefundApplyActivity.this, "权限不通过!", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * 获取申请退款原因集合
     */
    private void getRefundapplyReasons() {
        // Precondition: the launching intent must carry extras, since getExtras() is dereferenced
        // without a null check.
        mallType = getIntent().getExtras().getString("mall_type");
        ApiFactory.getApiService().getRefundApplyReasons(User.get().getLoginDto().getAccess_token(), mallType)
                .compose(SchedulersCompat.<ApiResponse<List<String>>>applyIoSchedulers())
                .safeSubscribe(new ViewObserver<ApiResponse<List<String>>>(this) {
                    @Override
                    protected void onNextInActive(ApiResponse<List<String>> response) {
                        listRefundReason = response.getData();
                    }
                });
    }

    /**
     * 获取后台数据
     */
    private void getDataForNet() {
        mallType = getIntent().getExtras().getString("mall_type");
        orderId = getIntent().getExtras().getString(INTENT_KEY_ORDER_ID);
        apply = getIntent().getExtras().getBoolean(INTENT_KEY_ORDER_APPLY);
        // Without an order id no request is made, so the shop, goods and price views stay
        // unfilled.
        if (TextUtils.isEmpty(orderId)) {
            T.showShort("没有获取到订单");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("use_shop_object", "1");
        // With apply true the include value becomes
        // "order,order.shop,order.items,shop,items.product,refundInfo"; without it the refund data
        // is not requested and the screen stays editable.
        params.put("include", "order,order.shop,order.items,shop,items.product" + (apply == true ? ",refundInfo" : ""));
        ApiFactory.getApiService().getRefundApplyOrderInfo(User.get().getLoginDto().getAccess_token(),
                mallType, orderId, params
                )
                .compose(SchedulersCompat.<ApiResponse<RefundOrderInfo>>applyIoSchedulers())
                .safeSubscribe(new LoadingViewObserver<ApiResponse<RefundOrderInfo>>(RefundApplyActivity.this) {
                    @Override
                    protected void onNextInActive(ApiResponse<RefundOrderInfo> response) {
                        String shopName = response.getData().getShop().getData().getName();
                        // An empty shop name is shown as "店铺".
                        shopName = TextUtils.isEmpty(shopName) ? "店铺" : shopName;
                        List<GoodsInfo> orderItems = response.getData().getItems().getData();
                        setGoodsInfo(shopName,
                                response.getData().getPackage_price(),
                                response.getData().getService_price(),
                                response.getData().getProduct_total(),
                                orderItems
                        );
                        // Refund data present means a refund already exists, so the form is filled
                        // with it and locked instead of being submitted again.
                        if (response.getData().getRefundInfo() != null && response.getData().getRefundInfo().getData() != null) {// 设置退款详情数据
                            setTitle("退款详情");
                            RefundInfoBean.DataBean refundInfo = response.getData().getRefundInfo().getData();
                            tvRefundReason.setText(refundInfo.getReason());
                            etRefundReason.setText(refundInfo.getDescribe());
                            photoGrid.setAutoNeed(false);
                            for (int i = 0; i < refundInfo.getImgs().size(); i++) {
                                // Stored image paths are turned into full HTTP URLs through
                                // GlideHelper before being added to the grid as Uris.
                                photoGrid.add(Uri.parse(GlideHelper.getFullPathHttpUrl(refundInfo.getImgs().get(i))));
                            }
                            // Every input is disabled and the submit button hidden; INVISIBLE
                            // keeps its space in the layout.
                            tvRefundReason.setEnabled(false);
                            etRefundReason.setEnabled(false);
                            photoGrid.setEnabled(false);
                            btnSubmit.setEnabled(false);
                            btnSubmit.setVisibility(View.INVISIBLE);
                        }
                    }
                });
    }

    /**
     * 设置商品详情
     *
     * @param shopName
     * @param packagePrice
     * @param servicePrice
     * @param products
     * @param products1
     */
    private void setGoodsInfo(String shopName, String packagePrice, String servicePrice, String products, List<GoodsInfo> products1) {
        tvShopName.setText(shopName);
        // The amounts are shown as the strings the server sent, prefixed with "￥"; a null value
        // would display as "￥null".
        tvMoneyBz.setText("￥" + packagePrice);
        tvMoneyFw.setText("￥" + servicePrice);
        // Both refund amount views show the same product total.
        tvMoneyRefund.setText("￥" + products);
        tvMoneyRefund2.setText("￥" + products);
        if (goodsAdAdapter != null) {
            goodsAdAdapter.notifyDataChanged(products1,true);
        }
    }

    /**
     * 展示退款原因弹框
     */
    private void showRefundReasonDialog() {
        // The dialog needs the reasons list, which arrives from an asynchronous request and may
        // not be there yet.
        if (listRefundReason == null || listRefundReason.size() == 0) {
            T.showShort("没有获取到退款原因");
            return;
        }
        // The popup is built once and reused, so it keeps the reason list it was given the first
        // time it opens.
        if (popupViewRefundReason == null) {
            popupViewRefundReason = new RefundCausePopupView(RefundApplyActivity.this.getContext(), listRefundReason, "请选择真实原因，以免影响退款结果");
            popupViewRefundReason.setOnSelectListener((position, text) -> {
                // The chosen reason is written into tvRefundReason, which checkSubmitValue later
                // reads as the reason to submit.
                tvRefundReason.setText(listRefundReason.get(position));
            });
        }

        new XPopup.Builder(RefundApplyActivity.this.getContext())
                .autoOpenSoftInput(true)
                .asCustom(popupViewRefundReason).show();
    }


    /**
     * 检查数据
     */
    private void checkSubmitValue() {
        // Checks run in order: reason, description, then at least one photo; the first failure
        // shows a toast and stops the submit.
        reason = tvRefundReason.getText().toString();
        if (TextUtils.isEmpty(reason)) {
            T.showShort("请选择退款原因");
            return;
        }
        describe = etRefundReason.getText().toString();
        if (TextUtils.isEmpty(describe)) {
            T.showShort("请输入退款描述");
            return;
        }
        if (photoGrid.getPhotosUris() == null || photoGrid.getPhotosUris().size() == 0) {
            T.showShort("请上传图片描述");
            return;
        }
        photoList = new ArrayList<>();
        // Uploading starts at index 0; each successful upload moves to the next index until all
        // photos are sent.
        uploadImage(0);
    }

    /**
     * 上传图片
     *
     * @param mPosition
     */
    private void uploadImage(int mPosition) {
        File file = null;
        try {
            Log.e("TAG", mPosition + "=======uploadImage=====mPosition===" + photoGrid.getPhotos().get(mPosition));
            // Turns the grid entry at mPosition into a File for the multipart upload; an index
            // past the end of the list throws and is caught below.
            file = Utils.uriToFile(photoGrid.getPhotos().get(mPosition), RefundApplyActivity.this);
        } catch (IndexOutOfBoundsException e) {
            // Submits the application with the paths collected so far.
            submitRefundApplyDataForNet();
        }
        // When no File can be made, the chain stops with a toast and nothing is submitted.
        if (file == null) {
            T.showShort("图片上传失败");
            return;
        }
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);

        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        ApiFactory.getApiService().uploadFiles(
                User.get().getLoginDto().getAccess_token(),
                "image",
                body
        )
                .compose(SchedulersCompat.<ApiResponse<UploadFilesDto>>applyIoSchedulers())
                .safeSubscribe(new LoadingViewObserver<ApiResponse<UploadFilesDto>>(RefundApplyActivity.this) {
                    @Override
                    protected void onNextInActive(ApiResponse<UploadFilesDto> response) {
                        if (photoList == null) {
                            photoList = new ArrayList<>();
                        }
                        // Example with 3 photos: indexes 0, 1 and 2 upload in turn; after the
                        // third success photoList holds 3 paths, equal to the grid's 3 Uris, so
                        // the application is posted.
                        photoList.add(response.getData().getPath());
                        if (photoList.size() == photoGrid.getPhotosUris().size()) {
                            submitRefundApplyDataForNet();
                        } else {
                            uploadImage(mPosition + 1);
                        }
                    }
                });
    }


    /***
     * 上传申请退款参数
     */
    private void submitRefundApplyDataForNet() {
        // The body sends the captured reason and description plus the list of uploaded image paths
        // under "imgs".
        Map<String, Object> params = new HashMap<>();
        params.put("reason", reason);
        params.put("describe", describe);
        params.put("imgs", photoList);
        ApiFactory.getApiService().postRefundApplyOrder(
                User.get().getLoginDto().getAccess_token(),
                mallType,
                orderId,
                params
        )
                .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers())
                .safeSubscribe(new LoadingViewObserver<ApiResponse>(RefundApplyActivity.this) {
                    @Override
                    protected void onNextInActive(ApiResponse response) {
                        // On success the user is told the refund awaits review, and the screen
                        // closes.
                        T.showShort("申请成功,等待审核通过,即可到账");
                        finish();
                    }
                });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent extras) {
        super.onActivityResult(requestCode, resultCode, extras);
        // Only a successful result with request code 50 adds images; a null intent or an empty
        // list leaves the grid unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 50:
                    if (extras != null) {
                        List<ImageBean> imageBeans = extras.getExtras().getParcelableArrayList("ImageBeans");
                        if (imageBeans != null && imageBeans.size() > 0) {
                            for (int i = 0; i < imageBeans.size(); i++) {
                                photoGrid.add((imageBeans.get(i).getImagePath()));
                            }

                        }
                    }
                    break;
            }
        }
    }
}
