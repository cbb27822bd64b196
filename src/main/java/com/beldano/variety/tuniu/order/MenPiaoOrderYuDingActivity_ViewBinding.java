/*
 * Connects the ticket booking screen's views to the fields of MenPiaoOrderYuDingActivity and sends
 * clicks on eight of those views to its single onClick method. The constructor finds each view by
 * id under a source view, casts it to the field's declared type and stores it on the activity.
 * Views that also receive clicks are kept in the view… fields so that unbind can detach their
 * listeners. unbind undoes all of this exactly once: it nulls the activity's view fields, clears
 * the listeners and drops its own references, and a second call throws.
 */
package com.beldano.variety.tuniu.order;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldano.variety.R;

public class MenPiaoOrderYuDingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings are already
   * released, which is what the guard in unbind checks.
   */
  private MenPiaoOrderYuDingActivity target;

  /**
   * Each of the eight View fields in this block holds one clickable view, so that unbind can
   * remove its listener.
   */
  private View view7f0916e0;

  private View view7f09149e;

  private View view7f0916ca;

  private View view7f0916be;

  private View view7f09184e;

  private View view7f0917df;

  private View view7f0917d2;

  private View view7f09139b;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content
   * hierarchy can be found by id.
   */
  public MenPiaoOrderYuDingActivity_ViewBinding(MenPiaoOrderYuDingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run top to bottom. The first missing id or wrong view type throws, and every field
   * after it stays unassigned. Each description string names the field or method that the
   * exception message reports.
   */
  public MenPiaoOrderYuDingActivity_ViewBinding(final MenPiaoOrderYuDingActivity target,
      View source) {
    this.target = target;

    // Temporary holder for each clickable view between the lookup, the cast and the listener
    // setup.
    View view;
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    target.menpiao_name_tv = Utils.findRequiredViewAsType(source, R.id.menpiao_name_tv, "field 'menpiao_name_tv'", TextView.class);
    target.menpiao_leixing_tv = Utils.findRequiredViewAsType(source, R.id.menpiao_leixing_tv, "field 'menpiao_leixing_tv'", TextView.class);
    target.limitNumHigh_tv = Utils.findRequiredViewAsType(source, R.id.limitNumHigh_tv, "field 'limitNumHigh_tv'", TextView.class);
    target.yuding_num_tv = Utils.findRequiredViewAsType(source, R.id.yuding_num_tv, "field 'yuding_num_tv'", TextView.class);
    // For a clickable view the untyped findRequiredView is used, because the same view object is
    // needed both for the typed cast and for the listener field below.
    view = Utils.findRequiredView(source, R.id.tuniu_mp_icon_jianxz, "field 'tuniu_mp_icon_jianxz' and method 'onClick'");
    target.tuniu_mp_icon_jianxz = Utils.castView(view, R.id.tuniu_mp_icon_jianxz, "field 'tuniu_mp_icon_jianxz'", ImageView.class);
    view7f0916e0 = view;
    // The debouncing listener drops a click that arrives before the previous one has finished
    // dispatching, so a quick double tap reaches onClick once. The clicked view is passed along,
    // which lets the activity switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tuniu_mp_icon_jia_xz, "field 'tuniu_mp_icon_jia_xz' and method 'onClick'");
    target.tuniu_mp_icon_jia_xz = Utils.castView(view, R.id.tuniu_mp_icon_jia_xz, "field 'tuniu_mp_icon_jia_xz'", ImageView.class);
    view7f09149e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.menpiao_note_tv = Utils.findRequiredViewAsType(source, R.id.menpiao_note_tv, "field 'menpiao_note_tv'", TextView.class);
    target.yuding_xuzhi_tv = Utils.findRequiredViewAsType(source, R.id.yuding_xuzhi_tv, "field 'yuding_xuzhi_tv'", TextView.class);
    // This lookup expects an EditText, so a plain TextView under this id would fail the cast.
    target.qupiao_address_tv = Utils.findRequiredViewAsType(source, R.id.qupiao_address_tv, "field 'qupiao_address_tv'", EditText.class);
    target.more_riqi_ll = Utils.findRequiredViewAsType(source, R.id.more_riqi_ll, "field 'more_riqi_ll'", LinearLayout.class);
    target.jintian_time_tv = Utils.findRequiredViewAsType(source, R.id.jintian_time_tv, "field 'jintian_time_tv'", TextView.class);
    target.jintian_price_tv = Utils.findRequiredViewAsType(source, R.id.jintian_price_tv, "field 'jintian_price_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mingtian_riqi_ll, "field 'mingtian_riqi_ll' and method 'onClick'");
    target.mingtian_riqi_ll = Utils.castView(view, R.id.mingtian_riqi_ll, "field 'mingtian_riqi_ll'", LinearLayout.class);
    view7f0916ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mingtian_week_tv = Utils.findRequiredViewAsType(source, R.id.mingtian_week_tv, "field 'mingtian_week_tv'", TextView.class);
    target.mingtian_time_tv = Utils.findRequiredViewAsType(source, R.id.mingtian_time_tv, "field 'mingtian_time_tv'", TextView.class);
    target.mingtian_price_tv = Utils.findRequiredViewAsType(source, R.id.mingtian_price_tv, "field 'mingtian_price_tv'", TextView.class);
    target.cb_child_check_box = Utils.findRequiredViewAsType(source, R.id.cb_child_check_box, "field 'cb_child_check_box'", CheckBox.class);
    target.more_price_tv = Utils.findRequiredViewAsType(source, R.id.more_price_tv, "field 'more_price_tv'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.zhengjian_leixingrl = Utils.findRequiredViewAsType(source, R.id.zhengjian_leixingrl, "field 'zhengjian_leixingrl'", RelativeLayout.class);
    target.zhengjian_numrl = Utils.findRequiredViewAsType(source, R.id.zhengjian_numrl, "field 'zhengjian_numrl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.jintian_riqi_ll, "field 'jintian_riqi_ll' and method 'onClick'");
    target.jintian_riqi_ll = Utils.castView(view, R.id.jintian_riqi_ll, "field 'jintian_riqi_ll'", LinearLayout.class);
    view7f0916be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.jintian_week_tv = Utils.findRequiredViewAsType(source, R.id.jintian_week_tv, "field 'jintian_week_tv'", TextView.class);
    target.price_tv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'price_tv'", TextView.class);
    target.qupiaoren_name_tv = Utils.findRequiredViewAsType(source, R.id.qupiaoren_name_tv, "field 'qupiaoren_name_tv'", EditText.class);
    target.qupiaoren_phone_tv = Utils.findRequiredViewAsType(source, R.id.qupiaoren_phone_tv, "field 'qupiaoren_phone_tv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.zhengjian_leixing_tv, "field 'zhengjian_leixing_tv' and method 'onClick'");
    target.zhengjian_leixing_tv = Utils.castView(view, R.id.zhengjian_leixing_tv, "field 'zhengjian_leixing_tv'", TextView.class);
    view7f09184e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.qupiaoren_zhengjian_num_tv = Utils.findRequiredViewAsType(source, R.id.qupiaoren_zhengjian_num_tv, "field 'qupiaoren_zhengjian_num_tv'", EditText.class);
    target.chuyouren_ll = Utils.findRequiredViewAsType(source, R.id.chuyouren_ll, "field 'chuyouren_ll'", LinearLayout.class);
    // The title back arrow, tv_tijiao_order and yuding_tv have no field on the activity. They are
    // bound for clicks only, and the reference stored here is the only handle for detaching their
    // listeners later.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    view7f0917df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tijiao_order, "method 'onClick'");
    view7f0917d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yuding_tv, "method 'onClick'");
    view7f09139b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases everything the constructor set up. It must be called at most once per binding.
   */
  @Override
  public void unbind() {
    MenPiaoOrderYuDingActivity target = this.target;
    // Makes unbind one-shot: a second call finds target already null and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first, and the local copy is used for all the nulling below.
    this.target = null;

    // Nulling these fields stops the activity from holding references to its views after release.
    target.mTitleText = null;
    target.menpiao_name_tv = null;
    target.menpiao_leixing_tv = null;
    target.limitNumHigh_tv = null;
    target.yuding_num_tv = null;
    target.tuniu_mp_icon_jianxz = null;
    target.tuniu_mp_icon_jia_xz = null;
    target.menpiao_note_tv = null;
    target.yuding_xuzhi_tv = null;
    target.qupiao_address_tv = null;
    target.more_riqi_ll = null;
    target.jintian_time_tv = null;
    target.jintian_price_tv = null;
    target.mingtian_riqi_ll = null;
    target.mingtian_week_tv = null;
    target.mingtian_time_tv = null;
    target.mingtian_price_tv = null;
    target.cb_child_check_box = null;
    target.more_price_tv = null;
    target.recyclerview = null;
    target.zhengjian_leixingrl = null;
    target.zhengjian_numrl = null;
    target.jintian_riqi_ll = null;
    target.jintian_week_tv = null;
    target.price_tv = null;
    target.qupiaoren_name_tv = null;
    target.qupiaoren_phone_tv = null;
    target.zhengjian_leixing_tv = null;
    target.qupiaoren_zhengjian_num_tv = null;
    target.chuyouren_ll = null;

    // Each anonymous listener captures target, so removing it breaks the link from the view back
    // to the activity before the stored reference is dropped.
    view7f0916e0.setOnClickListener(null);
    view7f0916e0 = null;
    view7f09149e.setOnClickListener(null);
    view7f09149e = null;
    view7f0916ca.setOnClickListener(null);
    view7f0916ca = null;
    view7f0916be.setOnClickListener(null);
    view7f0916be = null;
    view7f09184e.setOnClickListener(null);
    view7f09184e = null;
    view7f0917df.setOnClickListener(null);
    view7f0917df = null;
    view7f0917d2.setOnClickListener(null);
    view7f0917d2 = null;
    view7f09139b.setOnClickListener(null);
    view7f09139b = null;
  }
}
