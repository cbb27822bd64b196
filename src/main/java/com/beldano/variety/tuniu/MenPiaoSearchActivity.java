/*
 * Search entry screen that keeps a history of search terms in ShareUtil under "menpiaoSearchData",
 * stored as a JSON list of strings. It shows that history two ways: as rows in a RecyclerView and
 * as tappable chips in recommendViewGroup. Three paths run a search: typing in the box, tapping a
 * row, and tapping a chip. Each path records the term in productSearchData, writes the whole list
 * back and opens MenPiaoSearchResultListActivity with the term as "searchKey". onResume reloads
 * the stored list into productSearchData and the adapter, and clear-all empties the list, the
 * stored value and the adapter.
 */
package com.beldano.variety.tuniu;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.utils.ShareUtil;
import com.beldano.variety.view.adapter.RecentSearchProductAdapter;
import com.beldano.variety.view.widgets.RecommendViewGroup;
import com.beldano.variety.view.widgets.autoview.ClearEditText;

import java.util.ArrayList;
import java.util.List;

public class MenPiaoSearchActivity extends BaseActivity implements TextView.OnEditorActionListener {

    @BindView(R.id.et_search_procdut)
    ClearEditText et_search_procdut;

    @BindView(R.id.recommendViewGroup)
    RecommendViewGroup recommendViewGroup;
    @BindView(R.id.rootLayout)
    LinearLayout rootLayout;
    private RecentSearchProductAdapter recentSearchAdapter;
    /**
     * In-memory search history. onResume replaces it with the stored list whenever one exists, and
     * every search path changes it and then saves it whole.
     */
    private List<String> productSearchData=new ArrayList<>();
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Holds the "includeStr" extra read in initRecyclerView and is passed on to getHotSearch from
     * initData, so it carries the extra only if initView has run first.
     */
    private String strInclude = null;
    private String mall_type = null;
    @BindView(R.id.tv_clear_all)
    TextView tvClearAll;

    @Override
    public void initListener() {
        et_search_procdut.setOnEditorActionListener(this);
        et_search_procdut.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                boolean searching = TextUtils.isEmpty(s.toString());

            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });
    }

    @Override
    public void initView() {
        initRecyclerView();
    }

    private void initRecyclerView() {
        // An activity started without extras has a null bundle, and strInclude then stays null.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            strInclude = bundle.getString("includeStr");
        }
        SetpaddingToStatusBar(rootLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recentSearchAdapter = new RecentSearchProductAdapter();
        recyclerView.setAdapter(recentSearchAdapter);

        // Row taps use the same record-save-navigate steps as chip taps in getHotSearch.
        recentSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped entry is appended when new, saved and sent as "searchKey".
                String string = recentSearchAdapter.getItem(position);
                // flag stays true unless an equal entry is found. For example, with history
                // ["a","b"], tapping "b" leaves the list as it is, but it is still saved and the
                // result screen still opens.
                boolean flag = true;
                if (productSearchData != null) {
                    if (productSearchData.size() > 0) {
                        for (int i = 0; i < productSearchData.size(); i++) {
                            if (string.equals(productSearchData.get(i))) {
                                flag=false;
                                break;
                            }
                        }
                        if (flag){
                            productSearchData.add(string);
                        }

                    } else {
                        productSearchData.add(string);
                    }
                } else {
                    productSearchData.add(string);
                }
                // The list is stored as JSON such as ["a","b"], which onResume and getHotSearch
                // parse back with a TypeToken for List<String>.
                ShareUtil.getInstance().save("menpiaoSearchData", new Gson().toJson(productSearchData));
                Bundle bundle = new Bundle();
                bundle.putString("searchKey", string);
                gotoActivity(MenPiaoSearchResultListActivity.class, false, bundle);
            }
        });
    }

    @Override
    public void initData() {
        getHotSearch(strInclude);
    }

    private void getHotSearch(String include) {
        // Clearing first keeps a repeated call from stacking a second set of chips on top of the
        // old ones.
        recommendViewGroup.removeAllViews();
        String data = ShareUtil.getInstance().get("menpiaoSearchData");
        // A null value and the empty string written by clear-all both mean there is no history, so
        // no chips are built.
        if (data != null && !data.equals("")) {
            // This parsed list only builds the chips. The chip handlers below work on
            // productSearchData, the current history, and save it as a whole.
            List<String> searchData = new Gson().fromJson(data, new TypeToken<List<String>>() {}.getType());
            List<String> tempData = new ArrayList<>();
            tempData.addAll(searchData);
            for (int i = 0; i < tempData.size(); i++) {
                // Each history entry gets its own inflated item, which is added to
                // recommendViewGroup at the end of the loop body.
                final View layout = getLayoutInflater().inflate(R.layout.hot_search_item, null);
                // textView is final so each click listener reads the text of its own chip.
                final TextView textView = layout.findViewById(R.id.tv_hot_recent_text);
                textView.setText(tempData.get(i));

                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The chip text is the history term it was built from, so it doubles as
                        // the search key.
                        String string = textView.getText().toString();
                        boolean flag = true;

                        if (productSearchData != null) {
                            if (productSearchData.size() > 0) {
                                for (int i = 0; i < productSearchData.size(); i++) {
                                    if (string.equals(productSearchData.get(i))) {
                                        flag=false;
                                        break;
                                    }
                                }
                                if (flag){
                                    productSearchData.add(string);
                                }

                            } else {
                                productSearchData.add(string);
                            }
                        } else {
                            productSearchData.add(string);
                        }
                        ShareUtil.getInstance().save("menpiaoSearchData", new Gson().toJson(productSearchData));

                        Bundle bundle = new Bundle();
                        bundle.putString("searchKey", string);
                        gotoActivity(MenPiaoSearchResultListActivity.class, false, bundle);
                    }
                });
                recommendViewGroup.addView(layout);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.product_search_layout;
    }

    @OnClick({R.id.iv_search_back, R.id.tv_clear_all})
    public void onClick(View v) {
        // Reached through the debounced listeners that MenPiaoSearchActivity_ViewBinding attaches
        // to the back and clear-all views.
        switch (v.getId()) {
            case R.id.iv_search_back: {
                finish();
            }
            break;
            case R.id.tv_clear_all:
                productSearchData.clear();
                // An empty string is written instead of "[]" because readers of this key treat ""
                // as no history.
                ShareUtil.getInstance().save("menpiaoSearchData", "");
                recentSearchAdapter.setNewData(null);
                ToastUtil.showToast("清空成功");
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Runs for the keyboard's search action or a hardware Enter key. For the keyboard action
        // the event may be null, hence the null checks.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            // Enter events other than the key-up are consumed and ignored, so one press starts
            // only one search, on release.
            if (event != null && event.getAction() != KeyEvent.ACTION_UP) {
                return true;
            }
            String content = et_search_procdut.getText().toString();
            // Empty input shows a toast and returns false, so the action is not consumed and
            // nothing is saved.
            if (TextUtils.isEmpty(content)) {
                ToastUtil.showToast("请输入搜索内容");
                return false;
            }
            // The first loop removes the first matching entry. The second loop then normally finds
            // no match, so the term is appended at the end. For example, ["a","b","c"] searched
            // with "a" becomes ["b","c","a"], and the most recent term moves to the end.
            boolean flag = true;
            if (productSearchData != null) {
                if (productSearchData.size() > 0) {
                    for (int i = 0; i < productSearchData.size(); i++) {
                        if (content.equals(productSearchData.get(i))) {
                            productSearchData.remove(i);
                            break;
                        }
                    }
                }
            }
            if (productSearchData != null) {
                if (productSearchData.size() > 0) {
                    for (int i = 0; i < productSearchData.size(); i++) {
                        if (content.equals(productSearchData.get(i))) {
                            flag = false;
                            break;
                        }
                    }
                    if (flag) {
                        productSearchData.add(et_search_procdut.getText().toString());
                    }

                } else {
                    productSearchData.add(et_search_procdut.getText().toString());
                }
            } else {
                productSearchData.add(et_search_procdut.getText().toString());
            }

            // The term sent as "searchKey" below is read again from the box and matches content
            // because nothing changes the text in between.
            ShareUtil.getInstance().save("menpiaoSearchData", new Gson().toJson(productSearchData));
            Bundle bundle = new Bundle();
            bundle.putString("searchKey", et_search_procdut.getText().toString());
            gotoActivity(MenPiaoSearchResultListActivity.class, false, bundle);

            // Returning true consumes the action after navigation.
            return true;
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        String data = ShareUtil.getInstance().get("menpiaoSearchData");
        // When the stored value is null or empty, productSearchData and the adapter keep whatever
        // they held before.
        if (data != null && !data.equals("")) {
            productSearchData = new Gson().fromJson(data, new TypeToken<List<String>>() {}.getType());
            recentSearchAdapter.setNewData(productSearchData);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs through MenPiaoSearchActivity_ViewBinding, which fills the @BindView fields
        // and routes the two click targets to onClick.
        ButterKnife.bind(this);
    }
}
