/*
 * Looks up twelve views of the buy-baby screen by resource ID, stores them in the activity's
 * fields, and clears those fields again when unbind is called. The one-argument constructor takes
 * the activity window's decor view as the root and passes it to the two-argument constructor,
 * which does every lookup against that root. The kept target reference is the only state. Unbind
 * sets it to null, so a second call fails instead of clearing the fields twice.
 */
package com.beldano.variety.view.mainfragment.consume;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldano.variety.R;

public class BuyBabyActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. Unbind sets this to null, which marks the bindings as
     * released.
     */
    private BuyBabyActivity target;

    public BuyBabyActivity_ViewBinding(BuyBabyActivity target) {
        // Searches the whole window's decor view, so the activity's content view must already be
        // set before this runs, or the lookups cannot find the views.
        this(target, target.getWindow().getDecorView());
    }

    public BuyBabyActivity_ViewBinding(BuyBabyActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field from the quoted label if the ID is
        // absent under source or the view is not of the given class. The layout and the field
        // types must therefore agree.
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.tv_order_to_name = Utils.findRequiredViewAsType(source, R.id.tv_order_to_name, "field 'tv_order_to_name'", TextView.class);
        target.tv_order_to_phone = Utils.findRequiredViewAsType(source, R.id.tv_order_to_phone, "field 'tv_order_to_phone'", TextView.class);
        target.tv_order_address_title = Utils.findRequiredViewAsType(source, R.id.tv_order_address_title, "field 'tv_order_address_title'", TextView.class);
        target.iv_buy_baby = Utils.findRequiredViewAsType(source, R.id.iv_buy_baby, "field 'iv_buy_baby'", ImageView.class);
        target.tv_buy_baby_content = Utils.findRequiredViewAsType(source, R.id.tv_buy_baby_content, "field 'tv_buy_baby_content'", TextView.class);
        target.tv_buy_baby_score = Utils.findRequiredViewAsType(source, R.id.tv_buy_baby_score, "field 'tv_buy_baby_score'", TextView.class);
        target.tv_buy_baby_fee = Utils.findRequiredViewAsType(source, R.id.tv_buy_baby_fee, "field 'tv_buy_baby_fee'", TextView.class);
        target.tv_buy_baby_num = Utils.findRequiredViewAsType(source, R.id.tv_buy_baby_num, "field 'tv_buy_baby_num'", TextView.class);
        target.tv_confirm_order_price = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_price, "field 'tv_confirm_order_price'", TextView.class);
        target.tv_shop_cart_submit = Utils.findRequiredViewAsType(source, R.id.tv_shop_cart_submit, "field 'tv_shop_cart_submit'", TextView.class);
        target.layout_site = Utils.findRequiredViewAsType(source, R.id.layout_site, "field 'layout_site'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        BuyBabyActivity target = this.target;
        // A second unbind reaches this line with target already null and throws instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views, so the views are not
        // held through these fields after unbind.
        target.iv_back = null;
        target.tv_order_to_name = null;
        target.tv_order_to_phone = null;
        target.tv_order_address_title = null;
        target.iv_buy_baby = null;
        target.tv_buy_baby_content = null;
        target.tv_buy_baby_score = null;
        target.tv_buy_baby_fee = null;
        target.tv_buy_baby_num = null;
        target.tv_confirm_order_price = null;
        target.tv_shop_cart_submit = null;
        target.layout_site = null;
    }
}
