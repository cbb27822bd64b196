/*
 * Base holder for history list items, keeping the day, month and year labels, two layout
 * containers, two image views and a content label. The type-specific body is delegated to a
 * subclass that inflates the item's ViewStub; as in the feed holder, initSubView runs inside the
 * constructor before the shared lookups, so the shared fields are still null while it runs.
 */
package com.beldano.variety.tuikit.circle.viewHolder;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldano.variety.R;

public abstract class HistoryCircleViewHolder extends RecyclerView.ViewHolder {
    public static final int TYPE_URL   = 1;
    public static final int TYPE_IMAGE = 2;

    public TextView history_day_text;
    public TextView history_month_text;
    public TextView history_year_text;
    public LinearLayout dis_history_lv;
    public LinearLayout dis_history_item_lv;

    public ImageView dis_history_20;
    public ImageView dis_history_40;

    public TextView dis_history_work_content;

    /**
     * Kept after inflation, but ViewStub.inflate replaces the stub in the hierarchy and throws
     * IllegalStateException on a second call, so this stub must not be inflated again elsewhere.
     */
    public ViewStub viewStub;

    public int viewType;
    public abstract void initSubView(int viewType, final ViewStub viewStub);

    public HistoryCircleViewHolder(View itemView, int viewType) {
        super(itemView);
        this.viewType = viewType;
        viewStub = itemView.findViewById(R.id.dis_history_item_viewStub);
        initSubView(viewType, viewStub);
        history_day_text = (TextView) itemView.findViewById(R.id.dis_history_item_day);
        history_month_text = (TextView) itemView.findViewById(R.id.dis_history_item_month);
        history_year_text = (TextView) itemView.findViewById(R.id.dis_history_item_year);
        dis_history_lv = (LinearLayout) itemView.findViewById(R.id.dis_history_lv);
        dis_history_item_lv = (LinearLayout) itemView.findViewById(R.id.dis_history_item_lv);
        dis_history_20 = (ImageView) itemView.findViewById(R.id.dis_history_20);
        dis_history_40 = (ImageView) itemView.findViewById(R.id.dis_history_40);

        dis_history_work_content = (TextView) itemView.findViewById(R.id.dis_history_work_content);
    }
}
