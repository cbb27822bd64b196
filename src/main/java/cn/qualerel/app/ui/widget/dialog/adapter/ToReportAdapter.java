/*
 * Shows each ToReportEntity's name in canju_item_layout, with a check image on the row at
 * cheackPosition only. ToReportPopupView changes that index when a row is tapped.
 */
package cn.qualerel.app.ui.widget.dialog.adapter;

import cn.qualerel.app.api.entity.ToReportEntity;

import com.app.smgdiancan.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ToReportAdapter extends BaseQuickAdapter<ToReportEntity, BaseViewHolder> {

    private int cheackPosition = 0;
    public void setCheackPosition(int cheackPosition) {
        this.cheackPosition = cheackPosition;
    }
    public ToReportAdapter() {
        super(R.layout.canju_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ToReportEntity item) {
        // The position is compared on each bind, so after setCheackPosition a full refresh moves
        // the check mark to the new row.
        helper.setVisible(R.id.checkedImage,helper.getPosition() == cheackPosition);
        helper.setText(R.id.time, item.getName());
    }
}
