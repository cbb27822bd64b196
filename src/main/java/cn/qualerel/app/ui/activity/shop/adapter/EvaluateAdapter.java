/*
 * Binds review entities to rows showing the reviewer's avatar and name, the creation time, a star
 * rating, the comment text and a grid of review photos. It also acts as the paging data adapter:
 * notifyDataChanged replaces the list on a refresh and appends on later pages, and isEmpty reports
 * whether any review is loaded.
 */
package cn.qualerel.app.ui.activity.shop.adapter;

import android.widget.ImageView;

import cn.qualerel.app.api.entity.EvaluateEntity;
import cn.qualerel.app.ui.widget.GridImageLayout;
import cn.qualerel.app.ui.widget.RatingBar;

import com.app.smgdiancan.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrelia.baselibrary.utils.GlideHelper;
import com.shizhefei.mvc.IDataAdapter;

import java.util.List;

/**
 * 评论
 */
public class EvaluateAdapter extends BaseQuickAdapter<EvaluateEntity, BaseViewHolder> implements IDataAdapter<List<EvaluateEntity>> {

    public EvaluateAdapter() {
        super(R.layout.evaluate_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluateEntity item) {

        GlideHelper.loadImages((ImageView) helper.getView(R.id.ivStoreImage)
                , item.getUser().getData().getAvatar(), R.drawable.ic_load_image);
        helper.setText(R.id.storeName, item.getUser().getData().getName());
        helper.setText(R.id.time, item.getCreated_at());
        //评分分数
        RatingBar ratingBar = helper.getView(R.id.star);
        // The rating arrives as a string and is parsed with Float.parseFloat, so "4.5" becomes
        // 4.5f. Text that is not a number throws NumberFormatException.
        ratingBar.setStar(Float.parseFloat(item.getRate().getDefaultX()));
        ratingBar.setClickable(false);
        //评分文字内容
        helper.setText(R.id.pinlunText, item.getComment());
        //评论照片
        GridImageLayout gridImageLayout = helper.getView(R.id.photoLayout);
        gridImageLayout.setImageUris(item.getImages());

    }

    @Override
    public void notifyDataChanged(List<EvaluateEntity> data, boolean isRefresh) {
        // A refresh empties the loaded reviews before handing the new page to setNewData, so only
        // the new page is shown. A non-refresh call appends the page after the existing rows.
        if (isRefresh) {
            getData().clear();
            setNewData(data);
        } else {
            addData(data);
        }
    }

    @Override
    public boolean isEmpty() {
        return getData().isEmpty();
    }
}
