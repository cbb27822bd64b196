/*
 * A bottom-push dialog that lists oil products from an OiserPriceEntity and reports the one the
 * user taps. onInflateView finds the RecyclerView and calls initRecycle. initRecycle flattens the
 * qiyou and chaiyou price lists into one OilEntity list, with a header entry before each group.
 * Tapping a non-header item moves the check mark, passes that entity to the listener if one is
 * set, and dismisses the dialog.
 */
package com.beldano.variety.view.widgets.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.beldano.variety.R;
import com.beldano.variety.bean.OilEntity;
import com.beldano.variety.bean.OilPriceEntity;
import com.beldano.variety.bean.OiserPriceEntity;
import com.beldano.variety.view.adapter.OilAdapter;
import com.beldano.variety.view.widgets.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class SelectQiangDialog extends BaseBottomPushDialogFragment {
    private RecyclerView recyclerView;
    private OilAdapter oilAdapter;
    private OnPositiveClickListener onPositiveClickListener;
    /**
     * This is the index in the adapter's data of the checked item, and -1 means nothing is checked
     * yet.
     */
    private int selecterPosition = -1;

    private OiserPriceEntity mOiserPriceEntity;

    public interface OnPositiveClickListener {
        void onClick(OilEntity id);
    }

    /**
     * The entity and its oil price list must be non-null, because initRecycle calls
     * getOilPriceList() without checking.
     */
    public SelectQiangDialog(OiserPriceEntity mOiserPriceEntity) {
        this.mOiserPriceEntity=mOiserPriceEntity;
    }

    public void setOnPositiveClickListener(OnPositiveClickListener onPositiveClickListener) {
        this.onPositiveClickListener = onPositiveClickListener;
    }

    @Override
    public void onInflateView(View rootView) {
        super.onInflateView(rootView);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.cityRecyclerView);

        initRecycle();
    }


    //初始化油品列表
    private void initRecycle() {
        // A group's header and items share a type code: "1" for qiyou and "2" for chaiyou. A null
        // group adds neither its header nor its items. For example, 2 qiyou prices and 1 chaiyou
        // price give 5 entries, with headers at positions 0 and 3.
        List<OilEntity> data = new ArrayList<>();
        if (this.mOiserPriceEntity.getOilPriceList().getQiyou() != null) {
            data.add(new OilEntity(true, "汽油", "1"));
            for (OilPriceEntity item : this.mOiserPriceEntity.getOilPriceList().getQiyou()) {
                data.add(new OilEntity(false, item.getOilName(), "1"));
            }
        }

        if (this.mOiserPriceEntity.getOilPriceList().getChaiyou() != null) {
            data.add(new OilEntity(true, "柴油", "2"));
            for (OilPriceEntity item : this.mOiserPriceEntity.getOilPriceList().getChaiyou()) {
                data.add(new OilEntity(false, item.getOilName(), "2"));
            }
        }
        oilAdapter = new OilAdapter(data);
        recyclerView.setAdapter(oilAdapter);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(20));
        oilAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (oilAdapter.getData().get(position).isHeader) {
                //什么都不做
            } else {
                // Unchecks the previous selection. Only the old and new rows are refreshed, not
                // the whole list.
                if (selecterPosition != -1) {
                    oilAdapter.getData().get(selecterPosition).setCheack(false);
                    oilAdapter.notifyItemChanged(selecterPosition);
                }
                oilAdapter.getData().get(position).setCheack(true);
                oilAdapter.notifyItemChanged(position);

                selecterPosition = position;
                if (onPositiveClickListener != null)
                    onPositiveClickListener.onClick(oilAdapter.getData().get(position));

                dismiss();
            }
        });
    }

    @Override
    public void onPrepareData() {
        super.onPrepareData();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.dialog_selectqiang;
    }
}
