/*
 * Dropdown filter panel with a range bar and a three-column grid of toggleable orders. left and
 * right hold the range and change only on user drags or reset. Finish joins the ids of the
 * selected rows with commas, passes them and the range to the listener, and closes. Reset clears
 * every selection and returns the range to 0 to 120.
 */
package cn.qualerel.app.ui.widget.dialog;

import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.qualerel.app.api.entity.UserOrderEntity;
import cn.qualerel.app.common.SpaceItemDecoration;
import cn.qualerel.app.ui.widget.dialog.adapter.PartShadowAdapter;
import cn.qualerel.app.ui.widget.rangeseekbar.OnRangeChangedListener;
import cn.qualerel.app.ui.widget.rangeseekbar.RangeSeekBar;

import com.app.smgdiancan.R;
import com.zalrelia.baselibrary.utils.ViewUtils;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.List;

/**
 * Description: 展示部分阴影的自定义PopupView
 */
public class CustomPartShadowPopupView extends PartShadowPopupView {

    /**
     * Range defaults used when the constructor values are replaced by reset.
     */
    private  int  left = 0;
    private  int  right = 120;

    private OnPartShadowListener onPartShadowListener;
     TextView text;
     TextView resetButton;
     RangeSeekBar rangeSeekBar;
     RecyclerView recyclerView;

    /**
     * Selection flags are set directly on these caller-owned entities, so they stay set after the
     * popup closes.
     */
    private List<UserOrderEntity> userOrderEntityList;
    private PartShadowAdapter partShadowAdapter;


    public interface  OnPartShadowListener{
        void onCheackPosition(int min,int max,String ids);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_part_shadow_popup;
    }


    public CustomPartShadowPopupView(@NonNull Context context, int left, int right, List<UserOrderEntity> userOrderEntityList) {
        super(context);
        this.left = left;
        this.right = right;
        this.userOrderEntityList = userOrderEntityList;
    }

    /**
     * 执行初始化操作，比如：findView，设置点击，或者任何你弹窗内的业务逻辑
     */
    @Override
    protected void onCreate() {
        super.onCreate();
        text = findViewById(R.id.text);
        rangeSeekBar = findViewById(R.id.rangeSeekBar);
        recyclerView = findViewById(R.id.tagLayout);
        resetButton = findViewById(R.id.resetButton);
        // Starts the bar at the range given by the caller.
        rangeSeekBar.setProgress(left, right);
        // Vertical scrolling is off, so every row is laid out inside the popup.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        ViewUtils.setOnClickListener(resetButton, view -> {
            for (int i = 0; i < partShadowAdapter.getData().size(); i++) {
                partShadowAdapter.getData().get(i).setSelecter(false);
            }
            partShadowAdapter.notifyDataSetChanged();
            rangeSeekBar.setProgress(0,120);

            // Resetting the bar in code does not update the fields, so they are reset here as
            // well.
            left = 0;
            right =120;
        });

        int   itemDecoration = getResources().getDimensionPixelSize(R.dimen.w10);
        recyclerView.addItemDecoration(new SpaceItemDecoration(itemDecoration));

        partShadowAdapter = new PartShadowAdapter();
        recyclerView.setAdapter(partShadowAdapter);
        partShadowAdapter.setNewData(userOrderEntityList);
        partShadowAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Flips the selection of only the tapped row, then redraws that row.
            partShadowAdapter.getData().get(position).setSelecter(!partShadowAdapter.getData().get(position).isSelecter());
            partShadowAdapter.notifyItemChanged(position);
        });



        rangeSeekBar.setOnRangeChangedListener(new OnRangeChangedListener() {

            @Override
            public void onRangeChanged(RangeSeekBar rangeSeekBar, int min, int max, boolean isFromUser) {
                // Changes made by code, such as reset, are ignored here.
                if (isFromUser) {
                    left = min;
                    right = max;
                }
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar rangeSeekBar, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar rangeSeekBar, boolean isLeft) {

            }
        });


        findViewById(R.id.finishButton).setOnClickListener(view -> {
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < partShadowAdapter.getData().size(); i++) {
                if (partShadowAdapter.getData().get(i).isSelecter()) {

                    // Only entries after the first get a leading comma, so ids 3 and 7 give "3,7",
                    // and no selection gives an empty string.
                    if(buffer.length()==0) {
                        buffer.append(partShadowAdapter.getData().get(i).getId());
                    }else{
                        buffer.append("," + partShadowAdapter.getData().get(i).getId());
                    }
                }
            }
            if (onPartShadowListener != null) {
                onPartShadowListener.onCheackPosition(left, right,String.valueOf(buffer));
            }

            dismiss();
        });

    }



    public CustomPartShadowPopupView setOnPartShadowListener(OnPartShadowListener onPartShadowListener){
        this.onPartShadowListener = onPartShadowListener;

        return this;
    }


    @Override
    protected void onShow() {
        super.onShow();
        Log.e("tag", "CustomPartShadowPopupView onShow");
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();

        Log.e("tag", "CustomPartShadowPopupView onDismiss");
    }



}
