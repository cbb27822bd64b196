/*
 * Binds the views of a TuNiuActivity layout to the activity's fields, and clears them again on
 * unbind. A binding can use the activity's window decor view or any view given as the root. Each
 * field is looked up by its resource id and cast to the declared widget type, so a missing or
 * mistyped view fails when the binding is constructed. unbind() may run only once: it drops the
 * held activity, then nulls every field the constructor set.
 */
package com.beldano.variety.tuniu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldano.variety.R;

public class TuNiuActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It becomes null once unbind() has run, which is how a
   * second unbind() is detected.
   */
  private TuNiuActivity target;

  public TuNiuActivity_ViewBinding(TuNiuActivity target) {
    // Searches the whole window, so every id below must already be somewhere under the decor view;
    // the content must be set before this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root, so only views under source are found.
   */
  public TuNiuActivity_ViewBinding(TuNiuActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is of another type; the
    // quoted text names the field in that error.
    target.cityName_tv = Utils.findRequiredViewAsType(source, R.id.cityName_tv, "field 'cityName_tv'", TextView.class);
    target.search_tv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'search_tv'", TextView.class);
    target.iv_title_back = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'iv_title_back'", ImageView.class);
    // The field name and the id differ here (tvTitleText versus tv_title_text), as with
    // mRefreshLayout below; the error message uses the field name.
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    target.img_title_right = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'img_title_right'", ImageView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.bgabanner = Utils.findRequiredViewAsType(source, R.id.bgabanner, "field 'bgabanner'", BGABanner.class);
    target.jingxuan_recy = Utils.findRequiredViewAsType(source, R.id.jingxuan_recy, "field 'jingxuan_recy'", RecyclerView.class);
    target.tuijain_recy = Utils.findRequiredViewAsType(source, R.id.tuijain_recy, "field 'tuijain_recy'", RecyclerView.class);
    target.zhoubian_recy = Utils.findRequiredViewAsType(source, R.id.zhoubian_recy, "field 'zhoubian_recy'", RecyclerView.class);
    target.jingwai_recy = Utils.findRequiredViewAsType(source, R.id.jingwai_recy, "field 'jingwai_recy'", RecyclerView.class);
    target.order_list_tv = Utils.findRequiredViewAsType(source, R.id.order_list_tv, "field 'order_list_tv'", TextView.class);
    target.my_shoucang_info_tv = Utils.findRequiredViewAsType(source, R.id.my_shoucang_info_tv, "field 'my_shoucang_info_tv'", TextView.class);
    target.my_shoucang_tv = Utils.findRequiredViewAsType(source, R.id.my_shoucang_tv, "field 'my_shoucang_tv'", TextView.class);
    target.tuijian_jingdian_tv = Utils.findRequiredViewAsType(source, R.id.tuijian_jingdian_tv, "field 'tuijian_jingdian_tv'", TextView.class);
    target.tuijian_jingdian_price_tv = Utils.findRequiredViewAsType(source, R.id.tuijian_jingdian_price_tv, "field 'tuijian_jingdian_price_tv'", TextView.class);
    target.all_jingdian_tv = Utils.findRequiredViewAsType(source, R.id.all_jingdian_tv, "field 'all_jingdian_tv'", TextView.class);
    target.remen_tv = Utils.findRequiredViewAsType(source, R.id.remen_tv, "field 'remen_tv'", TextView.class);
    target.zhoubian_ll = Utils.findRequiredViewAsType(source, R.id.zhoubian_ll, "field 'zhoubian_ll'", LinearLayout.class);
    target.jingwai_ll = Utils.findRequiredViewAsType(source, R.id.jingwai_ll, "field 'jingwai_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reads the activity into a local before the field is cleared, so its views can still be
    // nulled after this binding forgets it.
    TuNiuActivity target = this.target;
    // A second call finds null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same twenty fields the constructor set; a field added there must be cleared here
    // too.
    target.cityName_tv = null;
    target.search_tv = null;
    target.iv_title_back = null;
    target.tvTitleText = null;
    target.img_title_right = null;
    target.mRefreshLayout = null;
    target.bgabanner = null;
    target.jingxuan_recy = null;
    target.tuijain_recy = null;
    target.zhoubian_recy = null;
    target.jingwai_recy = null;
    target.order_list_tv = null;
    target.my_shoucang_info_tv = null;
    target.my_shoucang_tv = null;
    target.tuijian_jingdian_tv = null;
    target.tuijian_jingdian_price_tv = null;
    target.all_jingdian_tv = null;
    target.remen_tv = null;
    target.zhoubian_ll = null;
    target.jingwai_ll = null;
  }
}
