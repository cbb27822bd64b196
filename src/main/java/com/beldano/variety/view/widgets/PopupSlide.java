/*
 * Shows a popup grid of fuel grades grouped under three header rows. Tapping a grade checks it,
 * unchecks the previous grade, reports it to the listener and closes the popup. The entries are
 * fixed and are built in onViewCreated. A first constructor argument of true marks a header row,
 * and taps on header rows are ignored.
 */
package com.beldano.variety.view.widgets;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.beldano.variety.R;
import com.beldano.variety.bean.OilEntity;
import com.beldano.variety.view.adapter.OilAdapter;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class PopupSlide extends BasePopupWindow {
    private RecyclerView recyclerView;
    private OnPositiveClickListener onPositiveClickListener;
    /**
     * -1 means no grade has been chosen yet, so the first tap has nothing to uncheck. Header
     * positions are never stored here.
     */
    private int selecterPosition = -1;
    public PopupSlide(Context context) {
        super(context);
    }

    public void setOnPositiveClickListener(OnPositiveClickListener onPositiveClickListener) {
        this.onPositiveClickListener = onPositiveClickListener;
    }

    @Override
    public void onViewCreated(View contentView) {
        recyclerView = contentView.findViewById(R.id.cityRecyclerView);

        // Each entry's last argument is a group code that a header shares with the grades listed
        // under it.
        List<OilEntity> oilEntities = new ArrayList<>();

        oilEntities.add(new OilEntity(true,"汽油","1"));
        oilEntities.add(new OilEntity(false,"90#","1"));
        oilEntities.add(new OilEntity(false,"92#","1"));
        oilEntities.add(new OilEntity(false,"95#","1"));
        oilEntities.add(new OilEntity(false,"98#","1"));
        oilEntities.add(new OilEntity(false,"101#","1"));

        oilEntities.add(new OilEntity(true,"柴油","2"));
        oilEntities.add(new OilEntity(false,"-40#","2"));
        oilEntities.add(new OilEntity(false,"-35#","2"));
        oilEntities.add(new OilEntity(false,"-30#","2"));
        oilEntities.add(new OilEntity(false,"-20#","2"));
        oilEntities.add(new OilEntity(false,"-10#","2"));
        oilEntities.add(new OilEntity(false,"0#","2"));

        oilEntities.add(new OilEntity(true,"天然气","3"));
        oilEntities.add(new OilEntity(false,"CNG","3"));
        oilEntities.add(new OilEntity(false,"LNG","3"));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(20));
        OilAdapter sortSlideAdapter = new OilAdapter(oilEntities);
        recyclerView.setAdapter(sortSlideAdapter);
        // Taps on header rows do nothing. For a grade, the previously checked row is unchecked and
        // redrawn, then the tapped row is checked and its position kept. The tapped entry is
        // passed to the listener before the popup closes.
        sortSlideAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!sortSlideAdapter.getData().get(position).isHeader){
                if (selecterPosition != -1) {
                    sortSlideAdapter.getData().get(selecterPosition).setCheack(false);
                    sortSlideAdapter.notifyItemChanged(selecterPosition);
                }

                sortSlideAdapter.getData().get(position).setCheack(true);
                sortSlideAdapter.notifyItemChanged(position);
                selecterPosition = position;
                if (onPositiveClickListener != null) {
                    onPositiveClickListener.onClick(sortSlideAdapter.getData().get(position));
                }
                dismiss();
            }
        });
    }

    public interface OnPositiveClickListener {
        void onClick(OilEntity oilEntity);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_slide);
    }
}
