/*
 * Lists the user's coupons for the shop whose id arrives in the launch intent and lets the user
 * pick one to send back to the caller. One page of coupons is fetched. The unused coupons of that
 * shop form a usable group and all used coupons form an unusable group, and each non-empty group
 * gets a header row with its count. Tapping a coupon in the usable group returns its id, shop,
 * discount value and spending threshold with result code 2004 and closes the screen. Unused
 * coupons of other shops appear in neither group.
 */
package cn.qualerel.app.ui.activity.my;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.qualerel.app.api.ApiFactory;
import cn.qualerel.app.api.entity.CouponEntity;
import cn.qualerel.app.api.entity.CouponsEntity;
import cn.qualerel.app.api.entity.FoodBean;
import cn.qualerel.app.api.response.ApiResponse;
import cn.qualerel.app.net.SchedulersCompat;
import cn.qualerel.app.ui.activity.my.adapter.CouponAdapter;
import cn.qualerel.app.ui.base.AppBarActivity2;
import cn.qualerel.app.ui.presenter.ViewObserver;
import cn.qualerel.app.ui.widget.ContentViewHolder;
import cn.qualerel.app.ui.widget.dialog.SelectTimePopupView;

import com.app.smgdiancan.R;
import com.zalrelia.baselibrary.User;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponActivtiy extends AppBarActivity2 {

    RecyclerView recyclerView;
    ContentViewHolder contentView;
    private SelectTimePopupView selectTimePopupView;
    private CouponAdapter couponAdapter;
    /**
     * Taken from the "ID" extra and compared with each coupon's shop_id to select the usable
     * group.
     */
    private String shopId;
    /**
     * Taken from the "MALLTYPE" extra and passed through unchanged to the coupon request.
     */
    private String mallType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.color_fa4632)
                .init();
        setTitle("优惠券");
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        contentView = (ContentViewHolder) findViewById(R.id.contentView);
        // getExtras() returns null when the intent carries no extras, so the launching screen must
        // supply both "ID" and "MALLTYPE".
        shopId = getIntent().getExtras().getString("ID");
        mallType = getIntent().getExtras().getString("MALLTYPE");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        Map<String, String> map = new HashMap<>();
        // Only page 1 is requested, so this screen lists just that one page of results.
        map.put("page", "1");
        map.put("filter[scopeCanUse]", "1");
        map.put("include", "coupon.shop");
        ApiFactory.getApiService().myCoupons(User.get().getLoginDto().getAccess_token(),mallType, map).compose(SchedulersCompat.applyIoSchedulers()).safeSubscribe(
                new ViewObserver<ApiResponse<List<CouponsEntity>>>(this) {

                    @Override
                    protected void onNextInActive(ApiResponse<List<CouponsEntity>> response) {
                        // A null or empty response shows the empty state; otherwise the two groups
                        // are built from the same list in two passes.
                        if (response.getData() != null && !response.getData().isEmpty()) {
                            List<FoodBean> foodBeanList = new ArrayList<>();
                            for (int i = 0; i < response.getData().size(); i++) {
                                // First pass: a coupon is usable only if it is unused and its
                                // shop_id equals shopId.
                                if (!response.getData().get(i).isUsed()) {
                                    if (response.getData().get(i).getShop_id().equals(shopId)){
                                        foodBeanList.add(new FoodBean(false, response.getData().get(i).getCoupon()));
                                    }
                                }
                            }
                            // The header is inserted at index 0 only when the group is non-empty,
                            // and its count is taken before insertion. Example: 2 matching coupons
                            // give a header with "(2)" and a group of 3 rows.
                            if (foodBeanList.size() > 0)
                                foodBeanList.add(0, new FoodBean(true, "可用优惠券" + "(" + foodBeanList.size() + ")"));
                            List<FoodBean> foodBeanList1 = new ArrayList<>();
                            for (int i = 0; i < response.getData().size(); i++) {
                                // Second pass: every used coupon goes into this group whatever its
                                // shop.
                                if (response.getData().get(i).isUsed()) {
                                    foodBeanList1.add(new FoodBean(false, response.getData().get(i).getCoupon()));
                                }
                            }
                            if (foodBeanList1.size() > 0) {
                                foodBeanList1.add(0, new FoodBean(true, "不可用优惠券" + "(" + foodBeanList1.size() + ")"));
                            }
                            // Taken after the header is inserted, so the count includes the header
                            // row. Example: a header plus 2 coupons gives 3, and positions 0 to 2
                            // form the usable group. It stays 0 when no coupon is usable.
                            final int usableCount = foodBeanList.size();
                            foodBeanList.addAll(foodBeanList1);
                            couponAdapter = new CouponAdapter(foodBeanList);
                            recyclerView.setAdapter(couponAdapter);
                            couponAdapter.setOnItemClickListener((adapter, view, position) -> {
                                // Rows at or past usableCount belong to the unusable group and are
                                // ignored. Header rows hold a String title rather than a
                                // CouponEntity, so the type check skips them too.
                                if (position >= usableCount || !(couponAdapter.getData().get(position).getObject() instanceof CouponEntity)) {
                                    return;
                                }
                                CouponEntity couponEntity = (CouponEntity) couponAdapter.getData().get(position).getObject();
                                Intent intent=new Intent();
                                intent.putExtra("COUPONID",couponEntity.getData().getId());
                                intent.putExtra("SHOPID",couponEntity.getData().getShop_id());
                                intent.putExtra("COUPONMONEY",couponEntity.getData().getDiscount_value());
                                // Defaults to an empty string and is replaced by the total from
                                // the first rule's config when the coupon has rules.
                                intent.putExtra("NeedMONEY","");
                                if (couponEntity.getData().getRules()!=null&&couponEntity.getData().getRules().size()>0){
                                    intent.putExtra("NeedMONEY",couponEntity.getData().getRules().get(0).getConfig().getTotal());
                                }
                                // The launching screen receives these extras with result code 2004
                                // once this activity finishes.
                                setResult(2004,intent);
                                finish();
                            });
                            // Content is shown whenever the response had data, even when the
                            // filtering leaves both groups empty.
                            contentView.showContent();
                        } else {
                            contentView.showEmpty();
                        }
                    }
                });

    }
}
