/*
 * Shows a list of hot cities in a grid, each cell a plain TextView built in code with fixed
 * padding, colour and rounded background. The list is kept as passed in, so the grid reflects its
 * contents each time it asks for views.
 */
package com.beldano.variety.jiudian.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.beldano.variety.R;
import com.beldano.variety.bean.HotCityDto;

import java.util.List;

/**
 * The hot-city grid of a city picker's header: one name per cell.
 */
public class JiuDianCYBChangeCityGridViewAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<HotCityDto> mList;

    public JiuDianCYBChangeCityGridViewAdapter(Context context, List<HotCityDto> list) {
        mContext = context;
        // The caller's list is stored as given; this adapter never changes it.
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list yields zero cells, but getItem would still fail if it were ever called with
        // that null list.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public HotCityDto getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only if it is a TextView; otherwise a new one is created.
        // Every attribute is then set again, so a reused cell keeps nothing from its previous
        // city.
        TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
        // Converts 8 dp to pixels. At density 2.0 this gives 16 px of padding on each side, and
        // the int cast drops any fraction.
        int pad = (int) (8 * mContext.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setBackgroundResource(R.drawable.shape_radius_5_f2f4f7);
        tv.setText(getItem(position).getName());
        return tv;
    }
}
