/*
 * Adapts a list of room entries to an expandable list, with each group a room (picture, name, bed
 * and area text, price block) and each child one of that room's rate plans. getGroupCount and
 * getChildrenCount size the list from the shared data list, and the two view methods read the same
 * entries by position. A child either offers a dial-out to the number given through setPhone or a
 * booking button that reports its group and child positions to the listener set through
 * setOnItemClickChildListener. The click handlers read both fields at tap time, so they may be set
 * any time before the user taps.
 */
package com.beldano.variety.jiudian.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beldano.variety.R;
import com.beldano.variety.common.utils.GlideUtils;
import com.beldano.variety.jiudian.entitys.RatePlanInfoEntity;
import com.beldano.variety.utils.TextUtil;

import java.util.List;

public class JiuDianExpAdapter extends BaseExpandableListAdapter{
    private Context mContext;
    /**
     * Held by reference from the constructor rather than copied, so the caller's list is what the
     * positions index into.
     */
    private List<RatePlanInfoEntity> data;
    /**
     * Null until setOnItemClickChildListener is called; until then a booking tap does nothing.
     */
    private OnItemClickListener listener;
    /**
     * Number dialled from the empty-data child; while it is null or empty the call row ignores
     * taps.
     */
    private String phone;


    public JiuDianExpAdapter(List<RatePlanInfoEntity> data, Context mContext){
        this.data = data;
        this.mContext = mContext;
    }
    /**
     * Receives the group and child positions of the row whose booking button was tapped.
     */
    public interface OnItemClickListener{
        void onClick(int groupPosition,int childPosition);
    }
    @Override
    public int getGroupCount() {
        return data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose ratePlanInfo is null has no children, matching getGroupView.
        List<RatePlanInfoEntity.RatePlanInfo> plans = data.get(groupPosition).ratePlanInfo;
        return plans == null ? 0 : plans.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return data.get(groupPosition).ratePlanInfo.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition*100;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Example: group 2, child 3 yields 2*100+3 = 203.
        return groupPosition*100+childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are derived from positions, so they change when entries move; reporting them as
        // unstable tells the list not to rely on them.
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A new view is inflated on every call and convertView is not reused, so nothing carries
        // over from an earlier row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.jiudian_item_menpiao_exp_group,null);
        final RatePlanInfoEntity groupEntity = data.get(groupPosition);
        ImageView imageView = view.findViewById(R.id.jinxuanz_img);
        // Only the first picture is loaded; with no pictures the image keeps the layout's default.
        if (groupEntity.pictures!=null && groupEntity.pictures.size()>0){
            GlideUtils.getInstances().loadNormalImg(mContext,imageView,groupEntity.pictures.get(0).path);
        }
        TextView title = view.findViewById(R.id.group_title_tv);
        title.setText(groupEntity.roomNameCn);
        TextView type = view.findViewById(R.id.jiudian_type_tv);
        type.setText(groupEntity.bedDescription+" "+groupEntity.area);
        LinearLayout priceLayout_mam = view.findViewById(R.id.group_price_mam_ll);
        LinearLayout priceLayout = view.findViewById(R.id.group_price_ll);
        TextView priceTv = view.findViewById(R.id.group_price_tv);
        // A room with no plans, or with a single plan carrying the marker name, shows the
        // alternate block instead of a price; every other case shows lowRatePrice. Example: two
        // plans, even if one has the marker name, still show the price.
        if (groupEntity.ratePlanInfo != null && groupEntity.ratePlanInfo.size()>0){
            if (groupEntity.ratePlanInfo.size()==1){
                if (!TextUtil.isEmpty(groupEntity.ratePlanInfo.get(0).name) && groupEntity.ratePlanInfo.get(0).name.equals("0101010102030405")){
                    priceLayout.setVisibility(View.GONE);
                    priceLayout_mam.setVisibility(View.VISIBLE);
                }else {
                    priceTv.setText(groupEntity.lowRatePrice);
                    priceLayout.setVisibility(View.VISIBLE);
                    priceLayout_mam.setVisibility(View.GONE);
                }
            }else{
                priceTv.setText(groupEntity.lowRatePrice);
                priceLayout.setVisibility(View.VISIBLE);
                priceLayout_mam.setVisibility(View.GONE);
            }

        }else{
            priceLayout.setVisibility(View.GONE);
            priceLayout_mam.setVisibility(View.VISIBLE);
        }

        ImageView statusImg = view.findViewById(R.id.group_status_img);
        // The arrow icon follows the expanded flag the list passes in, so it flips each time the
        // group is toggled.
        if (isExpanded){
            statusImg.setImageResource(R.mipmap.tuniu_menpiao_icon_exp_group_status_shouqi);
        }else {
            statusImg.setImageResource(R.mipmap.tuniu_menpiao_icon_exp_group_status_zhankai);
        }
        return view;
    }

    public void setOnItemClickChildListener(OnItemClickListener itemClickChildListener) {
        listener = itemClickChildListener;
    }

    public void setPhone(String pphone){
        phone = pphone;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View  view = LayoutInflater.from(parent.getContext()).inflate(R.layout.jiudian_item_menpiao_exp_child,null);
        // The list asks only for positions below getChildrenCount, which is zero for a null
        // ratePlanInfo, so the plan list is present here.
        RatePlanInfoEntity.RatePlanInfo entity = data.get(groupPosition).ratePlanInfo.get(childPosition);
        // Same marker name as in getGroupView: such a plan gets the empty-data layout with a call
        // row instead of booking details.
        if (!TextUtil.isEmpty(entity.name) && entity.name.equals("0101010102030405")){
            //空数据
            LinearLayout nullDataLayout = view.findViewById(R.id.nulldata_ll);
            RelativeLayout youdataLl = view.findViewById(R.id.youdata_ll);
            youdataLl.setVisibility(View.GONE);
            nullDataLayout.setVisibility(View.VISIBLE);
            LinearLayout phoneLayout = view.findViewById(R.id.call_phone_ll);
            phoneLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtil.isEmpty(phone)){
                        //打电话
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:"+phone));
                        mContext.startActivity(intent);
                    }

                }
            });
        }else{
            //有数据
            TextView title = view.findViewById(R.id.child_title_tv);
            //获取子标签
            String lableName;
            String mealInfo = entity.mealInfo;
            // The two-person phrase is checked first, so meal text containing both phrases gets
            // the double-breakfast label; with neither, the tag shows only the bed type.
            if (!TextUtil.isEmpty(mealInfo) && mealInfo.contains("每天2人早餐")){
                lableName = "双早";
            }else if (!TextUtil.isEmpty(mealInfo) && mealInfo.contains("每天1人早餐")){
                lableName = "早餐";
            }else{
                lableName = "";
            }

            TextView tag = view.findViewById(R.id.child_tag_tv);
            tag.setText(lableName+entity.bedType);
            TextView price = view.findViewById(R.id.child_price_tv);
            // Appending an empty string turns ratePrice into text whatever its type.
            price.setText(entity.ratePrice + "");

            TextView tagStatus = view.findViewById(R.id.child_tag_status_tv);
            // The cancellation tag is visible only for types 1, 2 and 3, but its text is set
            // whenever cancel exists, even while hidden.
            if (entity.cancel != null && (entity.cancel.type==1.0 || entity.cancel.type==2.0 || entity.cancel.type==3.0)){
                tagStatus.setVisibility(View.VISIBLE);
            }else{
                tagStatus.setVisibility(View.GONE);
            }
            if (entity.cancel != null){
                tagStatus.setText(entity.cancel.name);
            }
            TextView yudingTv = view.findViewById(R.id.child_yuding_tv);
            yudingTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null){
                        // The positions are captured when this view is built, and since each call
                        // builds a new view they match the row as shown.
                        listener.onClick(groupPosition,childPosition);

                    }

                }
            });
        }

        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable, so taps on a child row do nothing by themselves; actions
        // come only from the booking button and the call row.
        return false;
    }
}
