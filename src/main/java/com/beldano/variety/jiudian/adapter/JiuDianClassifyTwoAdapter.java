/*
 * Shows each BaseDto2's title in the second-level classify row layout. There is no selection state
 * or styling.
 */
package com.beldano.variety.jiudian.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldano.variety.R;
import com.beldano.variety.bean.BaseDto2;

import java.util.List;

public class JiuDianClassifyTwoAdapter extends BaseQuickAdapter<BaseDto2, BaseViewHolder> {

    /**
     * Hides the base class's mContext inside this class. The constructors set it from their
     * argument.
     */
    private Context mContext;

    public JiuDianClassifyTwoAdapter(Context mContext) {
        super(R.layout.jiudian_item_classify_two);
        this.mContext = mContext;
    }

    public JiuDianClassifyTwoAdapter(Context mContext, @Nullable List<BaseDto2> data) {
        super(R.layout.jiudian_item_classify_two, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final BaseDto2 dto) {
        // Binds only the title text into tv_name.
        helper.setText(R.id.tv_name, dto.title);
    }
}
