/*
 * Lists the user's other delivery addresses. A check mark appears only on the row whose holder
 * position equals `cheackPosition`, which callers set and which starts at -1, meaning none.
 */
package cn.qualerel.app.ui.activity.shop.adapter;

import android.widget.CheckBox;

import cn.qualerel.app.api.entity.AddressEntity;

import com.app.smgdiancan.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 描述：更多收货地址列表
 */

public class AddressOtherSelectedAdapter extends BaseQuickAdapter<AddressEntity, BaseViewHolder> {
    private int cheackPosition = -1;

    public AddressOtherSelectedAdapter() {
        super(R.layout.item_selected_address_other);
    }

    public void setCheackPosition(int cheackPosition) {
        this.cheackPosition = cheackPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressEntity item) {
        CheckBox cb_address_cheack = helper.getView(R.id.cb_address_update);
        // Callers must refresh the list after setCheackPosition, because only rows bound again
        // pick up the new checked state.
        cb_address_cheack.setChecked(cheackPosition != -1 && helper.getPosition() == cheackPosition);
        helper.setText(R.id.tv_addressName_update, item.getArea() + item.getDetail());
        helper.setText(R.id.tv_user_update, item.getName() + "\t\t" + item.getMobile());
    }
}
