/*
 * Feeds local album images to an AdapterView, drawing each picture from its file path with Glide
 * and marking it with a selected or unselected badge. The constructor reverses the given list in
 * place and keeps it by reference, so the caller's own list changes order and shares its entries
 * with this adapter.
 */
package com.beldano.variety.tuikit.circle.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.beldano.variety.R;
import com.beldano.variety.tuikit.circle.bean.ImageAlbum;

import java.util.Collections;
import java.util.List;

public class CommonLocalGalleryAdapter extends BaseAdapter {
    List<ImageAlbum> dataList;
    Activity mActivity;
    LayoutInflater inflater;

    public CommonLocalGalleryAdapter(List<ImageAlbum> dataList,
                                     Activity activity) {
        super();
        // Reversing in place on the caller's list makes the last entry appear first.
        Collections.reverse(dataList);
        this.dataList = dataList;
        this.mActivity = activity;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Row views are recycled. A new row inflates the layout and stores its two image views in
        // a tag holder; a reused row just reads the holder back.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.common_local_gallery_item, null);
            holder.imageView = (ImageView) convertView.findViewById(R.id.comm_album_item_img);
            holder.selectedLogoView = (ImageView) convertView
                    .findViewById(R.id.comm_album_item_select_logo);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ImageAlbum item = (ImageAlbum) getItem(position);
        // Image paths are local files, so the file scheme is prefixed before the path goes to
        // Glide.
        String uri = "file://" + item.getImagePath();
        Glide.with(mActivity).load(uri).into(holder.imageView);
        // The badge is set in both branches on every bind, so a recycled row never shows the
        // previous item's selection.
        if (item.isSelected()) {
            holder.selectedLogoView.setImageResource(R.drawable.pic_isselected);
        } else {
            holder.selectedLogoView.setImageResource(R.drawable.pic_isselected_not);
        }
        return convertView;
    }

    private static class ViewHolder {
        public ImageView imageView;
        public ImageView selectedLogoView;
    }

}
