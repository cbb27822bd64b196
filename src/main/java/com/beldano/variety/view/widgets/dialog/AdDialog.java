/*
 * Shows one ad in a dialog. The ad's logo name is appended to a fixed base path and loaded with
 * Glide into the avatar view, while the title and description fill the two text views. The
 * download button passes the ad's target link to a listener that the caller supplies. The listener
 * is read only when the button is clicked, so it can be set after the dialog is built.
 */
package com.beldano.variety.view.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.imageview.ShapeableImageView;
import com.beldano.variety.R;
import com.beldano.variety.bean.AdEntity;

public class AdDialog extends AppCompatDialog {

    ShapeableImageView ivAvatar;
    TextView titleText;
    TextView contentText;
    Button downLoad;
    private OnPositiveButtonClickListener onPositiveButtonClickListener;

    public AdDialog(final Context context,AdEntity adEntity) {
        super(context, R.style.CommonDialog);
        setContentView(R.layout.dialog_ad);
        ivAvatar = (ShapeableImageView) findViewById(R.id.ivAvatar);
        titleText = (TextView) findViewById(R.id.titleText);
        contentText = (TextView) findViewById(R.id.contentText);
        downLoad = (Button) findViewById(R.id.downLoad);
        String url = "https://ads.example/uploads/" + adEntity.getLogo();
        titleText.setText(adEntity.getTitle());
        contentText.setText(adEntity.getDesc());
        // Glide loads the image asynchronously after the constructor returns, and CircleCrop crops
        // the bitmap to a circle before it is shown.
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(ivAvatar);
        // A click never dismisses the dialog by itself. The listener gets the dialog so it can
        // close it, plus the link, and with no listener set the click does nothing.
        downLoad.setOnClickListener(view -> {
            if (onPositiveButtonClickListener != null){
                onPositiveButtonClickListener.onClick(this,adEntity.getTarget_link());
            }
        });

    }

    public void setOnPositiveButtonClickListener(OnPositiveButtonClickListener onPositiveButtonClickListener) {
        this.onPositiveButtonClickListener = onPositiveButtonClickListener;
    }

    public interface OnPositiveButtonClickListener {
        public void onClick(final Dialog dialog, String url);
    }

}
