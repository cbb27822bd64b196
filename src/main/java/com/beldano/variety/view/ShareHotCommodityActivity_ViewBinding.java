/*
 * Connects ShareHotCommodityActivity to its layout. The constructor finds each required view under
 * a root view, assigns the activity's fields, and gives the pyq and wechat views listeners that
 * forward clicks to onViewClicked. unbind reverses all of this, clearing the fields and removing
 * both listeners so the views no longer reference the activity.
 */
package com.beldano.variety.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldano.variety.R;
import com.beldano.variety.view.widgets.autoview.ActionbarView;

public class ShareHotCommodityActivity_ViewBinding implements Unbinder {
    private ShareHotCommodityActivity target;

    private View pyqClickView;
    private View wechatClickView;

    public ShareHotCommodityActivity_ViewBinding(ShareHotCommodityActivity target) {
        // With no root given, the search starts from the window's decor view, so the whole
        // activity layout is covered.
        this(target, target.getWindow().getDecorView());
    }

    public ShareHotCommodityActivity_ViewBinding(final ShareHotCommodityActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type; the text names
        // the field for that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.customActionBar = Utils.findRequiredViewAsType(source, R.id.custom_action_bar, "field 'customActionBar'", ActionbarView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.pyq, "field 'pyq' and method 'onViewClicked'");
        target.pyq = Utils.castView(view, R.id.pyq, "field 'pyq'", ImageView.class);
        // The clicked view is kept so that unbind can later remove its listener.
        pyqClickView = view;
        // The debouncing listener ignores rapid repeat taps, so a double tap cannot start a second
        // round of downloads and shares.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wechat, "field 'wechat' and method 'onViewClicked'");
        target.wechat = Utils.castView(view, R.id.wechat, "field 'wechat'", ImageView.class);
        wechatClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShareHotCommodityActivity target = this.target;
        // Unbinding works once only: target is nulled first, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.customActionBar = null;
        target.title = null;
        target.pyq = null;
        target.wechat = null;

        pyqClickView.setOnClickListener(null);
        pyqClickView = null;
        wechatClickView.setOnClickListener(null);
        wechatClickView = null;
    }
}
