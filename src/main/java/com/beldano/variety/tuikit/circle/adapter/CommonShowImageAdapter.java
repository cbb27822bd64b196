/*
 * Pages through a list of image URLs in a ViewPager, one TbcImageView per page, loaded by Glide
 * with a cross-fade. If enabled, a tap closes the host activity with a scale-out animation. If
 * saving is allowed, a long press opens a one-item menu. Once the storage write permission is
 * granted, that item downloads the image on a background thread and writes it as a PNG into the
 * DCIM Camera folder. The resulting file, or null, is posted to a Handler, which asks the media
 * scanner to index it and shows a success or failure toast.
 */
package com.beldano.variety.tuikit.circle.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.beldano.variety.R;
import com.beldano.variety.common.utils.LogUtil;
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.tuikit.circle.view.TbcMenuDialog;
import com.beldano.variety.utils.StringUtils;
import com.beldano.variety.view.TbcImageView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.UUID;

public class CommonShowImageAdapter extends PagerAdapter {
    private List<String> mPicList;
    private LayoutInflater mLayoutInflater;
    private Activity mActivity;
    /**
     * When true, tapping an image finishes the activity.
     */
    private boolean mIsClickClose;
    /**
     * When true, a long press offers to save the image.
     */
    private boolean mAllowSaveToLocal;

    public CommonShowImageAdapter(Activity activity, boolean clickClose, boolean allowSaveToLocal) {
        mActivity = activity;
        mLayoutInflater = LayoutInflater.from(activity);
        mIsClickClose = clickClose;
        mAllowSaveToLocal = allowSaveToLocal;
    }

    /**
     * Replaces the list by reference and refreshes; getCount treats a null list as zero pages.
     */
    public void updateData(List<String> list) {
        mPicList = list;

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mPicList != null ? mPicList.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Pages are the inflated views that instantiateItem returns, so an identity comparison is
        // enough.
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Each call inflates a fresh page and adds it to the container, and destroyItem removes it
        // again, so pages never reuse views.
        View convertView = mLayoutInflater.inflate(R.layout.common_pic_preview_viewpager_item, null);
        TbcImageView imageView = (TbcImageView) convertView.findViewById(R.id.preview_image);
        String picUrl = mPicList.get(position);
        Glide.with(mActivity).load(picUrl).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
        if (mIsClickClose) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mActivity != null) {
                        mActivity.finish();
                        // Zero means no enter animation for the screen being revealed; only the
                        // exit uses scale_out.
                        int canNotRevokedOne = 0;
                        mActivity.overridePendingTransition(canNotRevokedOne, R.anim.scale_out);
                    }
                }
            });
        }
        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mAllowSaveToLocal) {
                    showSelectWindow(picUrl);
                }
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
        container.addView(convertView);
        return convertView;
    }

    private void showSelectWindow(final String imgUrl) {
        new TbcMenuDialog.Builder().context(mActivity)
                .items("保存图片到本地")
                .title(null)
                .itemSelectedListener(new TbcMenuDialog.ItemSelectedListener() {
                    @Override
                    public void itemSelected(String item, int position) {
                        // Index 0 is the only menu item, the save entry.
                        if (position == 0) {//保存
                            RxPermissions permissions = new RxPermissions(mActivity);
                            // If the permission is denied, nothing happens and no toast is shown.
                            permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(result -> {
                                if (!result) {
                                    return;
                                }
                                toSavePicture(imgUrl);
                            });
                        }
                    }
                }).build().show();
    }

    private void toSavePicture(final String imgUrl) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                // If opening the URL throws, the stack trace is printed and the stream stays null.
                // Any bitmap that fails to decode reaches saveImage as null, saveImage returns
                // null, and the handler then shows the failure toast.
                InputStream iStream = null;
                URL url = null;
                try {
                    url = new URL(imgUrl);
                    iStream = (InputStream) url.openStream();

                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                File file = saveImage(BitmapFactory.decodeStream(iStream));
                // The file, or null, travels in message.obj, so the broadcast and toast run on the
                // handler's thread rather than the download thread.
                Message message = Message.obtain();
                message.obj = file;
                saveImgHandler.sendMessage(message);
            }
        };
        //下载图片需要访问网络，所以要在子线程中执行
        new Thread(r).start();
    }

    /**
     * Built with the no-argument constructor, so it is bound to the looper of the thread that
     * creates the adapter. Overriding dispatchMessage means every message it receives is treated
     * as a save result.
     */
    private Handler saveImgHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            File file = (File) msg.obj;
            if (file != null) {
                //发送广播通申请刷新相册
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri uri = Uri.fromFile(file);
                intent.setData(uri);
                //广播的发送
                mActivity.sendBroadcast(intent);
                ToastUtil.showToast("保存图片成功！");
            } else {
                ToastUtil.showToast("保存图片失败！");
            }
        }
    };

    private boolean deleteImage = false;

    private boolean saveImg = false;

    /**
     * Writes the bitmap as a PNG at quality 100 into a new file from generateFile. Returns null
     * for a null bitmap or if creating or writing the file throws, and the file otherwise. Errors
     * on closing are only logged.
     */
    public static File saveImage(Bitmap bmp) {
        if (bmp == null) {
            return null;
        }
        File fileFolder = null;
        BufferedOutputStream bos = null;
        try {
            fileFolder = generateFile(null);
            bos = new BufferedOutputStream(new FileOutputStream(fileFolder));
            //把数据写入文件
            bmp.compress(Bitmap.CompressFormat.PNG, 100, bos);
        } catch (Exception e) {
            LogUtil.e(e.toString());
            return null;
        } finally {
            try {
                bos.close();
            } catch (Exception e) {
                LogUtil.e(e.toString());
            }
        }
        return fileFolder;
    }

    public static File generateFile(String fileName) {
        // saveImage passes null, so when the name is not reported as non-blank, a random UUID
        // without dashes plus ".png" is used: 32 hex characters followed by the extension.
        if (!StringUtils.isNotBlank(fileName))
            fileName = UUID.randomUUID().toString().replace("-", "") + ".png";
        String storePath = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
        File appDir = new File(storePath);
        // The Camera folder under the external DCIM directory is created on first use.
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        return new File(storePath + "/" + fileName);
    }
}
