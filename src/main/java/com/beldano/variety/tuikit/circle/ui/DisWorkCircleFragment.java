/*
 * Shows a paged feed of circle items in a pull-to-refresh list, with a comment input that slides
 * up above the soft keyboard. Refresh and load-more each start a worker thread that calls
 * loadDataForPage, which blocks on a latch until the DataManager request answers, then posts the
 * page to loadDateHandler, which passes it to CirclePresenter.loadData; update2loadData, the view
 * callback for a loaded page, replaces or appends the adapter data. Favorite and comment changes
 * refetch one item through getColleagueDetail and replace it in place. A global layout listener
 * tracks keyboard height and scrolls the selected item above the input, using sizes measured when
 * the input opens, while onActivityResult routes picker, camera and crop results.
 */
package com.beldano.variety.tuikit.circle.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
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
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.KeyboardUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.google.gson.Gson;
import com.beldano.variety.R;
import com.beldano.variety.base.BaseApplication;
import com.beldano.variety.bean.MetaPaginationDto;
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
import com.beldano.variety.tuikit.circle.util.StringUtils;
import com.beldano.variety.tuikit.circle.view.CommentListView;
import com.beldano.variety.tuikit.circle.view.DisCircleContract;
import com.beldano.variety.tuikit.circle.view.DisProgressDrawable;
import com.beldano.variety.tuikit.circle.view.OnMoreListener;
import com.beldano.variety.tuikit.circle.view.TbcRecyclerView;
import com.beldano.variety.tuikit.circle.view.TbcSwipeRefreshLayout;
import com.beldano.variety.utils.ShareUtil;
import com.tencent.qcloud.tuikit.timcommon.component.fragments.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * Acts as the view side of the circle contract, so the presenter drives list, comment and
 * background updates through the update2 callbacks below.
 */
public class DisWorkCircleFragment extends BaseFragment implements DisCircleContract.View<CircleItem>, BaseMVPView {

    /**
     * Collects the CircleAdapter.cameraPic path after each camera capture (request 111), and is
     * copied into cameraImgPathList when request 100 returns.
     */
    List<String> cameraPicList = new ArrayList<>();
    /**
     * Camera and photo path lists are kept mutually exclusive by onActivityResult, and refreshList
     * trims both to what gridImgPathList still holds.
     */
    ArrayList<String> cameraImgPathList = new ArrayList<>();
    ArrayList<String> photoImgPathList = new ArrayList<>();
    ArrayList<String> gridImgPathList = new ArrayList<>();
    private TbcRecyclerView recyclerView;
    private TbcSwipeRefreshLayout swipeRefreshLayout;
    private CirclePresenter<CircleItem> presenter;
    private CircleAdapter circleAdapter;
    private CommentConfig commentConfig;
    private RelativeLayout bodyLayout;
    private LinearLayout edittextbody;
    private EditText editText;
    private TextView sendIv;
    /**
     * screenHeight, editTextBodyHeight and currentKeyboardH are written by the global layout
     * listener and read by getListViewOffset.
     */
    private int screenHeight;
    private int editTextBodyHeight;
    private int currentKeyboardH;
    protected static final String TAG = "DisWorkCircleActivity";
    private ImageView closeBtn;
    /**
     * Written by measureCircleItemHighAndCommentItemOffset each time the input is shown or hidden;
     * if the item is off screen, the old value stays.
     */
    private int selectCircleItemH;
    private int selectCommentItemOffset;
    private RelativeLayout toolbar;
    private TextView tv_title;
    private ImageView imgRight;
    private TbcSwipeRefreshLayout.OnRefreshListener refreshListener;
    private LinearLayoutManager layoutManager;
    private PopupWindow mDisWorkCieclePop;
    /**
     * Serves both as getPage's isFirstPage flag and as the setRefreshing argument: true means page
     * 1 and spinner on, false means next page and spinner off.
     */
    private static final boolean TYPE_PULLREFRESH = true;
    private static final boolean TYPE_UPLOADREFRESH = false;
    private View mBaseView;
    public DisWorkCircleFragment() {
    }
    /**
     * Stores the host activity; the no-argument constructor leaves it null, and onCreate then
     * fills it from getActivity.
     */
    public DisWorkCircleFragment(Activity activity) {
        this.activity = activity;
    }
    /**
     * One Page object shared by refresh and load-more; getPage mutates its page number instead of
     * creating a new Page.
     */
    private Page<CircleItem> workPages;
    /**
     * Unsent comment drafts, matched on commentType, messageId and commentPosition; hideComment
     * appends to it and showComment restores from it.
     */
    private List<Comment> commentList = new ArrayList<>();
    /**
     * Created without a Looper, so it binds to the looper of the thread that builds the fragment;
     * worker threads send pages here so presenter.loadData runs on that thread.
     */
    private Handler loadDateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // what 1 comes from the pull-refresh thread and means replace the list; what 0 comes
            // from the load-more thread and means append.
            boolean isUpdate = msg.what == 1 ? TYPE_PULLREFRESH : TYPE_UPLOADREFRESH;
            Page<CircleItem> page = (Page<CircleItem>) msg.obj;
            presenter.loadData(page, isUpdate);
        }
    };
    /**
     * Scroll distance in pixels over which the toolbar fades from transparent to opaque.
     */
    private int headerHeight = 500;
    /**
     * Total page count from the last response's pagination; 0 means not yet known and turns off
     * the page-range guard in loadDataForPage.
     */
    long totalPage=0;
    private Activity activity;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBaseView = inflater.inflate(R.layout.activity_dis_work_circle, container, false);
        // The presenter must exist before initView, because initView hands it to the adapter and
        // posts the first refresh.
        presenter = new CirclePresenter<>(this);
        initView(mBaseView);
        initCloseBtn();
        return mBaseView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fallback for the no-argument constructor, which never sets activity.
        if (activity == null) {
            activity = getActivity();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets the presenter release its resources when the fragment goes away.
        if (presenter != null) {
            presenter.recycle();
        }
        super.onDestroy();
    }

    private void initCloseBtn() {
        closeBtn = (ImageView) mBaseView.findViewById(R.id.return_btn);
        if (closeBtn != null) {
            closeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Routes through onBackPressedSupport, so an open comment input is closed
                    // first instead of finishing the activity.
                    onBackPressedSupport();
                }
            });
        }
        // imgRight is dereferenced with no null check, so the layout must contain right_btn; the
        // click opens the post-composing screen.
        imgRight = (ImageView) mBaseView.findViewById(R.id.right_btn);
        imgRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, DisColleagueSendActivity.class);
                activity.startActivity(intent);
            }
        });
    }

    /**
     * Redraws every row, including the background header drawn by the adapter.
     */
    public void bgChange() {
        if (circleAdapter != null) {
            circleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns the color with its alpha scaled by the given ratio.
     *
     * @param startColor color to scale
     * @param ratio            0-1
     * @return the color with scaled alpha
     */
    private int changeAlpha(int startColor, float ratio) {
        // Scales only the alpha and keeps RGB; for example, alpha 255 at ratio 0.4 gives (int)
        // 102.0 = 102.
        int a = (int) ((Color.alpha(startColor)) * ratio);
        int r = Color.red(startColor);
        int g = Color.green(startColor);
        int b = Color.blue(startColor);
        return Color.argb(a, r, g, b);
    }

    private void initView(View view) {
        recyclerView = (TbcRecyclerView) view.findViewById(R.id.dis_recyler_view);
        toolbar = (RelativeLayout) view.findViewById(R.id.toolbar);
        tv_title = (TextView) view.findViewById(R.id.dis_history_user_name_title);

        swipeRefreshLayout = (TbcSwipeRefreshLayout) view.findViewById(R.id.ptr_layout);
        // Kept in a field because the keyboard listener and the item measurement both query it.
        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);

        // The loading bitmap is drawn by the custom progress drawable, and the pull stops at 196dp
        // converted to pixels for this screen's density.
        DisProgressDrawable progress = new DisProgressDrawable(activity, swipeRefreshLayout);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.dis_loading);
        progress.setBitmap(bitmap);
        swipeRefreshLayout.setEndTarget(DensityUtil.dip2px(BaseApplication.getContext(),196));
        swipeRefreshLayout.setProgressView(progress);
        swipeRefreshLayout.setProgressBackgroundColorSchemeColor(Color.WHITE);

        // -1 equals MATCH_PARENT, so the load-more progress view spans the list's width.
        recyclerView.getMoreProgressView().getLayoutParams().width = -1;
        // While the comment input is visible, a touch on the list closes it and returns true to
        // consume the event, so the tap does not also scroll or click an item.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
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

                // loadDataForPage blocks until the network answers, so it runs on a new thread,
                // and the result goes back through loadDateHandler.
                Thread thread = new Thread() {
                    @Override
                    public void run() {
                        Message msg = new Message();
                        // getPage(true) resets the shared page to number 1 before the request.
                        Page<CircleItem> page = loadDataForPage(getPage(TYPE_PULLREFRESH));
                        msg.obj = page;
                        msg.what = 1;
                        loadDateHandler.sendMessage(msg);
                    }
                };
                thread.start();
            }
        };
        recyclerView.setRefreshListener(refreshListener);

        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // scrollY adds up dy deltas; resetting it when the list cannot scroll further up
                // keeps the total from drifting after the data is replaced.
                scrollY = scrollY + dy;
                boolean canScrollUp = recyclerView.canScrollVertically(-1);
                if (!canScrollUp) {
                    scrollY = 0;
                }
                LogUtil.d("scrollY", "" + scrollY);
                // Three bands: at 0 or less the toolbar is transparent, between 0 and headerHeight
                // it fades, and from headerHeight on it is fully opaque.
                if (scrollY <= 0) {
                    toolbar.setBackgroundResource(android.R.color.transparent);
                    tv_title.setText("\u670b\u53cb\u5708");
                    tv_title.setTextColor(getResources().getColor(R.color.white));
                } else if (scrollY > 0 && scrollY < headerHeight) {
                    // For example, scrollY 250 with headerHeight 500 gives progress 0.5, so
                    // toolbar and title alpha are halved.
                    float progress = (float) scrollY * 1.0f / headerHeight;
                    toolbar.setBackgroundColor(changeAlpha(getResources().getColor(R.color.navigation_bar_color), progress));
                    tv_title.setTextColor(changeAlpha(getResources().getColor(android.R.color.black), progress));
                } else if (scrollY >= headerHeight) {
                    toolbar.setBackgroundResource(R.color.navigation_bar_color);
                    tv_title.setText("\u670b\u53cb\u5708");
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                super.onScrollStateChanged(view, newState);
                // Glide is only touched on the main thread; any scroll-state change resumes paused
                // image requests.
                if (Util.isOnMainThread()) {
                    Glide.with(activity).resumeRequests();
                }
            }
        });

        circleAdapter = new CircleAdapter(activity);
        circleAdapter.setCirclePresenter(presenter);
        recyclerView.setAdapter(circleAdapter);
        // Item clicks do nothing, and returning false from long click leaves the event unhandled.
        circleAdapter.setItemListener(new RecycleViewItemListener() {
            @Override
            public boolean onItemLongClick(int pos) {
                return false;
            }

            @Override
            public void onItemClick(int pos) {
            }

        });

        // Posted so it runs after the swipe view is laid out; it turns the spinner on and triggers
        // the same refresh a pull would, which makes the first load.
        recyclerView.getSwipeToRefresh().post(new Runnable() {
            @Override
            public void run() {
                recyclerView.setRefreshing(TYPE_PULLREFRESH);
                refreshListener.onRefresh();
            }
        });

        sendIv = (TextView) view.findViewById(R.id.sendIv);
        edittextbody = (LinearLayout) view.findViewById(R.id.editTextBodyLl);
        // The input stays hidden until updateEditTextBodyVisible shows it.
        edittextbody.setVisibility(View.GONE);
        // A tap anywhere on the input bar moves focus to the text field.
        edittextbody.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.requestFocus();
            }
        });

        editText = (EditText) view.findViewById(R.id.dis_workmate_circle_editView);
        editText.addTextChangedListener(new EditChangedListener());
        sendIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = editText.getText().toString().trim();
                // Public and reply comments reject empty trimmed text with a toast; share comments
                // are sent even when empty.
                if (commentConfig.commentType != CommentConfig.Type.SHARE) {
                    if (presenter != null) {
                        if (TextUtils.isEmpty(content)) {
                            Toast.makeText(activity, "\u5185\u5bb9\u4e0d\u80fd\u4e3a\u7a7a...", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        presenter.addMessageComment(commentConfig.messageId, commentConfig, content.toString());
                    }
                    // After a send, drafts that match the current config are dropped, so reopening
                    // the same target starts blank.
                    int removePosition = -1;
                    for (int i = 0; i < commentList.size(); i++) {
                        if (commentList.get(i).getCommentConfig().commentType == commentConfig.commentType
                                && commentList.get(i).getCommentConfig().messageId.equals(commentConfig.messageId)
                                && commentList.get(i).getCommentConfig().commentPosition == commentConfig.commentPosition) {
                            removePosition = i;
                            commentList.remove(removePosition);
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
        bodyLayout = (RelativeLayout) mBaseView.findViewById(R.id.dis_workmate_circle_body);
        ViewTreeObserver swipeRefreshLayoutVTO = bodyLayout.getViewTreeObserver();
        // Fires on every layout pass, so it returns early unless the keyboard height changed.
        swipeRefreshLayoutVTO.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                bodyLayout.getWindowVisibleDisplayFrame(r);
                int screenH = bodyLayout.getRootView().getHeight();
                // The keyboard covers the part of the root view below the visible frame
                int keyboardH = screenH - r.bottom;

                // For example, root height 2000 and visible bottom 1200 give a keyboard of 800;
                // when the keyboard closes, the bottom returns to about 2000 and the height to
                // about 0.
                if (keyboardH == currentKeyboardH) {
                    return;
                }

                currentKeyboardH = keyboardH;
                screenHeight = screenH;
                // The input's height is read here, after layout, because getListViewOffset
                // subtracts it.
                editTextBodyHeight = edittextbody.getHeight();

                if (layoutManager != null && commentConfig != null) {
                    // Adapter position is circlePosition + 1, the same shift used when measuring,
                    // so data index and list position differ by one.
                    layoutManager.scrollToPositionWithOffset(commentConfig.circlePosition + 1, getListViewOffset(commentConfig));
                }
            }
        });
    }

    /**
     * Hides the keyboard first; back then closes an open input, and only finishes the host
     * activity when the input is already hidden.
     */
    public void onBackPressedSupport() {
        KeyboardUtils.hideSoftInput(activity);
        if (edittextbody != null && edittextbody.getVisibility() == View.VISIBLE) {
            updateEditTextBodyVisible(View.GONE, commentConfig);
        } else {
            activity.finish();
        }
    }

    @Override
    public void update2DeleteCircle(String circlePosition) {

        // The parameter is compared with item ids, not used as an index; only the first matching
        // item is removed before returning.
        List<CircleItem> datas = circleAdapter.getDatas();
        for (int i = 0; i < datas.size(); i++) {
            if (circlePosition.equals(datas.get(i).getId())) {
                datas.remove(i);
                circleAdapter.notifyDataSetChanged();
                return;
            }
        }

    }

    @Override
    public void update2AddFavorite(int circlePosition, String action) {
        // The action string is passed as the id for the detail request, and the item at
        // circlePosition is replaced with the result.
        getColleagueDetail(action, circlePosition);
    }

    @Override
    public void update2DeleteFavort(int circlePosition, String action) {
        getColleagueDetail(action, circlePosition);
    }

    @Override
    public void update2AddComment(int circlePosition, CircleItem.CommentBean newItemComment, String action) {
        // Refetches the item, then clears the text field right away, without waiting for the
        // request.
        getColleagueDetail(action, (int) circlePosition);
        editText.setText("");
    }

    @Override
    public void update2DeleteComment(int circlePosition, String commentId, String action) {
        getColleagueDetail(action, circlePosition);
    }

    /**
     * Reloads one circle item and replaces it in the list.
     *
     * @param id
     */
    public void getColleagueDetail(String id, int circlePosition) {

        // Fetches one item by id; on success with data it replaces the adapter entry at
        // circlePosition (a data index, not shifted by one), redraws and closes the input, and on
        // error it only shows a toast.
        DataManager.getInstance().getCircleDetailData(new DefaultSingleObserver<HttpResult<CircleItem>>() {
            @Override
            public void onSuccess(HttpResult<CircleItem> circleItemHttpResult) {
                if (circleItemHttpResult.getData() != null) {
                    int circlePosition2 = circlePosition;
                    List<CircleItem> datas = circleAdapter.getDatas();
                    // circlePosition must be a valid index into the adapter's list, or List.set
                    // throws.
                    datas.set(circlePosition2, circleItemHttpResult.getData());

                    circleAdapter.setDatas(datas);

                    LogUtil.d("\u8d44\u6e9022" + circlePosition2, JSONObject.toJSONString(circleAdapter.getDatas().get(circlePosition2)));
                    circleAdapter.notifyDataSetChanged();
                    // Closing through updateEditTextBodyVisible also saves the current text as a
                    // draft in hideComment.
                    updateEditTextBodyVisible(View.GONE, commentConfig);
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(ErrorUtil.getInstance().getErrorMessage(e));
            }
        }, id);
    }

    @Override
    public void showErrorMessage(AppErrorInfo errorInfo) {

    }

    @Override
    public void showToast(String msg) {

    }

    /**
     * Shows or hides the comment input.
     *
     * @param visibility
     * @param commentConfig
     */
    @Override
    public void updateEditTextBodyVisible(int visibility, CommentConfig commentConfig) {
        // The config is stored before the null check, so passing null clears it and returns
        // without changing the input's visibility.
        this.commentConfig = commentConfig;
        if (commentConfig == null) {
            return;
        }
        // Measuring before showing means the item height and comment offset are ready when the
        // keyboard's layout pass calls getListViewOffset.
        measureCircleItemHighAndCommentItemOffset(commentConfig);

        if (View.VISIBLE == visibility) {
            edittextbody.setVisibility(View.VISIBLE);
            showComment();
        } else if (View.GONE == visibility) {
            hideComment();
        }
    }

    private void showComment() {
        boolean commentFlag = false;
        // Share comments never restore a draft; other types restore from commentList.
        if (commentList == null || commentList.size() == 0 || commentConfig.commentType == CommentConfig.Type.SHARE) {

        } else {
            // Each matching draft overwrites the field, so the last match wins; since hideComment
            // appends, that is the most recent draft for this target.
            for (Comment commentBean : commentList) {
                if (commentBean.getCommentConfig().commentType == commentConfig.commentType
                        && commentBean.getCommentConfig().messageId.equals(commentConfig.messageId)
                        && commentBean.getCommentConfig().commentPosition == commentConfig.commentPosition) {
                    editText.setText(commentBean.getComment());
                    editText.setSelection(commentBean.getComment().length());
                    commentFlag = true;
                }
            }
        }
        // With no matching draft, an empty entry is recorded for this target and the field is
        // cleared.
        if (!commentFlag) {
            Comment commentBean = new Comment();
            commentBean.setCommentConfig(commentConfig);
            commentBean.setComment("");
            editText.setText("");
            commentList.add(commentBean);
        }
        // Syncs the send button background with the restored text, because setText may not change
        // length in a way the watcher reflects for the initial state.
        if (editText.getText().length() > 0) {
            sendIv.setBackgroundDrawable(getResources().getDrawable(R.drawable.dis_shape_edit_text_in));
        } else {
            sendIv.setBackgroundDrawable(getResources().getDrawable(R.drawable.dis_shape_edit));
        }
        // A reply hint includes the replied user's name when replyUser and its data are present,
        // otherwise it uses an empty name.
        if (commentConfig.commentType == CommentConfig.Type.REPLY) {
            String nameString = "";
            if (commentConfig.replyUser != null) {
                CircleItem.UerDataBean replyUserData = commentConfig.replyUser.getData();
                if (replyUserData != null) {
                    nameString = replyUserData.getName();
                }
            }
            editText.setHint("\u56de\u590d" + nameString + ":");
        } else if (commentConfig.commentType == CommentConfig.Type.PUBLIC) {
            editText.setHint("\u8bc4\u8bba");
        } else if (commentConfig.commentType == CommentConfig.Type.SHARE) {
            editText.setHint("\u5206\u4eab\u7406\u7531");
        }
        KeyboardUtils.showSoftInput(editText);
    }

    private void hideComment() {
        // Saves whatever was typed as a new draft entry, appended and never replacing older ones,
        // then clears and hides the input and the keyboard.
        Comment commentBean = new Comment();
        commentBean.setCommentConfig(commentConfig);
        commentBean.setComment(editText.getText().toString());
        commentList.add(commentBean);
        editText.setText("");
        edittextbody.setVisibility(View.GONE);
        KeyboardUtils.hideSoftInput(editText);
    }

    /**
     * Shows a loaded page, replacing the list on refresh or appending otherwise.
     *
     * @param isUpdate
     * @param pages
     */
    @Override
    public void update2loadData(boolean isUpdate, Page<CircleItem> pages) {
        List<CircleItem> datas = pages.getRows();
        if (datas.size() != 0) {
            for (CircleItem circleItem : datas) {
                LogUtil.d("workmateCircleItem", circleItem.toString());
            }
        }
        // A refresh stops the spinner and replaces the list; load-more appends to the adapter's
        // current list in place.
        if (isUpdate) {
            recyclerView.setRefreshing(TYPE_UPLOADREFRESH);
            circleAdapter.setDatas(datas);
        } else {
            circleAdapter.getDatas().addAll(datas);
        }
        circleAdapter.notifyDataSetChanged();
        // While the server reports more pages, a load-more listener fetches the next page on a
        // worker thread with what 0, so the handler appends.
        if (pages.isHasNext()) {
            recyclerView.setupMoreListener(new OnMoreListener() {
                @Override
                public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {

                    Thread thread = new Thread() {
                        @Override
                        public void run() {
                            Message msg = new Message();
                            // getPage(false) advances the shared page number before loading.
                            Page<CircleItem> page = loadDataForPage(getPage(TYPE_UPLOADREFRESH));
                            msg.obj = page;
                            msg.what = 0;
                            loadDateHandler.sendMessage(msg);
                        }
                    };
                    thread.start();
                }
            }, 1);
        } else {
            // On the last page the listener is removed and the bottom progress hidden, so
            // scrolling to the end triggers no more requests.
            recyclerView.removeMoreListener();
            recyclerView.hideMoreProgress();
        }
    }

    @Override
    public void updateBackgroundBg(String updateUrl) {
        // The adapter draws the header from circleBgUrl, so a full redraw shows the new
        // background.
        circleAdapter.circleBgUrl = updateUrl;
        circleAdapter.notifyDataSetChanged();

    }

    /**
     * Loads one page; blocks the calling (worker) thread until the request finishes.
     *
     * @return
     */
    @Override
    public Page<CircleItem> loadDataForPage(Page<CircleItem> page) {
        // Returns an empty Page when the guard trips or the request fails; for example, totalPage
        // 3 and pageNo 4 return at once with no request.
        Page<CircleItem> result=new Page<>();
        int pageNo = page.getPageNo();
        if (totalPage != 0 && totalPage < pageNo) {
            return result;
        }
        // Mutates the caller's page: size 10, rows and sort name cleared; only the page number
        // goes into the request params.
        page.setPageSize(10);
        page.setRows(null);
        page.setSortName(null);

        Map<String, String> params = new HashMap<>();
        params.put("page", page.getPageNo() + "");
        // The latch turns the async callback into a blocking call, so this must not run on the
        // thread that delivers the callbacks, or await never returns.
        CountDownLatch countDownLatch = new CountDownLatch(1);
        try{
            DataManager.getInstance().getMyCircleData(new DefaultSingleObserver<HttpResult<List<CircleItem>>>() {
                @Override
                public void onSuccess(HttpResult<List<CircleItem>> listHttpResult) {
                    // With data present, rows are filled, and pagination, when present, updates
                    // totalPage and the total count.
                    if (listHttpResult.getData()!=null) {
                        result.setRows(listHttpResult.getData());
                        MetaPaginationDto pagination = listHttpResult.getMeta().getPagination();
                        if (pagination != null) {
                            totalPage = pagination.getTotal_pages();
                            result.setTotal(pagination.getTotal());
                        }
                    }
                    countDownLatch.countDown();
                }
                @Override
                public void onError(Throwable e) {
                    // Counting down before the toast lets the waiting thread resume at once with a
                    // result that has no rows from this call.
                    countDownLatch.countDown();
                    ToastUtil.showToast(ErrorUtil.getInstance().getErrorMessage(e));
                }
            },params);
            // An exception from starting the request or an interrupted wait is caught below, and
            // the result is returned as it stands.
            countDownLatch.await();
        }catch (Exception ex){

        }
        return result;
    }

    /**
     * Creates the shared page lazily with size 10; true resets it to page 1, false increments, so
     * after a refresh, load-more asks for 2, then 3.
     */
    public Page<CircleItem> getPage(boolean isFirstPage) {
        if (workPages == null) {
            workPages = new Page<>();
            workPages.setPageSize(10);
        }
        if (isFirstPage) {
            workPages.setPageNo(1);
        } else {
            workPages.setPageNo(workPages.getPageNo() + 1);
        }
        return workPages;
    }

    private int scrollY;

    // Offset that keeps the selected item just above the comment input
    private int getListViewOffset(CommentConfig commentConfig) {
        if (commentConfig == null) {
            return 0;
        }
        // For example, screen 2000, item 600, keyboard 800 and input 100 give 500, so the item's
        // bottom lands at 1100, right on top of the input.
        int listViewOffset = screenHeight
                - selectCircleItemH
                - currentKeyboardH
                - editTextBodyHeight;
        // A reply adds the distance from the selected comment to the item's bottom, so the comment
        // sits above the input; offset 150 turns 500 into 650.
        if (commentConfig.commentType == CommentConfig.Type.REPLY) {
            listViewOffset = listViewOffset + selectCommentItemOffset;
        }
        return listViewOffset;
    }

    /**
     * Measures the selected circle item's height and, for replies, the distance
     * from the selected comment's bottom to the item's bottom.
     *
     * @param commentConfig
     */
    private void measureCircleItemHighAndCommentItemOffset(CommentConfig commentConfig) {
        if (commentConfig == null)
            return;

        // getChildAt takes an index among attached children, so the adapter position
        // circlePosition + 1 is made relative to the first visible one; an off-screen item gives
        // null.
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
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
                // commentPosition indexes the comment list's direct children.
                View selectCommentItem = commentLv.getChildAt(commentConfig.commentPosition);
                if (selectCommentItem != null) {
                    selectCommentItemOffset = 0;

                    View parentView = null;
                    // Climbs from the comment to the item, adding each parent's height minus the
                    // child's bottom; for example, a comment ending at 80 in a 200-tall list adds
                    // 120, and a list ending at 500 in a 600-tall item adds 100, for 220.
                    do {
                        int subItemBottom = selectCommentItem.getBottom();

                        parentView = (View) selectCommentItem.getParent();
                        if (parentView != null) {
                            selectCommentItemOffset += (parentView.getHeight() - subItemBottom);
                            selectCommentItem = parentView;
                        }
                    } while (parentView != null && parentView != selectCircleItem);
                }
            }
        }
    }
    /**
     * Sends the cropped image path to the presenter for upload as the feed background.
     */
    private void uploadCustomBg(String image) {

        presenter.upBackGroundImg(image);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A non-zero resultCode means the capture was not cancelled; the camera paths replace any
        // picked photos, and the send screen opens with them.
        if (requestCode == 100 && resultCode != 0) {
            cameraImgPathList = new ArrayList<>();
            cameraImgPathList.addAll(cameraPicList);
            if (ListUtil.isNotEmptyList(photoImgPathList)) {
                photoImgPathList.clear();
            }
            Intent successResultIntent = new Intent(activity, DisColleagueSendActivity.class);
            successResultIntent.putStringArrayListExtra("camera_img_path_list", cameraImgPathList);
            startActivity(successResultIntent);
        } else if (requestCode == 200 && intent != null) {
            ArrayList<String> imgList = intent.getStringArrayListExtra("photo_img_path_list");
            if (ListUtil.isEmptyList(imgList)) {
                imgList = new ArrayList<>();
            }
            if (ListUtil.isNotEmptyList(cameraImgPathList)) {
                cameraImgPathList.clear();
            }
            photoImgPathList = new ArrayList<>();
            photoImgPathList.addAll(imgList);
            Intent successResultIntent = new Intent(activity, DisColleagueSendActivity.class);
            successResultIntent.putStringArrayListExtra("PHOTO_IMG_PATH_LIST", photoImgPathList);
            startActivity(successResultIntent);
        } else if (requestCode == 16 && intent != null) {
            // The grid's current paths come back, and refreshList drops camera and photo paths no
            // longer shown.
            gridImgPathList = intent.getStringArrayListExtra("grid_img_path_list");
            refreshList();

        }else if(requestCode==111 && resultCode!=0){
            // A capture for the background records the shared camera path and opens the crop
            // screen, whose result returns as request 500.
            cameraPicList.add(CircleAdapter.cameraPic);
            Intent returnIntent = new Intent(activity, MeCropImageActivity.class);
            returnIntent.putExtra("RETURN_TYPE", "CAMERA");
            returnIntent.putExtra("PHOTO_PATH", CircleAdapter.cameraPic);
            startActivityForResult(returnIntent, 500);
        }else if(requestCode==222 && resultCode!=0){
            if(intent != null) {
                DiscoverUtil discoverUtil = new DiscoverUtil();
                discoverUtil.systemAlbumJumpToCropActivity(activity, intent);
            }
        }else if(requestCode==500 && intent!=null){
            // The crop result is uploaded as the background only when it carries a path and no
            // RETURN_TYPE extra.
            Bundle bundle = intent.getExtras();
            String modifyPortraitPath = bundle.getString("MODIFY_PORTRAIT");
            String RETURN_TYPE = bundle.getString("RETURN_TYPE");
            if (RETURN_TYPE == null && modifyPortraitPath != null) {
                uploadCustomBg(modifyPortraitPath);
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();

        List<CircleItem> datas = circleAdapter.getDatas();
        // Reads the item last saved under DIS_WORK_CIRCLE_DETAIL; Gson returns null for null
        // input, which skips the replacement below.
        CircleItem circleItem = new Gson().fromJson(ShareUtil.getInstance().get("DIS_WORK_CIRCLE_DETAIL"), CircleItem.class);
        if (StringUtils.isNotEmpty("")) {
            for (int i = 0; i < datas.size(); i++) {
                if (datas.get(i).getId().equals("")) {
                    datas.remove(i);
                }
            }
        } else {
            // Any list entry with the cached item's id is swapped for the cached copy, so changes
            // made on the detail screen show on return.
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

    /**
     * Keeps only the camera and photo paths that are still in the grid.
     */
    private void refreshList() {
        // An empty grid clears both lists; otherwise each list keeps only paths found in the grid,
        // in grid order, so grid [a,c], camera [a,b] and photo [c] give camera [a] and photo [c].
        if (ListUtil.isEmptyList(gridImgPathList)) {
            clearList();
        } else {
            ArrayList<String> cameraTempList = new ArrayList<>();
            ArrayList<String> photoTempList = new ArrayList<>();
            for (int i = 0; i < gridImgPathList.size(); i++) {
                for (String cameraImgPath : cameraImgPathList) {
                    if (gridImgPathList.get(i).equals(cameraImgPath)) {
                        cameraTempList.add(cameraImgPath);
                    }
                }
                for (String photoImgPath : photoImgPathList) {
                    if (gridImgPathList.get(i).equals(photoImgPath)) {
                        photoTempList.add(photoImgPath);
                    }
                }
            }
            cameraImgPathList = cameraTempList;
            photoImgPathList = photoTempList;
        }
    }

    private void clearList() {
        cameraImgPathList.clear();
        photoImgPathList.clear();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    class EditChangedListener implements TextWatcher {
        private CharSequence temp;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Uses the filled background whenever text is present and the plain one when the field
            // is empty, matching showComment's initial choice.
            if (s != null && s.length() > 0) {
                sendIv.setBackgroundDrawable(getResources().getDrawable(R.drawable.dis_shape_edit_text_in));
            } else {
                sendIv.setBackgroundDrawable(getResources().getDrawable(R.drawable.dis_shape_edit));
            }
        }
    }

    @Override
    public void update2MessageUserDetail(PersonalInfoDto item) {

    }
}
