/*
 * Lists super-member benefits, each row showing a title, an introduction and an image. newView
 * inflates the row and stores a holder as its tag, and bindView reads that tag back. bindView
 * therefore needs a view that newView created.
 */
package com.beldano.variety.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beldano.variety.R;
import com.beldano.variety.bean.DetailDto;
import com.beldano.variety.common.utils.GlideUtils;

import java.util.List;

/**
 * 超级会员权益适配器
 */
public class SuperMemberAdapter extends MyBaseAdapter<DetailDto> {
    public SuperMemberAdapter(Context context, List<DetailDto> mData) {
        super(context, mData);
        // mContext is this class's own field, separate from anything the base class keeps, and
        // bindView uses it to load images.
        this.mContext = context;
    }

   public void setData(List<DetailDto> mData) {
        // Swaps in the new list on the inherited field and refreshes, so the rows reflect mData at
        // once.
        this.list = mData;
        notifyDataSetChanged();
   }

    @Override
    protected View newView(Context context, int position, ViewGroup viewGroup) {
        View view = View.inflate(context, R.layout.item_supermember, null);
        holder = new ViewHolder();
        holder.tv_type_title = (TextView) view.findViewById(R.id.tv_content);
        holder.tv_type_title2 = (TextView) view.findViewById(R.id.tv_content2);
        holder.rlBg = (RelativeLayout) view.findViewById(R.id.rl_bg);
        holder.img = (ImageView) view.findViewById(R.id.img);
        view.setTag(holder);
        return view;
    }

    @Override
    protected void bindView(View view, int position, DetailDto item) {
        holder = (ViewHolder) view.getTag();
        holder.tv_type_title.setText(item.title);
        holder.tv_type_title2.setText(item.introduce);
        GlideUtils.getInstances().loadNormalImg(mContext,holder.img,item.img);
    }

    /**
     * One holder field shared by both methods; each call overwrites it, so it only means something
     * within a single call.
     */
    ViewHolder holder;

    class ViewHolder {
        TextView tv_type_title;
        TextView tv_type_title2;
        RelativeLayout rlBg;
        ImageView img;
    }

    Context mContext;
}
