/*
 * Wires AfterLoginActivity's layout to its fields and click handler in the form ButterKnife
 * generates. The constructor finds each required view by resource id inside a root view, casts it
 * to the field's type and stores it on the activity. Eight of those views also get a debounced
 * listener that forwards each click to the activity's single onClick. unbind clears it all and may
 * run only once.
 */
package com.beldano.variety.view.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldano.variety.R;
import com.beldano.variety.view.widgets.MCheckBox;

/**
 * Implements ButterKnife's Unbinder so the activity can keep this object and release its views
 * when it is torn down.
 */
public class AfterLoginActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between construction and unbind; a null value marks the binding as already
   * released.
   */
  private AfterLoginActivity target;

  /**
   * Separate references to each clickable view, kept here because unbind nulls the activity's own
   * fields before it removes the listeners from these views.
   */
  private View ivImg11View;

  private View ivImgs11View;

  private View ivImgs22View;

  private View ivImg22View;

  private View ivImg33View;

  private View tvSubmitView;

  private View tvFwView;

  private View tvYsView;

  /**
   * Binds against the window's decor view, so it only works after the activity has set its content
   * view; before that the ids below are not in the hierarchy and the required lookups throw.
   */
  public AfterLoginActivity_ViewBinding(AfterLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: if an id is missing from source, or the view there has another type
   * than the field, ButterKnife throws and uses the quoted description to name the field in its
   * message.
   */
  public AfterLoginActivity_ViewBinding(final AfterLoginActivity target, View source) {
    this.target = target;

    View view;
    target.ivTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", RelativeLayout.class);
    target.etContent1 = Utils.findRequiredViewAsType(source, R.id.et_content1, "field 'etContent1'", EditText.class);
    // The view at this id must be an MCheckBox or a subclass of it; any other type fails the cast
    // and the constructor throws.
    target.cbNan = Utils.findRequiredViewAsType(source, R.id.cb_nan, "field 'cbNan'", MCheckBox.class);
    target.tvNan = Utils.findRequiredViewAsType(source, R.id.tv_nan, "field 'tvNan'", TextView.class);
    target.cbNv = Utils.findRequiredViewAsType(source, R.id.cb_nv, "field 'cbNv'", MCheckBox.class);
    target.tvNv = Utils.findRequiredViewAsType(source, R.id.tv_nv, "field 'tvNv'", TextView.class);
    target.etContent2 = Utils.findRequiredViewAsType(source, R.id.et_content2, "field 'etContent2'", EditText.class);
    target.cbQy = Utils.findRequiredViewAsType(source, R.id.cb_qy, "field 'cbQy'", MCheckBox.class);
    target.tvQy = Utils.findRequiredViewAsType(source, R.id.tv_qy, "field 'tvQy'", TextView.class);
    target.cbGr = Utils.findRequiredViewAsType(source, R.id.cb_gr, "field 'cbGr'", MCheckBox.class);
    target.tvGr = Utils.findRequiredViewAsType(source, R.id.tv_gr, "field 'tvGr'", TextView.class);
    target.etContent3 = Utils.findRequiredViewAsType(source, R.id.et_content3, "field 'etContent3'", EditText.class);
    target.etContent4 = Utils.findRequiredViewAsType(source, R.id.et_content4, "field 'etContent4'", EditText.class);
    // For views that need both a field and a click handler, the view is found once and then cast,
    // so the same instance goes to the activity field and to ivImg11View.
    view = Utils.findRequiredView(source, R.id.iv_img11, "field 'ivImg11' and method 'onClick'");
    target.ivImg11 = Utils.castView(view, R.id.iv_img11, "field 'ivImg11'", ImageView.class);
    ivImg11View = view;
    // DebouncingOnClickListener drops further clicks that arrive before it re-enables itself on
    // the next main-thread pass, so a quick double tap does not run onClick twice; the flag is
    // shared by all such listeners, so a click on one view also briefly blocks the others.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same target.onClick, which receives the clicked view;
        // adding a new clickable view here means handling it there too.
        target.onClick(p0);
      }
    });
    target.llQy = Utils.findRequiredViewAsType(source, R.id.ll_qy, "field 'llQy'", LinearLayout.class);
    target.etContent1s = Utils.findRequiredViewAsType(source, R.id.et_content1s, "field 'etContent1s'", EditText.class);
    target.etContent2s = Utils.findRequiredViewAsType(source, R.id.et_content2s, "field 'etContent2s'", EditText.class);
    target.etContents3 = Utils.findRequiredViewAsType(source, R.id.et_contents3, "field 'etContents3'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_imgs11, "field 'ivImgs11' and method 'onClick'");
    target.ivImgs11 = Utils.castView(view, R.id.iv_imgs11, "field 'ivImgs11'", ImageView.class);
    ivImgs11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_imgs22, "field 'ivImgs22' and method 'onClick'");
    target.ivImgs22 = Utils.castView(view, R.id.iv_imgs22, "field 'ivImgs22'", ImageView.class);
    ivImgs22View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llGr = Utils.findRequiredViewAsType(source, R.id.ll_gr, "field 'llGr'", LinearLayout.class);
    // etContents and, below, etContentss are cast to TextView rather than EditText, so an EditText
    // at these ids still binds because EditText extends TextView.
    target.etContents = Utils.findRequiredViewAsType(source, R.id.et_contents, "field 'etContents'", TextView.class);
    target.etContent5 = Utils.findRequiredViewAsType(source, R.id.et_content5, "field 'etContent5'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_img22, "field 'ivImg22' and method 'onClick'");
    target.ivImg22 = Utils.castView(view, R.id.iv_img22, "field 'ivImg22'", ImageView.class);
    ivImg22View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etContentss = Utils.findRequiredViewAsType(source, R.id.et_contentss, "field 'etContentss'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_img33, "field 'ivImg33' and method 'onClick'");
    target.ivImg33 = Utils.castView(view, R.id.iv_img33, "field 'ivImg33'", ImageView.class);
    ivImg33View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A plain CheckBox, unlike the MCheckBox fields above, and no listener is attached to it here.
    target.cbRegisterCheckBox = Utils.findRequiredViewAsType(source, R.id.cb_register_check_box, "field 'cbRegisterCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_fw, "field 'tvFw' and method 'onClick'");
    target.tvFw = Utils.castView(view, R.id.tv_fw, "field 'tvFw'", TextView.class);
    tvFwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ys, "field 'tvYs' and method 'onClick'");
    target.tvYs = Utils.castView(view, R.id.tv_ys, "field 'tvYs'", TextView.class);
    tvYsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining containers get fields only, with no listeners; ll_nv and ll_lx are assigned
    // under exactly these names, so the activity must declare fields with them.
    target.llNan = Utils.findRequiredViewAsType(source, R.id.ll_nan, "field 'llNan'", LinearLayout.class);
    target.ll_nv = Utils.findRequiredViewAsType(source, R.id.ll_nv, "field 'll_nv'", LinearLayout.class);
    target.llCqy = Utils.findRequiredViewAsType(source, R.id.ll_cqy, "field 'llCqy'", LinearLayout.class);
    target.llCgr = Utils.findRequiredViewAsType(source, R.id.ll_cgr, "field 'llCgr'", LinearLayout.class);
    target.llPt = Utils.findRequiredViewAsType(source, R.id.ll_pt, "field 'llPt'", LinearLayout.class);
    target.ll_lx = Utils.findRequiredViewAsType(source, R.id.ll_lx, "field 'll_lx'", LinearLayout.class);
  }

  /**
   * Releases the binding: clears target first, then nulls every view field on the activity, then
   * detaches and drops the eight click listeners.
   */
  @Override
  public void unbind() {
    AfterLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a second unbind, even after an exception further down,
    // sees null and throws.
    this.target = null;

    // Nulling these stops the activity object from keeping the views, and the Context they hold,
    // reachable.
    target.ivTitleBack = null;
    target.tvTitleText = null;
    target.tvTitleRight = null;
    target.layoutTop = null;
    target.etContent1 = null;
    target.cbNan = null;
    target.tvNan = null;
    target.cbNv = null;
    target.tvNv = null;
    target.etContent2 = null;
    target.cbQy = null;
    target.tvQy = null;
    target.cbGr = null;
    target.tvGr = null;
    target.etContent3 = null;
    target.etContent4 = null;
    target.ivImg11 = null;
    target.llQy = null;
    target.etContent1s = null;
    target.etContent2s = null;
    target.etContents3 = null;
    target.ivImgs11 = null;
    target.ivImgs22 = null;
    target.llGr = null;
    target.etContents = null;
    target.etContent5 = null;
    target.ivImg22 = null;
    target.etContentss = null;
    target.ivImg33 = null;
    target.tvSubmit = null;
    target.cbRegisterCheckBox = null;
    target.tvFw = null;
    target.tvYs = null;
    target.llNan = null;
    target.ll_nv = null;
    target.llCqy = null;
    target.llCgr = null;
    target.llPt = null;
    target.ll_lx = null;

    // Removing the anonymous listener matters because it captures target, so without this the view
    // would keep the activity reachable.
    ivImg11View.setOnClickListener(null);
    ivImg11View = null;
    ivImgs11View.setOnClickListener(null);
    ivImgs11View = null;
    ivImgs22View.setOnClickListener(null);
    ivImgs22View = null;
    ivImg22View.setOnClickListener(null);
    ivImg22View = null;
    ivImg33View.setOnClickListener(null);
    ivImg33View = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvFwView.setOnClickListener(null);
    tvFwView = null;
    tvYsView.setOnClickListener(null);
    tvYsView = null;
  }
}
