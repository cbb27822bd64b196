/*
 * Binds a sectioned product menu. Header rows use the title layout and show the item's title;
 * content rows show image, name, main ingredients, sales, rating, price and a struck-through
 * market price. A product with attributes shows a select-attribute button until its selectCount is
 * non-zero, and then the quantity stepper. Presses on the stepper are sent to `onSelectListener`
 * as "Add" or "Sub".
 */
package cn.qualerel.app.ui.activity.shop.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.qualerel.app.api.entity.ShopProductsDataEntity;
import cn.qualerel.app.common.OnPSelectListener;
import cn.qualerel.app.ui.widget.AddWidget;

import com.app.smgdiancan.R;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrelia.baselibrary.utils.GlideHelper;

import java.util.List;

/**
 * 描述：商品列表adapter
 */

public class CommodityAdapter extends BaseSectionQuickAdapter<ShopProductsDataEntity, BaseViewHolder> {

    public void setOnSelectListener(OnPSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    /**
     * Optional receiver of stepper presses; when it is null, presses are ignored.
     */
    private OnPSelectListener onSelectListener;

    public CommodityAdapter(List<ShopProductsDataEntity> data) {
        super(R.layout.commodity_item_content_layout, R.layout.coupon_title_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ShopProductsDataEntity o) {
        GlideHelper.loadImages((ImageView) baseViewHolder.getView(R.id.ivStoreImage),
                o.getCover(),
                R.drawable.ic_load_image);
        baseViewHolder.setText(R.id.storeName, o.getTitle())
                .setText(R.id.ylText, "主料:" + (TextUtils.isEmpty(o.getSub_title()) ? "" : o.getSub_title()))
                .setText(R.id.info, "月售 " + o.getMonth_sales_count() + "  好评率 " + o.getComment_average_score());

        baseViewHolder.setText(R.id.scoreText, "¥" + o.getPrice());
        baseViewHolder.setText(R.id.oldPrice, "¥" + o.getMarket_price());

        TextView tvprice = baseViewHolder.getView(R.id.oldPrice);
        // Set on every bind, because rows are recycled.
        tvprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中划线
        tvprice.getPaint().setAntiAlias(true);//抗锯齿

        AddWidget addWidget = baseViewHolder.getView(R.id.addwidget);
        Button selectAttButton = baseViewHolder.getView(R.id.selectAttButton);


        // Taps on the attribute button go to the adapter's child-click listener, not to
        // `onSelectListener`.
        baseViewHolder.addOnClickListener(R.id.selectAttButton);
        // A product without attribute data is always added directly with the stepper, whatever its
        // selectCount.
        if (o.getAttrs() == null || o.getAttrs().getData() == null || o.getAttrs().getData().isEmpty()) {
            selectAttButton.setVisibility(View.GONE);
            addWidget.setVisibility(View.VISIBLE);
            addWidget.setNeedUpdata(false);
        } else {
            addWidget.setNeedUpdata(false);
            // For a product with attributes, a count of 0 means nothing is chosen yet, so the
            // select button replaces the stepper.
            if (o.getSelectCount() == 0) {
                selectAttButton.setVisibility(View.VISIBLE);
                addWidget.setVisibility(View.GONE);
            } else {
                selectAttButton.setVisibility(View.GONE);
                addWidget.setVisibility(View.VISIBLE);
            }
        }

        // A new callback is attached on each bind, so it always reports the product bound most
        // recently to this row.
        addWidget.setData(new AddWidget.OnAddClick() {
            @Override
            public void onAddClick(View view, ShopProductsDataEntity shopProductsDataEntity, boolean isSelect) {
                if (onSelectListener != null) {
                    // The position is read when clicked, so it is the holder's position at that
                    // moment, headers included.
                    onSelectListener.onSelect("Add", baseViewHolder.getPosition(), shopProductsDataEntity);
                }
            }

            @Override
            public void onSubClick(ShopProductsDataEntity shopProductsDataEntity, boolean isSelect) {
                if (onSelectListener != null) {
                    onSelectListener.onSelect("Sub", baseViewHolder.getPosition(), shopProductsDataEntity);
                }
            }
        }, o);

    }


    @Override
    protected void convertHead(BaseViewHolder helper, ShopProductsDataEntity item) {
        // A header is filled only when the item is non-null and has a non-empty title.
        if (item != null && !TextUtils.isEmpty(item.getTitle())) {
            helper.setText(R.id.title, item.getTitle());
        }
    }

}
