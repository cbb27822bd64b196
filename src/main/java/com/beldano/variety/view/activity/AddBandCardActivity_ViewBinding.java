/*
 * Connects the bank-card form of AddBandCardActivity to the activity's fields and click handling.
 * Seven EditText inputs and the title are plain field bindings. The image-code picture and the
 * get-code text are both stored in fields and made clickable, while back and add-card are
 * clickable only. Each of the four listeners forwards to the activity's single onClick. unbind,
 * allowed once, nulls the ten fields and then removes the four listeners.
 */
package com.beldano.variety.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldano.variety.R;

public class AddBandCardActivity_ViewBinding implements Unbinder {
  private AddBandCardActivity target;

  /**
   * Holds the same view as mBankCardImageCode, kept here separately because unbind nulls that
   * field before it removes this listener.
   */
  private View imageCodeView;

  private View getCodeView;

  private View titleBackView;

  private View addCardView;

  /**
   * Searches from the decor view, so the activity's content must be set before this runs.
   */
  public AddBandCardActivity_ViewBinding(AddBandCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddBandCardActivity_ViewBinding(final AddBandCardActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    target.mBankCardCardholder = Utils.findRequiredViewAsType(source, R.id.et_bank_card_cardholder, "field 'mBankCardCardholder'", EditText.class);
    target.mBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'mBankName'", EditText.class);
    target.mBankCardNum = Utils.findRequiredViewAsType(source, R.id.et_bank_card_num, "field 'mBankCardNum'", EditText.class);
    target.mBankSubName = Utils.findRequiredViewAsType(source, R.id.et_bank_sub_name, "field 'mBankSubName'", EditText.class);
    target.mBankCardBindPhone = Utils.findRequiredViewAsType(source, R.id.et_bank_card_band_phone, "field 'mBankCardBindPhone'", EditText.class);
    target.mBankCardImgCode = Utils.findRequiredViewAsType(source, R.id.et_bank_card_img_code, "field 'mBankCardImgCode'", EditText.class);
    // One lookup serves both the field and the click binding, so the description names both.
    // castView then checks that the found view is an ImageView and throws otherwise.
    view = Utils.findRequiredView(source, R.id.iv_bank_card_icon_code, "field 'mBankCardImageCode' and method 'onClick'");
    target.mBankCardImageCode = Utils.castView(view, R.id.iv_bank_card_icon_code, "field 'mBankCardImageCode'", ImageView.class);
    imageCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mBankCardCode = Utils.findRequiredViewAsType(source, R.id.et_bank_card_code, "field 'mBankCardCode'", EditText.class);
    // Like the image code, the get-code text is both a field and a click target, so one found view
    // feeds castView and the listener.
    view = Utils.findRequiredView(source, R.id.tv_bank_card_code, "field 'mBankCardGetCode' and method 'onClick'");
    target.mBankCardGetCode = Utils.castView(view, R.id.tv_bank_card_code, "field 'mBankCardGetCode'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Back and add-card have no activity field; this binding keeps them only so their listeners
    // can be removed later.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank_card_add, "method 'onClick'");
    addCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddBandCardActivity target = this.target;
    // Guards against a second unbind, since target is nulled immediately after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mBankCardCardholder = null;
    target.mBankName = null;
    target.mBankCardNum = null;
    target.mBankSubName = null;
    target.mBankCardBindPhone = null;
    target.mBankCardImgCode = null;
    target.mBankCardImageCode = null;
    target.mBankCardCode = null;
    target.mBankCardGetCode = null;

    // Listeners are removed through this binding's own references, because the matching activity
    // fields were nulled just above.
    imageCodeView.setOnClickListener(null);
    imageCodeView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    addCardView.setOnClickListener(null);
    addCardView = null;
  }
}
