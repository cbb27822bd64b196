/*
 * Lets a signed-in user rate and review an order. The screen reads the order id, seller id and
 * seller name from the launching intent, shows the seller's logo and name, and fills one
 * CommentRequest as the user changes the rating bars, the anonymity box and the
 * delivery-satisfaction radio group. The allPjRatingBar score, anonymity and satisfaction go into
 * a shared rate map that is attached only if one of those controls was touched. Taste and
 * packaging scores are set on the request directly. Photos are added through a permission check
 * and an external picker; on submit they are uploaded one at a time, their returned paths are
 * collected, and the comment is posted once the chain ends, closing the screen on success.
 */
package cn.qualerel.app.ui.activity.shop;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.qualerel.app.api.ApiFactory;
import cn.qualerel.app.api.entity.UploadFilesDto;
import cn.qualerel.app.api.request.CommentRequest;
import cn.qualerel.app.api.response.ApiResponse;
import cn.qualerel.app.common.utils.Utils;
import cn.qualerel.app.net.SchedulersCompat;
import cn.qualerel.app.net.SealTalkUrl;
import cn.qualerel.app.ui.base.AppBarActivity;
import cn.qualerel.app.ui.presenter.LoadingViewObserver;
import cn.qualerel.app.ui.widget.PhotoGridView;
import cn.qualerel.app.ui.widget.RatingBar;

import com.app.smgdiancan.R;
import com.zalrelia.baselibrary.PermissionsUtils;
import com.zalrelia.baselibrary.User;
import com.zalrelia.baselibrary.utils.GlideHelper;
import com.zalrelia.baselibrary.utils.T;
import com.lwkandroid.imagepicker.ImagePicker;
import com.lwkandroid.imagepicker.data.ImageBean;
import com.lwkandroid.imagepicker.data.ImagePickType;
import com.lwkandroid.imagepicker.utils.GlideImagePickerDisplayer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CommentActivity extends AppBarActivity {
    CheckBox selectImage;
    ImageView ivAvatar;
    CheckBox storeNoName;
    TextView allPj;
    RatingBar allPjRatingBar;
    RatingBar wdRatingBar;
    TextView kwText;
    RatingBar bzRatingBar;
    TextView bzText;
    RadioButton bmy;
    RadioButton my;
    RadioGroup manyiGroup;
    PhotoGridView photoGrid;
    EditText content;
    Button submit;
    TextView shopName;
    private CommentRequest commentRequest;
    /**
     * Server paths returned by image uploads, in upload order; cleared just before each upload
     * chain starts so a repeated submit does not carry paths from an earlier attempt.
     */
    private List<String> photo = new ArrayList<>();
    /**
     * Raw map of rate fields (is_anonymous, default, is_peismyd) with string values; stays null
     * until one of the matching listeners fires, so the request carries no rate map if none of
     * those controls was changed.
     */
    private Map commentMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        selectImage = (CheckBox) findViewById(R.id.selectImage);
        ivAvatar = (ImageView) findViewById(R.id.ivAvatar);
        storeNoName = (CheckBox) findViewById(R.id.storeNoName);
        allPj = (TextView) findViewById(R.id.allPj);
        allPjRatingBar = (RatingBar) findViewById(R.id.allPjRatingBar);
        wdRatingBar = (RatingBar) findViewById(R.id.wdRatingBar);
        kwText = (TextView) findViewById(R.id.kwText);
        bzRatingBar = (RatingBar) findViewById(R.id.bzRatingBar);
        bzText = (TextView) findViewById(R.id.bzText);
        photoGrid = (PhotoGridView) findViewById(R.id.photo_grid);
        submit = (Button) findViewById(R.id.submit);
        content = (EditText) findViewById(R.id.content);
        shopName = (TextView) findViewById(R.id.shopName);

        bmy = (RadioButton) findViewById(R.id.bmy);
        my = (RadioButton) findViewById(R.id.my);
        manyiGroup = (RadioGroup) findViewById(R.id.manyiGroup);


        commentRequest = new CommentRequest();
        // getExtras() must be non-null: the activity reads orderId, id and name extras, and
        // calling getString on a null Bundle throws NullPointerException if it is launched without
        // extras.
        commentRequest.setId(getIntent().getExtras().getString("orderId"));
        // The logo URL is built from the seller id extra, e.g. an id of 12 gives DOMAIN +
        // "/seller/12/logo".
        GlideHelper.loadImages(ivAvatar, SealTalkUrl.DOMAIN + "/seller/" + getIntent().getExtras().getString("id") + "/logo", R.drawable.ic_load_image);
        shopName.setText(getIntent().getExtras().getString("name"));
        setTitle("评价");
        // initView installs the listeners that fill commentRequest and commentMap, so it must run
        // before the user can touch the controls.
        initView();
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(content.getText().toString())) {
                    T.showShort("说点什么吧～");
                } else {
                    commentRequest.setComment(content.getText().toString().trim());
                    commentRequest.setObject("SMG\\Mall\\Models\\MallOrder");
                    if (commentMap != null) {
                        commentRequest.setRate(commentMap);
                    }
                    // A non-null URI list sends submission through uploadImage, which posts the
                    // comment at the end of its chain; otherwise the comment is posted here
                    // without images.
                    if (photoGrid.getPhotosUris() != null) {
                        photo.clear();
                        uploadImage(0);
                    } else {
                        // Only the success callback is overridden: it shows a success toast and
                        // closes the screen.
                        ApiFactory.getApiService().comments(User.get().getLoginDto().getAccess_token(), commentRequest).compose(SchedulersCompat.applyApiSchedulers()).safeSubscribe(new LoadingViewObserver<ApiResponse>(CommentActivity.this) {
                            @Override
                            protected void onNextInActive(ApiResponse response) {
                                T.showShort("评论成功");
                                CommentActivity.this.finish();
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Wires each input to the request state. Rating values are truncated to int, so a bar value of
     * 3.5 is stored as "3", and the label beside each bar is refreshed from that same truncated
     * score via Utils.getRatingCount.
     */
    private void initView() {
        photoGrid.setOnAddButtonClickedListener(v -> {
            // The grid is capped at six photos; the picker opened after the permission check is
            // also limited to the remaining slots.
            if (photoGrid.getPhotos().size() == 6) {
                T.showShort("最多选择6张照片");
            } else {
                String permissions[] = {
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE};
                // On grant, permissionsResult.passPermissons opens the picker, and the picked
                // images come back through onActivityResult.
                PermissionsUtils.getInstance().chekPermissions(this, permissions, permissionsResult);
            }
        });
        selectImage.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (commentMap == null) {
                commentMap = new HashMap();
            }
            // Toggling stores "1" or "0" rather than removing the key, so once touched the
            // anonymity flag is sent on every submit.
            if (isChecked) {
                commentMap.put("is_anonymous", "1");
            } else {
                commentMap.put("is_anonymous", "0");
            }
        });
        allPjRatingBar.setOnRatingChangeListener(rating -> {
            allPj.setText(Utils.getRatingCount((int) rating));
            if (commentMap == null) {
                commentMap = new HashMap();
            }
            commentMap.put("default", String.valueOf((int) rating));
        });
        wdRatingBar.setOnRatingChangeListener(rating -> {
            // Taste and packaging scores live on commentRequest itself, not in commentMap, so they
            // are sent independently of whether the rate map exists.
            commentRequest.setWeidao_score(String.valueOf((int) rating));
            kwText.setText(Utils.getRatingCount((int) rating));
        });
        bzRatingBar.setOnRatingChangeListener(rating -> {
            commentRequest.setBaozhuang_score(String.valueOf((int) rating));
            bzText.setText(Utils.getRatingCount((int) rating));
        });
        manyiGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (commentMap == null) {
                commentMap = new HashMap();
            }
            // Only the two known button ids write a value, bmy storing 0 and my storing 1; any
            // other id leaves the previous is_peismyd entry unchanged.
            if (checkedId == R.id.bmy) {
                commentMap.put("is_peismyd", String.valueOf(0));
            } else if (checkedId == R.id.my) {
                commentMap.put("is_peismyd", String.valueOf(1));
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the system's permission answer to PermissionsUtils, which then calls back into
        // permissionsResult.
        PermissionsUtils.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    PermissionsUtils.IPermissionsResult permissionsResult = new PermissionsUtils.IPermissionsResult() {
        @Override
        public void passPermissons() {
            // maxNum is the number of free slots, e.g. two photos already in the grid allow
            // picking four more; request code 50 must match the check in onActivityResult.
            new ImagePicker()
                    .pickType(ImagePickType.MULTI)//设置选取类型(拍照、单选、多选)
                    .maxNum(6 - photoGrid.getPhotos().size())//设置最大选择数量
                    .needCamera(true)//是否需要在界面中显示相机入口
                    .displayer(new GlideImagePickerDisplayer())//自定义图片加载器
                    .start(CommentActivity.this, 50);
        }

        @Override
        public void forbitPermissons() {
            Toast.makeText(CommentActivity.this, "权限不通过!", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Uploads the photo at mPosition and, from the upload's success callback, calls itself with
     * mPosition + 1, so uploads run strictly one after another and photo keeps grid order. When
     * mPosition reaches the end of the grid, or the lookup throws IndexOutOfBoundsException, the
     * collected paths are set as images and the comment is posted.
     */
    private void uploadImage(int mPosition) {
        Log.d("uploadImage1", "Position=" + mPosition);
        // Base case: with three photos in the grid, the call with position 3 posts the comment
        // without uploading.
        if (mPosition >= photoGrid.getPhotos().size()) {
            commentRequest.setImages(photo);
            ApiFactory.getApiService().comments(User.get().getLoginDto().getAccess_token(), commentRequest).compose(SchedulersCompat.applyApiSchedulers()).safeSubscribe(new LoadingViewObserver<ApiResponse>(CommentActivity.this) {
                @Override
                protected void onNextInActive(ApiResponse response) {
                    T.showShort("评论成功");
                    CommentActivity.this.finish();
                }
            });
        } else {
            File file = null;
            try {
                // The grid entry is cast to Uri and converted to a File for the multipart upload.
                file = Utils.uriToFile((Uri) photoGrid.getPhotos().get(mPosition), CommentActivity.this);
            } catch (IndexOutOfBoundsException e) {
                commentRequest.setImages(photo);
                ApiFactory.getApiService().comments(User.get().getLoginDto().getAccess_token(), commentRequest).compose(SchedulersCompat.applyApiSchedulers()).safeSubscribe(new LoadingViewObserver<ApiResponse>(CommentActivity.this) {
                    @Override
                    protected void onNextInActive(ApiResponse response) {
                        T.showShort("评论成功");
                        CommentActivity.this.finish();
                    }
                });
            }
            Log.d("uploadImage1", "PositionSize=" + photoGrid.getPhotos().size());

            // A null file ends the chain here: nothing further is uploaded and no comment is
            // posted from this branch.
            if (file == null) {
                T.showShort("图片上传失败");
            } else {
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
                MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
                // Uploads use applyIoSchedulers rather than applyApiSchedulers; the success
                // callback takes response.getData().getPath() as the stored path.
                ApiFactory.getApiService().uploadFiles(User.get().getLoginDto().getAccess_token(), "image", body)
                        .compose(SchedulersCompat.applyIoSchedulers())
                        .safeSubscribe(new LoadingViewObserver<ApiResponse<UploadFilesDto>>(CommentActivity.this) {
                            @Override
                            protected void onNextInActive(ApiResponse<UploadFilesDto> response) {
                                photo.add(response.getData().getPath());

                                Log.d("uploadImage1", photo.size() + "===OkHttpClient=====uploadImage========" + photoGrid.getPhotosUris().size());
                                // Recurses until the count of collected paths equals the size of
                                // getPhotosUris(), e.g. with three URIs the third successful
                                // upload posts the comment instead of recursing.
                                if (photo.size() != photoGrid.getPhotosUris().size()) {
                                    uploadImage(mPosition + 1);
                                } else {
                                    commentRequest.setImages(photo);
                                    ApiFactory.getApiService().comments(User.get().getLoginDto().getAccess_token(), commentRequest).compose(SchedulersCompat.applyApiSchedulers()).safeSubscribe(new LoadingViewObserver<ApiResponse>(CommentActivity.this) {
                                        @Override
                                        protected void onNextInActive(ApiResponse response) {
                                            T.showShort("评论成功");
                                            CommentActivity.this.finish();
                                        }
                                    });
                                }
                            }
                        });
            }
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 50 是图片选择器的请求码
        if (resultCode == RESULT_OK && requestCode == 50 && data != null) {
            // The picker returns its selection in the ImageBeans extra; each bean's image path is
            // appended to the grid in order.
            ArrayList<ImageBean> imagePaths = data.getExtras().getParcelableArrayList("ImageBeans");
            if (imagePaths != null && imagePaths.size() > 0) {
                for (int i = 0; i < imagePaths.size(); i++)
                    photoGrid.add(imagePaths.get(i).getImagePath());
            }
        }
    }

}
