/*
 * Ties a DecoratedBarcodeView to its activity's lifecycle: the activity forwards onResume,
 * onPause, onDestroy and the permission result here, and calls decode() to arm a one-shot read
 * whose result reaches the listener. The camera opens only once the camera permission is granted,
 * either already at onResume or later through onRequestPermissionsResult.
 */
package cn.qualerel.app.utils.qrcode.barcodescanner;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.zxing.Result;

/**
 * Runs a scan for its activity: the camera while the activity is in front (asking for the camera
 * permission first), decoding while decode() is on, and the first code read goes to the listener.
 */
public class CaptureManager {
    /**
     * The request code that onRequestPermissionsResult matches on; permission results with any
     * other code forwarded from the activity are ignored.
     */
    private static final int CAMERA_PERMISSION_REQUEST = 250;

    private final Activity activity;
    private final DecoratedBarcodeView barcodeView;
    private OnCaptureResultListener listener;
    /**
     * Set by onDestroy, so a frame decoded or a permission answered afterwards neither reaches the
     * listener nor reopens the camera.
     */
    private boolean destroyed;
    /**
     * Limits the permission dialog to one showing per instance; later resumes without the
     * permission leave the camera closed.
     */
    private boolean askedPermission;

    public CaptureManager(Activity activity, DecoratedBarcodeView barcodeView) {
        this.activity = activity;
        this.barcodeView = barcodeView;
    }

    /** The scan takes no options from the intent; a restored scan starts over. */
    public void initializeFromIntent(Intent intent, Bundle savedInstanceState) {
    }

    public void setOnCaptureResultListener(OnCaptureResultListener listener) {
        this.listener = listener;
    }

    public void decode() {
        barcodeView.decode(result -> {
            // one code a scan
            stopDecode();
            if (listener != null && !destroyed) {
                listener.onCaptureResult(result);
            }
        });
    }

    public void stopDecode() {
        barcodeView.stopDecoding();
    }

    public void onResume() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            barcodeView.resume();
        } else if (!askedPermission) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST);
            askedPermission = true;
        }
    }

    public void onPause() {
        barcodeView.pause();
    }

    public void onDestroy() {
        destroyed = true;
        stopDecode();
    }

    /** Nothing to keep: a restored scan starts over (see initializeFromIntent). */
    public void onSaveInstanceState(Bundle outState) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == CAMERA_PERMISSION_REQUEST && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED && !destroyed) {
            barcodeView.resume();
        }
    }

    public interface OnCaptureResultListener {
        void onCaptureResult(Result result);
    }
}
