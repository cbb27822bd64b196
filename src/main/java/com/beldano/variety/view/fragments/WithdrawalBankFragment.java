/*
 * Runs a withdrawal screen that moves the account balance to a bank card. On initData it starts
 * requests for the withdrawable balance and the default card: the balance fills money and its
 * label, and the card fills bankCardDto, which setCardView draws. The card row and the add-card
 * row open other activities for a result, and onActivityResult either swaps in the chosen card or
 * refetches the default. The confirm button checks the card and the amount against money, asks for
 * a pay password in a dialog, then posts the withdrawal and closes the host activity once it is
 * accepted.
 */
package com.beldano.variety.view.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseFragment;
import com.beldano.variety.bean.BankCardDto;
import com.beldano.variety.bean.IncomeDto;
import com.beldano.variety.common.utils.GlideUtils;
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.error.ApiException;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.utils.TextUtil;
import com.beldano.variety.view.activity.AddBandCardActivity;
import com.beldano.variety.view.activity.BankCardManagerActivity;
import com.beldano.variety.view.activity.TxActivity;
import com.beldano.variety.view.widgets.autoview.ClearEditText;
import com.beldano.variety.view.widgets.autoview.ObservableScrollView;
import com.beldano.variety.view.widgets.dialog.InputPasswordDialog;

import java.util.HashMap;
import java.util.Map;

public class WithdrawalBankFragment extends BaseFragment {
    /**
     * Card row. Tapping it opens card selection, and setCardView fills it and sets a background
     * chosen by bank code once a card exists.
     */
    @BindView(R.id.all_bank_care_rl)
    RelativeLayout all_bank_care_rl;
    @BindView(R.id.agricultural_bank_logo_iv)
    ImageView agriculturalBankLogoIv;
    @BindView(R.id.bank_number_tv)
    TextView bankNumberTv;
    @BindView(R.id.bank_name_tv)
    TextView bank_name_tv;
    @BindView(R.id.cardholder_tv)
    TextView cardholder_tv;
    @BindView(R.id.total_balance_tv)
    TextView total_balance_tv;
    @BindView(R.id.full_cash_withdrawal_tv)
    TextView fullCashWithdrawalTv;
    /**
     * Holds the withdrawal amount, typed by the user or filled from money by the full-withdrawal
     * link; sure_btn reads and parses it.
     */
    @BindView(R.id.et_login_phone)
    ClearEditText etLoginPhone;
    @BindView(R.id.sure_btn)
    Button sureBtn;
    @BindView(R.id.rl_me_scroll_view)
    ObservableScrollView rlMeScrollView;
    @BindView(R.id.ll_tx)
    LinearLayout llTx;

    @BindView(R.id.add_band_card)
    RelativeLayout addBandCard;

    /**
     * Card the withdrawal goes to, and its id is sent as card_id. It is set by getDefaultCard or
     * by the card picked in BankCardManagerActivity, and stays null until one of those arrives.
     */
    private BankCardDto bankCardDto;
    private boolean isSelAddress;
    /**
     * Withdrawable balance. It starts at 0, so every confirm is refused until setMoney or the
     * getBalance reply sets it.
     */
    private double money;
    /**
     * Request code for card selection; the add-card flow uses 257 instead.
     */
    public static final int CHECK_BANK_CARD = 100;

    @Override
    public int getLayoutId() {
        return R.layout.activity_balance_withdrawal;
    }

    @Override
    public void initView() {}

    @Override
    public void initListener() {
        // Numeric keyboard that allows a decimal point, so amounts like 12.5 can be typed. The
        // text is still parsed inside a try on confirm.
        etLoginPhone.setInputType(InputType.TYPE_CLASS_NUMBER
                | InputType.TYPE_NUMBER_FLAG_DECIMAL);        //设置可输入小数点
        llTx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoActivity(TxActivity.class);
            }
        });
    }

    public void setMoney(double money) {
        this.money = money;
    }

    @Override
    public void initData() {
        // The calls are started one after another without waiting on each other, so their replies
        // may arrive in either order; each one writes separate fields.
        loadData();
        getBalance();
        getDefaultCard();
    }

    private void getBalance() {
        DataManager.getInstance().getStorelog(new DefaultSingleObserver<HttpResult<IncomeDto>>() {
            @Override
            public void onSuccess(HttpResult<IncomeDto> httpResult) {
                if (httpResult.getData() != null) {
                    String money = httpResult.getData().money;
                    // The balance arrives as a string, e.g. "12.5", which becomes 12.5 and is
                    // shown as 当前可提现余额12.5元. It overwrites any value given through setMoney.
                    WithdrawalBankFragment.this.money = Double.valueOf(money);
                    total_balance_tv.setText(String.format("%s%s%s", "当前可提现余额", WithdrawalBankFragment.this.money, "元"));
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.toast(ApiException.getHttpExceptionMessage(e));
            }
        });
    }

    private void loadData() {
    }

    @OnClick({R.id.all_bank_care_rl,R.id.full_cash_withdrawal_tv, R.id.sure_btn,R.id.add_band_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.all_bank_care_rl:
                Intent intent = new Intent(getActivity(), BankCardManagerActivity.class);
                intent.putExtra("selCard", true);
                startActivityForResult(intent, CHECK_BANK_CARD);
                break;
            case R.id.add_band_card:
                //添加银行卡
                checkBankCard(0);
                break;
            case R.id.full_cash_withdrawal_tv:
                // Fills the input with the whole balance as Java prints a double, so 12.5 gives
                // "12.5" and 100 gives "100.0".
                etLoginPhone.setText(money + "");
                break;
            case R.id.sure_btn:
                // A card without a number counts as no card, the same test setCardView uses for
                // its empty state.
                if (bankCardDto == null || TextUtil.isEmpty(bankCardDto.getNumber())) {
                    ToastUtil.showToast("请添加银行卡");
                    return;
                }
                String withdrawal_money = etLoginPhone.getText().toString().trim();
                // Only the literal "0" is caught here. Inputs such as "0.0" or "00" pass and are
                // refused by the numeric check below.
                if (TextUtil.isEmpty(withdrawal_money) || withdrawal_money.equals("0")) {
                    ToastUtil.showToast("提现金额");
                    return;
                }
                try {
                    double trimMonet = Double.parseDouble(withdrawal_money);
                    // The amount must be positive and no more than the balance. With money 100,
                    // 100 passes and 100.01 is refused.
                    if (money <= 0 || trimMonet <= 0 || trimMonet > money) {
                        ToastUtil.showToast("提现金额不足");
                        return;
                    }

                    // The request is sent only from the dialog callback, using the amount parsed
                    // here and the password entered in the dialog.
                    new InputPasswordDialog(getActivity(), new InputPasswordDialog.InputPasswordListener() {
                        @Override
                        public void callbackPassword(String password) {
                            withdraw(trimMonet, password);
                        }
                    }).show();

                } catch (NumberFormatException e) {
                    // Reached for text the numeric keyboard still lets through but parseDouble
                    // rejects, such as a lone "." or "1.2.3".
                    e.printStackTrace();
                    ToastUtil.showToast("失败");
                }
                break;
        }
    }

    private void checkBankCard(int flag) {
        // Flag 0 opens the add-card screen for result 257, so the default card reloads once a card
        // is added. Any other flag opens card selection, the same as tapping the card row.
        if (flag == 0) {
            Intent intent = new Intent(getActivity(), AddBandCardActivity.class);
            intent.putExtra("type", 1);
            startActivityForResult(intent, 257);
        } else {
            Intent intent = new Intent(getActivity(), BankCardManagerActivity.class);
            intent.putExtra("selCard", true);
            startActivityForResult(intent, CHECK_BANK_CARD);
        }
    }

    /**
     * Sends card_id, money and pay_password in one map. bankCardDto was checked by sure_btn before
     * the dialog opened.
     */
    private void withdraw(final double trimMonet, String payPassword) {
        Map<String, Object> param = new HashMap<>();
        param.put("card_id", bankCardDto.getId());
        param.put("money", trimMonet);
        param.put("pay_password", payPassword);

        DataManager.getInstance().withdraw(new DefaultSingleObserver<Object>() {
            @Override
            public void onSuccess(Object response) {
                refresh(trimMonet);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // An error for which ApiException's shared instance reports success is still
                // handled as a submitted request. Any other error shows its message.
                if (ApiException.getInstance().isSuccess()) {
                    refresh(trimMonet);
                } else {
                    String errorMessage = ApiException.getHttpExceptionMessage(e);
                    ToastUtil.showToast(errorMessage);
                }
            }
        }, param);
    }

    private void refresh(double trimMonet) {
        ToastUtil.showToast("提现申请已提交");
        getActivity().finish();
    }

    private void getDefaultCard() {
        DataManager.getInstance().getBankCardDefault(new DefaultSingleObserver<HttpResult<BankCardDto>>() {
            @Override
            public void onSuccess(HttpResult<BankCardDto> response) {
                // The reply's data may be null when there is no default card, and setCardView then
                // shows the add-card row.
                bankCardDto = response.getData();
                setCardView();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtil.toast(ApiException.getHttpExceptionMessage(e));
            }
        });
    }

    /**
     * Draws bankCardDto: the holder, the bank with its card type, a masked number, a logo and a
     * background chosen by bank code.
     */
    private void setCardView() {
        if (bankCardDto == null || TextUtil.isEmpty(bankCardDto.getNumber())) {
            //无卡状态
            addBandCard.setVisibility(View.VISIBLE);
            return;
        } else {
            all_bank_care_rl.setVisibility(View.VISIBLE);
            addBandCard.setVisibility(View.GONE);
        }

        //持卡人
        cardholder_tv.setText(String.format("%s  %s", "持卡人", bankCardDto.getName()));
        //卡类型 CC-信用卡
        String typeStr = "CC".equals(bankCardDto.getType()) ? "信用卡" : "储蓄卡";

        //银行
        String orgStr = bankCardDto.getOrg();
        bank_name_tv.setText(orgStr + "(" + typeStr + ")");

        //卡号
        String number = bankCardDto.getNumber();
        // Numbers longer than five characters show only their last four, e.g. 6222000012345678
        // becomes **** **** **** 5678. Shorter numbers show in full.
        if (!TextUtils.isEmpty(number) && number.length() > 5) {
            String substring = number.substring(number.length() - 4, number.length());
            number = "**** **** **** " + substring;
            bankNumberTv.setText(number);
        } else {
            bankNumberTv.setText(number);
        }
        //Logo图标

        String bankLogo = bankCardDto.getBank_logo();

        // The logo path is relative and is joined onto a fixed host. Without a path, the image
        // view keeps whatever it already shows.
        if (!TextUtil.isEmpty(bankLogo)) {
            bankLogo = "https://shop.example/" + bankCardDto.getBank_logo();
            GlideUtils.getInstances().loadNormalImg(getActivity(), agriculturalBankLogoIv, bankLogo, R.mipmap.bank_card_icon_normal);
        }

        //卡背景

        String bankCode = bankCardDto.getCode();
        if (!TextUtils.isEmpty(bankCode)) {
            // Each of these five codes has a drawable named icon_ plus the lowercased code, e.g.
            // ICBC gives icon_icbc, which is looked up by name at runtime.
            if (bankCode.equals("ABC") || bankCode.equals("BOC") || bankCode.equals("CCB") || bankCode.equals("CMB") || bankCode.equals("ICBC")) {
                String name1 = "icon_" + toLowerCase(bankCode);
                int resId = getResources().getIdentifier(name1, "drawable", getActivity().getPackageName());

                Drawable drawable = getResources().getDrawable(resId);
                all_bank_care_rl.setBackground(drawable);
            } else if (bankCode.equals("COOM") || bankCode.equals("BOCM") || bankCode.equals("BOCOM")) {

                // These three codes share one drawable.
                Drawable drawable = getResources().getDrawable(R.drawable.icon_coom);
                all_bank_care_rl.setBackground(drawable);

            } else {
                // Any other code, and an empty code below, falls back to icon_ty.
                Drawable drawable = getResources().getDrawable(R.drawable.icon_ty);
                all_bank_care_rl.setBackground(drawable);
            }
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.icon_ty);
            all_bank_care_rl.setBackground(drawable);
        }

    }

    /**
     * Lowercases ASCII A to Z only, by adding 32 to each such char, so "ICBC" gives "icbc". Other
     * characters, including non-ASCII letters, are copied unchanged, and null returns null.
     */
    public static String toLowerCase(String str) {
        if (str == null) {
            return null;
        }

        char[] ch = new char[str.length()];

        for (int i = 0; i < str.length(); i++) {
            if (str.charAt(i) >= 'A' && str.charAt(i) <= 'Z') {
                ch[i] = (char) (str.charAt(i) + 32);
            } else {
                ch[i] = str.charAt(i);
            }
        }

        return new String(ch);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CHECK_BANK_CARD:
                // The result code is not checked here. Any returned intent that carries a cardItem
                // replaces the current card, and a cancel with no data leaves the card as it was.
                if (data == null) return;
                BankCardDto cardItem = (BankCardDto) data.getSerializableExtra("cardItem");
                if (cardItem == null) return;

                bankCardDto = cardItem;
                setCardView();

                break;

            case 257:

                // Only a confirmed add reloads the default card from the server; the result intent
                // itself is not read.
                if (resultCode == Activity.RESULT_OK) {
                    getDefaultCard();
                }
                break;
        }
    }
}
