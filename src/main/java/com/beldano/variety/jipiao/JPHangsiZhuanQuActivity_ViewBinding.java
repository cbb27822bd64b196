/*
 * Connects JPHangsiZhuanQuActivity to its layout: the constructor finds three views under the root
 * view and stores them in the activity's fields. It also attaches a click listener to the back
 * button that forwards to the activity's onClick. unbind reverses all of this and can run only
 * once.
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

public class JPHangsiZhuanQuActivity_ViewBinding implements Unbinder{
    private JPHangsiZhuanQuActivity target;
    private View ivTitleBackView;

    public JPHangsiZhuanQuActivity_ViewBinding(JPHangsiZhuanQuActivity target) {
        // Uses the window's decor view as the root, so the lookups search the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public JPHangsiZhuanQuActivity_ViewBinding(final JPHangsiZhuanQuActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or wrong view type makes the lookup throw, and the given text names the
        // field in the message.
        target.tv_title_right = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tv_title_right'", TextView.class);
        target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
        target.recyclerview_list = Utils.findRequiredViewAsType(source, R.id.recyclerview_list, "field 'recyclerview_list'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
        // Kept so that unbind can remove the listener.
        ivTitleBackView = view;
        // The debouncing listener swallows rapid repeat taps, so finish is not triggered twice by
        // one quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        JPHangsiZhuanQuActivity target = this.target;
        // A null target marks bindings already cleared, so a second unbind throws instead of
        // running silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After unbinding, activity code that reaches these fields gets null.
        target.tv_title_right = null;
        target.refreshlayout = null;
        target.recyclerview_list = null;

        ivTitleBackView.setOnClickListener(null);
        ivTitleBackView = null;
    }
}
