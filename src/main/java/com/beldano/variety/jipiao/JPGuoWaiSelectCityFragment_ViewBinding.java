/*
 * Binds the fragment's two view fields: the constructor looks up each id in the source view and
 * fails if it is missing or of the wrong type. unbind clears both fields and can run once only.
 */
package com.beldano.variety.jipiao;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldano.variety.R;

import me.yokeyword.indexablerv.IndexableLayout;

public class JPGuoWaiSelectCityFragment_ViewBinding implements Unbinder {
  private JPGuoWaiSelectCityFragment target;

  public JPGuoWaiSelectCityFragment_ViewBinding(JPGuoWaiSelectCityFragment target, View source) {
    this.target = target;

    target.indexableLayout = Utils.findRequiredViewAsType(source, R.id.indexableLayout, "field 'indexableLayout'", IndexableLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    JPGuoWaiSelectCityFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indexableLayout = null;
    target.rootLayout = null;
  }
}
