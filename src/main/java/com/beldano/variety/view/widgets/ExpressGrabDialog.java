/*
 * Shows a dialog for joining a group purchase: it lists up to four joiners' avatars, the open
 * slots and a live countdown to the group's expiry. onCreate inflates and binds the views, sizes
 * the window, then calls setJoinDto, which works out whether the current user has already joined
 * and whether the group has expired. The join tap reads those two flags and only calls
 * DialogListener.sureItem when neither applies. setJoinDto writes to bound views, so it can only
 * run once onCreate has happened.
 */
package com.beldano.variety.view.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beldano.variety.R;
import com.beldano.variety.bean.JoinDto;
import com.beldano.variety.common.utils.GlideUtils;
import com.beldano.variety.common.utils.TimeUtil;
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.utils.CountDownTimerUtilGrab;
import com.beldano.variety.utils.ShareUtil;
import com.beldano.variety.utils.TextUtil;

/**
 * 快递费抢购参加的dialog
 */
public class ExpressGrabDialog extends Dialog {

    @BindView(R.id.iv_one11)
    ImageView ivOne11;
    @BindView(R.id.iv_one12)
    ImageView ivOne12;
    @BindView(R.id.iv_one13)
    ImageView ivOne13;

    @BindView(R.id.tv_one)
    TextView tv_one;
    @BindView(R.id.iv_one14)
    ImageView ivOne14;

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_dialog_title)
    TextView tvDialogTitle;
    @BindView(R.id.tv_join)
    TextView tvJoin;

    @BindView(R.id.tv_man)
    TextView tvMan;
    @BindView(R.id.tv_time)
    TextView tvTime;

    private CountDownTimer countDownTimer;
    private CountDownTimerUtilGrab countDownTimerUtils;

    private DialogListener dialogListener;
    private Context mContext;
    private JoinDto joinDto;

    private boolean isJoin;//是否已加入
    private int state = 0;//0可参加 1结束

    /**
     * Only stores its arguments; no view exists until onCreate runs when the dialog is first
     * shown.
     */
    public ExpressGrabDialog(Context context, final DialogListener listener,JoinDto joinDto) {
        super(context, R.style.transparent_style_dialog);

        this.dialogListener = listener;
        this.mContext = context;
        this.joinDto = joinDto;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.grab_join_dialog_layout);

        ButterKnife.bind(this);

        Window dialogWindow = ExpressGrabDialog.this.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.bottomAnimStyle);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        // Nudges the centred window 20 pixels vertically.
        lp.y = -20;
        // 满屏的效果
        DisplayMetrics d = getContext().getResources().getDisplayMetrics();
        // The window spans the full screen width in pixels.
        lp.width = d.widthPixels;

        dialogWindow.setAttributes(lp);

        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);

        // Fills the views from the constructor's data; this has to follow binding, since
        // setJoinDto writes to the bound views.
        setJoinDto(joinDto);


        tvJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener the tap does nothing and the dialog stays open.
                if (dialogListener != null) {
                    if(isJoin){
                        ToastUtil.showToast("你已参加过此团");
                    }else {
                        if (state == 1) {
                            ToastUtil.showToast("该团已结束");
                        } else {
                            // Passes the fixed id 1 together with the current group's number to
                            // the listener.
                            dialogListener.sureItem(1,ExpressGrabDialog.this.joinDto.group_no);
                        }
                    }

                    // Once a listener exists, the dialog closes on every branch, including the two
                    // that only show a toast.
                    dismiss();
                }
            }
        });
    }

    public void setJoinDto(JoinDto joinDto) {
        this.joinDto = joinDto;

        // Reset before scanning so a refresh with a different group doesn't keep the previous
        // result.
        isJoin = false;
        String userId = ShareUtil.getInstance().get("user_id");
        // Any follower whose user_id matches the stored user_id marks the user as joined; an empty
        // stored id never matches.
        for(JoinDto data:joinDto.followers.data){
            if(TextUtil.isNotEmpty(userId)&&userId.equals(data.user_id)){
                isJoin = true;
            }
        }

        // For example, an expiry 90 seconds ahead gives time1 = 90000 ms and time2 = 90 s.
        long time1 = TimeUtil.getStringToDate(joinDto.expired_at) - System.currentTimeMillis();//拼团剩余毫秒数
        long time2 = (TimeUtil.getStringToDate(joinDto.expired_at)-System.currentTimeMillis())/1000;//拼团剩余秒数

        if (countDownTimerUtils != null) {
            countDownTimerUtils.onFinish();
            countDownTimerUtils = null;
        }

        // Division truncates toward zero, so an expiry up to 999 ms in the past gives time2 = 0
        // and still takes the running branch.
        if(time2<0){//拼团已结束
            state = 1;
            // Stops a timer from an earlier call so it can no longer overwrite the ended message.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            tvTime.setText("该团已结束");
            tv_one.setVisibility(View.GONE);
            tvMan.setVisibility(View.GONE);
        }else {
            state = 0;
            // Cancelling first keeps repeated calls from running two timers that both write
            // tvTime.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // Ticks once per second. onFinish is empty, so at expiry the text keeps its last tick
            // and state stays 0 until setJoinDto runs again.
            countDownTimer = new CountDownTimer(time1, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tvTime.setText("剩余时间:" + TimeUtil.getTimeFormat(millisUntilFinished)+"后结束");
                }

                @Override
                public void onFinish() {

                }
            };
            countDownTimer.start();
        }

        // Open slots are group_count minus current_count, both parsed from strings. For example,
        // "5" and "3" show "2"; a non-numeric value throws NumberFormatException.
        tvMan.setText("" + (Integer.valueOf(joinDto.group_count) - Integer.valueOf(joinDto.current_count)));

        // Shows one avatar per follower, up to four; beyond four only the first four appear. With
        // no followers, no branch runs and the avatar views keep their earlier visibility.
        if (joinDto.followers.data.size() == 1) {
            GlideUtils.getInstances().loadRoundImg(mContext, ivOne11, joinDto.followers.data.get(0).user.getData().avatar, R.drawable.core_default_user_icon_light);
            ivOne11.setVisibility(View.VISIBLE);
            ivOne12.setVisibility(View.GONE);
            ivOne13.setVisibility(View.GONE);
            ivOne14.setVisibility(View.GONE);

        } else if (joinDto.followers.data.size() == 2) {
            GlideUtils.getInstances().loadRoundImg(mContext, ivOne11, joinDto.followers.data.get(0).user.getData().avatar, R.drawable.core_default_user_icon_light);
            GlideUtils.getInstances().loadRoundImg(mContext, ivOne12, joinDto.followers.data.get(1).user.getData().avatar, R.drawable.core_default_user_icon_light);
            ivOne11.setVisibility(View.VISIBLE);
            ivOne12.setVisibility(View.VISIBLE);
            ivOne13.setVisibility(View.GONE);
            ivOne14.setVisibility(View.GONE);
        } else if (joinDto.followers.data.size() == 3) {
            GlideUtils.getInstances().loadRoundImg(mContext, ivOne11, joinDto.followers.data.get(0).user.getData().avatar, R.drawable.core_default_user_icon_light);
            GlideUtils.getInstances().loadRoundImg(mContext, ivOne12, joinDto.followers.data.get(1).user.getData().avatar, R.drawable.core_default_user_icon_light);
            GlideUtils.getInstances().loadRoundImg(mContext, ivOne13, joinDto.followers.data.get(2).user.getData().avatar, R.drawable.core_default_user_icon_light);
            ivOne11.setVisibility(View.VISIBLE);
            ivOne12.setVisibility(View.VISIBLE);
            ivOne13.setVisibility(View.VISIBLE);
            ivOne14.setVisibility(View.GONE);
        } else if (joinDto.followers.data.size() > 3) {
            GlideUtils.getInstances().loadRoundImg(mContext, ivOne11, joinDto.followers.data.get(0).user.getData().avatar, R.drawable.core_default_user_icon_light);
            GlideUtils.getInstances().loadRoundImg(mContext, ivOne12, joinDto.followers.data.get(1).user.getData().avatar, R.drawable.core_default_user_icon_light);
            GlideUtils.getInstances().loadRoundImg(mContext, ivOne13, joinDto.followers.data.get(2).user.getData().avatar, R.drawable.core_default_user_icon_light);
            GlideUtils.getInstances().loadRoundImg(mContext, ivOne14, joinDto.followers.data.get(3).user.getData().avatar, R.drawable.core_default_user_icon_light);
            ivOne11.setVisibility(View.VISIBLE);
            ivOne12.setVisibility(View.VISIBLE);
            ivOne13.setVisibility(View.VISIBLE);
            ivOne14.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Closes the dialog without calling the listener.
     */
    @OnClick(R.id.iv_close)
    public void cancelOnclick() {
        this.dismiss();
    }

    /**
     * Receives the join request and decides what joining does; the dialog only decides whether to
     * forward it.
     */
    public interface DialogListener {
        void sureItem(int id, String groupnumber);
    }
}
