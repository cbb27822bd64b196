/*
 * Looks up the booking screen's text fields, edit boxes, check boxes, image and two recycler views
 * from a view tree and stores them in the activity's fields. It then wires seven clickable views
 * to the activity's single onClick, which branches on the view id. Each clickable view is also
 * kept in a field of this class, because unbind must remove the listeners it set. unbind nulls
 * every field it set and detaches every listener, and it may run once per binding, since the
 * target reference doubles as the bound flag.
 */
package com.beldano.variety.gentuanyou;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldano.variety.R;

public class GenTuanYouOrderYuDingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null exactly while bound; unbind reads it to detect a repeated call.
   */
  private GenTuanYouOrderYuDingActivity target;

  /**
   * Kept only so unbind can detach the click listener from this view; the same holds for the six
   * view fields below.
   */
  private View ivTitleBackView;

  private View tijiaoOrderView;

  private View genghuanJipiaoTvView;

  private View genghuanJiudianTvView;

  private View feiyongMingxiTvView;

  private View durationIconJianxzView;

  private View durationIconJiaXzView;

  /**
   * Uses the window's decor view as the lookup root, so the activity must have set its content
   * view before this runs.
   */
  public GenTuanYouOrderYuDingActivity_ViewBinding(GenTuanYouOrderYuDingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GenTuanYouOrderYuDingActivity_ViewBinding(final GenTuanYouOrderYuDingActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view in turn; the per-view field keeps the reference after view is
    // reassigned.
    View view;
    // Each lookup throws IllegalStateException if the id is absent or the view is not of the given
    // class; the quoted string names the field in that message.
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    target.product_name_tv = Utils.findRequiredViewAsType(source, R.id.product_name_tv, "field 'product_name_tv'", TextView.class);
    target.chufariqi_tv_tv = Utils.findRequiredViewAsType(source, R.id.chufariqi_tv_tv, "field 'chufariqi_tv_tv'", TextView.class);
    target.chuyouren_info_tv = Utils.findRequiredViewAsType(source, R.id.chuyouren_info_tv, "field 'chuyouren_info_tv'", TextView.class);
    target.chuyouren_info2_tv = Utils.findRequiredViewAsType(source, R.id.chuyouren_info2_tv, "field 'chuyouren_info2_tv'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.recyclerview_baoxian = Utils.findRequiredViewAsType(source, R.id.recyclerview_baoxian, "field 'recyclerview_baoxian'", RecyclerView.class);
    target.price_tv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'price_tv'", TextView.class);
    target.lianxiren_tv = Utils.findRequiredViewAsType(source, R.id.lianxiren_tv, "field 'lianxiren_tv'", EditText.class);
    target.lianxi_phone_tv = Utils.findRequiredViewAsType(source, R.id.lianxi_phone_tv, "field 'lianxi_phone_tv'", EditText.class);
    target.lianxi_youxiang_tv = Utils.findRequiredViewAsType(source, R.id.lianxi_youxiang_tv, "field 'lianxi_youxiang_tv'", EditText.class);
    target.chuyou_tiaojian_check_box = Utils.findRequiredViewAsType(source, R.id.chuyou_tiaojian_check_box, "field 'chuyou_tiaojian_check_box'", CheckBox.class);
    target.cb_child_check_box = Utils.findRequiredViewAsType(source, R.id.cb_child_check_box, "field 'cb_child_check_box'", CheckBox.class);
    target.duration_num_tv = Utils.findRequiredViewAsType(source, R.id.duration_num_tv, "field 'duration_num_tv'", TextView.class);
    target.jiudian_img = Utils.findRequiredViewAsType(source, R.id.jiudian_img, "field 'jiudian_img'", ImageView.class);
    target.jiudian_title_tv = Utils.findRequiredViewAsType(source, R.id.jiudian_title_tv, "field 'jiudian_title_tv'", TextView.class);
    target.jiudian_tag_tv = Utils.findRequiredViewAsType(source, R.id.jiudian_tag_tv, "field 'jiudian_tag_tv'", TextView.class);
    target.jiudian_ruzhu_info_tv = Utils.findRequiredViewAsType(source, R.id.jiudian_ruzhu_info_tv, "field 'jiudian_ruzhu_info_tv'", TextView.class);
    target.jiudian_ruzhu_count_tv = Utils.findRequiredViewAsType(source, R.id.jiudian_ruzhu_count_tv, "field 'jiudian_ruzhu_count_tv'", TextView.class);
    target.jiudian_room_tv = Utils.findRequiredViewAsType(source, R.id.jiudian_room_tv, "field 'jiudian_room_tv'", TextView.class);
    target.jiudian_room_info_tv = Utils.findRequiredViewAsType(source, R.id.jiudian_room_info_tv, "field 'jiudian_room_info_tv'", TextView.class);
    target.jiudian_room_xuzhi_tv = Utils.findRequiredViewAsType(source, R.id.jiudian_room_xuzhi_tv, "field 'jiudian_room_xuzhi_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    ivTitleBackView = view;
    // The debouncing listener drops a click that arrives before its shared flag is reset, so a
    // quick double tap does not call onClick twice. The clicked view is forwarded so the activity
    // can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound to the same onClick as the back view; only the id tells them apart.
    view = Utils.findRequiredView(source, R.id.tijiao_order, "method 'onClick'");
    tijiaoOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.genghuan_jipiao_tv, "method 'onClick'");
    genghuanJipiaoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.genghuan_jiudian_tv, "method 'onClick'");
    genghuanJiudianTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feiyong_mingxi_tv, "method 'onClick'");
    feiyongMingxiTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two duration views also share onClick with the rest, and the activity distinguishes
    // them only by view id.
    view = Utils.findRequiredView(source, R.id.duration_icon_jianxz, "method 'onClick'");
    durationIconJianxzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.duration_icon_jia_xz, "method 'onClick'");
    durationIconJiaXzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GenTuanYouOrderYuDingActivity target = this.target;
    // this.target is cleared before the fields, so if anything below fails, the binding is still
    // marked as released and a retry throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be collected while the activity object lives
    // on; code that reads these fields after unbind gets null.
    target.mTitleText = null;
    target.product_name_tv = null;
    target.chufariqi_tv_tv = null;
    target.chuyouren_info_tv = null;
    target.chuyouren_info2_tv = null;
    target.recyclerview = null;
    target.recyclerview_baoxian = null;
    target.price_tv = null;
    target.lianxiren_tv = null;
    target.lianxi_phone_tv = null;
    target.lianxi_youxiang_tv = null;
    target.chuyou_tiaojian_check_box = null;
    target.cb_child_check_box = null;
    target.duration_num_tv = null;
    target.jiudian_img = null;
    target.jiudian_title_tv = null;
    target.jiudian_tag_tv = null;
    target.jiudian_ruzhu_info_tv = null;
    target.jiudian_ruzhu_count_tv = null;
    target.jiudian_room_tv = null;
    target.jiudian_room_info_tv = null;
    target.jiudian_room_xuzhi_tv = null;

    // Detaching each listener matters because the anonymous listeners capture the activity, so a
    // view that outlived the binding would otherwise keep it reachable.
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    tijiaoOrderView.setOnClickListener(null);
    tijiaoOrderView = null;
    genghuanJipiaoTvView.setOnClickListener(null);
    genghuanJipiaoTvView = null;
    genghuanJiudianTvView.setOnClickListener(null);
    genghuanJiudianTvView = null;
    feiyongMingxiTvView.setOnClickListener(null);
    feiyongMingxiTvView = null;
    durationIconJianxzView.setOnClickListener(null);
    durationIconJianxzView = null;
    durationIconJiaXzView.setOnClickListener(null);
    durationIconJiaXzView = null;
  }
}
