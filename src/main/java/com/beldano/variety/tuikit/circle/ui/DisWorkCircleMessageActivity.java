/*
 * Shows a paged list of message items in a RecyclerView and loads each page on a new background
 * thread, which blocks on a CountDownLatch until the network callback arrives. The loaded page is
 * then posted to loadDateHandler, which passes it to the presenter on the main thread.
 * update2loadData either replaces or appends the adapter rows and installs or removes the
 * load-more listener. A single shared Page cursor, workPages, is moved by getPage: a refresh
 * resets it to page 1 and each load-more advances it by one. Touch and scroll listeners close any
 * open swipe row and check whether the list has reached its end.
 */
package com.beldano.variety.tuikit.circle.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.beldano.variety.R;
import com.beldano.variety.bean.PersonalInfoDto;
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.error.ErrorUtil;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.tuikit.circle.adapter.CircleMessageAdapter;
import com.beldano.variety.tuikit.circle.bean.CircleItem;
import com.beldano.variety.tuikit.circle.bean.CommentConfig;
import com.beldano.variety.tuikit.circle.bean.ImMsgInfo;
import com.beldano.variety.tuikit.circle.bean.Page;
import com.beldano.variety.tuikit.circle.presenter.CirclePresenter;
import com.beldano.variety.tuikit.circle.util.AppErrorInfo;
import com.beldano.variety.tuikit.circle.util.StringUtils;
import com.beldano.variety.tuikit.circle.view.DisCircleContract;
import com.beldano.variety.tuikit.circle.view.DisSwipeMessageLayout;
import com.beldano.variety.tuikit.circle.view.OnMoreListener;
import com.beldano.variety.tuikit.circle.view.TbcRecyclerView;
import com.beldano.variety.tuikit.circle.view.TbcSwipeRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public class DisWorkCircleMessageActivity extends AppCompatActivity implements DisCircleContract.View<ImMsgInfo> {
    private TbcRecyclerView recyclerView;
    private ImageView closeBtn;
    private Context mContext;
    private CirclePresenter<ImMsgInfo> presenter;

    /**
     * Passed to getPage: true resets the cursor to page 1 (pull refresh), while TYPE_UPLOADREFRESH
     * (false) advances it to the next page.
     */
    private static final boolean TYPE_PULLREFRESH = true;
    private static final boolean TYPE_UPLOADREFRESH = false;
    private TbcSwipeRefreshLayout swipeRefreshLayout;
    private LinearLayoutManager layoutManager;
    /**
     * Static and public, so the header's right button can be reached without an activity instance;
     * it is assigned from R.id.right_btn in initView.
     */
    public static TextView deleteAll;//删除全部
    private TextView mTvSideBarHint;
    private boolean isRead;
    private CircleMessageAdapter mCircleMessageAdapter;
    public boolean isRead() {
        return isRead;
    }
    public void setRead(boolean read) {
        isRead = read;
    }

    private TbcSwipeRefreshLayout.OnRefreshListener refreshListener;
    private Page<ImMsgInfo> workPages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitvity_dis_message);
        presenter = new CirclePresenter<>(this);
        // isRead is the negation of StringUtils.isNotBlank on the "isRead" extra, and it is handed
        // to the adapter in initView, so it must be set before initView runs.
        isRead = !StringUtils.isNotBlank(getIntent().getStringExtra("isRead"));
        mContext = this.getApplicationContext();
        initView();
        initCloseBtn();


        // Posting defers the first load until the swipe view has been attached and laid out.
        // onRefresh is then called directly, so no refresh gesture is needed, and
        // setRefreshing(false) runs first so that no spinner is left showing.
        recyclerView.getSwipeToRefresh().post(new Runnable() {
            @Override
            public void run() {
                recyclerView.setRefreshing(false);
                refreshListener.onRefresh();
            }
        });

    }

    private void initCloseBtn() {
        closeBtn = (ImageView) findViewById(R.id.return_btn);
        if (closeBtn != null) {
            closeBtn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    DisWorkCircleMessageActivity.this.finish();
                }
            });
        }
    }

    private void initView() {
        recyclerView = (TbcRecyclerView) this.findViewById(R.id.dis_message_recycleView);
        deleteAll = (TextView)this.findViewById(R.id.right_btn);
        swipeRefreshLayout = (TbcSwipeRefreshLayout) this.findViewById(R.id.ptr_layout);

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.getMoreProgressView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        refreshListener = new TbcSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // loadDataForPage blocks on a latch until the request finishes, so it runs on its
                // own thread; the result reaches the UI only through the handler.
                new Thread() {
                    public void run() {
                        Message msg = new Message();
                        msg.obj = loadDataForPage(getPage(TYPE_PULLREFRESH));
                        // what = 1 marks a refresh; handleMessage turns it into isLoad = true, and
                        // update2loadData then replaces the rows instead of appending them.
                        msg.what = 1;
                        loadDateHandler.sendMessage(msg);
                    }

                    ;
                }.start();

            }
        };

        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //触发当前屏幕
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // On finger-up anywhere in the list, any swipe row held in
                    // DisSwipeMessageLayout's cache is closed. Returning false lets the
                    // RecyclerView still handle the event normally.
                    DisSwipeMessageLayout swipeMessageLayout = DisSwipeMessageLayout.getViewCache();
                    if (swipeMessageLayout != null) {
                        swipeMessageLayout.smoothClose();
                    }
                }
                return false;
            }
        });
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean isSlidingToLast = false;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int scrollState) {
                super.onScrollStateChanged(recyclerView, scrollState);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();

                // 当不滚动时
                if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    //判断是否滚动到底部
                    int index = manager.findLastCompletelyVisibleItemPosition();
                    // Fires when the last fully visible position plus one equals pageTotal; for
                    // example, with pageTotal 40 and index 39 the end-of-list toast is requested.
                    // pageTotal starts at 0 and is not changed in this class.
                    if (pageTotal == index + 1) {
                        DisWorkCircleMessageActivity.this.showToast("到底了，没有更多了");
                    }

                }
                // 滑动过程中，自动加载图片
                if (Util.isOnMainThread()) {
                    Glide.with(DisWorkCircleMessageActivity.this.getApplicationContext()).resumeRequests();
                }
            }
        });

        // The adapter receives isRead and the same presenter this activity uses, so both send
        // their actions through one presenter.
        mCircleMessageAdapter = new CircleMessageAdapter(this);
        mCircleMessageAdapter.setRead(isRead);
        mCircleMessageAdapter.setCirclePresenter(presenter);
        recyclerView.setAdapter(mCircleMessageAdapter);

    }



    @Override
    public void showToast(String text) {

    }

    @Override
    public void updateBackgroundBg(String url) {

    }

    @Override
    public void showErrorMessage(AppErrorInfo error) {

    }

    @Override
    public void update2DeleteCircle(String circleId) {
        List<ImMsgInfo> datas = mCircleMessageAdapter.getDatas();
        // The literal id "all" clears the whole list. Because equals is called on circleId,
        // circleId must not be null.
        if (circleId.equals("all")) {
            mCircleMessageAdapter.setDatas(null);
            mCircleMessageAdapter.notifyDataSetChanged();
            return;
        }
        // Linear search by id that removes only the first matching row and then returns; if no row
        // matches, the list and the view are left as they are.
        for (int index = 0; index < datas.size(); index++) {
            String id = datas.get(index).getId();
            if (circleId.equals(id)) {
                datas.remove(index);
                mCircleMessageAdapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public void update2AddFavorite(int circlePosition, String favortId) {

    }

    @Override
    public void update2DeleteFavort(int circlePosition, String favortId) {

    }

    @Override
    public void update2AddComment(int circlePosition, CircleItem.CommentBean addItem, String commentId) {

    }

    @Override
    public void update2DeleteComment(int circlePosition, String msgID, String commentID) {
    }

    @Override
    public void update2MessageUserDetail(PersonalInfoDto userDto) {

    }

    @Override
    public void updateEditTextBodyVisible(int visibility, CommentConfig commentConfig) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs on the
     * main looper and can touch views and the presenter. what 1 means refresh and 0 means load
     * more.
     */
    private Handler loadDateHandler = new Handler() {

        @Override
        public void handleMessage(android.os.Message msg) {
            boolean isLoad = msg.what == 1 ? true : false;
            Page page = (Page) msg.obj;
            presenter.loadData(page, isLoad);

        }

        ;
    };

    @Override
    public Page<ImMsgInfo> loadDataForPage(final Page<ImMsgInfo> imMsgInfoPage) {
        final Page<ImMsgInfo> result = new Page<ImMsgInfo>();
        // Mutates the page passed in, which is the shared workPages, forcing page size 20 and
        // clearing its rows and sort before the request. Only the page number is sent, under the
        // key "page".
        imMsgInfoPage.setPageSize(20);
        imMsgInfoPage.setRows(null);
        imMsgInfoPage.setSortName(null);
        Map<String, String> params = new HashMap<String, String>();
        params.put("page", imMsgInfoPage.getPageNo() + "");
        // Blocks the calling thread until onSuccess or onError counts down. Any exception,
        // including interruption of await, is swallowed and the result is returned as it stands.
        CountDownLatch latch = new CountDownLatch(1);
        try {
            DataManager.getInstance().getPostMsg(new DefaultSingleObserver<HttpResult<List<ImMsgInfo>>>() {
                @Override
                public void onSuccess(HttpResult<List<ImMsgInfo>> lHttpResult) {
                    if (lHttpResult.getData() != null) {
                        // A fresh Page is returned, not the cursor. Only its rows are filled, and
                        // only when the response carries non-null data.
                        result.setRows(lHttpResult.getData());
                    }
                    latch.countDown();
                }

                @Override
                public void onError(Throwable e) {
                    ToastUtil.showToast(ErrorUtil.getInstance().getErrorMessage(e));
                    latch.countDown();
                }
            }, params);
            latch.await();
        } catch (Exception e) {
        }
        return result;
    }

    @Override
    public void update2loadData(boolean isLoadMore, Page<ImMsgInfo> circlePage) {
        // getRows must be non-null here because size() is called on it.
        List<ImMsgInfo> datas = circlePage.getRows();
        if (datas.size() != 0) {
            for (ImMsgInfo data : datas) {
            }
        }
        // The flag is true on the refresh path (what == 1): the spinner stops and the rows replace
        // the adapter data. When it is false, the new rows are appended to the existing list.
        if (isLoadMore) {//刷新
            recyclerView.setRefreshing(false);
            mCircleMessageAdapter.setDatas(datas);
        } else {//加载更多
            mCircleMessageAdapter.getDatas().addAll(datas);
        }
        mCircleMessageAdapter.notifyDataSetChanged();
        // While the page reports more data, a load-more listener is installed with 1 as its second
        // argument; otherwise the listener and the more-progress view are removed.
        if (circlePage.isHasNext()) {
            recyclerView.setupMoreListener(new OnMoreListener() {
                @Override
                public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
                    new Thread() {
                        public void run() {
                            Message msg = new Message();
                            //是否下拉刷新
                            msg.obj = DisWorkCircleMessageActivity.this.loadDataForPage(DisWorkCircleMessageActivity.this.getPage(TYPE_UPLOADREFRESH));
                            // what = 0 makes handleMessage pass false, so update2loadData appends
                            // this page to the list.
                            msg.what = 0;
                            loadDateHandler.sendMessage(msg);
                        }

                        ;
                    }.start();
                }
            }, 1);
        } else {
            recyclerView.removeMoreListener();
            recyclerView.hideMoreProgress();
        }

    }

    /**
     * Lazily creates the shared cursor with page size 20 and then sets its page number. For
     * example, a refresh gives page 1, and two later load-mores give pages 2 and 3.
     */
    public Page<ImMsgInfo> getPage(boolean isLoad) {
        if (workPages == null) {
            workPages = new Page<ImMsgInfo>();
            workPages.setPageSize(20);
        }
        if (isLoad) {
            workPages.setPageNo(1);
        } else {
            workPages.setPageNo(workPages.getPageNo() + 1);
        }
        return workPages;
    }
    /**
     * Read by the scroll listener to decide when the end-of-list toast is requested; public, so it
     * can be assigned from outside.
     */
    public long pageTotal = 0;
}
