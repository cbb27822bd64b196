/*
 * Wires the views of a TagCloudViewFragment layout into that fragment's fields and clears them
 * again. The constructor looks up each view in the given root by id, checks its type and assigns
 * it. unbind nulls the same fields and may be called only once per binding.
 */
package com.beldano.variety.view.mainfragment.tags;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.moxun.tagcloudlib.view.TagCloudView;
import com.beldano.variety.R;

public class TagCloudViewFragment_ViewBinding implements Unbinder {
  private TagCloudViewFragment target;

  /**
   * Every lookup must succeed before the fragment can use its fields, so the layout must contain
   * all eight ids.
   */
  public TagCloudViewFragment_ViewBinding(TagCloudViewFragment target, View source) {
    this.target = target;

    // A missing id or a view of another class makes this lookup throw, naming the field in the
    // message.
    target.tagCloud = Utils.findRequiredViewAsType(source, R.id.tag_cloud, "field 'tagCloud'", TagCloudView.class);
    target.ivOne = Utils.findRequiredViewAsType(source, R.id.newImage, "field 'ivOne'", ImageView.class);
    target.ivTwo = Utils.findRequiredViewAsType(source, R.id.brandImage, "field 'ivTwo'", ImageView.class);
    target.ivThree = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'ivThree'", ImageView.class);
    target.ivFour = Utils.findRequiredViewAsType(source, R.id.iv_twos, "field 'ivFour'", ImageView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.find = Utils.findRequiredViewAsType(source, R.id.find, "field 'find'", TextView.class);
    target.classification = Utils.findRequiredViewAsType(source, R.id.classification, "field 'classification'", TextView.class);
  }

  @Override
  public void unbind() {
    TagCloudViewFragment target = this.target;
    // Clearing target first makes a second unbind fail here instead of silently nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagCloud = null;
    target.ivOne = null;
    target.ivTwo = null;
    target.ivThree = null;
    target.ivFour = null;
    target.tvLocation = null;
    target.find = null;
    target.classification = null;
  }
}
