/*
 * Shows a post's pictures as rows of up to three square cells, rebuilding all child views from
 * scratch on every setList or setIcon. Each cell is a FrameLayout holding a CENTER_CROP image
 * loaded with Glide, with an optional centered icon over the first cell. Click handlers read the
 * listener only when tapped, so it can be set before or after the list.
 */
package com.beldano.variety.tuikit.circle.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.beldano.variety.R;

import java.util.ArrayList;
import java.util.List;

import cn.qualerel.app.common.entity.PhotoInfo;

/**
 * A post's pictures: one large, or a grid of up to three a row; each can be tapped. An icon
 * (a video's play mark) can be laid over the first.
 */
public class MultiImageView extends LinearLayout {
    private static final int PER_ROW = 3;
    private List<PhotoInfo> list = new ArrayList<>();
    private int icon;
    private OnItemClickListener onItemClickListener;

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setList(List<PhotoInfo> list) {
        // A null list is stored as an empty one, which leaves the view with no children.
        this.list = list == null ? new ArrayList<>() : list;
        build();
    }

    public void setIcon(int icon) {
        this.icon = icon;
        build();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private void build() {
        removeAllViews();
        int size = list.size();
        // Cells are 180dp for a single picture and 90dp otherwise. At density 3, one picture gives
        // a 540 px cell. Four pictures give 270 px cells in two rows, three and one.
        int cell = (int) (getResources().getDisplayMetrics().density * (size == 1 ? 180 : 90));
        LinearLayout row = null;
        for (int i = 0; i < size; i++) {
            // A new row starts at indexes 0, 3, 6 and so on. row is never null when used because
            // index 0 always creates one first.
            if (i % PER_ROW == 0) {
                row = new LinearLayout(getContext());
                addView(row);
            }
            FrameLayout frame = new FrameLayout(getContext());
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setBackgroundColor(0xffeeeeee);
            frame.addView(image, new FrameLayout.LayoutParams(cell, cell));
            // An icon of 0 means no mark. The mark is a third of the cell, centered, and only over
            // the first picture.
            if (i == 0 && icon != 0) {
                ImageView mark = new ImageView(getContext());
                mark.setImageResource(icon);
                frame.addView(mark, new FrameLayout.LayoutParams(cell / 3, cell / 3, Gravity.CENTER));
            }
            LayoutParams lp = new LayoutParams(cell, cell);
            // These margins are raw pixels, not dp, so the gaps look smaller on dense screens.
            lp.setMargins(0, 0, 6, 6);
            row.addView(frame, lp);
            Glide.with(getContext()).load(list.get(i).url).into(image);
            // The reported position is the picture's index in the list, counted across rows.
            final int position = i;
            frame.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
