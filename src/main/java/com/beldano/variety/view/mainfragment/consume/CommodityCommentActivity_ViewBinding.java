/*
 * Binds five views of the commodity comment screen, the title bar, two comment text views and a
 * RecyclerView, to fields of the activity, and clears them on unbind. The one-argument constructor
 * searches the window's decor view, the two-argument one does the lookups, and unbind can run only
 * once.
 */
package com.beldano.variety.view.mainfragment.consume;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldano.variety.R;

public class CommodityCommentActivity_ViewBinding implements Unbinder {
    private CommodityCommentActivity target;

    public CommodityCommentActivity_ViewBinding(CommodityCommentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CommodityCommentActivity_ViewBinding(CommodityCommentActivity target, View source) {
        this.target = target;

        // Field names here differ from the resource IDs, for example field ivTitleBack comes from
        // iv_title_back. The quoted label uses the field name so an error points at the field.
        target.ivTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
        target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
        target.tvItemConsumePushComments = Utils.findRequiredViewAsType(source, R.id.tv_item_consume_push_comments, "field 'tvItemConsumePushComments'", TextView.class);
        target.tvItemConsumePushCommentsScale = Utils.findRequiredViewAsType(source, R.id.tv_item_consume_push_comments_scale, "field 'tvItemConsumePushCommentsScale'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CommodityCommentActivity target = this.target;
        // Guards against unbinding twice, since target becomes null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTitleBack = null;
        target.tvTitleText = null;
        target.tvItemConsumePushComments = null;
        target.tvItemConsumePushCommentsScale = null;
        target.recyclerView = null;
    }
}
