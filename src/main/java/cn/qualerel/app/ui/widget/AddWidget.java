/*
 * Builds a horizontal "-", count, "+" row in code and keeps the shown number in count, which only
 * show() writes. setData binds a product and a listener, then seeds the count from the product's
 * select count. Each tap steps the count locally only while needUpdata is true, and then reports
 * to OnAddClick with the product and whether the count is above zero. With needUpdata false the
 * number changes only through a later setData, so isSelect then reflects the count before the tap.
 */
package cn.qualerel.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.qualerel.app.api.entity.ShopProductsDataEntity;

/**
 * A "-  count  +" control of a product. When it updates itself (the default) a tap changes the
 * count it shows; either way the tap is reported.
 */
public class AddWidget extends LinearLayout {
    private final TextView subView;
    private final TextView countView;
    private final TextView addView;
    /**
     * When false, taps are only reported and the shown count stays as it is.
     */
    private boolean needUpdata = true;
    private long count;
    private ShopProductsDataEntity product;
    private OnAddClick onAddClick;

    public AddWidget(Context context) {
        this(context, null);
    }

    public AddWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        subView = button("-");
        countView = new TextView(context);
        countView.setPadding(12, 0, 12, 0);
        addView(countView);
        addView = button("+");
        subView.setOnClickListener(v -> {
            // At zero the minus is already invisible, but this guard also keeps the count from
            // going negative and stops the tap from being reported.
            if (count <= 0) {
                return;
            }
            if (needUpdata) {
                show(count - 1);
            }
            if (onAddClick != null) {
                // isSelect is read after the step, so going from 1 to 0 reports false.
                onAddClick.onSubClick(product, count > 0);
            }
        });
        addView.setOnClickListener(v -> {
            if (needUpdata) {
                show(count + 1);
            }
            if (onAddClick != null) {
                onAddClick.onAddClick(v, product, count > 0);
            }
        });
        // Starting at zero hides the minus and the count until setData supplies a positive value.
        show(0);
    }

    private TextView button(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(18);
        view.setPadding(16, 0, 16, 0);
        addView(view);
        return view;
    }

    private void show(long value) {
        count = value;
        countView.setText(String.valueOf(value));
        // At zero only the "+" shows. INVISIBLE rather than GONE keeps the minus's space, so the
        // plus does not shift.
        boolean visible = value > 0;
        subView.setVisibility(visible ? VISIBLE : INVISIBLE);
        countView.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    public void setNeedUpdata(boolean needUpdata) {
        this.needUpdata = needUpdata;
    }

    public void setData(OnAddClick onAddClick, ShopProductsDataEntity product) {
        this.onAddClick = onAddClick;
        this.product = product;
        show(product == null ? 0 : product.getSelectCount());
    }

    public long getCount() {
        return count;
    }

    public interface OnAddClick {
        void onAddClick(android.view.View view, ShopProductsDataEntity product, boolean isSelect);

        void onSubClick(ShopProductsDataEntity product, boolean isSelect);
    }
}
