/*
 * Shows recommended scenic entries as rows with a name, a minimum sale price and a picture. Taps
 * on the row layout go to the base adapter's child-click listener, so the owner of this adapter
 * decides what to open. notifyDataChanged swaps all rows on refresh or appends a page otherwise.
 */
package com.beldano.variety.tuniu;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shizhefei.mvc.IDataAdapter;
import com.beldano.variety.R;
import com.beldano.variety.common.utils.GlideUtils;
import com.beldano.variety.tuniu.entitys.ScenicFilterInfoEntity;

import java.util.List;

public class TuNiuMainTuiJianAdapter extends BaseQuickAdapter<ScenicFilterInfoEntity, BaseViewHolder> implements IDataAdapter<List<ScenicFilterInfoEntity>> {

	public TuNiuMainTuiJianAdapter() {
		super(R.layout.tuniu_item_main_tuijian_layout);
	}

	@Override
	protected void convert(BaseViewHolder helper, ScenicFilterInfoEntity item) {
		if (item != null) {
			String title=item.scenicName;
			// min_sale_price is already a String here and goes to the view unchanged.
			String price=item.min_sale_price;

			helper.setText(R.id.title_tv,title);
			helper.setText(R.id.price_tv,price);
			ImageView jinxuanz_img= (ImageView) helper.getView(R.id.jinxuanz_img);
			GlideUtils.getInstances().loadProcuctNormalImg(mContext,jinxuanz_img,item.defaultPic);
			// Registers item_layoutrl as a clickable child; the owner tells it apart by view id in
			// its child-click callback.
			helper.addOnClickListener(R.id.item_layoutrl);

		}
	}

	@Override
	public void notifyDataChanged(List<ScenicFilterInfoEntity> datas, boolean isRefresh) {
		// true replaces the rows with datas; false appends datas after the existing ones.
		if (isRefresh) {
			setNewData(datas);
		} else {
			addData(datas);
		}
	}

	@Override
	public boolean isEmpty() {
		// Reports whether no entries are loaded, going by the base adapter's data list.
		return getData().isEmpty();
	}

	public void gotoActivity(Class<?> tarActivity, Bundle bundle) {
		Intent intent = new Intent(mContext, tarActivity);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		mContext.startActivity(intent);
	}

}
