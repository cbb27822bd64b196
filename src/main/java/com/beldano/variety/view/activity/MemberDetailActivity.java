/*
 * Shows one member's profile, ranking badge, earnings and team counts, plus a second profile
 * fetched separately into the invitation views. initView reads the MyChildEntity passed in the
 * launching intent, fills the member views and requests earnings with type "0". Toggling the
 * selectProfit radio group re-requests them with type "0" or "1". initData fills the
 * yaoqinren/Invit views from getUserInfo. Tapping yaoqing sends the member's id through
 * mentorSetUser and marks the activity's result OK on success. The stored myChildEntity is shared
 * by the earnings request and the yaoqing action, so initView must run before either.
 */
package com.beldano.variety.view.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.bean.AddressDto;
import com.beldano.variety.bean.MentorSetUserModel;
import com.beldano.variety.bean.MyChildEntity;
import com.beldano.variety.bean.PersonalInfoDto;
import com.beldano.variety.bean.ShouruEntity;
import com.beldano.variety.common.utils.GlideUtils;
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.error.ApiException;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.view.widgets.autoview.ActionbarView;

import java.util.HashMap;

public class MemberDetailActivity extends BaseActivity {
    @BindView(R.id.custom_action_bar)
    ActionbarView customActionBar;
    @BindView(R.id.itemTitle)
    TextView itemTitle;
    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.registerCode)
    TextView registerCode;
    @BindView(R.id.wechatName)
    TextView wechatName;
    @BindView(R.id.memberRegisterTime)
    TextView memberRegisterTime;
    @BindView(R.id.yaoqing)
    TextView yaoqing;
    @BindView(R.id.invitName)
    TextView invitName;
    @BindView(R.id.yaoqinrenivAvatar)
    ImageView yaoqinrenivAvatar;
    @BindView(R.id.nameInvit)
    TextView nameInvit;
    @BindView(R.id.registerInvit)
    TextView registerInvit;
    @BindView(R.id.registerTime)
    TextView registerTime;
    @BindView(R.id.wechatNameInvit)
    TextView wechatNameInvit;
    @BindView(R.id.profit)
    TextView profit;
    @BindView(R.id.selectProfit)
    RadioGroup selectProfit;
    @BindView(R.id.profitContent)
    TextView profitContent;
    @BindView(R.id.hint)
    TextView hint;
    @BindView(R.id.memberShip)
    TextView memberShip;
    @BindView(R.id.memberShipContent)
    TextView memberShipContent;
    @BindView(R.id.superTeacher)
    TextView superTeacher;
    @BindView(R.id.superTeacherInvit)
    TextView superTeacherInvit;
    @BindView(R.id.memberInfo)
    ConstraintLayout memberInfo;
    @BindView(R.id.today)
    RadioButton today;
    @BindView(R.id.zuotian)
    RadioButton zuotian;
    /**
     * Assigned once in initView from the intent extras; getMemberInfo and addAddress read its id,
     * so it must be set before either runs.
     */
    private MyChildEntity myChildEntity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks each annotated view up by id under the window's decor view and attaches
        // the yaoqing click handler; a missing id throws here rather than later.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        actionbar.setTitle("会员详情");
        // The launching intent must carry a Serializable MyChildEntity under the key
        // "MyChildEntity"; the rest of this method and all later requests depend on it.
        myChildEntity = (MyChildEntity) getIntent().getExtras().getSerializable("MyChildEntity");
        GlideUtils.getInstances().loadAdvertImage(myChildEntity.getAvatar(), ivAvatar);
        name.setText("昵称:" + myChildEntity.getName());
        memberRegisterTime.setText("注册日期:" + myChildEntity.getCreated_at());
        // A null WeChat number shows a fixed placeholder label instead of concatenating "null"
        // into the text.
        wechatName.setText(myChildEntity.getWechat_number()==null?"微信号: 暂未设置":"微信号:"+myChildEntity.getWechat_number());
        registerCode.setText("注册码:" + myChildEntity.getPhone());
        // memberInfo starts hidden and is made visible only in the level-2 branch below.
        memberInfo.setVisibility(View.GONE);
        // Levels 0, 1 and 2 each set their own badge text, background drawable and text colour;
        // any other level leaves the badge as the layout defines it.
        if (myChildEntity.getLevel() == 0) {
            superTeacher.setText("注册会员");
            superTeacher.setBackground(getResources().getDrawable(R.drawable.super_member_bg));
            superTeacher.setTextColor(Color.parseColor("#ff008ed5"));
        } else if (myChildEntity.getLevel() == 1) {
            superTeacher.setText("掌柜");
            superTeacher.setBackground(getResources().getDrawable(R.drawable.super_zhanggui_bg));
            superTeacher.setTextColor(Color.parseColor("#F19149"));
        } else if (myChildEntity.getLevel() == 2) {
            superTeacher.setText("导师");
            superTeacher.setBackground(getResources().getDrawable(R.drawable.teacher_member_bg));
            superTeacher.setTextColor(Color.parseColor("#ffff391c"));
            memberInfo.setVisibility(View.VISIBLE);
        }
        // The first load uses type "0", so the earnings panel starts with the labels of the "0"
        // branch in getMemberInfo before any radio change.
        getMemberInfo(String.valueOf(0));
        // The listener fires only on a change of checked button; the today button maps to type "0"
        // and any other checked id, such as zuotian, maps to type "1".
        selectProfit.setOnCheckedChangeListener((group, checkedId) -> {
            if (group.getCheckedRadioButtonId() == R.id.today) {
                getMemberInfo(String.valueOf(0));
            } else {
                getMemberInfo(String.valueOf(1));
            }
        });
    }

    /**
     * Requests earnings for the stored member with the given type and writes two text blocks.
     * profitContent gets six lines whose first four labels depend on type, while memberShipContent
     * gets four head-count lines that do not. The member id and type are passed after the
     * observer.
     */
    private void getMemberInfo(String type) {
        DataManager.getInstance().detailIncome(
                new DefaultSingleObserver<HttpResult<ShouruEntity>>() {
                    @Override
                    public void onSuccess(HttpResult<ShouruEntity> clickCollectChangeDto) {
                        // Only the exact string "0" selects the first label set; "1" or any other
                        // value falls to the else branch. Both sets end with the same 7-day and
                        // 30-day totals.
                        if (type.equals("0")){
                            StringBuffer buffer = new StringBuffer()
                                    .append("今日总收益: ¥"+clickCollectChangeDto.getData().getIncome()+"\n")
                                    .append("今日推广收益: ¥"+clickCollectChangeDto.getData().getPromote_income()+"\n")
                                    .append("今日直属平台奖励: ¥"+clickCollectChangeDto.getData().getParent_platform_income()+"\n")
                                    .append("今日返利收益: ¥"+clickCollectChangeDto.getData().getCash_back()+"\n")
                                    .append("近7天总收益: ¥"+clickCollectChangeDto.getData().getDay7_income()+"\n")
                                    .append("近30天总收益: ¥"+clickCollectChangeDto.getData().getDay30_income()+"\n");
                            profitContent.setText(buffer);
                        }else {
                            StringBuffer buffer = new StringBuffer()
                                    .append("昨日总收益: ¥"+clickCollectChangeDto.getData().getIncome()+"\n")
                                    .append("昨日推广收益: ¥"+clickCollectChangeDto.getData().getPromote_income()+"\n")
                                    .append("昨日直属平台奖励: ¥"+clickCollectChangeDto.getData().getParent_platform_income()+"\n")
                                    .append("昨日返利收益: ¥"+clickCollectChangeDto.getData().getCash_back()+"\n")
                                    .append("近7天总收益: ¥"+clickCollectChangeDto.getData().getDay7_income()+"\n")
                                    .append("近30天总收益: ¥"+clickCollectChangeDto.getData().getDay30_income()+"\n");
                            profitContent.setText(buffer);

                        }

                        // The head-count block is rebuilt on every response regardless of type,
                        // each value followed by a "人" suffix.
                        StringBuffer buffer = new StringBuffer()
                                .append("直属注册用户: "+clickCollectChangeDto.getData().getReg_count()+"人\n")
                                .append("直属掌柜: "+clickCollectChangeDto.getData().getUpper_count()+"人\n")
                                .append("直属活跃掌柜: "+clickCollectChangeDto.getData().getUpper_active_count()+"人\n")
                                .append("全部活跃掌柜: "+clickCollectChangeDto.getData().getAll_upper_active_count()+"人\n");
                        memberShipContent.setText(buffer);
                    }

                    // Errors leave both panels with whatever text they last showed.
                    @Override
                    public void onError(Throwable e) {
                    }
                }, String.valueOf(myChildEntity.getId()), type);
    }

    @Override
    public void initData() {
        // Fills the invitation-side views from getUserInfo, which takes no member id. It runs
        // independently of the earnings request, so either may finish first.
        DataManager.getInstance().getUserInfo(new DefaultSingleObserver<PersonalInfoDto>() {
            @Override
            public void onSuccess(PersonalInfoDto personalInfo) {
                GlideUtils.getInstances().loadAdvertImage(personalInfo.getAvatar(), yaoqinrenivAvatar);
                nameInvit.setText("昵称: " + personalInfo.getName());
                registerInvit.setText("注册码: " + personalInfo.getPhone());
                registerTime.setText("注册日期: " + personalInfo.getCreated_at());
                // wechat_number and level are read as fields directly, unlike the getter calls
                // above; null again gives the placeholder.
                wechatNameInvit.setText(personalInfo.wechat_number==null?"微信号:暂未设置":"微信号:"+personalInfo.wechat_number);
                // Same level-to-badge mapping as initView, but here memberInfo visibility is not
                // changed.
                if (personalInfo.level == 0) {
                    superTeacherInvit.setText("注册会员");
                    superTeacherInvit.setBackground(getResources().getDrawable(R.drawable.super_member_bg));
                    superTeacherInvit.setTextColor(Color.parseColor("#ff008ed5"));
                } else if (personalInfo.level == 1) {
                    superTeacherInvit.setText("掌柜");
                    superTeacherInvit.setBackground(getResources().getDrawable(R.drawable.super_zhanggui_bg));
                    superTeacherInvit.setTextColor(Color.parseColor("#F19149"));
                } else if (personalInfo.level == 2) {
                    superTeacherInvit.setText("导师");
                    superTeacherInvit.setBackground(getResources().getDrawable(R.drawable.teacher_member_bg));
                    superTeacherInvit.setTextColor(Color.parseColor("#ffff391c"));
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_memberdetail;
    }

    @OnClick(R.id.yaoqing)
    public void onViewClicked() {
        // Invoked through the debouncing listener set up by the binding class, so rapid repeat
        // taps are filtered.
        addAddress(new MentorSetUserModel(String.valueOf(myChildEntity.getId())));
    }

    /**
     * The request body is a map holding only child_user_id, taken from the stored member.
     */
    private void addAddress(MentorSetUserModel addressModel) {
        // The loading dialog is dismissed on both the success and the error path, so it cannot
        // stay open after the call ends.
        showLoadDialog();
        HashMap<String,String> map = new HashMap<>();
        map.put("child_user_id",String.valueOf(myChildEntity.getId()));
        DataManager.getInstance().mentorSetUser(new DefaultSingleObserver<AddressDto>() {
            @Override
            public void onSuccess(AddressDto addressDto) {
                dissLoadDialog();
                // RESULT_OK lets a caller that started this screen for a result know the mentor
                // assignment succeeded; the activity itself stays open.
                MemberDetailActivity.this.setResult(Activity.RESULT_OK);
                ToastUtil.showToast("操作成功");
            }

            @Override
            public void onError(Throwable e) {
                dissLoadDialog();
                // The toast text comes from ApiException's mapping of the thrown error.
                ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
            }
        }, map);
    }

}
