/*
 * Connects JiuDianRiLiActivity's annotated fields and its back-arrow handler to views in the
 * activity's layout, and undoes that link on unbind. The one-argument constructor searches the
 * window's decor view. unbind may run only once per binding.
 */
package com.beldano.variety.jiudian;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldano.variety.R;
import com.beldano.variety.jiudian.rili.CalendarList;

public class JiuDianRiLiActivity_ViewBinding implements Unbinder {
    private JiuDianRiLiActivity target;

    private View ivTitleBackView;

    @UiThread
    public JiuDianRiLiActivity_ViewBinding(JiuDianRiLiActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JiuDianRiLiActivity_ViewBinding(final JiuDianRiLiActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent from the source view or the view is not of the
        // requested class, so the layout must contain all three ids.
        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
        target.img_title_right = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'img_title_right'", ImageView.class);
        target.calendarList = Utils.findRequiredViewAsType(source, R.id.calendarList, "field 'calendarList'", CalendarList.class);
        view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
        ivTitleBackView = view;
        // The debouncing listener drops clicks that arrive in quick succession, so a fast double
        // tap on back reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        JiuDianRiLiActivity target = this.target;
        // Clearing target first makes a second unbind fail here instead of repeating the work.
        // Detaching the listener afterwards stops the back view from referencing the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleText = null;
        target.img_title_right = null;
        target.calendarList = null;

        ivTitleBackView.setOnClickListener(null);
        ivTitleBackView = null;
    }
}
