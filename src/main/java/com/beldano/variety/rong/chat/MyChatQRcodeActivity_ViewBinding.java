/*
 * Looks up the QR-code screen's title, back button and QR image, plus the user's name, avatar and
 * phone views, and stores them in the activity's fields. unbind later clears those same six
 * fields. Build the binding after the layout is in place, and call unbind at most once.
 */
package com.beldano.variety.rong.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldano.variety.R;
import com.beldano.variety.view.widgets.CircleImageView;

public class MyChatQRcodeActivity_ViewBinding implements Unbinder {
    private MyChatQRcodeActivity target;

    /**
     * Searches the whole window through its decor view, so the content layout must already be set
     * or every lookup fails.
     */
    public MyChatQRcodeActivity_ViewBinding(MyChatQRcodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws IllegalStateException with the quoted field text if the id is missing or
     * the view is of a different type.
     */
    public MyChatQRcodeActivity_ViewBinding(MyChatQRcodeActivity target, View source) {
        this.target = target;

        target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
        target.iv_title_back = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'iv_title_back'", ImageView.class);
        target.img_qrcode = Utils.findRequiredViewAsType(source, R.id.img_qrcode, "field 'img_qrcode'", ImageView.class);

        target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
        target.civ_user_avatar = Utils.findRequiredViewAsType(source, R.id.civ_user_avatar, "field 'civ_user_avatar'", CircleImageView.class);
        target.tv_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tv_user_phone'", TextView.class);

    }

    @Override
    public void unbind() {
        MyChatQRcodeActivity target = this.target;
        // Nulling the stored target first makes a second unbind throw here instead of clearing the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitleText = null;
        target.iv_title_back = null;
        target.img_qrcode = null;

        target.tv_user_name = null;
        target.civ_user_avatar = null;
        target.tv_user_phone = null;
    }
}
