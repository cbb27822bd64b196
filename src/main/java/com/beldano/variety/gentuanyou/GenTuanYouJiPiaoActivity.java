/*
 * Shows a flight-ticket chooser: an expandable list whose groups are ticket lists and whose
 * children are tickets, inside a pull-to-refresh layout with load-more turned off. initView sets
 * the title and fills the list with five groups of three blank tickets, all expanded. initData
 * makes each pull-to-refresh reset the page counter to 1 and call the search method before ending
 * the refresh animation. Views and the back-arrow click are bound in onCreate, and the back arrow
 * finishes the activity.
 */
package com.beldano.variety.gentuanyou;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.gentuanyou.adapter.JiPiaoExpAdapter;
import com.beldano.variety.tuniu.entitys.ScenicDetailInfoEntity;
import com.beldano.variety.tuniu.widgets.MyExpandableListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 跟团游 选择机票
 */
public class GenTuanYouJiPiaoActivity extends BaseActivity {
    @BindView(R.id.tv_title_text)
    TextView mTitleText;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.expandable_listview)
    MyExpandableListView expandable_listview;
    /**
     * Page index for paging requests; each pull-to-refresh sets it back to 1.
     */
    private int mPage = 1;
    private String searchKey = "";
    private String cityName = "";
    private String cityCode = "";
    private String keyword = "";
    private JiPiaoExpAdapter mExpandableAdapter;
    /**
     * Group data handed to the adapter in initExp; groups are appended here and the adapter is
     * then notified.
     */
    private List<ScenicDetailInfoEntity.TicketList> mExpandableModeList = new ArrayList<>();

    @Override
    public void initListener() {
    }
    @Override
    public int getLayoutId() {
        return R.layout.gentuanyou_jipiao_layout;
    }
    @Override
    public void initData() {
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                getHotelSearchList();
                // finishRefresh runs as soon as the search call returns, so the spinner stops
                // without waiting for any result.
                refreshlayout.finishRefresh();
            }
        });
        // Only pull-down refresh is used; pulling up to load more is disabled.
        refreshlayout.setEnableLoadMore(false);
    }

    @Override
    public void initView() {
        mTitleText.setText("选择机票");
        initExp();
    }

    @OnClick({R.id.iv_title_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
        }
    }

    private void initExp() {
        mExpandableAdapter = new JiPiaoExpAdapter(mExpandableModeList, this);
        expandable_listview.setAdapter(mExpandableAdapter);
        // Passing null hides the default expand/collapse arrow on each group row.
        expandable_listview.setGroupIndicator(null);
        expandable_listview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Returning false reports the child click as not handled, so tapping a ticket does
                // nothing here.
                return false;
            }
        });
        // Placeholder data: five groups with three tickets each
        for (int i = 0; i < 5; i++) {
            ScenicDetailInfoEntity.TicketList entity = new ScenicDetailInfoEntity.TicketList();
            List<ScenicDetailInfoEntity.Ticket> productList = new ArrayList<>();
            productList.add(new ScenicDetailInfoEntity.Ticket());
            productList.add(new ScenicDetailInfoEntity.Ticket());
            productList.add(new ScenicDetailInfoEntity.Ticket());
            entity.ticket = productList;
            mExpandableModeList.add(entity);
        }
        // The adapter must learn of the new groups before expandGroup, which only acts on group
        // positions the list already knows.
        mExpandableAdapter.notifyDataSetChanged();
        // Expands every group, five here, so all fifteen tickets show at once.
        for (int i = 0; i < mExpandableModeList.size(); i++) {
            expandable_listview.expandGroup(i);
        }
    }

    private void getHotelSearchList() {
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the back-arrow click after the superclass onCreate.
        ButterKnife.bind(this);
    }
}
