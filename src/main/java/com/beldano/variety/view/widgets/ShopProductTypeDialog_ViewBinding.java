/*
 * Finds eleven views of a ShopProductTypeDialog by resource id and stores them in that dialog's
 * fields, then sets those fields back to null on unbind. Either constructor binds at once: the
 * one-argument form searches the dialog window's decor view, and the two-argument form searches
 * any root view it is given. The stored target is the only state, and it allows one unbind per
 * binding object.
 */
package com.beldano.variety.view.widgets;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldano.variety.R;

public class ShopProductTypeDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind, which uses that null to detect a repeated
   * call.
   */
  private ShopProductTypeDialog target;

  public ShopProductTypeDialog_ViewBinding(ShopProductTypeDialog target) {
    // Searching the decor view covers the whole window hierarchy, so the dialog's content view
    // must already be inflated when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ShopProductTypeDialog_ViewBinding(ShopProductTypeDialog target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException, naming the quoted field, when the id is
    // absent or the view has the wrong type, so a layout change surfaces here instead of as a
    // later null field.
    target.iv_dialog_select_commodity_img = Utils.findRequiredViewAsType(source, R.id.iv_dialog_select_commodity_img, "field 'iv_dialog_select_commodity_img'", ImageView.class);
    target.tv_dialog_select_commodity_price = Utils.findRequiredViewAsType(source, R.id.tv_dialog_select_commodity_price, "field 'tv_dialog_select_commodity_price'", TextView.class);
    target.tv_dialog_select_commodity_num = Utils.findRequiredViewAsType(source, R.id.tv_dialog_select_commodity_num, "field 'tv_dialog_select_commodity_num'", TextView.class);
    // The quoted name is the target field, not the id; for butSubmit, clean and recyclerView the
    // two differ, and the string is used only in the error message.
    target.butSubmit = Utils.findRequiredViewAsType(source, R.id.but_dialog_select_commodity_submit, "field 'butSubmit'", Button.class);
    target.clean = Utils.findRequiredViewAsType(source, R.id.iv_dialog_select_commodity_clean, "field 'clean'", ImageView.class);
    target.iv_dialog_select_commodity_decrease = Utils.findRequiredViewAsType(source, R.id.iv_dialog_select_commodity_decrease, "field 'iv_dialog_select_commodity_decrease'", ImageView.class);
    target.tv_dialog_select_commodity_count = Utils.findRequiredViewAsType(source, R.id.tv_dialog_select_commodity_count, "field 'tv_dialog_select_commodity_count'", TextView.class);
    target.iv_dialog_select_commodity_increase = Utils.findRequiredViewAsType(source, R.id.iv_dialog_select_commodity_increase, "field 'iv_dialog_select_commodity_increase'", ImageView.class);
    target.tv_commodity_count = Utils.findRequiredViewAsType(source, R.id.tv_commodity_count, "field 'tv_commodity_count'", TextView.class);
    target.tv_commodity_total_price = Utils.findRequiredViewAsType(source, R.id.tv_commodity_total_price, "field 'tv_commodity_total_price'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_dialog_select_commodity, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopProductTypeDialog target = this.target;
    // A second unbind fails loudly instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound field reads as null, so code that still touches them after unbind
    // gets a NullPointerException.
    target.iv_dialog_select_commodity_img = null;
    target.tv_dialog_select_commodity_price = null;
    target.tv_dialog_select_commodity_num = null;
    target.butSubmit = null;
    target.clean = null;
    target.iv_dialog_select_commodity_decrease = null;
    target.tv_dialog_select_commodity_count = null;
    target.iv_dialog_select_commodity_increase = null;
    target.tv_commodity_count = null;
    target.tv_commodity_total_price = null;
    target.recyclerView = null;
  }
}
