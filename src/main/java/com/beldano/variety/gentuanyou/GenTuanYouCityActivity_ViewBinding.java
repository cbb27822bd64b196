/*
 * Connects GenTuanYouCityActivity's six bound view fields to views found in a source view, by
 * default the activity window's decor view. Each lookup throws if the id is missing or the view
 * has another type. unbind nulls those fields and drops the target, so a second call throws
 * IllegalStateException.
 */
package com.beldano.variety.gentuanyou;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldano.variety.R;
import com.beldano.variety.utils.QGridView;

import me.yokeyword.indexablerv.IndexableLayout;

public class GenTuanYouCityActivity_ViewBinding implements Unbinder {
    private GenTuanYouCityActivity target;

    public GenTuanYouCityActivity_ViewBinding(GenTuanYouCityActivity target) {
        // Searches the whole window, so the activity's content view must already be set when this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public GenTuanYouCityActivity_ViewBinding(GenTuanYouCityActivity target, View source) {
        this.target = target;

        target.iv_title_back = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'iv_title_back'", ImageView.class);
        target.tv_title_right = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tv_title_right'", TextView.class);
        target.indexableLayout = Utils.findRequiredViewAsType(source, R.id.indexableLayout, "field 'indexableLayout'", IndexableLayout.class);
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", LinearLayout.class);
        target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", QGridView.class);
        target.chufa_city_num_tv = Utils.findRequiredViewAsType(source, R.id.chufa_city_num_tv, "field 'chufa_city_num_tv'", TextView.class);
    }

    @Override
    public void unbind() {
        GenTuanYouCityActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields is what lets a repeated unbind be detected.
        this.target = null;

        target.iv_title_back = null;
        target.tv_title_right = null;
        target.indexableLayout = null;
        target.rootLayout = null;
        target.gridview = null;
        target.chufa_city_num_tv = null;
    }
}
