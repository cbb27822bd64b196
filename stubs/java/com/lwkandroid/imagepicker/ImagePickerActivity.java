// Stand-in for the lwkandroid image picker's picking screens (com.lwkandroid.imagepicker): a screen without a
// view of its own that asks the device's gallery (offering the camera too when asked) for images, copies
// each picked image into the app's cache as a file (cropped when asked) and returns their paths as the
// ArrayList<ImageBean> extra "ImageBeans". Needs a manifest entry.
package com.lwkandroid.imagepicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.lwkandroid.imagepicker.data.ImageBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ImagePickerActivity extends Activity {
    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getBooleanExtra(ImagePicker.EXTRA_MULTI, false));
        Intent request = Intent.createChooser(pick, null);
        if (getIntent().getBooleanExtra(ImagePicker.EXTRA_NEED_CAMERA, false)) {
            request.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
        }
        startActivityForResult(request, REQUEST_PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) return;
        ArrayList<ImageBean> images = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            try {
                images = save(data);
            } catch (IOException e) {
                images.clear();
            }
        }
        if (images.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(ImagePicker.INTENT_RESULT_DATA, images));
        }
        finish();
    }

    private ArrayList<ImageBean> save(Intent data) throws IOException {
        int maxNum = getIntent().getIntExtra(ImagePicker.EXTRA_MAX_NUM, 1);
        int[] crop = getIntent().getIntArrayExtra(ImagePicker.EXTRA_CROP);
        File dir = new File(getCacheDir(), "imagepicker");
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot make " + dir);
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        ArrayList<ImageBean> images = new ArrayList<>();
        long stamp = System.currentTimeMillis();
        Bitmap photo = data.getParcelableExtra("data");   // a camera shot without an output file
        if (uris.isEmpty() && photo != null) {
            File file = new File(dir, "IMG_" + stamp + ".jpg");
            writeJpeg(crop != null ? crop(photo, crop) : photo, file);
            images.add(bean(file));
        }
        // Pictures picked past maxNum are dropped without notice, because the system gallery sets
        // no limit. The library's own grid instead stops the user from choosing more than maxNum.
        for (int i = 0; i < uris.size() && images.size() < maxNum; i++) {
            File file = new File(dir, "IMG_" + stamp + "_" + i + ".jpg");
            if (crop != null) {
                Bitmap bitmap;
                try (InputStream in = getContentResolver().openInputStream(uris.get(i))) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
                if (bitmap == null) continue;
                writeJpeg(crop(bitmap, crop), file);
            } else {
                try (InputStream in = getContentResolver().openInputStream(uris.get(i));
                     OutputStream out = new FileOutputStream(file)) {
                    if (in == null) continue;
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                }
            }
            images.add(bean(file));
        }
        return images;
    }

    private static ImageBean bean(File file) {
        ImageBean bean = new ImageBean();
        bean.setImagePath(file.getAbsolutePath());
        return bean;
    }

    /** Cuts the centred largest part of aspect crop[0]:crop[1] and scales it to crop[2] x crop[3]. */
    private static Bitmap crop(Bitmap source, int[] crop) {
        int w = source.getWidth(), h = source.getHeight();
        int cutW = w, cutH = (int) ((long) w * crop[1] / crop[0]);
        if (cutH > h) {
            cutH = h;
            cutW = (int) ((long) h * crop[0] / crop[1]);
        }
        Bitmap cut = Bitmap.createBitmap(source, (w - cutW) / 2, (h - cutH) / 2, Math.max(1, cutW), Math.max(1, cutH));
        return Bitmap.createScaledBitmap(cut, crop[2], crop[3], true);
    }

    private static void writeJpeg(Bitmap bitmap, File file) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }
}
