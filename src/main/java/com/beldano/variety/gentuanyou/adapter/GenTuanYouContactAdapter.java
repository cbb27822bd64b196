/*
 * Feeds an indexed, sectioned city list. The title holder shows the index letter and the content
 * holder shows the city name and code. A content row is highlighted with a different background
 * when its city name equals the string stored by setSelectCity. Both holders inflate their layouts
 * through one LayoutInflater taken from the constructor's context.
 */
package com.beldano.variety.gentuanyou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldano.variety.R;
import com.beldano.variety.bean.CityDto;
import com.beldano.variety.utils.TextUtil;

import me.yokeyword.indexablerv.IndexableAdapter;

public class GenTuanYouContactAdapter extends IndexableAdapter<CityDto> {

    /**
     * Starts empty, so no city is highlighted until setSelectCity is called.
     */
    private String cityStr = "";
    private LayoutInflater mInflater;

    public GenTuanYouContactAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        // Title rows hold only the section letter passed in as indexTitle.
        View view = mInflater.inflate(R.layout.gentuanyou_item_index_contact, parent, false);
        return new IndexVH(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.gentuanyou_item_contact, parent, false);
        return new ContentVH(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        IndexVH vh = (IndexVH) holder;
        vh.tv.setText(indexTitle);
    }


    /**
     * Only stores the name; the highlight changes when rows are next bound.
     */
    public void setSelectCity(String star){
        cityStr = star;
    }
    public String getSelectCity(){
        return cityStr;
    }


    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, CityDto entity) {
        ContentVH vh = (ContentVH) holder;
        vh.tvName.setText(entity.getCityName());
        // The second text view shows the city code.
        vh.tvMobile.setText(entity.getCityCode());

        // Matching is by exact city name, so two cities with the same name would both be
        // highlighted.
        if(TextUtil.isEmpty(cityStr) || !cityStr.equals(entity.getCityName())){
            vh.select_status_rl.setBackgroundResource(R.drawable.jiudian_sylayout_shop);
        }else{
            vh.select_status_rl.setBackgroundResource(R.mipmap.gentuan_btn_xzbg);
        }
    }

    /**
     * Holds the one text view of an index title row.
     */
    private class IndexVH extends RecyclerView.ViewHolder {

        TextView tv;

        public IndexVH(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv_index);
        }
    }

    /**
     * Holds a content row's name and code views and the layout whose background marks the
     * selection.
     */
    private class ContentVH extends RecyclerView.ViewHolder {

        TextView tvName;
        TextView tvMobile;
        RelativeLayout select_status_rl;

        public ContentVH(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvMobile = (TextView) itemView.findViewById(R.id.tv_mobile);
            select_status_rl = (RelativeLayout) itemView.findViewById(R.id.select_status_rl);
        }
    }
}
