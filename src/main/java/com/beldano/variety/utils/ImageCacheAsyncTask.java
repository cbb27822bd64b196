/*
 * Downloads an image from a URL off the main thread, saves it under the public Pictures folder and
 * asks the media scanner to index it. doInBackground blocks on a full-size Glide bitmap request.
 * onPostExecute then runs on the main thread and saves the result with FileUtils.savaImage.
 * notifySystem reports the path to the optional listener and broadcasts the scan. A failed load
 * yields null, and nothing is saved or reported.
 */
package com.beldano.variety.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import java.io.File;

public class ImageCacheAsyncTask extends AsyncTask<String, Void, Bitmap> {
    private final Context context;
    private   onPathListener pathListener;

    public ImageCacheAsyncTask(Context context) {
        this.context = context;
    }

    public ImageCacheAsyncTask(Context context,onPathListener pathListener) {
        this.context = context;
        this.pathListener = pathListener;
    }

    @Override
    protected Bitmap doInBackground(String... strings) {
        // Only the first argument is read, and it is read outside the try, so execute must be
        // given at least one URL.
        String url = strings[0];
        try {
            // SIZE_ORIGINAL keeps the source's pixel size. get() blocks this worker thread until
            // the bitmap arrives or the load throws.
            return (Bitmap) Glide.with(context).asBitmap().load(url).centerInside()
                    .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .get();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        String folder = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES).getPath();
        String path = FileUtils.savaImage(bitmap, folder);
        notifySystem(path);
    }

    /**
     * 通知系统图库刷新（扫描保持的图片）
     */
    private void notifySystem(String path) {
        //返回图片保持路径
        if(pathListener!=null){
            pathListener.pathListener(path);
        }
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(new File(path));
        intent.setData(uri);
        context.sendBroadcast(intent);
    }

    public interface onPathListener{
        void pathListener(String imgPath);
    }
}
