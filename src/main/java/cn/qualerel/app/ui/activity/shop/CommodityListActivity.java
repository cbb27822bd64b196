/*
 * Displays one store's page. It reads the store id and group order id from the launching intent
 * and requests the store's info, marking the store as favorited or not. When the reply arrives it
 * fills the header views, keeps the entity and builds three tab fragments in the ViewPager, each
 * given that same entity. The click handler depends on state that reply sets: the favorite flag
 * kept as the follow icon's tag, the default group, and the added-to-group flag. Favoriting,
 * unfavoriting and joining the group each send one request and update that state on success.
 */
package cn.qualerel.app.ui.activity.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.qualerel.app.WxShareUtil;
import cn.qualerel.app.api.ApiFactory;
import cn.qualerel.app.api.entity.CommodityInfoEntity;
import cn.qualerel.app.api.entity.DefaultGroupEntity;
import cn.qualerel.app.api.response.ApiResponse;
import cn.qualerel.app.common.FragmentAdapter;
import cn.qualerel.app.net.SchedulersCompat;
import cn.qualerel.app.ui.base.BaseActivity;
import cn.qualerel.app.ui.presenter.LoadingViewObserver;
import cn.qualerel.app.ui.presenter.ViewObserver;
import cn.qualerel.app.ui.widget.ETextWithDelete;
import cn.qualerel.app.ui.widget.dialog.ShareModeDialog;

import com.app.smgdiancan.R;
import com.zalrelia.baselibrary.User;
import com.zalrelia.baselibrary.utils.GlideHelper;
import com.zalrelia.baselibrary.utils.T;
import com.zalrelia.baselibrary.utils.ViewUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommodityListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Tab titles, in the same order as the fragments added in initFragment: ordering, reviews,
     * merchant.
     */
    String[] tabText = {"点餐", "评价", "商家"};
    ImageView backImage, bgImage, fellow, share, ivStoreImage, ziti, platform, distribution, joinImage, groupImage;
    TextView peisongInfo, gonggao, search_tv, storeName;
    TabLayout tabselecter;
    ViewPager viewPage;
    RelativeLayout storeInfoLayout;
    LinearLayout titleLayout;
    private ArrayList<Fragment> fragments;
    private ShopFragment commodityInfoFragment;
    private FragmentAdapter fragmentAdapter;
    private String storeId;
    ETextWithDelete search;
    /**
     * Raw map used only by the join-group click; each join overwrites the same two keys before it
     * is sent.
     */
    private Map placeOrderRequest;
    private String groupOrderId;
    private DefaultGroupEntity defaultGroup;
    private CommodityInfoEntity commodityInfoEntity;
    /**
     * Starts true, so join taps do nothing until the store info reply sets the server's value; it
     * is set true again after a successful add.
     */
    private boolean isIs_add_group = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commoditylist);
        bgImage = (ImageView) findViewById(R.id.bgImage);
        search = (ETextWithDelete) findViewById(R.id.search);
        fellow = (ImageView) findViewById(R.id.fellow);
        share = (ImageView) findViewById(R.id.share);
        titleLayout = findViewById(R.id.titleLayout);
        ivStoreImage = findViewById(R.id.ivStoreImage);
        storeName = findViewById(R.id.storeName);
        ziti = (ImageView) findViewById(R.id.ziti);
        platform = (ImageView) findViewById(R.id.platform);
        distribution = (ImageView) findViewById(R.id.distribution);
        peisongInfo = (TextView) findViewById(R.id.peisongInfo);
        joinImage = (ImageView) findViewById(R.id.joinImage);
        gonggao = (TextView) findViewById(R.id.gonggao);
        storeInfoLayout = (RelativeLayout) findViewById(R.id.storeInfoLayout);
        tabselecter = (TabLayout) findViewById(R.id.tabselecter);
        viewPage = (ViewPager) findViewById(R.id.viewPage);
        search_tv = (TextView) findViewById(R.id.search_tv);
        backImage = (ImageView) findViewById(R.id.backImage);
        groupImage = findViewById(R.id.groupImage);
        // Store id from the "ID" extra; when it is null or empty no store request is made, so the
        // tabs are never built and search taps are ignored.
        storeId = getIntent().getExtras().getString("ID");
        groupOrderId = getIntent().getExtras().getString("GROUPORDERID");
        ViewUtils.paddingToStatusBar(titleLayout);
        if (storeId != null && !storeId.isEmpty()) {
            getItemTag();
        }
        placeOrderRequest = new HashMap();
        fellow.setOnClickListener(this);
        share.setOnClickListener(this);
        joinImage.setOnClickListener(this);
        backImage.setOnClickListener(this);
        groupImage.setOnClickListener(this);
        search_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The shop fragment exists only after the store info reply, so a search tapped
                // earlier is dropped.
                if (commodityInfoFragment != null) {
                    String searchContent = search.getText().toString();
                    commodityInfoFragment.setSearchContent(searchContent);
                }
            }
        });
    }

    /**
     * Requests the store info with extra includes; the reply drives the whole header and the
     * creation of the tab fragments.
     */
    private void getItemTag() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("include", "isFavorited,indust");
        paramsMap.put("extra_include", "area,service,commentData,defaultGroup.group_users.user");
        // Same key as two lines above, so this value replaces the earlier one and the request
        // carries the list that includes defaultGroup.
        paramsMap.put("include", "isFavorited,indust,defaultGroup");
        paramsMap.put("get_is_add_group", "1");

        ApiFactory.getApiService().sellersInfo(User.get().getLoginDto().getAccess_token(), storeId, paramsMap)
                .compose(SchedulersCompat.applyApiSchedulers())
                .safeSubscribe(new ViewObserver<ApiResponse<CommodityInfoEntity>>(this) {
                    @Override
                    protected void onNextInActive(ApiResponse<CommodityInfoEntity> response) {
                        // The first photo becomes the background; an empty photo list leaves the
                        // background as the layout sets it.
                        if (!response.getData().getPhotos().isEmpty()) {
                            GlideHelper.loadImages(bgImage, response.getData().getPhotos().get(0), R.drawable.ic_load_image);
                        }
                        GlideHelper.loadImages(ivStoreImage, response.getData().getLogo(), R.drawable.ic_load_image);
                        storeName.setText(response.getData().getShop_name());
                        // Exactly one of the two delivery icons is shown: "1" shows the platform
                        // icon, any other value shows the other one.
                        if (response.getData().getIs_platform_delivery().equals("1")) {
                            platform.setVisibility(View.VISIBLE);
                            distribution.setVisibility(View.GONE);
                        } else {
                            platform.setVisibility(View.GONE);
                            distribution.setVisibility(View.VISIBLE);
                        }
                        if (response.getData().getIsFavorited().equals("1")) {
                            fellow.setImageResource(R.mipmap.icon_follew_true);
                        } else {
                            fellow.setImageResource(R.mipmap.icon_follew_false);
                        }
                        // The tag keeps the favorite flag that onClick reads to decide between
                        // adding and removing the favorite.
                        fellow.setTag(response.getData().getIsFavorited());
                        // For delivery_time 30 and sales_count 120 this shows "配送约30分钟·月售120".
                        peisongInfo.setText("配送约" + response.getData().getDelivery_time() + "分钟·月售" + response.getData().getSales_count());
                        gonggao.setText(response.getData().getExt().getAnnouncement());
                        // Must be stored before initFragment, which copies it into every
                        // fragment's arguments and reads the send price from it.
                        commodityInfoEntity = response.getData();
                        initFragment();  //商品列表的fragment
                        // The group avatar URL is built from the store's id appended to a fixed
                        // path.
                        GlideHelper.loadImages(groupImage, GlideHelper.getFullPathHttpUrl("/api/group/group_avatar/" + response.getData().getId()), R.drawable.ic_load_image);
                        defaultGroup = response.getData().getDefaultGroup();
                        // Server's flag for whether the user is already in the group; false
                        // enables the join request in onClick.
                        isIs_add_group = response.getData().isIs_add_group();
                    }
                });
    }

    /**
     * The first call creates the three fragments and wires the pager to the tabs; later calls only
     * reset the titles, so the fragments keep the entity they got the first time.
     */
    private void initFragment() {
        if (fragments == null) {
            fragments = new ArrayList<>();
            commodityInfoFragment = new ShopFragment();
            if (commodityInfoEntity != null) {
                // Send price is pushed straight into the shop fragment as well as being available
                // through its ENTITY argument.
                commodityInfoFragment.setSend_price(commodityInfoEntity.getSend_price());
            }
            EvaluateFragment evaluateFragment = new EvaluateFragment();
            BusinessInfoFragment businessInfoFragment = new BusinessInfoFragment();
            Bundle shopBundle = new Bundle();
            shopBundle.putString("STOREID", storeId);
            shopBundle.putString("GROUPORDERID", groupOrderId);
            // Each fragment gets its own Bundle holding the same store id, group order id and
            // entity.
            shopBundle.putSerializable("ENTITY", commodityInfoEntity);
            Bundle businessInfoBundle = new Bundle();
            businessInfoBundle.putString("STOREID", storeId);
            businessInfoBundle.putString("GROUPORDERID", groupOrderId);
            businessInfoBundle.putSerializable("ENTITY", commodityInfoEntity);
            Bundle evaluateBundle = new Bundle();
            evaluateBundle.putString("STOREID", storeId);
            evaluateBundle.putString("GROUPORDERID", groupOrderId);
            evaluateBundle.putSerializable("ENTITY", commodityInfoEntity);
            commodityInfoFragment.setArguments(shopBundle);
            businessInfoFragment.setArguments(businessInfoBundle);
            evaluateFragment.setArguments(evaluateBundle);
            fragments.add(commodityInfoFragment);
            fragments.add(evaluateFragment);
            fragments.add(businessInfoFragment);
            // The fragment list and the title list line up by index, so tab i shows fragment i.
            fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments, Arrays.asList(tabText));
            viewPage.setAdapter(fragmentAdapter);
            //关联viewpager
            tabselecter.setupWithViewPager(viewPage);
        } else {
            // Only reached when fragments already exist; the titles are reset and the adapter is
            // told to refresh.
            fragmentAdapter.setmTitles(Arrays.asList(tabText));
            fragmentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.fellow) {
            // Tag "1" removes the favorite, any other non-null tag adds it, and a null tag,
            // meaning store info has not arrived yet, does nothing.
            if ("1".equals(fellow.getTag())) {
                deleetStore();
            } else if (fellow.getTag() != null) {
                addStore();
            }
        } else if (id == R.id.share) {
            // The dialog's callback flag is compared with 2 and the result is passed as the
            // boolean argument of the share helper, along with a URL carrying the current user's
            // id.
            new ShareModeDialog(this, (flag) -> {
                WxShareUtil.sendToWeaChat(this, flag == 2, "分享", "http://share.example/api/package/user/invitation_img?user_id=" + User.get().getLoginDto().getUser().getData().getId());
            }).show();
        } else if (id == R.id.joinImage || id == R.id.groupImage) {
            // Joins only when the server said the user is not yet in the group and a default group
            // with data was returned.
            if (!isIs_add_group) {
                if (defaultGroup != null && defaultGroup.getData() != null) {
                    // The request holds the group id and a one-element list with the current
                    // user's id.
                    placeOrderRequest.put("group_id", defaultGroup.getData().getId());
                    List list = new ArrayList();
                    list.add(User.get().getLoginDto().getUser().getData().getId());
                    placeOrderRequest.put("ar_user_id", list);
                    //添加用户到拼单用户列表
                    ApiFactory.getApiService().addUser(User.get().getLoginDto().getAccess_token(), placeOrderRequest)
                            .compose(SchedulersCompat.applyApiSchedulers())
                            .safeSubscribe(new LoadingViewObserver<ApiResponse>(CommodityListActivity.this) {
                                @Override
                                protected void onNextInActive(ApiResponse response) {
                                    // Marks the user as added so further taps send no second
                                    // request.
                                    isIs_add_group = true;
                                }
                            });
                }
            }
        } else if (id == R.id.backImage) {
            finish();
        }
    }

    /**
     * Adds the store to favorites using a fixed object type string and the store id; on success
     * the tag becomes "1" and the filled icon is shown.
     */
    private void addStore() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("object", "SMG\\Seller\\Seller");
        paramsMap.put("id", storeId);
        ApiFactory.getApiService().favoritesStore(User.get().getLoginDto().getAccess_token(), paramsMap)
                .compose(SchedulersCompat.applyApiSchedulers())
                .safeSubscribe(new LoadingViewObserver<ApiResponse>(this) {
                    @Override
                    protected void onNextInActive(ApiResponse response) {
                        fellow.setTag("1");
                        fellow.setImageResource(R.mipmap.icon_follew_true);
                        T.showShort("收藏成功");
                    }
                });
    }

    /**
     * Mirror of addStore: removes the favorite and on success sets the tag to "0" and shows the
     * empty icon.
     */
    private void deleetStore() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("object", "SMG\\Seller\\Seller");
        paramsMap.put("id", storeId);
        ApiFactory.getApiService().mDeleteFavoritesStore(User.get().getLoginDto().getAccess_token(), paramsMap)
                .compose(SchedulersCompat.applyApiSchedulers())
                .safeSubscribe(new LoadingViewObserver<ApiResponse>(this) {
                    @Override
                    protected void onNextInActive(ApiResponse response) {
                        fellow.setTag("0");
                        fellow.setImageResource(R.mipmap.icon_follew_false);
                        T.showShort("移除收藏");
                    }
                });
    }
}
