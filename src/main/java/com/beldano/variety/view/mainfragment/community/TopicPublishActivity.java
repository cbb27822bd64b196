/*
 * Collects a new post and sends it. initView fills the place from the stored city name and copies
 * the picture paths from the ImageBeans extra into images, shown in a three-column grid. initData
 * loads the tag names into a single-choice label view. publish checks that there is text, builds
 * the request from the views, the picture paths and the stored user name, and on success closes
 * the screen with RESULT_OK. On failure, the screen stays open with the text kept.
 */
package com.beldano.variety.view.mainfragment.community;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.common.utils.GlideUtils;
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.error.ApiException;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.utils.ShareUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.lwkandroid.imagepicker.data.ImageBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Writes a post: text, tags picked from the server's topic tags, the pictures handed over
 * (ImageBeans) and the city as its place. "发布" sends it; the screen closes with RESULT_OK.
 */
public class TopicPublishActivity extends BaseActivity {
    RelativeLayout layout_top;
    ImageView iv_title_back;
    TextView mTitleText;
    TextView mTitleRight;
    RecyclerView recyPic;
    LabelsView lv_topic_tag;
    EditText ed_content;
    LinearLayout layout_topic_site;
    TextView tv_topic_site;
    /**
     * Holds only file paths, filled once in initView. The same list backs the grid and is sent as
     * "images".
     */
    private final List<String> images = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_topic_publish;
    }

    @Override
    public void initView() {
        mTitleText.setText("发布话题");
        mTitleRight.setText("发布");
        // The place is the stored city name, sent as shown when publishing.
        tv_topic_site.setText(ShareUtil.getInstance().get("city_name"));
        // Only one tag can be selected at a time, though publish still sends the selection as a
        // list.
        lv_topic_tag.setSelectType(LabelsView.SelectType.SINGLE);
        // Without the extra, the post simply has no pictures.
        ArrayList<ImageBean> beans = getIntent().getParcelableArrayListExtra("ImageBeans");
        if (beans != null) {
            for (ImageBean bean : beans) {
                images.add(bean.getImagePath());
            }
        }
        recyPic.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter is given the images list itself, so it shows exactly the paths collected
        // above.
        recyPic.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_start_picture, images) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                GlideUtils.getInstances().loadNormalImg(mContext, helper.getView(R.id.iv_picture), item);
            }
        });
    }

    @Override
    public void initData() {
        DataManager.getInstance().getTopicTags(new DefaultSingleObserver<HttpResult<List<Map<String, String>>>>() {
            @Override
            public void onSuccess(HttpResult<List<Map<String, String>>> result) {
                List<String> names = new ArrayList<>();
                if (result.getData() != null) {
                    for (Map<String, String> tag : result.getData()) {
                        // Only each tag's "name" value is used; a tag without one adds null.
                        names.add(tag.get("name"));
                    }
                }
                // This runs even when the reply has no data, leaving the label view empty.
                lv_topic_tag.setLabels(names);
            }
        });
    }

    @Override
    public void initListener() {
        iv_title_back.setOnClickListener(v -> finish());
        bindClickEvent(mTitleRight, this::publish);
    }

    private void publish() {
        // The text is trimmed first, so text of spaces only counts as empty and is refused with a
        // toast.
        String content = ed_content.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast("请输入内容");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("content", content);
        // Sends the selected labels' data, at most one under the single-choice mode.
        map.put("tags", lv_topic_tag.getSelectLabelDatas());
        map.put("images", images);
        map.put("site", tv_topic_site.getText().toString());
        map.put("user_name", ShareUtil.getInstance().get("user_name"));
        // The loading dialog is closed on both outcomes below.
        showLoadDialog();
        DataManager.getInstance().publishTopic(new DefaultSingleObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                dissLoadDialog();
                ToastUtil.showToast("发布成功");
                // The result is set before finish so the caller receives RESULT_OK.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                dissLoadDialog();
                // On failure, the screen stays open with the text kept, so the user can send
                // again.
                ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
            }
        }, map);
    }
}
