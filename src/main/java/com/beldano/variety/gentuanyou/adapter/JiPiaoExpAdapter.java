/*
 * Backs an expandable list with the supplied list of ScenicDetailInfoEntity.TicketList entries.
 * Each group is one entry and each child is one element of that entry's ticket list. Counts, items
 * and ids are read straight from that shared list on every call, so the list and the widget must
 * be kept in step. A group row shows its bottom view only while expanded, and a child row shows
 * its bottom layout only when it is the group's last child. Two private helpers send add-favorite
 * and cancel-favorite requests through DataManager and report the outcome with toasts.
 */
package com.beldano.variety.gentuanyou.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;

import com.beldano.variety.R;
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.error.ApiException;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.tuniu.entitys.ScenicDetailInfoEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: 机票
 */
public class JiPiaoExpAdapter extends BaseExpandableListAdapter {

    /**
     * The constructor stores the caller's list by reference and does not copy it. Later edits to
     * that list are seen here, but the list widget only redraws for them after
     * notifyDataSetChanged().
     */
    private List<ScenicDetailInfoEntity.TicketList> data;
    private Context mContext;

    public JiPiaoExpAdapter(List<ScenicDetailInfoEntity.TicketList> data, Context mContext) {
        this.data = data;
        this.mContext = mContext;
    }

    @Override
    public int getGroupCount() {
        return data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Expects each group's ticket list to be non-null, since the size is read directly. A null
        // ticket list throws as soon as the widget asks for that group's child count.
        return data.get(groupPosition).ticket.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return data.get(groupPosition).ticket.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group ids are multiples of 100, so group 3 gives 300. The multiplication is done in int
        // and only then widened to the long return type.
        return groupPosition * 100;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // A child id sits just above its group's id: group 3, child 4 gives 300 + 4 = 304.
        return groupPosition * 100 + childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Returning false tells the list widget not to treat the ids above as stable across data
        // changes.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gentuanyou_item_jipiao_exp_group, null);
        View bottomView = view.findViewById(R.id.group_bottom_view);
        // Visibility is set on both branches because the state must be written on every call.
        // Collapsed groups use GONE, not INVISIBLE, so group_bottom_view takes no space at all.
        if (isExpanded) {
            bottomView.setVisibility(View.VISIBLE);
        } else {
            bottomView.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gentuanyou_item_jipiao_exp_child, null);
        LinearLayout layout = view.findViewById(R.id.child_bottom_ll);
        // The last child is found from the ticket list size. For a group with 3 tickets, only
        // childPosition 2 shows child_bottom_ll; positions 0 and 1 hide it.
        if (childPosition == data.get(groupPosition).ticket.size() - 1) {
            layout.setVisibility(View.VISIBLE);
        } else {
            layout.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report as not selectable, so the list widget treats child rows as disabled for
        // clicks.
        return false;
    }

    /**
     * 添加收藏
     *
     */
    private void addFavorites(String productId) {
        // The request body carries a fixed "object" type string and the product id under "id".
        // cancleFavorites builds the same two keys, so adding and cancelling address the same kind
        // of record.
        Map<String, Object> map = new HashMap<>();
        map.put("object", "Modules\\Difeng\\Entities\\DifengProduct");
        map.put("id", productId);
        DataManager.getInstance().addProductFavorites(new DefaultSingleObserver<HttpResult<Object>>() {

            @Override
            public void onSuccess(HttpResult<Object> result) {
                Log.e("TAG","===============添加收藏======onSuccess=======");
                ToastUtil.showToast("收藏成功");
            }

            @Override
            public void onError(Throwable e) {
                Log.e("TAG","===============添加收藏======onError=======");
                // On failure, the shared ApiException instance is checked. When its isSuccess() is
                // false, the toast shows the message derived from the throwable and the method
                // returns. Otherwise the error path shows the same success toast as onSuccess.
                if (!ApiException.getInstance().isSuccess()) {
                    Log.e("TAG","===============添加收藏======onError====1111111===");
                    ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
                return;
                }
                ToastUtil.showToast("收藏成功");

            }

        }, map);

    }

    /**
     * 取消收藏
     *
     */
    private void cancleFavorites(String productId) {
        Map<String, Object> map = new HashMap<>();
        map.put("object", "Modules\\Difeng\\Entities\\DifengProduct");
        map.put("id", productId);
        // Mirrors addFavorites with an identical request map, but sends it to
        // cancleProductFavorites and uses the cancel wording in its logs and toasts.
        DataManager.getInstance().cancleProductFavorites(new DefaultSingleObserver<HttpResult<Object>>() {

            @Override
            public void onSuccess(HttpResult<Object> result) {
                Log.e("TAG","===============取消收收藏======onSuccess=======");

                ToastUtil.showToast("取消收藏成功");
            }

            @Override
            public void onError(Throwable e) {
                Log.e("TAG","===============取消收收藏======onError=======");
                // Same branch rule as in addFavorites. When isSuccess() is false, the toast shows
                // the throwable's message; otherwise it shows the cancel-success toast.
                if (!ApiException.getInstance().isSuccess()) {
                    Log.e("TAG","===============取消收收藏======onError====11111111===");

                    ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
                    return;
                }
                ToastUtil.showToast("取消收藏成功");

            }

        }, map);

    }
}
