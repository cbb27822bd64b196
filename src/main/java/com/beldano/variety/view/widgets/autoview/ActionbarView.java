/*
 * Builds the title bar by inflating view_actionbar into this vertical layout and keeping its
 * spacer, title and right image. The spacer takes the status bar's height so the bar sits below
 * it. The back arrow walks the context chain to find the hosting activity and finish it. The
 * setters then change the title's text and colours and the optional right button.
 */
package com.beldano.variety.view.widgets.autoview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.beldano.variety.R;
import com.beldano.variety.common.utils.UIUtil;

/**
 * The screens' title bar (id custom_action_bar): a status-bar spacer, a back arrow that finishes
 * the screen, the title and an optional right-hand image button.
 */
public class ActionbarView extends LinearLayout {
    private final View statusBar;
    private final TextView title;
    private final ImageView rightImage;

    public ActionbarView(Context context) {
        this(context, null);
    }

    public ActionbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_actionbar, this, true);
        statusBar = findViewById(R.id.actionbar_status_bar);
        title = findViewById(R.id.actionbar_title);
        rightImage = findViewById(R.id.actionbar_right_image);
        // This runs in the constructor, before the first layout, so changing the existing params
        // is enough and no setLayoutParams call is needed.
        statusBar.getLayoutParams().height = UIUtil.getStatusBarHeight();
        findViewById(R.id.actionbar_back).setOnClickListener(v -> {
            Activity activity = activity(getContext());
            if (activity != null) {
                activity.finish();
            }
        });
    }

    /**
     * Unwraps ContextWrapper layers until one is an Activity. It returns null when the chain ends
     * without one, such as with an application context, and then the back arrow does nothing.
     */
    private static Activity activity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    /**
     * Takes a colour resource id, not a colour value, and resolves it against this view's context.
     */
    public void setTitleColor(int colorRes) {
        title.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    /** Colours the status-bar spacer and the bar behind the title. */
    public void setImgStatusBar(int colorRes) {
        int color = ContextCompat.getColor(getContext(), colorRes);
        statusBar.setBackgroundColor(color);
        findViewById(R.id.actionbar_bar).setBackgroundColor(color);
    }

    public void setRightImageAction(int imageRes, View.OnClickListener listener) {
        rightImage.setImageResource(imageRes);
        rightImage.setVisibility(VISIBLE);
        rightImage.setOnClickListener(listener);
    }

    public void hideRightImageRight() {
        rightImage.setVisibility(GONE);
    }
}
