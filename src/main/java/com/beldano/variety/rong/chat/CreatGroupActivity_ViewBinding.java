/*
 * Wires a CreatGroupActivity's views into its fields and sends clicks on the two select-all views
 * to the activity's onClick. The constructor looks up each view by id under the source view and
 * fails if one is missing or has the wrong type. unbind undoes all of this and may be called only
 * once per instance.
 */
package com.beldano.variety.rong.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldano.variety.R;
import com.beldano.variety.view.widgets.autoview.ClearEditText;

public class CreatGroupActivity_ViewBinding implements Unbinder {
  private CreatGroupActivity target;

  /**
   * Kept only so unbind can detach the click listener; the activity's own tv_all_sel field is
   * cleared separately.
   */
  private View tvAllSelBound;

  private View imgAllSelBound;

  public CreatGroupActivity_ViewBinding(CreatGroupActivity target) {
    // Uses the window's decor view as the source, so any id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public CreatGroupActivity_ViewBinding(final CreatGroupActivity target, View source) {
    this.target = target;

    target.iv_title_back = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'iv_title_back'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.contacts_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.btn_confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btn_confirm'", TextView.class);
    View view;
    // Found untyped first because the same view becomes both a typed field and a click source; the
    // description names both uses for the failure message.
    view = Utils.findRequiredView(source, R.id.tv_all_sel, "field 'tv_all_sel' and method 'onClick'");
    target.tv_all_sel = Utils.castView(view, R.id.tv_all_sel, "field 'tv_all_sel'", TextView.class);
    tvAllSelBound = view;
    // Debouncing listener, so a burst of taps reaches onClick only once rather than toggling
    // selection repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_all_sel, "field 'img_all_sel' and method 'onClick'");
    target.img_all_sel = Utils.castView(view, R.id.img_all_sel, "field 'img_all_sel'", ImageView.class);
    imgAllSelBound = view;
    // Both select-all views call the same target.onClick, which has to tell them apart by the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.et_group_name = Utils.findRequiredViewAsType(source, R.id.et_group_name, "field 'et_group_name'", EditText.class);
    target.ll_all_sel = Utils.findRequiredViewAsType(source, R.id.ll_all_sel, "field 'll_all_sel'", LinearLayout.class);
    target.et_search_str = Utils.findRequiredViewAsType(source, R.id.et_contacts_search_str, "field 'et_search_str'", ClearEditText.class);
  }

  @Override
  public void unbind() {
    CreatGroupActivity target = this.target;
    // Throws on a second call because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_title_back = null;
    target.recyclerView = null;
    target.tv_number = null;
    target.btn_confirm = null;
    target.tv_all_sel = null;
    target.img_all_sel = null;
    target.et_group_name = null;
    target.ll_all_sel = null;
    target.et_search_str = null;

    // Removing the listeners stops the anonymous listeners, which hold target, from keeping the
    // activity reachable through these views.
    tvAllSelBound.setOnClickListener(null);
    tvAllSelBound = null;
    imgAllSelBound.setOnClickListener(null);
    imgAllSelBound = null;
  }
}
