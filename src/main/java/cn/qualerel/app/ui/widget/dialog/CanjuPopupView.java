/*
 * Bottom sheet listing caller-given strings under a title. Tapping a row marks it checked, reports
 * its index through the listener and closes; the close icon only dismisses.
 */
package cn.qualerel.app.ui.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.qualerel.app.common.OnPositionSelectListener;
import cn.qualerel.app.ui.widget.dialog.adapter.CanjuAdapter;

import com.app.smgdiancan.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.List;

public class CanjuPopupView extends BottomPopupView {

    private String mTitle;
    private List<String> canju;
    private RecyclerView maxLimitRecycler;
    private OnPositionSelectListener onSelectListener;
    private CanjuAdapter selectTimeAdapter;
    private TextView title;
    private ImageView img_close;

    /**
     * Returns this so it can be chained after the constructor.
     */
    public CanjuPopupView setOnSelectListener(OnPositionSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
        return this;
    }

    public CanjuPopupView(@NonNull Context context, List<String>canju,String mTitle) {
        super(context);
        this.canju =canju;
        this.mTitle=mTitle;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.canju_layout;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        initView();
    }

    private void initView() {
        title =(TextView)findViewById(R.id.title);
        img_close =(ImageView)findViewById(R.id.img_close);
        title.setText(mTitle);
        // The list keeps the caller's List object, not a copy.
        maxLimitRecycler = (RecyclerView) findViewById(R.id.recyclerView);
        //适配全面屏
        findViewById(R.id.contentLayout).setPadding(findViewById(R.id.contentLayout).getPaddingLeft(),
                findViewById(R.id.contentLayout).getPaddingTop(), findViewById(R.id.contentLayout).getPaddingRight(),
                XPopupUtils.getNavBarHeight());

        selectTimeAdapter = new CanjuAdapter();
        maxLimitRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        maxLimitRecycler.setAdapter(selectTimeAdapter);
        selectTimeAdapter.setNewData(canju);
        selectTimeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The check mark is set just before dismiss, so it shows only if the adapter is
            // reused.
            selectTimeAdapter.setCheackPosition(position);
            selectTimeAdapter.notifyDataSetChanged();
            if (onSelectListener != null) {
                // Only the row index carries meaning; the second argument is always empty.
                onSelectListener.onSelect(position, "");
            }
            dismiss();

        });

        img_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }
}
