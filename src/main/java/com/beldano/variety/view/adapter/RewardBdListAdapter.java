/*
 * Binds the ad wall's entries into a list paged by the MVC helper, where a refresh replaces the
 * rows and a later page is appended; isEmpty checks all rows loaded so far.
 */
package com.beldano.variety.view.adapter;

import com.beldano.variety.R;
import com.beldano.variety.bean.RewardBdEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shizhefei.mvc.IDataAdapter;

import java.util.List;

/**
 * The ad wall's entries: title and the gold a watched ad gives.
 */
public class RewardBdListAdapter extends BaseQuickAdapter<RewardBdEntity, BaseViewHolder> implements IDataAdapter<List<RewardBdEntity>> {

    public RewardBdListAdapter() {
        super(R.layout.item_reward_bd_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, RewardBdEntity item) {
        helper.setText(R.id.tv_reward_title, item.getTitle());
        // The reward gets a plus sign and a gold suffix, so a reward value of 50 shows "+50金币".
        helper.setText(R.id.tv_reward_value, "+" + item.getReward_value() + "金币");
    }

    @Override
    public void notifyDataChanged(List<RewardBdEntity> newData, boolean isRefresh) {
        if (isRefresh) {
            setNewData(newData);
        } else {
            addData(newData);
        }
    }

    @Override
    public boolean isEmpty() {
        return getData().isEmpty();
    }
}
