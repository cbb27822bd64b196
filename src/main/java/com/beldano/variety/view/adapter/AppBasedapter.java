/*
 * Backs a ListView of grouped apps. setData copies the groups into the adapter's own list, and
 * getView binds one group per row, building that group's app cells inside the row. Each cell's
 * click goes to whatever listener is set at the moment of the tap. The listener may be set before
 * or after the data, and while it is null taps do nothing.
 */
package com.beldano.variety.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldano.variety.R;
import com.beldano.variety.bean.apply;
import com.beldano.variety.common.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The app store's groups: one row per group, its title and its apps; a tapped app goes to the
 * listener.
 */
public class AppBasedapter extends BaseAdapter {
    private final Context context;
    private final List<apply> data = new ArrayList<>();
    private OnItemClickListener listener;

    public AppBasedapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the given list instead of keeping it, so later changes to the caller's list are not
     * shown until setData runs again; a null list simply empties the adapter.
     */
    public void setData(List<apply> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public apply getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_app_store_group, parent, false);
        }
        apply group = data.get(position);
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(group.title);
        LinearLayout apps = convertView.findViewById(R.id.ll_apps);
        // A recycled row still holds the previous group's cells, so they are removed before the
        // current group's apps are inflated again on every bind.
        apps.removeAllViews();
        if (group.apps != null) {
            for (apply app : group.apps) {
                View item = LayoutInflater.from(context).inflate(R.layout.item_app_store, apps, false);
                ((TextView) item.findViewById(R.id.tv_text)).setText(app.title);
                GlideUtils.getInstances().loadNormalImg(context, (ImageView) item.findViewById(R.id.iv_img), app.img, R.drawable.moren_sf);
                // The listener field is read when the cell is tapped, not when it is bound, so a
                // listener set after binding still receives the app.
                item.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onItemClick(app);
                    }
                });
                apps.addView(item);
            }
        }
        return convertView;
    }

    public interface OnItemClickListener {
        void onItemClick(apply apply);
    }
}
