package com.beldano.variety.utils;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.beldano.variety.common.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads an app package (extras url, HintTitle, versionName) into the app's files, then stops.
 */
public class DownLoadServerice extends Service {

    /**
     * Each start command spawns its own download thread and stops only its own startId when that
     * download ends.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // A null intent or a missing url stops this start at once without downloading.
        final String url = intent == null ? null : intent.getStringExtra("url");
        final String name = intent == null ? null : intent.getStringExtra("versionName");
        if (url == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        // Saved in the app's external files directory as versionName plus .apk, for example
        // "2.1.apk", or "download.apk" when no name is given.
        final File target = new File(getExternalFilesDir(null), (name == null ? "download" : name) + ".apk");
        // The network transfer runs on a new thread, because Android forbids network access on the
        // main thread.
        new Thread(() -> {
            boolean ok = false;
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    // read returns -1 at the end of the stream, which ends the copy.
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                    // ok becomes true only after the whole body has been copied and before the
                    // streams close.
                    ok = true;
                }
            } catch (Exception ignored) {
                // the toast below tells the user
            }
            final boolean done = ok;
            // The toast and stopSelf are posted to the main looper, because the toast is a UI
            // call.
            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
                ToastUtil.showToast(done ? "下载完成" : "下载失败");
                // stopSelf(startId) stops the service only if no newer start command has arrived,
                // so parallel downloads are not cut short.
                stopSelf(startId);
            });
        }).start();
        // If the process is killed, the system does not restart the service to redeliver the
        // download.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
