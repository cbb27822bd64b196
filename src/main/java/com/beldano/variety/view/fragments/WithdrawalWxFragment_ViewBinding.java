/*
 * Connects WithdrawalWxFragment's annotated view fields and its click handler to the views of the
 * inflated layout. The constructor looks up each view by id in source, casts it to the field's
 * type and stores it on the fragment; the amount-fill text and the confirm button also get a
 * debouncing listener that calls onViewClicked. unbind undoes this by nulling the fields and
 * listeners, and it may run only once.
 */
package com.beldano.variety.view.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldano.variety.R;
import com.beldano.variety.view.widgets.autoview.ClearEditText;
import com.beldano.variety.view.widgets.autoview.ObservableScrollView;

public class WithdrawalWxFragment_ViewBinding implements Unbinder {
  private WithdrawalWxFragment target;

  /**
   * Kept so unbind can remove the click listener attached to this view.
   */
  private View fullCashWithdrawalTvClickView;

  private View sureBtnClickView;

  public WithdrawalWxFragment_ViewBinding(final WithdrawalWxFragment target, View source) {
    this.target = target;

    View view;
    target.tv_bind = Utils.findRequiredViewAsType(source, R.id.tv_bind, "field 'tv_bind'", TextView.class);
    target.total_balance_tv = Utils.findRequiredViewAsType(source, R.id.total_balance_tv, "field 'total_balance_tv'", TextView.class);
    // Required lookups throw when the id is absent from the layout, with the quoted description
    // naming the field and method involved.
    view = Utils.findRequiredView(source, R.id.full_cash_withdrawal_tv, "field 'fullCashWithdrawalTv' and method 'onViewClicked'");
    target.fullCashWithdrawalTv = Utils.castView(view, R.id.full_cash_withdrawal_tv, "field 'fullCashWithdrawalTv'", TextView.class);
    fullCashWithdrawalTvClickView = view;
    // Debouncing drops clicks that arrive in quick succession after one is accepted, so a double
    // tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etLoginPhone'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.sure_btn, "field 'sureBtn' and method 'onViewClicked'");
    target.sureBtn = Utils.castView(view, R.id.sure_btn, "field 'sureBtn'", Button.class);
    sureBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlMeScrollView = Utils.findRequiredViewAsType(source, R.id.rl_me_scroll_view, "field 'rlMeScrollView'", ObservableScrollView.class);
    target.llTx = Utils.findRequiredViewAsType(source, R.id.ll_tx, "field 'llTx'", LinearLayout.class);
    target.llWx = Utils.findRequiredViewAsType(source, R.id.ll_wx, "field 'llWx'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WithdrawalWxFragment target = this.target;
    // Clearing target first makes a second unbind fail with IllegalStateException instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_bind = null;
    target.total_balance_tv = null;
    target.fullCashWithdrawalTv = null;
    target.etLoginPhone = null;
    target.sureBtn = null;
    target.rlMeScrollView = null;
    target.llTx = null;
    target.llWx = null;

    // Removing the listeners drops their references to the fragment captured through target.
    fullCashWithdrawalTvClickView.setOnClickListener(null);
    fullCashWithdrawalTvClickView = null;
    sureBtnClickView.setOnClickListener(null);
    sureBtnClickView = null;
  }
}
