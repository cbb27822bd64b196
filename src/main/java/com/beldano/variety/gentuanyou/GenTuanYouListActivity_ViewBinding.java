/*
 * Finds the list activity's type and tab recycler views, its refresh layout and result list, and
 * its title text under a root view, and writes them into the activity's fields. Back-arrow clicks
 * go to the activity's onClick through a debouncing listener. unbind nulls all five fields and
 * detaches that listener, and a second call throws.
 */
package com.beldano.variety.gentuanyou;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldano.variety.R;

public class GenTuanYouListActivity_ViewBinding implements Unbinder {

    private GenTuanYouListActivity target;
    private View ivTitleBack;

    public GenTuanYouListActivity_ViewBinding(GenTuanYouListActivity target) {
        // Uses the window's decor view as the search root, so the activity's content must be set
        // before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public GenTuanYouListActivity_ViewBinding(GenTuanYouListActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view is not a RecyclerView, naming the
        // field in the message.
        target.recyclerview_type = Utils.findRequiredViewAsType(source, R.id.recyclerview_type, "field 'recyclerview_type'", RecyclerView.class);
        target.recyclerview_tab = Utils.findRequiredViewAsType(source, R.id.recyclerview_tab, "field 'recyclerview_tab'", RecyclerView.class);
        target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
        target.recyclerview_list = Utils.findRequiredViewAsType(source, R.id.recyclerview_list, "field 'recyclerview_list'", RecyclerView.class);
        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
        // The description names a method rather than a field, since this view is kept only to
        // carry the click listener.
        view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
        ivTitleBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        GenTuanYouListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind fail at the check above.
        this.target = null;

        target.recyclerview_type = null;
        target.recyclerview_tab = null;
        target.refreshlayout = null;
        target.recyclerview_list = null;
        target.mTitleText = null;

        ivTitleBack.setOnClickListener(null);
        ivTitleBack = null;
    }
}
