/*
 * Connects JPListDetailActivity's view fields to the views with matching ids and routes clicks on
 * the back icon and qucheng_tv to its onClick. The constructor looks up each view in the given
 * root, and a missing view or one of the wrong type fails with the quoted field description.
 * unbind clears every field and listener the constructor set, after which this object cannot be
 * unbound again.
 */
package com.beldano.variety.jipiao;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldano.variety.R;

public class JPListDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; the null set there marks the bindings as cleared.
     */
    private JPListDetailActivity target;

    /**
     * The two clickable views are kept so that unbind can remove their listeners.
     */
    private View ivTitleBackView;
    private View quchengTvView;

    public JPListDetailActivity_ViewBinding(JPListDetailActivity target) {
        // Uses the activity's decor view as the root, so the activity's layout must already be
        // attached to the window.
        this(target, target.getWindow().getDecorView());
    }

    public JPListDetailActivity_ViewBinding(final JPListDetailActivity target, View source) {
        this.target = target;

        target.layout_top = Utils.findRequiredViewAsType(source, R.id.layout_top,
            "field 'layout_top'", RelativeLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_title_back,
            "field 'iv_title_back' and method 'onClick'");
        target.iv_title_back = Utils.castView(view, R.id.iv_title_back,
            "field 'iv_title_back'", ImageView.class);
        ivTitleBackView = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous one has been
        // handled, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.start_city_tv = Utils.findRequiredViewAsType(source, R.id.start_city_tv,
            "field 'start_city_tv'", TextView.class);
        target.title_type_img = Utils.findRequiredViewAsType(source, R.id.title_type_img,
            "field 'title_type_img'", ImageView.class);
        target.return_city_tv = Utils.findRequiredViewAsType(source, R.id.return_city_tv,
            "field 'return_city_tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.qucheng_tv, "field 'qucheng_tv' and method 'onClick'");
        target.qucheng_tv = Utils.castView(view, R.id.qucheng_tv, "field 'qucheng_tv'", TextView.class);
        quchengTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.fancheng_tv = Utils.findRequiredViewAsType(source, R.id.fancheng_tv, "field 'fancheng_tv'",
            TextView.class);
        target.fancheng_ll = Utils.findRequiredViewAsType(source, R.id.fancheng_ll, "field 'fancheng_ll'",
            LinearLayout.class);
        target.qucheng_date_tv = Utils.findRequiredViewAsType(source, R.id.qucheng_date_tv,
            "field 'qucheng_date_tv'", TextView.class);
        target.fancheng_date_tv = Utils.findRequiredViewAsType(source, R.id.fancheng_date_tv,
            "field 'fancheng_date_tv'", TextView.class);
        target.recyclerview_qucheng = Utils.findRequiredViewAsType(source, R.id.recyclerview_qucheng,
            "field 'recyclerview_qucheng'", RecyclerView.class);
        target.recyclerview_fancheng = Utils.findRequiredViewAsType(source, R.id.recyclerview_fancheng,
            "field 'recyclerview_fancheng'", RecyclerView.class);
        target.recyclerview_price = Utils.findRequiredViewAsType(source, R.id.recyclerview_price,
            "field 'recyclerview_price'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        JPListDetailActivity target = this.target;
        // A second unbind throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout_top = null;
        target.iv_title_back = null;
        target.start_city_tv = null;
        target.title_type_img = null;
        target.return_city_tv = null;
        target.qucheng_tv = null;
        target.fancheng_tv = null;
        target.fancheng_ll = null;
        target.qucheng_date_tv = null;
        target.fancheng_date_tv = null;
        target.recyclerview_qucheng = null;
        target.recyclerview_fancheng = null;
        target.recyclerview_price = null;

        // Removing the listeners means the views no longer reference the target through the
        // anonymous listener classes.
        ivTitleBackView.setOnClickListener(null);
        ivTitleBackView = null;
        quchengTvView.setOnClickListener(null);
        quchengTvView = null;
    }
}
