/*
 * Binds one red packet record per row: user name, avatar, time, amount with "元" and a best-luck
 * badge. It serves both the detail screen's receivers list and the received-records list. Rows
 * with a nested red.data.user take their name and id from there; other rows take them from their
 * own user. The avatar is fetched on each bind by an IM profile lookup on that id.
 */
package com.beldano.variety.tuikit.rp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldano.variety.R;
import com.beldano.variety.tuikit.bean.RedPacketInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine;

import java.util.ArrayList;
import java.util.List;

public class RedPacketIMListAdapter extends BaseQuickAdapter<RedPacketInfo.DataBean, BaseViewHolder> {

    public RedPacketIMListAdapter() {
        // One item layout, starting with no data; lists are filled later with setNewData or
        // addData.
        super(R.layout.rp_details_list_item, null);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RedPacketInfo.DataBean items) {
        ImageView ivAvatar = baseViewHolder.getView(R.id.iv_item_avatar_icon);
        TextView tvUsername = baseViewHolder.getView(R.id.tv_money_to_user);
        TextView tvTime = baseViewHolder.getView(R.id.tv_time);
        TextView tvMoneyAmount = baseViewHolder.getView(R.id.tv_item_money_amount);
        TextView tvIsBest = baseViewHolder.getView(R.id.tv_best_icon);
        List<String> userIDList = new ArrayList<>();

        // The nested sender branch is tried first; if neither branch matches, the name keeps what
        // the reused view showed and an empty id list is sent to the lookup.
        if (items != null && items.getRed() != null && items.getRed().getData() != null && items.getRed().getData().getUser() != null) {
            tvUsername.setText(items.getRed().getData().getUser().getData().getName());
            userIDList.clear();
            userIDList.add(items.getRed().getData().getUser_id() + "");
        } else if (items.getUser() != null && items.getUser().getData() != null && items.getUser().getData().getName() != null) {
            tvUsername.setText(items.getUser().getData().getName());
            userIDList.clear();
            userIDList.add(items.getUser_id() + "");
        }

        // The reply arrives after convert returns, and the avatar goes into the ImageView captured
        // for this bind.
        V2TIMManager.getInstance().getUsersInfo(userIDList, new V2TIMSendCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfoList) {
                GlideEngine.loadUserIcon(ivAvatar, v2TIMUserFullInfoList.get(0).getFaceUrl(), 10);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {

            }

            @Override
            public void onProgress(int progress) {

            }

        });

        tvTime.setText(items.getCreated_at());
        // The amount is shown as given plus "元", e.g. total 2.5 shows "2.5元".
        tvMoneyAmount.setText(items.getTotal() + "元");
        int isGood = items.getIs_good(); //最佳手气
        // Only is_good 1 shows the badge; every other value hides it, which also clears a badge
        // left over from a reused row.
        if (isGood == 1) {
            tvIsBest.setVisibility(View.VISIBLE);
        } else {
            tvIsBest.setVisibility(View.GONE);
        }
    }
}
