/*
 * QR code scanner screen. Camera results from CaptureManager and images picked through PhotoUtils
 * both pass into handleQrCode. Decoding starts only when a network is available; otherwise the
 * view finder is told the network is down and decoding is stopped. Lifecycle, permission, key and
 * activity-result callbacks are forwarded to capture, barcodeScannerView and photoUtils, so these
 * must exist once onCreate has run. Tapping the torch label switches the light, and the torch
 * listener keeps the label and isCameraLightOn in step.
 */
package cn.qualerel.app.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import cn.qualerel.app.ui.base.AppBarActivity;
import cn.qualerel.app.utils.CheckPermissionUtils;
import cn.qualerel.app.utils.NetworkUtils;
import cn.qualerel.app.utils.PhotoUtils;
import cn.qualerel.app.utils.ToastUtils;
import cn.qualerel.app.utils.log.SLog;
import cn.qualerel.app.utils.qrcode.QRCodeUtils;
import cn.qualerel.app.utils.qrcode.barcodescanner.CaptureManager;
import cn.qualerel.app.utils.qrcode.barcodescanner.DecoratedBarcodeView;

import com.app.smgdiancan.R;
import com.zalrelia.baselibrary.User;
import com.zalrelia.baselibrary.utils.T;

/**
 * 二维码扫描页面
 */
public class ScanActivity extends AppBarActivity {

    private static final String TAG = "ScanActivity";

    private CaptureManager capture;

    private DecoratedBarcodeView barcodeScannerView;

    private TextView lightControlTv;

    /**
     * Changed only inside the torch listener callbacks, so it reflects the state the scanner view
     * reports rather than the last tap.
     */
    private boolean isCameraLightOn = false;

    private PhotoUtils photoUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(savedInstanceState);
        setTitle(R.string.seal_main_title_scan);
        // A picked image is decoded from its file path and passed to the same handler as a camera
        // scan, so both sources follow the same rules.
        photoUtils = new PhotoUtils(new PhotoUtils.OnPhotoResultListener() {
            @Override
            public void onPhotoResult(Uri uri) {
                String result = QRCodeUtils.analyzeImage(uri.getPath());
                handleQrCode(result);
            }

            @Override
            public void onPhotoCancel() {
            }

        }, 6002);

        // The permission results come back through onRequestPermissionsResult, which forwards them
        // to capture.
        CheckPermissionUtils.requestPermissions(ScanActivity.this,new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        },1000);

    }

    private void initView(Bundle savedInstanceState) {
        // initializeContent sets the content view, so it must run before any findViewById call in
        // this method.
        barcodeScannerView = initializeContent();
        capture = new CaptureManager(ScanActivity.this, barcodeScannerView);
        capture.initializeFromIntent(getIntent(), savedInstanceState);
        // Every capture result is turned into a string with toString before it is handled.
        capture.setOnCaptureResultListener(result -> handleQrCode(result.toString()));
        // networkChange receives true when no network is available, which is the opposite of what
        // isNetWorkAvailable returns.
        barcodeScannerView.getViewFinder().networkChange(!NetworkUtils.isNetWorkAvailable(ScanActivity.this));
        if (!NetworkUtils.isNetWorkAvailable(ScanActivity.this)) {
            capture.stopDecode();
        } else {
            capture.decode();
        }

        barcodeScannerView.setTorchListener(new DecoratedBarcodeView.TorchListener() {

            @Override
            public void onTorchOn() {
                lightControlTv.setText(R.string.zxing_close_light);
                isCameraLightOn = true;
            }

            @Override
            public void onTorchOff() {
                lightControlTv.setText(R.string.zxing_open_light);
                isCameraLightOn = false;
            }
        });
        lightControlTv = findViewById(R.id.zxing_open_light);
        lightControlTv.setOnClickListener(v -> {
            switchCameraLight();
        });
    }

    /**
     * 初始化显示内容
     **/
    protected DecoratedBarcodeView initializeContent() {
        // Subclasses may override this with another layout. The returned view must be a
        // DecoratedBarcodeView, because initView uses it for capture and the torch.
        setContentView(R.layout.zxing_capture);
        return findViewById(R.id.zxing_barcode_scanner);
    }


    private void switchCameraLight() {
        // The light is switched according to the last state reported by the listener.
        if (isCameraLightOn) {
            barcodeScannerView.setTorchOff();
        } else {
            barcodeScannerView.setTorchOn();
        }
    }

    private void handleQrCode(String code) {
        // A null or empty result shows a "cannot recognise" toast and stops.
        if (TextUtils.isEmpty(code)) {
            SLog.d(TAG, "scanner result is null");
            ToastUtils.showToast(R.string.zxing_qr_can_not_recognized);
            return;
        }
        // A code with four underscore-separated parts is treated as an add-friend code, with the
        // user id in the last part. For example, "a_b_c_42" gives "42", and if that equals the
        // logged-in user's id, a toast is shown and the screen closes.
        String[] split = code.split("_");
        //添加我为好友二维码
        if (split.length == 4) {
            //判断是不是自己
            if (User.get().getLoginDto().getUser().getData().getId().equals(split[3])) {
                T.showShort("不能添加自己为好友");
                finish();
                return;
            }

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        capture.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        capture.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        capture.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        capture.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Permission results go only to capture.
        capture.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner view sees each key first. Only when it does not consume the key does the
        // default activity handling run.
        return barcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are forwarded so that PhotoUtils can call the listener set in onCreate.
        photoUtils.onActivityResult(this, requestCode, resultCode, data);
    }

}
