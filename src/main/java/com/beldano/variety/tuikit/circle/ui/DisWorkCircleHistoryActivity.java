/*
 * Shows one user's circle posts as a paged history list, with a floating year label, an edit menu
 * on the user's own history, and camera, gallery and crop flows that either pass images on to a
 * send screen or upload a background. Page loads run on a background thread. getPage advances a
 * shared Page cursor, loadDataForPage blocks on a CountDownLatch until the network callback
 * answers, and the result is posted through loadHistoryDateHandler to the presenter on the main
 * thread. update2loadData, the view callback for a loaded page, replaces or appends adapter rows
 * and keeps the load-more listener armed only while the page reports more data. Selected image
 * paths are kept in static lists shared by every instance of the class.
 */
package com.beldano.variety.tuikit.circle.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.gyf.immersionbar.ImmersionBar;
import com.beldano.variety.R;
import com.beldano.variety.bean.MetaPaginationDto;
import com.beldano.variety.bean.PersonalInfoDto;
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.error.ErrorUtil;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.tuikit.circle.adapter.CircleAdapter;
import com.beldano.variety.tuikit.circle.adapter.CircleHistoryAdapter;
import com.beldano.variety.tuikit.circle.bean.CircleItem;
import com.beldano.variety.tuikit.circle.bean.CommentConfig;
import com.beldano.variety.tuikit.circle.bean.Page;
import com.beldano.variety.tuikit.circle.presenter.CirclePresenter;
import com.beldano.variety.tuikit.circle.util.AppErrorInfo;
import com.beldano.variety.tuikit.circle.util.DiscoverUtil;
import com.beldano.variety.tuikit.circle.util.ListUtil;
import com.beldano.variety.tuikit.circle.util.StatusBarUtil;
import com.beldano.variety.tuikit.circle.util.StringUtils;
import com.beldano.variety.tuikit.circle.view.DisCircleContract;
import com.beldano.variety.tuikit.circle.view.DisHistoryDialog;
import com.beldano.variety.tuikit.circle.view.OnMoreListener;
import com.beldano.variety.tuikit.circle.view.TbcRecyclerView;
import com.beldano.variety.tuikit.circle.view.TbcSwipeRefreshLayout;
import com.beldano.variety.tuikit.profile.SelfDetailActivity;
import com.beldano.variety.utils.ShareUtil;
import com.beldano.variety.view.widgets.DivItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * Acts as the presenter's view: onCreate builds the CirclePresenter with this activity, and the
 * adapter receives the same presenter.
 */
public class DisWorkCircleHistoryActivity extends AppCompatActivity implements DisCircleContract.View<CircleItem> {

    private Context mContext;
    private CirclePresenter<CircleItem> presenter;
    private CircleHistoryAdapter circleHistoryAdapter;
    private TbcSwipeRefreshLayout.OnRefreshListener refreshListener;
    private TbcRecyclerView history_recycle;
    private int count = 0;
    private TbcSwipeRefreshLayout swipeRefreshLayout;
    private LinearLayoutManager layoutManager;
    /**
     * Refresh flags passed to getPage. Through loadHistoryDateHandler, a refresh travels as
     * msg.what 1 and a load-more as 0.
     */
    private static final boolean TYPE_PULLREFRESH = true;
    private static final boolean TYPE_UPLOADREFRESH = false;
    private ImageView tbcDrawableTextView;
    private TextView dis_history_year;
    /**
     * Id of the user whose posts are listed, read from the "createBy" extra. Comparing it with the
     * stored user_id decides own history versus a friend's in initView and loadDataForPage, so the
     * launching intent must supply it.
     */
    public String createBy;
    private String nickName;
    private ImageView dis_work_history_edit;
    private ImageView editText;

    /**
     * These static path lists outlive the activity and are shared by every instance.
     * onActivityResult and refreshList replace or trim them between the camera, gallery and grid
     * flows.
     */
    public static List<String> cameraPicList = new ArrayList<String>();
    public static ArrayList<String> cameraImgPathList = new ArrayList<String>();
    public static ArrayList<String> photoImgPathList = new ArrayList<String>();
    public static ArrayList<String> gridImgPathList = new ArrayList<String>();
    public static final int CAMERA_REQUESTPERMISSIONCODE = 1;
    public static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 3;
    public static final String DIS_WORK_CIRCLE_DETAIL = "DIS_WORK_CIRCLE_DETAIL";
    /**
     * Preference key holding a circle id; onResume drops any listed post whose id matches it.
     */
    public static final String DIS_WORK_CIRCLE_DETAIL_CIRCLE_ID = "DIS_WORK_CIRCLE_DETAIL_CIRCLE_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        ImmersionBar.with(this).keyboardEnable(true).init();
        setContentView(R.layout.activity_dis_work_circle_history);
        mContext = getApplicationContext();
        presenter = new CirclePresenter<CircleItem>(this);

        Intent intent = getIntent();
        createBy = intent.getStringExtra("createBy");
        nickName = intent.getStringExtra("name");

        initView();

        // Posting to the refresh view's queue defers the first load until after setup. initView
        // must run first because the runnable uses refreshListener and history_recycle.
        history_recycle.getSwipeToRefresh().post(new Runnable() {
            @Override
            public void run() {
                history_recycle.setRefreshing(false);
                refreshListener.onRefresh();
            }
        });

        initCloseBtn();

    }

    private void initView() {
        final DisHistoryDialog disHistoryDialog = new DisHistoryDialog(this);

        history_recycle = (TbcRecyclerView) findViewById(R.id.dis_history_recycle);
        dis_history_year = (TextView) findViewById(R.id.dis_history_year);
        dis_work_history_edit = (ImageView) findViewById(R.id.dis_work_history_edit);

        // The edit menu appears only when createBy equals the saved user_id, that is, on one's own
        // history.
        if (createBy.equals(ShareUtil.getInstance().get("user_id"))) {
            dis_work_history_edit.setVisibility(View.VISIBLE);
        } else {
            dis_work_history_edit.setVisibility(View.GONE);
        }

        dis_work_history_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog's button actions are set each time it is shown. Delete opens the
                // message screen, examine opens the self detail screen, and every action dismisses
                // the dialog.
                disHistoryDialog.show();

                disHistoryDialog.cancelTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        disHistoryDialog.dismiss();
                    }
                });

                disHistoryDialog.deleteTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(DisWorkCircleHistoryActivity.this, DisWorkCircleMessageActivity.class);
                        startActivity(intent);
                        disHistoryDialog.dismiss();
                    }
                });

                disHistoryDialog.examineTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(DisWorkCircleHistoryActivity.this, SelfDetailActivity.class);
                        startActivity(intent);
                        disHistoryDialog.dismiss();
                    }
                });

            }
        });

        tbcDrawableTextView = (ImageView) findViewById(R.id.return_btn);

        swipeRefreshLayout = (TbcSwipeRefreshLayout) findViewById(R.id.ptr_layout);
        // The pull gesture is disabled. The first load is started by calling refreshListener
        // directly from onCreate.
        swipeRefreshLayout.setEnabled(false);

        layoutManager = new LinearLayoutManager(this);
        history_recycle.setLayoutManager(layoutManager);
        history_recycle.addItemDecoration(new DivItemDecoration(2, true));
        history_recycle.getMoreProgressView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;

        // Each refresh starts a new thread because loadDataForPage blocks. The loaded Page returns
        // to the main thread as msg.obj with what = 1.
        refreshListener = new TbcSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Thread() {
                    @Override
                    public void run() {
                        Message ms = new Message();
                        ms.obj = loadDataForPage(getPage(TYPE_PULLREFRESH));
                        ms.what = 1;
                        loadHistoryDateHandler.sendMessage(ms);
                    }
                }.start();

            }
        };

        // Glide's request manager is only resumed from the main thread; the guard skips the call
        // anywhere else.
        if (Util.isOnMainThread()) {
            Glide.with(this.getApplicationContext()).resumeRequests();
        }

        history_recycle.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // The year label shows once the first row has scrolled out of view. At first
                // visible position 3 it shows the adapter's static history_time_year plus a fixed
                // suffix character; at position 0 it is hidden.
                if (layoutManager.findFirstVisibleItemPosition() > 0) {
                    dis_history_year.setVisibility(View.VISIBLE);
                    String text = CircleHistoryAdapter.history_time_year + "\u5e74";
                    dis_history_year.setText(text);
                } else {
                    dis_history_year.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (Util.isOnMainThread()) {
                    Glide.with(getApplicationContext()).resumeRequests();
                }
            }
        });

        // The adapter receives the presenter and createBy, so it works with the same user id that
        // the loads use.
        circleHistoryAdapter = new CircleHistoryAdapter(this);
        circleHistoryAdapter.setCirclePresenter(presenter);
        circleHistoryAdapter.setUserId(createBy);
        history_recycle.setAdapter(circleHistoryAdapter);
    }

    private void initCloseBtn() {
        if (tbcDrawableTextView != null) {
            tbcDrawableTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }

    }


    @Override
    public void updateBackgroundBg(String bgImgUrl) {
        // The URL goes into CircleAdapter's static field, which is shared beyond this screen, and
        // then the whole list rebinds.
        CircleAdapter.circleBgUrl = bgImgUrl;
        circleHistoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void update2loadData(boolean isRefresh, Page<CircleItem> workPage) {

        List<CircleItem> data = workPage.getRows();
        if (data.size() != 0) {
            for (CircleItem item : data) {
            }
        }
        // A refresh stops the spinner and replaces the data. A load-more appends to the existing
        // list, so 20 rows plus a page of 20 gives 40.
        if (isRefresh) {
            history_recycle.setRefreshing(false);
            circleHistoryAdapter.setDatas(data);
        } else {
            circleHistoryAdapter.getDatas().addAll(data);
        }
        circleHistoryAdapter.notifyDataSetChanged();

        // The more listener is installed again after every page that has a next one, with
        // threshold 1. When no next page is reported, the listener is removed and the progress row
        // hidden, so scrolling stops requesting pages.
        if (workPage.isHasNext()) {
            history_recycle.setupMoreListener(new OnMoreListener() {
                @Override
                public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
                    // Load-more also runs off the main thread and sends what = 0, which the
                    // handler maps to a non-refresh load.
                    new Thread() {
                        @Override
                        public void run() {
                            Message ms = new Message();
                            ms.obj = loadDataForPage(getPage(TYPE_UPLOADREFRESH));
                            ms.what = 0;
                            loadHistoryDateHandler.sendMessage(ms);
                        }
                    }.start();
                }
            }, 1);

        } else {
            history_recycle.removeMoreListener();
            history_recycle.hideMoreProgress();
        }
    }

    /**
     * Created as a field while the activity is built on the main thread, so the no-argument
     * Handler uses the main looper. It turns what back into the refresh flag (1 means refresh,
     * anything else load-more) and passes msg.obj to presenter.loadData.
     */
    private Handler loadHistoryDateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            boolean refresh = msg.what == 1 ? TYPE_PULLREFRESH : TYPE_UPLOADREFRESH;
            Page mpage = (Page) msg.obj;
            presenter.loadData(mpage, refresh);
        }
    };

    @Override
    public void update2MessageUserDetail(PersonalInfoDto userInfo) {
        circleHistoryAdapter.setUserInfo(userInfo);
        circleHistoryAdapter.notifyDataSetChanged();
    }


    /**
     * Left empty; request failures are already shown as toasts inside loadDataForPage.
     */
    @Override
    public void showErrorMessage(AppErrorInfo errorInfo) {
    }


    /**
     * A single cursor reused by every load, created on first use with page size 20.
     */
    private Page<CircleItem> workPages;
    /**
     * A refresh resets pageNo to 1 and a load-more adds one, so after a refresh the next two
     * load-mores ask for pages 2 and 3. The same object is mutated and returned each time.
     */
    public Page<CircleItem> getPage(boolean reflash) {
        if (workPages == null) {
            workPages = new Page<>();
            workPages.setPageSize(20);
        }
        if (reflash) {
            workPages.setPageNo(1);
        } else {
            workPages.setPageNo(workPages.getPageNo() + 1);
        }
        return workPages;
    }

    /**
     * Total page count from the last response's pagination. A value of 0 means not yet known and
     * turns off the page limit check.
     */
    long totalPage = 0;

    // Runs on a worker thread and blocks until the request has answered.
    @Override
    public Page<CircleItem> loadDataForPage(final Page<CircleItem> mPage) {
    	// A fresh Page separate from the cursor. Only its rows and total are filled, and it is
    	// what gets returned and handed to the handler.
    	final Page<CircleItem> result = new Page<>();
        int pageNo = mPage.getPageNo();
        // Skips the request once the requested page is past the known total. With totalPage 3 and
        // pageNo 4, an empty Page returns without a network call.
        if (totalPage != 0L && totalPage < pageNo) {
            return result;
        } else {
            // The cursor's rows and sort name are cleared, and the request parameters carry only
            // the page number.
            mPage.setPageSize(20);
            mPage.setRows(null);
            mPage.setSortName(null);
            Map<String, String> params = new HashMap<>();
            params.put("page", "" + mPage.getPageNo());

            // A latch of one is released by either onSuccess or onError, so await returns after
            // one callback. The await has no timeout.
            final CountDownLatch countDownLatch = new CountDownLatch(1);
            // For another user's history, the friend id is added and the friend endpoint is used;
            // otherwise the own-circle endpoint is called with the same parameters.
            if (!createBy.equals(ShareUtil.getInstance().get("user_id"))) {
                params.put("friend_user_id", createBy);
                try {
                    DataManager.getInstance().getMyFriendCircleData(new DefaultSingleObserver<HttpResult<List<CircleItem>>>(){
                        @Override
                        public void onSuccess(HttpResult<List<CircleItem>> response) {
                            // Rows are set only when data is non-null. Pagination, when present,
                            // updates totalPage for later limit checks and copies the total count
                            // to the result.
                            if(response.getData() != null){
                                result.setRows(response.getData());
                                MetaPaginationDto pagination = response.getMeta().getPagination();
                                if(pagination != null){
                                    totalPage = pagination.getTotal_pages();
                                    result.setTotal(pagination.getTotal());
                                }
                            }
                            countDownLatch.countDown();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The error is toasted and the latch is still released, so the caller
                            // gets back a Page without rows.
                            ToastUtil.showToast(ErrorUtil.getInstance().getErrorMessage(e));
                            countDownLatch.countDown();
                        }
                    } , params);
                    countDownLatch.await();
                    return result;
                } catch (Exception e) {
                    return result;
                }
            } else {
                try {
                    DataManager.getInstance().getMySelfCircleData(new DefaultSingleObserver<HttpResult<List<CircleItem>>>(){
                        @Override
                        public void onSuccess(HttpResult<List<CircleItem>> response) {
                            if(response.getData() != null){
                                result.setRows(response.getData());
                                MetaPaginationDto pagination = response.getMeta().getPagination();
                                if(pagination != null){
                                    totalPage = pagination.getTotal_pages();
                                    result.setTotal(pagination.getTotal());
                                }
                            }
                            countDownLatch.countDown();
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtil.showToast(ErrorUtil.getInstance().getErrorMessage(e));
                            countDownLatch.countDown();
                        }
                    } , params);
                    countDownLatch.await();
                    return result;
                } catch (Exception e) {
                    return result;
                }
            }
        }
    }

    /**
     * Reached from a crop result in onActivityResult, and hands the cropped path to the presenter
     * as the new background.
     */
    private void uploadCustomBg(String bgUrl) {
        presenter.upBackGroundImg(bgUrl);
    }

    /**
     * Keeps only the camera and photo paths still present in the grid, in grid order. For grid [a,
     * c], camera [a, b] and photo [c, d], this leaves camera [a] and photo [c]. An empty grid
     * clears both lists. Otherwise the static fields are replaced by new lists instead of being
     * edited in place.
     */
    private void refreshList() {
        if (ListUtil.isEmptyList(gridImgPathList)) {
            clearList();
        } else {
            ArrayList<String> tCameraList = new ArrayList<String>();
            ArrayList<String> tPhotoList = new ArrayList<String>();
            for (int j = 0; j < gridImgPathList.size(); j++) {
                for (String td : cameraImgPathList) {
                    if (gridImgPathList.get(j).equals(td)) {
                        tCameraList.add(td);
                    }
                }
                for (String td : photoImgPathList) {
                    if (gridImgPathList.get(j).equals(td)) {
                        tPhotoList.add(td);
                    }
                }
            }
            cameraImgPathList = tCameraList;
            photoImgPathList = tPhotoList;
        }
    }

    private void clearList() {
        cameraImgPathList.clear();
        photoImgPathList.clear();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Drops any post whose id equals the value stored under DIS_WORK_CIRCLE_DETAIL_CIRCLE_ID,
        // then rebinds. The stored value is not cleared here, so the check repeats on every
        // resume.
        List<CircleItem> data = circleHistoryAdapter.getDatas();
        if (StringUtils.isNotEmpty(ShareUtil.getInstance().get(DIS_WORK_CIRCLE_DETAIL_CIRCLE_ID))) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getId().equals(ShareUtil.getInstance().get(DIS_WORK_CIRCLE_DETAIL_CIRCLE_ID))) {
                    data.remove(i);
                }
            }
        }
        circleHistoryAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Camera result: the captured paths in cameraPicList become a fresh cameraImgPathList,
        // photo picks are cleared, and the send screen opens with the camera list.
        if (requestCode == 100 && resultCode != Activity.RESULT_CANCELED) {

            cameraImgPathList = new ArrayList<String>();
            cameraImgPathList.addAll(cameraPicList);
            if (ListUtil.isNotEmptyList(photoImgPathList)) {
                photoImgPathList.clear();
            }

            Intent intent1 = new Intent(this, DisColleagueSendActivity.class);
            intent1.putStringArrayListExtra("camera_img_path_list", cameraImgPathList);
            startActivity(intent1);

        } else if (requestCode == 200 && intent != null) {
            // Gallery result: a missing or empty extra becomes an empty list. Camera paths are
            // cleared, and the photo list goes to the send screen under an upper-case extra key.
            ArrayList<String> pathList = intent.getStringArrayListExtra("photo_img_path_list");
            if (ListUtil.isEmptyList(pathList)) {
                pathList = new ArrayList<String>();
            }

            if (ListUtil.isNotEmptyList(cameraImgPathList)) {
                cameraImgPathList.clear();
            }

            photoImgPathList = new ArrayList<String>();
            photoImgPathList.addAll(pathList);

            Intent intent1 = new Intent(this, DisColleagueSendActivity.class);
            intent1.putStringArrayListExtra("PHOTO_IMG_PATH_LIST", photoImgPathList);
            startActivity(intent1);

        } else if (requestCode == 16 && intent != null) {

            // Grid result: the returned grid list replaces the static one, and refreshList prunes
            // the camera and photo lists to match it.
            gridImgPathList = intent.getStringArrayListExtra("grid_img_path_list");
            refreshList();
        } else if (requestCode == 111 && resultCode != Activity.RESULT_CANCELED) {
            // Background capture: the adapter's static background path is recorded and opened in
            // the crop screen. A gallery pick under 222 also goes to crop through DiscoverUtil.
            cameraPicList.add(CircleHistoryAdapter.circleHistoryBgUrl);

            new DiscoverUtil().openCropActivity(DisWorkCircleHistoryActivity.this, CircleHistoryAdapter.circleHistoryBgUrl);
        } else if (requestCode == 222 && resultCode != Activity.RESULT_CANCELED) {
            if (intent != null) {
                new DiscoverUtil().systemAlbumJumpToCropActivity(DisWorkCircleHistoryActivity.this, intent);
            }
        } else if (requestCode == 500 && intent != null) {
            // Crop result: the cropped path is uploaded as the background only when no RETURN_TYPE
            // is given and MODIFY_PORTRAIT holds a path.
            Bundle bd = intent.getExtras();
            String cropUrl = bd.getString("MODIFY_PORTRAIT");
            String type = bd.getString("RETURN_TYPE");
            if (type == null) {
                if (cropUrl != null) {
                    uploadCustomBg(cropUrl);
                }
            }
        }
    }

    /**
     * The delete, like, comment and toast callbacks below are no-ops on this screen; the list is
     * only trimmed in onResume, by the stored circle id.
     */
    @Override
    public void update2DeleteCircle(String circleId) {
    }

    @Override
    public void update2AddFavorite(int circlePosition, String favortId) {
    }

    @Override
    public void update2DeleteFavort(int circlePosition, String favortId) {
    }

    @Override
    public void update2AddComment(int circlePosition, CircleItem.CommentBean addItem, String circleId) {
    }

    @Override
    public void update2DeleteComment(int circlePosition, String circleId, String commentId) {
    }

    @Override
    public void updateEditTextBodyVisible(int visibility, CommentConfig commentConfig) {
    }

    @Override
    public void showToast(String msg) {
    }
}
