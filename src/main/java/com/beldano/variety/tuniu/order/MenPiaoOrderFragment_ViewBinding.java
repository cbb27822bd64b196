/*
 * Binds the fragment's refresh layout and its list into MenPiaoOrderFragment's fields from the
 * view passed in, and nulls them again in unbind(). Both views are required, and unbind() may run
 * only once per binding.
 */
package com.beldano.variety.tuniu.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldano.variety.R;

public class MenPiaoOrderFragment_ViewBinding implements Unbinder {
    private MenPiaoOrderFragment target;

    /**
     * Both lookups search only under source, which must contain both refreshlayout and
     * recyclerview; a missing id or a wrong view class throws IllegalStateException.
     */
    public MenPiaoOrderFragment_ViewBinding(MenPiaoOrderFragment target, View source) {
        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    }

    /**
     * Nulls the reference held by the binding first, then the two fields; a second call throws
     * because target is already null.
     */
    @Override
    public void unbind() {
        MenPiaoOrderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
