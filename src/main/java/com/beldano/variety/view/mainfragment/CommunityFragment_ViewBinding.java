/*
 * Looks up five views of CommunityFragment by id, casts each one and stores it in the fragment's
 * fields. No listeners are installed. unbind clears those fields again and may be called only
 * once. The only constructor takes the root view to search from the caller.
 */
package com.beldano.variety.view.mainfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldano.variety.R;
import com.beldano.variety.view.widgets.autoview.AutoViewPager;

public class CommunityFragment_ViewBinding implements Unbinder {
    private CommunityFragment target;

    public CommunityFragment_ViewBinding(CommunityFragment target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from the source view or the view has a different
        // type.
        target.community_header = Utils.findRequiredViewAsType(source, R.id.community_header, "field 'community_header'", RadioGroup.class);
        target.community_btn_news = Utils.findRequiredViewAsType(source, R.id.community_btn_news, "field 'community_btn_news'", RadioButton.class);
        target.community_btn_topic = Utils.findRequiredViewAsType(source, R.id.community_btn_topic, "field 'community_btn_topic'", RadioButton.class);
        target.community_viewpager = Utils.findRequiredViewAsType(source, R.id.community_viewpager, "field 'community_viewpager'", AutoViewPager.class);
        target.community_btn_publish = Utils.findRequiredViewAsType(source, R.id.community_btn_publish, "field 'community_btn_publish'", ImageView.class);
    }

    @Override
    public void unbind() {
        CommunityFragment target = this.target;
        // Guards against unbinding twice, since target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases the fragment's references to the views.
        target.community_header = null;
        target.community_btn_news = null;
        target.community_btn_topic = null;
        target.community_viewpager = null;
        target.community_btn_publish = null;
    }
}
