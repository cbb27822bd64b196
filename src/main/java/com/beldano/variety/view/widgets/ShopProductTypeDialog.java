/*
 * Builds the dialog entirely in its constructor: inflate the layout, bind the views, copy the
 * stocks, then wire the controls. Three fields are shared by the listeners and showCount: selected
 * is the chosen stock index, goodscount the quantity (never below 1) and strPrice the unit price
 * text. Choosing a stock or changing the quantity updates this state and calls showCount, which
 * redraws the unit price, both count labels and the total. Submit dismisses first, then reports
 * the current stock id, product id and quantity as text.
 */
package com.beldano.variety.view.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beldano.variety.R;
import com.beldano.variety.bean.CommodityDetailAttrDto;
import com.beldano.variety.bean.CommodityDetailAttrItemDto;
import com.beldano.variety.bean.CommodityDetailInfoDto;
import com.beldano.variety.common.utils.GlideUtils;
import com.beldano.variety.utils.TextUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Bottom dialog for picking one attribute stock of a product and a quantity. Submit reports
 * stockId (null for a product without stocks), productId and the quantity through the listener.
 */
public class ShopProductTypeDialog extends Dialog {
    @BindView(R.id.iv_dialog_select_commodity_img)
    ImageView iv_dialog_select_commodity_img;
    @BindView(R.id.tv_dialog_select_commodity_price)
    TextView tv_dialog_select_commodity_price;
    @BindView(R.id.tv_dialog_select_commodity_num)
    TextView tv_dialog_select_commodity_num;
    @BindView(R.id.but_dialog_select_commodity_submit)
    Button butSubmit;
    @BindView(R.id.iv_dialog_select_commodity_clean)
    ImageView clean;
    @BindView(R.id.iv_dialog_select_commodity_decrease)
    ImageView iv_dialog_select_commodity_decrease;
    @BindView(R.id.tv_dialog_select_commodity_count)
    TextView tv_dialog_select_commodity_count;
    @BindView(R.id.iv_dialog_select_commodity_increase)
    ImageView iv_dialog_select_commodity_increase;
    @BindView(R.id.tv_commodity_count)
    TextView tv_commodity_count;
    @BindView(R.id.tv_commodity_total_price)
    TextView tv_commodity_total_price;
    @BindView(R.id.rv_dialog_select_commodity)
    RecyclerView recyclerView;

    private final CommodityDetailInfoDto cDetailInfo;
    private final List<CommodityDetailAttrItemDto> stocks = new ArrayList<>();
    private int selected = 0;
    private int goodscount = 1;
    private String strPrice;

    public ShopProductTypeDialog(Context context, CommodityDetailInfoDto cDetailInfo, CommodityDetailAttrDto detailAttrDto,
                                 String imgUrl, String productPrice, String title,
                                 ShopProductTypeListener shopProductTypeListener, boolean isShoppingCart) {
        super(context);
        // The no-title feature must be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_shop_product_type);
        // ButterKnife binds the annotated fields from the content view just set, so every field
        // use must come after this.
        ButterKnife.bind(this);
        Window window = getWindow();
        // Full width and docked at the bottom, with the height following the content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        this.cDetailInfo = cDetailInfo;
        // A null attribute object or null data leaves stocks empty. That switches the dialog to
        // its no-stock mode: productPrice is shown and submit sends a null stockId.
        if (detailAttrDto != null && detailAttrDto.getData() != null) {
            stocks.addAll(detailAttrDto.getData());
        }
        // The first stock is preselected, matching selected = 0, so its price is shown at first.
        strPrice = stocks.isEmpty() ? productPrice : stocks.get(0).getPrice();
        GlideUtils.getInstances().loadNormalImg(context, iv_dialog_select_commodity_img, imgUrl);
        tv_dialog_select_commodity_num.setText(title);
        butSubmit.setText(isShoppingCart ? "加入购物车" : "立即购买");
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new StockAdapter());
        // Fills the price, counts and total once, before any tap.
        showCount();

        clean.setOnClickListener(v -> dismiss());
        iv_dialog_select_commodity_decrease.setOnClickListener(v -> {
            // The quantity floor is 1. The increase button has no upper bound here.
            if (goodscount > 1) {
                goodscount--;
                showCount();
            }
        });
        iv_dialog_select_commodity_increase.setOnClickListener(v -> {
            goodscount++;
            showCount();
        });
        butSubmit.setOnClickListener(v -> {
            // State is read at tap time, so the last chosen stock and count are the ones reported.
            String stockId = stocks.isEmpty() ? null : stocks.get(selected).getId();
            String productId = cDetailInfo == null ? null : cDetailInfo.getId();
            // Dismisses before calling back, so the listener runs with the dialog already closing.
            dismiss();
            if (shopProductTypeListener != null) {
                shopProductTypeListener.callbackSelect(stockId, productId, String.valueOf(goodscount));
            }
        });
    }

    private void showCount() {
        tv_dialog_select_commodity_price.setText("¥" + strPrice);
        tv_dialog_select_commodity_count.setText(String.valueOf(goodscount));
        tv_commodity_count.setText(String.valueOf(goodscount));
        // An empty price counts as 0, and any other text must parse as a double or parseDouble
        // throws NumberFormatException.
        double price = TextUtil.isEmpty(strPrice) ? 0 : Double.parseDouble(strPrice);
        // The total is unit price times quantity to two decimals; e.g. "12.5" with 3 gives ¥37.50.
        tv_commodity_total_price.setText("¥" + new DecimalFormat("0.00").format(price * goodscount));
    }

    /** One row per stock (its attr_str); the chosen one is red. */
    private class StockAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Rows are plain TextViews built in code, so no row layout file is involved.
            TextView view = new TextView(parent.getContext());
            view.setPadding(0, 16, 0, 16);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TextView view = (TextView) holder.itemView;
            CommodityDetailAttrItemDto stock = stocks.get(position);
            view.setText(stock.getAttr_str() + "  ¥" + stock.getPrice());
            // The colour is chosen at bind time from selected, which is why a tap rebinds every
            // row.
            view.setTextColor(position == selected ? Color.parseColor("#E8342E") : Color.parseColor("#333333"));
            view.setOnClickListener(v -> {
                // The holder's current adapter position is read at tap time, not the position
                // captured at bind time.
                selected = holder.getAdapterPosition();
                strPrice = stocks.get(selected).getPrice();
                // Rebinding every row repaints both the previously selected row and the newly
                // selected one.
                notifyDataSetChanged();
                showCount();
            });
        }

        @Override
        public int getItemCount() {
            return stocks.size();
        }
    }

    public interface ShopProductTypeListener {
        void callbackSelect(String stockId, String productId, String count);
    }
}
