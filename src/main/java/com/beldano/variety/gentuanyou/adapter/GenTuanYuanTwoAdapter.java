/*
 * Binds tour products into the gentuanyou_item_main_two row. It uses its own Context, passed to
 * the constructors, for image loading and resources. The title is bold up to the first ">", the
 * price gets "¥", and the departure line joins brandName and the first city. selctedPos resets to
 * -1 on new data, and setSelctedPosData stores a product. Neither value is read in convert.
 */
package com.beldano.variety.gentuanyou.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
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
public class GenTuanYuanTwoAdapter extends BaseQuickAdapter<GTYProductInfo, BaseViewHolder> {

    public int selctedPos = -1;
    private GTYProductInfo selectData;
    /**
     * This field hides the base class's mContext, so convert uses the Context given to the
     * constructor.
     */
    private Context mContext;
    public GenTuanYuanTwoAdapter(Context context) {
        super(R.layout.gentuanyuan_item_main_two);
        mContext = context;
    }

    public GenTuanYuanTwoAdapter(Context context,List<GTYProductInfo> data) {
        super(R.layout.gentuanyuan_item_main_two, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GTYProductInfo data) {
        String temp = data.productName;
        SpannableString spannableString = new SpannableString(temp);
        // For "Tag>rest", indexOf(">") is 3 and the bold covers "Tag>". Without ">" the end is 0
        // and nothing is bold.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD),
                0,
                temp.indexOf(">") + 1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.item_content_tv, spannableString);

        helper.setText(R.id.chuyouren_num_tv, data.buyCount + "人出游");
        helper.setText(R.id.price_tv, "¥" + data.lowPrice);
        if(data.productPicList!=null&&data.productPicList.size()>0){
            // Loads only the first picture, and only when the list exists and is non-empty.
            GlideUtils.getInstances().loadNormalImg(mContext,(ImageView) helper.getView(R.id.jinxuanz_img),data.productPicList.get(0).path);
        }
        if(data.departCitys!=null&&data.departCitys.size()>0){
            // The whole line, brand included, is written only when at least one departure city
            // exists.
            helper.setText(R.id.chufa_city_tv, data.brandName + " | " + data.departCitys.get(0).name + "出发");
        }
    }

    @Override
    public void setNewData(List<GTYProductInfo> data) {
        super.setNewData(data);
        selctedPos = -1;
    }

    public void setSelctedPosData(GTYProductInfo selectData) {
        this.selectData = selectData;
    }
}
