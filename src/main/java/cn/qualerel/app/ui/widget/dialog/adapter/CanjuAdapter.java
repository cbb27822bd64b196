/*
 * Turns each String in its list into a tableware label in the time text of canju_item_layout.
 */
package cn.qualerel.app.ui.widget.dialog.adapter;

import com.app.smgdiancan.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CanjuAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private int cheackPosition = 0;
    public void setCheackPosition(int cheackPosition) {
        this.cheackPosition = cheackPosition;
    }
    public CanjuAdapter() {
        super(R.layout.canju_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The string "0" becomes the no-tableware label, and any other value, e.g. "2", is shown
        // as "2" followed by the sets-of-tableware suffix.
        if (item.equals("0")){
            helper.setText(R.id.time, "无需餐具");
        }else {
            helper.setText(R.id.time, item + "份餐具");
        }

    }
}
