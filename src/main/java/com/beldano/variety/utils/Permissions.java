/*
 * Requests runtime permissions through RxPermissions and, on refusal, shows a CommonDialog with
 * the given reason and a button to the app settings page. of() keeps one instance per
 * AppCompatActivity in a static map. Each instance observes its activity's lifecycle and removes
 * itself from the map once the activity is destroyed. Other activities get a new, uncached
 * instance on every call.
 */
package com.beldano.variety.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.beldano.variety.view.widgets.dialog.CommonDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

import java.util.HashMap;

public class Permissions implements GenericLifecycleObserver {

    private Activity activity;
    /**
     * Keyed by activity.toString(). Entries hold their activity, and they leave the map only
     * through onStateChanged on destroy.
     */
    private static HashMap<String, Permissions> cache = new HashMap<>();

    private Permissions(Activity activity) {
        this.activity = activity;
        if (activity instanceof AppCompatActivity) {
            ((AppCompatActivity) activity).getLifecycle().addObserver(this);
        }
    }

    /**
     * Caches only AppCompatActivity instances, because only those register the lifecycle observer
     * that later removes the entry.
     */
    public static final Permissions of(Activity activity) {
        Permissions instance = cache.get(activity.toString());
        if (instance != null) {
            return instance;
        }
        instance = new Permissions(activity);
        if (activity instanceof AppCompatActivity) {
            cache.put(activity.toString(), instance);
        }
        return instance;
    }

    public Observable<Boolean> request(String desc, String... permission) {
        return request(desc, false, permission);
    }

    public Observable<Boolean> request(String desc, boolean force, String... permission) {
        // On denial a dialog shows desc. Both buttons emit false; "去开启" also opens the app's
        // settings page, where the permission can be granted.
        return new RxPermissions(activity).request(permission).flatMap(ok -> {
            if (ok) {
                return Observable.just(true);
            } else {
                return Observable.create(emitter -> {
                    CommonDialog dialog = new CommonDialog(activity, desc);
                    // With force the dialog is made non-cancelable. Without it the cancel button
                    // gets its label.
                    if (force) {
                        dialog.setCancelable(false);
                    } else {
                        dialog.setCancelButtonText("取消");
                    }
                    dialog.setOnCancelButtonClickListener((listener) -> {
                        emitter.onNext(false);
                        emitter.onComplete();
                    });
                    dialog.setOnPositiveButtonClickListener((listener) -> {
                        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null)));
                        emitter.onNext(false);
                        emitter.onComplete();
                    });
                    dialog.setPositiveButtonText("去开启");
                    if (!dialog.isShowing()) {
                        dialog.show();
                    }
                });
            }
        }).flatMap(ok -> {
            // With force, a false result restarts the whole request, so the system prompt and the
            // dialog repeat until the permission is granted. The stream then emits only true.
            if (force && !ok) {
                return request(desc, true, permission);
            } else {
                return Observable.just(ok);
            }
        });
    }

    @Override
    public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        // The observer is added only for AppCompatActivity, so this cast holds.
        if (((AppCompatActivity) activity).getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            ((AppCompatActivity) activity).getLifecycle().removeObserver(this);
            cache.remove(activity.toString());
        }
    }
}
