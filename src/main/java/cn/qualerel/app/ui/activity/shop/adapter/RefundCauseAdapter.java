/*
 * Lists refund reasons as text rows and shows the check image only on the row whose position
 * equals the chosen index, which is 0 by default. setCheackPosition does not refresh the list, so
 * callers must notify the adapter after changing it.
 */
package cn.qualerel.app.ui.activity.shop.adapter;

import com.app.smgdiancan.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 退款原因适配器
 */
public class RefundCauseAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int cheackPosition = 0;

    public RefundCauseAdapter() {
        super(R.layout.canju_item_layout);
    }

    public void setCheackPosition(int cheackPosition) {
        this.cheackPosition = cheackPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        helper.setVisible(R.id.checkedImage, helper.getPosition() == cheackPosition);
        helper.setText(R.id.time, item);


    }
}
