/*
 * ArrayAdapter for a drop-down whose rows style the entry at selectedPos dark and bold, and every
 * other entry grey and normal weight. selectedPos starts at 0 and only moves when the caller
 * invokes setSelectedPos. The styling is applied each time a drop-down row is built.
 */
package com.beldano.variety.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class PosIdArrayAdapter extends ArrayAdapter {

    private int selectedPos;

    public void setSelectedPos(int selectedPos) {
        this.selectedPos = selectedPos;
    }

    public PosIdArrayAdapter(Context context, int resource, Object[] objects) {
        super(context, resource, objects);
    }

    public PosIdArrayAdapter(Context context, int resource, int textViewResourceId) {
        super(context, resource, textViewResourceId);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view = super.getDropDownView(position, convertView, parent);
        // The row resource's root view must be a TextView, or this cast throws ClassCastException.
        TextView tv = (TextView) view;
        // Both branches set the colour and the bold flag, so a recycled row never keeps styling
        // from its previous position.
        if (selectedPos == position) {//设置选中项的显示格式
            tv.setTextColor(0xFF373741);
            tv.getPaint().setFakeBoldText(true);
        } else {//设置未选中项的显示格式
            tv.setTextColor(0xFF6D6D6D);
            tv.getPaint().setFakeBoldText(false);
        }
        return view;
    }
}
