/*
 * Binds the form views of a PersonRequireActivity by id and sends clicks from five views to its
 * onClick method: three image views, the submit text and the logo container. Plain fields are
 * found and cast in one step. Clickable views are found, cast, stored here and given a listener.
 * The logo container at rl_logo gets a click handler but no field on the target. unbind clears the
 * target's fields and the five listeners, and may run only once.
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

public class PersonRequireActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a repeat call.
   */
  private PersonRequireActivity target;

  private View view2131296430;

  private View view2131296431;

  private View view2131296432;

  private View view2131296748;

  private View view2131297081;

  public PersonRequireActivity_ViewBinding(PersonRequireActivity target) {
    // Uses the decor view as the search root, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public PersonRequireActivity_ViewBinding(final PersonRequireActivity target, View source) {
    this.target = target;

    View view;
    target.ivTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", RelativeLayout.class);
    // The field name and the id differ here; the lookup goes by R.id.civ_user_avatar, so renaming
    // that id breaks this binding.
    target.ivImg44 = Utils.findRequiredViewAsType(source, R.id.civ_user_avatar, "field 'ivImg44'", ImageView.class);
    target.etContent1 = Utils.findRequiredViewAsType(source, R.id.et_content1, "field 'etContent1'", EditText.class);
    target.etContent2 = Utils.findRequiredViewAsType(source, R.id.et_content2, "field 'etContent2'", EditText.class);
    target.etContent3 = Utils.findRequiredViewAsType(source, R.id.et_content3, "field 'etContent3'", EditText.class);
    // Found first as a plain View so the same reference serves both the typed field and the
    // listener registration.
    view = Utils.findRequiredView(source, R.id.iv_img11, "field 'ivImg11' and method 'onClick'");
    target.ivImg11 = Utils.castView(view, R.id.iv_img11, "field 'ivImg11'", ImageView.class);
    view2131296430 = view;
    // Each clickable view gets its own debouncing listener, but all of them call the same onClick,
    // which must tell the views apart by the View passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_img22, "field 'ivImg22' and method 'onClick'");
    target.ivImg22 = Utils.castView(view, R.id.iv_img22, "field 'ivImg22'", ImageView.class);
    view2131296431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_img33, "field 'ivImg33' and method 'onClick'");
    target.ivImg33 = Utils.castView(view, R.id.iv_img33, "field 'ivImg33'", ImageView.class);
    view2131296432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cbRegisterCheckBox = Utils.findRequiredViewAsType(source, R.id.cb_register_check_box, "field 'cbRegisterCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131297081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    // Bound as a plain View with no cast, so any view type in the layout satisfies this field.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.ll_choose = Utils.findRequiredViewAsType(source, R.id.ll_choose, "field 'll_choose'", LinearLayout.class);
    // The description names only the method because no target field receives this view; the
    // reference saved below is the only one kept.
    view = Utils.findRequiredView(source, R.id.rl_logo, "method 'onClick'");
    view2131296748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonRequireActivity target = this.target;
    // A second unbind throws here instead of failing on the nulled view references further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBack = null;
    target.tvTitleText = null;
    target.tvTitleRight = null;
    target.layoutTop = null;
    target.ivImg44 = null;
    target.etContent1 = null;
    target.etContent2 = null;
    target.etContent3 = null;
    target.ivImg11 = null;
    target.ivImg22 = null;
    target.ivImg33 = null;
    target.cbRegisterCheckBox = null;
    target.tvSubmit = null;
    target.tvType = null;
    target.line = null;
    target.ll_choose = null;

    // Every view stored in the constructor is cleared here, so any listener added in the
    // constructor needs a matching pair of lines in this block.
    view2131296430.setOnClickListener(null);
    view2131296430 = null;
    view2131296431.setOnClickListener(null);
    view2131296431 = null;
    view2131296432.setOnClickListener(null);
    view2131296432 = null;
    view2131297081.setOnClickListener(null);
    view2131297081 = null;
    view2131296748.setOnClickListener(null);
    view2131296748 = null;
  }
}
