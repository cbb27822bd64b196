/*
 * onResume draws everything each time the page is shown. Signed out, every figure is reset. Signed
 * in, separate requests fill the profile, the income, the team and four order counters, each
 * writing its own views when it answers. The profile request also sets BaseApplication.level and
 * BaseApplication.isSetPay, which the withdrawal row reads later. The click listeners check the
 * login at click time, so they follow later logins without being set again.
 */
package com.beldano.variety.view.mainfragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseApplication;
import com.beldano.variety.base.BaseFragment;
import com.beldano.variety.bean.IncomeDto;
import com.beldano.variety.bean.MallOrderDto;
import com.beldano.variety.bean.MemberDto;
import com.beldano.variety.bean.PersonalInfoDto;
import com.beldano.variety.common.utils.GlideUtils;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.utils.ShareUtil;
import com.beldano.variety.view.SettingPasswordActivity;
import com.beldano.variety.view.activity.CollectGoodsActivity;
import com.beldano.variety.view.activity.LoginActivity;
import com.beldano.variety.view.activity.OrderActivity;
import com.beldano.variety.view.activity.ShippingAddressActivity;
import com.beldano.variety.view.activity.UserInfoActivity;
import com.beldano.variety.view.activity.WithdrawalActivity;
import com.beldano.variety.view.widgets.CircleImageView;
import com.meiko.banner.banner.HBanner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The member centre (the "me" tab; MemberActivity shows it with a back button, argument
 * showBack): avatar, name, level, invite code and balance of the signed-in user, the income, the
 * team and the order counts by status; the rows lead to the orders (a counter to its status), the
 * collection, the addresses and the settings. Signed out, they lead to the login.
 */
public class MemberFragment extends BaseFragment {
    CircleImageView civUserAvatar;
    TextView tvName;
    TextView tvState;
    ImageView ivState;
    TextView tvCode;
    LinearLayout llWchat;
    LinearLayout cardTx;
    HBanner banner;
    LinearLayout llSy;
    TextView tvOne;
    TextView tvTwo;
    TextView tvThree;
    TextView tvFour;
    ImageView ivOne;
    ImageView ivTwo;
    LinearLayout llHy;
    TextView tvFive;
    TextView tvSix;
    TextView tvSeven;
    TextView tvEight;
    LinearLayout llDd;
    TextView tvNight;
    TextView tvTen;
    LinearLayout llOne;
    LinearLayout llTwo;
    LinearLayout llThree;
    LinearLayout llFour;
    LinearLayout memberAdminLayout;
    TextView title;
    ImageView iv_title_back;
    RelativeLayout layout_top;

    /**
     * Level names indexed by user.level, 0 to 2. Any other level shows an empty label.
     */
    private static final String[] LEVELS = {"会员", "掌柜", "导师"};

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_member;
    }

    @Override
    protected void initView() {
        // The back arrow shows only if the showBack argument is true. With no arguments it stays
        // hidden.
        boolean showBack = getArguments() != null && getArguments().getBoolean("showBack", false);
        iv_title_back.setVisibility(showBack ? View.VISIBLE : View.GONE);
        title.setText("我的");
        banner.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        iv_title_back.setOnClickListener(v -> getActivity().finish());
        // Withdrawal needs a pay password: isSetPay must be 1, which is set from the wallet in
        // onResume. Until then the tap opens the password setting.
        cardTx.setOnClickListener(v -> {
            if (!ShareUtil.getInstance().isLogin()) {
                gotoActivity(LoginActivity.class);
            } else if (BaseApplication.isSetPay != 1) {
                gotoActivity(SettingPasswordActivity.class);
            } else {
                gotoActivity(WithdrawalActivity.class);
            }
        });
        llTwo.setOnClickListener(v -> gotoActivity(ShareUtil.getInstance().isLogin() ? CollectGoodsActivity.class : LoginActivity.class));
        llOne.setOnClickListener(v -> orders(0));
        // Child i of llDd opens the orders at page i + 1, so the children's order must match
        // OrderActivity.STATUSES. Page 1 is STATUSES[0].
        for (int i = 0; i < llDd.getChildCount(); i++) {
            final int page = i + 1;
            llDd.getChildAt(i).setOnClickListener(v -> orders(page));
        }
        llThree.setOnClickListener(v -> gotoActivity(ShareUtil.getInstance().isLogin() ? ShippingAddressActivity.class : LoginActivity.class));
        llFour.setOnClickListener(v -> gotoActivity(ShareUtil.getInstance().isLogin() ? UserInfoActivity.class : LoginActivity.class));
    }

    /** The orders at the tab of the page (0 all, else OrderActivity.STATUSES[page - 1]). */
    private void orders(int page) {
        if (!ShareUtil.getInstance().isLogin()) {
            gotoActivity(LoginActivity.class);
            return;
        }
        Bundle bundle = new Bundle();
        // OrderActivity receives the tab under the key "page". 0 means all orders.
        bundle.putInt("page", page);
        gotoActivity(OrderActivity.class, false, bundle);
    }

    public void onClick(View view) {
        // Only a tap on the avatar while signed out leads anywhere. The avatar is then the login
        // entry that tvName points to.
        if (view.getId() == R.id.civ_user_avatar && !ShareUtil.getInstance().isLogin()) {
            gotoActivity(LoginActivity.class);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!ShareUtil.getInstance().isLogin()) {
            tvName.setText("点击头像登录");
            tvState.setText("");
            tvCode.setText("");
            // Signed out, all ten figures show "--" until the next signed-in resume.
            for (TextView figure : new TextView[]{tvOne, tvTwo, tvThree, tvFour, tvFive, tvSix, tvSeven, tvEight, tvNight, tvTen}) {
                figure.setText("--");
            }
            civUserAvatar.setImageResource(R.drawable.ic_start_tab_normal);
            return;
        }
        // The stored name shows at once, and the profile request later replaces it with the
        // server's name.
        tvName.setText(ShareUtil.getInstance().get("user_name"));
        Map<String, String> map = new HashMap<>();
        // include=wallet asks for the wallet along with the user, which supplies the balance and
        // the pay-password flag.
        map.put("include", "wallet");
        DataManager.getInstance().getUserInfo(new DefaultSingleObserver<PersonalInfoDto>() {
            @Override
            public void onSuccess(PersonalInfoDto user) {
                // A null tvName is taken to mean the view is gone, and the answer is dropped.
                if (tvName == null) {
                    return;
                }
                BaseApplication.level = user.level;
                tvName.setText(user.name);
                tvState.setText(user.level >= 0 && user.level < LEVELS.length ? LEVELS[user.level] : "");
                // The invite code shown is the user's phone field.
                tvCode.setText("邀请码:" + user.phone);
                if (user.wallet != null && user.wallet.data != null) {
                    tvOne.setText(user.wallet.data.money);
                    // isSetPay changes only when the wallet data is present. Without it, the
                    // previous value stays.
                    BaseApplication.isSetPay = user.wallet.data.pay_password ? 1 : 0;
                }
                GlideUtils.getInstances().loadRoundImg(getActivity(), civUserAvatar, user.avatar, R.drawable.ic_start_tab_normal);
            }
        }, map);
        DataManager.getInstance().getUserIncome(new DefaultSingleObserver<HttpResult<IncomeDto>>() {
            @Override
            public void onSuccess(HttpResult<IncomeDto> result) {
                if (tvTwo != null) {
                    tvTwo.setText(result.getData().day_income);
                    tvThree.setText(result.getData().month_income);
                    tvFour.setText(result.getData().all_income);
                }
            }
        });
        DataManager.getInstance().getUserTeam(new DefaultSingleObserver<MemberDto>() {
            @Override
            public void onSuccess(MemberDto team) {
                if (tvNight != null) {
                    tvNight.setText(team.all_descendants_count);
                    tvTen.setText(team.reg_count);
                }
            }
        });
        // One request per status, each with per_page 1: only the pagination total is read, and it
        // is the number of orders with that status. Example: tvSeven gets the total for
        // STATUSES[2].
        TextView[] counters = {tvFive, tvSix, tvSeven, tvEight};
        for (int i = 0; i < counters.length; i++) {
            final TextView counter = counters[i];
            Map<String, String> query = new HashMap<>();
            query.put("filter[status]", OrderActivity.STATUSES[i]);
            query.put("per_page", "1");
            DataManager.getInstance().getAllUserOrders(new DefaultSingleObserver<HttpResult<List<MallOrderDto>>>() {
                @Override
                public void onSuccess(HttpResult<List<MallOrderDto>> result) {
                    // tvFive stands in for all four counters when checking that the view still
                    // exists.
                    if (tvFive != null) {
                        counter.setText(String.valueOf(result.getMeta().getPagination().getTotal()));
                    }
                }
            }, query);
        }
    }
}
