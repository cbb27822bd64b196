/*
 * Shows and keeps the recent search history as tags. initHistory loads the stored history string
 * from User, splits it on ";" and shows it; tapping a tag copies its text into
 * SearchFoodActivity's search box. A listener registered on User moves each new search term to the
 * front of the list and trims it. onDestroy joins the list back into one ";"-separated string and
 * stores it, and the delete button clears both the stored string and the shown tags after
 * confirmation.
 */
package cn.qualerel.app.ui.activity.shop;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import cn.qualerel.app.ui.base.ActivityCollector;
import cn.qualerel.app.ui.base.BaseFragment;
import cn.qualerel.app.ui.widget.TagLayout;
import cn.qualerel.app.ui.widget.dialog.CommonDialog;

import com.app.smgdiancan.R;
import com.zalrelia.baselibrary.User;

import java.util.ArrayList;
import java.util.List;

public class SearchDefaultFragment extends BaseFragment {


    ImageView deleteImage;
    TagLayout labels;
    /**
     * In-memory history, newest first; it is the list onDestroy writes back to storage.
     */
    private List<String> dataMessge = new ArrayList<>();


    @Override
    protected int getContentViewId() {
        return R.layout.frgment_searchdefault;
    }

    @Override
    public void onInflateView(View contentView) {
        super.onInflateView(contentView);
        deleteImage = contentView.findViewById(R.id.deleteImage);
        labels = contentView.findViewById(R.id.labels);

        User.get().setOnSearchHistoryListener(messge -> {
            for (int i = 0; i < dataMessge.size(); i++) {
                if (dataMessge.get(i).equals(messge)) {
                    dataMessge.remove(i);
                }
            }
            // A full list of 5 drops its fifth entry before the new term is added at the front, so
            // it stays at 5.
            if (dataMessge.size() >= 5) {
                dataMessge.remove(4);
            }
            dataMessge.add(0, messge);

            labels.setTags(dataMessge);


        });


        initHistory();


        deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no history there is nothing to delete, so no dialog is shown.
                if (dataMessge == null || dataMessge.size() < 1) {
                    return;
                }

                CommonDialog dialog = new CommonDialog(getContext(), "是否要删除历史记录？");
                dialog.setCancelButtonText("取消");
                dialog.setOnCancelButtonClickListener(new CommonDialog.OnCancelButtonClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {

                    }
                });
                dialog.setOnPositiveButtonClickListener(new CommonDialog.OnPositiveButtonClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        // Confirming clears the stored string and the in-memory list, then shows
                        // an empty tag list.
                        User.get().setSearchInfo("");
                        dataMessge.clear();
                        List<String> li = new ArrayList<>();
                        labels.setTags(li);
                    }
                });
                dialog.setPositiveButtonText("确定");
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }
        });

    }


    @Override
    public void onDestroy() {
        String result = "";
        if (dataMessge != null) {
            for (int i = 0; i < dataMessge.size(); i++) {
                // Each entry is followed by ";", so ["a","b"] is stored as "a;b;".
                result += dataMessge.get(i) + ";";
            }
        }
        User.get().setSearchInfo(result);
        super.onDestroy();
    }

    private void initHistory() {
        if (!User.get().getSearchInfo().isEmpty()) {
            // split drops trailing empty strings, so "a;b;" reads back as ["a","b"].
            String[] result = User.get().getSearchInfo().split(";");
            List<String> data = new ArrayList<>();
            for (int i = 0; i < result.length; i++) {
                data.add(result[i]);
            }
            dataMessge.addAll(data);
            labels.setTags(data);

            // Requires a SearchFoodActivity known to ActivityCollector; the tag text goes into its
            // search box.
            labels.setOnItemClickListener((v, position) ->
                    ActivityCollector.getActivity(SearchFoodActivity.class).getSearch().setText(v.getText().toString()));
        }


    }


}
