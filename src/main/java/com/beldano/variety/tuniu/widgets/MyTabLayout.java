/*
 * Builds each tab from the tuniu_item_tab_layout view, setting the title colour and the marker
 * visibility from the selected flag when the tab is added.
 */
package com.beldano.variety.tuniu.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.beldano.variety.R;
import com.google.android.material.tabs.TabLayout;

/**
 * A TabLayout whose tabs are a title (tv_name) over a marker (img_tab_falg), the marker shown on
 * the selected tab.
 */
public class MyTabLayout extends TabLayout {

    public MyTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addCustomView(String title, boolean selected) {
        // The root is null, so the inflated view's own layout params are not applied; TabLayout
        // sizes the custom view itself.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.tuniu_item_tab_layout, null);
        TextView name = view.findViewById(R.id.tv_name);
        name.setText(title);
        name.setTextColor(ContextCompat.getColor(getContext(), selected ? R.color.my_color_4cbfa7 : R.color.my_color_333333));
        ImageView flag = view.findViewById(R.id.img_tab_falg);
        // INVISIBLE rather than GONE keeps the marker's space, so selected and unselected tabs
        // have the same height.
        flag.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        // The colour and marker are fixed here when the tab is added. Nothing in this class
        // updates them when another tab is selected later.
        addTab(newTab().setCustomView(view), selected);
    }
}
