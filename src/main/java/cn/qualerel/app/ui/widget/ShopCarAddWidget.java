/*
 * A horizontal "-", quantity, "+" control bound by setData to a ProductEntity whose quantity is
 * held as a string. Each tap writes the stepped quantity back into the entity and shows it, then
 * calls OnAddClick. The listener therefore always sees the updated quantity.
 */
package cn.qualerel.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.qualerel.app.api.entity.ProductEntity;

/**
 * The "-  qty  +" control of a cart row: a tap puts the new quantity on the row (0 takes it out), then
 * is reported so that the cart sends it.
 */
public class ShopCarAddWidget extends LinearLayout {
    private final TextView countView;
    private ProductEntity product;
    private OnAddClick onAddClick;

    public ShopCarAddWidget(Context context) {
        this(context, null);
    }

    public ShopCarAddWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView sub = button("-");
        countView = new TextView(context);
        countView.setPadding(12, 0, 12, 0);
        addView(countView);
        TextView add = button("+");
        sub.setOnClickListener(v -> {
            step(-1);
            if (onAddClick != null) {
                onAddClick.onSubClick(product);
            }
        });
        add.setOnClickListener(v -> {
            step(1);
            if (onAddClick != null) {
                onAddClick.onAddClick(v, product);
            }
        });
    }

    private void step(int by) {
        // With no product bound, a tap changes nothing but is still reported, with a null product.
        if (product != null) {
            // getQty must hold a whole number. For example, "1" minus one gives "0", and "0" minus
            // one stays "0" because of the clamp. A non-numeric string throws
            // NumberFormatException.
            product.setQty(String.valueOf(Math.max(0, Long.parseLong(product.getQty()) + by)));
            countView.setText(product.getQty());
        }
    }

    private TextView button(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(18);
        view.setPadding(16, 0, 16, 0);
        addView(view);
        return view;
    }

    public void setData(OnAddClick onAddClick, ProductEntity product) {
        this.onAddClick = onAddClick;
        this.product = product;
        // Shows the entity's string as it is, without parsing it.
        countView.setText(product == null ? "0" : product.getQty());
    }

    public interface OnAddClick {
        void onAddClick(View view, ProductEntity product);

        void onSubClick(ProductEntity product);
    }
}
