/*
 * Shows the payment-success screen: it reads the shop id, mall type, order id and paid amount from
 * the intent extras, shows the amount, and right away requests the shop's coupons. When that
 * request returns a non-empty list, the first coupon is shown and its id is stored. Tapping the
 * coupon area then claims that id and hides the area. The order button opens MapViewActivity with
 * a MapViewIntentBean built from the mall type, the order id and the status "paid", and the home
 * button only finishes this activity.
 */
package cn.qualerel.app.ui.activity.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.qualerel.app.api.ApiFactory;
import cn.qualerel.app.api.entity.CouponsEntity;
import cn.qualerel.app.api.entity.MapViewIntentBean;
import cn.qualerel.app.api.response.ApiResponse;
import cn.qualerel.app.net.SchedulersCompat;
import cn.qualerel.app.ui.activity.MapViewActivity;
import cn.qualerel.app.ui.base.AppBarActivity2;
import cn.qualerel.app.ui.presenter.LoadingViewObserver;
import cn.qualerel.app.ui.widget.dialog.CouponDialog;

import com.app.smgdiancan.R;
import com.zalrelia.baselibrary.User;
import com.zalrelia.baselibrary.utils.T;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuySuccessActivity extends AppBarActivity2{
    Button order;
    Button shouye;
    LinearLayout buyLayout;
    TextView yhMoney;
    TextView counpName;
    TextView counpTip;
    LinearLayout couponseLayout;
    TextView needPayMoney;
    FrameLayout frameLayout;
    private String mallType,orderId,needPay;

    private String shopId;
    /**
     * Filled only when the coupon request returns a non-empty list, from the first entry of that
     * list.
     */
    private String couponId;
    private CouponDialog couponDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_success);
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.color_fa4632).init();
        order=findViewById(R.id.order);
        shouye=findViewById(R.id.shouye);
        buyLayout=findViewById(R.id.buyLayout);
        yhMoney=findViewById(R.id.yhMoney);
        counpName=findViewById(R.id.counpName);
        counpTip=findViewById(R.id.counpTip);
        couponseLayout=findViewById(R.id.couponseLayout);
        needPayMoney=findViewById(R.id.needPayMoney);
        frameLayout=findViewById(R.id.frameLayout);
        // getExtras() must be non-null; each key is read with getString, so a missing key gives
        // null.
        shopId=getIntent().getExtras().getString("id");
        mallType=getIntent().getExtras().getString("mall_type");
        orderId=getIntent().getExtras().getString("orderId");
        needPay=getIntent().getExtras().getString("needPayMoney");
        setTitle("支付成功");
        // Reads the "needPayMoney" extra again instead of using the needPay field set just above;
        // a missing extra shows "¥ null".
        needPayMoney.setText("¥ "+getIntent().getExtras().getString("needPayMoney"));
        couponseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Claims the coupon stored by getCounpon with the current user's access token.
                ApiFactory.getApiService().getCoupons(User.get().getLoginDto().getAccess_token(),couponId)
                        .compose(SchedulersCompat.<ApiResponse>applyApiSchedulers())
                        .safeSubscribe(new LoadingViewObserver<ApiResponse>(BuySuccessActivity.this){
                            @Override
                            protected void onNextInActive(ApiResponse newData){
                                T.showShort("优惠券领取成功");
                                // Hiding the area after a successful claim keeps the same coupon
                                // from being claimed again from this screen.
                                couponseLayout.setVisibility(View.GONE);

                            }
                        });

            }
        });

        order.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                Bundle bundle = new Bundle();
                // The bean carries the mall type, the order id and the fixed status "paid" to the
                // map screen.
                bundle.putSerializable("MapViewActivity_MapViewIntentBean",new MapViewIntentBean(mallType,orderId, "paid"));
                showActivity(MapViewActivity.class,bundle);
            }
        });

        shouye.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                BuySuccessActivity.this.finish();
            }
        });

        // Called last in onCreate so that couponseLayout and the coupon text views are already
        // bound when the response arrives.
        getCounpon(shopId);
    }

    private void getCounpon(String shopId){
        Map<String,String> params = new HashMap<>();
        // Asks for page 1 of the shop's coupons filtered to discount_type "1"; only the first
        // result is used below.
        params.put("filter[shop_id]",shopId);
        params.put("page","1");
        params.put("filter[discount_type]","1");
        ApiFactory.getApiService().coupons(User.get().getLoginDto().getAccess_token(), params)
                .compose(SchedulersCompat.<ApiResponse<List<CouponsEntity>>>applyIoSchedulers())
                .safeSubscribe(new LoadingViewObserver<ApiResponse<List<CouponsEntity>>>(this){
                    @Override
                    protected void onNextInActive(ApiResponse<List<CouponsEntity>> newData){
                        // A null or empty list leaves the coupon area's visibility unchanged and
                        // leaves couponId unset.
                        if (newData.getData() != null && !newData.getData().isEmpty()) {
                            couponseLayout.setVisibility(View.VISIBLE);
                            yhMoney.setText(newData.getData().get(0).getDiscount_value());
                            counpTip.setText(newData.getData().get(0).getDescription());
                            counpName.setText(newData.getData().get(0).getName());
                            couponId=newData.getData().get(0).getId();
                        }

                    }
                });
    }
}
