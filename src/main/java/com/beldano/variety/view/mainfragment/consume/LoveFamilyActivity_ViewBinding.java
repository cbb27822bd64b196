/*
 * Binds seven views of LoveFamilyActivity by resource id into its fields, checking each one's
 * type, and nulls the same fields on unbind. Fields stay set while the binding is live, and the
 * binding refuses to unbind twice.
 */
package com.beldano.variety.view.mainfragment.consume;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldano.variety.R;
import com.beldano.variety.view.widgets.autoview.MaxRecyclerView;
import com.beldano.variety.view.widgets.autoview.NoScrollGridView;

public class LoveFamilyActivity_ViewBinding implements Unbinder {
  private LoveFamilyActivity target;

  /**
   * Delegates with the window's decor view as root, which holds the content layout once it has
   * been set; calling this before the layout is in place makes the lookups throw.
   */
  public LoveFamilyActivity_ViewBinding(LoveFamilyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoveFamilyActivity_ViewBinding(LoveFamilyActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, with the quoted field description in its message,
    // when the id is missing or the view has another type; lookups run in order, so a failure
    // leaves the fields above it already assigned and those below untouched.
    target.family_layout_back = Utils.findRequiredViewAsType(source, R.id.family_layout_back, "field 'family_layout_back'", LinearLayout.class);
    target.gridview_family_sort = Utils.findRequiredViewAsType(source, R.id.gridview_family_sort, "field 'gridview_family_sort'", NoScrollGridView.class);
    target.family_new_gv = Utils.findRequiredViewAsType(source, R.id.family_new_gv, "field 'family_new_gv'", NoScrollGridView.class);
    target.family_push_recy = Utils.findRequiredViewAsType(source, R.id.family_push_recy, "field 'family_push_recy'", MaxRecyclerView.class);
    target.iv_banner_family_bottom = Utils.findRequiredViewAsType(source, R.id.iv_banner_family_bottom, "field 'iv_banner_family_bottom'", ImageView.class);
    target.find = Utils.findRequiredViewAsType(source, R.id.find, "field 'find'", TextView.class);
    target.family_ll_publish = Utils.findRequiredViewAsType(source, R.id.family_ll_publish, "field 'family_ll_publish'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LoveFamilyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.family_layout_back = null;
    target.gridview_family_sort = null;
    target.family_new_gv = null;
    target.family_push_recy = null;
    target.iv_banner_family_bottom = null;
    target.find = null;
    target.family_ll_publish = null;
  }
}
