/*
 * Drop-down panel with a partial shadow that lists six fixed sort options and reports the chosen
 * label. The adapter receives the current label when it is created. Tapping a row stores that
 * label in the adapter with setTagName, redraws the rows, passes the label text to the listener
 * and dismisses the panel.
 */
package cn.qualerel.app.ui.widget.dialog;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.qualerel.app.ui.widget.dialog.adapter.SortPopAdapter;

import com.app.smgdiancan.R;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.ArrayList;
import java.util.List;

public class SortPopupView extends PartShadowPopupView {

    /**
     * Returns this so it can be chained. The click handler reads the field when a row is tapped.
     */
    public SortPopupView setOnPartShadowListener(OnPartShadowListener onPartShadowListener) {
        this.onPartShadowListener = onPartShadowListener;
        return this;
    }

    private OnPartShadowListener onPartShadowListener;
    private String tagName;


    private RecyclerView tagLayout;
    private SortPopAdapter sortPopAdapter;


    public SortPopupView(Context context, String tagName) {
        super(context);
        this.tagName = tagName;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.sort_shadow_popup;
    }

    @Override
    protected void onCreate() {
        // The views are bound here, after the superclass has inflated the layout from
        // getImplLayoutId.
        super.onCreate();
        tagLayout = (RecyclerView) findViewById(R.id.tagLayout);
        tagLayout.setLayoutManager(new LinearLayoutManager(getContext()));
        sortPopAdapter = new SortPopAdapter(tagName);
        tagLayout.setAdapter(sortPopAdapter);
        sortPopAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The label text itself, not the position, is both stored in the adapter and passed
            // on. Changing the texts below changes what the listener receives.
            sortPopAdapter.setTagName(sortPopAdapter.getData().get(position));
            sortPopAdapter.notifyDataSetChanged();
            if (onPartShadowListener != null) {
                onPartShadowListener.onCheackPosition(sortPopAdapter.getData().get(position));
            }

            dismiss();
        });
        // The order here is the display order, and the listener receives these exact strings.
        List<String> list = new ArrayList<>();
        list.add("综合排序");
        list.add("速度最快");
        list.add("评分最高");
        list.add("起送价最低");
        list.add("人均高到低");
        list.add("人均低到高");
        sortPopAdapter.setNewData(list);
    }

    public interface OnPartShadowListener {
        void onCheackPosition(String tagName);
    }

}
