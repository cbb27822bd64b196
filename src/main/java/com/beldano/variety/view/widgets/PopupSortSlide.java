/*
 * A BasePopupWindow that inflates popup_slide in onCreateContentView and, once the view exists,
 * fills its list with two fixed sort entries. Tapping a row passes that entry to the listener, if
 * one is set, and then dismisses the popup. The listener is read at tap time, so it may be set
 * before or after the popup is shown.
 */
package com.beldano.variety.view.widgets;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldano.variety.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * The oil list's sort choices; the chosen entry's name is the query type the list is asked for.
 */
public class PopupSortSlide extends BasePopupWindow {
    private OnPositiveClickListener onPositiveClickListener;

    /**
     * name is the value the listener receives to act on, and title is the only text shown in the
     * row.
     */
    public static class SortEntity {
        private final String name;
        private final String title;

        public SortEntity(String name, String title) {
            this.name = name;
            this.title = title;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }
    }

    public interface OnPositiveClickListener {
        void onClick(SortEntity sortEntity);
    }

    public PopupSortSlide(Context context) {
        super(context);
    }

    public void setOnPositiveClickListener(OnPositiveClickListener onPositiveClickListener) {
        this.onPositiveClickListener = onPositiveClickListener;
    }

    @Override
    public void onViewCreated(View contentView) {
        RecyclerView recyclerView = contentView.findViewById(R.id.cityRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(contentView.getContext()));
        List<SortEntity> entities = new ArrayList<>();
        // The entries are fixed here with names "1" and "2". Each list position equals the entry's
        // index, which the click handler relies on.
        entities.add(new SortEntity("1", "距离优先"));
        entities.add(new SortEntity("2", "价格优先"));
        BaseQuickAdapter<SortEntity, BaseViewHolder> adapter = new BaseQuickAdapter<SortEntity, BaseViewHolder>(R.layout.item_oil_layout, entities) {
            @Override
            protected void convert(BaseViewHolder helper, SortEntity item) {
                ((TextView) helper.getView(R.id.oilText)).setText(item.getTitle());
            }
        };
        recyclerView.setAdapter(adapter);
        // position indexes entities directly; this holds because the adapter was built over this
        // same list and nothing changes it.
        adapter.setOnItemClickListener((a, view, position) -> {
            if (onPositiveClickListener != null) {
                onPositiveClickListener.onClick(entities.get(position));
            }
            // Dismisses even when no listener is set, so a tap always closes the popup.
            dismiss();
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_slide);
    }
}
