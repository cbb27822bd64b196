/*
 * Hosts a city selection screen made of a ViewPager with one fragment, JPGuoNeiSelectCityFragment
 * for type_all, under a SlidingTabLayout, plus a search box whose text is broadcast. typeList is
 * filled in step with the fragment list, so the index of the current page picks the type string
 * sent with each search. A search can start from the tv_search button or from the keyboard's
 * search action. Both send an Intent with action MenPiaoOrderActivity_SearchKey carrying searchKey
 * and type extras.
 */
package com.beldano.variety.jipiao;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.view.mainfragment.learn.CollectViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class JPSelectCityActivity extends BaseActivity {
    @BindView(R.id.stb_tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.vp_action)
    ViewPager mViewPager;

    @BindView(R.id.rootLayout)
    LinearLayout rootLayout;
    /**
     * setViewPager pairs these tab labels with pages by position: here there is one title for the
     * one page added in initData.
     */
    private String[] titles = {"国内"};


    @BindView(R.id.search_top_et)
    EditText search_top_et;

    @BindView(R.id.tv_search)
    TextView tv_search;

    private int mCurrPage;

    /**
     * Holds one type key per ViewPager page, in page order, and is indexed by getCurrentItem when
     * a search is sent.
     */
    private List<String> typeList = new ArrayList<>();



    @Override
    public int getLayoutId() {
        return R.layout.jipiao_activity_select_city;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // The page to open first comes from the launching intent's page extra, and is 0 when the
        // extra is absent.
        mCurrPage = getIntent().getIntExtra("page", 0);

        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button path sends the text as typed, without trimming.
                String key = search_top_et.getText().toString();
                Intent intentBroadcast = new Intent("MenPiaoOrderActivity_SearchKey");
                intentBroadcast.putExtra("searchKey", key);
                // With typeList holding one entry, page 0 maps to type_all. An index past the end
                // of the list falls back to the first type.
                if (mViewPager.getCurrentItem() < typeList.size()) {
                    intentBroadcast.putExtra("type", typeList.get(mViewPager.getCurrentItem()));
                } else {
                    intentBroadcast.putExtra("type", typeList.get(0));
                }
                sendBroadcast(intentBroadcast);
            }
        });

        search_top_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. Returning false for other actions
                // leaves them to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {// 当按了搜索之后关闭软键盘
                    hideKeyboard(v);
                    String key = search_top_et.getText().toString();
                    // The trimmed text is written back, so the field shows exactly what was
                    // searched; for example, "  abc " becomes "abc".
                    search_top_et.setText(key.trim());
                    Intent intentBroadcast = new Intent("MenPiaoOrderActivity_SearchKey");
                    if (mViewPager.getCurrentItem() < typeList.size()) {
                        intentBroadcast.putExtra("type", typeList.get(mViewPager.getCurrentItem()));
                    } else {
                        // In this path an out-of-range page sends an empty type instead of the
                        // first entry.
                        intentBroadcast.putExtra("type", "");
                    }
                    intentBroadcast.putExtra("searchKey", key.trim());
                    sendBroadcast(intentBroadcast);
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new JPGuoNeiSelectCityFragment("type_all"));
        typeList.add("type_all");
        mViewPager.setAdapter(new CollectViewPagerAdapter(getSupportFragmentManager(), fragments));
        mTabLayout.setViewPager(mViewPager, titles);

        // ViewPager clamps the index to its page count, so with one page any page extra selects
        // page 0.
        mViewPager.setCurrentItem(mCurrPage);

    }

    @OnClick({R.id.iv_title_back,})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;

        }
    }


    /**
     * 隐藏键盘
     */
    public static void hideKeyboard(View v) {
        // Hides the soft keyboard for the window that v is attached to.
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
