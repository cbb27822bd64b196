/*
 * Hosts the order screens as three ViewPager tabs (all orders, to evaluate, refund) with a search
 * box above them. Submitting a non-empty search opens SearchOrderActivity with the trimmed text.
 * The activity keeps its own reference to the AllOrderFragment so it can pass results with request
 * code 12 on to that fragment's refresh logic.
 */
package cn.qualerel.app.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.qualerel.app.common.FragmentAdapter;
import cn.qualerel.app.ui.base.AppBarActivity2;

import com.app.smgdiancan.R;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.util.KeyboardUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class MyOrderActivity extends AppBarActivity2 {

    private FragmentAdapter fragmentAdapter;
    EditText search;
    TabLayout tabselecter;
    ViewPager viewPager;
    private ArrayList<Fragment> fragments;

    /**
     * The titles are in the same order as the fragments added in initFragment, and both lists go
     * to FragmentAdapter together.
     */
    String[] tabText = {"全部订单", "待评价", "退款"};
    private AllOrderFragment mAllOrderFragment;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_myorder);
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.color_fa4632).init();

        search = (EditText) findViewById(R.id.search);
        tabselecter = (TabLayout) findViewById(R.id.tabselecter);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        setTitle("订单");
        initFragment();
        initView();
    }

    private void initView() {
        search.setOnEditorActionListener((v, actionId, event) -> {
            // Returns true for the search action even when the text is blank, so that key press is
            // consumed with no effect. Other editor actions return false and keep their default
            // handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!search.getText().toString().trim().isEmpty()) {
                    KeyboardUtils.hideSoftInput(search);
                    Bundle bundle = new Bundle();
                    bundle.putString("CONTENT", search.getText().toString().trim());
                    showActivity(SearchOrderActivity.class, bundle);
                    // Clears the box after launching, so returning to this screen shows an empty
                    // search field.
                    search.setText("");
                }
                return true;
            }
            return false;
        });
    }

    private void initFragment() {
        fragments = new ArrayList<Fragment>();
        mAllOrderFragment = new AllOrderFragment();
        fragments.add(mAllOrderFragment);
        fragments.add(new EvaluatedFragment());
        fragments.add(new RefundFragment());
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments, Arrays.asList(tabText));
        viewPager.setAdapter(fragmentAdapter);
        // Links the tabs to the pager, so tab selection and page swipes stay in step.
        tabselecter.setupWithViewPager(viewPager);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 12 && resultCode == RESULT_OK) {
            Log.e("TAG", "======Activity====AllOrderFragment=========onActivityResult======");

            if (mAllOrderFragment != null) {
                // Passes the result on so the fragment's own check for 12 and RESULT_OK runs and
                // refreshes the all-orders list.
                mAllOrderFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
