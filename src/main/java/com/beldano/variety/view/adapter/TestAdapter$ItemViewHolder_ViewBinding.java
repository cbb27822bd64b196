/*
 * Fills TestAdapter.ItemViewHolder's text and root-layout fields from the row view, and clears
 * them on unbind. findRequiredViewAsType fails when either id is missing from the view or has the
 * wrong type.
 */
package com.beldano.variety.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldano.variety.R;

public class TestAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private TestAdapter.ItemViewHolder target;

    public TestAdapter$ItemViewHolder_ViewBinding(TestAdapter.ItemViewHolder target, View source) {
        this.target = target;

        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.acb_root_view = Utils.findRequiredViewAsType(source, R.id.acb_root_view, "field 'acb_root_view'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TestAdapter.ItemViewHolder target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_content = null;
        target.acb_root_view = null;
    }
}
