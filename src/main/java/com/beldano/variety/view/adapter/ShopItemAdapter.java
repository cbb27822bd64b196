/*
 * Backs a ListView of a product's parameters. setData copies the pairs into the adapter's own
 * list, and getView inflates a row only when none is recycled, then writes the pair's key and
 * value.
 */
package com.beldano.variety.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.beldano.variety.R;
import com.beldano.variety.bean.MapDto;

import java.util.ArrayList;
import java.util.List;

/**
 * The parameter rows (label and value) of a product detail.
 */
public class ShopItemAdapter extends BaseAdapter {
    private final Context context;
    private final List<MapDto> data = new ArrayList<>();

    public ShopItemAdapter(Context context) {
        this.context = context;
    }

    /**
     * Because the list is copied, later edits to the caller's list do not show until setData runs
     * again; a null list empties the adapter.
     */
    public void setData(List<MapDto> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public MapDto getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row has both texts written again, so no value from an earlier pair is left
        // behind.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shop_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_key)).setText(data.get(position).getKey());
        ((TextView) convertView.findViewById(R.id.tv_value)).setText(data.get(position).getValue());
        return convertView;
    }
}
