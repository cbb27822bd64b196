/*
 * Searches goods by title in a paged list and keeps a local history of the words searched. The
 * history is one newline-joined string, newest first, stored under HISTORY in ShareUtil;
 * showHistory rebuilds the word chips from it, and search adds a new word before it builds the
 * request. Each search hands ListPager a loader that stamps the page into the request map, and the
 * results use ShopStoreDetailActivity's product adapter. A search starts from the keyboard's
 * search key or from a tapped history word.
 */
package com.beldano.variety.view.mainfragment.consume;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.bean.CommodityDetailInfoDto;
import com.beldano.variety.common.utils.ListPager;
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.error.ApiException;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.utils.ShareUtil;
import com.beldano.variety.utils.TextUtil;
import com.beldano.variety.view.activity.ShopStoreDetailActivity;
import com.beldano.variety.view.widgets.RecommendViewGroup;
import com.beldano.variety.view.widgets.autoview.ClearEditText;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Searches the mall's products by title; the words searched before are kept (clear-all forgets
 * them) and a tap on one searches it again. The includeStr extra goes along as the list's include.
 */
public class ProductSearchActivity extends BaseActivity {
    /**
     * Key of the history string; its words are joined by newlines, newest first.
     */
    static final String HISTORY = "product_search_history";

    @BindView(R.id.et_search_procdut)
    ClearEditText et_search_procdut;
    @BindView(R.id.recommendViewGroup)
    RecommendViewGroup recommendViewGroup;
    @BindView(R.id.tv_clear_all)
    TextView tvClearAll;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rootLayout)
    LinearLayout rootLayout;

    private BaseQuickAdapter<CommodityDetailInfoDto, BaseViewHolder> adapter;
    private ListPager<CommodityDetailInfoDto> pages;

    @Override
    public int getLayoutId() {
        return R.layout.activity_product_search;
    }

    @Override
    public void initView() {
        // The adapter comes from ShopStoreDetailActivity, so product rows look the same as on a
        // shop's page.
        adapter = ShopStoreDetailActivity.productAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        pages = new ListPager<>(recyclerView, adapter);
        showHistory();
    }

    private void showHistory() {
        // Cleared first so that redrawing after a save or a clear does not add a second copy of
        // the chips.
        recommendViewGroup.removeAllViews();
        String history = ShareUtil.getInstance().getString(HISTORY, "");
        // An empty history splits into one empty word, which the check below skips, so no chip is
        // drawn.
        for (String word : history.split("\n")) {
            if (word.isEmpty()) {
                continue;
            }
            TextView view = new TextView(this);
            view.setText(word);
            view.setPadding(16, 8, 16, 8);
            view.setOnClickListener(v -> {
                // The chip also fills the box, so the box matches the search that runs.
                et_search_procdut.setText(word);
                search(word);
            });
            recommendViewGroup.addView(view);
        }
    }

    private void search(String word) {
        // Empty words, including the trimmed box, neither search nor enter the history.
        if (TextUtil.isEmpty(word)) {
            return;
        }
        String history = ShareUtil.getInstance().getString(HISTORY, "");
        // Newlines around both sides make this a whole-word match: with history "milk\ntea", "tea"
        // is found and left where it is, while "teapot" is not found and gives
        // "teapot\nmilk\ntea". A word already present is not moved to the front.
        if (!("\n" + history + "\n").contains("\n" + word + "\n")) {
            ShareUtil.getInstance().save(HISTORY, history.isEmpty() ? word : word + "\n" + history);
            showHistory();
        }
        // A new map per search, so an earlier title does not linger; include comes from the
        // includeStr extra and is left out when empty.
        Map<String, String> map = new HashMap<>();
        map.put("title", word);
        String include = getIntent().getStringExtra("includeStr");
        if (TextUtil.isNotEmpty(include)) {
            map.put("include", include);
        }
        // Each page load rewrites only page in this map.
        pages.start(() -> {
            map.put("page", pages.page());
            DataManager.getInstance().findGoodsList(map, new DefaultSingleObserver<HttpResult<List<CommodityDetailInfoDto>>>() {
                @Override
                public void onSuccess(HttpResult<List<CommodityDetailInfoDto>> result) {
                    pages.loaded(result);
                }

                @Override
                public void onError(Throwable error) {
                    pages.failed();
                    ToastUtil.showToast(ApiException.getHttpExceptionMessage(error));
                }
            });
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        et_search_procdut.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Trimmed, so a box of spaces alone counts as empty and nothing runs.
                search(et_search_procdut.getText().toString().trim());
                // Returns true only for the search action, so other editor actions keep their
                // default handling.
                return true;
            }
            return false;
        });
    }

    void onClick(View view) {
        if (view.getId() == R.id.tv_clear_all) {
            // Saving an empty string leaves no words, so showHistory draws no chips.
            ShareUtil.getInstance().save(HISTORY, "");
            showHistory();
        } else if (view.getId() == R.id.iv_search_back) {
            finish();
        }
    }
}
