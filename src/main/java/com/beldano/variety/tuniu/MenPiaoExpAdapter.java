/*
 * Presents ticket groups in an expandable list. Each group shows its type name and an expand icon.
 * Each child ticket shows its name, price, a favourite checkbox and a booking link. The list is
 * held by reference, so changes the activity makes in place appear after notifyDataSetChanged.
 * Ticking the checkbox stores the new favourite flag on the ticket and calls the add or cancel
 * endpoint. The booking link opens MenPiaoOrderYuDingActivity with the ticket's productId.
 */
package com.beldano.variety.tuniu;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldano.variety.R;
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.error.ApiException;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.tuniu.entitys.ScenicDetailInfoEntity;
import com.beldano.variety.tuniu.order.MenPiaoOrderYuDingActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ExpandableListView
 */
public class MenPiaoExpAdapter extends BaseExpandableListAdapter {

    private Context mContext;

    private List<ScenicDetailInfoEntity.TicketList> data;

    public MenPiaoExpAdapter(List<ScenicDetailInfoEntity.TicketList> data, Context context) {

        this.data = data;
        this.mContext = context;

    }

    @Override//获取一级标签
    public int getGroupCount() {
        return data.size();
    }

    @Override//获取二级标签的个数
    public int getChildrenCount(int groupPosition) {
        // The child count is the size of that group's ticket list.
        return data.get(groupPosition).ticket.size();
    }

    @Override//获取一级标签内容
    public Object getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override//获取二级标签内容
    public Object getChild(int groupPosition, int childPosition) {
        return data.get(groupPosition).ticket.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are worked out from positions. For example, group 2 has id 200 and its child 5 has
        // id 205.
        return groupPosition * 100;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return groupPosition * 100 + childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // false tells the list that ids do not identify rows across data changes.
        return false;
    }

    @Override//获取一级标签的view
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A new view is inflated on every call and convertView is ignored, so no state carries
        // over from an earlier row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tuniu_item_menpiao_exp_group, null);

        TextView group_title_tv = view.findViewById(R.id.group_title_tv);
        group_title_tv.setText(data.get(groupPosition).mpTypeName);

        TextView group_price_tv = view.findViewById(R.id.group_price_tv);
        // Groups never show a price. Prices appear only on children.
        group_price_tv.setVisibility(View.GONE);

        ImageView group_status_img = view.findViewById(R.id.group_status_img);

        // The icon follows the expanded state that the list passes in.
        if (isExpanded){
            group_status_img.setImageResource(R.mipmap.tuniu_menpiao_icon_exp_group_status_shouqi);
        }else{
            group_status_img.setImageResource(R.mipmap.tuniu_menpiao_icon_exp_group_status_zhankai);
        }

        return view;
    }

    @Override//获取二级标签的view
    public View getChildView(int groupPosition,  int childPosition, boolean b, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tuniu_item_menpiao_exp_child, null);

        TextView child_title_tv = view.findViewById(R.id.child_title_tv);
        child_title_tv.setText(data.get(groupPosition).ticket.get(childPosition).productName);

        TextView child_price_tv = view.findViewById(R.id.child_price_tv);
        // Appending "" turns the price into text, whatever its numeric type.
        child_price_tv.setText(data.get(groupPosition).ticket.get(childPosition).salePrice + "");

        CheckBox cb_child_check_box = view.findViewById(R.id.cb_child_check_box);
        // The checked state is set before any listener is attached to this new view, so this call
        // cannot start a favourite request.
        if(data.get(groupPosition).ticket.get(childPosition).isFavorited == 1){
            cb_child_check_box.setChecked(true);
        }else{
            cb_child_check_box.setChecked(false);
        }

        cb_child_check_box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                // The new flag is written back to the ticket so that the row keeps its state when
                // it is drawn again. The favourite calls send the ticket's id, while booking sends
                // its productId.
                String id = data.get(groupPosition).ticket.get(childPosition).id;
                data.get(groupPosition).ticket.get(childPosition).isFavorited = b ? 1 : 0;
                if(b){
                    addFavorites(id);
                }else{
                    cancleFavorites(id);
                }
            }
        });

        TextView child_menpiao_yuding_tv = view.findViewById(R.id.child_menpiao_yuding_tv);

        child_menpiao_yuding_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String productId = data.get(groupPosition).ticket.get(childPosition).productId;
                Intent intent = new Intent(mContext, MenPiaoOrderYuDingActivity.class);
                intent.putExtra("productId" , productId);

                Log.e("TAG", "============productId==========" + productId);
                mContext.startActivity(intent);
            }
        });

        return view;
    }

    /**
     * Sends the fixed object type together with the ticket id, and shows a toast on success.
     */
    private void addFavorites(String productId){

        Map<String, Object> map = new HashMap<>();
        map.put("object", "Modules\\Difeng\\Entities\\DifengProduct");
        map.put("id", productId);

        DataManager.getInstance().addProductFavorites(new DefaultSingleObserver<HttpResult<Object>>() {
            @Override
            public void onSuccess(HttpResult<Object> baseEntity) {
                Log.e("TAG", "===============添加收藏======onSuccess=======");
                ToastUtil.showToast("收藏成功");
            }

            @Override
            public void onError(Throwable e) {
                Log.e("TAG", "===============添加收藏======onError=======");

                // The result here is decided by ApiException's shared instance, not by e. When
                // that instance reports success, the success toast appears even in this error
                // callback.
                if(!ApiException.getInstance().isSuccess()){
                    Log.e("TAG", "===============添加收藏======onError====1111111===");
                    ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
                    return;
                }else{
                    ToastUtil.showToast("收藏成功");
                }

            }
        }, map);
    }


    /**
     * Has the same shape as addFavorites, but calls the cancel endpoint and shows the cancel
     * messages.
     */
    private void cancleFavorites(String productId){

        Map<String, Object> map = new HashMap<>();
        map.put("object", "Modules\\Difeng\\Entities\\DifengProduct");//商品类型
        map.put("id", productId);//被收藏对象ID

        DataManager.getInstance().cancleProductFavorites(new DefaultSingleObserver<HttpResult<Object>>() {
            @Override
            public void onSuccess(HttpResult<Object> baseEntity) {
                Log.e("TAG", "===============取消收收藏======onSuccess=======");
                ToastUtil.showToast("取消收藏成功");

            }

            @Override
            public void onError(Throwable e) {
                Log.e("TAG", "===============取消收收藏======onError=======");

                if(!ApiException.getInstance().isSuccess()){
                    Log.e("TAG", "===============取消收收藏======onError====11111111===");
                    ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
                    return;
                }else{
                    ToastUtil.showToast("取消收藏成功");
                }

            }
        }, map);
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Returning false means children cannot be selected. Taps are handled by the checkbox and
        // the booking text inside each row.
        return false;
    }

}
