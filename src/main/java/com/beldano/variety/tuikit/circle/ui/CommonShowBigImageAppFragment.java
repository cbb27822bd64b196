/*
 * Shows one image full screen with pinch zoom, loading it with Glide into an ImageView driven by a
 * PhotoViewAttacher. Arguments are read in onCreate, the views and gesture handlers are built in
 * onCreateView, and the load starts in onActivityCreated once those views exist. A tap either asks
 * the host activity to toggle its delete window or finishes the activity. A long press can offer
 * saving: a background thread downloads the image, writes it as a PNG under external storage, and
 * posts the resulting File to a handler that shows a toast.
 */
package com.beldano.variety.tuikit.circle.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoViewAttacher;
import com.beldano.variety.R;
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.tuikit.circle.base.BaseAppFragment;
import com.beldano.variety.tuikit.circle.util.StringUtils;
import com.beldano.variety.tuikit.circle.view.TbcMenuDialog;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.UUID;

public class CommonShowBigImageAppFragment extends BaseAppFragment {
    private String imageUrl;
    private ProgressBar progressBar;
    private ImageView imageView;
    private boolean saveImg, deleleImage;
    private DeleteImageListener listener;
    /**
     * The three values go into the arguments bundle under "url", "save_img" and "delete_image",
     * which onCreate reads back.
     */
    public static CommonShowBigImageAppFragment newInstance(String url, boolean saveImg, boolean deleleImage) {
        CommonShowBigImageAppFragment fragment = new CommonShowBigImageAppFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putBoolean("save_img", saveImg);
        bundle.putBoolean("delete_image", deleleImage);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity){
        super.onAttach(activity);
        try{
            listener = (DeleteImageListener)activity;
        }catch (Exception e){
            // 宿主未实现监听接口时忽略
        }
    }

    public interface DeleteImageListener{
        void isShowWindow();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Without arguments, the URL is null and both flags default to false.
        imageUrl = getArguments() != null ? getArguments().getString("url") : null;
        saveImg = getArguments() != null ? getArguments().getBoolean("save_img") : false;
        deleleImage = getArguments() != null ? getArguments().getBoolean("delete_image") : false;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onCreateView, so imageView and viewAttacher are already set here.
        Glide.with(this).load(imageUrl)
            .listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model,
                    Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }
                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                    DataSource dataSource, boolean isFirstResource) {
                    // Recomputes the zoom state for the size of the drawable that just arrived;
                    // returning false lets Glide still put the resource into the ImageView.
                    viewAttacher.update();
                    return false;
                }
            }).apply(new RequestOptions().fitCenter()).into(imageView);
        viewAttacher.update();
    }

    @Nullable
    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.common_show_big_image_detail, container, false);
        imageView = (ImageView) view.findViewById(R.id.common_show_big_image_detail_img);
        viewAttacher = new PhotoViewAttacher(imageView);
        progressBar = (ProgressBar) view.findViewById(R.id.common_show_big_image_detail_loading);
        viewAttacher.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView view, float x, float y) {
                // With delete mode on, a tap goes to the host's isShowWindow, which toggles its
                // top bar; otherwise a tap closes the whole screen.
                if(deleleImage){
                    listener.isShowWindow();
                }else{
                    getActivity().finish();
                }
            }
        });
        viewAttacher.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(saveImg) {
                    showSelectWindow(v, imageUrl);
                }
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
        return view;
    }

    private void showSelectWindow(View view, final String imgUrl){
        TbcMenuDialog dialog = new TbcMenuDialog
                .Builder()
                .context(getActivity())
                .items("保存图片到本地")
                .title(null)
                .itemSelectedListener(new TbcMenuDialog.ItemSelectedListener() {
                    @Override
                    public void itemSelected(String item, int itemIndex) {
                        // The menu has a single item, so index 0 is the save action.
                        if (itemIndex == 0) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // The download runs on its own thread because URL.openStream
                                    // does network I/O, which cannot run on the main thread.
                                    URL myFileURL;
                                    InputStream imgInput = null;
                                    File file = null;
                                    try {
                                        myFileURL = new URL(imgUrl);
                                        imgInput = myFileURL.openStream();
                                    } catch (MalformedURLException e) {
                                        e.printStackTrace();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                    // If opening the URL failed, imgInput stays null; with no
                                    // bitmap decoded, saveImage returns null and the failure toast
                                    // is shown.
                                    Bitmap bitmap = BitmapFactory.decodeStream(imgInput);
                                    // Files go into the "wb" subfolder of WB_IMAGE_PATH under a
                                    // random name.
                                    file = saveImage("wb", bitmap);
                                    Message message = Message.obtain();
                                    message.obj = file;
                                    // The File (or null) is posted to the handler so the toast is
                                    // shown on the thread that created the handler, not on this
                                    // worker thread.
                                    saveImgHandler.sendMessage(message);
                                 }
                             }).start();
                        }
                    }
                })
                .build();
        dialog.show();


    }

    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * builds the fragment.
     */
    private Handler saveImgHandler = new Handler() {
        @Override
        public void dispatchMessage(@NonNull Message msg) {
            super.dispatchMessage(msg);
            // A null obj means the save failed; otherwise the toast shows the absolute path.
            File file = (File) msg.obj;;
            if (file != null) {
                ToastUtil.showToast("保存图片成功！路径为："+file.getAbsolutePath());
            } else {
                ToastUtil.showToast("保存图片失败！");
            }
        }
    };

    /**
     * Computed once when the class loads: the external storage root followed by "/tbc/".
     */
    private static final String WB_IMAGE_PATH = Environment.getExternalStorageDirectory() + "/tbc/";

    /**
     * Returns null for a null bitmap or on any exception during writing. PNG is lossless, so the
     * quality value of 100 has no effect on the output.
     */
    public static File saveImage(String fileFolder, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        OutputStream outputStream = null;
        try {
            File file = generateFile(fileFolder, null);
            outputStream = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            return file;
        } catch (Exception e) {
            return null;
        } finally {
            try {
                // If generateFile threw, outputStream is still null here; the resulting exception
                // is caught and ignored, as is any close failure.
                outputStream.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * 在SDCard中构造出要保存File的文件完整路径。
     */
    public static File generateFile(String fileFolder, String fileName) {
        // A blank or null name gets a random UUID with its dashes removed plus ".png", giving 32
        // hex characters and the extension; saveImage always passes null, so every saved file gets
        // a random name.
        if (!StringUtils.isNotBlank(fileName)) {   // 若指定文件名为空，则使用随机文件名
            fileName = UUID.randomUUID().toString().replace("-", "") + ".png";
        }
        // For fileFolder "wb", this gives the external root plus "/tbc/wb"; mkdirs creates any
        // missing parent folders, and its result is ignored.
        String fileFullPath = WB_IMAGE_PATH + fileFolder;
        File fileTemp = new File(fileFullPath);
        if(!fileTemp.exists()){
            fileTemp.mkdirs();
        }
        return new File(fileFullPath+"/"+ fileName);
    }

    /**
     * Assigned in onCreateView and used by the Glide listener and onActivityCreated afterwards.
     */
    private PhotoViewAttacher viewAttacher;
}
