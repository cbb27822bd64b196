/*
 * Wraps the page's adapter in MenuAdapter, which puts each page row beside a strip of coloured
 * buttons built from setMenu's arrays. onTouchEvent watches each gesture from down to up. A long
 * enough horizontal move opens the touched row's strip (leftward) or closes the open one
 * (rightward) by setting openPosition and rebinding the rows. A change in the page's data closes
 * any open strip.
 */
package com.beldano.variety.view.widgets.swipemenu;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A list whose rows slide open to the left under a finger and show their menu: the buttons the
 * page gives (setMenu), whose taps reach the listener with the row's position and the button's
 * index. A slide to the right closes it; one row is open at a time.
 */
public class SwipeMenuListView extends ListView {
    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position, int index);
    }

    /**
     * Titles and colours are read by the same index, so colors must be at least as long as titles.
     * Both start empty, which gives rows with no buttons.
     */
    private String[] titles = {};
    private int[] colors = {};
    private OnMenuItemClickListener listener;
    private MenuAdapter menuAdapter;
    private float downX;
    /**
     * The row under the finger at ACTION_DOWN. It is INVALID_POSITION when the touch starts
     * outside any row, and then no swipe is handled.
     */
    private int downPosition = INVALID_POSITION;
    private int openPosition = INVALID_POSITION;

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The menu's buttons: their titles and background colours. */
    public void setMenu(String[] titles, int[] colors) {
        this.titles = titles;
        this.colors = colors;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The ListView only ever sees the wrapper. A null adapter is passed on as null.
        menuAdapter = adapter == null ? null : new MenuAdapter(adapter);
        super.setAdapter(menuAdapter);
    }

    /** Opens the menu of the row at the position (INVALID_POSITION closes it). */
    public void openMenu(int position) {
        openPosition = position;
        if (menuAdapter != null) {
            // Rebinding moves the strip, since getView compares each position with openPosition.
            menuAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downPosition = pointToPosition((int) ev.getX(), (int) ev.getY());
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && downPosition != INVALID_POSITION
                && Math.abs(ev.getX() - downX) > 2 * ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            // A copy set to ACTION_CANCEL ends the gesture inside ListView, so the swipe is not
            // also taken as a click on the row. The copy is recycled after use.
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
            openMenu(ev.getX() < downX ? downPosition : INVALID_POSITION);
            return true;
        }
        return super.onTouchEvent(ev);
    }

    /** The page's rows, each with its menu beside it (shown for the open row only). */
    private class MenuAdapter extends BaseAdapter {
        private final ListAdapter rows;

        MenuAdapter(ListAdapter rows) {
            this.rows = rows;
            rows.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    // Positions may now point at other items, so the open menu is closed before
                    // the rows are rebuilt.
                    openPosition = INVALID_POSITION;
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
        }

        @Override
        public int getCount() {
            return rows.getCount();
        }

        @Override
        public Object getItem(int position) {
            return rows.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return rows.getItemId(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The cast holds because the ListView only hands back views this adapter made, all of
            // one view type.
            LinearLayout row = (LinearLayout) convertView;
            if (row == null) {
                row = new LinearLayout(parent.getContext());
                // Zero width with weight 1 lets the page row take whatever width the menu strip
                // leaves.
                row.addView(rows.getView(position, null, row), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                LinearLayout menu = new LinearLayout(parent.getContext());
                for (int i = 0; i < titles.length; i++) {
                    TextView button = new TextView(parent.getContext());
                    button.setText(titles[i]);
                    button.setTextColor(Color.WHITE);
                    button.setBackgroundColor(colors[i]);
                    button.setGravity(Gravity.CENTER);
                    button.setPadding(40, 0, 40, 0);
                    final int index = i;
                    final LinearLayout owner = row;
                    // The position is read from the row's tag at click time, because the row is
                    // reused for other positions and its tag is reset on every bind.
                    button.setOnClickListener(v -> {
                        if (listener != null) {
                            listener.onMenuItemClick((Integer) owner.getTag(), index);
                        }
                    });
                    menu.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
                row.addView(menu, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            } else {
                View old = row.getChildAt(0);
                // The page adapter may reuse the old content view. The row's first child is
                // replaced only when the adapter returns a different view.
                View content = rows.getView(position, old, row);
                if (content != old) {
                    row.removeViewAt(0);
                    row.addView(content, 0, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                }
            }
            row.setTag(position);
            // Child 1 is always the menu strip added when the row was created.
            row.getChildAt(1).setVisibility(position == openPosition ? VISIBLE : GONE);
            return row;
        }
    }
}
