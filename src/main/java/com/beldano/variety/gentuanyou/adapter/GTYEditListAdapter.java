/*
 * RecyclerView adapter that renders one editable traveler form per GTYEditListBean, with a single
 * layout for every row. onBindViewHolder fills each row from its bean and shows or hides the
 * optional rows based on the isJingWai flag and the bean's numeric idType. Text typed into the
 * name, phone, ID, surname and given-name fields is not written to the beans here; a focus-scoped
 * TextWatcher reports it to the onTextChangeListener with a field key. The expiry date, birth date
 * and sex pickers, and the ID-type popup built in showHotelFilter, write straight into the shared
 * list items and then call notifyDataSetChanged so that every row rebinds. Two private maps
 * translate between ID type codes and their labels.
 */
package com.beldano.variety.gentuanyou.adapter;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beldano.variety.R;
import com.beldano.variety.gentuanyou.entitys.GTYEditListBean;
import com.beldano.variety.tuniu.adapter.TuNiuMenPiaoOptionAdapter;
import com.beldano.variety.tuniu.utils.CustomPopWindow;
import com.beldano.variety.utils.TextUtil;
import com.beldano.variety.view.widgets.dialog.PopDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GTYEditListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;

    /**
     * Caller-owned list that is shared with this adapter; the pickers change its elements in place
     * (youxiaoqi, chushengriqi, sex, idType, idTypeStr), and getItemCount follows its size.
     */
    private List<GTYEditListBean> mList;

    private String certificateType;
    //1、身份证 2、护照 3、军官证 4、港澳通行证 6、其他 7、台胞证
    private Boolean[] huzhao = new Boolean[]{true, true, true, true, true, true, true, true};
    private Boolean[] shenfenzheng = new Boolean[]{true, false, false, true, true, false, false, false};
    private Boolean[] junguanzheng = new Boolean[]{true, false, false, true, true, false, true, true};
    private Boolean[] gangaotong = new Boolean[]{true, true, true, true, true, true, true, true};
    private Boolean[] taibaozheng = new Boolean[]{true, false, false, true, true, false, true, true};
    private Boolean[] chujing_huzhao = new Boolean[]{true, true, true, true, true, true, true, true};
    private Boolean[] chujing_gangaotong = new Boolean[]{true, true, true, true, true, true, true, true};
    private Boolean[] qita = new Boolean[]{true, false, false, false, true, false, true, true};

    /**
     * Holds the ID-type popup so that its item and cancel handlers can dismiss it. It is assigned
     * at the end of showHotelFilter, after those handlers are wired, but before the user can tap
     * anything.
     */
    private CustomPopWindow mCustomPopWindow;
    /**
     * Abroad mode: when true, every row shows the surname, given name, expiry, birth date and sex
     * rows, whatever the ID type.
     */
    private boolean isJingWai = false;
    private LayoutInflater mInflater;

    /**
     * Only stores the flag; rows that are already bound keep their layout until they are rebound,
     * so the caller has to refresh the adapter after changing it.
     */
    public void isJingWai(boolean isJingWai) {
        this.isJingWai = isJingWai;
    }

    public GTYEditListAdapter(Context mContext, List<GTYEditListBean> mList) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
        this.mList = mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same layout and holder; onBindViewHolder's
        // cast depends on this.
        return new itemHolder2(mInflater.inflate(R.layout.gentuanyou_edit_recyclerview_item, parent, false));
    }

    /**
     * Called without a null check from afterTextChanged, so it must be set before the user types
     * into any focused field.
     */
    private onTextChangeListener mTextListener;

    public interface onTextChangeListener {
        /**
         * type is one of "name", "phone", "num", "yingwenxing" or "yingwenming", depending on
         * which field held focus when the text changed.
         */
        void onTextChanged(int position, String text, String type);
    }

    public void setOnTextChangeListener(onTextChangeListener mListener) {
        this.mTextListener = mListener;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final itemHolder2 itemHolder = (itemHolder2) holder;
        GTYEditListBean beanObj = mList.get(position);
        itemHolder.chuyouren_name_tv.setText(beanObj.name);
        itemHolder.chuyouren_name_tv.setHint("请输入姓名");
        itemHolder.chuyouren_phone_tv.setText(beanObj.phone);
        itemHolder.chuyouren_phone_tv.setHint("请输入手机号");
        itemHolder.chuyouren_num_tv.setText(beanObj.idNo);
        itemHolder.chuyouren_num_tv.setHint("请输入证件号码");

        // Child rows hide the phone row and get a child label plus the bean's index; adult rows
        // show the phone row again, because a recycled holder may still have it hidden.
        if (beanObj.isErTong) {
            itemHolder.phone_rl.setVisibility(View.GONE);
            itemHolder.chuyouren_index_tv.setText("儿童" + beanObj.index);
        } else {
            itemHolder.phone_rl.setVisibility(View.VISIBLE);
            itemHolder.chuyouren_index_tv.setText("成人" + beanObj.index);
        }
        Log.e("TAG", isJingWai + "======isJingWai=========onBindViewHolder========type=========" + beanObj.idType);
        if (isJingWai) {
            itemHolder.yingwenxing_rl.setVisibility(View.VISIBLE);
            itemHolder.yingwenming_rl.setVisibility(View.VISIBLE);
            itemHolder.youxiaoqi_rl.setVisibility(View.VISIBLE);
            itemHolder.chushengriqi_rl.setVisibility(View.VISIBLE);
            itemHolder.sex_rl.setVisibility(View.VISIBLE);
        } else {
            itemHolder.yingwenxing_rl.setVisibility(View.GONE);
            itemHolder.yingwenming_rl.setVisibility(View.GONE);
            itemHolder.youxiaoqi_rl.setVisibility(View.GONE);
            itemHolder.chushengriqi_rl.setVisibility(View.GONE);
            itemHolder.sex_rl.setVisibility(View.GONE);
            switch (beanObj.idType) {
                // Type 6 also hides the phone row, for adults as well as children, overriding the
                // visibility set above.
                case 6:
                    //  6、其他
                    itemHolder.phone_rl.setVisibility(View.GONE);
                    itemHolder.chushengriqi_rl.setVisibility(View.VISIBLE);
                    itemHolder.sex_rl.setVisibility(View.VISIBLE);
                    break;
                case 3:
                case 7:
                    // 3、军官证 7、台胞证
                    itemHolder.chushengriqi_rl.setVisibility(View.VISIBLE);
                    itemHolder.sex_rl.setVisibility(View.VISIBLE);
                    break;
                // Types 2 and 4 show the same five rows that abroad mode shows.
                case 2:
                case 4:
                    //2、护照 4、港澳通行证
                    itemHolder.yingwenxing_rl.setVisibility(View.VISIBLE);
                    itemHolder.yingwenming_rl.setVisibility(View.VISIBLE);
                    itemHolder.youxiaoqi_rl.setVisibility(View.VISIBLE);
                    itemHolder.chushengriqi_rl.setVisibility(View.VISIBLE);
                    itemHolder.sex_rl.setVisibility(View.VISIBLE);
                    break;

            }
        }

        // The int code is turned into a string key for getZhengJian. A code with no label, for
        // example 0 or 5, returns null, and TextView shows null as empty text.
        itemHolder.chuyouren_leixing_tv.setText(getZhengJian(beanObj.idType + ""));
        itemHolder.chuyouren_leixing_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // A new watcher is built on every bind and shared by the five text fields. It works out
        // which field changed from focus rather than from its Editable argument, because only the
        // focused field has it attached.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable mEditable) {
                Log.e("textWatcher", holder.getAdapterPosition() + "");
                // Only one view can hold focus at a time, so at most one branch reports. The date
                // and sex fields are never reported here; their pickers write to the bean
                // directly. The position reported is the one captured when this row was bound.
                if (itemHolder.chuyouren_name_tv.hasFocus()) {
                    mTextListener.onTextChanged(position, itemHolder.chuyouren_name_tv.getText().toString(), "name");
                } else if (itemHolder.chuyouren_phone_tv.hasFocus()) {
                    mTextListener.onTextChanged(position, itemHolder.chuyouren_phone_tv.getText().toString(), "phone");
                } else if (itemHolder.chuyouren_num_tv.hasFocus()) {
                    mTextListener.onTextChanged(position, itemHolder.chuyouren_num_tv.getText().toString(), "num");
                } else if (itemHolder.yingwenxing_tv.hasFocus()) {
                    mTextListener.onTextChanged(position, itemHolder.yingwenxing_tv.getText().toString(), "yingwenxing");
                } else if (itemHolder.yingwenming_tv.hasFocus()) {
                    mTextListener.onTextChanged(position, itemHolder.yingwenming_tv.getText().toString(), "yingwenming");
                }
            }
        };

        // The watcher is attached only while the field has focus, so the setText calls during
        // binding, and the rebinds after notifyDataSetChanged, do not echo back to the listener.
        // setOnFocusChangeListener replaces the listener left on a recycled holder.
        itemHolder.chuyouren_name_tv.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    itemHolder.chuyouren_name_tv.addTextChangedListener(textWatcher);
                    Log.e("TAG", "" + position);
                    // Moves the cursor to the end of the existing text when the field gains focus.
                    itemHolder.chuyouren_name_tv.setSelection(itemHolder.chuyouren_name_tv.getText().length());
                } else {
                    itemHolder.chuyouren_name_tv.removeTextChangedListener(textWatcher);
                    Log.e("TAG", "" + position);
                }
            }
        });
        itemHolder.chuyouren_phone_tv.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    itemHolder.chuyouren_phone_tv.addTextChangedListener(textWatcher);
                    itemHolder.chuyouren_phone_tv.setSelection(itemHolder.chuyouren_phone_tv.getText().length());
                    Log.e("TAG", position + "chuyouren_phone_tv");
                } else {
                    itemHolder.chuyouren_phone_tv.removeTextChangedListener(textWatcher);
                    Log.e("TAG", position + "chuyouren_phone_tv");
                }
            }
        });
        itemHolder.chuyouren_num_tv.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    itemHolder.chuyouren_num_tv.addTextChangedListener(textWatcher);
                    itemHolder.chuyouren_num_tv.setSelection(itemHolder.chuyouren_num_tv.getText().length());
                    Log.e("TAG", position + "chuyouren_num_tv");
                } else {
                    itemHolder.chuyouren_num_tv.removeTextChangedListener(textWatcher);
                    Log.e("TAG", position + "chuyouren_num_tv");
                }
            }
        });
        itemHolder.yingwenxing_tv.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    itemHolder.yingwenxing_tv.addTextChangedListener(textWatcher);
                    itemHolder.yingwenxing_tv.setSelection(itemHolder.yingwenxing_tv.getText().length());
                    Log.e("TAG", position + "yingwenxing_tv");
                } else {
                    itemHolder.yingwenxing_tv.removeTextChangedListener(textWatcher);
                    Log.e("TAG", position + "yingwenxing_tv");
                }
            }
        });
        itemHolder.yingwenming_tv.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    itemHolder.yingwenming_tv.addTextChangedListener(textWatcher);
                    itemHolder.yingwenming_tv.setSelection(itemHolder.yingwenming_tv.getText().length());
                    Log.e("TAG", position + "yingwenming_tv");
                } else {
                    itemHolder.yingwenming_tv.removeTextChangedListener(textWatcher);
                    Log.e("TAG", position + "yingwenming_tv");
                }
            }
        });
        // These optional fields are filled whether or not their rows are visible, so a hidden row
        // still carries the bean's value.
        itemHolder.yingwenxing_tv.setText(beanObj.yingwenxing);
        itemHolder.yingwenming_tv.setText(beanObj.yingwenming);
        itemHolder.youxiaoqi_tv.setText(beanObj.youxiaoqi);
        itemHolder.chushengriqi_tv.setText(beanObj.chushengriqi);
        // Sex "0" shows 男 and any other non-empty value shows 女. Empty or null clears the text.
        if (!TextUtil.isEmpty(beanObj.sex)) {
            itemHolder.sex_tv.setText(beanObj.sex.equals("0") ? "男" : "女");
        } else {
            itemHolder.sex_tv.setText("");
        }
        // Expiry date picker. It always opens on today's date, not on the value already stored in
        // the bean.
        itemHolder.youxiaoqi_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                final int day = calendar.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, AlertDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months start at 0, so one is added before formatting. For
                        // example, year Y, month index 2 and day 5 become month 3 and produce
                        // "Y-03-05", with both parts padded to two digits.
                        month = month + 1;
                        String data = year + "-" + (month < 10 ? "0" + month : "" + month) + "-" + (dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth + "");
                        Log.e("TAG", "=================youxiaoqi_tv=======data======" + data);
                        itemHolder.youxiaoqi_tv.setText(data);
                        // Writes the date to the bean bound at this position, then rebinds every
                        // row so that the stored value drives the display.
                        mList.get(position).youxiaoqi = data;
                        notifyDataSetChanged();
                    }
                }
                        , year, month, day);
                datePickerDialog.show();
            }
        });
        // Birth date picker; it works like the expiry picker but stores into chushengriqi.
        itemHolder.chushengriqi_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                final int day = calendar.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, AlertDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        month = month + 1;
                        String data = year + "-" + (month < 10 ? "0" + month : "" + month) + "-" + (dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth + "");
                        Log.e("TAG", "=================youxiaoqi_tv=======data======" + data);
                        itemHolder.chushengriqi_tv.setText(data);
                        mList.get(position).chushengriqi = data;
                        notifyDataSetChanged();
                    }
                }
                        , year, month, day);
                datePickerDialog.show();
            }
        });
        // Opens a sex chooser dialog. Each choice stores a code that the binding above maps back
        // to a label; cancel only dismisses the dialog and leaves the bean unchanged.
        itemHolder.sex_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final PopDialog mSexDialog = new PopDialog(mContext, R.layout.layout_sex);
                mSexDialog.show();
                mSexDialog.findViewById(R.id.man).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mSexDialog.dismiss();
                        itemHolder.sex_tv.setText("男");
                        // "0" is the code that the binding shows as male.
                        mList.get(position).sex = "0";
                        notifyDataSetChanged();
                    }
                });
                mSexDialog.findViewById(R.id.woman).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemHolder.sex_tv.setText("女");
                        mSexDialog.dismiss();
                        // "1" is stored for female; the binding shows any non-empty value other
                        // than "0" as female.
                        mList.get(position).sex = "1";
                        notifyDataSetChanged();
                    }
                });
                mSexDialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mSexDialog.dismiss();
                    }
                });
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setCertificateType(String type) {
        this.certificateType = type;
    }


    /**
     * Caches the row's views once per holder. The date and sex fields are EditTexts but receive
     * values through click-opened pickers.
     */
    class itemHolder2 extends RecyclerView.ViewHolder {
        TextView chuyouren_index_tv;
        EditText chuyouren_name_tv,
                chuyouren_phone_tv,
                chuyouren_num_tv;
        RelativeLayout phone_rl,
                yingwenxing_rl,
                yingwenming_rl,
                youxiaoqi_rl,
                chushengriqi_rl, sex_rl;
        EditText yingwenxing_tv,
                yingwenming_tv,
                youxiaoqi_tv,
                chushengriqi_tv,
                sex_tv;
        TextView chuyouren_leixing_tv;

        public itemHolder2(View itemView) {
            super(itemView);
            chuyouren_index_tv = itemView.findViewById(R.id.index_tv);
            chuyouren_name_tv = itemView.findViewById(R.id.name_tv);
            chuyouren_phone_tv = itemView.findViewById(R.id.phone_tv);
            chuyouren_num_tv = itemView.findViewById(R.id.id_tv);
            chuyouren_leixing_tv = itemView.findViewById(R.id.type_tv);
            phone_rl = itemView.findViewById(R.id.phone_rl);
            yingwenxing_rl = itemView.findViewById(R.id.yingwenxing_rl);
            yingwenming_rl = itemView.findViewById(R.id.yingwenming_rl);
            youxiaoqi_rl = itemView.findViewById(R.id.youxiaoqi_rl);
            chushengriqi_rl = itemView.findViewById(R.id.chushengriqi_rl);
            sex_rl = itemView.findViewById(R.id.sex_rl);
            yingwenxing_tv = itemView.findViewById(R.id.yingwenxing_tv);
            yingwenming_tv = itemView.findViewById(R.id.yingwenming_tv);
            youxiaoqi_tv = itemView.findViewById(R.id.youxiaoqi_tv);
            chushengriqi_tv = itemView.findViewById(R.id.chushengriqi_tv);
            sex_tv = itemView.findViewById(R.id.sex_tv);
        }
    }

    /**
     * Shows a bottom popup that lists ID-type labels for one row. Abroad mode offers passport and
     * Hong Kong-Macau pass only. Domestic mode offers ID card, passport, then "other" for children
     * or military ID and Hong Kong-Macau pass for adults, then Taiwan compatriot permit. Choosing
     * a label sets the row's idTypeStr and idType and rebinds the list.
     */
    private void showHotelFilter(final TextView mTextView, final int itemPosition, boolean isErTong) {
        View mPopView = LayoutInflater.from(mContext).inflate(R.layout.tuniu_menpiao_detail_option_pop, null);
        RecyclerView recyclerView = mPopView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        final TuNiuMenPiaoOptionAdapter mAdapter = new TuNiuMenPiaoOptionAdapter();
        recyclerView.setAdapter(mAdapter);
        // 1、身份证 2、护照 3、军官证 4、港澳通行证 6、其他 7、台胞证
        Map<String, String> stringMap = new LinkedHashMap<>();
        if(isJingWai){
            stringMap.put("2", "护照");
            stringMap.put("4", "港澳通行证");
        }else {
            stringMap.put("1", "身份证");
            stringMap.put("2", "护照");
            if (isErTong) {
                stringMap.put("6", "其他");
            } else {
                stringMap.put("3", "军官证");
                stringMap.put("4", "港澳通行证");
            }
            stringMap.put("7", "台胞证");
        }

        // This local list shadows the field of the same name, which is why the click handler below
        // reaches the adapter's data through GTYEditListAdapter.this.
        List<String> mList = new ArrayList<>();
        Set<Map.Entry<String, String>> entrySet = stringMap.entrySet();
        for (Map.Entry<String, String> entry : entrySet) {
            mList.add(entry.getValue());
        }
        mAdapter.addData(mList);
        mAdapter.notifyDataSetChanged();
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The label is stored as idTypeStr and turned back into its numeric code, which
                // the next bind uses to pick the visible rows.
                mTextView.setText((String) adapter.getData().get(position));
                GTYEditListAdapter.this.mList.get(itemPosition).idTypeStr = (String) adapter.getData().get(position);
                GTYEditListAdapter.this.mList.get(itemPosition).idType = getZhengJianType((String) adapter.getData().get(position));

                mCustomPopWindow.dissmiss();
                notifyDataSetChanged();
            }
        });
        mPopView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomPopWindow.dissmiss();
            }
        });
        // Full width, anchored at the bottom of the window, with the background dimmed to alpha
        // 0.3; focusable and outside-touchable, so tapping outside also closes it.
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(mContext).setView(mPopView).
                enableBackgroundDark(true).setBgDarkAlpha(0.3f).
                setFocusable(true).setOutsideTouchable(true).size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).create().showAtLocation(
                mTextView, Gravity.BOTTOM, 0, 0);
    }


    // 1、身份证 2、护照 3、军官证 4、港澳通行证 6、其他 7、台胞证
    private int getZhengJianType(String str) {
        // Turns a label back into its code. An unknown label makes the map return null, and
        // unboxing that to int throws NullPointerException. Every label offered by showHotelFilter
        // is a key here.
        Map<String, Integer> stringMap = new LinkedHashMap<>();
        stringMap.put("身份证", 1);
        stringMap.put("护照", 2);
        stringMap.put("军官证", 3);
        stringMap.put("港澳通行证", 4);
        stringMap.put("其他", 6);
        stringMap.put("台胞证", 7);
        return stringMap.get(str);
    }

    /**
     * Reverse of getZhengJianType, keyed by the code as a string. Insertion order does not matter
     * for lookup, and a code with no entry returns null.
     */
    private String getZhengJian(String position) {
        Map<String, String> stringMap = new LinkedHashMap<>();
        stringMap.put("1", "身份证");
        stringMap.put("2", "护照");
        stringMap.put("6", "其他");
        stringMap.put("3", "军官证");
        stringMap.put("4", "港澳通行证");
        stringMap.put("7", "台胞证");
        return stringMap.get(position);
    }
}
