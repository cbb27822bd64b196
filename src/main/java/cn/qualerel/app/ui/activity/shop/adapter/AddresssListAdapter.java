/*
 * Binds saved addresses. Each row shows area plus detail, name and mobile, and marks the default
 * address when is_default is "1": the check image is shown, the filled icon is used and the label
 * reads already-default.
 */
package cn.qualerel.app.ui.activity.shop.adapter;

import cn.qualerel.app.api.entity.AddressEntity;

import com.app.smgdiancan.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AddresssListAdapter extends BaseQuickAdapter<AddressEntity, BaseViewHolder> {


    public AddresssListAdapter() {
        super(R.layout.address_list_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressEntity item) {
        helper.setText(R.id.address, item.getArea() + item.getDetail()).
                setText(R.id.nameAndPhone, item.getName() + "  " + item.getMobile());
        // Compares against the literal, so this line tolerates null. The check below
        // tolerates null.
        helper.setVisible(R.id.cheackImage, "1".equals(item.getIs_default()) ? true : false);
        // Any value other than "1", including null, shows the unset icon and the set-as-default
        // label.
        if ("1".equals(item.getIs_default())) {
            helper.setBackgroundRes(R.id.cb_default_address, R.mipmap.cheack_true);
            helper.setText(R.id.tv_default_address, "已设为默认");
        } else {
            helper.setBackgroundRes(R.id.cb_default_address, R.mipmap.icon_collection_check_default);
            helper.setText(R.id.tv_default_address, "设为默认");
        }
        // Registers the edit and delete views for child clicks, so they reach the adapter's
        // item-child click listener with the row position.
        helper.addOnClickListener(R.id.etit_tv, R.id.delete_tv);
    }
}
