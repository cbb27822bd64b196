/*
 * Adapter for the passenger-entry list, where each row edits one passenger held in the shared
 * mList. onBindViewHolder fills a row from its JiPiaoEditListBean, and edits flow back by two
 * routes: some fields (passenger type, chosen ID type) are written straight into the bean, while
 * typed text is only reported to the onTextChangeListener with the bound position and a field key.
 * The caller must set the text, delete and type listeners before rows are bound, since the
 * callbacks call them without checks. showHotelFilter opens a bottom popup to pick an ID type, and
 * getIDType turns a picked label into its code string.
 */
package com.beldano.variety.jipiao.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beldano.variety.R;
import com.beldano.variety.common.utils.UIUtil;
import com.beldano.variety.jipiao.entity.JiPiaoEditListBean;
import com.beldano.variety.tuniu.adapter.TuNiuMenPiaoOptionAdapter;
import com.beldano.variety.tuniu.utils.CustomPopWindow;
import com.beldano.variety.utils.NumberUtils;
import com.beldano.variety.utils.TextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * RecyclerView adapter with one view type; mList is not copied, so changes to idType and type made
 * here are seen by whoever passed the list in.
 */
public class JPEditListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<JiPiaoEditListBean> mList;
    private onTextChangeListener mTextListener;
    private onDeleteItemListener mDeleteItemListener;
    private onCheckTypeItemListener mCheckTypeItemListener;
    private int type = 1;
    private CustomPopWindow mCustomPopWindow;
    /**
     * Controls whether the child radio button is shown; read on every bind and set through
     * setShiFoBaoHanErTong.
     */
    private boolean isBaoHanErTong = false;
    public JPEditListAdapter(Context mContext, List<JiPiaoEditListBean> mList) {
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
        this.mList = mList;
    }

    public List<JiPiaoEditListBean> getListData() {
        return mList;
    }

    public void setType(int type) {
        this.type = type;
    }

    public interface onTextChangeListener {
        void onTextChanged(int position, String text,String type);
    }

    public void setOnTextChangeListener(onTextChangeListener mTextListener) {
        this.mTextListener = mTextListener;
    }

    public interface onDeleteItemListener {
        void onDeleteItem(int position);
    }

    public void setOnDeleteItemListener(onDeleteItemListener mDeleteItemListener) {
        this.mDeleteItemListener = mDeleteItemListener;
    }

    public interface onCheckTypeItemListener {
        void onCheckTypeItem(int position,int type);
    }

    public void setOnCheckTypeItemListener(onCheckTypeItemListener mCheckTypeItemListener) {
        this.mCheckTypeItemListener = mCheckTypeItemListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.jipiao_edit_recyclerview_item, parent, false);
        return new itemHolder2(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final itemHolder2 holder2 = (itemHolder2)holder;
        // Row header is 1-based: position 0 gives NumberUtils.toChinese(1) inside the passenger
        // label.
        holder2.chuyouren_index_tv.setText("第"+NumberUtils.toChinese(position+1)+"名乘客");
        final JiPiaoEditListBean mEditListBean = mList.get(position);
        holder2.chuyouren_name_tv.setText(mEditListBean.name);
        holder2.chuyouren_name_tv.setHint("请输入姓名");

        holder2.chuyouren_phone_tv.setText(mEditListBean.phone);
        holder2.chuyouren_phone_tv.setHint("请输入手机号");

        holder2.chuyouren_num_tv.setText(mEditListBean.idNo);
        holder2.chuyouren_num_tv.setHint("请输入证件号码");

        // The old listener is removed before setChecked below, so the programmatic check on bind
        // doesn't fire it and write a type into the bean or call mCheckTypeItemListener for a
        // recycled holder.
        holder2.main_radiogroup.setOnCheckedChangeListener(null);
        // type 1 checks the child button; any other value, including the default 0, checks the
        // adult button.
        if(mEditListBean.type==1){
            holder2.main_radiobutton_ertong.setChecked(true);//儿童
        }else{
            holder2.main_radiobutton_chengren.setChecked(true);//成人
        }
        // The child option is hidden with GONE rather than INVISIBLE, so it takes no space when
        // children are not offered.
        if (isBaoHanErTong){
            holder2.main_radiobutton_ertong.setVisibility(View.VISIBLE);
        }else {
            holder2.main_radiobutton_ertong.setVisibility(View.GONE);
        }


        // The label is reset to the ID-card default first because holders are recycled; otherwise
        // a row with an empty idType would keep the previous row's choice.
        holder2.chuyouren_leixing_tv.setText("身份证");
        if (!TextUtil.isEmpty(mEditListBean.idType)) holder2.chuyouren_leixing_tv.setText(mEditListBean.idType);

        holder2.chuyouren_leixing_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whether the child button is checked at click time decides which ID-type list the
                // popup offers.
                showHotelFilter((TextView) v,position,holder2.main_radiobutton_ertong.isChecked());
            }
        });
        // One watcher is shared by the row's three fields and reports the one that has focus, with
        // key "name", "phone" or "num". The position it sends is the one captured at this bind.
        final TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                Log.e("textWatcher",""+holder.getAdapterPosition());
                // Only one field can hold focus at a time, so at most one branch runs per edit.
                if (holder2.chuyouren_name_tv.hasFocus()) {//焦点在名字输入框时
                    mTextListener.onTextChanged(position, holder2.chuyouren_name_tv.getText().toString(),"name");
                } else if (holder2.chuyouren_phone_tv.hasFocus()) {
                    mTextListener.onTextChanged(position, holder2.chuyouren_phone_tv.getText().toString(),"phone");
                } else if (holder2.chuyouren_num_tv.hasFocus()) {
                    mTextListener.onTextChanged(position, holder2.chuyouren_num_tv.getText().toString(),"num");
                }

            }
        };
        // The watcher is attached only while a field has focus and removed on blur, so the setText
        // calls made while binding unfocused fields are not reported as user edits.
        holder2.chuyouren_name_tv.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    holder2.chuyouren_name_tv.addTextChangedListener(textWatcher);
                    Log.e("addTextChanged",""+position);
                    // Moves the cursor to the end of the existing text when the field gains focus.
                    holder2.chuyouren_name_tv.setSelection(holder2.chuyouren_name_tv.getText().length());
                } else {
                    holder2.chuyouren_name_tv.removeTextChangedListener(textWatcher);
                    Log.e("removeTextChanged",""+position);
                }
            }
        });
        holder2.chuyouren_phone_tv.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    holder2.chuyouren_phone_tv.addTextChangedListener(textWatcher);
                    holder2.chuyouren_phone_tv.setSelection(holder2.chuyouren_phone_tv.getText().length());
                    Log.e("addTextChanged",position+"chuyouren_phone_tv");
                } else {
                    holder2.chuyouren_phone_tv.removeTextChangedListener(textWatcher);
                    Log.e("removeTextChanged",position+"chuyouren_phone_tv");
                }
            }
        });
        holder2.chuyouren_num_tv.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    holder2.chuyouren_num_tv.addTextChangedListener(textWatcher);
                    holder2.chuyouren_num_tv.setSelection(holder2.chuyouren_num_tv.getText().length());
                    Log.e("addTextChanged",position+"chuyouren_num_tv");
                } else {
                    holder2.chuyouren_num_tv.removeTextChangedListener(textWatcher);
                    Log.e("removeTextChanged",position+"chuyouren_num_tv");
                }
            }
        });
        // Set only after the initial check above, so only user taps update the bean: adult stores
        // 0, child stores 1, and the same value goes to mCheckTypeItemListener.
        holder2.main_radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.main_radiobutton_chengren://成人
                        mEditListBean.type = 0;
                        mCheckTypeItemListener.onCheckTypeItem(position,0);
                        break;
                    case R.id.main_radiobutton_ertong://儿童
                        mEditListBean.type = 1;
                        mCheckTypeItemListener.onCheckTypeItem(position,1);
                        break;
                }
            }
        });
        holder2.delete_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time; removing the item and refreshing the
                // list is left to the listener.
                mDeleteItemListener.onDeleteItem(position);
            }
        });
    }
    /**
     * Only rows bound after this call pick up the new value, so the caller has to refresh the list
     * for visible rows to change.
     */
    public void setShiFoBaoHanErTong(boolean isBaoHanErTong ){
        this.isBaoHanErTong = isBaoHanErTong;
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }



    /**
     * Caches the row's views once per inflated layout so binding doesn't repeat findViewById.
     */
    class itemHolder2 extends RecyclerView.ViewHolder  {
        TextView chuyouren_index_tv,chuyouren_leixing_tv,delete_tv;
        EditText chuyouren_name_tv,chuyouren_phone_tv,chuyouren_num_tv;
        RadioButton main_radiobutton_chengren,main_radiobutton_ertong;
        RelativeLayout chuyouren_leixingrl,chuyouren_numrl;
        RadioGroup main_radiogroup;
        public itemHolder2(View view){
            super(view);
            chuyouren_index_tv = view.findViewById(R.id.chuyouren_index_tv);
            chuyouren_name_tv = view.findViewById(R.id.chuyouren_name_tv);
            chuyouren_phone_tv = view.findViewById(R.id.chuyouren_phone_tv);
            chuyouren_num_tv = view.findViewById(R.id.chuyouren_num_tv);
            chuyouren_leixing_tv = view.findViewById(R.id.chuyouren_leixing_tv);
            chuyouren_leixingrl = view.findViewById(R.id.chuyouren_leixingrl);
            chuyouren_numrl = view.findViewById(R.id.chuyouren_numrl);
            main_radiogroup = view.findViewById(R.id.main_radiogroup);
            delete_tv = view.findViewById(R.id.delete_tv);
            main_radiobutton_ertong = view.findViewById(R.id.main_radiobutton_ertong);
            main_radiobutton_chengren = view.findViewById(R.id.main_radiobutton_chengren);
        }

    }
//展示证件类型选择
    private void showHotelFilter(final TextView mTextView, final int position,boolean isErTong) {
        // Builds the ID-type picker: a vertical list of labels in a popup anchored at the bottom,
        // 200dp high with the background dimmed to 0.3.
        View layout = LayoutInflater.from(mContext).inflate(R.layout.tuniu_menpiao_detail_option_pop, null);
        RecyclerView recyclerView = layout.findViewById(R.id.recyclerView);

        //list 类型筛选
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        final TuNiuMenPiaoOptionAdapter adapter = new TuNiuMenPiaoOptionAdapter();
        recyclerView.setAdapter(adapter);
        // Same label-to-code table as getIDType; here it is only read by the log lines below.
        Map<String,String> certificateTypemap = new HashMap<>();//证件类型
        certificateTypemap.put("身份证","1");
        certificateTypemap.put("护照","2");
        certificateTypemap.put("军官证","3");
        certificateTypemap.put("港澳通行证","4");
        certificateTypemap.put("其他","6");
        certificateTypemap.put("台胞证","7");
        certificateTypemap.put("驾驶证","12");
        certificateTypemap.put("回乡证","8");
        certificateTypemap.put("户口簿","9");
        certificateTypemap.put("出生证明","10");
        certificateTypemap.put("台湾通行证","11");
        // The adult list has four options; the child list below has five, adding the birth
        // certificate.
        String[] certificateType_str = {"身份证","护照","港澳通行证","回乡证"};
        String[] certificateType_str_er = {"身份证","护照","回乡证","出生证明","港澳通行证"};
        List<String> strlist = new ArrayList<>();
        // Options are added in array order, so this order is the order shown in the popup.
        if (isErTong){
            for (int i =0;i<certificateType_str_er.length;i++){
                Log.e("TAG",certificateTypemap.get("1")+"==============certificateType==============="+certificateType_str_er[i]);
                strlist.add(certificateType_str_er[i]);
            }
        }else {
            for (int i =0;i<certificateType_str.length;i++){
                Log.e("TAG",certificateTypemap.get("1")+"==============certificateType==============="+certificateType_str[i]);
                strlist.add(certificateType_str[i]);
            }
        }
        adapter.addData(strlist);
        adapter.notifyDataSetChanged();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position1) {
                mTextView.setText((String)adapter.getData().get(position1));
                // Stores the label text, not its code, on the bean; getIDType is needed to turn it
                // into a code.
                mList.get(position).idType = (String) adapter.getData().get(position1);
                // mCustomPopWindow is already assigned when this runs, because the popup is
                // created and shown at the end of this method, before the user can tap.
                mCustomPopWindow.dissmiss();
            }
        });

        layout.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomPopWindow.dissmiss();
            }
        });

        // The window is kept in a field because the click handlers above are built before it
        // exists and dismiss it through the field.
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(mContext)
                .setView(layout)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.3f)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, UIUtil.dp2px(200))
                .create()
                .showAtLocation(mTextView, Gravity.BOTTOM, 0, 0);
    }
    /**
     * Maps an ID-type label to its code string, for example the passport label gives "2". A null
     * or empty input is returned as is, and a label not in the table gives null.
     */
    public String getIDType(String idType){
        if (TextUtil.isEmpty(idType)) return idType;
        Map<String,String> certificateTypemap = new HashMap<>();//证件类型
        certificateTypemap.put("身份证","1");
        certificateTypemap.put("护照","2");
        certificateTypemap.put("军官证","3");
        certificateTypemap.put("港澳通行证","4");
        certificateTypemap.put("其他","6");
        certificateTypemap.put("台胞证","7");
        certificateTypemap.put("驾驶证","12");
        certificateTypemap.put("回乡证","8");
        certificateTypemap.put("户口簿","9");
        certificateTypemap.put("出生证明","10");
        certificateTypemap.put("台湾通行证","11");
        return certificateTypemap.get(idType);
    }

}
