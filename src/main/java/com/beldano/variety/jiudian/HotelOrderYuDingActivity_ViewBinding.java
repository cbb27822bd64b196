/*
 * Looks up the booking screen's views by resource id, stores them in the fields of a
 * HotelOrderYuDingActivity, and routes the clicks of nine views into that activity's single
 * onClick method. The constructor does all the lookup and listener wiring in one pass, and it
 * fails as soon as a required view is missing or has the wrong type. The constructor also keeps
 * its own references to the clickable views, because unbind needs them to detach the listeners.
 * After unbind, both the activity fields and those references are null, and the object cannot be
 * bound again.
 */
package com.beldano.variety.jiudian;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldano.variety.R;

/**
 * Holds the bound activity until unbind. A null target marks the binding as already cleared.
 */
public class HotelOrderYuDingActivity_ViewBinding implements Unbinder {
  /**
   * This is the only state shared between the constructor and unbind, and unbind checks it first.
   */
  private HotelOrderYuDingActivity target;

  /**
   * Each View field keeps one view that was given a click listener, so unbind can remove that
   * listener. The fields are named after resource ids; nothing else reads them.
   */
  private View view7f090868;

  private View view7f090867;

  private View view7f090503;

  private View view7f0904fd;

  private View view7f09106f;

  private View view7f090826;

  private View view7f090eba;

  private View view7f0908f8;

  private View view7f09155d;

  /**
   * Searches the window's decor view, so any view in the activity's window can be found, including
   * the title bar views.
   */
  public HotelOrderYuDingActivity_ViewBinding(HotelOrderYuDingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are searched under source, and every lookup is required. A missing id or a view of the
   * wrong class throws, which stops the binding partway.
   */
  public HotelOrderYuDingActivity_ViewBinding(final HotelOrderYuDingActivity target, View source) {
    this.target = target;

    View view;
    // This finds the view and checks its class in one call. It is used for views that only need a
    // field and get no listener.
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    target.jiudian_name_tv = Utils.findRequiredViewAsType(source, R.id.jiudian_name_tv, "field 'jiudian_name_tv'", TextView.class);
    target.jiudian_leixing_tv = Utils.findRequiredViewAsType(source, R.id.jiudian_leixing_tv, "field 'jiudian_leixing_tv'", TextView.class);
    target.jiudian_note_tv = Utils.findRequiredViewAsType(source, R.id.jiudian_note_tv, "field 'jiudian_note_tv'", TextView.class);
    target.jiudian_price_tv = Utils.findRequiredViewAsType(source, R.id.jiudian_price_tv, "field 'jiudian_price_tv'", TextView.class);
    // The field total_price_tv is filled from R.id.price_tv, not from an id of the same name, so
    // renaming either side means editing this line.
    target.total_price_tv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'total_price_tv'", TextView.class);
    target.ruzhu_shijian_tv = Utils.findRequiredViewAsType(source, R.id.ruzhu_shijian_tv, "field 'ruzhu_shijian_tv'", TextView.class);
    target.lidian_shijian_tv = Utils.findRequiredViewAsType(source, R.id.lidian_shijian_tv, "field 'lidian_shijian_tv'", TextView.class);
    target.ruzhu_num_tv = Utils.findRequiredViewAsType(source, R.id.ruzhu_num_tv, "field 'ruzhu_num_tv'", TextView.class);
    // Clickable views with a field take two steps: findRequiredView returns a plain View, then
    // castView checks its type for the field. The raw view is also stored so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.jiudian_icon_jianxz, "field 'jiudian_icon_jianxz' and method 'onClick'");
    target.jiudian_icon_jianxz = Utils.castView(view, R.id.jiudian_icon_jianxz, "field 'jiudian_icon_jianxz'", ImageView.class);
    view7f090868 = view;
    // The debouncing listener drops a click that arrives before its previous click has been
    // re-enabled on the main thread, so one quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this class passes the tapped view to the same target.onClick, so that
        // method must tell the views apart, for example by id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiudian_icon_jia_xz, "field 'jiudian_icon_jia_xz' and method 'onClick'");
    target.jiudian_icon_jia_xz = Utils.castView(view, R.id.jiudian_icon_jia_xz, "field 'jiudian_icon_jia_xz'", ImageView.class);
    view7f090867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.yuding_num_tv = Utils.findRequiredViewAsType(source, R.id.yuding_num_tv, "field 'yuding_num_tv'", TextView.class);
    target.ruzhuren1_et = Utils.findRequiredViewAsType(source, R.id.ruzhuren1_et, "field 'ruzhuren1_et'", EditText.class);
    // The field lianxiren_tv is bound as an EditText, not a TextView, so the activity can read
    // typed text from it. Changing the layout widget type would make this cast throw.
    target.lianxiren_tv = Utils.findRequiredViewAsType(source, R.id.lianxiren_tv, "field 'lianxiren_tv'", EditText.class);
    target.lianxi_phone_tv = Utils.findRequiredViewAsType(source, R.id.lianxi_phone_tv, "field 'lianxi_phone_tv'", EditText.class);
    target.fapiao_taitou_et = Utils.findRequiredViewAsType(source, R.id.fapiao_taitou_et, "field 'fapiao_taitou_et'", EditText.class);
    target.shibiehao_tv = Utils.findRequiredViewAsType(source, R.id.shibiehao_tv, "field 'shibiehao_tv'", EditText.class);
    target.fapiaojine_tv = Utils.findRequiredViewAsType(source, R.id.fapiaojine_tv, "field 'fapiaojine_tv'", TextView.class);
    // The invoice type view is both a field and a click target, so the activity can set its text
    // after handling the tap.
    view = Utils.findRequiredView(source, R.id.fapiao_leixing_tv, "field 'fapiao_leixing_tv' and method 'onClick'");
    target.fapiao_leixing_tv = Utils.castView(view, R.id.fapiao_leixing_tv, "field 'fapiao_leixing_tv'", TextView.class);
    view7f090503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.shoujianren_et = Utils.findRequiredViewAsType(source, R.id.shoujianren_et, "field 'shoujianren_et'", EditText.class);
    target.shouji_phone_tv = Utils.findRequiredViewAsType(source, R.id.shouji_phone_tv, "field 'shouji_phone_tv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fapiao_diqu_tv, "field 'fapiao_diqu_tv' and method 'onClick'");
    target.fapiao_diqu_tv = Utils.castView(view, R.id.fapiao_diqu_tv, "field 'fapiao_diqu_tv'", TextView.class);
    view7f0904fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.fapiao_address_tv = Utils.findRequiredViewAsType(source, R.id.fapiao_address_tv, "field 'fapiao_address_tv'", EditText.class);
    target.youbian_et = Utils.findRequiredViewAsType(source, R.id.youbian_et, "field 'youbian_et'", EditText.class);
    target.quxiao_guize_tv = Utils.findRequiredViewAsType(source, R.id.quxiao_guize_tv, "field 'quxiao_guize_tv'", TextView.class);
    target.wenxin_tishi_tv = Utils.findRequiredViewAsType(source, R.id.wenxin_tishi_tv, "field 'wenxin_tishi_tv'", TextView.class);
    // The radio group and its two buttons are only looked up here. Any checked-change handling has
    // to be set up by the activity.
    target.main_radiogroup = Utils.findRequiredViewAsType(source, R.id.main_radiogroup, "field 'main_radiogroup'", RadioGroup.class);
    target.main_radiobutton_geren = Utils.findRequiredViewAsType(source, R.id.main_radiobutton_geren, "field 'main_radiobutton_geren'", RadioButton.class);
    target.main_radiobutton_qiye = Utils.findRequiredViewAsType(source, R.id.main_radiobutton_qiye, "field 'main_radiobutton_qiye'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.tijiao_order, "field 'tijiao_order' and method 'onClick'");
    target.tijiao_order = Utils.castView(view, R.id.tijiao_order, "field 'tijiao_order'", TextView.class);
    view7f09106f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.cb_child_check_box = Utils.findRequiredViewAsType(source, R.id.cb_child_check_box, "field 'cb_child_check_box'", CheckBox.class);
    target.fapiao_check_box = Utils.findRequiredViewAsType(source, R.id.fapiao_check_box, "field 'fapiao_check_box'", CheckBox.class);
    target.fapiao_info_ll = Utils.findRequiredViewAsType(source, R.id.fapiao_info_ll, "field 'fapiao_info_ll'", LinearLayout.class);
    // The back button, the check-in and check-out rows and the booking-notes text get a listener
    // but no field, so the activity can reach them only through the View passed to onClick.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    view7f090826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ruzhu_ll, "method 'onClick'");
    view7f090eba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lidian_ll, "method 'onClick'");
    view7f0908f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yuding_xuzhi_tv, "method 'onClick'");
    view7f09155d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears every reference this binding created. The activity is expected to call this once, when
   * its views are torn down.
   */
  @Override
  public void unbind() {
    HotelOrderYuDingActivity target = this.target;
    // A second call throws instead of passing silently. This shows up a double unbind, which would
    // otherwise dereference views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target field is cleared before the views, so a failure later in this method still leaves
    // the binding marked as cleared.
    this.target = null;

    // Nulling the activity fields lets the views be released even if the activity object lives on.
    target.mTitleText = null;
    target.jiudian_name_tv = null;
    target.jiudian_leixing_tv = null;
    target.jiudian_note_tv = null;
    target.jiudian_price_tv = null;
    target.total_price_tv = null;
    target.ruzhu_shijian_tv = null;
    target.lidian_shijian_tv = null;
    target.ruzhu_num_tv = null;
    target.jiudian_icon_jianxz = null;
    target.jiudian_icon_jia_xz = null;
    target.yuding_num_tv = null;
    target.ruzhuren1_et = null;
    target.lianxiren_tv = null;
    target.lianxi_phone_tv = null;
    target.fapiao_taitou_et = null;
    target.shibiehao_tv = null;
    target.fapiaojine_tv = null;
    target.fapiao_leixing_tv = null;
    target.shoujianren_et = null;
    target.shouji_phone_tv = null;
    target.fapiao_diqu_tv = null;
    target.fapiao_address_tv = null;
    target.youbian_et = null;
    target.quxiao_guize_tv = null;
    target.wenxin_tishi_tv = null;
    target.main_radiogroup = null;
    target.main_radiobutton_geren = null;
    target.main_radiobutton_qiye = null;
    target.tijiao_order = null;
    target.recyclerview = null;
    target.cb_child_check_box = null;
    target.fapiao_check_box = null;
    target.fapiao_info_ll = null;

    // Each listener captured the final target, so it is removed before its view reference is
    // dropped. Otherwise a view that outlives the activity would keep calling onClick and would
    // keep the activity in memory.
    view7f090868.setOnClickListener(null);
    view7f090868 = null;
    view7f090867.setOnClickListener(null);
    view7f090867 = null;
    view7f090503.setOnClickListener(null);
    view7f090503 = null;
    view7f0904fd.setOnClickListener(null);
    view7f0904fd = null;
    view7f09106f.setOnClickListener(null);
    view7f09106f = null;
    view7f090826.setOnClickListener(null);
    view7f090826 = null;
    view7f090eba.setOnClickListener(null);
    view7f090eba = null;
    view7f0908f8.setOnClickListener(null);
    view7f0908f8 = null;
    view7f09155d.setOnClickListener(null);
    view7f09155d = null;
  }
}
