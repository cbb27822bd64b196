/*
 * Shows a completed group purchase: the owner's avatar and name at the top, and the other members
 * in a grid, with the current user added from locally stored profile values. initView reads the
 * group record from the launching intent, and initData uses it to fill the owner views and to
 * build the member list handed to the grid adapter. When there is no record or no owner, the
 * current user is shown as owner and the grid stays empty. The join button opens the order screen
 * and closes this one.
 */
package com.beldano.variety.view.activity.grab;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.bean.JoinDto;
import com.beldano.variety.bean.UserDto;
import com.beldano.variety.bean.UserInfoDto;
import com.beldano.variety.common.utils.GlideUtils;
import com.beldano.variety.utils.ShareUtil;
import com.beldano.variety.view.activity.OrderActivity;
import com.beldano.variety.view.adapter.Homedapters;
import com.beldano.variety.view.widgets.autoview.NoScrollGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SureGrabActivity extends BaseActivity {


    @BindView(R.id.grid_content)
    NoScrollGridView gridContent;
    @BindView(R.id.tv_join)
    TextView tvJoin;
    @BindView(R.id.acb_root_view)
    LinearLayout acbRootView;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.iv_owner)
    ImageView ivOwner;
    @BindView(R.id.tv_owner)
    TextView tvOwner;
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    private Homedapters mHomedapter;

    private JoinDto joinDto;

    /**
     * Followers not flagged as owner, plus the current user; it can hold several entries with the
     * same name.
     */
    private List<JoinDto> datas = new ArrayList<>();
    private List<JoinDto> data = new ArrayList<>();

    /**
     * Keyed by member name, so entries with the same name collapse to the last one seen; data is
     * then filled from its values in hash order, not in follower order.
     */
    private Map<String, JoinDto> map = new HashMap<>();
    @Override
    public void initView() {
        // Null when the intent carries no "join" extra, which sends initData to its fallback
        // branch.
        joinDto = (JoinDto) getIntent().getSerializableExtra("join");

        tvTitleText.setText("拼团成功");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sure_grab_order;
    }

    @Override
    public void initData() {
        mHomedapter = new Homedapters(this);
        gridContent.setAdapter(mHomedapter);

        // The owner's name must be on tvOwner before the member loop, because that loop compares
        // against the displayed text to leave the owner out.
        if (joinDto != null && joinDto.owner != null) {
            GlideUtils.getInstances().loadRoundImg(this, ivOwner, joinDto.owner.getData().avatar);
            tvOwner.setText(joinDto.owner.getData().name);

            if (joinDto.followers != null) {
                for (JoinDto dto : joinDto.followers.data) {
                    // Only followers whose is_owner is exactly "0" are kept; a null flag or any
                    // other value drops the entry.
                    if (dto.is_owner != null && dto.is_owner.equals("0")) {
                        datas.add(dto);
                    }
                }
                // the current user is shown among the members as well
                JoinDto dto=new JoinDto();
                UserDto dto1=new UserDto();
                UserInfoDto dto2=new UserInfoDto();
                dto2.name= ShareUtil.getInstance().get("user_name");
                dto2.avatar=ShareUtil.getInstance().get("user_head");
                dto1.setData(dto2);
                dto.user=dto1;
                datas.add(dto);

                // one entry per member name, leaving out the owner
                for (JoinDto dto3 : datas) {
                    // Example: followers A, A and B with is_owner "0", current user C, owner B.
                    // datas is [A, A, B, C], and the map keeps the second A and C, so the grid
                    // shows two members in map order.
                    if (dto3.user.getData().name!=null) {
                        if(!dto3.user.getData().name.equals(tvOwner.getText().toString())) {
                            map.put(dto3.user.getData().name, dto3);
                        }
                    }
                }
                data.clear();
                for (Map.Entry<String, JoinDto> entry : map.entrySet()) {
                    data.add(entry.getValue());
                }
            }
        } else {

            // No followers are read on this path, so data stays empty and the adapter below
            // receives no members.
            GlideUtils.getInstances().loadRoundImg(this, ivOwner, ShareUtil.getInstance().get("user_head"));
            tvOwner.setText(ShareUtil.getInstance().get("user_name"));
        }
        mHomedapter.setData(data);
    }

    @Override
    public void initListener() {
        ivTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(SureGrabActivity.this,OrderActivity.class);
                startActivity(intent);
                // Finishing after the start removes this screen from the back stack, so going back
                // from the order screen skips it.
                finish();
            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
