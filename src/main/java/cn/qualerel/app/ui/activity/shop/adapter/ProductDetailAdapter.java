/*
 * Binds a shop's products to rows showing the cover, title, monthly sales, rating, price and
 * market price, plus an add/subtract widget. Widget taps are forwarded to an optional
 * OnPSelectListener as "Add" or "Sub", together with the row position and the product. It is also
 * the paging data adapter: a refresh replaces the rows, other calls append, and isEmpty reports
 * whether any product is loaded.
 */
package cn.qualerel.app.ui.activity.shop.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.qualerel.app.api.entity.ShopProductsDataEntity;
import cn.qualerel.app.common.OnPSelectListener;
import cn.qualerel.app.ui.widget.AddWidget;

import com.app.smgdiancan.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrelia.baselibrary.utils.GlideHelper;
import com.shizhefei.mvc.IDataAdapter;

import java.util.List;

/**
 * 店铺商品列表
 */
public class ProductDetailAdapter extends BaseQuickAdapter<ShopProductsDataEntity, BaseViewHolder> implements IDataAdapter<List<ShopProductsDataEntity>> {
    /**
     * Optional listener. While it is null, add and subtract taps are ignored.
     */
    private OnPSelectListener onSelectListener;

    public void setOnSelectListener(OnPSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public ProductDetailAdapter() {
        super(R.layout.product_detail_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ShopProductsDataEntity entity) {
        GlideHelper.loadImages((ImageView) baseViewHolder.getView(R.id.ivStoreImage), entity.getCover(), R.drawable.ic_load_image);

        baseViewHolder.setText(R.id.storeName, entity.getTitle())
                .setText(R.id.info, "月售 " + entity.getMonth_sales_count() + "  好评率 " + entity.getComment_average_score());
        baseViewHolder.setText(R.id.scoreText, "¥" + entity.getPrice());
        baseViewHolder.setText(R.id.oldPrice, "¥" + entity.getMarket_price());
        AddWidget addWidget = baseViewHolder.getView(R.id.addwidget);
        //关闭明细数据更新
        addWidget.setNeedUpdata(false);
        addWidget.setData(new AddWidget.OnAddClick() {
            @Override
            public void onAddClick(View view, ShopProductsDataEntity entity1, boolean isCheck) {
                if (onSelectListener != null) {
                    // The position is read from the holder when the tap happens, not captured at
                    // bind time, so it follows the row's current place after inserts or removals.
                    onSelectListener.onSelect("Add", baseViewHolder.getPosition(), entity1);
                }

            }

            @Override
            public void onSubClick(ShopProductsDataEntity entity, boolean isCheck) {
                if (onSelectListener != null) {
                    onSelectListener.onSelect("Sub", baseViewHolder.getPosition(), entity);
                }
            }
        }, entity);

    }

    @Override
    public void notifyDataChanged(List<ShopProductsDataEntity> data, boolean isRefresh) {
        if (isRefresh) {
            setNewData(data);
        } else {
            addData(data);
        }
    }


    @Override
    public boolean isEmpty() {
        return getData().isEmpty();
    }
}
