/*
 * Fills the fragment's three view fields by id from the inflated layout and sets them back to null
 * on unbind. findRequiredViewAsType throws while the binding is built if a view is missing or has
 * the wrong type. A second unbind finds target already null and throws.
 */
package com.beldano.variety.view.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldano.variety.R;

public class SunNingFragment_ViewBinding implements Unbinder {
    private SunNingFragment target;

    public SunNingFragment_ViewBinding(SunNingFragment target, View source) {
        this.target = target;

        target.recySpikeCart = Utils.findRequiredViewAsType(source, R.id.common_recycler, "field 'recySpikeCart'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.consume_srl, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", MaterialHeader.class);
    }

    @Override
    public void unbind() {
        SunNingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting these to null is what lets the fragment's network callbacks tell that its view
        // has been destroyed.
        target.recySpikeCart = null;
        target.refreshLayout = null;
        target.header = null;
    }
}
