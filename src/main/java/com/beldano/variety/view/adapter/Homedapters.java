/*
 * Shows a list of JoinDto entries as rows of a round user avatar and a user name, inflated from
 * the tools_item layout. setData swaps in a new list and asks the list view to redraw. getCount
 * reports zero rows until data is set. getView reuses recycled rows through a ViewHolder kept in
 * each row's tag.
 */
package com.beldano.variety.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldano.variety.R;
import com.beldano.variety.bean.JoinDto;
import com.beldano.variety.common.utils.GlideUtils;

import java.util.List;

public class Homedapters extends BaseAdapter {
	private List<JoinDto> list;

	private int type=0;

	private String types;

	private LayoutInflater inflater;

	private Context context;


	public Homedapters(Context mContext) {
		context = mContext;
		inflater = LayoutInflater.from(context);
	}



	private int[] imgs;

	private String[] names;

	/**
	 * Keeps the caller's list itself rather than a copy. notifyDataSetChanged then makes the
	 * attached list view query getCount and getView again.
	 */
	public void setData(List<JoinDto> list) {
		this.list = list;
		notifyDataSetChanged();
	}



	@Override
	public int getCount() {
		// A null list, which is the state before setData is first called, counts as zero rows, so
		// the view draws nothing instead of failing.
		int ret = 0;

		if (list != null) {
			ret = list.size();
		}

		return ret;
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// Views are inflated and looked up only for a fresh row. A recycled row already carries
		// its ViewHolder in the tag, which avoids repeating the findViewById calls.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = inflater.inflate(R.layout.tools_item, null);
			viewHolder.txt_name = convertView.findViewById(R.id.txt_name);
			viewHolder.img_icon = convertView.findViewById(R.id.img_icon);
			viewHolder.llbg= convertView.findViewById(R.id.ll_bg);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		JoinDto info = list.get(position);
		// When user is null, the image and text are left untouched, so a reused row keeps whatever
		// it showed before.
		if (info.user != null){
			GlideUtils.getInstances().loadRoundImg(context,viewHolder.img_icon,info.user.getData().avatar, R.drawable.core_default_user_icon_light);
			viewHolder.txt_name.setText(info.user.getData().name);
		}

		viewHolder.llbg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});



		return convertView;
	}


	class ViewHolder {
		TextView txt_name;
		ImageView img_icon;
		LinearLayout llbg;
	}
}
