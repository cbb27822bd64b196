/*
 * Shows a paged feed of circle posts in a RecyclerView, with pull-to-refresh, load-more and a
 * bottom input bar for comments, replies and shares. A refresh or load-more request starts a
 * worker thread that calls loadDataForPage, which blocks on a latch until DataManager fills a
 * Page. The thread then posts that Page to loadDateHandler, which hands it to the presenter;
 * update2loadData is the contract callback that applies a page to the adapter. Like and comment
 * callbacks refetch a single post by id, and onResume applies edits or deletions left in ShareUtil
 * by the detail screen. The input bar's target is held in commentConfig, and unsent drafts are
 * cached in commentList; keyboard metrics from a global layout listener scroll the selected post
 * so it sits above the bar.
 */
package com.beldano.variety.tuikit.circle.ui;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.KeyboardUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.beldano.variety.R;
import com.beldano.variety.base.BaseApplication;
import com.beldano.variety.bean.PersonalInfoDto;
import com.beldano.variety.common.utils.LogUtil;
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.error.ErrorUtil;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.tuikit.circle.adapter.CircleAdapter;
import com.beldano.variety.tuikit.circle.adapter.RecycleViewItemListener;
import com.beldano.variety.tuikit.circle.base.BaseMVPView;
import com.beldano.variety.tuikit.circle.bean.CircleItem;
import com.beldano.variety.tuikit.circle.bean.Comment;
import com.beldano.variety.tuikit.circle.bean.CommentConfig;
import com.beldano.variety.tuikit.circle.bean.Page;
import com.beldano.variety.tuikit.circle.presenter.CirclePresenter;
import com.beldano.variety.tuikit.circle.util.AppErrorInfo;
import com.beldano.variety.tuikit.circle.util.DensityUtil;
import com.beldano.variety.tuikit.circle.util.DiscoverUtil;
import com.beldano.variety.tuikit.circle.util.ListUtil;
import com.beldano.variety.tuikit.circle.util.StatusBarUtil;
import com.beldano.variety.tuikit.circle.util.StringUtils;
import com.beldano.variety.tuikit.circle.view.CommentListView;
import com.beldano.variety.tuikit.circle.view.DisCircleContract;
import com.beldano.variety.tuikit.circle.view.DisProgressDrawable;
import com.beldano.variety.tuikit.circle.view.OnMoreListener;
import com.beldano.variety.tuikit.circle.view.TbcRecyclerView;
import com.beldano.variety.tuikit.circle.view.TbcSwipeRefreshLayout;
import com.beldano.variety.utils.ShareUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * <p>Description: 同事圈 </p>
 */
public class DisWorkCircleActivity extends AppCompatActivity implements DisCircleContract.View<CircleItem>, BaseMVPView {
    protected static final String TAG = "DisWorkCircleActivity";
    /**
     * Passed to getPage: true resets to page 1 for a pull refresh, false advances one page for
     * load-more; the same flag reaches the handler as msg.what 1 or 0.
     */
    private static final boolean TYPE_PULLREFRESH = true;
    private static final boolean TYPE_UPLOADREFRESH = false;
    private TbcRecyclerView recyclerView;
    private TbcSwipeRefreshLayout swipeRefreshLayout;
    private TextView sendIv;
    private ImageView closeBtn;
    private ImageView imgRight;
    private CirclePresenter<CircleItem> presenter;
    private CircleAdapter circleAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * One Page object reused for every request; getPage changes its page number, and
     * loadDataForPage overwrites its size, rows and sort name.
     */
    private Page<CircleItem> workPages;
    /**
     * Target of the input bar (type, post id, positions), replaced on every
     * updateEditTextBodyVisible call, including with null.
     */
    private CommentConfig commentConfig;
    private EditText editText;
    private LinearLayout edittextbody;
    private RelativeLayout bodyLayout;
    /**
     * screenHeight, editTextBodyHeight and currentKeyboardH come from the global layout listener,
     * selectCircleItemH and selectCommentItemOffset from
     * measureCircleItemHighAndCommentItemOffset; getListViewOffset combines all five.
     */
    private int screenHeight;
    private int editTextBodyHeight;
    private int currentKeyboardH;
    private int selectCircleItemH;
    private int selectCommentItemOffset;

    private TbcSwipeRefreshLayout.OnRefreshListener refreshListener;
    private PopupWindow mDisWorkCieclePop;
    /**
     * Gains one path on each successful request-111 camera result and is not cleared in this
     * class; request 100 copies it into cameraImgPathList.
     */
    List<String> cameraPicList = new ArrayList<>();

    /**
     * Draft cache keyed by commentType, messageId and commentPosition; hideComment appends a new
     * entry on every hide, so one key can appear several times.
     */
    private List<Comment> commentList = new ArrayList<>();

    /**
     * Image paths handed to the send screen; refreshList narrows cameraImgPathList and
     * photoImgPathList to the paths still listed in gridImgPathList.
     */
    ArrayList<String> cameraImgPathList = new ArrayList<>();
    ArrayList<String> photoImgPathList = new ArrayList<>();
    ArrayList<String> gridImgPathList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dis_work_circle);
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        ImmersionBar.with(this).keyboardEnable(true).init();
        // The presenter must exist before initView, because initView gives it to the adapter and
        // posts the first refresh.
        presenter = new CirclePresenter<>(this);
        initView();
        initCloseBtn();
    }

    @Override
    protected void onDestroy() {
        // 暂停图片加载
        if (Util.isOnMainThread()) {
            Glide.with(getApplicationContext()).pauseRequests();
        }
        if (presenter != null) {
            presenter.recycle();
        }
        super.onDestroy();
    }

    private void initCloseBtn() {
        closeBtn = (ImageView) findViewById(R.id.return_btn);
        if (closeBtn != null) {
            closeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Routed through onBackPressedSupport, so an open input bar closes first
                    // instead of finishing the activity.
                    onBackPressedSupport();
                }
            });
        }
        imgRight = (ImageView) findViewById(R.id.right_btn);
        imgRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the send screen with no image extras, unlike the onActivityResult paths.
                Intent intent = new Intent(DisWorkCircleActivity.this, DisColleagueSendActivity.class);
                DisWorkCircleActivity.this.startActivity(intent);
            }
        });
    }

    private void initView() {
        recyclerView = (TbcRecyclerView) findViewById(R.id.dis_recyler_view);
        swipeRefreshLayout = (TbcSwipeRefreshLayout) findViewById(R.id.ptr_layout);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        DisProgressDrawable progressDrawable = new DisProgressDrawable(this, swipeRefreshLayout);
        progressDrawable.setBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.dis_loading));
        // The refresh indicator's end position is 196dp, converted to pixels for this device.
        swipeRefreshLayout.setEndTarget(DensityUtil.dip2px(BaseApplication.getContext(), 196f));
        swipeRefreshLayout.setProgressView(progressDrawable);
        swipeRefreshLayout.setProgressBackgroundColorSchemeColor(Color.WHITE);
        recyclerView.getMoreProgressView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;

        //当点击空白区域时，隐藏输入框
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            // When the input bar is visible, a touch on the list hides it and the touch is
            // consumed. Otherwise it returns false so the list still scrolls.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (edittextbody.getVisibility() == View.VISIBLE) {
                    updateEditTextBodyVisible(View.GONE, commentConfig);
                    return true;
                }
                return false;
            }
        });

        refreshListener = new TbcSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Runs on a new thread because loadDataForPage blocks on a latch until the network
                // callback arrives; the result is posted back through loadDateHandler.
                new Thread() {
                    @Override
                    public void run() {
                        Message message = new Message();
                        message.obj = loadDataForPage(getPage(TYPE_PULLREFRESH));
                        // what = 1 tells the handler this is a pull refresh, so the adapter data
                        // is replaced rather than appended.
                        message.what = 1;
                        loadDateHandler.sendMessage(message);
                    }
                }.start();
            }
        };

        recyclerView.setRefreshListener(refreshListener);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Every scroll-state change resumes Glide requests, behind the same main-thread
                // check as onDestroy.
                if (Util.isOnMainThread()) {
                    Glide.with(getApplicationContext()).resumeRequests();
                }
            }
        });

        circleAdapter = new CircleAdapter(DisWorkCircleActivity.this);
        circleAdapter.setCirclePresenter(presenter);
        recyclerView.setAdapter(circleAdapter);
        circleAdapter.setItemListener(new RecycleViewItemListener() {
            @Override
            public void onItemClick(int position) {

            }

            @Override
            public boolean onItemLongClick(int position) {
                return false;
            }

        });
        // Posted on the swipe view so it runs after layout: it shows the refresh spinner and loads
        // page 1 through the same listener a pull would use.
        recyclerView.getSwipeToRefresh().post(new Runnable() {
            @Override
            public void run() {
                recyclerView.setRefreshing(true);
                refreshListener.onRefresh();
            }
        });

        ////////// EditText for comment or reply
        sendIv = (TextView) findViewById(R.id.sendIv);
        edittextbody = (LinearLayout) this.findViewById(R.id.editTextBodyLl);
        edittextbody.setVisibility(View.GONE);
        edittextbody.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.requestFocus();
            }
        });
        editText = (EditText) this.findViewById(R.id.dis_workmate_circle_editView);
        editText.addTextChangedListener(new EditChangedListener());
        sendIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For comment and reply types, empty trimmed text shows a toast and nothing is
                // sent. The share type sends the content as is, even if empty, and keeps the text
                // and drafts.
                String content = editText.getText().toString().trim();
                if (commentConfig.commentType != CommentConfig.Type.SHARE) {
                    if (presenter != null) {
                        if (TextUtils.isEmpty(content)) {
                            Toast.makeText(DisWorkCircleActivity.this, "内容不能为空...", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        //评论内容添加到服务端(评论者)
                        presenter.addMessageComment(commentConfig.messageId, commentConfig, content.toString());
                    }
                    //评论内容被设置到服务端,清除本地缓存的因自定义布局而产生的临时内容
                    for (int i = 0; i < commentList.size(); i++) {
                        if (commentList.get(i).getCommentConfig().commentType == commentConfig.commentType) {
                            if (commentList.get(i).getCommentConfig().messageId.equals(commentConfig.messageId)) {
                                if (commentList.get(i).getCommentConfig().commentPosition == commentConfig.commentPosition) {
                                    commentList.remove(i);
                                    i--;
                                }
                            }
                        }
                    }
                    editText.setText("");
                } else {
                    presenter.addMessageComment(commentConfig.messageId, commentConfig, content.toString());
                }
            }
        });
        setViewTreeObserver();
    }

    private void setViewTreeObserver() {
        bodyLayout = (RelativeLayout) findViewById(R.id.dis_workmate_circle_body);
        final ViewTreeObserver swipeRefreshLayoutVTO = bodyLayout.getViewTreeObserver();
        swipeRefreshLayoutVTO.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Keyboard height is the root view's height minus the visible frame's bottom; for
                // example, a root of 2000 and a visible bottom of 1200 give 800, and a closed
                // keyboard gives 0.
                Rect r = new Rect();
                bodyLayout.getWindowVisibleDisplayFrame(r);
                int screenH = bodyLayout.getRootView().getHeight();
                int keyboardH = screenH - r.bottom;
                // The scroll below triggers another layout pass, so a repeat of the same keyboard
                // height must return here or the listener would loop.
                if (keyboardH == currentKeyboardH) {//有变化时才处理，否则会陷入死循环
                    return;
                }
                currentKeyboardH = keyboardH;
                screenHeight = screenH;//应用屏幕的高度
                editTextBodyHeight = edittextbody.getHeight();
                if (layoutManager != null && commentConfig != null) {
                    // The adapter position is circlePosition + 1, and the offset puts the selected
                    // post's bottom just above the input bar.
                    layoutManager.scrollToPositionWithOffset(commentConfig.circlePosition + 1, getListViewOffset(commentConfig));
                }
            }
        });
    }

    public void onBackPressedSupport() {
        // The keyboard is always hidden; the activity finishes only if the input bar was not
        // visible.
        KeyboardUtils.hideSoftInput(this);
        if (edittextbody != null && edittextbody.getVisibility() == View.VISIBLE) {
            updateEditTextBodyVisible(View.GONE, commentConfig);
        } else {
            this.finish();
        }
    }


    /************************ 监听EditText文字变化 ***********************/

    class EditChangedListener implements TextWatcher {
        private CharSequence beforeText;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            beforeText = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s != null && s.length() > 0) {
                sendIv.setBackgroundDrawable(getResources().getDrawable(R.drawable.dis_shape_edit_text_in));
            } else {
                sendIv.setBackgroundDrawable(getResources().getDrawable(R.drawable.dis_shape_edit));
            }
        }
    }

    // 删除朋友圈动态
    @Override
    public void update2DeleteCircle(String circleId) {
        // Removes only the first post whose id matches, then refreshes and returns; an unknown id
        // leaves the list unchanged.
        List<CircleItem> datas = circleAdapter.getDatas();
        for (int i = 0; i < datas.size(); i++) {
            if (circleId.equals(datas.get(i).getId())) {
                datas.remove(i);
                circleAdapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public void update2AddFavorite(int circlePosition, String circleId) {
        //一次点赞完成后刷新列表
        getColleagueDetail(circleId, circlePosition);
    }

    @Override
    public void update2DeleteFavort(int circlePosition, String circleId) {
        //取消点赞完成后刷新列表
        getColleagueDetail(circleId, circlePosition);

    }

    @Override
    public void update2AddComment(int circlePosition, CircleItem.CommentBean newItemBean, String circleId) {
        //评论完成后刷新列表
        getColleagueDetail(circleId, circlePosition);
        // The field is cleared here as well as in the send handler, after the refetch is
        // requested.
        editText.setText("");
    }

    @Override
    public void update2DeleteComment(int circlePosition, String commentId, String circleId) {
        //删除评论完成后刷新列表
        getColleagueDetail(circleId, circlePosition);

    }

    //点赞或评论后刷新单条数据
    public void getColleagueDetail(String circleId, int circlePosition) {
        DataManager.getInstance().getCircleDetailData(new DefaultSingleObserver<HttpResult<CircleItem>>() {
            @Override
            public void onSuccess(HttpResult<CircleItem> homeHomeLifeResult) {
                if (homeHomeLifeResult.getData() != null) {
                    List<CircleItem> datas = circleAdapter.getDatas();
                    datas.set(circlePosition, homeHomeLifeResult.getData());
                    circleAdapter.setDatas(datas);
                    LogUtil.d("资源22" + circlePosition, JSONObject.toJSONString(circleAdapter.getDatas().get(circlePosition)));
                    circleAdapter.notifyDataSetChanged();
                    updateEditTextBodyVisible(View.GONE, commentConfig);
                }
            }

            @Override
            public void onError(Throwable t) {
                ToastUtil.showToast(ErrorUtil.getInstance().getErrorMessage(t));
            }
        }, circleId);

    }

    @Override
    public void updateEditTextBodyVisible(int visibility, CommentConfig commentConfig) {
        // commentConfig is stored before the null check, so a null call clears the target without
        // changing the bar's visibility.
        this.commentConfig = commentConfig;
        if (commentConfig == null) {
            return;
        }
        // Measurements are taken before the bar opens or closes, so the layout listener can scroll
        // using the selected post's current height.
        measureCircleItemHighAndCommentItemOffset(commentConfig);
        // Only VISIBLE and GONE are handled; any other value only stores the config and measures.
        if (View.VISIBLE == visibility) {
            edittextbody.setVisibility(View.VISIBLE);
            showComment();
        } else if (View.GONE == visibility) {
            hideComment();
        }
    }

    private void showComment() {
        // Looks up a draft for the same type, post id and comment position. The loop does not stop
        // at a match, so the last matching entry (the latest hide) fills the field, with the
        // cursor placed after the text.
        boolean hasCache = false;
        if (commentList != null && commentList.size() != 0) {
            // Share input never restores a draft.
            if (commentConfig.commentType == CommentConfig.Type.SHARE) {
                hasCache = false;
            } else {
                for (int i = 0; i < commentList.size(); i++) {
                    if (commentList.get(i).getCommentConfig().commentType == commentConfig.commentType) {
                        if (commentList.get(i).getCommentConfig().messageId.equals(commentConfig.messageId)) {
                            if (commentList.get(i).getCommentConfig().commentPosition == commentConfig.commentPosition) {
                                hasCache = true;
                                editText.setText(commentList.get(i).getComment());
                                editText.setSelection(commentList.get(i).getComment().length());//设置光标在文字之后
                            }
                        }

                    }
                }
            }
        }
        // With no draft, an empty entry is cached for this target and the field is cleared, so
        // text from a previous target does not carry over.
        if (!hasCache) {
            Comment comment = new Comment();
            comment.setCommentConfig(commentConfig);
            comment.setComment("");
            editText.setText("");
            commentList.add(comment);
        }

        if (editText.getText().length() > 0) {
            sendIv.setBackgroundDrawable(getResources().getDrawable(R.drawable.dis_shape_edit_text_in));
        } else {
            sendIv.setBackgroundDrawable(getResources().getDrawable(R.drawable.dis_shape_edit));
        }
        // The hint follows the type: a reply names the replied user (empty name if the user or its
        // data is null), a public comment and a share each get fixed text.
        if (commentConfig.commentType == CommentConfig.Type.REPLY) {
            CircleItem.UerDataBean replyUserData = commentConfig.replyUser == null ? null : commentConfig.replyUser.getData();
            String replyName = replyUserData != null ? replyUserData.getName() : "";
            editText.setHint("回复" + replyName + ":");
        } else if (commentConfig.commentType == CommentConfig.Type.PUBLIC) {
            editText.setHint("评论");
        } else if (commentConfig.commentType == CommentConfig.Type.SHARE) {
            editText.setHint("分享理由");
        }
        KeyboardUtils.showSoftInput(editText);
    }

    private void hideComment() {
        //当输入框隐藏时，缓存正在输入的内容集合中，把未发送的内容保存在缓存中
        Comment comment = new Comment();
        comment.setCommentConfig(commentConfig);
        comment.setComment(editText.getText() + "");
        commentList.add(comment);
        editText.setText("");
        edittextbody.setVisibility(View.GONE);
        KeyboardUtils.hideSoftInput(editText);

    }

    @Override
    public void update2loadData(boolean isPullRefresh, Page<CircleItem> page) {
        // Rows come from the page without a null check, so the page must carry a list.
        List<CircleItem> workmateCircleResult = page.getRows();
        if (workmateCircleResult.size() != 0) {
            for (CircleItem workmateCircleItem : workmateCircleResult) {
                LogUtil.d("workmateCircleItem", workmateCircleItem.toString());
            }
        }

        //若为下拉刷新
        if (isPullRefresh) {
            recyclerView.setRefreshing(false);
            circleAdapter.setDatas(workmateCircleResult);
        } else {
            //否则加载更多
            circleAdapter.getDatas().addAll(workmateCircleResult);
        }
        circleAdapter.notifyDataSetChanged();

        // While more pages remain, the list gets a load-more listener with threshold 1. Each
        // request runs on its own thread, advances workPages by one page and posts what = 0.
        if (page.isHasNext()) {
            recyclerView.setupMoreListener(new OnMoreListener() {
                @Override
                public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
                    new Thread() {
                        @Override
                        public void run() {
                            Message message = new Message();
                            message.what = 0;
                            message.obj = loadDataForPage(getPage(TYPE_UPLOADREFRESH));
                            loadDateHandler.sendMessage(message);
                        }
                    }.start();
                }
            }, 1);
        } else {
            // On the last page, the load-more listener and its footer progress view are removed.
            recyclerView.removeMoreListener();
            recyclerView.hideMoreProgress();
        }
    }

    @Override
    public void updateBackgroundBg(String circleBgUrl) {
        // Stored in a static field on CircleAdapter, so every adapter instance sees the new
        // background URL.
        CircleAdapter.circleBgUrl = circleBgUrl;
        circleAdapter.notifyDataSetChanged();
    }

    @Override
    public void showErrorMessage(AppErrorInfo errorMessage) {
    }

    @Override
    public void update2MessageUserDetail(PersonalInfoDto personalInfoDto) {
    }

    /**
     * Blocks the calling thread until the request's success or error callback counts down the
     * latch; in this class it is only called from worker threads. The request sends only the page
     * number; page size, rows and sort name are reset on the page passed in. The returned Page is
     * new and only has rows set, left null on error or empty data. Exceptions, including an
     * interrupted wait, are swallowed and the result is returned as it stands.
     */
    @Override
    public Page<CircleItem> loadDataForPage(Page<CircleItem> page) {
        final Page<CircleItem> result = new Page<>();
        page.setPageSize(10);
        page.setRows(null);
        page.setSortName(null);
        Map<String, String> params = new HashMap<>();
        params.put("page", page.getPageNo() + "");
        final CountDownLatch latch = new CountDownLatch(1);
        try {
            DataManager.getInstance().getMyCircleData(new DefaultSingleObserver<HttpResult<List<CircleItem>>>() {
                @Override
                public void onSuccess(HttpResult<List<CircleItem>> workmateCircleResult) {
                    if (workmateCircleResult.getData() != null) {
                        result.setRows(workmateCircleResult.getData());
                    }

                    latch.countDown();
                }

                @Override
                public void onError(Throwable t) {
                    latch.countDown();
                    ToastUtil.showToast(ErrorUtil.getInstance().getErrorMessage(t));
                }
            }, params);
            latch.await();
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 获取下一页page
     *
     * @param isPullRefresh 是否为刷新操作
     */
    public Page<CircleItem> getPage(boolean isPullRefresh) {
        if (workPages == null) {
            workPages = new Page<>();
            workPages.setPageSize(10);
        }
        // 刷新动作为重新加载
        if (isPullRefresh) {
            // For example: refresh gives page 1, two load-mores give 2 then 3, and the next
            // refresh goes back to 1.
            workPages.setPageNo(1);
        } else {
            workPages.setPageNo(workPages.getPageNo() + 1);
        }
        return workPages;
    }

    private int getListViewOffset(CommentConfig commentConfig) {
        if (commentConfig == null) {
            return 0;
        }
        // Worked example: screen 2000, post height 600, keyboard 800, bar 120 give offset 480; the
        // post's bottom then lands at 480 + 600 = 1080, the top of the bar. A reply adds the
        // comment's distance to the post's bottom, so the replied comment sits above the bar.
        int listViewOffset = screenHeight - selectCircleItemH - currentKeyboardH - editTextBodyHeight;
        if (commentConfig.commentType == CommentConfig.Type.REPLY) {
            listViewOffset = listViewOffset + selectCommentItemOffset;
        }

        return listViewOffset;
    }

    private void measureCircleItemHighAndCommentItemOffset(CommentConfig commentConfig) {
        if (commentConfig == null)
            return;
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        //只能返回当前可见区域（列表可滚动）的子项
        View selectCircleItem = layoutManager.getChildAt(commentConfig.circlePosition + 1 - firstPosition);
        if (selectCircleItem != null) {
            selectCircleItemH = selectCircleItem.getHeight();
        }

        if (commentConfig.commentType == CommentConfig.Type.REPLY) {
            CommentListView commentLv = null;
            if (selectCircleItem != null) {
                commentLv = (CommentListView) selectCircleItem.findViewById(R.id.commentList);
            }

            if (commentLv != null) {
                //找到要回复的评论view,计算出该view距底部的高度
                View selectCommentItem = commentLv.getChildAt(commentConfig.commentPosition);
                if (selectCommentItem != null) {
                    //选择的commentItem距选择的CircleItem底部的距离
                    selectCommentItemOffset = 0;
                    View parentView = selectCommentItem;
                    do {
                        int subItemBottom = parentView.getBottom();
                        parentView = (View) parentView.getParent();
                        if (parentView != null) {
                            selectCommentItemOffset += (parentView.getHeight() - subItemBottom);
                        }
                    } while (parentView != null && parentView != selectCircleItem);
                }
            }
        }
    }

    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * and the presenter and adapter are updated on the UI thread; what == 1 means pull refresh.
     */
    private Handler loadDateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            boolean isPullRefresh = msg.what == 1;
            Page<CircleItem> page = (Page<CircleItem>) msg.obj;
            presenter.loadData(page, isPullRefresh);
        }
    };

    private void uploadCustomBg(String cropImagePath) {
        presenter.upBackGroundImg(cropImagePath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 is a camera result (any result but RESULT_CANCELED): the camera paths go to
        // the send screen and photo paths are cleared, so only one source is sent.
        if (requestCode == 100 && resultCode != 0) {
            cameraImgPathList = new ArrayList<>();
            cameraImgPathList.addAll(cameraPicList);
            if (ListUtil.isNotEmptyList(photoImgPathList)) {
                photoImgPathList.clear();
            }
            Intent intent = new Intent(this, DisColleagueSendActivity.class);
            intent.putStringArrayListExtra("camera_img_path_list", cameraImgPathList);
            startActivity(intent);
        } else if (requestCode == 200 && data != null) {
            ArrayList<String> selectedPaths = data.getStringArrayListExtra("photo_img_path_list");
            if (ListUtil.isEmptyList(selectedPaths)) {
                selectedPaths = new ArrayList<>();
            }
            if (ListUtil.isNotEmptyList(cameraImgPathList)) {
                cameraImgPathList.clear();
            }
            photoImgPathList = new ArrayList<>();
            photoImgPathList.addAll(selectedPaths);
            Intent intent = new Intent(this, DisColleagueSendActivity.class);
            intent.putStringArrayListExtra("PHOTO_IMG_PATH_LIST", photoImgPathList);
            startActivity(intent);
        } else if (requestCode == 16 && data != null) {
            gridImgPathList = data.getStringArrayListExtra("grid_img_path_list");
            refreshList();
        } else if (requestCode == 111 && resultCode != 0) {
            cameraPicList.add(CircleAdapter.cameraPic);
            Intent intent = new Intent(this, MeCropImageActivity.class);
            intent.putExtra("RETURN_TYPE", "CAMERA");
            intent.putExtra("PHOTO_PATH", CircleAdapter.cameraPic);
            startActivityForResult(intent, 500);
        } else if (requestCode == 222 && resultCode != 0) {
            if (data != null)
                new DiscoverUtil().systemAlbumJumpToCropActivity(this, data);
        } else if (requestCode == 500 && data != null) {
            Bundle bundle = data.getExtras();
            String modifyPortrait = bundle.getString("MODIFY_PORTRAIT");//裁剪之后或拍照之后的图片路径
            String returnType = bundle.getString("RETURN_TYPE");
            // The cropped image is uploaded only when RETURN_TYPE is absent from the result and a
            // path exists.
            if (returnType == null && modifyPortrait != null) {
                uploadCustomBg(modifyPortrait);
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        List<CircleItem> datas = circleAdapter.getDatas();
        // Reads what the detail screen left in ShareUtil: a deleted post's id takes precedence and
        // is cleared right away so it applies only once. Otherwise the stored post replaces the
        // feed item with the same id.
        CircleItem circleItem = new Gson().fromJson(ShareUtil.getInstance().get("DIS_WORK_CIRCLE_DETAIL"), CircleItem.class);
        String deletedId = ShareUtil.getInstance().get("DIS_WORK_CIRCLE_DETAIL_CIRCLE_ID");
        if (StringUtils.isNotEmpty(deletedId)) {
            // A post deleted on the detail screen leaves the feed once.
            ShareUtil.getInstance().save("DIS_WORK_CIRCLE_DETAIL_CIRCLE_ID", "");
            for (int i = 0; i < datas.size(); i++) {
                if (datas.get(i).getId().equals(deletedId)) {
                    datas.remove(i);
                }
            }

        } else {
            if (circleItem != null) {
                for (int i = 0; i < datas.size(); i++) {
                    if (circleItem.getId().equals(datas.get(i).getId())) {
                        datas.set(i, circleItem);
                    }
                }
            }
        }
        circleAdapter.notifyDataSetChanged();
    }

    private void refreshList() {
        // An empty or null grid list clears both source lists.
        if (ListUtil.isEmptyList(gridImgPathList)) {
            clearList();
            return;
        }
        ArrayList<String> cameraList = new ArrayList<>();
        ArrayList<String> photoList = new ArrayList<>();
        // Keeps only source paths that are still in the grid, in grid order; for example grid [a,
        // c], camera [a, b] and photo [c] give camera [a] and photo [c].
        for (int i = 0; i < gridImgPathList.size(); i++) {
            String imgUrl = gridImgPathList.get(i);
            for (String cameraPicUrl : cameraImgPathList) {
                if (imgUrl.equals(cameraPicUrl)) {
                    cameraList.add(cameraPicUrl);
                }
            }
            for (String photoPicUrl : photoImgPathList) {
                if (imgUrl.equals(photoPicUrl)) {
                    photoList.add(photoPicUrl);
                }
            }
        }
        cameraImgPathList = cameraList;
        photoImgPathList = photoList;
    }

    private void clearList() {
        cameraImgPathList.clear();
        photoImgPathList.clear();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Permission results are only passed to the superclass; this class does no handling of its
        // own.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    /**
     * Messages sent to this callback are not shown; load and refetch errors are shown with
     * ToastUtil instead.
     */
    @Override
    public void showToast(String message) {
    }

}
