/*
 * Ties the five TextView fields of a GasStationAdapter to views found under a source view, and
 * clears them again on unbind. The constructor must run before the fields are read, and unbind may
 * be called only once.
 */
package com.beldano.variety.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldano.variety.R;

public class GasStationAdapter_ViewBinding implements Unbinder {
    private GasStationAdapter target;

    public GasStationAdapter_ViewBinding(GasStationAdapter target, View source) {
        this.target = target;

        // Each lookup is required: findRequiredViewAsType throws if the id is missing or the view
        // is not a TextView, and the error message uses the quoted field name.
        target.oliType = Utils.findRequiredViewAsType(source, R.id.oliType, "field 'oliType'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
        target.youhui = Utils.findRequiredViewAsType(source, R.id.youhui, "field 'youhui'", TextView.class);
        target.addresss = Utils.findRequiredViewAsType(source, R.id.addresss, "field 'addresss'", TextView.class);
    }

    @Override
    public void unbind() {
        GasStationAdapter target = this.target;
        // A second call throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.oliType = null;
        target.price = null;
        target.distance = null;
        target.youhui = null;
        target.addresss = null;
    }
}
