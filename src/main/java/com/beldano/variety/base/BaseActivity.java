/*
 * Template for screens: onCreate sets the layout, binds the ButterKnife fields and finds the title
 * bar, then calls initView, initData and initListener in that order, so subclasses can rely on
 * bound views in all three. It also offers a loading dialog created on first use, navigation
 * helpers, a one-second click debounce shared with BaseFragment, and passes each
 * runtime-permission answer on to screens that implement PermissionsListener.
 */
package com.beldano.variety.base;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.beldano.variety.R;
import com.beldano.variety.common.utils.UIUtil;
import com.beldano.variety.view.widgets.autoview.ActionbarView;
import com.beldano.variety.view.widgets.dialog.LoadingDialog;

import butterknife.ButterKnife;

/**
 * Base of the app's screens: shows getLayoutId(), binds the views, finds the layout's title bar
 * (custom_action_bar) as {@link #actionbar}, then runs initView, initData and initListener.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * The minimum gap, in milliseconds, between two accepted clicks on the same view.
     */
    private static final long CLICK_INTERVAL = 1000;

    protected String TAG = getClass().getSimpleName();
    public ActionbarView actionbar;
    private LoadingDialog loadingDialog;

    /** A click handler that ignores a second tap within a second. */
    public interface DoubleClickListener {
        void onNoDoubleClick();
    }

    /** Told of each runtime permission the user answered. */
    public interface PermissionsListener {
        void callbackPermissions(String permission, boolean isSuccess);
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        View bar = findViewById(R.id.custom_action_bar);
        // The instanceof check leaves actionbar null when the layout has no such id or holds a
        // different view under it, so subclasses must check it before use.
        if (bar instanceof ActionbarView) {
            actionbar = (ActionbarView) bar;
        }
        initView();
        initData();
        initListener();
    }

    public void showLoadDialog() {
        // While the activity is finishing the request is dropped, so no dialog is attached to a
        // closing window.
        if (isFinishing()) {
            return;
        }
        // One dialog per activity, created on first use and then reused; the isShowing check keeps
        // repeated calls from stacking dialogs.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dissLoadDialog() {
        if (loadingDialog != null) {
            loadingDialog.cancelDialog();
        }
    }

    public void gotoActivity(Class<?> target) {
        gotoActivity(target, false, null);
    }

    public void gotoActivity(Class<?> target, boolean finish) {
        gotoActivity(target, finish, null);
    }

    public void gotoActivity(Class<?> target, boolean finish, Bundle bundle) {
        gotoActivity(target, finish, bundle, -1);
    }

    /** Starts target with the bundle as extras (for a result when requestCode >= 0). */
    public void gotoActivity(Class<?> target, boolean finish, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, target);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // A negative code, such as the -1 the shorter overloads pass, means a plain start with no
        // result expected.
        if (requestCode >= 0) {
            startActivityForResult(intent, requestCode);
        } else {
            startActivity(intent);
        }
        if (finish) {
            finish();
        }
    }

    public void bindClickEvent(View view, DoubleClickListener listener) {
        bindDoubleClick(view, listener);
    }

    static void bindDoubleClick(View view, DoubleClickListener listener) {
        // The last click time lives in a one-element array so the lambda can update it; starting
        // at minus the interval lets the very first tap through. Each call creates its own state,
        // so two views never block each other.
        final long[] last = {-CLICK_INTERVAL};
        view.setOnClickListener(v -> {
            long now = SystemClock.elapsedRealtime();
            // A tap 999 ms after the last accepted one is ignored; a tap at 1000 ms or later runs
            // and becomes the new reference point, while ignored taps move nothing.
            if (now - last[0] >= CLICK_INTERVAL) {
                last[0] = now;
                listener.onNoDoubleClick();
            }
        });
    }

    public void SetpaddingToStatusBar(View view) {
        UIUtil.paddingToStatusBar(view);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (this instanceof PermissionsListener) {
            // Each permission is reported with its own grant result; bounding the loop by both
            // lengths covers a cancelled request, which arrives with empty arrays.
            for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
                ((PermissionsListener) this).callbackPermissions(permissions[i],
                        grantResults[i] == PackageManager.PERMISSION_GRANTED);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps a dialog that is still showing from outliving its activity.
        dissLoadDialog();
        super.onDestroy();
    }
}
