/*
 * Hosts a pager whose pages are built from the "state" intent extra. It also handles two events: a
 * picked-image result, which is forwarded to the topic publish screen, and a touch that no view
 * consumed, which can dismiss the soft keyboard. ButterKnife binds the pager in onCreate. initView
 * reads the extra, builds the fragment list and its adapter, and shows page 0. onNewIntent can
 * later switch pages on the same pager.
 */
package com.beldano.variety.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.common.utils.StatusBarUtils;
import com.beldano.variety.view.mainfragment.LearnFragment;
import com.beldano.variety.view.mainfragment.community.TopicPublishActivity;
import com.beldano.variety.view.widgets.autoview.AutoViewPager;

import java.util.ArrayList;
import java.util.List;

public class BaseSelectActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.main_viewpager)
    AutoViewPager mViewPager;
    /**
     * Pages are added here before the adapter is attached, and the adapter reads its size and
     * items directly from this list.
     */
    private List<Fragment> fragments = new ArrayList<>();
    public static final String PAGE_INDEX = "page_index";
    public static final String APP_EXIT = "app_exit";
    private static final String TAG = BaseSelectActivity.class.getSimpleName();
    private int page_index = 0;
    private String authorId;
    /**
     * Holds the "state" intent extra, which defaults to 0 and decides which pages are created.
     */
    private int state;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_car;
    }

    @Override
    public void initView() {
        StatusBarUtils.StatusBarLightMode(this);
        state = getIntent().getIntExtra("state",0);
        initMainViewPager();
        mViewPager.setCurrentItem(0, false);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
    }


    private void initMainViewPager() {
        // Only state 1 adds a page. For any other value the list stays empty and getCount returns
        // 0.
        if(state==1){
            LearnFragment fragment = new LearnFragment();
            fragments.add(fragment);
        }
        FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        };
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setScanScroll(false);
        // Keeps one page on each side of the current page alive instead of destroying it.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @SuppressLint("NewApi")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled, and request code 1010 is the only case. It needs a
        // non-empty "ImageBeans" parcelable list in the extras, and then forwards that same list
        // under the same key to TopicPublishActivity, with 160 as the last gotoActivity argument.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1010:
                    if (data != null) {
                        Bundle b = data.getExtras();
                        ArrayList imageBeans = b.getParcelableArrayList("ImageBeans");
                        if (imageBeans != null && imageBeans.size() > 0) {
                            Bundle bundle = new Bundle();
                            bundle.putParcelableArrayList("ImageBeans", imageBeans);
                            gotoActivity(TopicPublishActivity.class, false, bundle, 160);
                        }

                    }
                    break;
            }
        }
    }

    //使软键盘点击区域外收回
    public boolean onTouchEvent(MotionEvent event) {

        // The activity's onTouchEvent only receives touches that no view consumed. When some view
        // holds focus, the finger-up event returns the result of hideSoftInputFromWindow instead
        // of passing to super, so that event skips the default handling. Down and move events, and
        // any touch with nothing focused, fall through to super.
        if (this.getCurrentFocus() != null) {

            if (event.getAction() == MotionEvent.ACTION_UP) {

                InputMethodManager inputMethodManager = (InputMethodManager)

                        getSystemService(Context.INPUT_METHOD_SERVICE);

                return inputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);

            }

        }

        return super.onTouchEvent(event);

    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent with systemconversation set to true switches the existing pager to index 2
        // without animation. Without the extra, the current page is kept.
        if (intent.getBooleanExtra("systemconversation", false)) {
            mViewPager.setCurrentItem(2, false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate returns, and it assigns mViewPager from the layout.
        ButterKnife.bind(this);
    }

}
