/*
 * Binds a GenTuanYouDetailActivity to its window: the constructor fills seventeen view fields,
 * among them a SmartRefreshLayout, a ViewPager, a WebView and a RecyclerView, and connects eight
 * clickable views to the activity's single onClick. Two of those views, iv_title_back and
 * shoucang_ll, are both stored in activity fields and given listeners; the other six only get
 * listeners. Every clickable view is also held in a binding field so that unbind can detach its
 * listener. unbind clears the activity's fields and those references, and after that the binding
 * cannot be used again.
 */
package com.beldano.variety.gentuanyou;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldano.variety.R;

public class GenTuanYouDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; it is null after unbind, which makes a second unbind throw.
     */
    private GenTuanYouDetailActivity target;

    /**
     * This and the following seven View fields hold clickable views only so that unbind can remove
     * their listeners; the constructor writes each one once.
     */
    private View view7f090826;

    private View view7f090f6c;

    private View view7f090f16;

    private View view7f090f1c;

    private View view7f090827;

    private View view7f090393;

    private View view7f091561;

    private View view7f09155c;

    public GenTuanYouDetailActivity_ViewBinding(GenTuanYouDetailActivity target) {
        // Searching from the decor view covers the entire window, so the layout has to be set
        // before this constructor runs or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public GenTuanYouDetailActivity_ViewBinding(final GenTuanYouDetailActivity target, View source) {
        this.target = target;

        View view;
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        // When a view is both a field and a click target, one lookup serves both: findRequiredView
        // fetches it, castView checks it against ImageView and throws with the quoted description
        // on a mismatch, and that same instance then gets the listener.
        view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'iv_title_back' and method 'onClick'");
        target.iv_title_back = Utils.castView(view, R.id.iv_title_back, "field 'iv_title_back'", ImageView.class);
        view7f090826 = view;
        // Debounced: a repeat click that lands before the previous one has been handled is
        // ignored, so quick taps do not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Required lookup that throws an IllegalStateException naming the field if the id is
        // missing or the view is not a ViewPager, so the layout and the field type must change
        // together.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_image_pager, "field 'mViewPager'", ViewPager.class);
        target.tvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tvPage'", TextView.class);
        target.product_name_tv = Utils.findRequiredViewAsType(source, R.id.product_name_tv, "field 'product_name_tv'", TextView.class);
        target.price_tv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'price_tv'", TextView.class);
        target.brandname_tv = Utils.findRequiredViewAsType(source, R.id.brandname_tv, "field 'brandname_tv'", TextView.class);
        target.product_id_tv = Utils.findRequiredViewAsType(source, R.id.product_id_tv, "field 'product_id_tv'", TextView.class);
        target.chufa_city_tv = Utils.findRequiredViewAsType(source, R.id.chufa_city_tv, "field 'chufa_city_tv'", TextView.class);
        target.kexuan_city_num_tv = Utils.findRequiredViewAsType(source, R.id.kexuan_city_num_tv, "field 'kexuan_city_num_tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.shoucang_ll, "field 'shoucang_ll' and method 'onClick'");
        // Same shared-lookup pattern as the back icon, checked here against LinearLayout;
        // shoucang_img below is bound separately and gets no listener.
        target.shoucang_ll = Utils.castView(view, R.id.shoucang_ll, "field 'shoucang_ll'", LinearLayout.class);
        view7f090f6c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.shoucang_img = Utils.findRequiredViewAsType(source, R.id.shoucang_img, "field 'shoucang_img'", ImageView.class);
        target.wv_webview = Utils.findRequiredViewAsType(source, R.id.wv_webview, "field 'wv_webview'", WebView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.titlename = Utils.findRequiredViewAsType(source, R.id.titlename, "field 'titlename'", TextView.class);
        target.rili_rl = Utils.findRequiredViewAsType(source, R.id.rili_rl, "field 'rili_rl'", RelativeLayout.class);
        target.chuyouren_num_tv = Utils.findRequiredViewAsType(source, R.id.chuyouren_num_tv, "field 'chuyouren_num_tv'", TextView.class);
        // From here on the views get listeners but no activity field, so the activity sees them
        // only as the argument to onClick and must branch on their ids.
        view = Utils.findRequiredView(source, R.id.select_city_rl, "method 'onClick'");
        view7f090f16 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_rili_ll, "method 'onClick'");
        view7f090f1c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.yuding_tv, "method 'onClick'");
        view7f09155c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_title_fenxiang, "method 'onClick'");
        view7f090827 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dianhua_kefu_ll, "method 'onClick'");
        view7f090393 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.zaixian_kefu_ll, "method 'onClick'");
        view7f091561 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GenTuanYouDetailActivity target = this.target;
        // Copying target into a local and nulling the field before the clears means a second call
        // hits the check and throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity drop its view references; any activity code that
        // reads these fields after unbind gets null.
        target.mRefreshLayout = null;
        target.iv_title_back = null;
        target.mViewPager = null;
        target.tvPage = null;
        target.product_name_tv = null;
        target.price_tv = null;
        target.brandname_tv = null;
        target.product_id_tv = null;
        target.chufa_city_tv = null;
        target.kexuan_city_num_tv = null;
        target.shoucang_ll = null;
        target.shoucang_img = null;
        target.wv_webview = null;
        target.recyclerview = null;
        target.titlename = null;
        target.rili_rl = null;
        target.chuyouren_num_tv = null;

        // Each listener captures target, so it is removed from its view and the view reference is
        // dropped, or the view tree would keep the activity alive; these removals do not depend on
        // one another's order.
        view7f090826.setOnClickListener(null);
        view7f090826 = null;
        view7f090f6c.setOnClickListener(null);
        view7f090f6c = null;
        view7f090f16.setOnClickListener(null);
        view7f090f16 = null;
        view7f090f1c.setOnClickListener(null);
        view7f090f1c = null;
        view7f09155c.setOnClickListener(null);
        view7f09155c = null;
        view7f090827.setOnClickListener(null);
        view7f090827 = null;
        view7f090393.setOnClickListener(null);
        view7f090393 = null;
        view7f091561.setOnClickListener(null);
        view7f091561 = null;
    }
}
