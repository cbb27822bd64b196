/*
 * Finds the publish screen's header bar, title texts, type selector, picture list, price, title
 * and content inputs and publish button by id, and assigns each one to a field of the publish
 * activity. Binding happens all at once in the constructor and needs the inflated layout. Unbind
 * reverses every assignment and can be called only once.
 */
package com.beldano.variety.view.mainfragment.consume;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldano.variety.R;

public class BabyPublishActivity_ViewBinding implements Unbinder {
  private BabyPublishActivity target;

  public BabyPublishActivity_ViewBinding(BabyPublishActivity target) {
    // The decor view is used as the root, so the activity's content view has to be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public BabyPublishActivity_ViewBinding(BabyPublishActivity target, View source) {
    this.target = target;

    target.layout_top = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layout_top'", RelativeLayout.class);
    target.iv_title_back = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'iv_title_back'", ImageView.class);
    // Here the field name differs from the id: tv_title_text fills mTitleText, and later recy_view
    // fills recyPic. The quoted label in any lookup error uses the field name, not the id.
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'mTitleRight'", TextView.class);
    target.tv_product_type = Utils.findRequiredViewAsType(source, R.id.tv_product_type, "field 'tv_product_type'", TextView.class);
    target.recyPic = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyPic'", RecyclerView.class);
    target.et_product_price = Utils.findRequiredViewAsType(source, R.id.et_product_price, "field 'et_product_price'", EditText.class);
    target.et_product_title = Utils.findRequiredViewAsType(source, R.id.et_product_title, "field 'et_product_title'", EditText.class);
    target.ed_content = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'ed_content'", EditText.class);
    target.layout_product_type = Utils.findRequiredViewAsType(source, R.id.layout_product_type, "field 'layout_product_type'", RelativeLayout.class);
    target.tv_publish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'tv_publish'", TextView.class);
  }

  @Override
  public void unbind() {
    BabyPublishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means a second call to unbind hits the check above.
    this.target = null;

    // Nulling each bound field drops the activity's references to its views once the bindings are
    // cleared.
    target.layout_top = null;
    target.iv_title_back = null;
    target.mTitleText = null;
    target.mTitleRight = null;
    target.tv_product_type = null;
    target.recyPic = null;
    target.et_product_price = null;
    target.et_product_title = null;
    target.ed_content = null;
    target.layout_product_type = null;
    target.tv_publish = null;
  }
}
