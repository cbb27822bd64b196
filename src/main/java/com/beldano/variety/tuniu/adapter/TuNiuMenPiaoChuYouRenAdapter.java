/*
 * Fills one row per traveler of an order, numbering rows from one and showing name and tel. A
 * further psptId row is shown only when that value is not empty. Pages arrive through
 * notifyDataChanged, which replaces the list on refresh and appends otherwise. isEmpty reports on
 * the list held now.
 */
package com.beldano.variety.tuniu.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shizhefei.mvc.IDataAdapter;
import com.beldano.variety.R;
import com.beldano.variety.tuniu.entitys.MenPiaoOrderInfoEntity;
import com.beldano.variety.utils.TextUtil;

import java.util.List;

public class TuNiuMenPiaoChuYouRenAdapter extends BaseQuickAdapter<MenPiaoOrderInfoEntity.Tourist, BaseViewHolder> implements IDataAdapter<List<MenPiaoOrderInfoEntity.Tourist>> {

    public TuNiuMenPiaoChuYouRenAdapter() {
        super(R.layout.tuniu_item_menpiao_chuyouren_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, MenPiaoOrderInfoEntity.Tourist item) {
        if (null != item) {
            // The label is 出游人 plus the adapter position plus one, so position 0 reads 出游人1 and
            // position 2 reads 出游人3.
            helper.setText(R.id.chuyouren_index_tv, "出游人" + (helper.getAdapterPosition() + 1));
            helper.setText(R.id.chuyouren_tv, item.name);
            helper.setText(R.id.lianxi_dianhua_tv, item.tel);
            RelativeLayout layout = helper.getView(R.id.zhengjian_haoma_rl);
            // The whole row is hidden, not just its text blanked, so an empty psptId takes no
            // space in the row.
            if (TextUtil.isEmpty(item.psptId)) {
                layout.setVisibility(View.GONE);
            } else {
                // recycled rows may have been hidden before
                layout.setVisibility(View.VISIBLE);
                helper.setText(R.id.zhengjian_haoma_tv, item.psptId);
            }
            // Only taps on the row content view are registered, and they reach the host through
            // the item-child click listener.
            helper.addOnClickListener(R.id.chuyouren_item_content_rl);
        }
    }

    @Override
    public void notifyDataChanged(List<MenPiaoOrderInfoEntity.Tourist> newData, boolean isRefresh) {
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

    /**
     * Extras are copied only when a bundle is given; with a null bundle the screen starts with no
     * extras.
     */
    public void gotoActivity(Class<?> className, Bundle bundle) {
        Intent intent = new Intent(mContext, className);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        mContext.startActivity(intent);
    }
}
