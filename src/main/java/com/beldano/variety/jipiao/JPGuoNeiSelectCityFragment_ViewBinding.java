/*
 * Binds the fragment's two @BindView fields to views in its inflated layout and sets them back to
 * null on unbind. findRequiredViewAsType throws if an id is missing or its view has another type.
 */
package com.beldano.variety.jipiao;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldano.variety.R;

import me.yokeyword.indexablerv.IndexableLayout;

public class JPGuoNeiSelectCityFragment_ViewBinding implements Unbinder {
    private JPGuoNeiSelectCityFragment target;

    public JPGuoNeiSelectCityFragment_ViewBinding(JPGuoNeiSelectCityFragment target, View source) {
        this.target = target;

        target.indexableLayout = (IndexableLayout) Utils.findRequiredViewAsType(source, R.id.indexableLayout, "field 'indexableLayout'", IndexableLayout.class);
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        JPGuoNeiSelectCityFragment target = this.target;
        // Clearing target first makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.indexableLayout = null;
        target.rootLayout = null;

    }
}
