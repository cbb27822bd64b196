/*
 * Binds CopysDateilBean items to a hot-commodity push row and picks an image, video or text
 * presentation by searching the content string. Content containing "images" shows the large image,
 * and content containing "mp4" also shows the player view and loads the cover. Any other content
 * hides the media layouts and shows the content itself as text. Paths without "http" get a fixed
 * upload prefix before they are handed to GlideHelper with a default placeholder.
 */
package com.beldano.variety.view.adapter;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldano.variety.R;
import com.beldano.variety.bean.CopysDateilBean;
import com.beldano.variety.utils.GlideHelper;

public class HotCommodityAdapter extends BaseQuickAdapter<CopysDateilBean, BaseViewHolder> {
    public HotCommodityAdapter() {
        super(R.layout.item_hot_commodity_push_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, CopysDateilBean item) {
        Log.d("HotCommodityAdapter",item.getContent());
        // The "images" test runs first, so content holding both words, for example "images/a.mp4",
        // takes the image branch.
        if(item.getContent().contains("images")){
            helper.getView(R.id.imageLayout).setVisibility(View.VISIBLE);
            helper.getView(R.id.mp4Player).setVisibility(View.GONE);
            helper.getView(R.id.textLayout).setVisibility(View.GONE);
            helper.getView(R.id.imageBIg).setVisibility(View.VISIBLE);
            Log.d("HotCommodityAdapter",item.getContent());
            // Content holding "http" is loaded as is, while a path such as "images/x.jpg" is
            // appended to the upload prefix. The same mipmap serves as both the loading and the
            // error image, and 20 is passed through to GlideHelper.
            GlideHelper.loadImage((ImageView) helper.getView(R.id.imageBIg),
                    item.getContent().contains("http")? item.getContent():"https://cdn.example/uploads/"+ item.getContent(),R.mipmap.img_default_three,R.mipmap.img_default_three, 20);
        }else if(item.getContent().contains("mp4")){
            helper.getView(R.id.imageLayout).setVisibility(View.VISIBLE);
            Log.d("HotCommodityAdapter",item.getContent());
            helper.getView(R.id.mp4Player).setVisibility(View.VISIBLE);
            helper.getView(R.id.textLayout).setVisibility(View.GONE);
            helper.getView(R.id.imageBIg).setVisibility(View.VISIBLE);
            // With no cover, nothing is loaded, yet the image view is still made visible.
            if(item.getCover() != null)
                GlideHelper.loadImage((ImageView) helper.getView(R.id.imageBIg),
                        item.getContent().contains("http")? item.getCover():"https://cdn.example/uploads/"+ item.getCover(),R.mipmap.img_default_three,R.mipmap.img_default_three, 20);
        }else{
            Log.d("HotCommodityAdapter",item.getContent());
            // Rows are recycled, so each branch sets the visibility of the layouts it switches.
            // Here the media layouts are hidden and the text layout is shown.
            helper.getView(R.id.mp4Player).setVisibility(View.GONE);
            helper.getView(R.id.imageLayout).setVisibility(View.GONE);
            helper.getView(R.id.textLayout).setVisibility(View.VISIBLE);
            helper.setText(R.id.textInfo,item.getContent());
        }

    }
}
