/*
 * Switches the container between two freshly built withdrawal fragments. initView shows the bank
 * fragment at once. initListener adds the two tabs and swaps the fragment whenever a tab is
 * selected.
 */
package com.beldano.variety.view.activity;

import androidx.fragment.app.Fragment;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.view.fragments.WithdrawalBankFragment;
import com.beldano.variety.view.fragments.WithdrawalWxFragment;
import com.google.android.material.tabs.TabLayout;

/**
 * Withdrawal of the balance, opened from the member centre's withdrawal card: two tabs, to a bank
 * card (WithdrawalBankFragment) and to WeChat (WithdrawalWxFragment).
 */
public class WithdrawalActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdrawal;
    }

    @Override
    public void initView() {
        actionbar.setTitle("提现");
        show(new WithdrawalBankFragment());
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        TabLayout tabs = findViewById(R.id.tab_withdrawal);
        // Tab order matters: position 0 is the bank tab, and any other position builds the WeChat
        // fragment.
        tabs.addTab(tabs.newTab().setText("提现到银行卡"));
        tabs.addTab(tabs.newTab().setText("提现到微信"));
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A new fragment is built on every selection, so input typed on the other tab is
                // not kept. Reselecting the current tab does nothing.
                show(tab.getPosition() == 0 ? new WithdrawalBankFragment() : new WithdrawalWxFragment());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void show(Fragment fragment) {
        // replace drops whatever fragment is already in the container, so only one shows at a
        // time.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
