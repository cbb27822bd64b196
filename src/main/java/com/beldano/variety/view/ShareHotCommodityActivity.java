/*
 * Shows a share screen for one item: it fetches the item's copy entries by an id taken from the
 * intent extras, then splits them into image entries and text entries. Image entries go into a
 * horizontal strip of checkable images inside a header, and text entries go into the main list
 * under that header. The selectable strip, the selected/total counters and the select-all button
 * all work on the image adapter's data. The field selecterImage holds the current checked count,
 * and both share handlers read it. Sharing downloads each checked image asynchronously and passes
 * the collected file Uris to ShareUtils once every download has reported back.
 */
package com.beldano.variety.view;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.bean.CopysDateilBean;
import com.beldano.variety.bean.HotCommondEntity;
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.utils.ImageCacheAsyncTask;
import com.beldano.variety.utils.ShareUtils;
import com.beldano.variety.view.adapter.ShareAdapter;
import com.beldano.variety.view.adapter.ShareImageAdapter;
import com.beldano.variety.view.widgets.autoview.ActionbarView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareHotCommodityActivity extends BaseActivity {
    @BindView(R.id.custom_action_bar)
    ActionbarView customActionBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.wechat)
    ImageView wechat;
    @BindView(R.id.pyq)
    ImageView pyq;

    RecyclerView headRecyclerView;
    private ShareAdapter shareAdapter;
    private ShareImageAdapter shareImageAdapter;
    String hotDogEntity;
    List<CopysDateilBean> data;

    @Override
    public void initView() {
        customActionBar.setTitle("分享商品");

        // This id is sent with the detail request in initData.
        hotDogEntity = getIntent().getExtras().getString("COMMODITYID");
        shareAdapter = new ShareAdapter();
        recyclerView.setAdapter(shareAdapter);
        // The header's views are looked up on the inflated view itself, because the generated
        // binding only searches the activity layout; the header is attached to shareAdapter at the
        // end of this method.
        View v = LayoutInflater.from(this).inflate(R.layout.item_share_head_layout, null);
        copyButton = v.findViewById(R.id.copyButton);
        selecter = v.findViewById(R.id.selecter);
        allImage = v.findViewById(R.id.allImage);
        headRecyclerView = v.findViewById(R.id.headRecyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        shareImageAdapter = new ShareImageAdapter();
        headRecyclerView.setLayoutManager(linearLayoutManager);
        headRecyclerView.setAdapter(shareImageAdapter);
        // A tap flips the checked flag of that image, recounts the selection and redraws only that
        // row.
        shareImageAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (shareImageAdapter.getData().get(position).isCheack()) {
                shareImageAdapter.getData().get(position).setCheack(false);
                setSelecter();
            } else {
                shareImageAdapter.getData().get(position).setCheack(true);
                setSelecter();
            }
            shareImageAdapter.notifyItemChanged(position);
        });
        // This selects all rather than toggling: every image is marked checked, so afterwards the
        // counter equals the number of images.
        copyButton.setOnClickListener(view -> {
            for (int i = 0; i < shareImageAdapter.getData().size(); i++) {
                shareImageAdapter.getData().get(i).setCheack(true);
                shareImageAdapter.notifyItemChanged(i);
            }
            setSelecter();

        });
        shareAdapter.addHeaderView(v);
    }

    /**
     * This is the number of checked images, rebuilt by setSelecter; the share handlers use it both
     * to reject an empty selection and to know when the last download has arrived.
     */
    private int selecterImage;
    private Button copyButton;
    private TextView selecter;
    private TextView allImage;

    /**
     * The count is rebuilt from scratch on every change rather than adjusted by one, so it always
     * matches the flags; with 3 of 5 images checked, the counter shows "3".
     */
    private void setSelecter() {
        selecterImage = 0;
        for (int i = 0; i < shareImageAdapter.getData().size(); i++) {
            if (shareImageAdapter.getData().get(i).isCheack())
                selecterImage++;
        }
        selecter.setText(String.valueOf(selecterImage));
    }

    @Override
    public void initData() {
        showLoadDialog();
        Map<String, String> parameter = new HashMap<>();
        parameter.put("include", "copys,product.isliked");
        DataManager.getInstance().hotdogDateil(new DefaultSingleObserver<HttpResult<HotCommondEntity>>() {
            @Override
            public void onSuccess(HttpResult<HotCommondEntity> hotCommondEntityHttpResult) {
                // data is only set on success; on error the dialog closes and both lists stay
                // empty.
                data = hotCommondEntityHttpResult.getData().getCopys().getData();
                showMessageData();
                dissLoadDialog();
            }

            @Override
            public void onError(Throwable e) {
                dissLoadDialog();
            }
        }, hotDogEntity, parameter);
    }


    /**
     * Content containing "images" goes to the image strip, with its check flag reset. Content
     * containing neither "images" nor "mp4" goes to the text list, and the rest is dropped. For
     * example, "a/images/1.jpg", "clip.mp4" and "hello" give one image, no entry and one message.
     */
    private void showMessageData() {
        List<CopysDateilBean> imagesList = new ArrayList<>();
        List<CopysDateilBean> messageList = new ArrayList<>();
        for (CopysDateilBean mCopysDateilBean : data) {
            if (mCopysDateilBean.getContent().contains("images")) {
                mCopysDateilBean.setCheack(false);
                imagesList.add(mCopysDateilBean);
            }
            if (!mCopysDateilBean.getContent().contains("images") && !mCopysDateilBean.getContent().contains("mp4")) {
                messageList.add(mCopysDateilBean);
            }
        }
        setSelecter();
        // This shows the total after the selected count, so with 2 of 5 images chosen the header
        // reads "2" followed by "/5".
        allImage.setText(new StringBuilder().append("/").append(imagesList.size()));
        shareImageAdapter.addData(imagesList);
        shareAdapter.addData(messageList);
    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sharehotcommodity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This fills the @BindView fields and connects onViewClicked to the wechat and pyq views
        // through the generated binding class.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.wechat, R.id.pyq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wechat:
                if (selecterImage == 0) {
                    ToastUtil.showToast("至少选择一张图片");
                    return;
                }
                // Each checked image downloads separately, and its callback adds a Uri in
                // completion order. The share call fires only when the list size reaches
                // selecterImage, which happens after the last download. Content without "http" is
                // treated as a relative path and prefixed with the upload base address.
                ArrayList<Uri> imagePathList = new ArrayList<>();
                for (int i = 0; i < shareImageAdapter.getData().size(); i++) {
                    if (shareImageAdapter.getData().get(i).isCheack()) {
                        new ImageCacheAsyncTask(ShareHotCommodityActivity.this, path -> {
                            imagePathList.add(Uri.fromFile(new File(path)));
                            if (selecterImage==imagePathList.size()){
                                ShareUtils.shareWXSomeImg(ShareHotCommodityActivity.this, imagePathList);
                            }
                        }) {
                            @Override
                            protected void onPostExecute(Bitmap bitmap) {
                                super.onPostExecute(bitmap);
                            }
                        }.execute(shareImageAdapter.getData().get(i).getContent().contains("http") ? shareImageAdapter.getData().get(i).getContent() : "https://shop.example/uploads/" + shareImageAdapter.getData().get(i).getContent());
                    }
                }

                break;
            case R.id.pyq:
                // This branch accepts exactly one selected image; zero images and more than one
                // each show their own toast.
                if (selecterImage == 0)
                    ToastUtil.showToast("至少选择一张图片");
                else
                if(selecterImage==1) {
                    ArrayList<Uri> imagePathListTemp = new ArrayList<>();
                    for (int i = 0; i < shareImageAdapter.getData().size(); i++) {
                        if (shareImageAdapter.getData().get(i).isCheack()) {
                            new ImageCacheAsyncTask(ShareHotCommodityActivity.this, path -> {
                                imagePathListTemp.add(Uri.fromFile(new File(path)));
                                // With a single selection, the first callback already brings the
                                // list to size 1 and triggers the share.
                                if (selecterImage==imagePathListTemp.size()) {
                                    ShareUtils.shareweipyqSomeImg(ShareHotCommodityActivity.this, imagePathListTemp);
                                }
                            }) {
                                @Override
                                protected void onPostExecute(Bitmap bitmap) {
                                    super.onPostExecute(bitmap);
                                }
                            }.execute(shareImageAdapter.getData().get(i).getContent().contains("http") ? shareImageAdapter.getData().get(i).getContent() : "https://shop.example/uploads/" + shareImageAdapter.getData().get(i).getContent());
                        }
                    }
                }else{
                    ToastUtil.showToast("微信暂不支持多图分享,请选择单图分享!");
                }
                break;
        }
    }
}
