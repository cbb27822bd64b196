/*
 * Feeds banner titles to an AutoLocateHorizontalView: each row shows a title, taps report the
 * position and banner to a listener, and onViewSelected makes the selected row larger and bold.
 * context is captured in onCreateViewHolder, so onViewSelected works only after at least one
 * holder has been created.
 */
package com.beldano.variety.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beldano.variety.R;
import com.beldano.variety.bean.BannerDto;
import com.beldano.variety.utils.TextUtil;
import com.beldano.variety.view.widgets.AutoLocateHorizontalView;

public class TestAdapter extends BaseRecycleViewAdapter implements AutoLocateHorizontalView.IAutoLocateHorizontalView {
    public interface ItemClickListener{
        public void itemClick(int pos, BannerDto data);
    }
    /**
     * Must be set through setItemClick before any row is tapped, because the click handler calls
     * it without a null check.
     */
    public ItemClickListener listener;
    private Context context;
    private View view;//最近创建的条目视图，由 getItemView 返回
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spike_text_view, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        BannerDto bannerBean=datas.get(position);
        // An empty title clears the text so that a recycled row shows nothing stale.
        if (TextUtil.isNotEmpty(bannerBean.title)) {
            itemViewHolder.tv_content.setText( bannerBean.title);
        } else {
            itemViewHolder.tv_content.setText("");
        }
        // The position and banner are captured at bind time, so a tap reports the values from the
        // last bind of that row.
        itemViewHolder.acb_root_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.itemClick(position,bannerBean);
            }
        });
    }
    public void setItemClick(ItemClickListener listener){
        this.listener = listener;
    }
    public  class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.acb_root_view)
        LinearLayout acb_root_view;
        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemCount() {
        // A null datas list counts as zero rows.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public View getItemView() {
        return view;//返回view,因为默认就是一个itemView所以可以简单的return view
    }

    @Override
    public void onViewSelected(boolean isSelected, int pos, RecyclerView.ViewHolder holder,int lastSelectedPosition) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        // A selected row gets 18sp bold text and an unselected one 13sp regular text, with the
        // same color in both cases. Context.getColor needs API level 23 or later.
        if (isSelected){
            itemViewHolder.tv_content.setTextSize(18F);
            itemViewHolder.tv_content.getPaint().setFakeBoldText(true);// 加粗
            itemViewHolder.tv_content.setTextColor(context.getColor(R.color.my_color_white));

        }else {
            itemViewHolder.tv_content.setTextSize(13F);
            itemViewHolder.tv_content.getPaint().setFakeBoldText(false);
            itemViewHolder.tv_content.setTextColor(context.getColor(R.color.my_color_white));
        }

    }
}
