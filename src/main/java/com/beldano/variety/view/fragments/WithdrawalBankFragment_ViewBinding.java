/*
 * Wires WithdrawalBankFragment's annotated fields to views found in the inflated layout and sends
 * clicks on four clickable views to its onViewClicked. The constructor does every lookup at bind
 * time and fails if a required view is absent. unbind reverses this by nulling the fields and
 * detaching the listeners, and it may run only once per binding.
 */
package com.beldano.variety.view.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldano.variety.R;
import com.beldano.variety.view.widgets.autoview.ClearEditText;
import com.beldano.variety.view.widgets.autoview.ObservableScrollView;

public class WithdrawalBankFragment_ViewBinding implements Unbinder {
  private WithdrawalBankFragment target;

  /**
   * Clickable views are also held here, apart from the fragment's fields, so unbind can remove
   * their listeners after the fragment's references are cleared.
   */
  private View view7f0900c8;

  private View view7f090592;

  private View view7f090feb;

  private View view7f0900a3;

  public WithdrawalBankFragment_ViewBinding(final WithdrawalBankFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, using this description in its
    // message, and castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.all_bank_care_rl, "field 'all_bank_care_rl' and method 'onViewClicked'");
    target.all_bank_care_rl = Utils.castView(view, R.id.all_bank_care_rl, "field 'all_bank_care_rl'", RelativeLayout.class);
    view7f0900c8 = view;
    // DebouncingOnClickListener ignores repeat clicks within the same frame, so a fast double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a click handler need only a typed lookup. They are not kept here because they
    // have no listener to remove.
    target.agriculturalBankLogoIv = Utils.findRequiredViewAsType(source, R.id.agricultural_bank_logo_iv, "field 'agriculturalBankLogoIv'", ImageView.class);
    target.bankNumberTv = Utils.findRequiredViewAsType(source, R.id.bank_number_tv, "field 'bankNumberTv'", TextView.class);
    target.bank_name_tv = Utils.findRequiredViewAsType(source, R.id.bank_name_tv, "field 'bank_name_tv'", TextView.class);
    target.cardholder_tv = Utils.findRequiredViewAsType(source, R.id.cardholder_tv, "field 'cardholder_tv'", TextView.class);
    target.total_balance_tv = Utils.findRequiredViewAsType(source, R.id.total_balance_tv, "field 'total_balance_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.full_cash_withdrawal_tv, "field 'fullCashWithdrawalTv' and method 'onViewClicked'");
    target.fullCashWithdrawalTv = Utils.castView(view, R.id.full_cash_withdrawal_tv, "field 'fullCashWithdrawalTv'", TextView.class);
    view7f090592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etLoginPhone'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.sure_btn, "field 'sureBtn' and method 'onViewClicked'");
    target.sureBtn = Utils.castView(view, R.id.sure_btn, "field 'sureBtn'", Button.class);
    view7f090feb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlMeScrollView = Utils.findRequiredViewAsType(source, R.id.rl_me_scroll_view, "field 'rlMeScrollView'", ObservableScrollView.class);
    target.llTx = Utils.findRequiredViewAsType(source, R.id.ll_tx, "field 'llTx'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_band_card, "field 'addBandCard' and method 'onViewClicked'");
    target.addBandCard = Utils.castView(view, R.id.add_band_card, "field 'addBandCard'", RelativeLayout.class);
    view7f0900a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawalBankFragment target = this.target;
    // Clearing target before anything else makes a second unbind throw IllegalStateException
    // instead of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields stops it from holding the destroyed views while the
    // fragment itself lives on.
    target.all_bank_care_rl = null;
    target.agriculturalBankLogoIv = null;
    target.bankNumberTv = null;
    target.bank_name_tv = null;
    target.cardholder_tv = null;
    target.total_balance_tv = null;
    target.fullCashWithdrawalTv = null;
    target.etLoginPhone = null;
    target.sureBtn = null;
    target.rlMeScrollView = null;
    target.llTx = null;
    target.addBandCard = null;

    // Listeners are removed so these views can no longer call back into the fragment.
    view7f0900c8.setOnClickListener(null);
    view7f0900c8 = null;
    view7f090592.setOnClickListener(null);
    view7f090592 = null;
    view7f090feb.setOnClickListener(null);
    view7f090feb = null;
    view7f0900a3.setOnClickListener(null);
    view7f0900a3 = null;
  }
}
