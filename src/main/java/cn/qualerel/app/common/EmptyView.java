/*
 * A ready-made centered text view that a list can show in place of its items.
 */
package cn.qualerel.app.common;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The view a list shows when it has nothing in it.
 */
public class EmptyView extends TextView {
    public EmptyView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // The padding is raw pixels, not dp, so the gap looks smaller on denser screens.
        setPadding(0, 60, 0, 60);
        setText("暂无数据");
    }
}
