/*
 * Binds tour products into the gentuanyou_list_item row, one call of convert per row as the base
 * adapter binds it. The title is built by putting a tag image in place of an added leading
 * character and making the text bold up to the first ">". Price, buy count, the first picture and
 * the first departure city fill the other views. selctedPos goes back to 0 whenever a new list is
 * set, and convert never reads it.
 */
package com.beldano.variety.gentuanyou.adapter;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldano.variety.R;
import com.beldano.variety.common.utils.GlideUtils;
import com.beldano.variety.gentuanyou.entitys.GTYProductInfo;

import java.util.List;

/**
 * 跟团游----产品列表适配器
 */
public class GenTuanYouListAdapter extends BaseQuickAdapter<GTYProductInfo, BaseViewHolder> {

    public int selctedPos = 0;


    public GenTuanYouListAdapter() {
        super(R.layout.gentuanyou_list_item);
    }

    public GenTuanYouListAdapter(List<GTYProductInfo> data) {
        super(R.layout.gentuanyou_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GTYProductInfo data) {
        // 首字符"<"替换为标签图片
        String title = "<" + data.productName;
        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.gengtuan_img_bq_5, null);
        // ImageSpan draws the drawable inside its bounds, so the bounds are set to the image's own
        // size before the span is built.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
        SpannableString spannableString = new SpannableString(title);
        // The span covers only index 0, which is the "<" added above, so every character of
        // productName stays visible after the tag image.
        spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // With productName "A>B" the title is "<A>B", indexOf(">") is 2, and the bold runs over
        // "<A>". With no ">" the end is 0 and the span is empty.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD),
                0,
                title.indexOf(">") + 1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.title_tv, spannableString);
        helper.setText(R.id.price_tv, data.lowPrice);
        helper.setText(R.id.address_tv, data.buyCount + "人出游");
        // Only the first picture is loaded, and only when the list exists and has at least one
        // entry.
        if (data.productPicList != null && data.productPicList.size() > 0) {
            GlideUtils.getInstances().loadNormalImg(mContext, (ImageView) helper.getView(R.id.jinxuanz_img), data.productPicList.get(0).path);
        }
        if (data.departCitys != null && data.departCitys.size() > 0) {
            helper.setText(R.id.chufa_city_tv, data.departCitys.get(0).name + "出发");
        }
    }

    @Override
    public void setNewData(List<GTYProductInfo> data) {
        super.setNewData(data);
        // The reset comes after the base class swaps in the list.
        selctedPos = 0;
    }
}
