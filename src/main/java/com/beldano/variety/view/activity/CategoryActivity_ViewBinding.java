/*
 * Binds a CategoryActivity's recycler view, parent-name text view and action bar from a root view
 * into the activity's fields, and nulls them on unbind. Unbind works once per binding and throws
 * if called again.
 */
package com.beldano.variety.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldano.variety.R;
import com.beldano.variety.view.widgets.autoview.ActionbarView;

public class CategoryActivity_ViewBinding implements Unbinder {
  private CategoryActivity target;

  public CategoryActivity_ViewBinding(CategoryActivity target) {
    // Searches the whole window through its decor view, which requires the content view to be set
    // before construction.
    this(target, target.getWindow().getDecorView());
  }

  public CategoryActivity_ViewBinding(CategoryActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_area, "field 'recyclerView'", RecyclerView.class);
    target.parentName = Utils.findRequiredViewAsType(source, R.id.tv_area_parent_name, "field 'parentName'", TextView.class);
    target.customActionBar = Utils.findRequiredViewAsType(source, R.id.custom_action_bar, "field 'customActionBar'", ActionbarView.class);
  }

  @Override
  public void unbind() {
    CategoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to these views once unbound.
    target.recyclerView = null;
    target.parentName = null;
    target.customActionBar = null;
  }
}
