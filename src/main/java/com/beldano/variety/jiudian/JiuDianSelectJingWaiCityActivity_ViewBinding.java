/*
 * Fills the activity's four @BindView fields by id lookup and clears them again on unbind. The
 * one-argument constructor searches the window's decor view.
 */
package com.beldano.variety.jiudian;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldano.variety.R;

import me.yokeyword.indexablerv.IndexableLayout;

public class JiuDianSelectJingWaiCityActivity_ViewBinding implements Unbinder {
    private JiuDianSelectJingWaiCityActivity target;

    public JiuDianSelectJingWaiCityActivity_ViewBinding(JiuDianSelectJingWaiCityActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public JiuDianSelectJingWaiCityActivity_ViewBinding(JiuDianSelectJingWaiCityActivity target, View source) {
        this.target = target;

        // Each lookup requires the view to exist with the given type; the quoted field name
        // identifies it in the failure message.
        target.iv_title_back = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'iv_title_back'", ImageView.class);
        target.tv_title_right = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tv_title_right'", TextView.class);
        target.indexableLayout = Utils.findRequiredViewAsType(source, R.id.indexableLayout, "field 'indexableLayout'", IndexableLayout.class);
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        JiuDianSelectJingWaiCityActivity target = this.target;
        // Unbinding works once; a second call finds target null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_title_back = null;
        target.tv_title_right = null;
        target.indexableLayout = null;
        target.rootLayout = null;
    }
}
