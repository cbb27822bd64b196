/*
 * Shows a popup list of oil price entries. Tapping an entry makes it the only checked one, reports
 * it to the listener and closes the popup. The constructor checks the first entry and passes the
 * list to the adapter that onViewCreated creates. selecterPosition therefore starts at 0, matching
 * that pre-checked row.
 */
package com.beldano.variety.view.widgets;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beldano.variety.R;
import com.beldano.variety.bean.OilPriceListBean;
import com.beldano.variety.view.adapter.OilSlideAdapter;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class PopupOilSlide extends BasePopupWindow {
    private RecyclerView recyclerView;
    private OnPositiveClickListener onPositiveClickListener;
    private OilSlideAdapter sortSlideAdapter;
    private int selecterPosition = 0;
    private List<OilPriceListBean> oilPriceListBeans;

    /**
     * The list must not be empty, because get(0) throws otherwise.
     */
    public PopupOilSlide(Context context, List<OilPriceListBean> oilPriceListBeans) {
        super(context);
        oilPriceListBeans.get(0).setCheack(true);
        this.oilPriceListBeans = oilPriceListBeans;
        sortSlideAdapter.setNewData(oilPriceListBeans);
    }

    public void setOnPositiveClickListener(OnPositiveClickListener onPositiveClickListener) {
        this.onPositiveClickListener = onPositiveClickListener;
    }

    @Override
    public void onViewCreated(View contentView) {
        recyclerView = contentView.findViewById(R.id.cityRecyclerView);
        sortSlideAdapter = new OilSlideAdapter();
        recyclerView.setAdapter(sortSlideAdapter);
        sortSlideAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Unchecks the previously chosen row and redraws only that row and the tapped one,
                // instead of the whole list.
                if (selecterPosition != -1) {
                    sortSlideAdapter.getData().get(selecterPosition).setCheack(false);
                    sortSlideAdapter.notifyItemChanged(selecterPosition);
                }

                sortSlideAdapter.getData().get(position).setCheack(true);
                sortSlideAdapter.notifyItemChanged(position);
                selecterPosition = position;
                // The listener receives the tapped bean before the popup is dismissed.
                if (onPositiveClickListener != null) {
                    onPositiveClickListener.onClick(sortSlideAdapter.getData().get(position));
                }
                dismiss();
            }
        });
    }

    public interface OnPositiveClickListener {
        void onClick(OilPriceListBean oilEntity);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_oil_slide);
    }
}
