/*
 * A bottom popup that shows a title over a vertical list of ToReportEntity items and reports which
 * row the user taps. The constructor only stores the list and the title. initView looks up and
 * fills the views once initPopupContent runs after the popup's layout is inflated, so nothing is
 * bound before then. A tap marks that row in ToReportAdapter, redraws the list, passes the row
 * index to the optional listener and then closes the popup.
 */
package cn.qualerel.app.ui.widget.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.qualerel.app.api.entity.ToReportEntity;
import cn.qualerel.app.common.OnPositionSelectListener;
import cn.qualerel.app.ui.widget.dialog.adapter.ToReportAdapter;

import com.app.smgdiancan.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.List;

public class ToReportPopupView extends BottomPopupView {

    private ToReportAdapter selectTimeAdapter;
    private TextView title;
    private RecyclerView maxLimitRecycler;
    private List<ToReportEntity> canju;
    private String mTitle;

    private OnPositionSelectListener onSelectListener;

    /**
     * Returns this so the call can be chained after the constructor. The click handler reads the
     * field at click time, so the listener may be set before or after the popup is shown.
     */
    public ToReportPopupView setOnSelectListener(OnPositionSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
        return this;
    }
    /**
     * The list is handed to the adapter as it is, so its order decides the positions later passed
     * to the listener.
     */
    public ToReportPopupView(Context context, List<ToReportEntity> canju,String mTitle) {
        super(context);
        this.canju = canju;
        this.mTitle = mTitle;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.canju_layout;
    }

    @Override
    protected void initPopupContent() {
        // super runs first so the popup's own content setup is complete before the views are
        // looked up.
        super.initPopupContent();
        initView();
    }



    private void initView() {
        title = (TextView) findViewById(R.id.title);
        title.setText(mTitle);
        maxLimitRecycler = (RecyclerView) findViewById(R.id.recyclerView);

        // 底部留出导航栏高度
        findViewById(R.id.contentLayout).setPadding(findViewById(R.id.contentLayout).getPaddingLeft(),
                findViewById(R.id.contentLayout).getPaddingTop(),
                findViewById(R.id.contentLayout).getPaddingRight(),
                XPopupUtils.getNavBarHeight());

        selectTimeAdapter = new ToReportAdapter();
        maxLimitRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        maxLimitRecycler.setAdapter(selectTimeAdapter);

        // Row 0 shows as checked at first, because the adapter's marked position starts at 0.
        selectTimeAdapter.setNewData(canju);

        // The listener gets only the index into canju, with an empty string as the second
        // argument. dismiss comes last, so every tap closes the popup, including a tap on the row
        // that is already marked.
        selectTimeAdapter.setOnItemClickListener((adapter, view, position) -> {
            selectTimeAdapter.setCheackPosition(position);
            selectTimeAdapter.notifyDataSetChanged();
            if (onSelectListener != null){
                onSelectListener.onSelect(position,"");
            }

            dismiss();
        });
    }
}
