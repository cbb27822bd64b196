/*
 * Modal dialog showing a red packet's sender avatar, sender name and message, with a close button
 * and an open button. The constructor stores its arguments, inflates the layout and then wires the
 * views in initView, which reads those stored values, so they must be set first. The message text
 * also picks the look: one fixed phrase switches to the exhausted background and shows the extra
 * link, while any other text shows the open background. Tapping open calls the listener, if one
 * was given, and then dismisses; closing only dismisses.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine;
import com.tencent.qcloud.tuikit.tuichat.R;

public class RedPacketDialog extends Dialog {

    private Context mContext;
    private ImageView ivUerIcon;
    private TextView tvUserName;
    private TextView tvRPSay;
    private TextView tvRpOpen;
    private OnRedPacketClickListener listener;
    private String mIconUrl;
    private String strRpSay;
    private String userName;

    public RedPacketDialog(Context context, String imUserFaceUrl, String imUserName, String sayString, OnRedPacketClickListener listener) {
        super(context, R.style.dialog_with_alpha);
        mContext = context;
        this.listener = listener;
        mIconUrl = imUserFaceUrl;
        strRpSay = sayString;
        userName = imUserName;

        setContentView(R.layout.dialog_red_packet_open_layout);
        initView();
    }

    private void initView() {
        ivUerIcon = findViewById(R.id.iv_user_icon);
        tvUserName = findViewById(R.id.tv_user_name);
        LinearLayout layoutRp = findViewById(R.id.rl_red_packet_open);
        TextView tvRpOther = findViewById(R.id.tv_rp_see_other);
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Only an exact match counts. Any other text, including null, gets the default look, with
        // tvRpOther set to INVISIBLE so it still takes up its layout space.
        if (strRpSay != null && strRpSay.equals("手慢了，红包派完了")) {
            tvRpOther.setVisibility(View.VISIBLE);
            layoutRp.setBackgroundResource(R.drawable.bg_red_packet_none);
        } else {
            tvRpOther.setVisibility(View.INVISIBLE);
            layoutRp.setBackgroundResource(R.drawable.rp_open_packet_bg);
        }
        GlideEngine.loadUserIcon(ivUerIcon, mIconUrl, 10);
        tvUserName.setText(userName);
        tvRPSay = (TextView) findViewById(R.id.tv_rp_say);
        tvRPSay.setText(strRpSay);
        tvRpOpen = (TextView) findViewById(R.id.tv_rp_open);
        tvRpOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be null; either way the dialog dismisses, and only after the
                // callback returns.
                if (RedPacketDialog.this.listener != null) {
                    RedPacketDialog.this.listener.onRedPacketClick();
                }
                dismiss();
            }
        });
    }

    public interface OnRedPacketClickListener {
        void onRedPacketClick();
    }
}
