/*
 * Lists group orders in a swipe-refresh list that an MVCSwipeRefreshHelper fills from a
 * PinDanDataSource into a PinDanAdapter. Tapping a row opens CommodityListActivity with that row's
 * shop id and group order id. A banner for the group_order_list_top slot is fetched once. Only
 * when that response holds at least one image is a banner header inflated and added to the
 * adapter, so the list can appear first and gain its header later.
 */
package cn.qualerel.app.ui.activity.shop;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.qualerel.app.api.ApiFactory;
import cn.qualerel.app.api.entity.HomeBannerEntity;
import cn.qualerel.app.api.response.ApiResponse;
import cn.qualerel.app.api.response.BannerResponse;
import cn.qualerel.app.net.SchedulersCompat;
import cn.qualerel.app.ui.activity.shop.adapter.PinDanAdapter;
import cn.qualerel.app.ui.activity.shop.datasoures.PinDanDataSource;
import cn.qualerel.app.ui.base.BaseActivity;
import cn.qualerel.app.ui.presenter.ViewObserver;
import cn.qualerel.app.ui.widget.MVCSwipeRefreshHelper;

import com.app.smgdiancan.R;
import com.zalrelia.baselibrary.User;
import com.zalrelia.baselibrary.utils.GlideHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 拼单列表
 */
public class PinDanListActivity extends BaseActivity {
    ImageView backImage;
    TextView title;
    EditText search;
    LinearLayout titleLayout;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefresh;
    private PinDanAdapter takeOutOrderAdapter;
    private MVCSwipeRefreshHelper mvcHelper;
    private BGABanner bannerGuideContent;
    private int selectPosition=0;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pindanlist);
        backImage = findViewById(R.id.backImage);
        title = findViewById(R.id.title);
        search = findViewById(R.id.search);
        titleLayout = findViewById(R.id.titleLayout);
        recyclerView = findViewById(R.id.recyclerView);
        swipeRefresh = findViewById(R.id.swipeRefresh);
        initData();
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Wires the list: the helper gets a new PinDanDataSource and the adapter, the banner request
     * starts, then the first refresh runs; the adapter is also set on recyclerView directly.
     */
    protected void initData() {
        takeOutOrderAdapter = new PinDanAdapter(PinDanListActivity.this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        mvcHelper = new MVCSwipeRefreshHelper<PinDanAdapter>(swipeRefresh);
        mvcHelper.setDataSource(new PinDanDataSource());
        mvcHelper.setAdapter(takeOutOrderAdapter);
        // getBanner only starts an asynchronous request, so the header may be attached after the
        // first page is already shown.
        getBanner();
        mvcHelper.refresh();
        recyclerView.setAdapter(takeOutOrderAdapter);
        // Row taps open CommodityListActivity with ID set to the row's shop id and GROUPORDERID
        // set to its group order id, both read from the adapter's current data at that position.
        takeOutOrderAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("ID", takeOutOrderAdapter.getData().get(position).getShop_id());
            bundle.putString("GROUPORDERID", takeOutOrderAdapter.getData().get(position).getId());
            showActivity(CommodityListActivity.class, bundle);
        });
        // Returning false leaves the IME action to default handling; the search text is not
        // applied to the list query here.
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                return false;
            }
        });
    }





    /**
     * Banner
     */
    private void getBanner() {
        Map<String, String> map = new HashMap<>();
        // Requests banners only for the group_order_list_top slot.
        map.put("position_code", "group_order_list_top");
        ApiFactory.getApiService().sliders(User.get().getLoginDto().getAccess_token(), map).
                compose(SchedulersCompat.applyApiSchedulers()).
                safeSubscribe(new ViewObserver<ApiResponse<BannerResponse>>(this) {
                    @Override
                    protected void onNextInActive(ApiResponse<BannerResponse> body) {
                        // The header is built only when the body, its data and the slot list are
                        // all present and the list is non-empty; otherwise the list shows without
                        // a banner.
                        if (body != null && body.getData() != null
                                && body.getData().getGroup_order_list_top() != null &&
                                body.getData().getGroup_order_list_top().size() > 0) {
                            // The view is inflated without a parent because addHeaderView attaches
                            // it. bannerGuideContent is assigned only here, so it stays null when
                            // no banner arrived.
                            View view = LayoutInflater.from(PinDanListActivity.this).inflate(R.layout.pd_banner_item_layout, null);
                            bannerGuideContent = view.findViewById(R.id.banner_guide_content);
                            bannerGuideContent.setData(body.getData().getGroup_order_list_top(), null);
                            takeOutOrderAdapter.addHeaderView(view);
                            // Each banner item loads its model's path with Glide, using
                            // ic_load_image as the placeholder.
                            bannerGuideContent.setAdapter((BGABanner.Adapter<ImageView, HomeBannerEntity>) (banner, itemView, model, position) -> {
                                GlideHelper.loadImage(itemView, model.getPath(), R.drawable.ic_load_image, 10);
                            });
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Releases mvcHelper if initData created it.
        super.onDestroy();
        if (mvcHelper != null) {
            mvcHelper.destory();
        }
    }
}
