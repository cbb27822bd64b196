/*
 * Supplies views to the indexablerv library's indexed list of CityDto items. The library asks for
 * two kinds of holders, one for index title rows and one for content rows. It then passes either
 * the index string or the CityDto for each position. Title rows show the index string. Content
 * rows show the city name and city code.
 */
package com.beldano.variety.jiudian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldano.variety.R;
import com.beldano.variety.bean.CityDto;

import me.yokeyword.indexablerv.IndexableAdapter;

public class JiuDianContactAdapter extends IndexableAdapter<CityDto> {
    private LayoutInflater mInflater;
    /**
     * The inflater is created once from the given context and used for both holder types.
     */
    public JiuDianContactAdapter(Context context){
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        // Builds the view for a group's index header.
        View view = mInflater.inflate(R.layout.jiudian_item_index_contact, parent, false);
        return new IndexVH(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent){
        // Builds the view for a single city entry.
        View view = mInflater.inflate(R.layout.jiudian_item_contact, parent, false);
        return new ContentVH(view);
    }

    /**
     * The library supplies the index string, and the cast works because title holders come from
     * onCreateTitleViewHolder.
     */
    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        ((IndexVH) holder).tv.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, CityDto entity) {
        ContentVH vh = ((ContentVH) holder);
        vh.tvName.setText(entity.getCityName());
        // The city code is shown in the view with the id tv_mobile.
        vh.tvMobile.setText(entity.getCityCode());
    }

    /**
     * Caches the index text view of a title row.
     */
    private class IndexVH extends RecyclerView.ViewHolder {
        TextView tv;

        public IndexVH(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv_index);
        }
    }

    /**
     * Caches the two text views of a content row so each bind skips findViewById.
     */
    private class ContentVH extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvMobile;

        public ContentVH(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvMobile = (TextView) itemView.findViewById(R.id.tv_mobile);
        }
    }
}
