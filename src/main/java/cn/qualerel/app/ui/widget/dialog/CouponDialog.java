/*
 * Plain dialog that shows the coupon layout in the shared CommonDialog style.
 */
package cn.qualerel.app.ui.widget.dialog;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

import com.app.smgdiancan.R;

public class CouponDialog  extends AppCompatDialog {



    public CouponDialog(Context context,CharSequence content){
        super(context, R.style.CommonDialog);
        setContentView(R.layout.dialog_coupon);

    }

}
