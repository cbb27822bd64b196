/*
 * Wires a JPDanChengListActivity to its views. The constructor finds every required view by id and
 * casts it into the activity's field. On the clickable views it installs a debouncing listener
 * that forwards to the activity's onClick. The eight clickable views are also kept in this
 * object's own fields, because three of them have no field on the activity and unbind needs all
 * eight to detach their listeners. unbind may run only once; afterwards the activity's view fields
 * are null.
 */
package com.beldano.variety.jipiao;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldano.variety.R;

/**
 * Binds the activity's @BindView fields by id and routes the @OnClick ids to onClick.
 */
public class JPDanChengListActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value here is what makes a second unbind throw.
     */
    private JPDanChengListActivity target;

    /**
     * Each clickable view is held here only so unbind can remove its listener; set once in the
     * constructor and nulled in unbind.
     */
    private View view_tag1_ll;
    private View view_tag2_ll;
    private View view_tag3_ll;
    private View view_tag4_ll;
    private View view_tag5_ll;
    private View view_tag_rili_ll;
    private View view_shaixuan_ll;
    private View view_iv_title_back;

    /**
     * Uses the window's decor view as the search root, so every id is looked up across the whole
     * activity window, and the layout must already be in place when this runs.
     */
    public JPDanChengListActivity_ViewBinding(JPDanChengListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Views are bound in the order below; a missing id or a view of the wrong type stops binding
     * with an exception whose text is built from the description string, such as "field
     * 'refreshlayout'".
     */
    public JPDanChengListActivity_ViewBinding(final JPDanChengListActivity target, View source) {
        this.target = target;
        // Reused for each clickable view: it is found untyped first, so the same instance can be
        // cast into the activity field, stored for unbind and given its listener.
        View view;
        target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
        target.recyclerview_left = Utils.findRequiredViewAsType(source, R.id.recyclerview_left, "field 'recyclerview_left'", RecyclerView.class);
        target.start_city_tv = Utils.findRequiredViewAsType(source, R.id.start_city_tv, "field 'start_city_tv'", TextView.class);
        target.return_city_tv = Utils.findRequiredViewAsType(source, R.id.return_city_tv, "field 'return_city_tv'", TextView.class);
        // tag1_ll to tag5_ll are both fields and click sources, so each is looked up once and that
        // one view serves all three roles.
        view = Utils.findRequiredView(source, R.id.tag1_ll, "field 'tag1_ll' and method 'onClick'");
        target.tag1_ll = Utils.castView(view, R.id.tag1_ll, "field 'tag1_ll'", LinearLayout.class);
        view_tag1_ll = view;
        // The debouncing listener ignores a click that follows too soon after one already handled,
        // then calls doClick; every clickable view goes to the same onClick, which has to tell
        // them apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tag2_ll, "field 'tag2_ll' and method 'onClick'");
        target.tag2_ll = Utils.castView(view, R.id.tag2_ll, "field 'tag2_ll'", LinearLayout.class);
        view_tag2_ll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tag3_ll, "field 'tag3_ll' and method 'onClick'");
        target.tag3_ll = Utils.castView(view, R.id.tag3_ll, "field 'tag3_ll'", LinearLayout.class);
        view_tag3_ll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tag4_ll, "field 'tag4_ll' and method 'onClick'");
        target.tag4_ll = Utils.castView(view, R.id.tag4_ll, "field 'tag4_ll'", LinearLayout.class);
        view_tag4_ll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tag5_ll, "field 'tag5_ll' and method 'onClick'");
        target.tag5_ll = Utils.castView(view, R.id.tag5_ll, "field 'tag5_ll'", LinearLayout.class);
        view_tag5_ll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The price, date and weekday text views each come in five slots: the plain one and next1
        // to next4.
        target.today_date_price_tv = Utils.findRequiredViewAsType(source, R.id.today_date_price_tv, "field 'today_date_price_tv'", TextView.class);
        target.today_date_price_tv_next1 = Utils.findRequiredViewAsType(source, R.id.today_date_price_tv_next1, "field 'today_date_price_tv_next1'", TextView.class);
        target.today_date_price_tv_next2 = Utils.findRequiredViewAsType(source, R.id.today_date_price_tv_next2, "field 'today_date_price_tv_next2'", TextView.class);
        target.today_date_price_tv_next3 = Utils.findRequiredViewAsType(source, R.id.today_date_price_tv_next3, "field 'today_date_price_tv_next3'", TextView.class);
        target.today_date_price_tv_next4 = Utils.findRequiredViewAsType(source, R.id.today_date_price_tv_next4, "field 'today_date_price_tv_next4'", TextView.class);
        target.today_date_tv = Utils.findRequiredViewAsType(source, R.id.today_date_tv, "field 'today_date_tv'", TextView.class);
        target.today_date_tv_next1 = Utils.findRequiredViewAsType(source, R.id.today_date_tv_next1, "field 'today_date_tv_next1'", TextView.class);
        target.today_date_tv_next2 = Utils.findRequiredViewAsType(source, R.id.today_date_tv_next2, "field 'today_date_tv_next2'", TextView.class);
        target.today_date_tv_next3 = Utils.findRequiredViewAsType(source, R.id.today_date_tv_next3, "field 'today_date_tv_next3'", TextView.class);
        target.today_date_tv_next4 = Utils.findRequiredViewAsType(source, R.id.today_date_tv_next4, "field 'today_date_tv_next4'", TextView.class);
        target.today_week_tv = Utils.findRequiredViewAsType(source, R.id.today_week_tv, "field 'today_week_tv'", TextView.class);
        target.today_week_tv_next1 = Utils.findRequiredViewAsType(source, R.id.today_week_tv_next1, "field 'today_week_tv_next1'", TextView.class);
        target.today_week_tv_next2 = Utils.findRequiredViewAsType(source, R.id.today_week_tv_next2, "field 'today_week_tv_next2'", TextView.class);
        target.today_week_tv_next3 = Utils.findRequiredViewAsType(source, R.id.today_week_tv_next3, "field 'today_week_tv_next3'", TextView.class);
        target.today_week_tv_next4 = Utils.findRequiredViewAsType(source, R.id.today_week_tv_next4, "field 'today_week_tv_next4'", TextView.class);
        // tag_rili_ll, shaixuan_ll and iv_title_back have a click handler but no field on the
        // activity, so the binding only keeps them in its own fields.
        view = Utils.findRequiredView(source, R.id.tag_rili_ll, "method 'onClick'");
        view_tag_rili_ll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.shaixuan_ll, "method 'onClick'");
        view_shaixuan_ll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
        view_iv_title_back = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // target is copied to a local before the field is cleared, so the activity's fields can
        // still be nulled below.
        JPDanChengListActivity target = this.target;
        // A second call finds target null and throws, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to the views so they are not held past unbinding.
        target.refreshlayout = null;
        target.recyclerview_left = null;
        target.start_city_tv = null;
        target.return_city_tv = null;
        target.tag1_ll = null;
        target.tag2_ll = null;
        target.tag3_ll = null;
        target.tag4_ll = null;
        target.tag5_ll = null;
        target.today_date_price_tv = null;
        target.today_date_price_tv_next1 = null;
        target.today_date_price_tv_next2 = null;
        target.today_date_price_tv_next3 = null;
        target.today_date_price_tv_next4 = null;
        target.today_date_tv = null;
        target.today_date_tv_next1 = null;
        target.today_date_tv_next2 = null;
        target.today_date_tv_next3 = null;
        target.today_date_tv_next4 = null;
        target.today_week_tv = null;
        target.today_week_tv_next1 = null;
        target.today_week_tv_next2 = null;
        target.today_week_tv_next3 = null;
        target.today_week_tv_next4 = null;

        // Listeners are removed as well as the references, because each listener captures the
        // activity and would keep calling its onClick.
        view_tag1_ll.setOnClickListener(null);
        view_tag1_ll = null;
        view_tag2_ll.setOnClickListener(null);
        view_tag2_ll = null;
        view_tag3_ll.setOnClickListener(null);
        view_tag3_ll = null;
        view_tag4_ll.setOnClickListener(null);
        view_tag4_ll = null;
        view_tag5_ll.setOnClickListener(null);
        view_tag5_ll = null;
        view_tag_rili_ll.setOnClickListener(null);
        view_tag_rili_ll = null;
        view_shaixuan_ll.setOnClickListener(null);
        view_shaixuan_ll = null;
        view_iv_title_back.setOnClickListener(null);
        view_iv_title_back = null;
    }
}
