/*
 * Finds eleven views in a fragment's inflated layout by resource id, checks each against its
 * expected type, and stores it in the matching field of the fragment. unbind later sets those same
 * fields back to null. The constructor must receive the fragment's root view before any bound
 * field is read, and unbind may run only once per binding.
 */
package com.beldano.variety.rong.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldano.variety.R;
import com.beldano.variety.rong.widget.DragPointView;
import com.beldano.variety.view.widgets.autoview.SideBarView;

public class ContactsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards marks the binding as cleared.
   */
  private ContactsFragment target;

  public ContactsFragment_ViewBinding(ContactsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.iv_title_back = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'iv_title_back'", ImageView.class);
    target.iv_contacts_actionbar_add = Utils.findRequiredViewAsType(source, R.id.iv_contacts_actionbar_add, "field 'iv_contacts_actionbar_add'", ImageView.class);
    target.tv_search_contacts_view = Utils.findRequiredViewAsType(source, R.id.tv_search_contacts_view, "field 'tv_search_contacts_view'", TextView.class);
    // This field is looked up through the id et_contacts_search_str, not a same-named id.
    target.et_search_str = Utils.findRequiredViewAsType(source, R.id.et_contacts_search_str, "field 'et_search_str'", TextView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.contacts_side_bar, "field 'sideBar'", SideBarView.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.contacts_tag_dialog, "field 'dialog'", TextView.class);
    target.rl_contacts_item_scan = Utils.findRequiredViewAsType(source, R.id.rl_contacts_item_scan, "field 'rl_contacts_item_scan'", RelativeLayout.class);
    target.layout_add_friend = Utils.findRequiredViewAsType(source, R.id.layout_add_friend, "field 'layout_add_friend'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.contacts_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mUnreadNumView = Utils.findRequiredViewAsType(source, R.id.seal_num, "field 'mUnreadNumView'", DragPointView.class);
    target.taHomeTopLayout = Utils.findRequiredViewAsType(source, R.id.ta_home_top_layout, "field 'taHomeTopLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ContactsFragment target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to views from this layout.
    target.iv_title_back = null;
    target.iv_contacts_actionbar_add = null;
    target.tv_search_contacts_view = null;
    target.et_search_str = null;
    target.sideBar = null;
    target.dialog = null;
    target.rl_contacts_item_scan = null;
    target.layout_add_friend = null;
    target.recyclerView = null;
    target.mUnreadNumView = null;
    target.taHomeTopLayout = null;
  }
}
