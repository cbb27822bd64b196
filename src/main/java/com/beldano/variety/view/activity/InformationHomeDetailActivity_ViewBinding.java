/*
 * Fills five view fields of InformationHomeDetailActivity from a source view, including a
 * NoScrollWebView, and nulls them again in unbind. No click listeners are attached, so unbinding
 * only resets fields and clears the target.
 */
package com.beldano.variety.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldano.variety.R;
import com.beldano.variety.view.widgets.autoview.NoScrollWebView;

public class InformationHomeDetailActivity_ViewBinding implements Unbinder {
    private InformationHomeDetailActivity target;

    public InformationHomeDetailActivity_ViewBinding(InformationHomeDetailActivity target) {
        // The decor view is the search root, so the activity's content view must be set before
        // this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public InformationHomeDetailActivity_ViewBinding(InformationHomeDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field description if the id is missing or the view is
        // not of the requested type.
        target.ivItemHeadLineIcon = Utils.findRequiredViewAsType(source, R.id.iv_item_head_line_icon, "field 'ivItemHeadLineIcon'", ImageView.class);
        target.tvItemHeadLineTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_head_line_title, "field 'tvItemHeadLineTitle'", TextView.class);
        target.tvItemHeadLineTime = Utils.findRequiredViewAsType(source, R.id.tv_item_head_line_time, "field 'tvItemHeadLineTime'", TextView.class);
        target.tvLookNum = Utils.findRequiredViewAsType(source, R.id.tv_look_num, "field 'tvLookNum'", TextView.class);
        target.webView_content = Utils.findRequiredViewAsType(source, R.id.webView_content, "field 'webView_content'", NoScrollWebView.class);
    }

    @Override
    public void unbind() {
        InformationHomeDetailActivity target = this.target;
        // target is nulled right after this check, so unbind can succeed only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivItemHeadLineIcon = null;
        target.tvItemHeadLineTitle = null;
        target.tvItemHeadLineTime = null;
        target.tvLookNum = null;
        target.webView_content = null;

    }
}
