/*
 * Loads the photo at the "PHOTO_PATH" extra, downsampled to about screen size and rotated by the
 * angle read from the file. It then shows the image in a CropImageView driven by a CropImage
 * helper. mHandler shows or hides a centered progress bar added over the layout. initData must run
 * before initComponents, because the bitmap is decoded from mPhotoPath. The back button and the
 * back key both finish with result code -1 and an intent carrying RETURN_TYPE.
 */
package com.beldano.variety.tuikit.circle.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.beldano.variety.R;
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.tuikit.circle.base.BaseAppCompatActivity;
import com.beldano.variety.tuikit.circle.util.BitmapUtil;
import com.beldano.variety.tuikit.circle.util.BitmapUtils;
import com.beldano.variety.tuikit.circle.util.CropImage;
import com.beldano.variety.tuikit.circle.util.CropImageView;
import com.beldano.variety.tuikit.circle.util.DensityUtil;
import com.beldano.variety.tuikit.circle.util.ImageCompressUtil;

public class MeCropImageActivity extends BaseAppCompatActivity {
    public static final int SHOW_PROGRESS = 2000;
    public static final int REMOVE_PROGRESS = 2001;
    private Context mContext = this;
    private CropImageView mCropImageView;
    private Bitmap mBitmap;
    private ProgressBar mProgressBar;
    private String mPhotoPath;
    private CropImage mCrop;
    private String mReturnType;

    /**
     * Handed to CropImage in resetImageView. On REMOVE_PROGRESS, any queued SHOW_PROGRESS message
     * is dropped first, so a delayed show cannot make the bar reappear after it has been hidden.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SHOW_PROGRESS:
                    mProgressBar.setVisibility(View.VISIBLE);
                    break;
                case REMOVE_PROGRESS:
                    mHandler.removeMessages(SHOW_PROGRESS);
                    mProgressBar.setVisibility(View.INVISIBLE);
                    break;
            }
        }
    };
    /**
     * Rotation taken from the "orientations" extra (default 0); it is applied only on the
     * "custom_constrants" path in resetImageView.
     */
    int orientations;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_crop_img_activity);

        initData();
        initComponents();
    }

    private void initData() {
        Intent intent = getIntent();
        mPhotoPath = intent.getStringExtra("PHOTO_PATH");
        mReturnType = intent.getStringExtra("RETURN_TYPE");
        orientations = intent.getIntExtra("orientations", 0);
    }

    private void initComponents() {
        this.mCropImageView = ((CropImageView) findViewById(R.id.me_crop_body_view));
        initSaveBtn();
        initBackBtn();
        initBitmap();
    }

    private void initBackBtn() {
        ImageView backBtn = findViewById(R.id.return_btn);
        if (backBtn != null) {
            backBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    returnCamera();
                }
            });
        }
    }

    private void initSaveBtn() {
        TextView saveBtn = findViewById(R.id.right_btn);
        if (saveBtn != null) {
            saveBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    saveAndBack();
                }
            });
        }
    }

    private void initBitmap() {
        int width = DensityUtil.getScreenWidth(mContext);
        int height = DensityUtil.getScreenHeight(mContext);
        try {
            mBitmap = createBitmap(mPhotoPath, width, height);
            // The bitmap is rotated by the degree that BitmapUtils reads from the file at
            // mPhotoPath. A null bitmap or any exception shows a toast and finishes the activity,
            // but addProgressbar still runs afterwards.
            mBitmap = BitmapUtils.rotaingImageView(BitmapUtils
                    .readPictureDegree(mPhotoPath), mBitmap);
            if (mBitmap == null) {
                ToastUtil.showToast("没有找到图片");
                this.finish();
            } else {
                resetImageView(mBitmap);
            }

        } catch (Exception e) {
            ToastUtil.showToast("没有找到图片");
            this.finish();
        }
        addProgressbar();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mBitmap != null) {
            // Only drops the field reference; the Bitmap object itself is not recycled here.
            mBitmap = null;
        }
    }

    private void resetImageView(Bitmap b) {
        // For the "custom_constrants" return type, the decoded bitmap is replaced by
        // ImageCompressUtil's small bitmap, rotated by the orientations extra instead of the
        // file's own angle.
        if ("custom_constrants".equals(mReturnType)) {
            Bitmap bitmap = ImageCompressUtil.getSmallBitmap(mPhotoPath);
            b = BitmapUtil.rotateBitmapByDegree(bitmap, orientations);
        }

        this.mCropImageView.clear();
        this.mCropImageView.setImageBitmap(b);
        this.mCropImageView.setImageBitmapResetBase(b, true);
        // A new CropImage is built for each image and given the handler, so it can toggle the
        // progress bar.
        mCrop = new CropImage(MeCropImageActivity.this, mCropImageView, mHandler);
        mCrop.crop(b);
    }

    private void saveAndBack() {

    }

    protected void addProgressbar() {
        mProgressBar = new ProgressBar(this);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        // addContentView layers the bar over the existing layout, centered, and it starts
        // invisible until SHOW_PROGRESS arrives.
        addContentView(mProgressBar, params);
        mProgressBar.setVisibility(View.INVISIBLE);
    }

    public Bitmap createBitmap(String filePath, int width, int height) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass only reads the image size into options; no pixels are decoded.
            options.inJustDecodeBounds = true;
            Bitmap tempBitmap = BitmapFactory.decodeFile(filePath, options);
            double beWidth = 0;
            double beHeight = 0;
            int bitWidth = options.outWidth;
            int bitHeight = options.outHeight;
            // Scaling is computed only when both sides are at least the screen size, using the
            // longer side, with square images taking the height branch. For example, 4000x3000 on
            // a 1080x1920 screen gives 4000/1080 ≈ 3.70.
            if (bitWidth >= width && bitHeight >= height) {
                if (bitWidth > bitHeight) {
                    beWidth = (double) bitWidth / width;
                    bitWidth = width;
                    bitHeight = (int) (bitHeight / beWidth);
                } else {
                    beHeight = (double) bitHeight / height;
                    bitHeight = height;
                    bitWidth = (int) (bitWidth / beHeight);
                }
            }

            options = new BitmapFactory.Options();
            // The sample size is the integer part of the ratio plus one, so 3.70 gives 4 and
            // yields a 1000x750 bitmap. When no scaling applies, both ratios stay 0 and the size
            // is 1. BitmapFactory rounds values that are not powers of two down to one.
            options.inSampleSize = ((int) (beWidth > beHeight ? beWidth : beHeight) + 1);
            options.inJustDecodeBounds = false;
            options.outHeight = bitHeight;
            options.outWidth = bitWidth;
            tempBitmap = BitmapFactory.decodeFile(filePath, options);
            return tempBitmap;
        } catch (Exception e) {

        }
        // Reached only when decoding throws; initBitmap treats the resulting null as a missing
        // picture.
        return null;
    }

    private void returnCamera() {
        // Result code -1 equals Activity.RESULT_OK. The action string is MediaStore's
        // image-capture action, and RETURN_TYPE is echoed back to the caller.
        Intent returnIntent1 = new Intent(
                "android.media.action.IMAGE_CAPTURE");
        Bundle extras = new Bundle();
        extras.putString("RETURN_TYPE", mReturnType);
        returnIntent1.putExtras(extras);

        this.setResult(-1, returnIntent1);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The result is set before super handles the key, so the default back handling then
            // finishes the activity with this result already in place.
            returnCamera();
        }
        return super.onKeyDown(keyCode, event);
    }
}
