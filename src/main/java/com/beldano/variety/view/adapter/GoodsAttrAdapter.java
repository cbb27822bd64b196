/*
 * Shows a product's attribute groups and keeps one chosen option per group by writing isChoose on
 * the shared option objects. A tap updates the flags, rebinds only that row so the highlights
 * follow the flags, and then reports the group key and option name to the listener. The list is
 * kept by reference, so getData lets the caller read the choices back.
 */
package com.beldano.variety.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beldano.variety.R;
import com.beldano.variety.bean.BaseDto;
import com.beldano.variety.bean.GoodsAttrDto;

import java.util.List;

/**
 * The attribute groups of a product: one row per group, its options side by side; tapping an
 * option makes it the group's only chosen one and reports it.
 */
public class GoodsAttrAdapter extends RecyclerView.Adapter<GoodsAttrAdapter.Holder> {
    private final List<GoodsAttrDto> data;
    private final Context context;
    private GoodsSpecListener goodsSpecListener;

    public interface GoodsSpecListener {
        void callbackGoodsSpec(String attrName, String attrValue);
    }

    public GoodsAttrAdapter(List<GoodsAttrDto> data, Context context) {
        this.data = data;
        this.context = context;
    }

    public void setGoodsSpecListener(GoodsSpecListener goodsSpecListener) {
        this.goodsSpecListener = goodsSpecListener;
    }

    public List<GoodsAttrDto> getData() {
        return data;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_goods_attr, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        GoodsAttrDto group = data.get(position);
        holder.name.setText(group.getKey());
        // Option views are built at bind time, so the old ones are removed first; otherwise each
        // rebind would append a second set.
        holder.values.removeAllViews();
        for (BaseDto option : group.data) {
            TextView tv = new TextView(context);
            tv.setText(option.name);
            tv.setPadding(20, 10, 20, 10);
            tv.setSelected(option.isChoose);
            // The highlight and the selected state both come only from isChoose, so the flags
            // alone decide what shows as chosen.
            tv.setBackgroundResource(option.isChoose ? R.color.colorPrimary : android.R.color.transparent);
            tv.setOnClickListener(v -> {
                // Every option in the group is rewritten. With A chosen, a tap on C leaves A and B
                // false and C true; a tap on the option already chosen keeps it chosen.
                for (BaseDto other : group.data) {
                    other.isChoose = other == option;
                }
                notifyItemChanged(holder.getAdapterPosition());
                if (goodsSpecListener != null) {
                    goodsSpecListener.callbackGoodsSpec(group.getKey(), option.name);
                }
            });
            holder.values.addView(tv);
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final LinearLayout values;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_attr_name);
            values = itemView.findViewById(R.id.ll_attr_values);
        }
    }
}
