/*
 * Renders one row per product attribute group: a title plus a tag layout listing that group's
 * option values. When a tag's selection changes, the listener receives the row position, the group
 * title and the tag's trimmed text. Every bind preselects the first tag.
 */
package cn.qualerel.app.ui.activity.shop.adapter;

import android.widget.TextView;

import cn.qualerel.app.api.entity.Attrs2Bean;
import cn.qualerel.app.api.entity.AttrsTagEntity;
import cn.qualerel.app.ui.widget.TagLayout;

import com.app.smgdiancan.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品属性
 */
public class ProductAttrAdapter extends BaseQuickAdapter<AttrsTagEntity, BaseViewHolder> {

    public OnDialogButtonClickListener listener;

    public void setListener(OnDialogButtonClickListener listener) {
        this.listener = listener;
    }

    public ProductAttrAdapter() {
        super(R.layout.product_item_title_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttrsTagEntity item) {
        helper.setText(R.id.title, item.getTitle());

        TagLayout hobbyTagLayout = helper.getView(R.id.hobbyTaglayout);
        List<String> dataHobby = new ArrayList<>();

        // Each entry of the attribute list is cast to Attrs2Bean, so the list must hold only that
        // type. Any other type throws ClassCastException.
        for (int i = 0; i < item.getAttrs2BeanList().size(); i++) {
            dataHobby.add(((Attrs2Bean) item.getAttrs2BeanList().get(i)).getValue());
        }
        hobbyTagLayout.setTags(dataHobby);
        hobbyTagLayout.setOnSelectChangeListener((view, position, selected) -> {
            if (listener != null) {
                listener.onPositiveClick(helper.getPosition(), item.getTitle(), ((TextView) view).getText().toString().trim());
            }
        });
        hobbyTagLayout.selectTagPosition(0);
    }


    /**
     * Receives the row position, the attribute title and the chosen value, for example (0, "Size",
     * "Large").
     */
    public interface OnDialogButtonClickListener {
        void onPositiveClick(int position, String title, String text);
    }

}
