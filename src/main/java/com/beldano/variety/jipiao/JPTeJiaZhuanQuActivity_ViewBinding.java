/*
 * Connects JPTeJiaZhuanQuActivity to its views: the constructor fills the three bound fields and
 * routes back-button clicks to the activity's onClick, and unbind undoes both so the activity's
 * views are no longer referenced.
 */
package com.beldano.variety.jipiao;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldano.variety.R;

public class JPTeJiaZhuanQuActivity_ViewBinding implements Unbinder {
    private JPTeJiaZhuanQuActivity target;
    private View view7f090826;

    /**
     * Uses the window's decor view as the root, so all the ids are searched across the whole
     * activity layout.
     */
    public JPTeJiaZhuanQuActivity_ViewBinding(JPTeJiaZhuanQuActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public JPTeJiaZhuanQuActivity_ViewBinding(final JPTeJiaZhuanQuActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when an id is missing or has the wrong type, and the
        // quoted text names the field in that error.
        target.tv_title_right = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tv_title_right'", TextView.class);
        target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
        target.recyclerview_list = Utils.findRequiredViewAsType(source, R.id.recyclerview_list, "field 'recyclerview_list'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
        view7f090826 = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls onClick only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        JPTeJiaZhuanQuActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title_right = null;
        target.refreshlayout = null;
        target.recyclerview_list = null;

        // Removing the listener stops the view from keeping the activity alive through the
        // anonymous class.
        view7f090826.setOnClickListener(null);
        view7f090826 = null;
    }
}
