/*
 * Supplies category tiles, each an icon and a title, to a list through MyBaseAdapter, which calls
 * newView to create a row and bindView to fill it. newView inflates the layout and keeps a
 * ViewHolder in the view's tag. bindView can then reach the ImageView and TextView again without
 * searching the layout.
 */
package com.beldano.variety.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldano.variety.R;
import com.beldano.variety.bean.CategoryListdto;
import com.beldano.variety.common.utils.GlideUtils;

import java.util.List;

public class FamilySortListAapter extends MyBaseAdapter<CategoryListdto> {
    ViewHolder holder ;
    Context mContext;
    public FamilySortListAapter(Context context, List<CategoryListdto> data) {
        super(context, data);
        this.mContext = context;
    }

    @Override
    protected View newView(Context context, int position, ViewGroup parent) {
        View view = View.inflate(context, R.layout.item_family_sort_list,null);
         holder =new ViewHolder();
         holder.iv = (ImageView) view.findViewById(R.id.iv_family_sort);
        holder.tv = (TextView) view.findViewById(R.id.tv_family_sort);
        view.setTag(holder);
        return view;
    }

    @Override
    protected void bindView(View view, int position, CategoryListdto item) {
        // The holder comes from the tag set in newView, so any view passed here must have been
        // created by newView.
        holder = (ViewHolder) view.getTag();
        holder.tv.setText(item.getTitle());
       // The icon is a relative path, so the upload base URL is put in front of it before loading.
       GlideUtils.getInstances().loadNormalImg(mContext, holder.iv, "https://shop.example/uploads/" + item.getIcon());
    }

    class ViewHolder{
        ImageView  iv;
        TextView   tv;

    }
}
