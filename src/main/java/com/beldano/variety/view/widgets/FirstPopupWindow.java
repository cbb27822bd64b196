/*
 * A full-screen popup whose layout is inflated once in the constructor. Its close image dismisses
 * it, and its get text opens GiftSendActivity and then dismisses. Each show overload first runs
 * init, which installs the current view, fills the parent, sets focus, animation and a transparent
 * background, and dims the host activity window to alpha 0.5. Dismissal restores alpha 1. The
 * constructor takes an Activity, and init casts the stored context back to one to reach its
 * window.
 */
package com.beldano.variety.view.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.beldano.variety.R;
import com.beldano.variety.view.activity.GiftSendActivity;

public class FirstPopupWindow extends PopupWindow {
    private Context mContext;
    private View mView;

    public FirstPopupWindow(Activity context) {
        super(context);
        this.mContext = context;
        // Inflated with no parent, so the popup's own size set in init decides its layout.
        mView = LayoutInflater.from(context).inflate(R.layout.chat_first_popwindow_view, null);
        TextView tvGet = mView.findViewById(R.id.tv_get);
        ImageView ivClose = mView.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(v -> dismiss());

        tvGet.setOnClickListener(v -> {
            // The new activity is started from the hosting activity's context before the popup
            // closes.
            mContext.startActivity(new Intent(mContext, GiftSendActivity.class));
            dismiss();
        });

    }

    @Override
    public void showAsDropDown(View anchor) {
        // Setup runs on every show so the dimming and dismiss listener are reapplied each time.
        init();
        super.showAsDropDown(anchor);
    }


    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        init();
        super.showAsDropDown(anchor, xoff, yoff);

    }


    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        init();
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        init();
        super.showAtLocation(parent, gravity, x, y);
    }

    private void init() {
        setContentView(mView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setTouchable(true);
        setAnimationStyle(R.style.popwin_anim);// 设置动画
        // A fully transparent background lets a focusable PopupWindow close when touched outside
        // its content.
        ColorDrawable dw = new ColorDrawable(0x00);
        setBackgroundDrawable(dw);// 点击外面消失
        // Dims the activity window behind the popup; the dismiss listener below sets it back to
        // fully opaque.
        backgroundAlpha((Activity) mContext, 0.5f);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha((Activity) mContext, 1f);
            }
        });
    }

    /**
     * Changes the alpha of the given activity's whole window and adds the dim-behind flag before
     * applying the attributes.
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }


    public void showPopView(ImageView parent) {
        // Anchors to the window of the given image at its bottom with no offset. With both sizes
        // set to match parent, the popup covers that window.
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);

    }

    public FirstPopupWindow bindView(View view) {
        // Replaces the view that the next init installs. The close and get listeners stay on the
        // view inflated in the constructor.
        this.mView = view;
        return this;
    }

}
