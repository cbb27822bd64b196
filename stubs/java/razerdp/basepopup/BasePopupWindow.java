// Stand-in for BasePopup 2.x (razerdp.basepopup): a popup over android.widget.PopupWindow. The constructor builds
// the content (onCreateContentView, then onViewCreated); showPopupWindow() shows it below an anchor view, or on
// the activity's window at the popup gravity. The show animation is played on the content; dismiss is immediate.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {
    private final Context context;
    private final View contentView;
    private final PopupWindow popupWindow;
    private int popupGravity = Gravity.CENTER;
    private Animation showAnimation;
    private Animation dismissAnimation;

    public BasePopupWindow(Context context) {
        this.context = context;
        this.contentView = onCreateContentView();
        int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        if (params != null) {
            width = params.width;
            height = params.height;
        }
        popupWindow = new PopupWindow(contentView, width, height, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        onViewCreated(contentView);
        showAnimation = onCreateShowAnimation(width, height);
        dismissAnimation = onCreateDismissAnimation(width, height);
    }

    public abstract View onCreateContentView();

    public void onViewCreated(View contentView) {
    }

    protected Animation onCreateShowAnimation(int width, int height) {
        return null;
    }

    protected Animation onCreateDismissAnimation(int width, int height) {
        return null;
    }

    public View createPopupById(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return (T) contentView.findViewById(id);
    }

    public BasePopupWindow setPopupGravity(int gravity) {
        this.popupGravity = gravity;
        return this;
    }

    public BasePopupWindow setOutSideDismiss(boolean outSideDismiss) {
        popupWindow.setOutsideTouchable(outSideDismiss);
        popupWindow.setFocusable(outSideDismiss);
        return this;
    }

    public BasePopupWindow setWidth(int width) {
        popupWindow.setWidth(width);
        return this;
    }

    public BasePopupWindow setHeight(int height) {
        popupWindow.setHeight(height);
        return this;
    }

    public BasePopupWindow setShowAnimation(Animation showAnimation) {
        this.showAnimation = showAnimation;
        return this;
    }

    public BasePopupWindow setDismissAnimation(Animation dismissAnimation) {
        this.dismissAnimation = dismissAnimation;
        return this;
    }

    /** Shows the popup on the activity's window, placed by the popup gravity. */
    public void showPopupWindow() {
        Activity activity = findActivity(context);
        if (activity == null || popupWindow.isShowing()) {
            return;
        }
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), popupGravity, 0, 0);
        playShowAnimation();
    }

    /** Shows the popup just below the anchor view, aligned by the popup gravity's horizontal part. */
    public void showPopupWindow(View anchorView) {
        if (popupWindow.isShowing()) {
            return;
        }
        popupWindow.showAsDropDown(anchorView, 0, 0, popupGravity & Gravity.HORIZONTAL_GRAVITY_MASK);
        playShowAnimation();
    }

    private void playShowAnimation() {
        if (showAnimation != null) {
            contentView.startAnimation(showAnimation);
        }
    }


    /**
     * The dismiss animation from setDismissAnimation or onCreateDismissAnimation is stored but
     * never played in this stub, unlike BasePopup, which plays it before it removes the popup.
     */
    public void dismiss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
