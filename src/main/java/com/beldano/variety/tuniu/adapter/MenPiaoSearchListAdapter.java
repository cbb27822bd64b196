/*
 * Shows ticket search results as rows with a name, a sale price and a picture, reusing the
 * recommended-list row layout. Taps on item_layoutrl go to the base adapter's child-click
 * listener. notifyDataChanged replaces all rows on refresh or appends a further page.
 */
package com.beldano.variety.tuniu.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shizhefei.mvc.IDataAdapter;
import com.beldano.variety.R;
import com.beldano.variety.common.utils.GlideUtils;
import com.beldano.variety.tuniu.entitys.TuNiuScenicInfoEntity;

import java.util.List;

public class MenPiaoSearchListAdapter extends BaseQuickAdapter<TuNiuScenicInfoEntity, BaseViewHolder> implements IDataAdapter<List<TuNiuScenicInfoEntity>> {

	public MenPiaoSearchListAdapter() {
		super(R.layout.tuniu_item_main_tuijian_layout);
	}

	@Override
	protected void convert(BaseViewHolder helper, TuNiuScenicInfoEntity item) {
		if (item != null) {
			String title=item.scenicName;
			// Concatenation turns salePrice into text, whatever its declared type.
			String price=item.salePrice+"";

			helper.setText(R.id.title_tv,title);
			helper.setText(R.id.price_tv,price);
			ImageView jinxuanz_img= (ImageView) helper.getView(R.id.jinxuanz_img);
			// The picture comes from newPicUrl, while the scenic-filter adapters use defaultPic.
			GlideUtils.getInstances().loadProcuctNormalImg(mContext,jinxuanz_img,item.newPicUrl);
			helper.addOnClickListener(R.id.item_layoutrl);

		}
	}

	@Override
	public void notifyDataChanged(List<TuNiuScenicInfoEntity> datas, boolean isRefresh) {
		// true replaces all results with datas; false appends datas as the next page.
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

	public void gotoActivity(Class<?> tarActivity, Bundle bundle) {
		Intent intent = new Intent(mContext, tarActivity);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		mContext.startActivity(intent);
	}


}
