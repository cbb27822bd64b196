/*
 * Lists one product's comments page by page. The count and the good rate come from the caller's
 * extras, not from a request, so the header shows the values the detail screen had. Rows are
 * loaded through ListPager with the product object type, the id extra and the pager's current
 * page. The views are bound by ButterKnife through @BindView, so they are ready once initView
 * runs.
 */
package com.beldano.variety.view.mainfragment.consume;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.common.utils.GlideUtils;
import com.beldano.variety.common.utils.ListPager;
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.error.ApiException;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.utils.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import cn.qualerel.app.api.entity.CommentDto;

import java.util.ArrayList;
import java.util.List;

/** A product's comments (id extra), page by page, under its count and good rate (commentCount, commentRate). */
public class CommodityCommentActivity extends BaseActivity {
    /**
     * Filled by ButterKnife from the layout ids in the annotations.
     */
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.tv_item_consume_push_comments)
    TextView tvItemConsumePushComments;
    @BindView(R.id.tv_item_consume_push_comments_scale)
    TextView tvItemConsumePushCommentsScale;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private BaseQuickAdapter<CommentDto, BaseViewHolder> adapter;
    private ListPager<CommentDto> pages;

    @Override
    public int getLayoutId() {
        return R.layout.activity_commodity_comment;
    }

    @Override
    public void initView() {
        String count = getIntent().getStringExtra("commentCount");
        String rate = getIntent().getStringExtra("commentRate");
        tvTitleText.setText("商品评价");
        // A count of "12" gives "评价(12)", and a missing count gives "评价(0)".
        tvItemConsumePushComments.setText("评价(" + (TextUtil.isEmpty(count) ? "0" : count) + ")");
        // A rate of "98" gives "好评率98%"; without a rate, the line is blank.
        tvItemConsumePushCommentsScale.setText(TextUtil.isEmpty(rate) ? "" : "好评率" + rate + "%");
        // The adapter starts empty; rows arrive through the pager.
        adapter = new BaseQuickAdapter<CommentDto, BaseViewHolder>(R.layout.item_ss_row, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, CommentDto item) {
                // The commenter's name and avatar need both the user and its nested data;
                // otherwise the name is blank and no avatar is loaded.
                boolean hasUser = item.getUser() != null && item.getUser().getData() != null;
                helper.setText(R.id.tv_ss_title, hasUser ? item.getUser().getData().getName() : "")
                        .setText(R.id.tv_ss_sub, item.getComment())
                        .setText(R.id.tv_ss_price, item.getScore() + "分");
                if (hasUser) {
                    GlideUtils.getInstances().loadRoundImg(mContext, helper.getView(R.id.iv_ss_cover), item.getUser().getData().getAvatar());
                }
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        pages = new ListPager<>(recyclerView, adapter);
    }

    @Override
    public void initData() {
        // Each run of the loader reads the id extra and pages.page() afresh, so every page asks
        // for the same product. PRODUCT_OBJECT is the same object type that
        // CommodityDetailActivity sends for favourites.
        pages.start(() -> DataManager.getInstance().getCommentsList(new DefaultSingleObserver<HttpResult<List<CommentDto>>>() {
            @Override
            public void onSuccess(HttpResult<List<CommentDto>> result) {
                pages.loaded(result);
            }

            @Override
            public void onError(Throwable error) {
                // The pager is told about the failure before the toast.
                pages.failed();
                ToastUtil.showToast(ApiException.getHttpExceptionMessage(error));
            }
        }, CommodityDetailActivity.PRODUCT_OBJECT, getIntent().getStringExtra("id"), pages.page()));
    }

    @Override
    public void initListener() {
        ivTitleBack.setOnClickListener(v -> finish());
    }
}
