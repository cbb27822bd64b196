/*
 * Builds a plain AlertDialog listing text items under an optional title. The Builder collects a
 * context, items, title and listener, and build creates the dialog at once. Tapping an item
 * dismisses the dialog and then reports that item's text and index. A context must be given before
 * build, since the constructor uses it for every view.
 */
package com.beldano.variety.tuikit.circle.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

/**
 * A menu of text items (with an optional title) that reports the item picked.
 */
public class TbcMenuDialog {
    private final AlertDialog dialog;

    private TbcMenuDialog(Builder b) {
        LinearLayout list = new LinearLayout(b.context);
        list.setOrientation(LinearLayout.VERTICAL);
        AlertDialog.Builder ab = new AlertDialog.Builder(b.context).setView(list);
        if (b.title != null) {
            ab.setTitle(b.title);
        }
        // The dialog is created before the item views, and the click lambdas read this field when
        // tapped.
        dialog = ab.create();
        // 16dp of padding becomes pixels, for example 32 px at density 2.
        int pad = (int) (16 * b.context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < b.items.length; i++) {
            TextView item = new TextView(b.context);
            item.setText(b.items[i]);
            item.setPadding(pad, pad, pad, pad);
            final int index = i;
            item.setOnClickListener((View v) -> {
                // The dialog closes before the listener runs, so the listener can open another
                // dialog without this one staying on screen.
                dialog.dismiss();
                if (b.listener != null) {
                    b.listener.itemSelected(b.items[index], index);
                }
            });
            list.addView(item);
        }
    }

    public void show() {
        dialog.show();
    }

    public interface ItemSelectedListener {
        void itemSelected(String item, int itemIndex);
    }

    public static class Builder {
        private Context context;
        /**
         * Without a call to items, the dialog shows no entries.
         */
        private String[] items = new String[0];
        private String title;
        private ItemSelectedListener listener;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder items(String... items) {
            this.items = items;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder itemSelectedListener(ItemSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        public TbcMenuDialog build() {
            return new TbcMenuDialog(this);
        }
    }
}
