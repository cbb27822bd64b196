/*
 * Lists plain search terms and opens the ticket search screen for the term that is tapped. The tap
 * handler is set in convert and passes the row's string as the searchKey extra. notifyDataChanged
 * replaces the rows on refresh and appends them otherwise.
 */
package com.beldano.variety.tuniu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shizhefei.mvc.IDataAdapter;
import com.beldano.variety.R;

import java.util.List;

public class TuNiuMainReMenAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements IDataAdapter<List<String>> {

	public TuNiuMainReMenAdapter() {
		super(R.layout.tuniu_item_main_remen_layout);
	}

	@Override
	protected void convert(BaseViewHolder helper, String item) {
		if (item != null) {
			helper.setText(R.id.title_tv,item);
			TextView textView = helper.getView(R.id.title_tv);
			// A new listener replaces the one left from the row's earlier item on each bind, so a
			// recycled row searches for the term it currently shows.
			textView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Launches from mContext, the context the base adapter holds.
					Intent intent=new Intent(mContext, MenPiaoSearchListActivity.class);
					intent.putExtra("searchKey",item);
					mContext.startActivity(intent);
				}
			});
		}
	}

	@Override
	public void notifyDataChanged(List<String> datas, boolean isRefresh) {
		// Refresh swaps the whole term list; otherwise the new terms follow the current ones.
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
	 * Bundle extras are copied only when a bundle is given; a null bundle starts the activity with
	 * no extras.
	 */
	public void gotoActivity(Class<?> tarActivity, Bundle bundle) {
		Intent intent = new Intent(mContext, tarActivity);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		mContext.startActivity(intent);
	}

}
