/*
 * Files a merchant report for the commodity passed in the starting Intent. It first loads the
 * report categories, then gathers a description, a phone number, an ordered/not-ordered choice and
 * up to six photos. On submit, the photos are uploaded one at a time, and the returned paths are
 * collected in `photo`. The report is sent through userReport once every photo is uploaded, or at
 * once when there are none. Each callback writes into the single `userReportReuqest`, so the
 * category, order status and text accumulate there until submission.
 */
package cn.qualerel.app.ui.activity.shop;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.qualerel.app.api.ApiFactory;
import cn.qualerel.app.api.entity.CommodityInfoEntity;
import cn.qualerel.app.api.entity.ToReportEntity;
import cn.qualerel.app.api.entity.UploadFilesDto;
import cn.qualerel.app.api.request.UserReportReuqest;
import cn.qualerel.app.api.response.ApiResponse;
import cn.qualerel.app.common.utils.Utils;
import cn.qualerel.app.net.SchedulersCompat;
import cn.qualerel.app.ui.base.AppBarActivity2;
import cn.qualerel.app.ui.presenter.LoadingViewObserver;
import cn.qualerel.app.ui.widget.PhotoGridView;
import cn.qualerel.app.ui.widget.dialog.ToReportPopupView;

import com.app.smgdiancan.R;
import com.zalrelia.baselibrary.PermissionsUtils;
import com.zalrelia.baselibrary.User;
import com.zalrelia.baselibrary.utils.T;
import com.gyf.immersionbar.ImmersionBar;
import com.lwkandroid.imagepicker.ImagePicker;
import com.lwkandroid.imagepicker.data.ImageBean;
import com.lwkandroid.imagepicker.data.ImagePickType;
import com.lwkandroid.imagepicker.utils.GlideImagePickerDisplayer;
import com.lxj.xpopup.XPopup;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 描述：举报
 */

public class ToReportActivity extends AppBarActivity2 {

    TextView jubaoType;
    LinearLayout jubaoLayout;
    RadioButton xdButton;
    RadioButton nxdButton;
    RadioGroup jflxRadioGroup;
    EditText phone;
    EditText content;
    PhotoGridView photoGrid;
    Button submit;
    /**
     * Report categories from getType, or null until that call returns; the category popup reads
     * from it.
     */
    private List<ToReportEntity> toReportEntities;
    private CommodityInfoEntity commodityInfoEntity;
    /**
     * Server paths of uploaded photos, in grid order; it is filled by uploadImage and copied into
     * the request before sending.
     */
    private List<String> photo = new ArrayList<>();

    /**
     * One request object shared by all listeners; each UI choice writes its field here, and
     * submission sends whatever it holds at that moment.
     */
    private UserReportReuqest userReportReuqest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activtiy_toreport);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.color_fa4632)
                .init();
        jubaoType = (TextView) findViewById(R.id.jubaoType);
        jubaoLayout = (LinearLayout) findViewById(R.id.jubaoLayout);
        xdButton = (RadioButton) findViewById(R.id.xdButton);
        nxdButton = (RadioButton) findViewById(R.id.nxdButton);
        jflxRadioGroup = (RadioGroup) findViewById(R.id.jflxRadioGroup);
        phone = (EditText) findViewById(R.id.phone);
        content = (EditText) findViewById(R.id.content);
        photoGrid = (PhotoGridView) findViewById(R.id.photo_grid);
        submit = (Button) findViewById(R.id.submit);
        setTitle("举报商家");
        // The starting Intent must carry a Serializable CommodityInfoEntity under "entity",
        // because its id is read two lines below.
        commodityInfoEntity = (CommodityInfoEntity) getIntent().getExtras().getSerializable("entity");

        userReportReuqest = new UserReportReuqest();
        userReportReuqest.setType("shop");
        // report_type starts as the commodity id. It is replaced by the first fetched category
        // once getType succeeds, or by the user's pick in the popup.
        userReportReuqest.setReport_type(commodityInfoEntity.getId());

        // Must run after the request is created, because initView checks a radio button whose
        // listener writes into `userReportReuqest`.
        initView();
        getType();

        jubaoLayout.setOnClickListener(view -> {
            // If the categories have not loaded or came back empty, a tap retries the fetch
            // instead of opening an empty popup.
            if (toReportEntities == null || toReportEntities.isEmpty()) {
                getType();
            } else {
                new XPopup.Builder(getContext())
                        .autoOpenSoftInput(true)
                        .asCustom(
                                new ToReportPopupView(getContext(), toReportEntities, "举报类型")
                                        .setOnSelectListener((pos, data) -> {
                                            // Stores only the picked category's id in the request,
                                            // using the popup position as an index into
                                            // `toReportEntities`.
                                            userReportReuqest.setReport_type(toReportEntities.get(pos).getId());
                                        })
                        )
                        .show();
            }
        });
        submit.setOnClickListener(view -> {
            // Checks run on the untrimmed text, content before phone. A whitespace-only entry
            // passes and is then stored trimmed, as an empty string.
            if (TextUtils.isEmpty(content.getText().toString())) {
                T.showShort("说点什么吧～");
                return;
            }

            if (TextUtils.isEmpty(phone.getText().toString())) {
                T.showShort("请输入手机号码～");
                return;
            }

            userReportReuqest.setDesc(content.getText().toString().trim());
            userReportReuqest.setMobile(phone.getText().toString().trim());

            // Reset so that a repeated submit starts from no paths; the count comparison in
            // uploadImage depends on this list starting empty.
            photo.clear();
            if (photoGrid.getPhotosUris() != null) {
                // Starts the sequential upload chain at index 0; the report is sent from inside
                // that chain.
                uploadImage(0);
            } else {
                // Sends the report with no images and closes the screen when the server responds.
                ApiFactory.getApiService().userReport(User.get().getLoginDto().getAccess_token(), userReportReuqest)
                        .compose(SchedulersCompat.applyIoSchedulers())
                        .safeSubscribe(new LoadingViewObserver<ApiResponse>(this) {
                            @Override
                            protected void onNextInActive(ApiResponse apiResponse) {
                                T.showShort("举报成功");
                                finish();
                            }
                        });
            }

        });

    }

    private void getType() {
        ApiFactory.getApiService().reportType(User.get().getLoginDto().getAccess_token())
                .compose(SchedulersCompat.applyIoSchedulers())
                .safeSubscribe(new LoadingViewObserver<ApiResponse<List<ToReportEntity>>>(this) {
                    @Override
                    protected void onNextInActive(ApiResponse<List<ToReportEntity>> listApiResponse) {
                        // The list is stored even when it is null or empty, so the next tap on the
                        // category row fetches again.
                        toReportEntities = listApiResponse.getData();
                        if (listApiResponse.getData() != null && !listApiResponse.getData().isEmpty()) {
                            // Preselects the first category, both in the request and on the label,
                            // but only when the list is non-empty.
                            userReportReuqest.setReport_type(toReportEntities.get(0).getId());
                            jubaoType.setText(toReportEntities.get(0).getName());
                        }

                    }
                });
    }

    public void initView() {
        photoGrid.setOnAddButtonClickedListener(view -> {
            // Caps the grid at six photos before asking for storage permissions; the picker then
            // opens from `permissionsResult`.
            if (photoGrid.getPhotos().size() >= 6) {
                T.showShort("最多选择6张照片");
            } else {
                String[] permissons = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                PermissionsUtils.getInstance().chekPermissions(this, permissons, permissionsResult);
            }
        });
        // Maps the two radio buttons to order_status: "1" for xdButton and "0" for nxdButton.
        jflxRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.xdButton) {
                userReportReuqest.setOrder_status("1");
            } else if (checkedId == R.id.nxdButton) {
                userReportReuqest.setOrder_status("0");
            }
        });
        // Checked after the listener is attached, so the listener fires and order_status defaults
        // to "1".
        xdButton.setChecked(true);
    }

    /**
     * Created with the activity. passPermissons opens the picker, and forbitPermissons only shows
     * a toast.
     */
    PermissionsUtils.IPermissionsResult permissionsResult = new PermissionsUtils.IPermissionsResult() {
        @Override
        public void passPermissons() {
            new ImagePicker()
                    .pickType(ImagePickType.MULTI)
                    .maxNum(6 - photoGrid.getPhotos().size())
                    .needCamera(true)
                    .displayer(new GlideImagePickerDisplayer())
                    .start(ToReportActivity.this, 50);
        }

        @Override
        public void forbitPermissons() {
            Toast.makeText(ToReportActivity.this, "权限不通过!", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result on so that PermissionsUtils can call `permissionsResult`.
        PermissionsUtils.getInstance().onRequestPermissionsResult(ToReportActivity.this, requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 50) {
            if (data != null) {
                Bundle rudlEntity = data.getExtras();
                //接收多选返回
                List<ImageBean> resultMulti = rudlEntity.getParcelableArrayList("ImageBeans");
                if (resultMulti != null && resultMulti.size() > 0) {
                    for (int i = 0; i < resultMulti.size(); i++) {
                        // Appends each picked image path to the grid, in the order returned.
                        photoGrid.add(resultMulti.get(i).getImagePath());
                        Log.e("TAG", resultMulti.get(i).getNoAddBaseUrlPath() + "==========onActivityResult=============" + resultMulti.get(i).getImagePath());
                    }
                }
            }
        }
    }

    /**
     * Uploads the photo at mPosition and, on success, calls itself with mPosition + 1, so uploads
     * run one after another and paths stay in grid order.
     */
    private void uploadImage(int mPosition) {
        File file = null;
        Log.d("uploadImage1", "Position=" + mPosition);
        try {
            // The grid element at mPosition is cast to a Uri and turned into a File by
            // Utils.uriToFile.
            Uri uri = (Uri) photoGrid.getPhotos().get(mPosition);
            file = Utils.uriToFile(uri, this);
        } catch (IndexOutOfBoundsException e) {
            // An index past the end of the grid sends the report with the paths collected so far.
            userReportReuqest.setImages(photo);
            ApiFactory.getApiService().userReport(User.get().getLoginDto().getAccess_token(), userReportReuqest)
                    .compose(SchedulersCompat.applyIoSchedulers())
                    .safeSubscribe(new LoadingViewObserver<ApiResponse>(this) {
                        @Override
                        protected void onNextInActive(ApiResponse apiResponse) {
                            T.showShort("举报成功");
                            finish();
                        }
                    });
        }
        Log.d("uploadImage1", "PositionSize=" + photoGrid.getPhotos().size());

        // A null file ends this step with a failure toast, and no later photos are uploaded.
        if (file == null) {
            T.showShort("图片上传失败");
            return;
        }

        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        // Sent as the multipart field "file" under the original file name.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        ApiFactory.getApiService().uploadFiles(User.get().getLoginDto().getAccess_token(), "image", body)
                .compose(SchedulersCompat.applyIoSchedulers())
                .safeSubscribe(new LoadingViewObserver<ApiResponse<UploadFilesDto>>(this) {
                    @Override
                    protected void onNextInActive(ApiResponse<UploadFilesDto> apiResponse) {
                        photo.add(apiResponse.getData().getPath());
                        // Continues until the path count equals the grid size. With 3 photos, the
                        // first success gives 1 ≠ 3, so it uploads index 1; the third gives 3 = 3,
                        // so the report is sent.
                        if (photo.size() != photoGrid.getPhotosUris().size()) {
                            uploadImage(mPosition + 1);
                        } else {
                            userReportReuqest.setImages(photo);
                            ApiFactory.getApiService().userReport(User.get().getLoginDto().getAccess_token(), userReportReuqest)
                                    .compose(SchedulersCompat.applyIoSchedulers())
                                    .safeSubscribe(new LoadingViewObserver<ApiResponse>(ToReportActivity.this) {
                                        @Override
                                        protected void onNextInActive(ApiResponse apiResponse) {
                                            T.showShort("举报成功");
                                            finish();
                                        }
                                    });
                        }
                    }
                });
    }
}
