/*
 * Main screen: five fragments in a pager, with a row of tab views under it. Whether a page is
 * shown by a tab click or by an intent, the pager reports the selection through onPageSelected,
 * which recolours all tabs. Opening the screen with index 0 is the exception and is coloured
 * directly. A new intent can close the screen or jump to a page. The chat fragment pushes its
 * unread count back through setCouts. Pictures picked for a post return here and are forwarded to
 * the post editor.
 */
package com.beldano.variety.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.eventbus.MessNotifyListener;
import com.beldano.variety.view.mainfragment.ChatFragment;
import com.beldano.variety.view.mainfragment.CommunityFragment;
import com.beldano.variety.view.mainfragment.IndexFragment2;
import com.beldano.variety.view.mainfragment.LearnFragment;
import com.beldano.variety.view.mainfragment.MemberFragment;
import com.beldano.variety.view.mainfragment.community.TopicPublishActivity;
import com.beldano.variety.view.widgets.autoview.AutoViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: five pages in a pager that does not swipe (home, chat, community, cart, me); a tab
 * click shows its page and colours its icon and label. Extras: page_index picks the page,
 * app_exit closes the app, systemconversation opens the chat page. The chat page reports the
 * unread count through MessNotifyListener.
 */
public class MainActivity extends BaseActivity implements ViewPager.OnPageChangeListener, MessNotifyListener {
    public static final String PAGE_INDEX = "page_index";
    public static final String APP_EXIT = "app_exit";
    /**
     * The page indexes must match the order in which initView adds the fragments and the order of
     * the tab arrays.
     */
    public static final int PAGE_CONSUME = 0;
    public static final int PAGE_CHAT = 1;
    public static final int PAGE_COMMUNITY = 2;
    public static final int PAGE_LEARN = 3;
    public static final int PAGE_ME = 4;

    TextView tvHome1;
    TextView tvHome2;
    TextView tvHome3;
    TextView tvHome4;
    TextView tvHome5;
    LinearLayout mainBottom;
    AutoViewPager mainViewpager;
    View lines;
    RelativeLayout messageLayout;
    RelativeLayout rootLayout;
    LinearLayout consume_layout;
    RelativeLayout chat_layout;
    RelativeLayout community_layout;
    RelativeLayout learn_layout;
    RelativeLayout me_layout;
    ImageView iv_chat;
    ImageView tab_img_consume;
    ImageView tab_img_chat;
    ImageView tab_img_community;
    ImageView tab_img_learn;
    ImageView tab_img_me;
    TextView tv_cout;
    ImageView im_chat;

    /**
     * Filled once in initView. The adapter reads from it, so its order defines the page numbers.
     */
    private final List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        fragments.add(new IndexFragment2());
        fragments.add(new ChatFragment());
        fragments.add(new CommunityFragment());
        fragments.add(new LearnFragment());
        fragments.add(new MemberFragment());
        // With this behaviour only the shown fragment is moved to the resumed state; the others
        // stay started.
        mainViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        });
        mainViewpager.setScanScroll(false);
        // The limit equals the page count (5), so every page stays alive once created and is not
        // rebuilt when you switch back to it.
        mainViewpager.setOffscreenPageLimit(fragments.size());
        mainViewpager.addOnPageChangeListener(this);
        // Without the extra, the home page (0) is shown.
        int index = getIntent().getIntExtra(PAGE_INDEX, PAGE_CONSUME);
        mainViewpager.setCurrentItem(index, false);
        // Called directly because the pager starts on page 0 and reports no selection when asked
        // for the page it is already on. Without this call, opening on the home page would leave
        // all tabs uncoloured.
        selectTab(index);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        // The array order must match the page order, because a view's position in the array is the
        // page it opens.
        View[] tabs = {consume_layout, chat_layout, community_layout, learn_layout, me_layout};
        for (int i = 0; i < tabs.length; i++) {
            final int page = i;
            // The click only moves the pager. Colouring follows through onPageSelected.
            tabs[i].setOnClickListener(v -> mainViewpager.setCurrentItem(page, false));
        }
    }

    /**
     * Resets every tab to normal and marks only the one at index. An index outside 0 to 4 leaves
     * all five unmarked.
     */
    private void selectTab(int index) {
        TextView[] labels = {tvHome1, tvHome2, tvHome3, tvHome4, tvHome5};
        ImageView[] icons = {tab_img_consume, tab_img_chat, tab_img_community, tab_img_learn, tab_img_me};
        for (int i = 0; i < labels.length; i++) {
            boolean selected = i == index;
            labels[i].setTextColor(ContextCompat.getColor(this, selected ? R.color.start_tab_selected : R.color.start_tab_normal));
            icons[i].setImageResource(selected ? R.drawable.ic_start_tab_selected : R.drawable.ic_start_tab_normal);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        selectTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /** 未读消息: the count shows on the chat tab, hidden at 0. */
    @Override
    public void setCouts(long i) {
        // Zero or less hides the badge. Counts above 99 are capped: 150 shows "99+" and 7 shows
        // "7".
        if (i > 0) {
            tv_cout.setVisibility(View.VISIBLE);
            tv_cout.setText(i > 99 ? "99+" : String.valueOf(i));
        } else {
            tv_cout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent, so later getIntent() calls see its extras instead of the ones the
        // screen was first opened with.
        setIntent(intent);
        // The exit request is checked first and ends the screen before any page switch.
        if (intent.getBooleanExtra(APP_EXIT, false)) {
            finish();
            return;
        }
        // The systemconversation flag wins over page_index when both are present.
        if (intent.getBooleanExtra("systemconversation", false)) {
            mainViewpager.setCurrentItem(PAGE_CHAT, false);
        } else if (intent.hasExtra(PAGE_INDEX)) {
            mainViewpager.setCurrentItem(intent.getIntExtra(PAGE_INDEX, PAGE_CONSUME), false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Pictures picked for a post (request 1010) go on to the post editor.
        if (resultCode == RESULT_OK && requestCode == 1010 && data != null && data.getExtras() != null) {
            // Read as a raw list, so the element type is not checked here; it is handed on
            // unchanged.
            ArrayList imageBeans = data.getExtras().getParcelableArrayList("ImageBeans");
            if (imageBeans != null && imageBeans.size() > 0) {
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("ImageBeans", imageBeans);
                // The picked list goes to the editor under the same key, opened with request code
                // 160.
                gotoActivity(TopicPublishActivity.class, false, bundle, 160);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touches that reach the activity itself are handled here. On release, with a view
        // holding focus, the keyboard is hidden. The method returns whether hiding happened,
        // instead of passing the event on.
        if (getCurrentFocus() != null && event.getAction() == MotionEvent.ACTION_UP) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            return imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }
}
