/*
 * Wraps a screen layout in a vertical LinearLayout with a 48 dp white Toolbar on top and the
 * inflated layout filling the rest; getContentView() returns that wrapper. The toolbar holds three
 * added text views: a navigation text at the start, a centred title, and a menu text at the end.
 * Both side texts stay hidden until their visibility is set. The style setters recolour the
 * toolbar and all three texts together.
 */
package cn.qualerel.app.ui.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.app.smgdiancan.R;

/**
 * Puts a toolbar (navigation icon or text, a centred title, a menu text or icon) above a
 * screen's layout.
 */
public class ToolBarHelper {
    private final Activity activity;
    private final LinearLayout contentView;
    private final Toolbar toolbar;
    private final TextView titleView;
    private final TextView navigationText;
    private final TextView menuText;
    /**
     * A drawable resource id, where 0 means none, as hasMenuIcon checks.
     */
    private int menuIcon;
    private boolean menuIconVisible = true;

    public ToolBarHelper(Activity activity, int layoutResId) {
        this.activity = activity;
        contentView = new LinearLayout(activity);
        contentView.setOrientation(LinearLayout.VERTICAL);
        // Created before the toolbar because the overridden setTitle writes to it.
        titleView = new TextView(activity);
        // the screen's title (the action bar hands it to the toolbar) shows once, in the centred title
        toolbar = new Toolbar(activity) {
            @Override
            public void setTitle(CharSequence title) {
                titleView.setText(title);
            }
        };
        toolbar.setBackgroundColor(Color.WHITE);
        // Zero insets let the side texts reach the toolbar's edges.
        toolbar.setContentInsetsAbsolute(0, 0);
        // 48 dp in pixels, for example 96 at density 2. The side texts' padding is a quarter of
        // this, 24 px in that case.
        int height = (int) (48 * activity.getResources().getDisplayMetrics().density);
        navigationText = new TextView(activity);
        navigationText.setVisibility(View.GONE);
        navigationText.setPadding(height / 4, 0, height / 4, 0);
        toolbar.addView(navigationText, new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));
        titleView.setTextSize(17);
        titleView.setTextColor(Color.BLACK);
        // CENTER gravity centres the title in the toolbar, independent of the side texts.
        toolbar.addView(titleView, new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        menuText = new TextView(activity);
        menuText.setVisibility(View.GONE);
        menuText.setPadding(height / 4, 0, height / 4, 0);
        menuText.setGravity(Gravity.CENTER);
        toolbar.addView(menuText, new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));
        contentView.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        // The wrapper is passed for inflation but not attached. The next line adds the view with
        // its own params, so the root height from the layout file is replaced.
        View userView = LayoutInflater.from(activity).inflate(layoutResId, contentView, false);
        // A height of 0 with weight 1 lets the screen's layout fill all the space below the
        // toolbar.
        contentView.addView(userView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
    }

    public View getContentView() {
        return contentView;
    }

    public Toolbar getToolBar() {
        return toolbar;
    }

    public void setNavigationIcon(int resId) {
        // Uses the Toolbar's own navigation button, which is separate from navigationText.
        toolbar.setNavigationIcon(resId);
    }

    public void setNavigationIcon(Drawable drawable) {
        toolbar.setNavigationIcon(drawable);
    }

    /**
     * Fires only for the navigation icon; navigationText has its own listener.
     */
    public void setNavigationOnClickListener(View.OnClickListener listener) {
        toolbar.setNavigationOnClickListener(listener);
    }

    public void setNavigationTextClickListener(View.OnClickListener listener) {
        navigationText.setOnClickListener(listener);
    }

    public void setOnMenuTextClickListener(View.OnClickListener listener) {
        menuText.setOnClickListener(listener);
    }

    public void setTitle(CharSequence title) {
        // Same effect as the toolbar's overridden setTitle.
        titleView.setText(title);
    }

    public void setTitle(int resId) {
        titleView.setText(resId);
    }

    /** The title in white, for the red toolbar. */
    public void setTitleAndColor(CharSequence title) {
        titleView.setText(title);
        titleView.setTextColor(Color.WHITE);
    }

    public void hideNavigationIcon() {
        // Clearing the icon removes the navigation button.
        toolbar.setNavigationIcon(null);
    }

    public void hideToolBar() {
        // GONE frees the 48 dp, so the screen's layout takes the full height.
        toolbar.setVisibility(View.GONE);
    }

    public void setMenuIconVisible(boolean visible) {
        menuIconVisible = visible;
    }

    public boolean isMenuIconVisible() {
        return menuIconVisible;
    }

    public boolean hasMenuIcon() {
        return menuIcon != 0;
    }

    public int getMenuIcon() {
        return menuIcon;
    }

    public void setMenuIcon(int resId) {
        menuIcon = resId;
    }

    public void setMenuText(int resId) {
        menuText.setText(resId);
    }

    public void setMenuText(String text) {
        menuText.setText(text);
    }

    /** The menu text in white, for the red toolbar. */
    public void setMenuTextAndColor(String text) {
        menuText.setText(text);
        menuText.setTextColor(Color.WHITE);
    }

    public void setMenuTextVisibility(int visibility) {
        // Takes View.VISIBLE, INVISIBLE or GONE; the menu text stays GONE until this is called.
        menuText.setVisibility(visibility);
    }

    public void setMenuTextColor(int colorResId) {
        // Expects a colour resource id, not a colour value.
        menuText.setTextColor(ContextCompat.getColor(activity, colorResId));
    }

    public void setNavigationText(String text) {
        navigationText.setText(text);
    }

    public void setNavigationTextVisibility(int visibility) {
        // navigationText stays GONE until this is called.
        navigationText.setVisibility(visibility);
    }

    /** Dark toolbar, white texts. */
    public void setStyleDark() {
        // The background colour resource is resolved against the activity.
        toolbar.setBackgroundColor(ContextCompat.getColor(activity, R.color.bg_dark));
        titleView.setTextColor(Color.WHITE);
        menuText.setTextColor(Color.WHITE);
        navigationText.setTextColor(Color.WHITE);
    }

    /** Toolbar in the primary colour, white texts. */
    public void setStylePrimary() {
        toolbar.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_00AFFF));
        titleView.setTextColor(Color.WHITE);
        menuText.setTextColor(Color.WHITE);
        navigationText.setTextColor(Color.WHITE);
    }
}
