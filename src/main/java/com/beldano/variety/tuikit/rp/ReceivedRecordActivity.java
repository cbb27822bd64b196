/*
 * Lists the red packets the current user has received, in pages, under a header with the user's IM
 * nickname, avatar and totals. Pull-to-refresh resets mPage to 1 and reloads, and load-more
 * increments it. setData replaces the list on page 1 and appends after it, and a failed load-more
 * undoes the increment. Tapping a row looks up the sender's IM profile and opens the packet detail
 * screen with the packet id, sender name and face URL.
 */
package com.beldano.variety.tuikit.rp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.error.ApiException;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.tuikit.bean.RedPacketInfo;
import com.beldano.variety.utils.ShareUtil;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ReceivedRecordActivity extends BaseActivity {
    private TextView tvRecordNoRp;
    private TextView tvReceivedMoneyAmount;
    private TextView tvReceivedCount;
    private TextView tvBestCount;
    private ImageView back;
    private ImageView ivAvatar;
    private TextView tvUsername;
    private RecyclerView recyclerView;
    private RedPacketIMListAdapter mAdapter;
    SmartRefreshLayout mRefreshLayout;
    /**
     * Page sent with the next list request; starts at 1 and is shared by refresh, load-more, the
     * error rollback and setData's replace-or-append choice.
     */
    private int mPage = 1;
    String sendName = "";
    String sendUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ivAvatar = findViewById(R.id.iv_avatar);
        tvUsername = findViewById(R.id.tv_username);
        tvReceivedMoneyAmount = findViewById(R.id.tv_received_money_amount);
        recyclerView = findViewById(R.id.recyclerView);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        tvReceivedCount = findViewById(R.id.tv_received_count);
        tvBestCount = findViewById(R.id.tv_best_count);
        tvRecordNoRp = (TextView) findViewById(R.id.tv_record_no_rp);

        back = findViewById(R.id.iv_title_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new RedPacketIMListAdapter();
        recyclerView.setAdapter(mAdapter);

        // Puts the layout into its refreshing state; setData or the error path ends it through
        // finishRefresh.
        mRefreshLayout.autoRefresh();
        //刷新事件
        mRefreshLayout.setOnRefreshListener(refreshlayout -> {
            mPage = 1; //初始化页码 再次刷新 仍需加载第一页的数据
            getRedPacketInfo(); //刷新列表数据
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The sender id comes from red.data.user_id, so the row's nested red object must
                // be present for a click to open anything.
                RedPacketInfo.DataBean item = mAdapter.getItem(position);
                // One-element arrays let the anonymous callback write these values.
                final String[] nickName = {""};
                final String[] sendUrl = {""};
                List<String> userIDList = new ArrayList<>();
                userIDList.add(item.getRed().getData().getUser_id() + "");
                // The nickname and face URL are fetched asynchronously; the detail screen opens
                // once they are in.
                V2TIMManager.getInstance().getUsersInfo(userIDList, new V2TIMSendCallback<List<V2TIMUserFullInfo>>() {
                    @Override
                    public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfoList) {
                        // The first profile in the reply is taken as the sender's.
                        nickName[0] = v2TIMUserFullInfoList.get(0).getNickName();
                        sendUrl[0] = v2TIMUserFullInfoList.get(0).getFaceUrl();
                        // The detail screen is started through an implicit intent with this action
                        // and the default category; messageId and groupId are not passed, so that
                        // screen reads them as null.
                        intent.setAction("tuikit.rp.PacketDetailActivity");
                        intent.putExtra("redPacketId", item.getRed_packet_id());
                        intent.putExtra("sendName", nickName[0]);//sendName
                        intent.putExtra("sendUrl", sendUrl[0]);//sendUrl
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        startActivity(intent);
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {

                    }

                    @Override
                    public void onProgress(int progress) {

                    }

                });
            }
        });

        //加载事件
        mRefreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // Next page; the error path rolls it back by one if the request fails.
            mPage++; //页码自增
            getRedPacketInfo(); //获取红包记录
        });

        // Loads the page held in mPage, which is 1 at this point.
        getRedPacketInfo();

        getTopInfo();
    }

    /**
     * Fills the header with two independent requests: the IM profile of the stored user_id for
     * name and avatar, and the server summary of total amount, count and best-luck count.
     */
    public void getTopInfo() {
        // An empty string is used when no user_id is stored.
        String userId = ShareUtil.getInstance().getString("user_id", "");
        List<String> userIDList = new ArrayList<>();
        userIDList.add(userId);
        V2TIMManager.getInstance().getUsersInfo(userIDList, new V2TIMSendCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                // Takes the first profile of the reply.
                tvUsername.setText(v2TIMUserFullInfos.get(0).getNickName());
                GlideEngine.loadUserIcon(ivAvatar, v2TIMUserFullInfos.get(0).getFaceUrl(), 10);
            }

            @Override
            public void onError(int code, String desc) {

            }

            @Override
            public void onProgress(int progress) {

            }
        });


        DataManager.getInstance().getMyIMRedPacketUserData(new DefaultSingleObserver<HttpResult<Object>>() {
            @Override
            public void onSuccess(HttpResult<Object> HttpResult) {
                dissLoadDialog();
                try {
                    if (HttpResult.getData() != null) {
                        // The data arrives typed as Object, so Gson turns it back into JSON text
                        // and it is read by key; each of total, count and good_count is set only
                        // if present.
                        String result = new Gson().toJson(HttpResult.getData());
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.has("total")) {
                            String total = jsonObject.getString("total");
                            tvReceivedMoneyAmount.setText(total);
                        }

                        if (jsonObject.has("count")) {
                            int count = jsonObject.getInt("count");
                            tvReceivedCount.setText(count + "");
                        }

                        if (jsonObject.has("good_count")) {
                            int goodCount = jsonObject.getInt("good_count");
                            tvBestCount.setText(goodCount + "");
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                ReceivedRecordActivity.this.dissLoadDialog();
                ToastUtil.showToast(ApiException.getInstance().getErrorMsg());
            }
        });
    }

    /**
     * 获取我的红包记录列表
     */
    private void getRedPacketInfo() {
        // Requests page mPage of the user's received packets.
        DataManager.getInstance().getMyIMRedPacket(new DefaultSingleObserver<HttpResult<List<RedPacketInfo.DataBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<RedPacketInfo.DataBean>> listHttpResult) {
                dissLoadDialog();
                // A success with null data leaves the list untouched.
                if(listHttpResult.getData()!=null){
                    setData(listHttpResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                ReceivedRecordActivity.this.dissLoadDialog();
                ToastUtil.showToast(ApiException.getInstance().getErrorMsg());
                // A failed load-more rolls mPage back so the same page is asked for next time,
                // e.g. a failed page 3 leaves mPage at 2; a failed first page just ends the
                // refresh.
                if (mPage > 1) {
                    mPage--;
                    mRefreshLayout.finishLoadMore();
                } else {
                    mRefreshLayout.finishRefresh();
                }
            }
        }, mPage);
    }

    private void setData(HttpResult<List<RedPacketInfo.DataBean>> listHttpResult1) {
        if (listHttpResult1 != null && listHttpResult1.getData() != null) {
            //如果是加载的第一页数据，用 setNewData()
            if (mPage <= 1) {
                mAdapter.setNewData(listHttpResult1.getData());
                int size = listHttpResult1.getData() != null ? listHttpResult1.getData().size() : 0;
                mRefreshLayout.finishRefresh();
                // Load-more is enabled again after each first page.
                mRefreshLayout.setEnableLoadMore(true);
            } else {
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.setEnableRefresh(true);
                //如果不是第一页，那么用 addData ()
                mAdapter.addData(listHttpResult1.getData());
            }

            if (listHttpResult1.getMeta() != null && listHttpResult1.getMeta().getPagination() != null) {
                // Reaching the last page, e.g. current_page 4 of total_pages 4, marks the list as
                // having no more data; without pagination meta this check is skipped.
                if (listHttpResult1.getMeta().getPagination().getTotal_pages() == listHttpResult1.getMeta().getPagination().getCurrent_page()) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        }
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutId() {
        // The ids looked up in onCreate must exist in this layout.
        return R.layout.rp_received_record_list_header;
    }
}
