/*
 * Renders insurance options. The checkbox reflects item.isSelect, the info section opens or closes
 * by item.isZhanKai, and the label is realType plus a letter index. Tapping the type text or its
 * arrow flips isZhanKai on the item and binds that row again. Because of this, the open state
 * lives on the data objects and survives view recycling. Checkbox taps go to the base adapter's
 * child-click listener, so the code that owns the adapter decides isSelect.
 */
package com.beldano.variety.gentuanyou.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldano.variety.R;
import com.beldano.variety.gentuanyou.entitys.GTYInsuranceInfo;

import java.util.List;

/**
 * 跟团游----保险列表适配器
 */
public class GenTuanYuanBaoXianAdapter extends BaseQuickAdapter<GTYInsuranceInfo.GTYInsuranceInfoData, BaseViewHolder> {

    /**
     * 26 letters, one for each of positions 0 through 25.
     */
    private String[] indexList = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J"
            , "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U"
            , "V", "W", "X", "Y", "Z"};

    public GenTuanYuanBaoXianAdapter() {
        super(R.layout.gentuanyuan_item_main_baoxian);
    }

    public GenTuanYuanBaoXianAdapter(List<GTYInsuranceInfo.GTYInsuranceInfoData> data) {
        super(R.layout.gentuanyuan_item_main_baoxian, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GTYInsuranceInfo.GTYInsuranceInfoData item) {
        CheckBox mCheckBox = helper.getView(R.id.baoxian_check_box);
        mCheckBox.setChecked(item.isSelect);

        TextView mTypeTv = helper.getView(R.id.baoxian_type_tv);
        ImageView mTypeImg = helper.getView(R.id.baoxian_type_img);
        LinearLayout mInfoLl = helper.getView(R.id.baoxian_info_ll);

        // When the section is open, the icon shows the collapse image and the info layout is
        // visible. When it is closed, the expand image shows and the layout is removed from the
        // layout pass.
        if (item.isZhanKai) {
            helper.setImageResource(R.id.baoxian_type_img, R.mipmap.tuniu_menpiao_icon_exp_group_status_shouqi);
            mInfoLl.setVisibility(View.VISIBLE);
        } else {
            helper.setImageResource(R.id.baoxian_type_img, R.mipmap.tuniu_menpiao_icon_exp_group_status_zhankai);
            mInfoLl.setVisibility(View.GONE);
        }

        // 超出字母范围时使用数字序号
        String index = "" + (helper.getAdapterPosition() + 1);
        // Position 2 gives realType + "C". Position 26 is past the table, so it keeps the number
        // "27" set on the line above.
        if (helper.getAdapterPosition() < indexList.length) {
            index = indexList[helper.getAdapterPosition()];
        }

        helper.setText(R.id.baoxian_type_tv, item.realType + index);

        helper.setText(R.id.baoxian_price_tv, "¥" + item.price);
        helper.setText(R.id.baoxian_info_tv, item.instruction);
        helper.setText(R.id.baoxian_detail_tv, item.resName);

        // The listener is set again on each bind, so it always flips the item bound at that
        // moment, not one from an earlier use of the view.
        mTypeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                item.isZhanKai = !item.isZhanKai;
                // The position is read at click time rather than bind time, so the right row is
                // refreshed even if items moved.
                int position = helper.getAdapterPosition();
                notifyItemChanged(position);
            }
        });
        mTypeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                item.isZhanKai = !item.isZhanKai;
                int position = helper.getAdapterPosition();
                notifyItemChanged(position);
            }
        });


        // Registers the checkbox with the base adapter's child-click mechanism instead of handling
        // the tap here.
        helper.addOnClickListener(R.id.baoxian_check_box);
    }

    @Override
    public void setNewData(List<GTYInsuranceInfo.GTYInsuranceInfoData> data) {
        // Only hands the list to the base class, since this adapter keeps no selection index to
        // reset.
        super.setNewData(data);
    }
}
