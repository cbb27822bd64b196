/*
 * Holds the images chosen for a product together with an "add" placeholder, an ImageBean whose
 * path is "default_add". convert shows the add icon for the placeholder and loads a picked image
 * otherwise, registering it for child clicks. After the list changes, refresh keeps a trailing
 * placeholder while fewer than six entries exist and rebinds every row.
 */
package com.beldano.variety.view.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lwkandroid.imagepicker.data.ImageBean;
import com.beldano.variety.R;
import com.beldano.variety.common.utils.GlideUtils;

import java.util.List;

public class ProcutChooseAdapter extends BaseQuickAdapter<ImageBean, BaseViewHolder> {

    private int maxImgCount = 6;

    public ProcutChooseAdapter(List<ImageBean> list) {
        super(R.layout.item_procut_choose,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageBean item) {
        if ("default_add".equals(item.getImagePath())){
            int linePos = helper.getPosition();
            View view = helper.getView(R.id.iv_pic);
            // A placeholder at index 6, after six images, is hidden so no add slot is offered
            // beyond six pictures.
            if (linePos == 6){
                view.setVisibility(View.GONE);
            }else {
                view.setVisibility(View.VISIBLE);
                helper.setImageResource(R.id.iv_pic, R.drawable.live_add);
            }
        }else {
            // setGone with true makes the picture visible. Registering iv_pic as a child-click
            // view routes taps on picked images to the adapter's child-click listener.
            helper.setGone(R.id.iv_pic,true).addOnClickListener(R.id.iv_pic);
            GlideUtils.getInstances().loadNormalImg(mContext, (ImageView) helper.getView(R.id.iv_pic), item.getImagePath());
        }
    }

    // 判断上传图片是否满6张，不到6张，最后一张为添加图片
    public void refresh() {
        // Seven entries ending in the placeholder drop it, leaving six. With fewer than six, a
        // placeholder is added when the list is empty or its last entry is a picture, e.g. four
        // pictures become four plus the add slot. Exactly six entries are left unchanged.
        if (getItemCount() > maxImgCount && "default_add".equals(getData().get(getItemCount() - 1).getImagePath())) {
            getData().remove(getItemCount() - 1);
        } else if (getItemCount() < maxImgCount) {
            if (getItemCount() != 0 && !"default_add".equals(getData().get(getItemCount() - 1).getImagePath()) && getItemCount() < maxImgCount) {
                ImageBean addImage = new ImageBean();
                addImage.setImagePath("default_add");
                getData().add(addImage);
            } else if (getItemCount() == 0) {
                ImageBean addImage = new ImageBean();
                addImage.setImagePath("default_add");
                getData().add(addImage);
            }

        }
        // Every row is rebound because the add slot's position and visibility may have changed.
        this.notifyDataSetChanged();
    }
}
