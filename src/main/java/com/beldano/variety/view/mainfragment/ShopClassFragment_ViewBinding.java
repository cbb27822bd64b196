/*
 * Binds ShopClassFragment's six view fields to ids in the source layout through Utils lookups,
 * which throw if an id is missing or has the wrong widget type. unbind later nulls each field and
 * throws if it is called a second time.
 */
package com.beldano.variety.view.mainfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldano.variety.R;

public class ShopClassFragment_ViewBinding implements Unbinder {
  private ShopClassFragment target;

  public ShopClassFragment_ViewBinding(ShopClassFragment target, View source) {
    this.target = target;

    target.rvOne = Utils.findRequiredViewAsType(source, R.id.rv_one, "field 'rvOne'", RecyclerView.class);
    target.rvTwo = Utils.findRequiredViewAsType(source, R.id.rv_two, "field 'rvTwo'", RecyclerView.class);
    target.mIvAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'mIvAd'", ImageView.class);
    target.iv_top_message = Utils.findRequiredViewAsType(source, R.id.iv_top_message, "field 'iv_top_message'", ImageView.class);
    // The field iv_top_qrCode is filled from the id iv_calss_top_sweep, so its name and its id do
    // not match.
    target.iv_top_qrCode = Utils.findRequiredViewAsType(source, R.id.iv_calss_top_sweep, "field 'iv_top_qrCode'", ImageView.class);
    target.top_search_view = Utils.findRequiredViewAsType(source, R.id.top_search_view, "field 'top_search_view'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShopClassFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks this binding as spent before the fields are cleared, which makes
    // any later unbind throw.
    this.target = null;

    target.rvOne = null;
    target.rvTwo = null;
    target.mIvAd = null;
    target.iv_top_message = null;
    target.iv_top_qrCode = null;
    target.top_search_view = null;
  }
}
