/*
 * Binds the open groups of a group-buy product. Each row works out how many people its group still
 * needs and wires its join button to the listener. The listener is read at tap time, so while none
 * is set the button does nothing.
 */
package com.beldano.variety.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldano.variety.R;
import com.beldano.variety.bean.JoinDto;
import com.beldano.variety.common.utils.GlideUtils;

/**
 * The open groups of a group-buy product: the owner, how many are still missing, when the group
 * ends, and a join button that hands the group to the JoinListener.
 */
public class ExpressListAdapter extends BaseQuickAdapter<JoinDto, BaseViewHolder> {
    private JoinListener joinListener;

    public ExpressListAdapter() {
        super(R.layout.item_express_list_layout);
    }

    public void setJoinListener(JoinListener joinListener) {
        this.joinListener = joinListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, JoinDto item) {
        // An absent owner or owner data leaves the name blank and passes a null avatar to the
        // round-image loader along with the default user icon.
        String name = "";
        String avatar = null;
        if (item.owner != null && item.owner.getData() != null) {
            name = item.owner.getData().name;
            avatar = item.owner.getData().avatar;
        }
        // The counts arrive as strings and are parsed: group_count "5" and current_count "2" give
        // 3 missing. A null or non-numeric count throws NumberFormatException during binding.
        int missing = Integer.parseInt(item.group_count) - Integer.parseInt(item.current_count);
        helper.setText(R.id.tv_name, name)
                .setText(R.id.tv_cha, "还差" + missing + "人")
                .setText(R.id.tv_time, item.expired_at + "结束");
        GlideUtils.getInstances().loadRoundImg(mContext, (ImageView) helper.getView(R.id.iv_head), avatar, R.drawable.core_default_user_icon_light);
        helper.getView(R.id.tv_join).setOnClickListener(v -> {
            if (joinListener != null) {
                joinListener.join(item);
            }
        });
    }

    public interface JoinListener {
        void join(JoinDto joinDto);
    }
}
