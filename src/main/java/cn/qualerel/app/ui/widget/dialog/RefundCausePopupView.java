/*
 * Bottom sheet that lists refund reasons supplied by the caller and reports which one was tapped.
 * The title and list are stored at construction and applied when XPopup builds the content in
 * initPopupContent. Tapping a row marks it checked in the adapter, calls the listener with that
 * position and an empty string, then dismisses the sheet. The close icon dismisses the sheet
 * without a callback.
 */
package cn.qualerel.app.ui.widget.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.qualerel.app.common.OnPositionSelectListener;
import cn.qualerel.app.ui.activity.shop.adapter.RefundCauseAdapter;

import com.app.smgdiancan.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.List;

public class RefundCausePopupView extends BottomPopupView {
    private String mTitle;

    /**
     * Returns this so it can be chained after construction. It works before or after showing,
     * since the tap handler reads the field at click time.
     */
    public RefundCausePopupView setOnSelectListener(OnPositionSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
        return this;
    }

    private TextView title;
    private List<String> canju;

    private RefundCauseAdapter selectTimeAdapter;
    private RecyclerView maxLimitRecycler;

    private OnPositionSelectListener onSelectListener;

    public RefundCausePopupView(Context context, List<String> canju, String mTitle) {
        super(context);
        this.canju = canju;
        this.mTitle = mTitle;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.refund_cause_layout;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // This runs after the superclass has inflated the layout from getImplLayoutId, so the
        // findViewById calls in initView can find their views.
        initView();
    }

    private void initView() {
        title = (TextView) findViewById(R.id.title);
        title.setText(mTitle);
        maxLimitRecycler = (RecyclerView) findViewById(R.id.recyclerView);
        // Keeps the other three paddings and sets the bottom padding to the navigation bar height,
        // so the last rows are not covered by the bar.
        findViewById(R.id.contentLayout).setPadding(findViewById(R.id.contentLayout).getPaddingLeft(), findViewById(R.id.contentLayout).getPaddingTop(), findViewById(R.id.contentLayout).getPaddingRight(), XPopupUtils.getNavBarHeight());
        selectTimeAdapter = new RefundCauseAdapter();
        maxLimitRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        maxLimitRecycler.setAdapter(selectTimeAdapter);
        // The rows are exactly the caller's list, so the position passed to the listener indexes
        // into that same list.
        selectTimeAdapter.setNewData(canju);
        selectTimeAdapter.setOnItemClickListener((adapter, view, position) -> {

            selectTimeAdapter.setCheackPosition(position);
            selectTimeAdapter.notifyDataSetChanged();
            if (onSelectListener != null) {
                // The string argument is always empty here, so the position is the only
                // information passed on.
                onSelectListener.onSelect(position, "");
            }
            dismiss();
        });
        findViewById(R.id.img_close).setOnClickListener(v -> {
            dismiss();
        });
    }
}
