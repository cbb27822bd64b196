/*
 * Binds ad projects into a list whose pages the MVC helper delivers through notifyDataChanged: a
 * refresh replaces the rows and any other load appends its page. Each row reads the logo, title
 * and text from the nested ad data.
 */
package com.beldano.variety.view.adapter;

import android.widget.ImageView;

import com.beldano.variety.R;
import com.beldano.variety.bean.BdListEntity;
import com.beldano.variety.common.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shizhefei.mvc.IDataAdapter;

import java.util.List;

/**
 * The ad projects: the ad's logo, title and text; pages come from the MVC helper.
 */
public class BdListAdapter extends BaseQuickAdapter<BdListEntity, BaseViewHolder> implements IDataAdapter<List<BdListEntity>> {

    public BdListAdapter() {
        super(R.layout.item_bd_list_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, BdListEntity item) {
        // Rows whose ad or ad data is null are not filled; the logo value is a relative path
        // appended to a fixed upload base.
        if (item.getAd() != null && item.getAd().getData() != null) {
            GlideUtils.getInstances().loadNormalImg(mContext, (ImageView) helper.getView(R.id.iv_ad_logo),
                    "https://media.example/uploads/" + item.getAd().getData().getLogo());
            helper.setText(R.id.tv_ad_title, item.getAd().getData().getTitle());
            helper.setText(R.id.tv_ad_desc, item.getAd().getData().getDesc());
        }
    }

    @Override
    public void notifyDataChanged(List<BdListEntity> newData, boolean isRefresh) {
        if (isRefresh) {
            setNewData(newData);
        } else {
            addData(newData);
        }
    }

    /**
     * Lets the helper choose its empty view from all rows loaded so far, not from the last page
     * alone.
     */
    @Override
    public boolean isEmpty() {
        return getData().isEmpty();
    }
}
