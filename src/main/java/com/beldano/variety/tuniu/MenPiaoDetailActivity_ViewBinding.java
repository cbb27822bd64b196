/*
 * Assigns each @BindView field of MenPiaoDetailActivity by finding its id under a root view, and
 * sets the fields back to null on unbind. The one-argument constructor uses the window's decor
 * view as that root. ButterKnife's findRequiredViewAsType throws, naming the field, when the view
 * is missing or has a different type. unbind can run only once.
 */
package com.beldano.variety.tuniu;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldano.variety.R;

public class MenPiaoDetailActivity_ViewBinding implements Unbinder {

    private MenPiaoDetailActivity target;

    public MenPiaoDetailActivity_ViewBinding(MenPiaoDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MenPiaoDetailActivity_ViewBinding(MenPiaoDetailActivity target, View source) {
        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);

        target.iv_title_back = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'iv_title_back'", ImageView.class);
        target.menpiao_image_bg = Utils.findRequiredViewAsType(source, R.id.menpiao_image_bg, "field 'menpiao_image_bg'", ImageView.class);
        target.jingdian_name_tv = Utils.findRequiredViewAsType(source, R.id.jingdian_name_tv, "field 'jingdian_name_tv'", TextView.class);
        target.open_time_tv = Utils.findRequiredViewAsType(source, R.id.open_time_tv, "field 'open_time_tv'", TextView.class);
        target.jingdian_address_tv = Utils.findRequiredViewAsType(source, R.id.jingdian_address_tv, "field 'jingdian_address_tv'", TextView.class);

        target.wv_webview = Utils.findRequiredViewAsType(source, R.id.wv_webview, "field 'wv_webview'", WebView.class);
    }

    @Override
    public void unbind() {
        MenPiaoDetailActivity target = this.target;
        // Clearing target makes a second unbind throw instead of silently clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;

        target.iv_title_back = null;
        target.menpiao_image_bg = null;
        target.jingdian_name_tv = null;
        target.open_time_tv = null;
        target.jingdian_address_tv = null;
        target.wv_webview = null;

    }
}
