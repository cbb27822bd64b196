/*
 * Connects the activity's view fields and click handler to the inflated layout, then disconnects
 * them. The constructor looks up each id under a root view and writes the matching field on the
 * target. For every clickable id it keeps the view in a private field and attaches a listener that
 * forwards to target.onClick. unbind() reverses this by nulling the target's fields and detaching
 * every listener. Call the constructor once, after the layout exists, and unbind at most once; a
 * second unbind throws.
 */
package com.beldano.variety.jipiao;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldano.variety.R;

/**
 * Binds the activity's @BindView fields by id and routes the @OnClick ids to onClick.
 */
public class JiPiaoMainActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are written. unbind sets it to null, and that null is how a
     * repeated unbind is detected.
     */
    private JiPiaoMainActivity target;

    /**
     * Every view that got a click listener is stored here only so unbind can detach it. Six of
     * these ids (back arrow, ruzhu_ll, lidian_ll, search_jiudian_tv, tejia_jipiao_ll,
     * hangsi_zhuanqu_ll) have no field on the activity, so this class holds their only reference.
     */
    private View view_iv_title_back;
    private View view_jipiao_leixing_tv;
    private View view_chufa_city_tv;
    private View view_ruzhu_ll;
    private View view_lidian_ll;
    private View view_return_delete_img;
    private View view_return_city_tv;
    private View view_search_jiudian_tv;
    private View view_tag1_tv;
    private View view_tag2_tv;
    private View view_tag3_tv;
    private View view_tejia_jipiao_ll;
    private View view_hangsi_zhuanqu_ll;

    /**
     * Uses the window's decor view as the search root, so any id anywhere in the activity's window
     * can be found. The content view must already be set when this runs, or the required lookups
     * fail.
     */
    public JiPiaoMainActivity_ViewBinding(JiPiaoMainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root searched for every id. Each lookup is required, so a missing id or a view
     * of the wrong class stops binding with an error naming the field from the description string.
     */
    public JiPiaoMainActivity_ViewBinding(final JiPiaoMainActivity target, View source) {
        this.target = target;
        View view;
        // findRequiredViewAsType finds the view and casts it in one step. It is used for ids that
        // only need a field and no listener.
        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
        // Ids that need both a field and a listener are found first as a plain View into the
        // reused local `view`. They are then cast for the field, and the same instance gets the
        // listener.
        view = Utils.findRequiredView(source, R.id.jipiao_leixing_tv, "field 'jipiao_leixing_tv' and method 'onClick'");
        target.jipiao_leixing_tv = Utils.castView(view, R.id.jipiao_leixing_tv, "field 'jipiao_leixing_tv'", TextView.class);
        view_jipiao_leixing_tv = view;
        // Butter Knife's debouncing listener drops a click that arrives while an earlier click is
        // still being handled, even one on a different bound view. Two quick taps therefore
        // produce one onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All thirteen clickable views forward to the single onClick, so that method has
                // to tell them apart by the id of the view it receives.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.chufa_city_tv, "field 'chufa_city_tv' and method 'onClick'");
        target.chufa_city_tv = Utils.castView(view, R.id.chufa_city_tv, "field 'chufa_city_tv'", TextView.class);
        view_chufa_city_tv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The date and weekday labels are field-only: the activity writes to them but does not
        // receive their clicks.
        target.start_time_tv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'start_time_tv'", TextView.class);
        target.start_week_tv = Utils.findRequiredViewAsType(source, R.id.start_week_tv, "field 'start_week_tv'", TextView.class);
        // The two check boxes get no listener here, so the activity can only read or set their
        // checked state.
        target.ertong_check_box = Utils.findRequiredViewAsType(source, R.id.ertong_check_box, "field 'ertong_check_box'", CheckBox.class);
        target.yinger_check_box = Utils.findRequiredViewAsType(source, R.id.yinger_check_box, "field 'yinger_check_box'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.return_city_tv, "field 'return_city_tv' and method 'onClick'");
        target.return_city_tv = Utils.castView(view, R.id.return_city_tv, "field 'return_city_tv'", TextView.class);
        view_return_city_tv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.return_time_tv = Utils.findRequiredViewAsType(source, R.id.return_time_tv, "field 'return_time_tv'", TextView.class);
        target.return_week_tv = Utils.findRequiredViewAsType(source, R.id.return_week_tv, "field 'return_week_tv'", TextView.class);
        target.return_time_img_tv = Utils.findRequiredViewAsType(source, R.id.return_time_img_tv, "field 'return_time_img_tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.return_delete_img, "field 'return_delete_img' and method 'onClick'");
        target.return_delete_img = Utils.castView(view, R.id.return_delete_img, "field 'return_delete_img'", ImageView.class);
        view_return_delete_img = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tag1_tv, "field 'tag1_tv' and method 'onClick'");
        target.tag1_tv = Utils.castView(view, R.id.tag1_tv, "field 'tag1_tv'", TextView.class);
        view_tag1_tv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tag2_tv, "field 'tag2_tv' and method 'onClick'");
        target.tag2_tv = Utils.castView(view, R.id.tag2_tv, "field 'tag2_tv'", TextView.class);
        view_tag2_tv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tag3_tv, "field 'tag3_tv' and method 'onClick'");
        target.tag3_tv = Utils.castView(view, R.id.tag3_tv, "field 'tag3_tv'", TextView.class);
        view_tag3_tv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.img_title_right_ll = Utils.findRequiredViewAsType(source, R.id.img_title_right_ll, "field 'img_title_right_ll'", LinearLayout.class);
        target.top_shoucang_ll = Utils.findRequiredViewAsType(source, R.id.top_shoucang_ll, "field 'top_shoucang_ll'", LinearLayout.class);
        // The description names only the method, so the result is not stored on the activity.
        // After unbind nothing refers to this view from either side.
        view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
        view_iv_title_back = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ruzhu_ll, "method 'onClick'");
        view_ruzhu_ll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lidian_ll, "method 'onClick'");
        view_lidian_ll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_jiudian_tv, "method 'onClick'");
        view_search_jiudian_tv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tejia_jipiao_ll, "method 'onClick'");
        view_tejia_jipiao_ll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.hangsi_zhuanqu_ll, "method 'onClick'");
        view_hangsi_zhuanqu_ll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local first so the field can be cleared before the rest of the teardown
        // runs.
        JiPiaoMainActivity target = this.target;
        // A second unbind, or an unbind after the target is cleared, throws IllegalStateException
        // instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point the activity's bound fields are null, so any code that runs on the
        // activity after unbind must check them before use.
        target.mTitleText = null;
        target.jipiao_leixing_tv = null;
        target.chufa_city_tv = null;
        target.start_time_tv = null;
        target.start_week_tv = null;
        target.ertong_check_box = null;
        target.yinger_check_box = null;
        target.return_city_tv = null;
        target.return_time_tv = null;
        target.return_week_tv = null;
        target.return_time_img_tv = null;
        target.return_delete_img = null;
        target.tag1_tv = null;
        target.tag2_tv = null;
        target.tag3_tv = null;
        target.img_title_right_ll = null;
        target.top_shoucang_ll = null;

        // The anonymous listeners capture target, so detaching them drops the views' last path
        // back to the activity. Nulling the stored view afterward means a second pass could not
        // reach them anyway.
        view_iv_title_back.setOnClickListener(null);
        view_iv_title_back = null;
        view_jipiao_leixing_tv.setOnClickListener(null);
        view_jipiao_leixing_tv = null;
        view_chufa_city_tv.setOnClickListener(null);
        view_chufa_city_tv = null;
        view_ruzhu_ll.setOnClickListener(null);
        view_ruzhu_ll = null;
        view_lidian_ll.setOnClickListener(null);
        view_lidian_ll = null;
        view_return_delete_img.setOnClickListener(null);
        view_return_delete_img = null;
        view_return_city_tv.setOnClickListener(null);
        view_return_city_tv = null;
        view_search_jiudian_tv.setOnClickListener(null);
        view_search_jiudian_tv = null;
        view_tag1_tv.setOnClickListener(null);
        view_tag1_tv = null;
        view_tag2_tv.setOnClickListener(null);
        view_tag2_tv = null;
        view_tag3_tv.setOnClickListener(null);
        view_tag3_tv = null;
        view_tejia_jipiao_ll.setOnClickListener(null);
        view_tejia_jipiao_ll = null;
        view_hangsi_zhuanqu_ll.setOnClickListener(null);
        view_hangsi_zhuanqu_ll = null;
    }
}
