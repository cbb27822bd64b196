/*
 * Finds the views of the activity's layout by id and assigns them to the fields of
 * HotCommodityDetailActivity, casting each view to the field's declared type. It also forwards
 * clicks on five child views and on the root view to the activity's onViewClicked handlers. The
 * constructor does all the binding at once. It keeps its own references to every view it gives a
 * listener, so that unbind can detach those listeners and null every activity field in one pass.
 * unbind may run only once per binding.
 */
package com.beldano.variety.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meiko.banner.banner.HBanner;
import com.beldano.variety.R;
import com.sum.slike.SuperLikeLayout;

public class HotCommodityDetailActivity_ViewBinding implements Unbinder {
    /**
     * This is the activity whose fields are filled in. unbind sets it to null, and that is how a
     * second unbind call is detected.
     */
    private HotCommodityDetailActivity target;

    /**
     * Each clickable view is kept here, separate from the activity field, so that unbind can still
     * remove its listener after the activity field has been nulled.
     */
    private View view7f0903ef;
    private View view7f091562;
    private View view7f090f55;
    private View view7f09019c;
    private View view7f091082;
    /**
     * This is the root view passed to the constructor. It is kept for the same reason as the
     * clickable views above.
     */
    private View viewSource;

    public HotCommodityDetailActivity_ViewBinding(HotCommodityDetailActivity target) {
        // The window's decor view is the search root, so the activity's content layout must
        // already be set. If it is not, the first required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    public HotCommodityDetailActivity_ViewBinding(final HotCommodityDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception carrying this description if the id is absent under
        // source. A missing view therefore stops binding here instead of leaving a null field.
        view = Utils.findRequiredView(source, R.id.downLoadImage, "field 'downLoadImage' and method 'onViewClicked'");
        // castView checks the found view against ImageView and fails with the field description if
        // the types do not match.
        target.downLoadImage = Utils.castView(view, R.id.downLoadImage, "field 'downLoadImage'", ImageView.class);
        view7f0903ef = view;
        // The debouncing listener drops a quick repeat click. The click goes to the activity's
        // shared onViewClicked(View), which has to tell the five buttons apart by the view it
        // receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.zanButton, "field 'zanButton' and method 'onViewClicked'");
        target.zanButton = Utils.castView(view, R.id.zanButton, "field 'zanButton'", ImageView.class);
        view7f091562 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views that have no click handler are found and cast in a single call.
        target.productImage = Utils.findRequiredViewAsType(source, R.id.productImage, "field 'productImage'", ImageView.class);
        target.productPrice = Utils.findRequiredViewAsType(source, R.id.productPrice, "field 'productPrice'", TextView.class);
        target.productoldPrice = Utils.findRequiredViewAsType(source, R.id.productoldPrice, "field 'productoldPrice'", TextView.class);
        target.dtRecyclerView = Utils.findRequiredViewAsType(source, R.id.dtRecyclerView, "field 'dtRecyclerView'", RecyclerView.class);
        target.sharePrice = Utils.findRequiredViewAsType(source, R.id.sharePrice, "field 'sharePrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.shareButton, "field 'shareButton' and method 'onViewClicked'");
        target.shareButton = Utils.castView(view, R.id.shareButton, "field 'shareButton'", LinearLayout.class);
        view7f090f55 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.buyPrice = Utils.findRequiredViewAsType(source, R.id.buyPrice, "field 'buyPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.buyButton, "field 'buyButton' and method 'onViewClicked'");
        target.buyButton = Utils.castView(view, R.id.buyButton, "field 'buyButton'", LinearLayout.class);
        view7f09019c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.titleBackImage, "field 'titleBackImage' and method 'onViewClicked'");
        target.titleBackImage = Utils.castView(view, R.id.titleBackImage, "field 'titleBackImage'", ImageView.class);
        view7f091082 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", HBanner.class);
        target.contentMessageRec = Utils.findRequiredViewAsType(source, R.id.contentMessageRec, "field 'contentMessageRec'", RecyclerView.class);
        target.superLikeLayout = Utils.findRequiredViewAsType(source, R.id.super_like_layout, "field 'superLikeLayout'", SuperLikeLayout.class);
        target.video_title_tv = Utils.findRequiredViewAsType(source, R.id.video_title_tv, "field 'video_title_tv'", TextView.class);
        // The root view itself is clickable
        viewSource = source;
        // Unlike the child views, this listener calls the no-argument onViewClicked overload, so
        // the handler does not learn which view was clicked.
        source.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        HotCommodityDetailActivity target = this.target;
        // Because target is cleared just below, a second unbind call fails here instead of doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these fields are nulled, any later use of them in the activity throws a
        // NullPointerException.
        target.downLoadImage = null;
        target.zanButton = null;
        target.productImage = null;
        target.productPrice = null;
        target.productoldPrice = null;
        target.dtRecyclerView = null;
        target.sharePrice = null;
        target.shareButton = null;
        target.buyPrice = null;
        target.buyButton = null;
        target.titleBackImage = null;
        target.banner = null;
        target.contentMessageRec = null;
        target.superLikeLayout = null;
        target.video_title_tv = null;

        // Each listener holds the activity through its captured target. Removing the listeners
        // stops the views from keeping the activity reachable.
        view7f0903ef.setOnClickListener(null);
        view7f0903ef = null;
        view7f091562.setOnClickListener(null);
        view7f091562 = null;
        view7f090f55.setOnClickListener(null);
        view7f090f55 = null;
        view7f09019c.setOnClickListener(null);
        view7f09019c = null;
        view7f091082.setOnClickListener(null);
        view7f091082 = null;
        viewSource.setOnClickListener(null);
        viewSource = null;
    }
}
