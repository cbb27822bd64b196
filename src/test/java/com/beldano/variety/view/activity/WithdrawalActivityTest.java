/*
 * Tests the withdrawal screen, opened through the member centre, with a signed-in user and the
 * stub server's seeded wallet of 500.00 and two bank cards. openFromTheMemberCentre waits for the
 * balance, clicks the withdrawal card and builds the screen from the recorded intent into the
 * shared field. payPassword types into the latest dialog's password field. The tests withdraw to a
 * picked card, try WeChat without a bound account, page the records through an expired token and a
 * retry, and add a card when none exists, each checking the screens' text or the server's wallet.
 */
package com.beldano.variety.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldano.variety.R;
import com.beldano.variety.utils.ShareUtil;
import com.beldano.variety.view.mainfragment.MemberActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Withdrawal, opened from the member centre's withdrawal card: to a bank card, and to WeChat. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawalActivityTest {
    /**
     * Set by openFromTheMemberCentre, which every test calls before touching it.
     */
    private WithdrawalActivity screen;

    @Before
    public void signIn() throws Exception {
        Jobs.signedIn();
    }

    private void openFromTheMemberCentre() throws Exception {
        MemberActivity member = Robolectric.buildActivity(MemberActivity.class).setup().get();
        // Waiting for the member centre's balance makes sure its data has loaded before the card
        // is clicked.
        assertTrue(Jobs.await(() -> "500.00".contentEquals(((TextView) member.findViewById(R.id.tv_one)).getText())));
        member.findViewById(R.id.card_tx).performClick();
        Intent open = shadowOf(member).getNextStartedActivity();
        assertEquals(WithdrawalActivity.class.getName(), open.getComponent().getClassName());
        screen = Robolectric.buildActivity(WithdrawalActivity.class, open).setup().get();
    }

    private static void payPassword(String digits) {
        // The password dialog is the latest one shown; no confirm button is clicked, and the
        // toasts that follow show that the typed digits alone submit it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_pay_password)).setText(digits);
    }

    @Test
    public void toAPickedBankCardWithThePayPassword() throws Exception {
        openFromTheMemberCentre();
        TextView number = screen.findViewById(R.id.bank_number_tv);
        // The first card is shown at the start, masked down to its last four digits.
        assertTrue(Jobs.await(() -> "**** **** **** 0001".contentEquals(number.getText())));
        TextView balance = screen.findViewById(R.id.total_balance_tv);
        assertTrue(Jobs.await(() -> balance.getText().toString().contains("500.0")));

        screen.findViewById(R.id.all_bank_care_rl).performClick();            // pick another card
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(BankCardManagerActivity.class.getName(), pick.getComponent().getClassName());
        BankCardManagerActivity cards = Robolectric.buildActivity(BankCardManagerActivity.class, pick).setup().get();
        RecyclerView list = cards.findViewById(R.id.rv_cards);
        assertTrue(Jobs.await(() -> list.getAdapter().getItemCount() == 2));
        // Row 1 is the second card; tapping it sets RESULT_OK with the card, and receiveResult
        // hands that back to the screen.
        Jobs.tapRow(list, 1);
        assertEquals(Activity.RESULT_OK, shadowOf(cards).getResultCode());
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, shadowOf(cards).getResultIntent());
        assertEquals("**** **** **** 0002", number.getText().toString());
        assertEquals("招商银行(信用卡)", ((TextView) screen.findViewById(R.id.bank_name_tv)).getText().toString());

        ((EditText) screen.findViewById(R.id.et_login_phone)).setText("120");
        // The click guard is opened before each tap on sure_btn, so the second tap in this test
        // isn't held back.
        Jobs.openClickGuard();
        screen.findViewById(R.id.sure_btn).performClick();
        payPassword("000000");                                                   // wrong: refused
        assertTrue(Jobs.await(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast())));
        // A wrong password leaves the screen open for another try.
        assertTrue(!screen.isFinishing());

        Jobs.openClickGuard();
        screen.findViewById(R.id.sure_btn).performClick();
        payPassword("123456");
        assertTrue(Jobs.await(() -> "提现申请已提交".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(screen.isFinishing());
        // 120 was withdrawn from 500.00, leaving 380.00 in the server's wallet.
        assertEquals("380.00", Jobs.call("GET", "api/package/wallet", null)
                .getAsJsonObject().getAsJsonObject("data").get("money").getAsString());
    }

    @Test
    public void toWeChatNeedsABoundAccount() throws Exception {
        openFromTheMemberCentre();
        ((TabLayout) screen.findViewById(R.id.tab_withdrawal)).getTabAt(1).select();
        // The WeChat tab is the second; pending work is let run so the switch completes before the
        // balance is read.
        Jobs.settle();
        TextView balance = screen.findViewById(R.id.total_balance_tv);
        assertTrue(Jobs.await(() -> balance.getText().toString().contains("500.0")));

        screen.findViewById(R.id.ll_wx).performClick();                         // bind: WeChat is not installed
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        screen.sendBroadcast(new Intent("wx_login_broadcast").putExtra("code", "wx-code"));   // as WeChat's answer would
        // The stub server refuses that code, so binding fails and tv_bind stays empty.
        assertTrue(Jobs.await(() -> "微信授权失败".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("", ((TextView) screen.findViewById(R.id.tv_bind)).getText().toString());
        ((EditText) screen.findViewById(R.id.et_login_phone)).setText("50");
        Jobs.openClickGuard();
        screen.findViewById(R.id.sure_btn).performClick();
        // Without a bound account the tap is refused, and the server's wallet stays at 500.00.
        assertEquals("请添绑定微信", ShadowToast.getTextOfLatestToast());
        assertEquals("500.00", Jobs.call("GET", "api/package/wallet", null)
                .getAsJsonObject().getAsJsonObject("data").get("money").getAsString());
    }

    @Test
    public void theRecordsListAllTheirPagesAndAskAgainForAPageThatFailed() throws Exception {
        openFromTheMemberCentre();
        // Seventeen withdrawals make two pages of records, 15 then 2.
        for (int i = 1; i <= 17; i++) {
            Jobs.call("POST", "api/package/user/withdraw", "{\"money\":\"" + i + "\"}");
        }
        screen.findViewById(R.id.ll_tx).performClick();
        TxActivity records = Jobs.next(screen, TxActivity.class);
        RecyclerView list = records.findViewById(R.id.rv_records);
        assertTrue(Jobs.await(() -> list.getAdapter().getItemCount() == 15));
        String token = ShareUtil.getInstance().get("user_token");
        // With an expired token the load of the next page fails with the server's Unauthenticated
        // message.
        ShareUtil.getInstance().save("user_token", "expired");
        list.scrollToPosition(14);
        assertTrue(Jobs.await(() -> "Unauthenticated.".equals(ShadowToast.getTextOfLatestToast())));
        // The failed page adds nothing; the list still holds the first 15.
        assertEquals(15, list.getAdapter().getItemCount());
        ShareUtil.getInstance().save("user_token", token);
        // With the real token back, scrolling to the top and down again asks for the failed page
        // once more, and all 17 arrive.
        list.scrollToPosition(0);
        Jobs.settle();
        list.scrollToPosition(14);
        assertTrue(Jobs.await(() -> list.getAdapter().getItemCount() == 17));
    }

    @Test
    public void withoutACardOneIsAddedFirst() throws Exception {
        // Both seeded cards are removed, so the screen offers to add one.
        Jobs.call("DELETE", "api/package/user/card/1", null);
        Jobs.call("DELETE", "api/package/user/card/2", null);
        openFromTheMemberCentre();
        View add = screen.findViewById(R.id.add_band_card);
        assertTrue(Jobs.await(() -> add.getVisibility() == View.VISIBLE));
        add.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        AddBandCardActivity form = Robolectric.buildActivity(AddBandCardActivity.class, next).setup().get();
        ((EditText) form.findViewById(R.id.et_bank_card_cardholder)).setText("测试用户");
        ((EditText) form.findViewById(R.id.et_bank_name)).setText("中国银行");
        ((EditText) form.findViewById(R.id.et_bank_card_num)).setText("6216610000000003");
        ((EditText) form.findViewById(R.id.et_bank_card_band_phone)).setText(Jobs.PHONE);
        ((EditText) form.findViewById(R.id.et_bank_card_img_code)).setText(form.codeHelper.getImageCode());
        // The image code was read from the form's codeHelper; asking for the SMS code makes the
        // stub server keep one for the phone, which is then read back into the form.
        form.findViewById(R.id.tv_bank_card_code).performClick();
        assertTrue(Jobs.await(() -> StubServer.smsCode(Jobs.PHONE) != null));
        ((EditText) form.findViewById(R.id.et_bank_card_code)).setText(StubServer.smsCode(Jobs.PHONE));
        form.findViewById(R.id.tv_bank_card_add).performClick();
        assertTrue(Jobs.await(form::isFinishing));

        // The form's finish is passed back as RESULT_OK with no data; the screen then shows the
        // new card ending 0003 and hides the add button.
        shadowOf(screen).receiveResult(next, Activity.RESULT_OK, null);
        TextView number = screen.findViewById(R.id.bank_number_tv);
        assertTrue(Jobs.await(() -> "**** **** **** 0003".contentEquals(number.getText())));
        assertEquals(View.GONE, add.getVisibility());
    }
}
