/*
 * Read-only confirmation list that shows each passenger from the shared JiPiaoEditListBean list.
 * It shows the name, phone, ID number, an adult/child label and the chosen ID type, without
 * attaching any listeners. An adapter-wide type set through setType decides whether the ID rows
 * are shown at all.
 */
package com.beldano.variety.jipiao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldano.variety.R;
import com.beldano.variety.jipiao.entity.JiPiaoEditListBean;
import com.beldano.variety.utils.NumberUtils;
import com.beldano.variety.utils.TextUtil;

import java.util.List;

public class JPEditListQueRenAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<JiPiaoEditListBean> mList;
    private int type = 1;
    public JPEditListQueRenAdapter(Context mContext, List<JiPiaoEditListBean> mList) {
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
        this.mList = mList;
    }
    /**
     * Read during binding, so set it before the list is bound or refresh afterwards.
     */
    public void setType(int type) {
        this.type = type;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = mInflater.inflate(R.layout.jipiao_edit_queren_recyclerview_item, parent, false);
            return new itemHolder2(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        final itemHolder2 holder2 = (itemHolder2)holder;
            // 1-based passenger header: position 0 becomes the first passenger.
            holder2.chuyouren_index_tv.setText("第"+NumberUtils.toChinese(position+1)+"名乘客");
            JiPiaoEditListBean mEditListBean = mList.get(position);
            holder2.chuyouren_name_tv.setText(mEditListBean.name);
            holder2.chuyouren_phone_tv.setText(mEditListBean.phone);
            holder2.chuyouren_num_tv.setText(mEditListBean.idNo);
        // Same encoding as the editing list: 1 shows the child label and any other value shows
        // adult.
        if(mEditListBean.type==1){
            holder2.chengke_leixing_tv.setText("儿童");
        }else{
            holder2.chengke_leixing_tv.setText("成人");
        }
        // The ID type is only written when non-empty; otherwise the view keeps whatever text it
        // already holds.
        if (!TextUtil.isEmpty(mEditListBean.idType)) holder2.chuyouren_leixing_tv.setText(mEditListBean.idType);
            // For type 3 or 6 both the ID-type and ID-number rows of every passenger are hidden;
            // other types leave their visibility untouched.
            if(type == 3 ||type == 6){
                holder2.chuyouren_leixingrl.setVisibility(View.GONE);
                holder2.chuyouren_numrl.setVisibility(View.GONE);
            }
    }
        @Override
    public int getItemCount() {
            return mList.size();
    }

    class itemHolder2 extends RecyclerView.ViewHolder  {
        TextView chuyouren_index_tv,chengke_leixing_tv,chuyouren_leixing_tv;
        EditText chuyouren_name_tv,chuyouren_phone_tv,chuyouren_num_tv;
        RelativeLayout chuyouren_leixingrl,chuyouren_numrl;
        public itemHolder2(View view){
            super(view);
            chuyouren_index_tv = view.findViewById(R.id.chuyouren_index_tv);
            chuyouren_name_tv = view.findViewById(R.id.chuyouren_name_tv);
            chuyouren_phone_tv = view.findViewById(R.id.chuyouren_phone_tv);
            chuyouren_num_tv = view.findViewById(R.id.chuyouren_num_tv);
            chuyouren_leixing_tv = view.findViewById(R.id.chuyouren_leixing_tv);
            chuyouren_leixingrl = view.findViewById(R.id.chuyouren_leixingrl);
            chuyouren_numrl = view.findViewById(R.id.chuyouren_numrl);
            chengke_leixing_tv = view.findViewById(R.id.chengke_leixing_tv);
        }

    }



}
