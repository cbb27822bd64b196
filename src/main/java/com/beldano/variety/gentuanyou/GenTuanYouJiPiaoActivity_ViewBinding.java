/*
 * Binds the ticket chooser's title text, refresh layout and expandable list into its fields, and
 * sends back-arrow clicks to its onClick. unbind nulls those fields and detaches the click
 * listener, and can run only once.
 */
package com.beldano.variety.gentuanyou;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldano.variety.R;
import com.beldano.variety.tuniu.widgets.MyExpandableListView;

public class GenTuanYouJiPiaoActivity_ViewBinding implements Unbinder {

    private GenTuanYouJiPiaoActivity target;
    private View ivTitleBack;

    public GenTuanYouJiPiaoActivity_ViewBinding(GenTuanYouJiPiaoActivity target) {
        // With no root given, views are looked up under the window's decor view, so the content
        // view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public GenTuanYouJiPiaoActivity_ViewBinding(GenTuanYouJiPiaoActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
        target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
        target.expandable_listview = Utils.findRequiredViewAsType(source, R.id.expandable_listview, "field 'expandable_listview'", MyExpandableListView.class);
        view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
        ivTitleBack = view;
        // DebouncingOnClickListener drops repeat taps that arrive in quick succession, so finish
        // is not run twice for one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        GenTuanYouJiPiaoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleText = null;
        target.refreshlayout = null;
        target.expandable_listview = null;

        // The back view is kept in a field so that its listener, which holds the activity, can be
        // detached here.
        ivTitleBack.setOnClickListener(null);
        ivTitleBack = null;
    }
}
