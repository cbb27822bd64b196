/*
 * Lists DayTimEntity time slots and shows the check image only on the row at cheackPosition.
 */
package cn.qualerel.app.ui.widget.dialog.adapter;

import cn.qualerel.app.api.entity.DayTimEntity;

import com.app.smgdiancan.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 *   选择时间
 */
public class SelectTimeAdapter extends BaseQuickAdapter<DayTimEntity, BaseViewHolder> {

    private int cheackPosition = 0;

    public void setCheackPosition(int cheackPosition) {
        this.cheackPosition = cheackPosition;
    }

    public SelectTimeAdapter() {
        super(R.layout.select_time_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, DayTimEntity item) {

        helper.setVisible(R.id.checkedImage,helper.getPosition() == cheackPosition);
        // Start and end are each split on a space and their second part is kept. For example, "X
        // 10:00" and "X 10:30" show as "10:00-10:30" with the fixed service-fee suffix. A value
        // with no space throws ArrayIndexOutOfBoundsException.
        helper.setText(R.id.time, item.getStart().split(" ")[1] + "-" + item.getEnd().split(" ")[1]+"(1元服务费)");

    }
}
