/*
 * Binds a ModifyGroupActivity's back icon, contact list, title, count text, confirm button and
 * search field to its fields, then nulls them on unbind. Construction fails unless all six ids
 * resolve to views of the listed classes. unbind may be called only once, because it clears the
 * stored activity before clearing the fields.
 */
package com.beldano.variety.rong.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldano.variety.R;
import com.beldano.variety.view.widgets.autoview.ClearEditText;

public class ModifyGroupActivity_ViewBinding implements Unbinder {
  private ModifyGroupActivity target;

  /**
   * Uses the window's decor view as the root, so the layout with all six ids must already be
   * attached.
   */
  public ModifyGroupActivity_ViewBinding(ModifyGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyGroupActivity_ViewBinding(ModifyGroupActivity target, View source) {
    this.target = target;

    target.iv_title_back = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'iv_title_back'", ImageView.class);
    // The field recyclerView is filled from the contacts_recycler_view id, and et_search_str from
    // et_contacts_search_str, so the field names do not match their ids.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.contacts_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.add_friend_title = Utils.findRequiredViewAsType(source, R.id.add_friend_title, "field 'add_friend_title'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    // btn_confirm is typed as TextView, and any view of that class or a subclass passes this
    // check.
    target.btn_confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btn_confirm'", TextView.class);
    // The search field must be the custom ClearEditText widget, and a plain EditText under this id
    // fails the type check.
    target.et_search_str = Utils.findRequiredViewAsType(source, R.id.et_contacts_search_str, "field 'et_search_str'", ClearEditText.class);
  }

  @Override
  public void unbind() {
    ModifyGroupActivity target = this.target;
    // Throws on a second call, because the first call set the stored target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_title_back = null;
    target.recyclerView = null;
    target.add_friend_title = null;
    target.tv_number = null;
    target.btn_confirm = null;
    target.et_search_str = null;
  }
}
