/*
 * Lists sort option strings, drawing the one equal to tagName in a highlight color and all others
 * in grey.
 */
package cn.qualerel.app.ui.widget.dialog.adapter;

import android.graphics.Color;

import com.app.smgdiancan.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SortPopAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private String tagName;

    /**
     * The new name only applies on the next bind, so rows already on screen keep their colors
     * until the adapter is refreshed.
     */
    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public SortPopAdapter(String tagName) {
        super(R.layout.sort_item_layout);
        this.tagName = tagName;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tagNameId,item);
        // tagName.equals throws if tagName is null, so the constructor and setter need a non-null
        // value. A name that matches no entry leaves every row grey.
        if (tagName.equals(item)){
            helper.setTextColor(R.id.tagNameId, Color.parseColor("#FA4632"));
        }else {
            helper.setTextColor(R.id.tagNameId, Color.parseColor("#7D7D7D"));
        }
    }
}
