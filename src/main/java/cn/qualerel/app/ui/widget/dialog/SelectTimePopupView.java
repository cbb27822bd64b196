/*
 * Bottom sheet for choosing a delivery time from two lists: the days and the time slots of the
 * selected day. The day list is fixed to today and tomorrow. Picking a day swaps the slot list
 * between the entity's getDay1 and getDay2 data and clears the slot check. Picking a slot reports
 * the slot string to the listener and dismisses the sheet. With a null entity the slot list stays
 * empty, and day taps only move the day check.
 */
package cn.qualerel.app.ui.widget.dialog;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.qualerel.app.api.entity.DeveliryTimesEntity;
import cn.qualerel.app.common.OnPositionSelectListener;
import cn.qualerel.app.ui.widget.dialog.adapter.SelectDayAdapter;
import cn.qualerel.app.ui.widget.dialog.adapter.SelectTimeAdapter;

import com.app.smgdiancan.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.lxj.xpopup.widget.VerticalRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SelectTimePopupView extends BottomPopupView {

    /**
     * Returns this so the call can be chained after construction. The slot tap handler reads the
     * field at click time.
     */
    public SelectTimePopupView setOnSelectListener(OnPositionSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
        return this;
    }

    private LinearLayout contentLayout;
    private ImageView closeImage;
    private VerticalRecyclerView recyclerView;
    private SelectDayAdapter selectDayAdapter;

    private SelectTimeAdapter selectTimeAdapter;
    private VerticalRecyclerView maxLimitRecycler;

    private OnPositionSelectListener onSelectListener;
    private DeveliryTimesEntity develiry_times;
    private String mTitle;

    public SelectTimePopupView(Context context, DeveliryTimesEntity develiry_times, String mTitle) {
        super(context);
        this.develiry_times = develiry_times;
        this.mTitle = mTitle;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.select_time_layout;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        initView();
    }

    private void initView() {
        recyclerView = (VerticalRecyclerView) findViewById(R.id.recyclerView);
        maxLimitRecycler = (VerticalRecyclerView) findViewById(R.id.maxLimitRecycler);
        contentLayout = (LinearLayout) findViewById(R.id.contentLayout);
        closeImage = (ImageView) findViewById(R.id.closeImage);
        selectTimeAdapter = new SelectTimeAdapter();
        maxLimitRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        maxLimitRecycler.setAdapter(selectTimeAdapter);
        Log.e("TAG", "==============initView=======closeImage========" + (closeImage == null));
        closeImage.setOnClickListener(v -> {
            dismiss();
        });
        // Slots for the first day are shown at first, matching day position 0.
        if (develiry_times != null) {
            selectTimeAdapter.setNewData(develiry_times.getDay1());
        }
        selectDayAdapter = new SelectDayAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(selectDayAdapter);
        // Keeps the other paddings and sets the bottom padding to the navigation bar height, so
        // the last slots stay above the bar.
        contentLayout.setPadding(contentLayout.getPaddingLeft(), contentLayout.getPaddingTop(), contentLayout.getPaddingRight(), XPopupUtils.getNavBarHeight());


        // Positions 0 and 1 of this list select the getDay1 and getDay2 branches below, so the
        // order of these two entries must not change.
        List<String> canju = new ArrayList<>();
        canju.add("今天");
        canju.add("明天");
        selectDayAdapter.setNewData(canju);
        selectDayAdapter.setOnItemClickListener((adapter, view, position) -> {

            // The day check moves even when develiry_times is null. In that case the slot list
            // keeps whatever it already showed.
            selectDayAdapter.setCheackPosition(position);
            if (position == 0 && develiry_times != null) {
                // -1 clears the slot check because positions from the previous day do not apply to
                // the new list. For example, slot 3 checked for today would otherwise show as
                // checked in tomorrow's list.
                selectTimeAdapter.setCheackPosition(-1);
                selectTimeAdapter.setNewData(develiry_times.getDay1());
            }
            if (position == 1 && develiry_times != null) {
                selectTimeAdapter.setCheackPosition(-1);
                selectTimeAdapter.setNewData(develiry_times.getDay2());
            }
            // Redraws the day rows so the moved check becomes visible.
            selectDayAdapter.notifyDataSetChanged();
        });
        selectTimeAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (onSelectListener != null) {
                // The first argument is always 0 here. Only the slot text, taken from the
                // adapter's current data, tells the listener what was chosen; the selected day is
                // not passed.
                onSelectListener.onSelect(0, selectTimeAdapter.getData().get(position));
            }
            selectTimeAdapter.setCheackPosition(position);
            selectTimeAdapter.notifyDataSetChanged();
            dismiss();
        });
    }

    @Override
    protected int getMaxHeight() {
        return (int) (XPopupUtils.getWindowHeight(getContext()) * 0.9f);
    }
}
