/*
 * Binds two views of a StokcInputDialog to its fields and clears them again. The one-argument
 * constructor searches the dialog window's decor view, and the other searches any root view it is
 * given. unbind sets both fields and the stored target to null, so calling it a second time
 * throws.
 */
package com.beldano.variety.view.widgets.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldano.variety.R;

public class StokcInputDialog_ViewBinding implements Unbinder {
  private StokcInputDialog target;

  public StokcInputDialog_ViewBinding(StokcInputDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public StokcInputDialog_ViewBinding(StokcInputDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the quoted field in that error.
    target.et_red_packet_pwd = Utils.findRequiredViewAsType(source, R.id.et_red_packet_pwd, "field 'et_red_packet_pwd'", EditText.class);
    target.btn_confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btn_confirm'", TextView.class);
  }

  @Override
  public void unbind() {
    StokcInputDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call fails the null check
    // above.
    this.target = null;

    target.et_red_packet_pwd = null;
    target.btn_confirm = null;
  }
}
