/*
 * Stacks a full-size SurfaceView for the camera preview under a ViewfinderView overlay. The
 * preview starts only once the camera is open (resume) and the surface exists (surfaceCreated),
 * whichever happens last; pause stops and releases the camera. While a DecodeCallback is set,
 * every preview frame is read as a QR code and the first success goes to that callback. The torch
 * is switched through the camera's flash mode.
 */
package cn.qualerel.app.utils.qrcode.barcodescanner;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;

/**
 * The scanner: the camera picture with the viewfinder over it. While decoding, each preview frame
 * goes through zxing's QR reader until one holds a code. Also switches the camera's torch.
 */
public class DecoratedBarcodeView extends FrameLayout implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private final SurfaceView surfaceView;
    private final ViewfinderView viewFinder;
    private Camera camera;
    /**
     * Tracks the surface's lifetime so that startPreview never binds the camera to a surface that
     * does not exist yet or any longer.
     */
    private boolean surfaceReady;
    private TorchListener torchListener;
    private DecodeCallback decodeCallback;

    public DecoratedBarcodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        // Added first, so the viewfinder added next is drawn on top of the preview.
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewFinder = new ViewfinderView(context);
        addView(viewFinder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ViewfinderView getViewFinder() {
        return viewFinder;
    }

    public void setTorchListener(TorchListener torchListener) {
        this.torchListener = torchListener;
    }

    public void setTorchOn() {
        setTorch(Camera.Parameters.FLASH_MODE_TORCH);
        if (torchListener != null) {
            torchListener.onTorchOn();
        }
    }

    public void setTorchOff() {
        setTorch(Camera.Parameters.FLASH_MODE_OFF);
        if (torchListener != null) {
            torchListener.onTorchOff();
        }
    }

    private void setTorch(String mode) {
        // With no open camera the mode is dropped, yet the torch listener is still told that the
        // torch changed.
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
        }
    }

    /** Keys are left to the activity. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    /** Opens the camera and shows its picture (once the surface is there). */
    void resume() {
        if (camera == null) {
            // Camera.open() with no argument takes the first back-facing camera; keeping a camera
            // that is already open makes repeated resumes harmless.
            camera = Camera.open();
        }
        startPreview();
    }

    /** Lets the camera go. */
    void pause() {
        if (camera != null) {
            // Removing the frame callback before release stops onPreviewFrame from being called
            // for a released camera.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    void decode(DecodeCallback callback) {
        decodeCallback = callback;
    }

    void stopDecoding() {
        decodeCallback = null;
    }

    private void startPreview() {
        if (camera == null || !surfaceReady) {
            return;
        }
        try {
            camera.setPreviewDisplay(surfaceView.getHolder());
        } catch (IOException e) {
            return;
        }
        camera.setPreviewCallback(this);
        camera.startPreview();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera frameCamera) {
        // The callback is read once into a local, so a stopDecoding call in between cannot make it
        // null after the check.
        DecodeCallback callback = decodeCallback;
        if (callback == null || data == null) {
            return;
        }
        // The preview size comes from the frame's own camera, so the byte array is read with the
        // same width and height; the luminance source takes the whole frame with no crop and no
        // flip.
        Camera.Size size = frameCamera.getParameters().getPreviewSize();
        try {
            Result result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false))));
            callback.onDecoded(result);
        } catch (ReaderException | IllegalArgumentException e) {
            // no code in this frame: wait for the next one
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        // If the camera opened before the surface existed, this is where its preview finally
        // starts.
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera preview is not stopped here; pause does that when the activity leaves the
        // front.
        surfaceReady = false;
    }

    public interface TorchListener {
        void onTorchOn();

        void onTorchOff();
    }

    interface DecodeCallback {
        void onDecoded(Result result);
    }
}
