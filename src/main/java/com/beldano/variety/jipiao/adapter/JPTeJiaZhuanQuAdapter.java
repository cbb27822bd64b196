/*
 * Shows GTYStockHotelInfoRow items in a list, one jipaio_item_tejia_zhuanqu layout per row,
 * through BaseQuickAdapter. It keeps a public selected-row index that callers can read and write,
 * and every setNewData call resets that index to zero.
 */
package com.beldano.variety.jipiao.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldano.variety.R;
import com.beldano.variety.gentuanyou.entitys.GTYStockHotelInfo;

import java.util.List;

public class JPTeJiaZhuanQuAdapter extends BaseQuickAdapter<GTYStockHotelInfo.GTYStockHotelInfoRow, BaseViewHolder> {
    /**
     * Index of the selected row. It goes back to 0 whenever the list is replaced.
     */
    public int selctedPos = 0;

    public JPTeJiaZhuanQuAdapter() {
        super(R.layout.jipaio_item_tejia_zhuanqu);
    }

    public JPTeJiaZhuanQuAdapter(List<GTYStockHotelInfo.GTYStockHotelInfoRow> data) {
        super(R.layout.jipaio_item_tejia_zhuanqu, data);
    }

    @Override
    public void setNewData(List<GTYStockHotelInfo.GTYStockHotelInfoRow> data) {
        super.setNewData(data);
        // Reset so the index cannot outlive the list it pointed into.
        selctedPos = 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, GTYStockHotelInfo.GTYStockHotelInfoRow item) {

    }
}
