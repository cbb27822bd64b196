/*
 * Builds one editable form row per traveller in mList, with a Chinese ordinal label, a name, a
 * phone, an ID type and an ID number. Typed text is not written into the beans here. Each EditText
 * attaches a shared TextWatcher only while it has focus, and the watcher passes the text to the
 * owner's listener with the row position and a key: name, phone or num. The ID type is picked from
 * a bottom popup built from certificateType and is written straight into the bean. Rows read type
 * when they are bound, and the popup reads certificateType when it opens.
 */
package com.beldano.variety.tuniu.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beldano.variety.R;
import com.beldano.variety.tuniu.entitys.TuNiuEditListBean;
import com.beldano.variety.tuniu.utils.CustomPopWindow;
import com.beldano.variety.utils.NumberUtils;
import com.beldano.variety.utils.TextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MenPiaoEditListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private Context mContext;
	/**
	 * The traveller beans, held by reference and not copied; ID type choices are written into
	 * these objects, and getItemCount follows this list's size.
	 */
	private List<TuNiuEditListBean> mList;
	private LayoutInflater mInflater;
	/**
	 * The product's custInfoLimit: only for 3 or 6, whose travellers send an ID, do rows show the
	 * id-type and id-number fields.
	 */
	private int type=1;
 	/**
 	 * A new type reaches only rows bound afterwards; rows already shown keep their visibility
 	 * until they are bound again.
 	 */
 	public void setType(int type) {
		this.type = type;
	}

	public MenPiaoEditListAdapter(Context context, List<TuNiuEditListBean> datas) {
		this.mContext = context;
		this.mInflater = LayoutInflater.from(context);
		mList = datas;
	}
	/**
	 * Receives text changes. It must be set before any field is focused and edited, because the
	 * watcher calls it without a null check.
	 */
	private onTextChangeListener mTextListener;
	
	public interface onTextChangeListener {
		/**
		 * type is the key name, phone or num for the field the text came from; position is the row
		 * index captured at bind time.
		 */
		void onTextChanged(int position, String text, String type);
	}
	
	public void setOnTextChangeListener(onTextChangeListener listener) {
		this.mTextListener = listener;
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

			// Every row uses the same layout, so viewType is ignored.
			itemHolder2 holder2=new itemHolder2(mInflater.inflate(R.layout.tuniu_edit_recyclerview_item,parent,false));
			return holder2;

	}
	
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		itemHolder2 itemHolder = (itemHolder2) holder;
		// Uses position+1, so the row at position 0 is labelled as the first traveller.
		itemHolder.chuyouren_index_tv.setText("第" +NumberUtils.toChinese(position+1) + "位");
		TuNiuEditListBean bean= mList.get(position);
		// Text is reset from the bean on each bind, so a recycled row shows this traveller's
		// values and not the previous one's.
		itemHolder.chuyouren_name_tv.setText(bean.name);
		itemHolder.chuyouren_name_tv.setHint("请输入姓名");
		itemHolder.chuyouren_phone_tv.setText(bean.phone);
		itemHolder.chuyouren_phone_tv.setHint("请输入手机号");
		itemHolder.chuyouren_num_tv.setText(bean.idNo);
		itemHolder.chuyouren_num_tv.setHint("请输入证件号码");

			// When idType is empty, the view shows 二代身份证, the type an empty idType is sent as.
			if (!TextUtil.isEmpty(bean.idType)){
			itemHolder.chuyouren_leixing_tv.setText(bean.idType);
			} else {
			itemHolder.chuyouren_leixing_tv.setText("二代身份证");
			}

		// Type 3 or 6 shows the ID type and number rows; any other value hides both.
		int idRows = type==3|| type==6 ? View.VISIBLE : View.GONE;
		itemHolder.chuyouren_leixingrl.setVisibility(idRows);
		itemHolder.chuyouren_numrl.setVisibility(idRows);

		// The row's position is passed so the popup writes the chosen type into this row's bean.
		itemHolder.chuyouren_leixing_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showHotelFilter((TextView) v,position);
			}
		});
		// One watcher is made per bind and shared by the three fields; it works out which field
		// changed by focus, checking the name, then the phone, then the number.
		TextWatcher textWatcher=new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				Log.e("textWatcher",""+holder.getAdapterPosition());
				if (itemHolder.chuyouren_name_tv.hasFocus()) {
					// Reports the position captured when the row was bound, not the adapter
					// position logged above.
					mTextListener.onTextChanged(position, itemHolder.chuyouren_name_tv.getText().toString(), "name");
				} else if (itemHolder.chuyouren_phone_tv.hasFocus()) {
					mTextListener.onTextChanged(position, itemHolder.chuyouren_phone_tv.getText().toString(), "phone");
				} else if (itemHolder.chuyouren_num_tv.hasFocus()) {
					mTextListener.onTextChanged(position, itemHolder.chuyouren_num_tv.getText().toString(), "num");
				}
			}
		};
		// The watcher is attached only while the field has focus, so the setText calls of a later
		// bind are not reported as edits unless the field is focused at that moment.
		itemHolder.chuyouren_name_tv.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					itemHolder.chuyouren_name_tv.addTextChangedListener(textWatcher);
					Log.e("addTextChanged",""+position);
					// Moves the cursor to the end of the existing text when the field is entered.
					itemHolder.chuyouren_name_tv.setSelection(itemHolder.chuyouren_name_tv.getText().length());
				} else {
					itemHolder.chuyouren_name_tv.removeTextChangedListener(textWatcher);
					Log.e("removeTextChanged",""+position);
				}
			}
		});

		itemHolder.chuyouren_phone_tv.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					itemHolder.chuyouren_phone_tv.addTextChangedListener(textWatcher);
					itemHolder.chuyouren_phone_tv.setSelection(itemHolder.chuyouren_phone_tv.getText().length());
					Log.e("addTextChanged",""+position+"chuyouren_phone_tv");
				} else {
					itemHolder.chuyouren_phone_tv.removeTextChangedListener(textWatcher);
					Log.e("removeTextChanged",""+position+"chuyouren_phone_tv");
				}
			}
		});
		itemHolder.chuyouren_num_tv.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					itemHolder.chuyouren_num_tv.addTextChangedListener(textWatcher);
					itemHolder.chuyouren_num_tv.setSelection(itemHolder.chuyouren_num_tv.getText().length());
					Log.e("addTextChanged",""+position+"chuyouren_num_tv");
				} else {
					itemHolder.chuyouren_num_tv.removeTextChangedListener(textWatcher);
					Log.e("removeTextChanged",""+position+"chuyouren_num_tv");
				}
			}
		});
	}

	@Override
	public int getItemCount() {
		return mList.size();
	}

	/**
	 * Holds the row's views, looked up once when the holder is created; leixingrl and numrl are
	 * the containers hidden when type is not 3 or 6.
	 */
	class itemHolder2 extends RecyclerView.ViewHolder {
		EditText chuyouren_name_tv;
		EditText chuyouren_phone_tv;
		EditText chuyouren_num_tv;
		TextView chuyouren_index_tv;
		TextView chuyouren_leixing_tv;
		RelativeLayout  chuyouren_leixingrl;
		RelativeLayout  chuyouren_numrl;
		public itemHolder2(View itemView) {
			super(itemView);
			chuyouren_index_tv = itemView.findViewById(R.id.chuyouren_index_tv);
			chuyouren_name_tv = itemView.findViewById(R.id.chuyouren_name_tv);
			chuyouren_phone_tv = itemView.findViewById(R.id.chuyouren_phone_tv);
			chuyouren_num_tv = itemView.findViewById(R.id.chuyouren_num_tv);
			chuyouren_leixing_tv = itemView.findViewById(R.id.chuyouren_leixing_tv);
			chuyouren_leixingrl= itemView.findViewById(R.id.chuyouren_leixingrl);
			chuyouren_numrl= itemView.findViewById(R.id.chuyouren_numrl);
		}
	}

	/**
	 * The popup opened most recently; the option and cancel handlers dismiss whatever this field
	 * holds when they run.
	 */
	private CustomPopWindow mCustomPopWindow;
	private void showHotelFilter(TextView tv,int poition) {
		View contentView = LayoutInflater.from(mContext).inflate(R.layout.tuniu_menpiao_detail_option_pop, null);
		RecyclerView recyclerView= (RecyclerView) contentView.findViewById(R.id.recyclerView);
		LinearLayoutManager manager=new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false);
		recyclerView.setLayoutManager(manager);
		TuNiuMenPiaoOptionAdapter  adapter=new TuNiuMenPiaoOptionAdapter();
		recyclerView.setAdapter(adapter);
		// Maps the certificate type codes in certificateType to the names that are shown and
		// stored; a code with no entry here gives null from get.
		Map<String,String> map=new HashMap<>();
		map.put("1","二代身份证");
		map.put("2","护照");
		map.put("3","军官证");
		map.put("4","港澳通行证");
		map.put("7","台胞证");
		map.put("8","回乡证");
		map.put("9","户口簿");
		map.put("10","出生证明");
		map.put("11","台湾通行证");
		List<String> strings=new ArrayList<>();
		// With no certificateType, the only choice offered is 二代身份证, the same text an empty idType
		// shows in the row.
		if (TextUtil.isEmpty(certificateType)){
			strings.add("二代身份证");
			} else {
			// certificateType is a comma-separated list of codes, kept in order; for example "1,2"
			// offers 二代身份证 and then 护照.
			String[] split = certificateType.split(",");
			for (int i=0;i<split.length;i++){
				Log.e("TAG",map.get("1")+"==============certificateType==============="+map.get(split[i]));
				strings.add(map.get(split[i]));
			}
		}

		adapter.addData(strings);
		adapter.notifyDataSetChanged();
		adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				// The display name, not the code, is shown and stored in the bean's idType.
				tv.setText((String)adapter.getData().get(position));
				// poition is the row index from bind time; position is the index of the tapped
				// option.
				mList.get(poition).idType= (String)adapter.getData().get(position);
				mCustomPopWindow.dissmiss();
			}
		});
		contentView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mCustomPopWindow.dissmiss();
			}
		});
		// The handlers above use mCustomPopWindow, which is assigned here before any tap can reach
		// them. The popup is anchored to the bottom of the tapped view's window, can take focus
		// and can be closed by a touch outside it.
		mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(mContext)
				.setView(contentView)
				.enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
				.setBgDarkAlpha(0.3F)
				.setFocusable(true)
				.setOutsideTouchable(true)
				.size(-1, -2)
				.create()
				.showAtLocation(tv, Gravity.BOTTOM, 0, 0);
	}
	/**
	 * Comma-separated certificate type codes. They are read each time the popup opens, so they may
	 * be set at any point before the user taps the ID type.
	 */
	private String certificateType;

	public void setCertificateType(String certificateType) {
		this.certificateType = certificateType;
	}
}
