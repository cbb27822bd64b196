/*
 * Shows ticket orders in five swipeable tabs and lets the user search within the current tab by
 * broadcasting the query. initData fills the ViewPager with one MenPiaoOrderFragment per type key,
 * copies the same keys into typeList, ties the pager to the SlidingTabLayout with titles, and
 * opens the tab index passed in the "page" extra. The search button and the keyboard's search
 * action both send a "MenPiaoOrderActivity_SearchKey" broadcast. It carries the typed text and the
 * type key of the visible tab, so receivers can filter by it. Views are bound by ButterKnife in
 * onCreate.
 */
package com.beldano.variety.tuniu.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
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

public class MenPiaoOrderActivity extends BaseActivity {
    @BindView(R.id.tv_title_text)
    TextView mTitleText;
    @BindView(R.id.stb_tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.vp_action)
    ViewPager mViewPager;
    @BindView(R.id.rootLayout)
    LinearLayout rootLayout;
    @BindView(R.id.img_title_right)
    ImageView img_title_right;
    @BindView(R.id.search_top_et)
    EditText search_top_et;
    @BindView(R.id.tv_search)
    TextView tv_search;

    /**
     * Tab labels, paired with pages by index, so their order must match the fragment order in
     * initData.
     */
    private String[] titles = {"全部状态","待付款","已确认","已完成","已取消"};
    /**
     * Tab to open first, read from the launching intent in initView and applied in initData once
     * the adapter exists.
     */
    private int mCurrPage;
    /**
     * Type keys in pager order, filled in initData, so a page index can be turned into the key the
     * fragments filter on.
     */
    private List<String> typeList = new ArrayList<>();

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        mTitleText.setText("订单列表");
        Intent intent = getIntent();
        // Without a "page" extra the first tab (index 0) is opened.
        mCurrPage = intent.getIntExtra("page",0);


        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = search_top_et.getText().toString();
                Intent broadIntent = new Intent("MenPiaoOrderActivity_SearchKey");
                broadIntent.putExtra("searchKey",s);
                // If the current index has no entry in typeList, for example before initData has
                // filled it, an empty type is sent instead of throwing IndexOutOfBoundsException.
                if (mViewPager.getCurrentItem()<typeList.size()){
                    broadIntent.putExtra("type",typeList.get(mViewPager.getCurrentItem()));
                }else {
                    broadIntent.putExtra("type","");
                }
                sendBroadcast(broadIntent);
            }
        });

        search_top_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search action is consumed; returning false for other actions leaves
                // them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    // 先隐藏键盘
                    hideKeyboard(textView);

                    String s = search_top_et.getText().toString();
                    Intent broadIntent = new Intent("MenPiaoOrderActivity_SearchKey");
                    if (mViewPager.getCurrentItem()<typeList.size()){
                        broadIntent.putExtra("type",typeList.get(mViewPager.getCurrentItem()));
                    }else {
                        broadIntent.putExtra("type","");
                    }
                    broadIntent.putExtra("searchKey",s);
                    sendBroadcast(broadIntent);

                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void initData() {
        // Five pages in the same order as titles and typeList, so index 2 means the third title
        // and the key "type_delivery".
        ArrayList<Fragment> arrayList = new ArrayList<>();
        arrayList.add(new MenPiaoOrderFragment("type_all"));
        arrayList.add(new MenPiaoOrderFragment("type_payment"));
        arrayList.add(new MenPiaoOrderFragment("type_delivery"));
        arrayList.add(new MenPiaoOrderFragment("type_receive"));
        arrayList.add(new MenPiaoOrderFragment("type_evaluate"));

        typeList.add("type_all");
        typeList.add("type_payment");
        typeList.add("type_delivery");
        typeList.add("type_receive");
        typeList.add("type_evaluate");
        mViewPager.setAdapter(new CollectViewPagerAdapter(getSupportFragmentManager(),arrayList));
        // Titles are matched to pages by position, so titles needs one entry per fragment, five
        // here.
        mTabLayout.setViewPager(mViewPager, titles);
        // Set after the adapter is attached so the requested index refers to an existing page.
        mViewPager.setCurrentItem(mCurrPage);



    }

    /**
     * Only the back arrow is routed here, and it closes the screen.
     */
    @OnClick({R.id.iv_title_back})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;

        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding runs after super.onCreate so the layout from getLayoutId is already in place
        // when the fields are looked up.
        ButterKnife.bind(this);
    }


    /**
     * Static helper that asks the input method manager to hide the soft keyboard attached to v's
     * window, with no extra flags.
     */
    public static void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    @Override
    public int getLayoutId() {
        // This layout must contain every id bound above, or binding fails.
        return R.layout.tuniu_activity_menpiao_order;
    }
}
