/*
 * Shows scenic entries as rows with a picture, a name and a minimum price, with a rank badge on
 * the first three rows. Data arrives through notifyDataChanged, which replaces the list on refresh
 * or appends a loaded page otherwise. Taps on the card view go to the base adapter's child-click
 * listener and are not handled here.
 */
package com.beldano.variety.tuniu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shizhefei.mvc.IDataAdapter;
import com.beldano.variety.R;
import com.beldano.variety.common.utils.GlideUtils;
import com.beldano.variety.tuniu.entitys.ScenicFilterInfoEntity;

import java.util.List;

public class TuNiuMainJingXuanAdapter extends BaseQuickAdapter<ScenicFilterInfoEntity, BaseViewHolder> implements IDataAdapter<List<ScenicFilterInfoEntity>> {

	public TuNiuMainJingXuanAdapter() {
		super(R.layout.tuniu_item_main_jingxuan_layout);
	}

	@Override
	protected void convert(BaseViewHolder helper, ScenicFilterInfoEntity item) {
		// A null item sets nothing, so the recycled row keeps whatever it showed before.
		if (item != null) {
			helper.addOnClickListener(R.id.item_home_cardview);
			ImageView jinxuanz_img= (ImageView) helper.getView(R.id.jinxuanz_img);
			GlideUtils.getInstances().loadProcuctNormalImg(mContext,jinxuanz_img,item.defaultPic);
			helper.setText(R.id.jingxuan_title_tv,item.scenicName);
			// The empty-string prefix turns the price into text for setText.
			helper.setText(R.id.jingxuan_price_tv,""+item.min_sale_price);
			ImageView jinxuanz_paiming_img= (ImageView) helper.getView(R.id.jinxuanz_paiming_img);
			// The badge is made visible again on every bind, because a recycled row may have been
			// hidden by the last branch below.
			jinxuanz_paiming_img.setVisibility(View.VISIBLE);
			// Layout positions 0, 1 and 2 get the no1, no2 and no3 badges. From position 3 on the
			// badge is hidden, so the fourth row shows none.
			if (helper.getLayoutPosition()==0){
				jinxuanz_paiming_img.setImageResource(R.mipmap.tuniu_img_no1);
			} else if (helper.getLayoutPosition()==1){
				jinxuanz_paiming_img.setImageResource(R.mipmap.tuniu_img_no2);
			} else if (helper.getLayoutPosition()==2){
				jinxuanz_paiming_img.setImageResource(R.mipmap.tuniu_img_no3);
			}else{
				jinxuanz_paiming_img.setVisibility(View.GONE);
 			}

		}
	}

	@Override
	public void notifyDataChanged(List<ScenicFilterInfoEntity> datas, boolean isRefresh) {
		// When isRefresh is true, datas replaces all rows; when false, datas is appended after the
		// current rows.
		if (isRefresh) {
			setNewData(datas);
		} else {
			addData(datas);
		}
	}

	@Override
	public boolean isEmpty() {
		return getData().isEmpty();
	}

	/**
	 * Starts tarActivity from the adapter's context, adding the bundle's extras only when a bundle
	 * is given.
	 */
	public void gotoActivity(Class<?> tarActivity, Bundle bundle) {
		Intent intent = new Intent(mContext, tarActivity);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		mContext.startActivity(intent);
	}

}
