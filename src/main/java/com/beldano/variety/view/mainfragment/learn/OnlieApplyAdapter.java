/*
 * Binds each ActionBean to one row of the item_action_on_line_apply layout in a list. The base
 * quick adapter calls convert for every row, which fills three text views and loads the row's
 * icon.
 */
package com.beldano.variety.view.mainfragment.learn;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldano.variety.R;
import com.beldano.variety.bean.ActionBean;
import com.beldano.variety.common.utils.GlideUtils;

public class OnlieApplyAdapter extends BaseQuickAdapter<ActionBean,BaseViewHolder> {


    public OnlieApplyAdapter(Context mContext){
        // No list is supplied here, so rows come only from data given to the adapter later; the
        // layout id fixes every row's look.
        super(R.layout.item_action_on_line_apply, null);
        this.mContext=mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ActionBean item) {
        helper.setText(R.id.tv_item_action_title,item.getTitle())
                .setText(R.id.tv_item_action_introduce,item.getIntroduce())
                .setText(R.id.tv_item_action_time,item.getCreated_at());
        // The image address is built by appending the item's img value to a fixed uploads prefix.
        GlideUtils.getInstances().loadNormalImg(mContext,(ImageView)helper.getView(R.id.iv_action_icon),
        "https://media.example/uploads/"+item.getImg());

    }
}
