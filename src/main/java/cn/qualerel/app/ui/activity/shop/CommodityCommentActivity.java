/*
 * Shows a paged, pull-to-refresh list of reviews for the object whose id arrives in the "id"
 * intent extra, with a single-select row of labels that filters the list. Selecting a label stores
 * its server key in selectLabel and triggers a refresh. Refresh resets mPage to 1 and load-more
 * increments it; both call getCommentsList, which builds the query from objectId, mPage and
 * selectLabel. The response either replaces the adapter data on the first page or appends to it,
 * updates the review count title, and stops load-more once the current page equals the last page.
 */
package cn.qualerel.app.ui.activity.shop;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.qualerel.app.api.ApiFactory;
import cn.qualerel.app.api.entity.CommentDto;
import cn.qualerel.app.api.entity.MetaEntity;
import cn.qualerel.app.api.response.ApiResponse;
import cn.qualerel.app.common.EmptyView;
import cn.qualerel.app.common.entity.MessageInfo;
import cn.qualerel.app.net.SchedulersCompat;
import cn.qualerel.app.ui.activity.shop.adapter.CommodityCommentAdapter;
import cn.qualerel.app.ui.base.AppBarActivity;
import cn.qualerel.app.ui.presenter.SafeConsumer;

import com.app.smgdiancan.R;
import com.donkingliang.labels.LabelsView;
import com.zalrelia.baselibrary.App;
import com.zalrelia.baselibrary.User;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommodityCommentActivity extends AppBarActivity {
    TextView tvItemConsumePushComments;
    TextView tvItemConsumePushCommentsScale;
    RecyclerView recyclerView;
    MaterialHeader header;
    SmartRefreshLayout mRefreshLayout;
    LabelsView labelsView;

    private CommodityCommentAdapter mAdapter;
    private String objectId;
    private int mPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tc_ui_commodity_comment_layout);
        tvItemConsumePushComments = (TextView) findViewById(R.id.tv_item_consume_push_comments);
        tvItemConsumePushCommentsScale = (TextView) findViewById(R.id.tv_item_consume_push_comments_scale);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        header = (MaterialHeader) findViewById(R.id.header);
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.swipeRefresh);
        labelsView = (LabelsView) findViewById(R.id.tv_item_select_commodity_datas);
        // Order matters: initView creates mAdapter, which the response callback of the fetch
        // started in initData writes to.
        initView();
        initListener();
        initData();
    }

    public boolean scopeHaveImage;
    public boolean scopeGood;
    public boolean scopeMedium;
    public boolean scopeBad;
    /**
     * Server key of the chosen label; an empty value means the first entry, which adds no filter
     * to the query.
     */
    public String selectLabel = "";

    public void initView() {
        setTitle("全部评价");
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mAdapter = new CommodityCommentAdapter();
        recyclerView.setAdapter(mAdapter);
        // With SINGLE_IRREVOCABLY one label stays selected, so removing the filter means picking
        // the first label, whose value is empty.
        labelsView.setSelectType(LabelsView.SelectType.SINGLE_IRREVOCABLY);
        // Each MessageInfo pairs the shown text with the request key that getCommentsList sends as
        // a filter.
        List<MessageInfo> list = new ArrayList<>();
        list.add(new MessageInfo("全部", ""));
        list.add(new MessageInfo("味道好", "is_weidh"));
        list.add(new MessageInfo("分量足", "is_fenlz"));
        list.add(new MessageInfo("物美价廉", "is_wumjl"));
        list.add(new MessageInfo("送货快", "is_sonhk"));
        list.add(new MessageInfo("包装精美", "is_baozjm"));
        list.add(new MessageInfo("不好吃", "is_buhc"));
        list.add(new MessageInfo("分量一般", "is_fenlyb"));
        list.add(new MessageInfo("很新鲜", "is_henxx"));
        list.add(new MessageInfo("配送满意", "is_peismyd"));
        labelsView.setLabels(list, (LabelsView.LabelTextProvider<MessageInfo>) (label, position, data) -> list.get(position).getName());
        // Selecting index 0 matches the initial empty selectLabel, so the first fetch is
        // unfiltered.
        labelsView.setSelects(0);//默认选中第一个
        labelsView.setOnLabelSelectChangeListener((label, data, isSelect, position) -> {
            if (isSelect) {
                selectLabel = list.get(position).getValue();
                // autoRefresh goes through the OnRefreshListener, which resets mPage to 1 before
                // fetching, so a new filter always starts from the first page.
                mRefreshLayout.autoRefresh();
            }
        });
    }

    public void initData() {
        // objectId is kept in a field because the refresh and load-more listeners fetch with it
        // later.
        objectId = getIntent().getStringExtra("id");
        getCommentsList(objectId);
    }

    public void initListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                getCommentsList(objectId);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; onError steps it back so the next
                // load-more asks for the same page again.
                ++mPage;
                getCommentsList(objectId);
            }
        });
    }

    private void getCommentsList(String id) {
        Map map = new HashMap();
        map.put("object", "SMG\\Mall\\Models\\MallOrder");
        map.put("id", id);
        map.put("include", "user,comments.user,comments.comments.user");
        // The query is a flat map, e.g. page 2 with the is_fenlz label adds mPage=2 and
        // array[is_fenlz]=1.
        map.put("mPage", mPage + "");
        if (!selectLabel.isEmpty()) {
            map.put("array[" + selectLabel + "]", "1");
        }
        ApiFactory.getApiService().getCommentsList(User.get().getLoginDto().getAccess_token(), map).compose(SchedulersCompat.applyApiSchedulers()).subscribe(new SafeConsumer<ApiResponse<List<CommentDto>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
            }

            @Override
            public void accept(ApiResponse<List<CommentDto>> pagingEntityApiResponse) {
                MetaEntity meta = pagingEntityApiResponse.getMeta();
                if (meta != null && meta.getPagination() != null) {
                    tvItemConsumePushComments.setText("评价(" + meta.getPagination().getTotal() + ")");
                }
                // Page 1 replaces the list, shows EmptyView when nothing came back, ends the
                // refresh animation and re-enables load-more; later pages end the load-more
                // animation and are appended.
                if (mPage <= 1) {
                    mAdapter.setNewData(pagingEntityApiResponse.getData());
                    if (pagingEntityApiResponse.getData() == null || pagingEntityApiResponse.getData().size() == 0) {
                        mAdapter.setEmptyView(new EmptyView(App.getApplication()));
                    }
                    mRefreshLayout.finishRefresh();

                    mRefreshLayout.setEnableLoadMore(true);
                } else {
                    mRefreshLayout.finishLoadMore();
                    mRefreshLayout.setEnableRefresh(true);
                    mAdapter.addData(pagingEntityApiResponse.getData());
                }
                // Reaching the last page, e.g. current_page 3 of total_pages 3, marks the footer
                // as having no more data; without pagination meta this never triggers.
                if (pagingEntityApiResponse.getMeta() != null && pagingEntityApiResponse.getMeta().getPagination() != null && pagingEntityApiResponse.getMeta().getPagination().getTotal_pages() == pagingEntityApiResponse.getMeta().getPagination().getCurrent_page()) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onError(Throwable t) {
                // A failed first page only stops the refresh animation; a failed later page also
                // rolls mPage back so the page counter matches what is shown.
                if (mPage <= 1) {
                    mRefreshLayout.finishRefresh();
                } else {
                    --mPage;
                    mRefreshLayout.finishLoadMore();
                }
                Toast.makeText(CommodityCommentActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
