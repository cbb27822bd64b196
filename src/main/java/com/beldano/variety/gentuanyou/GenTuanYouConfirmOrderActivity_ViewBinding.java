/*
 * Wires a GenTuanYouConfirmOrderActivity to its layout: the constructor looks up fifteen views
 * (fourteen TextViews and one RecyclerView) into the activity's fields and sends clicks on the
 * back icon and on tv_lijizhifu to the activity's onClick, while unbind reverses all of it. The
 * binding keeps the activity and both clickable views in its own fields so that unbind can reach
 * them later. Construction has to come after the layout is on the window, and unbind may run only
 * once.
 */
package com.beldano.variety.gentuanyou;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldano.variety.R;

public class GenTuanYouConfirmOrderActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, and that null is how a second unbind call
     * is detected.
     */
    private GenTuanYouConfirmOrderActivity target;

    /**
     * Back-icon view, kept only so that unbind can remove its click listener.
     */
    private View view7f090826;

    /**
     * tv_lijizhifu view, kept for the same reason as the back icon.
     */
    private View view7f0912d9;

    public GenTuanYouConfirmOrderActivity_ViewBinding(GenTuanYouConfirmOrderActivity target) {
        // Uses the window's decor view as the search root, so every lookup below scans the whole
        // activity window; if the layout is not set yet, the lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public GenTuanYouConfirmOrderActivity_ViewBinding(final GenTuanYouConfirmOrderActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws an IllegalStateException naming the quoted field when the id
        // is absent from source or the view is not of the given class, so a layout change that
        // drops or retypes a view fails here rather than with a later null pointer.
        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
        target.menpiao_title_tv = Utils.findRequiredViewAsType(source, R.id.menpiao_title_tv, "field 'menpiao_title_tv'", TextView.class);
        target.chanpin_id_tv = Utils.findRequiredViewAsType(source, R.id.chanpin_id_tv, "field 'chanpin_id_tv'", TextView.class);
        target.chufa_city_tv = Utils.findRequiredViewAsType(source, R.id.chufa_city_tv, "field 'chufa_city_tv'", TextView.class);
        target.mudedi_tv = Utils.findRequiredViewAsType(source, R.id.mudedi_tv, "field 'mudedi_tv'", TextView.class);
        target.chufariqi_tv = Utils.findRequiredViewAsType(source, R.id.chufariqi_tv, "field 'chufariqi_tv'", TextView.class);
        target.fanchengriqi_tv = Utils.findRequiredViewAsType(source, R.id.fanchengriqi_tv, "field 'fanchengriqi_tv'", TextView.class);
        target.chuyou_renshu_tv = Utils.findRequiredViewAsType(source, R.id.chuyou_renshu_tv, "field 'chuyou_renshu_tv'", TextView.class);
        target.qupiaoren_name_tv = Utils.findRequiredViewAsType(source, R.id.qupiaoren_name_tv, "field 'qupiaoren_name_tv'", TextView.class);
        target.qupiaoren_lianxi_dianhua_tv = Utils.findRequiredViewAsType(source, R.id.qupiaoren_lianxi_dianhua_tv, "field 'qupiaoren_lianxi_dianhua_tv'", TextView.class);
        target.qupiaoren_youxiang_tv = Utils.findRequiredViewAsType(source, R.id.qupiaoren_youxiang_tv, "field 'qupiaoren_youxiang_tv'", TextView.class);
        target.shangche_address_tv = Utils.findRequiredViewAsType(source, R.id.shangche_address_tv, "field 'shangche_address_tv'", TextView.class);
        target.danfang_cha_tv = Utils.findRequiredViewAsType(source, R.id.danfang_cha_tv, "field 'danfang_cha_tv'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.price_tv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'price_tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
        view7f090826 = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so a double tap on back calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_lijizhifu, "method 'onClick'");
        view7f0912d9 = view;
        // Both clickable views forward to the same onClick, which has to tell them apart by the
        // clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GenTuanYouConfirmOrderActivity target = this.target;
        // Clearing target first makes a repeated unbind fail fast instead of nulling the fields a
        // second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleText = null;
        target.menpiao_title_tv = null;
        target.chanpin_id_tv = null;
        target.chufa_city_tv = null;
        target.mudedi_tv = null;
        target.chufariqi_tv = null;
        target.fanchengriqi_tv = null;
        target.chuyou_renshu_tv = null;
        target.qupiaoren_name_tv = null;
        target.qupiaoren_lianxi_dianhua_tv = null;
        target.qupiaoren_youxiang_tv = null;
        target.shangche_address_tv = null;
        target.danfang_cha_tv = null;
        target.recyclerview = null;
        target.price_tv = null;

        // The listeners are anonymous classes that capture target, so leaving them on the views
        // would keep the activity reachable from its view tree.
        view7f090826.setOnClickListener(null);
        view7f090826 = null;
        view7f0912d9.setOnClickListener(null);
        view7f0912d9 = null;
    }
}
