/*
 * Shows a tabbed order list. initData builds seven JPOrderFragment pages and a parallel typeList
 * of the same seven type keys, then attaches them to the ViewPager and SlidingTabLayout and opens
 * the tab given by the "page" extra. initView wires the search box: both the search button and the
 * keyboard's search action broadcast "MenPiaoOrderActivity_SearchKey" with the entered text and
 * the current tab's type key. The view fields are filled by ButterKnife.bind in onCreate, so they
 * are null before that call.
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

/**
 * 功能：机票订单
 */
public class JPOrderActivity extends BaseActivity {
    @BindView(R.id.img_title_right)
    ImageView img_title_right;
    /**
     * Tab index read from the "page" extra in initView (default 0) and applied at the end of
     * initData, so initView must run before initData. ViewPager clamps values outside 0..6 to the
     * nearest page, so a "page" of 9 opens tab 6.
     */
    private int mCurrPage;
    @BindView(R.id.tv_title_text)
    TextView mTitleText;
    @BindView(R.id.stb_tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.vp_action)
    ViewPager mViewPager;
    @BindView(R.id.rootLayout)
    LinearLayout rootLayout;
    /**
     * Tab labels, one per page. Entry i must line up with the fragment and the typeList entry
     * added at position i in initData, because the tabs and the search broadcast both pick by page
     * index.
     */
    private String[] titles = {"全部状态", "待确认", "待付款", "出票中", "已完成", "已取消", "已退票"};
    @Override
    public int getLayoutId() {
        return R.layout.tuniu_activity_menpiao_order;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        mTitleText.setText("订单列表");
        mCurrPage = getIntent().getIntExtra("page",
                0);
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String searchKey=search_top_et.getText().toString();
                Intent intent=new Intent("MenPiaoOrderActivity_SearchKey");
                intent.putExtra("searchKey",searchKey);
                // Sends the type key of the visible page, so page 2 sends "type_payment". The size
                // check sends an empty type when the page index is not below typeList's size,
                // which happens while typeList is still empty.
                if(mViewPager.getCurrentItem()<typeList.size()){
                    intent.putExtra("type",typeList.get(mViewPager.getCurrentItem()));
                }else{
                    intent.putExtra("type","");
                }

                sendBroadcast(intent);
            }
        });
        search_top_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled, and returning true consumes it.
                // Any other action returns false so the editor's default handling still runs. It
                // hides the keyboard first, then sends the same broadcast as the button.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    hideKeyboard(v);
                    String searchKey=search_top_et.getText().toString();
                    Intent intent=new Intent("MenPiaoOrderActivity_SearchKey");
                    if(mViewPager.getCurrentItem()<typeList.size()){
                        intent.putExtra("type",typeList.get(mViewPager.getCurrentItem()));
                    }else{
                        intent.putExtra("type","");
                    }
                    intent.putExtra("searchKey",searchKey);
                    sendBroadcast(intent);
                    return true;
                }

                return false;
            }
        });
    }

    @OnClick({R.id.iv_title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;

            default:
                break;
        }
    }
    /**
     * Type keys in page order, filled once in initData and read by both search handlers. It starts
     * empty, so a search before initData sends an empty type.
     */
    private List<String> typeList=new ArrayList<>();
    @Override
    public void initData() {
        ArrayList<Fragment> fragments=new ArrayList<Fragment>();
        fragments.add(new JPOrderFragment("type_all"));
        fragments.add(new JPOrderFragment("type_share"));
        fragments.add(new JPOrderFragment("type_payment"));
        fragments.add(new JPOrderFragment("type_delivery"));
        fragments.add(new JPOrderFragment("type_receive"));
        fragments.add(new JPOrderFragment("type_evaluate"));
        fragments.add(new JPOrderFragment("type_refund"));
        typeList.add("type_all");
        typeList.add("type_share");
        typeList.add("type_payment");
        typeList.add("type_delivery");
        typeList.add("type_receive");
        typeList.add("type_evaluate");
        typeList.add("type_refund");
        // The adapter and tab layout are set before setCurrentItem, so the requested page exists
        // when it is selected.
        mViewPager.setAdapter(new CollectViewPagerAdapter(getSupportFragmentManager(), fragments));
        mTabLayout.setViewPager(mViewPager, titles);
        mViewPager.setCurrentItem(mCurrPage);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Finds the views in the activity's window and registers the back-button click. It throws
        // if any bound id is missing from the view tree, so the layout must already be in place.
        ButterKnife.bind(this);
    }
    @BindView(R.id.search_top_et)
    EditText search_top_et;
    public static void hideKeyboard(View v) {
        // Hides the soft keyboard for the window that v belongs to. Flag 0 puts no extra condition
        // on hiding.
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //隐藏键盘
    }
    @BindView(R.id.tv_search)
    TextView tv_search;
}
