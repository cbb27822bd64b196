/*
 * Connects JiuDianSearchActivity's annotated fields to views in its layout and routes clicks on
 * the search text and the back arrow to the activity's onClick; unbind detaches all of it. The
 * one-argument constructor looks views up in the window's decor view.
 */
package com.beldano.variety.jiudian;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldano.variety.R;

public class JiuDianSearchActivity_ViewBinding implements Unbinder {
    private JiuDianSearchActivity target;

    private View tvSearchView;
    private View ivTitleBackView;

    @UiThread
    public JiuDianSearchActivity_ViewBinding(JiuDianSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JiuDianSearchActivity_ViewBinding(final JiuDianSearchActivity target, View source) {
        this.target = target;

        View view;
        target.search_top_et = Utils.findRequiredViewAsType(source, R.id.search_top_et, "field 'search_top_et'", EditText.class);
        // tv_search is both a field and a click target, so it is found once, cast to TextView, and
        // kept in tvSearchView so that unbind can remove its listener. A missing id or a wrong
        // type throws.
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onClick'");
        target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
        tvSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rvOne = Utils.findRequiredViewAsType(source, R.id.rv_one, "field 'rvOne'", RecyclerView.class);
        target.rvTwo = Utils.findRequiredViewAsType(source, R.id.rv_two, "field 'rvTwo'", RecyclerView.class);
        target.rv_top = Utils.findRequiredViewAsType(source, R.id.rv_top, "field 'rv_top'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
        ivTitleBackView = view;
        // Debouncing drops clicks that arrive in quick succession, so a fast double tap on back or
        // search reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        JiuDianSearchActivity target = this.target;
        // A second unbind throws because the first one cleared target. The field nulling and
        // listener removal that follow release the views' hold on the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.search_top_et = null;
        target.tv_search = null;
        target.rvOne = null;
        target.rvTwo = null;
        target.rv_top = null;

        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
        ivTitleBackView.setOnClickListener(null);
        ivTitleBackView = null;
    }
}
