/*
 * Sets up the task screen: ButterKnife binds the header counters, their rows and the task list
 * from activity_app_ren_wu, initView gives the list a vertical layout, and initListener makes the
 * back arrow close the screen.
 */
package com.beldano.variety.view.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.view.widgets.autoview.MaxRecyclerView;

/**
 * The home page's task page (opened for a logged-in user): a header with the gold and money
 * counters over the task list; the back arrow closes it.
 */
public class AppRenWuActivity extends BaseActivity {
    @BindView(R.id.entity_store_push_recy)
    MaxRecyclerView entity_store_push_recy;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_gz)
    TextView tvGz;
    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    @BindView(R.id.ll_glod)
    LinearLayout llGlod;
    @BindView(R.id.ll_money)
    LinearLayout llMoney;

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_ren_wu;
    }

    @Override
    public void initView() {
        // A LinearLayoutManager lays the tasks out as a single vertical column of rows.
        entity_store_push_recy.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        // finish() only closes the screen; nothing is returned to the caller.
        ivBack.setOnClickListener(v -> finish());
    }
}
