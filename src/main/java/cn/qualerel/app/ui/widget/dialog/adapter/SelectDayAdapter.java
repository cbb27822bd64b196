/*
 * Shows a single-choice list of day strings. The row at cheackPosition gets one background and
 * text color, and every other row gets another.
 */
package cn.qualerel.app.ui.widget.dialog.adapter;

import android.graphics.Color;

import com.app.smgdiancan.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SelectDayAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Starts at 0, so the first row is marked until setCheackPosition is called.
     */
    private int cheackPosition = 0;

    /**
     * Only stores the index; the caller must refresh the adapter for the new mark to show.
     */
    public void setCheackPosition(int cheackPosition) {
        this.cheackPosition = cheackPosition;
    }

    public SelectDayAdapter() {
        super(R.layout.select_day_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        helper.setText(R.id.daySelect, item);
        // Both colors are set on every bind, so a recycled row never keeps the highlight of the
        // row it showed before.
        if (helper.getPosition() == cheackPosition){
            helper.setBackgroundColor(R.id.daySelect, Color.parseColor("#ffffff"));
            helper.setTextColor(R.id.daySelect, Color.parseColor("#333333"));
        }else {
            helper.setBackgroundColor(R.id.daySelect, Color.parseColor("#F7F7F7"));
            helper.setTextColor(R.id.daySelect, Color.parseColor("#999999"));
        }
    }
}
