/*
 * Shows a popup with up to three selectable options and a cancel entry, built from the
 * rp_select_pop layout. Tapping an option reports its index 0, 1 or 2 to the registered
 * ItemOnClickListener and then dismisses the popup, while cancel only dismisses. With type 1 the
 * second and third options are hidden and the first gets a fixed label, so only index 0 can be
 * reported. The listener must be set through setItemOnClickListener before any option is tapped.
 */
package com.beldano.variety.view.widgets;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.beldano.variety.R;

import razerdp.basepopup.BasePopupWindow;

public class RpSelectPop extends BasePopupWindow {
    private Context mContext;
    private int type=0;
    private TextView tvType1;
    private TextView tvType2;
    private TextView tvType3;
    private TextView tvCancel;
    private ItemOnClickListener itemOnClickListener;
    public RpSelectPop(Context context,int type){
        super(context);
        // These lookups resolve against the rp_select_pop content view, so each of these ids must
        // exist in that layout.
        tvType1=findViewById(R.id.tv_type1);
        tvType2=findViewById(R.id.tv_type2);
        tvType3=findViewById(R.id.tv_type3);
        tvCancel=findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener( v -> dismiss());
        // type 1 shows only a single option with its own label
        if (type==1){
            tvType2.setVisibility(View.GONE);
            tvType3.setVisibility(View.GONE);
            tvType1.setText("红包记录");
        }
        tvType1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemOnClickListener.onItemClick(0);
                dismiss();
            }
        });
        tvType2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemOnClickListener.onItemClick(1);
                dismiss();
            }
        });
        tvType3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemOnClickListener.onItemClick(2);
                dismiss();
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.rp_select_pop);
    }
    public interface ItemOnClickListener{
        void onItemClick(int position);
    }
    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener){
        this.itemOnClickListener=itemOnClickListener;
    }

    @Override
    protected Animation onCreateShowAnimation(int w, int h) {
        // No show animation is supplied here, and the dismiss override below does the same.
        return null;
    }

    @Override
    protected Animation onCreateDismissAnimation(int w, int h) {
        return null;
    }
}
