/*
 * Binds a title text, a SlidingTabLayout, a ViewPager and a score text to IntegralBalanceActivity.
 * It also routes clicks on the title's back view to the activity's onClick. Only that back view
 * gets a listener, so the binding keeps just that one reference for unbind to detach.
 */
package com.beldano.variety.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.beldano.variety.R;

public class IntegralBalanceActivity_ViewBinding implements Unbinder {
    private IntegralBalanceActivity target;

    /**
     * This is the back view. The binding holds it only so unbind can remove its listener, since
     * the activity has no field for it.
     */
    private View view2131661049;

    public IntegralBalanceActivity_ViewBinding(IntegralBalanceActivity target) {
        // The window's decor view is searched, so setContentView must already have been called on
        // the activity.
        this(target, target.getWindow().getDecorView());
    }

    public IntegralBalanceActivity_ViewBinding(final IntegralBalanceActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.stb_tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
        // The description names only the method because this view is never assigned to an activity
        // field.
        view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
        view2131661049 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // onClick receives the clicked view, so one handler can serve several ids.
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        IntegralBalanceActivity target = this.target;
        // Because the target is cleared next, calling unbind twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleText = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.tvScore = null;

        // Clearing the listener drops the captured activity reference held by the back view.
        view2131661049.setOnClickListener(null);
        view2131661049 = null;
    }
}
