/*
 * Lays out GAME items as columns, each one fifth of the screen wide, with up to two BannerDto
 * slots (one and two) per column. Tapping a slot whose url is non-empty passes its BannerDto to
 * the ClickListener, and a slot without a url shows a toast instead. A second slot titled "更多"
 * opens AppStoreActivity directly. The last one or two positions first get a placeholder label and
 * image in their second slot.
 */
package com.beldano.variety.view.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldano.variety.R;
import com.beldano.variety.bean.BannerDto;
import com.beldano.variety.bean.GAME;
import com.beldano.variety.common.utils.GlideUtils;
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.utils.ScreenUtils;
import com.beldano.variety.utils.TextUtil;
import com.beldano.variety.view.activity.AppStoreActivity;

public class MeneusAdapter extends BaseQuickAdapter<GAME, BaseViewHolder> {

    public MeneusAdapter() {
        super(R.layout.menus_item_layout);

    }

    /**
     * Must be set before any slot with a url can be tapped, because the click handlers call it
     * without a null check.
     */
    private ClickListener mListener;

    public void setClickListener(ClickListener mListener) {
        this.mListener = mListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, GAME item) {
        ViewGroup.LayoutParams layoutParams = helper.getView(R.id.rootItemLayout).getLayoutParams();
        // For example, a screen 1080 px wide gives columns of 216 px, so five fit across. The cast
        // means mContext has to be an Activity.
        layoutParams.width = (ScreenUtils.getScreenW((Activity) mContext) / 5);
        helper.getView(R.id.rootItemLayout).setLayoutParams(layoutParams);
        // At the last position, a second entry that is present first gets the "更多" label and the
        // moren_home image, and the item.two branch below then writes its own title and image over
        // them. At the second-to-last position, the label is set only when that item has no second
        // entry.
        if (getData().size() - 1 == helper.getPosition()) {

            if (getData().get(getData().size() - 1).two != null) {
                helper.setText(R.id.tv_text1, "更多");
                GlideUtils.getInstances().loadNormalImg(mContext, (ImageView) helper.getView(R.id.iv_img1), R.drawable.moren_home, R.drawable.moren_sf);
            }

        } else if (getData().size() - 2 == helper.getPosition()) {

            if (getData().get(getData().size() - 2).two == null) {
                helper.setText(R.id.tv_text1, "更多");
                GlideUtils.getInstances().loadNormalImg(mContext, (ImageView) helper.getView(R.id.iv_img1), R.drawable.moren_home, R.drawable.moren_sf);
            }


        }

        // The first slot is bound only when one exists. Its url is checked when tapped rather than
        // when bound, so the toast or the callback reflects the entry at that moment.
        if (item.one != null) {
            helper.setText(R.id.tv_text, item.one.title);
            GlideUtils.getInstances().loadNormalImg(mContext, (ImageView) helper.getView(R.id.iv_img), item.one.img, R.drawable.moren_sf);
            helper.getView(R.id.ll_bg1).setOnClickListener(v -> {
                if (TextUtil.isNotEmpty(item.one.url)) {
                    mListener.clicks(item.one);
                } else {
                    ToastUtil.showToast("暂未开放");
                }
            });
        }
        if (item.two != null) {
            helper.setVisible(R.id.ll_bg2, true);
            helper.setText(R.id.tv_text1, item.two.title);
            // Titles are compared by value. A "更多" entry loads an empty image path, so moren_sf2
            // is shown, and its tap bypasses mListener to start AppStoreActivity.
            if (item.two.title.equals("更多")){
                GlideUtils.getInstances().loadNormalImg(mContext, (ImageView) helper.getView(R.id.iv_img1),"", R.drawable.moren_sf2);
                helper.getView(R.id.ll_bg2).setOnClickListener(v -> {
                    Intent intent=new Intent(mContext, AppStoreActivity.class);
                    mContext.startActivity(intent);
                });

            }else {
                GlideUtils.getInstances().loadNormalImg(mContext, (ImageView) helper.getView(R.id.iv_img1),item.two.img, R.drawable.moren_sf);
                helper.getView(R.id.ll_bg2).setOnClickListener(v -> {
                    if (TextUtil.isNotEmpty(item.two.url)) {
                        mListener.clicks(item.two);
                    } else {
                        ToastUtil.showToast("暂未开放");
                    }
                });
            }

        } else {
            // Hiding the second slot when two is absent keeps a recycled view from showing an
            // earlier column's second entry.
            helper.setVisible(R.id.ll_bg2, false);
        }

    }

    /**
     * Receives the BannerDto of the tapped slot, called only when its url is non-empty.
     */
    public interface ClickListener {
        void clicks(BannerDto bannerDto);
    }
}
