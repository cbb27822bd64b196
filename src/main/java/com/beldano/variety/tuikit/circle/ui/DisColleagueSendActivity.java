/*
 * Lets the user compose a post from text plus picked photos or a video, choose who may see it and
 * whom to notify, then upload the media and publish. initView wires the views and fills the grid
 * adapter from intent extras. The media picker returns through onActivityResult, which feeds items
 * into the adapter via setNewImgRes. The visibility and notify screens report back through
 * EventBus into CircleSeeInfoListEvent, which sets seeAuthority and the id lists. A send click
 * validates the input, initUploadData resets the upload state, and dealUpload and uploadImg call
 * each other to upload the items one at a time before publish sends the post map.
 */
package com.beldano.variety.tuikit.circle.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.base.BaseApplication;
import com.beldano.variety.bean.UploadFilesDto;
import com.beldano.variety.common.utils.Compressor;
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.eventbus.CircleSeeInfoListEvent;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.error.ApiException;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.tuikit.album.configuration.Glide4Engine;
import com.beldano.variety.tuikit.circle.adapter.PhotoOrVideoChooseAdapter;
import com.beldano.variety.tuikit.circle.bean.PhotoBeanNew;
import com.beldano.variety.tuikit.circle.view.DisDeleteDialog;
import com.beldano.variety.tuikit.circle.view.SuperPlayerVideoPop;
import com.beldano.variety.utils.ShareUtil;
import com.beldano.variety.utils.TextUtil;
import com.tencent.qcloud.tuikit.tuicontact.bean.GroupMemberInfo;
import com.zhongjh.albumcamerarecorder.settings.AlbumSetting;
import com.zhongjh.albumcamerarecorder.settings.CameraSetting;
import com.zhongjh.albumcamerarecorder.settings.GlobalSetting;
import com.zhongjh.albumcamerarecorder.settings.MultiMediaSetting;
import com.zhongjh.common.entity.LocalFile;
import com.zhongjh.common.entity.SaveStrategy;
import com.zhongjh.common.enums.MimeType;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers itself as the click listener for the send button and the content field, and as an
 * EventBus subscriber for the selection results.
 */
public class DisColleagueSendActivity extends BaseActivity implements View.OnClickListener {

    ImageView ivBack;
    private RecyclerView rvSendInfo;

    /**
     * Visibility mode sent as see_authority, with 1 as the default. In the event handler 0 shows
     * the private label, 1 the public label, 2 lets only the selected people see the post and 3
     * hides it from them.
     */
    public int seeAuthority=1;

    /**
     * Built by the event handler as the "-朋友:" prefix followed by each selected name and a "、". It
     * keeps its previous value when an event arrives with an empty member list.
     */
    String strSelectUser;
    TextView tagSeeWho;
    TextView tagNoticeWho;
    //谁可以看
    TextView tvSeeWho;
    AppCompatImageView ivSeeWho;
    ConstraintLayout clSeeWho;
    //谁可以看 展示的箭头文案
    TextView tvSeeWhoArrow;

    //提醒谁看
    TextView tvNoticeWho;
    AppCompatImageView ivNoticeWho;
    ConstraintLayout clNoticeWho;


    //查看权限人员信息
    ArrayList<GroupMemberInfo> mGroupMembers=new ArrayList<>();

    /**
     * Rebuilt on each send click from the adapter items that have a path. setSendBtnAlpha also
     * reads it; it is still empty when initView runs, so the first alpha depends on the text
     * alone.
     */
    private List<PhotoBeanNew> listInfo = new ArrayList<>();//发布的内容的对应的实体类

    //选择的图片的适配器
    PhotoOrVideoChooseAdapter photoOrVideoChooseAdapter;

    /**
     * Request code for the media picker opened in gotoShoot; onActivityResult only handles results
     * carrying it.
     */
    private final int REQUEST_CODE_OSS_IMG = 112;

    //输入内容
    EditText etCommunityReleaseContent;

    TextView tvCommunityReleaseSend;

    /**
     * The limit is applied on the send click: a 301-character message opens a dialog and returns
     * before any upload starts.
     */
    private final int WORD_COUNT_MAX_LENGTH = 300;//限制可输入字数长度

    private SuperPlayerVideoPop superPlayerVideoPop; //视频播放pop

    /**
     * Request code for the camera and storage request, matched in onRequestPermissionsResult.
     */
    private final int RequestPermissionCode = 302;//权限请求码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks for camera and storage access as soon as the screen opens, before the user can
        // reach the picker.
        checkPermissions();
        initData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dis_colleague_send;
    }

    @Override
    public void initView() {
        // Lets the selection screens deliver CircleSeeInfoListEvent here; onDestroy unregisters
        // it.
        EventBus.getDefault().register(this);
        ivBack=findViewById(R.id.iv_send_finish);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rvSendInfo=findViewById(R.id.rv_send_info);

        tvCommunityReleaseSend = (TextView)findViewById(R.id.tvCommunityReleaseSend);
        tvCommunityReleaseSend.setOnClickListener(this);

        etCommunityReleaseContent = (EditText)findViewById(R.id.etCommunityReleaseContent);
        etCommunityReleaseContent.setOnClickListener(this);

        clNoticeWho=findViewById(R.id.cl_notice_who);
        ivNoticeWho=findViewById(R.id.iv_notice_who);
        tvNoticeWho=findViewById(R.id.tv_notice_who);
        tagNoticeWho=findViewById(R.id.tag_layout_notice_who);

        clSeeWho=findViewById(R.id.cl_see_who);
        ivSeeWho=findViewById(R.id.iv_see_who_icon);
        tvSeeWho=findViewById(R.id.tv_see_who);
        tvSeeWhoArrow=findViewById(R.id.iv_see_who_arrow);
        tagSeeWho=findViewById(R.id.tv_see_who_layout);
        clSeeWho.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The chosen visibility does not come back as an activity result but as a
                // CircleSeeInfoListEvent.
                Intent intent = new Intent(DisColleagueSendActivity.this, VisibilitySelectionActivity.class);
                startActivity(intent);
            }
        });

        clNoticeWho.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle b = new Bundle();
                // The chosen people also come back by EventBus; an event whose see_authority is -1
                // is treated as the notify list and leaves the visibility unchanged.
                b.putInt("type", -1);
                Intent intent = new Intent(DisColleagueSendActivity.this, SelectPersonActivity.class);
                intent.putExtras(b);
                startActivity(intent);
            }
        });


        etCommunityReleaseContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Detaching the watcher while it runs keeps any edit made inside it from
                // re-entering it; it is attached again at the end.
                etCommunityReleaseContent.removeTextChangedListener(this);

                int cursorEndPosition = editable.length();
                // Only an empty field dims the send button to 0.6; both other branches set full
                // opacity, so going over 300 characters is not shown here.
                if (cursorEndPosition == 0) {
                    tvCommunityReleaseSend.setAlpha(0.6f);
                } else if (cursorEndPosition > WORD_COUNT_MAX_LENGTH) {
                    tvCommunityReleaseSend.setAlpha(1f);
                } else {
                    tvCommunityReleaseSend.setAlpha(1f);
                }

                etCommunityReleaseContent.addTextChangedListener(this);//重新设置监听
            }
        });



        // Sets the first opacity of the send button through setSendBtnAlpha.
        initImgGridView();


        photoOrVideoChooseAdapter = new PhotoOrVideoChooseAdapter(this, position -> {
            final PhotoBeanNew entry = photoOrVideoChooseAdapter.getEntry(position);
            // A last cell with an empty path is the add cell and opens the picker; other cells
            // play a video or open a photo viewer.
            if (position == photoOrVideoChooseAdapter.getItemCount() - 1 && TextUtil.isEmpty(entry.path)) {
                gotoShoot();
            } else {
                //视频条目在弹窗中播放
                if ("video".equals(entry.getType())) {
                    // The popup is created once and reused on later taps, with its ratio set only
                    // at creation.
                    if (superPlayerVideoPop == null) {
                        superPlayerVideoPop = new SuperPlayerVideoPop(this);
                        superPlayerVideoPop.setVideoDimensionRatioVertical();
                    }
                    superPlayerVideoPop.playVideo(entry.getPath());
                    superPlayerVideoPop.setPopupGravity(Gravity.CENTER);
                    superPlayerVideoPop.showPopupWindow();
                } else {
                    clickPhotoItem(photoOrVideoChooseAdapter.getData(), position);
                }
            }
        }, true, 9);
        // Shows the chosen media in three columns.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        rvSendInfo.setLayoutManager(layoutManager);
        rvSendInfo.setAdapter(photoOrVideoChooseAdapter);
        // The camera or album pictures the feed and the timeline hand over start the post.
        for (String key : new String[]{"camera_img_path_list", "PHOTO_IMG_PATH_LIST"}) {
            // A key with no extra gives null and adds nothing. Each path becomes an "img" item
            // named after its file name.
            ArrayList<String> paths = getIntent().getStringArrayListExtra(key);
            for (int i = 0; paths != null && i < paths.size(); i++) {
                photoOrVideoChooseAdapter.appendPhoto(new PhotoBeanNew(new File(paths.get(i)).getName(), paths.get(i), -1, -1, -1, -1, -1, "img", false));
            }
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }



    //点击查看大图
    private void clickPhotoItem(List<PhotoBeanNew> data, int position) {
        List<String> list = new ArrayList<>();
        for (PhotoBeanNew item : data) {
            list.add(item.path);
        }
        Intent intent = new Intent(this, CommonShowImageActivity.class);
        intent.putStringArrayListExtra("url", new ArrayList<>(list));
        //构建传递的位置
        intent.putExtra("position", position);
        startActivity(intent);
    }

    private void checkPermissions() {
        // Runtime checks only apply from API 23; on older versions the grants come with
        // installation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //询问权限
            if (!checkAllPermission()) {
                requestPermission();
            }
        }
    }


    /**
     * 请求权限
     */
    private void requestPermission() {
        // The order camera, read, write is the order onRequestPermissionsResult uses to read
        // grantResults.
        ActivityCompat.requestPermissions(this, new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}
                , RequestPermissionCode);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == RequestPermissionCode) {
            if (grantResults.length > 0) {
                // Indices 0 to 2 follow the order of the permissions in requestPermission.
                int cameraResult = grantResults[0];
                int readResult = grantResults[1];
                int writeResult = grantResults[2];
            }
        }
    }

    /**
     * True only when all three permissions are granted; if any one is missing, checkPermissions
     * asks for all three again.
     */
    public boolean checkAllPermission() {
        int cameraPermissionResult = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA);
        int readStoragePermissionResult = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
        int writeStoragePermissionResult = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return cameraPermissionResult == PackageManager.PERMISSION_GRANTED
                && readStoragePermissionResult == PackageManager.PERMISSION_GRANTED
                && writeStoragePermissionResult == PackageManager.PERMISSION_GRANTED;
    }


    private void gotoShoot() {

        List<PhotoBeanNew> listCurr = null;
        if (photoOrVideoChooseAdapter != null) {
            listCurr = photoOrVideoChooseAdapter.getAllData();
        }
        if (listCurr != null) {
            listCurr.size();
        }
        // Camera and album both accept every media type. The album counts selections and allows
        // originals. The picked files come back to onActivityResult under REQUEST_CODE_OSS_IMG.
        CameraSetting cameraSetting = new CameraSetting();
        cameraSetting.mimeTypeSet(MimeType.ofAll());
        AlbumSetting albumSetting = new AlbumSetting(false)
                .mimeTypeSet(MimeType.ofAll())
                .countable(true)
                .originalEnable(true)
                .maxOriginalSize(10);
        GlobalSetting zhiHu = MultiMediaSetting.from(this)
                .choose(MimeType.ofAll());
        zhiHu.cameraSetting(cameraSetting);
        zhiHu.albumSetting(albumSetting);
        zhiHu.allStrategy(new SaveStrategy(true, "com.beldano.variety.fileProvider", "aabb"))
                .imageEngine(new Glide4Engine())
                .maxSelectablePerMediaType(null, 9, 1, 0, 0, 0, 0)
                .forResult(REQUEST_CODE_OSS_IMG);
    }


    private void initImgGridView() {
        setSendBtnAlpha();
    }

    private void setSendBtnAlpha() {
        // Dims the button only when the text is empty and no media has been collected; either one
        // alone gives full opacity.
        if (StringUtils.isEmpty(etCommunityReleaseContent.getText()) && ObjectUtils.isEmpty(listInfo)) {
            tvCommunityReleaseSend.setAlpha(0.6f);
        } else {
            tvCommunityReleaseSend.setAlpha(1f);
        }
    }

    //跳转到工作圈
    private void jumpIntent() {
        Intent intent = new Intent(this, DisWorkCircleActivity.class);
        //比如有两个activity A 和 B， 从A跳到B再返回A时候，会出现以下选择
        //FLAG_ACTIVITY_CLEAR_TOP：如果该动作对应的activity已经存在了，就把A的所有上层acitivity结束掉，使A成根显示。
        //FLAG_ACTIVITY_SINGLE_TOP： 如果设置的acitivity已经在原始root activity的位置上了直接显示不用重新创建，否则重新创建
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with data adds items. showToast below still runs on every
        // return, including a cancel, so its check reflects the whole current selection.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                //拍视频/选择图片
                case REQUEST_CODE_OSS_IMG:
                    // Each picked file becomes a PhotoBeanNew and is appended to the grid through
                    // the callback.
                    List<LocalFile> infoSearchList = MultiMediaSetting.obtainLocalFileResult(data);
                    setNewImgRes(infoSearchList, photoBean -> {
                        if (photoOrVideoChooseAdapter != null) {
                            photoOrVideoChooseAdapter.appendPhoto(photoBean);
                        }
                    });
                    break;
            }
        }
        showToast();
    }

    /**
     * Counts the adapter items by type, skipping any item whose type is null. An item whose type
     * contains "video" counts as a video and any other typed item as a photo. It only shows a
     * warning and changes nothing in the selection.
     */
    private void showToast() {
        List<PhotoBeanNew> list = photoOrVideoChooseAdapter.getAllData();
        int videoCount = 0;
        int photoCount = 0;
        //过滤出图片的总数量和视频的总数量
        for (int i = 0; i < list.size(); i++) {
            PhotoBeanNew p = list.get(i);
            if (p.getType() != null) {
                if (p.getType().contains("video")) {
                    videoCount++;
                } else {
                    photoCount++;
                }
            }
        }
        //既有视频又有图片
        if (videoCount > 0 && photoCount > 0) {
            ToastUtil.showToast("请选择单条视频或者不超过9张的图片");
            return;
        }
        //如果有超过一条视频
        if (videoCount > 1) {
            ToastUtil.showToast("请选择单条视频或者不超过9张的图片");
            return;
        }
        //如果有超过9张图片
        if (photoCount > 9) {
            ToastUtil.showToast("请选择单条视频或者不超过9张的图片");
            return;
        }
    }

    /**
     * Callback that receives each converted item, so setNewImgRes does not depend on the adapter
     * directly.
     */
    public interface ResultPhoto {
        void invoke(PhotoBeanNew photoBean);
    }


    public void setNewImgRes(List<LocalFile> infoSearchList, ResultPhoto resultPhoto) {
        if (infoSearchList == null) return;
        // j counts the items in this batch. The id joins the current millisecond with j, so two
        // files converted in the same millisecond still get different names: millis 5000 gives
        // "50000" and then "50001".
        for (int i = 0, j = 0; i < infoSearchList.size(); i++) {
            LocalFile info = infoSearchList.get(i);
            PhotoBeanNew photoBean;
            long startTime = Calendar.getInstance().getTimeInMillis();
            String id = startTime + "" + (j++);
            // 生成文件名
            if (info.isVideo()) {
                photoBean = new PhotoBeanNew(id + ".mp4",
                        info.getPath(),
                        -1,-1,-1,-1,-1,
                        "video",false);
            } else {
                photoBean = new PhotoBeanNew(id + ".jpg",
                        info.getPath(),
                        -1,-1,-1,-1,-1,
                        "img",false);
            }
            resultPhoto.invoke(photoBean);
        }
    }

    /**
     * Hides the keyboard before finishing; onClick calls it for the ivCommunityReleaseBack id.
     */
    public void onBackPressedSupport() {
        KeyboardUtils.hideSoftInput(this);
        finish();
    }

    /**
     * Server paths of the uploaded files in upload order, including the video's path; filled by
     * uploadImg and reset by initUploadData.
     */
    private List<String> imgArr=new ArrayList<>();
    //可以看的人或不给看的人的id保存
    private ArrayList<String> seeIds=new ArrayList<>();
    private ArrayList<String> noSeeIds=new ArrayList<>();
    //提醒人的id保存
    private ArrayList<String> warnIds=new ArrayList<>();

    //拿到选择的可见分组信息后回传的人的ID和人名称
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CircleSeeInfoListEvent(CircleSeeInfoListEvent loginAfterEvent) {
        if (loginAfterEvent!= null) {
            if (loginAfterEvent.see_authority!=-1){
                seeAuthority=loginAfterEvent.see_authority;
            }
            Log.d("seeAuthority",seeAuthority+"");
            //查看权限人员信息
            mGroupMembers = (ArrayList<GroupMemberInfo>) loginAfterEvent.getList();

            StringBuilder sb=new StringBuilder();
            List<String> listId=new ArrayList<>();
            if (mGroupMembers.size()>0){
                for (int i = 0; i < mGroupMembers.size(); i++) {
                    String nickName= mGroupMembers.get(i).getNickName();
                    //排出自己的名字，不显示
                    if (!nickName.equals(ShareUtil.getInstance().getString("user_name",""))){
                        sb.append( nickName+"、");
                        listId.add(mGroupMembers.get(i).getAccount());
                    }
                }
                strSelectUser= "-朋友:"+sb.toString();
                Log.d("strSelectUser",strSelectUser);
            }
            // The notify result leaves the visibility label and lists as they are.
            if (loginAfterEvent.see_authority==-1) {
                //提醒谁看的选择不改变可见范围
            } else if (seeAuthority==0) {
                ivSeeWho.setImageResource(R.mipmap.icon_who_see_green);
                tvSeeWho.setTextColor(getResources().getColor(R.color.color_FF07C160));
                tvSeeWho.setText("谁可以看");
                tvSeeWhoArrow.setTextColor(getResources().getColor(R.color.color_FF07C160));
                tvSeeWhoArrow.setText("私密");
                // Each mode clears both id lists first, so switching modes never leaves the ids of
                // the previous mode behind.
                noSeeIds.clear();
                seeIds.clear();


            } else if(seeAuthority==1){
                ivSeeWho.setImageResource(R.mipmap.icon_who_see_black);
                tvSeeWho.setText("谁可以看");
                tvSeeWho.setTextColor(getResources().getColor(R.color.rp_text_all_black));
                tvSeeWhoArrow.setTextColor(getResources().getColor(R.color.rp_text_all_black));
                tvSeeWhoArrow.setText("公开");
                noSeeIds.clear();
                seeIds.clear();
            }else if (seeAuthority==2) {
                //选中的人可以看
                ivSeeWho.setImageResource(R.mipmap.icon_who_see_green);
                tagSeeWho.setText(strSelectUser);
                tvSeeWho.setText("谁可以看");
                noSeeIds.clear();
                seeIds.clear();
                // Only in mode 2 do the selected accounts become the people allowed to see the
                // post.
                seeIds.addAll(listId);
                tagSeeWho.setText(strSelectUser);

                tvSeeWhoArrow.setText("");
                tvSeeWho.setTextColor(getResources().getColor(R.color.color_FF07C160));
            } else if (seeAuthority==3) {
                //选中的人不可以看
                ivSeeWho.setImageResource(R.mipmap.icon_who_see_red);
                tvSeeWho.setText("谁不可以看");
                tvSeeWhoArrow.setText("");
                noSeeIds.clear();
                seeIds.clear();
                // Only in mode 3 do the selected accounts become the people the post is hidden
                // from.
                noSeeIds.addAll(listId);
                tvSeeWho.setTextColor(getResources().getColor(R.color.qtk_index_title));
                tagSeeWho.setText(strSelectUser);
            }

            // A non-empty notify list replaces warnIds and shows the names. An empty one clears
            // warnIds and the label.
            if (loginAfterEvent.see_authority==-1){
                //提醒谁看
                if (mGroupMembers.size()>0){
                    ivNoticeWho.setImageResource(R.mipmap.icon_notice_who_green);
                    tvNoticeWho.setTextColor(getResources().getColor(R.color.color_FF07C160));
                    warnIds.clear();
                    warnIds.addAll(listId);
                    tagNoticeWho.setText(strSelectUser);
                }else {
                    ivNoticeWho.setImageResource(R.mipmap.icon_notice_who_black);
                    tvNoticeWho.setTextColor(getResources().getColor(R.color.rp_text_all_black));
                    warnIds.clear();
                    tagNoticeWho.setText("");
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so events stop reaching a destroyed screen.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tvCommunityReleaseSend:
                //软键盘隐藏
                KeyboardUtils.hideSoftInput(etCommunityReleaseContent);
                String message = etCommunityReleaseContent.getText().toString();
                // The length is checked before anything else, so an over-long message never starts
                // an upload.
                if (message.length() > WORD_COUNT_MAX_LENGTH) {
                    final DisDeleteDialog disDeleteDialog = new DisDeleteDialog(this, "",
                            null, "字数应该在" + WORD_COUNT_MAX_LENGTH + "字以内", "ok");
                    disDeleteDialog.show();
                    return;
                }
                // Skips items with an empty path, such as the add cell, so only real media counts
                // as content.
                listInfo.clear();
                List<PhotoBeanNew> chosen = photoOrVideoChooseAdapter.getData();
                for (int i = 0; chosen != null && i < chosen.size(); i++) {
                    if (TextUtil.isNotEmpty(chosen.get(i).getPath())) {
                        listInfo.add(chosen.get(i));
                    }
                }
                // Blocks the send only when there is no media and the message is blank after
                // trimming: "   " with no photos shows the toast.
                if (!ObjectUtils.isNotEmpty(listInfo) && StringUtils.isTrimEmpty(message)) {
                    ToastUtil.showToast("你还没有输入任何内容");
                    return;
                }
                //点击完成发布将数据上传到sever
                initUploadData();
                break;

            case R.id.ivCommunityReleaseBack:
                onBackPressedSupport();
                break;

        }
    }


    /**
     * Index of the next adapter item to process. It is moved past an item before that item's
     * upload starts, so the success callback continues with the following one.
     */
    private int upPicPosition; // 当前上传的位置
    private String videoUrl;
    /**
     * Shows the loading dialog and resets the index and results, so a resend after a failure
     * starts again from the first item. Every failure path and the publish result close the
     * dialog.
     */
    private void initUploadData() {
        showLoadDialog();
        upPicPosition = 0;
        imgArr.clear();
        videoUrl = null;
        dealUpload();
    }

    /**
     * One step of the chain. It takes the item at the index and uploads it if it has a path,
     * skipping path-less items by calling itself. Past the end it publishes, with type 2 if a
     * video was uploaded and 1 otherwise. Example: [photo, photo, add cell] uploads items 0 and 1,
     * skips 2, then publishes type 1 with two paths.
     */
    private void dealUpload() {
        List<PhotoBeanNew> listAll = photoOrVideoChooseAdapter.getData();
        if (listAll != null && upPicPosition < listAll.size()) {
            PhotoBeanNew photoBean1 = listAll.get(upPicPosition);
            String path = photoBean1.getPath();
            upPicPosition++;
            if (TextUtil.isNotEmpty(path)) {
                uploadImg(path, photoBean1.getType().equals("video"));
            } else {
                dealUpload();
            }
        } else {
            int type = TextUtil.isNotEmpty(videoUrl) ? 2 : 1;
            publish(type, etCommunityReleaseContent.getText().toString(), imgArr, seeAuthority, seeIds, noSeeIds, warnIds);
        }
    }

    /**
     * A photo must exist on disk and is compressed before sending; if compression throws or
     * returns null the original file is sent. A video is sent as it is. The form part is named
     * after the original file either way.
     */
    private void uploadImg(String path, boolean isVideo) {
        File filePost = new File(path);
        File file = filePost;
        if (!isVideo) {
            if (!file.exists()) {
                dissLoadDialog();
                ToastUtil.showToast("上传图片失败");
                return;
            }
            try {
                file = new Compressor(BaseApplication.getInstance()).compressToFile(filePost);
            } catch (IOException e) {
                e.printStackTrace();
                file = null;
            }
            if (file == null) {
                file = filePost;
            }
        }

        RequestBody imgFile = RequestBody.create(MediaType.parse(isVideo ? "video/*" : "image/*"), file);

        MultipartBody.Part imgs = MultipartBody.Part.createFormData("file", filePost.getName(), imgFile);
        DataManager.getInstance().uploadFiles(new DefaultSingleObserver<UploadFilesDto>() {
            @Override
            public void onSuccess(UploadFilesDto result) {
                // A result adds its path and moves on to the next item; a video's path is also
                // kept in videoUrl to choose the post type. A null result or an error ends the
                // chain: the dialog closes and publish is never called.
                if (result != null) {
                    if (isVideo) {
                        videoUrl = String.valueOf(result.getPath());
                    }
                    imgArr.add(String.valueOf(result.getPath()));
                    dealUpload();
                } else {
                    dissLoadDialog();
                    ToastUtil.showToast("上传图片失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                dissLoadDialog();
                ToastUtil.toast(ApiException.getInstance().getErrorMsg());
            }
        }, isVideo ? "video" : "image", imgs);
    }


    /**
     * Builds a flat form map in which lists become indexed keys, so two uploaded paths become
     * "imgs[0]" and "imgs[1]". The video key is sent only for type 2, see_ids only in mode 2,
     * nosee_ids only in mode 3, and warn_ids whenever the list is not empty.
     */
    private void publish(int type, String desc, List<String> imgs, int see_authority, List<String> see_ids, List<String> nosee_ids,List<String> warn_ids) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("content", desc);
        map.put("see_authority", see_authority + "");
        map.put("see_authority", see_authority + "");


        if (type == 2) {
            map.put("video", videoUrl);
        }
        if (imgs.size() > 0) {
            for (int i = 0; i < imgs.size(); i++) {
                map.put("imgs[" + i + "]", imgs.get(i));
            }
        }

//            可见人的ID
        if (see_authority==2){
            if (see_ids.size() > 0) {
                for (int i = 0; i < see_ids.size(); i++) {
                    map.put("see_ids[" + i + "]", see_ids.get(i));
                }
            }
        }

//            不可见人的ID
        if (see_authority==3) {
            if (nosee_ids.size() > 0) {
                for (int i = 0; i < nosee_ids.size(); i++) {
                    map.put("nosee_ids[" + i + "]", nosee_ids.get(i));
                }
            }
        }
//        提醒人的ID
        if (warn_ids!=null&&warn_ids.size() > 0) {
            for (int i = 0; i < warn_ids.size(); i++) {
                map.put("warn_ids[" + i + "]", warn_ids.get(i));
            }
        }

        // The request is given the map; its JSON form only goes to the debug log.
        String jsonString = new Gson().toJson(map);
        Log.d("jsonString发布数据",jsonString);
        DataManager.getInstance().publishIMPost(new DefaultSingleObserver<HttpResult<Object>>() {
            @Override
            public void onSuccess(HttpResult<Object> result) {
                // On success the screen closes after the toast. On error the dialog closes and the
                // screen stays, so sending again restarts the uploads from the first item.
                ToastUtil.showToast("发布成功");
                dissLoadDialog();
                finish();

            }

            @Override
            public void onError(Throwable e) {
                dissLoadDialog();
                ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
            }

        },map);
    }

}
