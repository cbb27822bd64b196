/*
 * Binds each OrderShopDto, one shop's share of an order, to a confirm-order card. The card shows
 * the shop name, score with 积分, freight, a coupon label, a coupon row that reports taps, a remark
 * EditText and a nested product list. Remarks typed into the EditText are written straight back
 * into item.comment, so the data list holds them when the order is submitted. Each bind swaps the
 * EditText's watcher through a view tag, so edits on a recycled view land only in the item
 * currently bound to it.
 */
package com.beldano.variety.view.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldano.variety.R;
import com.beldano.variety.bean.OrderShopDto;
import com.beldano.variety.utils.TextUtil;

import java.util.List;

/**
 * 积分订单适配器
 */
public class PointOrderAdapter extends BaseQuickAdapter<OrderShopDto, BaseViewHolder> {


    private ConfirmPointOrderItemAdapter mConfirmOrderItemAdapter;
    public ItemClickListener mListener;

    public void setItemListener(ItemClickListener listener) {
        this.mListener = listener;
    }

    public PointOrderAdapter(List<OrderShopDto> data) {
        super(R.layout.item_confirm_order_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderShopDto item) {
        //商铺名称
        helper.setText(R.id.tv_dianpu_name, item.shop_name == null ? "自营店铺" : item.shop_name)
                .setText(R.id.tv_shop_price, item.getScore() + "积分");
        // Freight text is set only when a freight object is present.
        if (item.getFreight() != null) {
            helper.setText(R.id.tv_kuaidi_fee, "¥" + item.getFreight().getFreight());
        }
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recy_confirm_order_item);
        final TextView tvYouHuiQuan = (TextView) helper.getView(R.id.tv_price_sum);
        // coupon_name is shown only when coupon_discount parses to a number above 0, e.g. "5.0" →
        // name, while "0", a negative value or empty text shows 有券可用. Non-numeric text makes
        // Double.valueOf throw NumberFormatException.
        if (TextUtil.isNotEmpty(item.coupon_discount)) {
            if (Double.valueOf(item.coupon_discount) > 0) {
                tvYouHuiQuan.setText(item.coupon_name);
            } else {
                tvYouHuiQuan.setText("有券可用");
            }

        } else {
            tvYouHuiQuan.setText("有券可用");
        }
        // This manager always reports that it can scroll vertically.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        RelativeLayout rlAll = (RelativeLayout) helper.getView(R.id.rl_all);
        // The coupon row is visible and clickable only when available_coupon is true. The listener
        // gets the holder's position read at tap time, together with this item.
        if (item.available_coupon) {
            rlAll.setVisibility(View.VISIBLE);
            rlAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.itemClick(helper.getPosition(), item);
                    }
                }
            });
        } else {
            rlAll.setVisibility(View.GONE);
        }
        EditText etBeizhu = (EditText) helper.getView(R.id.et_beizhu);
        // The watcher from the view's previous bind is removed first. Otherwise the setText below
        // would fire it and copy this item's comment into the previously bound item.
        Object oldWatcher = etBeizhu.getTag(R.id.et_beizhu);
        if (oldWatcher instanceof TextWatcher) {
            etBeizhu.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        etBeizhu.setText(item.comment);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cleared text stores "" rather than null, so comment is never null after an edit.
                if (TextUtil.isNotEmpty(s.toString())) {
                    item.comment = s.toString();
                } else {
                    item.comment = "";
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        etBeizhu.addTextChangedListener(watcher);
        // The tag lets the next bind of this recycled view find this watcher and remove it.
        etBeizhu.setTag(R.id.et_beizhu, watcher);
        //设置布局管理器
        recyclerView.setLayoutManager(layoutManager);
        //设置适配器
        mConfirmOrderItemAdapter = new ConfirmPointOrderItemAdapter(item.getProducts());
        recyclerView.setAdapter(mConfirmOrderItemAdapter);


    }

    /**
     * Receives the holder position and the shop when its coupon row is tapped.
     */
    public interface ItemClickListener {
        void itemClick(int position, OrderShopDto orderShopDto);
    }

}
