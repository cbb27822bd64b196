/*
 * Shows a paged list of goods for the registration gift offer, with a fixed header above the
 * items. Requests go through DataManager.findGoodsList with the page in currpage and a fixed
 * filter. onDataLoaded then replaces or appends the results, depending on whether the request came
 * from a refresh or a load-more. A page of exactly 16 items arms the load-more listener and any
 * other non-empty page removes it; pull-to-refresh resets currpage to 1 and reloads.
 */
package com.beldano.variety.view.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.bean.NewListItemDto;
import com.beldano.variety.bean.NewPeopleBeam;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.view.adapter.NewPeopleAdapter;
import com.beldano.variety.view.adapter.ProductHotAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 注册赠送
 */
public class GiftSendActivity extends BaseActivity {

    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    private SwipeRefreshLayout.OnRefreshListener refreshListener;

    private List<NewListItemDto> datas = new ArrayList<>();

    private List<NewListItemDto> list= new ArrayList<>();

    private LinearLayoutManager mLinearLayoutManager;
    // 当前页面
    private int currpage = 1,page=1;
    @BindView(R.id.super_recycle_view)
    SuperRecyclerView mSuperRecyclerView;
    private ProductHotAdapter mProcutAdapter;

    private boolean allGet;
    private HashMap<String, String> mParamsMaps;
    private NewPeopleAdapter mEntityStoreAdapter;
    private View mHeaderView;

    /**
     * Request kinds passed from getProductListData to onDataLoaded: refresh replaces the list and
     * more appends to it.
     */
    private final int TYPE_PULL_REFRESH = 888;
    private final int TYPE_PULL_MORE = 889;
    private List<NewPeopleBeam> mlist=new ArrayList<>();
    private int mCurrentPage=1;
    @Override
    public int getLayoutId() {
        return R.layout.activity_only_new_person;

    }

    @Override
    public void initView() {
        tvTitleText.setText("注册赠送");
        initAdapter();
    }
    @Override
    public void initData() {
        getProductListData(TYPE_PULL_REFRESH);
    }



    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void initListener() {
        ivTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Parameters are rebuilt from currpage on each call, so callers set currpage first. A null or
     * empty result changes nothing on screen.
     */
    private void getProductListData(int Type){
        showLoadDialog();
        mParamsMaps = new HashMap<>();
        mParamsMaps.put("page", "" + currpage);
        mParamsMaps.put("include", "brand.category");
        mParamsMaps.put("filter[flag2]", "1");
        DataManager.getInstance().findGoodsList(mParamsMaps,new DefaultSingleObserver<HttpResult<List<NewListItemDto>>>() {
            @Override
            public void onSuccess(HttpResult<List<NewListItemDto>> result) {
                dissLoadDialog();
                if(result.getData()!=null&&result.getData().size()>0){
                    onDataLoaded(Type,result.getData().size()==16,result.getData());
                }
            }

            @Override
            public void onError(Throwable t) {
                dissLoadDialog();
                // Undoes the increment made in onMoreAsked.
                if (Type == TYPE_PULL_MORE) {
                    currpage--;
                }
            }
        });
    }
    /**
     * haveNext is true only for a page of exactly 16 items: a page of 16 followed by one of 7 arms
     * the listener once and then removes it. The adapter gets this.list, the activity's own
     * growing list, on every load.
     */
    public void onDataLoaded(int type, boolean haveNext, List<NewListItemDto> list) {
        if(type == TYPE_PULL_REFRESH) {
            currpage = 1;
            this.list.clear();
            this.list.addAll(list);
        }else{
            this.list.addAll(list);
        }
        mProcutAdapter.setNewData(this.list);
        mProcutAdapter.notifyDataSetChanged();
        //数据加载成功之后更新UI
        if (mSuperRecyclerView != null)
            mSuperRecyclerView.hideMoreProgress();

        if (haveNext) {
            // The listener is registered again after each full page; onMoreAsked moves currpage
            // forward and requests the next page as TYPE_PULL_MORE.
            mSuperRecyclerView.setupMoreListener(new OnMoreListener() {
                @Override
                public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
                    currpage++;
                    mSuperRecyclerView.showMoreProgress();
                    if (haveNext) {
                        getProductListData(TYPE_PULL_MORE);
                    }
                    mSuperRecyclerView.hideMoreProgress();
                }
            }, 1);
        } else {
            if (mSuperRecyclerView != null) {
                mSuperRecyclerView.removeMoreListener();
                mSuperRecyclerView.hideMoreProgress();
            }
        }
    }

    private void initAdapter() {
        mProcutAdapter = new ProductHotAdapter(this);
        mLinearLayoutManager = new LinearLayoutManager(this);
        mSuperRecyclerView.setLayoutManager(mLinearLayoutManager);
        mSuperRecyclerView.getMoreProgressView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        mSuperRecyclerView.setAdapter(mProcutAdapter);

         initHeaderView();

        // Resets currpage before the request so its parameters ask for page 1.
        refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                currpage = 1;
                getProductListData(TYPE_PULL_REFRESH);
                if (mSuperRecyclerView != null)
                    mSuperRecyclerView.hideMoreProgress();
            }
        };
        mSuperRecyclerView.setRefreshListener(refreshListener);
    }

    private void initHeaderView() {
        // The header is added once, from initAdapter, so it stays above all loaded pages.
        mHeaderView = View.inflate(this, R.layout.only_gift_head_view, null);
        mProcutAdapter.addHeaderView(mHeaderView);
    }
}
