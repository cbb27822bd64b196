/*
 * Finds the fragment's refresh layout and recycler view under a given root view and writes them
 * into the fragment's fields, then nulls those fields again on unbind. The binding keeps the
 * fragment reference only so unbind can clear it, and a second unbind call is rejected.
 */
package com.beldano.variety.gentuanyou;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldano.variety.R;

public class GenTuanYouDongTaiOrderFragment_ViewBinding implements Unbinder {

    private GenTuanYouDongTaiOrderFragment target;

    public GenTuanYouDongTaiOrderFragment_ViewBinding(GenTuanYouDongTaiOrderFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and names the
        // field in the message.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        GenTuanYouDongTaiOrderFragment target = this.target;
        // A repeated unbind fails here because target was nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
