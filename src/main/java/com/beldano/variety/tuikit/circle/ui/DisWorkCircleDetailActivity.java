/*
 * Shows one circle post, received as a serialized extra, in a one-row list, with a bottom input
 * bar for public comments or replies. onCreate reads the extras, builds the views, then posts a
 * refresh. The refresh goes through loadDateHandler to presenter.loadData, and update2loadData
 * fills the adapter. After a like, comment or delete change, the presenter's callbacks refetch the
 * post with getColleagueDetail, which replaces the adapter's single row. A global layout listener
 * works out the keyboard height and scrolls the selected item above the input bar, using
 * measurement fields it shares with getListviewOffset. Leaving by back or by delete saves state
 * through ShareUtil before finishing.
 */
package com.beldano.variety.tuikit.circle.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.google.gson.Gson;
import com.beldano.variety.R;
import com.beldano.variety.bean.PersonalInfoDto;
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.error.ErrorUtil;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.tuikit.circle.adapter.CircleDetailAdapter;
import com.beldano.variety.tuikit.circle.bean.CircleItem;
import com.beldano.variety.tuikit.circle.bean.CommentConfig;
import com.beldano.variety.tuikit.circle.bean.Page;
import com.beldano.variety.tuikit.circle.presenter.CirclePresenter;
import com.beldano.variety.tuikit.circle.util.AppErrorInfo;
import com.beldano.variety.tuikit.circle.util.CommonUtils;
import com.beldano.variety.tuikit.circle.util.StringUtils;
import com.beldano.variety.tuikit.circle.view.CommentListView;
import com.beldano.variety.tuikit.circle.view.DisCircleContract;
import com.beldano.variety.tuikit.circle.view.FullyLinearLayoutManager;
import com.beldano.variety.tuikit.circle.view.TbcRecyclerView;
import com.beldano.variety.tuikit.circle.view.TbcSwipeRefreshLayout;
import com.beldano.variety.utils.ShareUtil;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseLightActivity;

import java.util.ArrayList;
import java.util.List;

public class DisWorkCircleDetailActivity extends BaseLightActivity implements DisCircleContract.View<CircleItem> {

    protected static final String TAG = "DisWorkCircleActivity";
    private TbcRecyclerView recyclerView;
    private CircleDetailAdapter circleAdapter;
    /**
     * Reused by every refresh; its rows are reset to workmateCircleItems each time rather than
     * fetched.
     */
    Page<CircleItem> page = new Page<>();
    private EditText editText;
    private TextView sendIv;
    private LinearLayout edittextbody;
    /**
     * True while the input bar counts as open; the list's touch listener uses it to close the bar
     * on the next touch.
     */
    private boolean isShow;
    private ImageView closeBtn;
    private TbcSwipeRefreshLayout.OnRefreshListener refreshListener;
    private TbcSwipeRefreshLayout swipeRefreshLayout;
    private LinearLayout bodyLayout;
    private CirclePresenter<CircleItem> presenter;
    private Context mContext;

    /**
     * Last keyboard height seen by the layout listener; repeat layouts with the same value are
     * ignored, and it feeds getListviewOffset.
     */
    private int currentKeyboardH;
    private int screenHeight;
    private int editTextBodyHeight;

    /**
     * Set by measureCircleItemHighAndCommentItemOffset before the bar opens; the height of the
     * selected item view and the distance from a replied-to comment's bottom to the item's bottom.
     */
    private int selectCircleItemH;
    private int selectCommentItemOffset;
    private LinearLayoutManager layoutManager;
    private CommentConfig commentConfig;
    private String from = "";
    private TitleBarLayout mTitleBar;
    /**
     * Counts layout passes that found a keyboard of at least 150 px; the first such pass does not
     * set isShow.
     */
    private int count = 0;
    /**
     * Holds only the intent's item; it is the row source for every page load and the default
     * comment target.
     */
    private List<CircleItem> workmateCircleItems;

    CircleItem workmateCircleItem = new CircleItem();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_dis_work_detail);
        presenter = new CirclePresenter<>(this);
        mContext = getApplicationContext();
        Intent intent = this.getIntent();
        Bundle bundle = intent.getExtras();
        // Passed unchanged to the CircleDetailAdapter constructor.
        from = bundle.getString("FROM");
        workmateCircleItem = (CircleItem) bundle.getSerializable("workmateCircleItem");
        mTitleBar = findViewById(R.id.detail_title_bar);

        mTitleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        workmateCircleItems = new ArrayList<>();
        workmateCircleItems.add(workmateCircleItem);
        initView();

        // Posting waits until the refresh view has been laid out, then clears its spinner and
        // calls the listener directly, so the first load needs no swipe.
        recyclerView.getSwipeToRefresh().post(new Runnable() {
            @Override
            public void run() {
                recyclerView.setRefreshing(false);
                refreshListener.onRefresh();
            }

        });

    }

    @Override
    protected void onDestroy() {
        // Glide.with is only called on the main thread; this pause mirrors the resumeRequests call
        // in initView.
        if (Util.isOnMainThread()) {
            Glide.with(getApplicationContext()).pauseRequests();
        }
        if (presenter != null) {
            presenter.recycle();
        }
        super.onDestroy();
    }


    private void initView() {

        recyclerView = this.findViewById(R.id.dis_recyler_detail);
        layoutManager = new FullyLinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        swipeRefreshLayout = (TbcSwipeRefreshLayout) this.findViewById(R.id.ptr_layout);
        // Stretches the load-more progress view to full width.
        recyclerView.getMoreProgressView().getLayoutParams().width = LinearLayout.LayoutParams.MATCH_PARENT;
        refreshListener = new TbcSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh does not hit the network; it wraps the local one-item list in page and
                // queues it for loadDateHandler.
                page.setRows(workmateCircleItems);
                Message msg = new Message();
                msg.obj = page;
                loadDateHandler.sendMessage(msg);
            }

        };


        bodyLayout = findViewById(R.id.dis_workmate_circle_detail);

        // Returning true while the bar is open uses up the touch to close the bar, so it does not
        // reach the list; otherwise the list handles it as usual.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isShow) {
                    updateEditTextBodyVisible(View.GONE, commentConfig);
                    return true;
                }
                return false;
            }
        });
        if (Util.isOnMainThread()) {
            Glide.with(getApplicationContext()).resumeRequests();
        }
        // Both callbacks only call super, so scrolling has no added behavior.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        circleAdapter = new CircleDetailAdapter(this, from);
        // Item actions in the adapter go through this presenter, whose results come back to the
        // update2 callbacks below.
        circleAdapter.setCirclePresenter(presenter);
        recyclerView.setAdapter(circleAdapter);

        sendIv = findViewById(R.id.sendIv);
        edittextbody = (LinearLayout) findViewById(R.id.editTextBodyLl);
        editText = (EditText) findViewById(R.id.dis_workmate_circle_editView);
        // Clears focus at start so the keyboard is not opened on entry.
        editText.clearFocus();
        edittextbody.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.requestFocus();
            }
        });
        editText.addTextChangedListener(new EditChangedListener());
        editText.setHint("评论");

        // Empty or whitespace-only text shows a toast and returns with the bar left open. Without
        // a stored config, meaning the bar was not opened from an item, a public comment on row 0
        // is built. The bar closes after any non-empty send.
        sendIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter != null) {
                    String content = editText.getText().toString().trim();
                    if (TextUtils.isEmpty(content)) {
                        Toast.makeText(DisWorkCircleDetailActivity.this, "评论内容不能为空...", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (commentConfig == null) {
                        commentConfig = new CommentConfig();
                        commentConfig.messageId = workmateCircleItems.get(0).getId();
                        commentConfig.circlePosition = 0;
                        commentConfig.commentType = CommentConfig.Type.PUBLIC;
                    }
                    presenter.addMessageComment(commentConfig.messageId, commentConfig, content.toString());

                }
                // The config passed here is stored again by updateEditTextBodyVisible, so a reply
                // target stays set for the next send.
                updateEditTextBodyVisible(View.GONE, commentConfig);
            }
        });

        setViewTreeObserver();


    }

    /**
     * A non-empty id is saved under the delete key; otherwise the adapter's first row is saved as
     * JSON under the other key, so the two keys tell a deletion apart from an updated post.
     */
    private void finishActivity(String circleId) {

        if (StringUtils.isNotEmpty(circleId)) {

            ShareUtil.getInstance().save("DIS_WORK_CIRCLE_DETAIL_CIRCLE_ID", circleId);

        } else {
            ShareUtil.getInstance().save("DIS_WORK_CIRCLE_DETAIL", new Gson().toJson(circleAdapter.getDatas().get(0)));
        }
        finish();
    }

    /**
     * A Handler built without a Looper binds to the creating thread's looper, here the main
     * thread, so loadData runs there once the message is taken.
     */
    private Handler loadDateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only the refresh listener sends messages here, always with a Page in obj.
            final Page<CircleItem> page = (Page<CircleItem>) msg.obj;
            presenter.loadData(page, true);
        }
    };

    /**
     * 获取圈子详情
     */
    public void getColleagueDetail(String colleagueId) {

        // On success, the adapter data is replaced by a new one-element list holding the fetched
        // post; null data leaves the list as it was. Any error is shown as a toast through
        // ErrorUtil.
        DataManager.getInstance().getCircleDetailData(new DefaultSingleObserver<HttpResult<CircleItem>>() {
            @Override
            public void onSuccess(HttpResult<CircleItem> httpResult) {
                if (httpResult.getData() != null) {
                    List<CircleItem> circleItemslist = new ArrayList<>();
                    circleItemslist.add(httpResult.getData());
                    DisWorkCircleDetailActivity.this.circleAdapter.setDatas(circleItemslist);
                    DisWorkCircleDetailActivity.this.circleAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(ErrorUtil.getInstance().getErrorMessage(e));
            }
        }, colleagueId);
    }


    private void setViewTreeObserver() {
        bodyLayout = (LinearLayout) findViewById(R.id.dis_workmate_circle_detail);
        bodyLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                Rect r = new Rect();
                // The visible frame excludes the area covered by the soft keyboard.
                bodyLayout.getWindowVisibleDisplayFrame(r);
                int statusBarH = getStatusBarHeight();
                int screenH = bodyLayout.getRootView().getHeight();
                // Pinning top to the status bar height makes screenH minus the visible height
                // equal the keyboard height. Example: screenH 2000, top 60, bottom 1200 gives
                // visible 1140 and keyboardH 860.
                if (r.top != statusBarH) {
                    r.top = statusBarH;
                }
                int keyboardH = screenH - (r.bottom - r.top);
                // Layout passes fire often; an unchanged height returns early, so the bar is not
                // toggled over and over.
                if (keyboardH == currentKeyboardH) {
                    return;
                }

                currentKeyboardH = keyboardH;
                screenHeight = screenH;
                editTextBodyHeight = edittextbody.getHeight();
                // Under 150 px is taken as no keyboard, for example just a navigation bar. The bar
                // is hidden and its config cleared by passing null.
                if (keyboardH < 150) {
                    updateEditTextBodyVisible(View.GONE, null);
                    editText.clearFocus();
                    isShow = false;
                    return;
                } else {
                    // The first open keyboard leaves isShow false and focus where it is; later
                    // ones focus the field and mark the bar open.
                    if (count == 0) {
                        isShow = false;
                    } else {
                        editText.requestFocus();
                        isShow = true;
                    }
                    count++;
                }
                // Scrolls the selected item so it sits just above the keyboard and input bar.
                if (layoutManager != null && commentConfig != null) {
                    layoutManager.scrollToPositionWithOffset(commentConfig.circlePosition, getListviewOffset(commentConfig));
                }

            }
        });
    }

    /**
     * Looks up the platform status_bar_height dimension by name; returns 0 when it is not found.
     */
    private int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press, not a repeat, saves state through finishActivity, and the key is
        // still passed to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finishActivity(null);

        }
        return super.onKeyDown(keyCode, event);
    }

    //删除圈子
    @Override
    public void update2DeleteCircle(String circleId) {
        // A delete ends the screen and records the removed id.
        finishActivity(circleId);
    }

    @Override
    public void update2AddFavorite(int circlePosition, String favortId) {
        // Likes, unlikes and comment changes all refetch the whole post by the intent item's id
        // instead of patching the row.
        getColleagueDetail(workmateCircleItem.getId());

    }

    @Override
    public void update2DeleteFavort(int circlePosition, String favortId) {
        getColleagueDetail(workmateCircleItem.getId());
    }

    @Override
    public void update2AddComment(int circlePosition, CircleItem.CommentBean newItem, String workmate) {
        // Clears the field once the presenter reports the comment was added.
        editText.setText("");
        getColleagueDetail(workmateCircleItem.getId());
    }

    @Override
    public void update2DeleteComment(int circlePosition, String commentId, String colleagueId) {
        getColleagueDetail(workmateCircleItem.getId());
    }

    @Override
    public void update2MessageUserDetail(PersonalInfoDto dto) {

    }


    @Override
    public void updateEditTextBodyVisible(int visibility, CommentConfig commentConfig) {
        // Hiding from the layout listener passes null, which clears any reply target.
        this.commentConfig = commentConfig;
        measureCircleItemHighAndCommentItemOffset(commentConfig);
        // Showing reads commentConfig.commentType, so VISIBLE needs a non-null config. For both
        // REPLY and PUBLIC the send background is reset to the empty style, which replaces the
        // length-based choice just made.
        if (View.VISIBLE == visibility) {
            editText.requestFocus();
            if (editText.getText().length() > 0) {
                sendIv.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.dis_shape_edit_text_in));
            } else {
                sendIv.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.dis_shape_edit));

            }
            if (commentConfig.commentType == CommentConfig.Type.REPLY) {
                CircleItem.UerDataBean ueDataBean = null;
                if (commentConfig.replyUser != null) {
                    ueDataBean = commentConfig.replyUser.getData();
                }

                // A missing reply user or user data gives an empty name in the hint.
                String name = ueDataBean != null ? ueDataBean.getName() : "";
                editText.setHint("回复" + name + ":");
                sendIv.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.dis_shape_edit));

            } else if (commentConfig.commentType == CommentConfig.Type.PUBLIC) {
                editText.setHint("评论");
                sendIv.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.dis_shape_edit));
            }
            isShow = true;
            CommonUtils.showSoftInput(editText.getContext(), editText);
        } else if (View.GONE == visibility) {
            isShow = false;
            editText.setHint("评论");
            editText.clearFocus();
            sendIv.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.dis_shape_edit));
            CommonUtils.hideSoftInput(editText.getContext(), editText);
        }
    }

    @Override
    public void update2loadData(boolean refreshLoad, Page<CircleItem> page) {
        List<CircleItem> circleItemList = page.getRows();
        if (circleItemList != null && circleItemList.size() != 0) {
            for (CircleItem item : circleItemList) {
            }
        }
        // The page's rows replace the adapter data as they are, null or empty included.
        circleAdapter.setDatas(circleItemList);
        circleAdapter.notifyDataSetChanged();
        // Load-more is removed and its progress hidden, so the single page is never extended.
        recyclerView.removeMoreListener();
        recyclerView.hideMoreProgress();
    }

    @Override
    public void showErrorMessage(AppErrorInfo errorInfo) {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void updateBackgroundBg(String circleBgUrl) {
        // The URL is stored in a static adapter field, so every CircleDetailAdapter instance sees
        // it.
        CircleDetailAdapter.circleBgUrl = circleBgUrl;
        circleAdapter.notifyDataSetChanged();
    }

    @Override
    public Page<CircleItem> loadDataForPage(Page<CircleItem> page) {
        // Ignores the page given and returns a new one with the intent item list.
        Page<CircleItem> newPage = new Page<>();
        newPage.setRows(workmateCircleItems);
        return newPage;
    }


    class EditChangedListener implements TextWatcher {

        private CharSequence temp;

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            temp = charSequence;
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        /**
         * Switches the send background between the filled and empty styles as text appears or is
         * cleared.
         */
        @Override
        public void afterTextChanged(Editable editable) {
            if (editable != null && editable.length() > 0) {
                sendIv.setBackgroundDrawable(DisWorkCircleDetailActivity.this.getResources().getDrawable(R.drawable.dis_shape_edit_text_in));
            } else {
                sendIv.setBackgroundDrawable(DisWorkCircleDetailActivity.this.getResources().getDrawable(R.drawable.dis_shape_edit));

            }


        }
    }


    /**
     * Returns the top offset that puts the item's bottom at the bar's top. Example: 2000 screen,
     * 500 item, 800 keyboard and 120 bar give 580, and the item ends at 1080, where the bar
     * begins. A reply adds selectCommentItemOffset, so the comment row is aligned instead.
     */
    private int getListviewOffset(CommentConfig commentConfig) {
        if (commentConfig == null) {
            return 0;
        }
        int listviewOffset = screenHeight - selectCircleItemH - currentKeyboardH - editTextBodyHeight;
        if (commentConfig.commentType == CommentConfig.Type.REPLY) {
            listviewOffset = listviewOffset + selectCommentItemOffset;
        }
        return listviewOffset;
    }


    private void measureCircleItemHighAndCommentItemOffset(CommentConfig commentConfig) {
        if (commentConfig == null) {
            return;
        }
        // circlePosition is used as a child index among the layout manager's attached views. A
        // null child keeps the earlier height.
        View selectCircleItem = layoutManager.getChildAt(commentConfig.circlePosition);
        if (selectCircleItem != null) {
            selectCircleItemH = selectCircleItem.getHeight();
        }
        if (commentConfig.commentType == CommentConfig.Type.REPLY) {
            CommentListView commentLv = (CommentListView) selectCircleItem.findViewById(R.id.commentList);
            if (commentLv != null) {
                View selectCommentItem = commentLv.getChildAt(commentConfig.commentPosition);
                if (selectCommentItem != null) {
                    selectCommentItemOffset = 0;
                    View parentView = selectCommentItem;
                    // Climbs from the comment row to the item root, adding for each parent the gap
                    // between the child's bottom and the parent's height. Example: a row ending at
                    // 40 in a 100-high list adds 60; the list ending at 300 in a 500-high item
                    // adds 200, for 260. The loop stops at the item root or at a null parent.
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

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

}
