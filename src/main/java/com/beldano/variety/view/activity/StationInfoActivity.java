/*
 * Shows the station held in BaseApplication.OilStationEntity with its oil prices and a grid of
 * pump guns, then starts payment for the chosen gun. initView fills the header, shows the first
 * oil type and fetches user prices for it; the response fills the grid and is cached for the
 * oil-type picker. Tapping a gun checks it and records its position and gun number. The confirm
 * button registers the phone to get a token, requests a payment URL with station, gun and token,
 * and opens it in WebViewOilActivity.
 */
package com.beldano.variety.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.base.BaseApplication;
import com.beldano.variety.bean.AcctokenEntity;
import com.beldano.variety.bean.GunNosBean;
import com.beldano.variety.bean.OilPriceEntity;
import com.beldano.variety.bean.OilPriceListBean;
import com.beldano.variety.bean.OiserPriceEntity;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.Response;
import com.beldano.variety.utils.GlideHelper;
import com.beldano.variety.utils.ShareUtil;
import com.beldano.variety.utils.Utils;
import com.beldano.variety.view.adapter.QiangOilAdapter;
import com.beldano.variety.view.widgets.GridSpacingItemDecoration;
import com.beldano.variety.view.widgets.PopupOilSlide;
import com.beldano.variety.view.widgets.autoview.ActionbarView;
import com.beldano.variety.view.widgets.dialog.SelectQiangDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StationInfoActivity extends BaseActivity {

    @BindView(R.id.custom_action_bar)
    ActionbarView customActionBar;
    @BindView(R.id.stationImage)
    ImageView stationImage;
    @BindView(R.id.hintText)
    TextView hintText;
    @BindView(R.id.stationName)
    TextView stationName;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.openPiao)
    TextView openPiao;
    @BindView(R.id.oilType)
    TextView oilType;
    @BindView(R.id.oilTypeLayout)
    FrameLayout oilTypeLayout;
    @BindView(R.id.priceActivity)
    TextView priceActivity;
    @BindView(R.id.priceStation)
    TextView priceStation;
    @BindView(R.id.priceGj)
    TextView priceGj;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.sureButton)
    TextView sureButton;
    @BindView(R.id.distance)
    TextView distance;
    PopupOilSlide popupOilSlide;
    public int gravity = Gravity.BOTTOM;
    private QiangOilAdapter qiangOilAdapter;
    private OilPriceListBean oilPriceListBean;
    /**
     * Oil number of the type currently shown. setData sets it, showSort retries the fetch with it,
     * and the payment URL gets it appended.
     */
    private String mOilNo;
    SelectQiangDialog selectQiangDialog;

    /**
     * Last successful user-price response. showSort builds the picker from it and searches it for
     * the chosen type's guns.
     */
    private OiserPriceEntity mOiserPriceEntity;
    private String mAccToken;
    /**
     * Gun number of the checked grid cell, sent as gun_no when paying.
     */
    private String gunNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding searches the window's decor view, fills the @BindView fields and wires
        // sureButton to onViewClicked; the layout must already be set or the required-view lookup
        // throws.
        ButterKnife.bind(this);
    }

    /**
     * Adapter position of the checked gun, or -1 when none is checked; onViewClicked does nothing
     * while it is -1.
     */
    private int selecterPosition = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_stationinfo;
    }

    @Override
    public void initView() {
        customActionBar.setTitle("一键加油");
        qiangOilAdapter = new QiangOilAdapter();
        GlideHelper.loadImages(stationImage, BaseApplication.OilStationEntity.getGasLogoBig());
        stationName.setText(BaseApplication.OilStationEntity.getGasName());
        // The distance arrives as a string and is parsed as a float, so a null or non-numeric
        // value throws here.
        distance.setText(Utils.parseDistance(Float.parseFloat(BaseApplication.OilStationEntity.getDistance())));
        address.setText(BaseApplication.OilStationEntity.getGasAddress());
        // A gas source of "1" picks one hint text and any other value picks the other. equals is
        // called on the getter's result, so a null source throws.
        if (BaseApplication.OilStationEntity.getGasSource().equals("1")) {
            hintText.setText("站内禁止使用手机，请去前台操作。\n请告知加油员本次服务由国油提供。");
        } else {
            hintText.setText("站内禁止使用手机，请去前台操作。\n请告知加油员本次服务由易加油提供。");
        }
        // Four spans, orientation 1 (vertical), not reversed.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4, 1, false) {
            @Override
            public boolean canScrollVertically() {
                // 直接禁止垂直滑动
                return false;
            }
        });
        recyclerView.setAdapter(qiangOilAdapter);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(20));
        // The picker opens only when the station has an oil price list; showSort then also needs
        // the cached user prices.
        oilTypeLayout.setOnClickListener(view -> {
            if (BaseApplication.OilStationEntity.getOilPriceList() != null) {
                showSort();
            }
        });
        List<OilPriceListBean> list = BaseApplication.OilStationEntity.getOilPriceList();
        // The first oil type is the initial one. An empty list throws IndexOutOfBoundsException
        // here and a null list throws NullPointerException.
        oilPriceListBean = list.get(0);
        setData(oilPriceListBean);
        getOilUserPrice(oilPriceListBean.getOilNo());
        qiangOilAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The previous gun is unchecked before the new one is checked, so at most one cell
            // shows as checked. Tapping the checked cell again unchecks it and then rechecks it.
            if (selecterPosition != -1) {
                GunNosBean gunNosBean = (GunNosBean) qiangOilAdapter.getData().get(selecterPosition);
                gunNosBean.setCheack(false);
                qiangOilAdapter.notifyItemChanged(selecterPosition);
            }
            GunNosBean gunNosBean = (GunNosBean) qiangOilAdapter.getData().get(position);
            gunNosBean.setCheack(true);
            qiangOilAdapter.notifyItemChanged(position);
            selecterPosition = position;
            // Example: tapping position 2 while position 0 is checked clears cell 0, checks cell
            // 2, sets selecterPosition to 2 and sets gunNo to cell 2's gun number.
            gunNo = ((GunNosBean) qiangOilAdapter.getData().get(position)).getGunNo();
        });
    }

    /**
     * Fills the gun grid with the guns of the entry whose oil number equals oilNo. Both the
     * chaiyou and qiyou lists are searched, and a later match replaces an earlier one. On error a
     * message is shown and mOiserPriceEntity stays null, so the oil-type picker requests again.
     */
    private void getOilUserPrice(String oilNo) {
        // The phone comes from shared preferences, with "" when it is absent. The station id, its
        // source and the requested oil number go with it.
        Map<String, String> map = new HashMap<>();
        map.put("phone", ShareUtil.getInstance().getString("user_phone", ""));
        map.put("gas_ids", BaseApplication.OilStationEntity.getGasId());
        map.put("gas_source", BaseApplication.OilStationEntity.getGasSource());
        map.put("oil_no", oilNo);
        DataManager.getInstance().oilUserPrice(new DefaultSingleObserver<Response<OiserPriceEntity>>() {
            @Override
            public void onSuccess(Response<OiserPriceEntity> UserPriceEntityResponse) {
                // The response is cached so showSort can open the picker without another request.
                // getData and getOilPriceList are dereferenced without null checks.
                mOiserPriceEntity = UserPriceEntityResponse.getData();
                if (mOiserPriceEntity.getOilPriceList().getChaiyou() != null) {
                    for (OilPriceEntity oilPriceEntity : mOiserPriceEntity.getOilPriceList().getChaiyou()) {
                        if (oilPriceEntity.getOilNo().equals(oilNo)) {
                            qiangOilAdapter.setNewData(oilPriceEntity.getGunNos());
                        }
                    }
                }
                // If neither list has an entry for oilNo, the grid keeps the data it already had.
                if (mOiserPriceEntity.getOilPriceList().getQiyou() != null) {
                    for (OilPriceEntity oilPriceEntity : mOiserPriceEntity.getOilPriceList().getQiyou()) {
                        if (oilPriceEntity.getOilNo().equals(oilNo)) {
                            qiangOilAdapter.setNewData(oilPriceEntity.getGunNos());
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(StationInfoActivity.this, "获取油价失败，请重试", Toast.LENGTH_SHORT).show();
            }
        }, map);
    }


    @Override
    public void initData() {

    }


    @Override
    public void initListener() {

    }

    /**
     * Shows one oil type's three prices and name and makes it the current type by storing its oil
     * number. The gun grid and the selection are left as they are.
     */
    private void setData(OilPriceListBean bean) {
        priceActivity.setText(bean.getPriceYfq());
        priceStation.setText(bean.getPriceOfficial());
        priceGj.setText(bean.getPriceGun());
        oilType.setText(bean.getOilName());
        mOilNo = bean.getOilNo();
    }

    /**
     * With user prices cached this shows the picker. Otherwise it only retries the fetch, and the
     * user must tap again to see the picker.
     */
    private void showSort() {
        if (mOiserPriceEntity != null) {
            // Built once from the cached response and reused on later taps.
            if (selectQiangDialog == null) {
                selectQiangDialog = new SelectQiangDialog(mOiserPriceEntity);
            }
            selectQiangDialog.show(getSupportFragmentManager());
            // s.header is the chosen oil name. Matching here is by name, while getOilUserPrice
            // matches by oil number.
            selectQiangDialog.setOnPositiveClickListener(s -> {
                oilType.setText(s.header);
                // The old position would point into the replaced gun list, so the selection is
                // cleared. The confirm button does nothing until a new gun is tapped.
                selecterPosition = -1;
                // setData runs for every bean with that name, so if names repeat, the last match
                // sets the prices and mOilNo.
                for (OilPriceListBean bean : BaseApplication.OilStationEntity.getOilPriceList()) {
                    if (bean.getOilName().equals(s.header)) {
                        setData(bean);
                    }
                }
                if (mOiserPriceEntity.getOilPriceList().getChaiyou() != null) {
                    for (OilPriceEntity oilPriceEntity : mOiserPriceEntity.getOilPriceList().getChaiyou()) {
                        if (oilPriceEntity.getOilName().equals(s.header)) {
                            qiangOilAdapter.setNewData(oilPriceEntity.getGunNos());
                        }
                    }
                }
                if (mOiserPriceEntity.getOilPriceList().getQiyou() != null) {
                    for (OilPriceEntity oilPriceEntity : mOiserPriceEntity.getOilPriceList().getQiyou()) {
                        if (oilPriceEntity.getOilName().equals(s.header)) {
                            qiangOilAdapter.setNewData(oilPriceEntity.getGunNos());
                        }
                    }
                }
            });
        } else {
            getOilUserPrice(mOilNo);
        }
    }

    @OnClick(R.id.sureButton)
    public void onViewClicked() {
        // The tap does nothing when no gun is selected.
        if (selecterPosition != -1) {
            // The loading dialog closes when the second request succeeds or when either request
            // fails. A failure only closes it and shows no message.
            showLoadDialog();
            Map<String, String> map = new HashMap<>();
            map.put("phone", ShareUtil.getInstance().getString("user_phone", ""));
            // Two requests run in sequence: oilRegister returns the token that oilUrl needs. The
            // same map is reused, so the second request also carries phone.
            DataManager.getInstance().oilRegister(new DefaultSingleObserver<Response>() {
                @Override
                public void onSuccess(Response response) {
                    // The payload is cast to String; any other type throws ClassCastException.
                    mAccToken = (String) response.getData();
                    map.put("gas_id", BaseApplication.OilStationEntity.getGasId());
                    map.put("gas_source", BaseApplication.OilStationEntity.getGasSource());
                    map.put("gun_no", gunNo);
                    map.put("oil_token", mAccToken);
                    DataManager.getInstance().oilUrl(new DefaultSingleObserver<Response<AcctokenEntity>>() {
                        @Override
                        public void onSuccess(Response<AcctokenEntity> AcctokenEntity) {
                            Intent intent = new Intent(StationInfoActivity.this, WebViewOilActivity.class);
                            intent.putExtra("webtitle", "一键加油");
                            // Example: a returned URL ...?a=1 with mOilNo "7" opens
                            // ...?a=1&oilNo=7.
                            intent.putExtra("weburl", AcctokenEntity.getData().getH5payUrl() + "&oilNo=" + mOilNo);
                            startActivity(intent);
                            dissLoadDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            dissLoadDialog();
                        }
                    }, map);
                }

                @Override
                public void onError(Throwable e) {
                    dissLoadDialog();
                }
            }, map);

        }
    }
}
