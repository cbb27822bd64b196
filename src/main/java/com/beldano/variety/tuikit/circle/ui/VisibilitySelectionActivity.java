/*
 * Lets the user pick who can see a circle post, in one of four modes held as an integer in
 * selectPosition, and reports the choice over EventBus. initData reads the launch extras before
 * any view is bound. onCreate then binds the views and wires each row to set selectPosition and
 * call resetCheckStates. resetCheckStates redraws every check icon and shows the member-picking
 * link and its tip only for modes 2 and 3. Tapping finish posts the mode together with the member
 * list from the extras and closes the screen. Tapping either pick link opens SelectPersonActivity
 * with the current mode and also closes this screen.
 */
package com.beldano.variety.tuikit.circle.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.beldano.variety.R;
import com.beldano.variety.eventbus.CircleSeeInfoListEvent;
import com.beldano.variety.utils.ShareUtil;
import com.beldano.variety.utils.TextUtil;
import com.tencent.qcloud.tuikit.tuicontact.bean.GroupMemberInfo;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class VisibilitySelectionActivity extends AppCompatActivity {

    private ConstraintLayout clOpen;
    private ImageView ivCheckOpen,ivCheckSecret,ivCheckSomeCan,ivCheckSomeCanNot;
    private TextView tvCanToSelect,tvCanNotSee,tvCanToSelectTips,tvCanNotSeeTips;
    private ConstraintLayout clSecret,clSomeCan,clSomeCanNot;
    /**
     * Stays public when the activity is launched with no extras; initData overwrites it with -1
     * when extras exist but carry no type, and -1 leaves every check icon grey.
     */
    private int selectPosition=1;//记录选中的为谁可见类型 0私密  1公开  2部分可见   3不给谁看
    /**
     * Members passed in under groupMemberIdList; never null after initData, and sent with the
     * finish event whatever mode is chosen.
     */
    private ArrayList<GroupMemberInfo> mGroupMembers=new ArrayList<>();
    /**
     * Display text for the preselected members, built by initData; stays null when the member list
     * is empty.
     */
    private String strSelectUser;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visibility_selection);
        // initData touches only fields, so it can run before any view is looked up.
        initData();
        ImageView ivCommunityReleaseBack = findViewById(R.id.ivCommunityReleaseBack);
        ivCommunityReleaseBack.setOnClickListener(v -> finish());
        ivCheckOpen=findViewById(R.id.iv_check_open);
        ivCheckSecret=findViewById(R.id.iv_check_secret);
        ivCheckSomeCan=findViewById(R.id.iv_check_some_can);
        ivCheckSomeCanNot=findViewById(R.id.iv_check_some_can_not);

        clOpen=findViewById(R.id.cl_type_open);
        clSecret=findViewById(R.id.cl_type_secret);
        clSomeCan=findViewById(R.id.cl_type_some_can);
        clSomeCanNot=findViewById(R.id.cl_type_some_can_not);

        tvCanToSelect=findViewById(R.id.tv_open_who_to_select);
        tvCanToSelectTips=findViewById(R.id.tv_open_who_some_can);
        tvCanNotSee=findViewById(R.id.tv_open_who_to_select_not);
        tvCanNotSeeTips=findViewById(R.id.tv_open_who_some_can_not);

        TextView tvSeeFinish = findViewById(R.id.tv_see_finish);
        tvSeeFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event carries the current mode and the member list exactly as it came from
                // the launch extras; nothing on this screen edits the list.
                CircleSeeInfoListEvent circleSeeInfoListEvent = new CircleSeeInfoListEvent(selectPosition, mGroupMembers);
                EventBus.getDefault().post(circleSeeInfoListEvent);
                finish();
            }
        });
        // Must come after all eight views are bound, because resetCheckStates dereferences each of
        // them; it draws the initial state that initData produced.
        resetCheckStates();

        clOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPosition = 1;
                resetCheckStates();
            }
        });

        // This link is visible only in mode 2, so the type extra sent to the picker is always 2.
        tvCanToSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                bundle.putInt("type",selectPosition);
                Intent intent = new Intent(VisibilitySelectionActivity.this, SelectPersonActivity.class);
                intent.putExtras(bundle);

                startActivity(intent);
                // This screen closes right after launching the picker, so no event is posted along
                // this path.
                finish();
            }
        });

        // Visible only in mode 3, so the picker receives type 3 here.
        tvCanNotSee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                bundle.putInt("type",selectPosition);
                Intent intent = new Intent(VisibilitySelectionActivity.this, SelectPersonActivity.class);
                intent.putExtras(bundle);

                startActivity(intent);
                finish();
            }
        });
        clSecret.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPosition = 0;
                resetCheckStates();
            }
        });
        clSomeCan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPosition = 2;
                resetCheckStates();
            }
        });
        clSomeCanNot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPosition = 3;
                resetCheckStates();
            }
        });

        // The tips show the preselected names only on first display, when launched in mode 2 or 3
        // with at least one name; switching modes afterwards does not change their text.
        if (selectPosition==2&& TextUtil.isNotEmpty(strSelectUser)){
            tvCanToSelectTips.setText(strSelectUser);
            tvCanToSelectTips.setTextColor(getResources().getColor(R.color.color_FF07C160));
        }
        if (selectPosition==3&& TextUtil.isNotEmpty(strSelectUser)){
            tvCanNotSeeTips.setText(strSelectUser);
            tvCanNotSeeTips.setTextColor(getResources().getColor(R.color.color_FD3259));
        }

    }

    private void initData() {
        Intent intent = getIntent();
        if (intent==null){
            return;
        }
        Bundle extras = intent.getExtras();
        if (extras==null){
            return;
        }
        // A missing key gives null, which the next line replaces with an empty list.
        mGroupMembers = (ArrayList<GroupMemberInfo>) extras.getSerializable ("groupMemberIdList");
        if (mGroupMembers == null) mGroupMembers = new ArrayList<>();
        selectPosition = extras.getInt ("type", -1);
        if (mGroupMembers.size() >0){
            strSelectUser="";
            StringBuilder sb=new StringBuilder();
            String strName;
            // Each kept nickname is followed by the separator, so members A, B and the current
            // user produce the text A、B、.
            for (int i=0;i<mGroupMembers.size();i++){
                strName = mGroupMembers.get(i).getNickName();
                // skip the current user's own name
                if (!strName.equals(ShareUtil.getInstance().getString("user_name", ""))){
                    sb.append(strName+ "、");
                }


            }
            strSelectUser = sb.toString();
            Log.d ("strSelectUser", strSelectUser);
        }

    }

    /**
     * Modes 0 to 2 get the green tick and mode 3 the red one; the pick link and tip of a mode
     * become GONE rather than INVISIBLE when another mode is active, so they take no layout space.
     */
    private void resetCheckStates() {
        ivCheckOpen.setImageResource(selectPosition == 1 ? R.mipmap.icon_select_green : R.mipmap.icon_unselect_grey);
        ivCheckSecret.setImageResource(selectPosition == 0 ? R.mipmap.icon_select_green : R.mipmap.icon_unselect_grey);
        ivCheckSomeCan.setImageResource(selectPosition == 2 ? R.mipmap.icon_select_green : R.mipmap.icon_unselect_grey);
        ivCheckSomeCanNot.setImageResource(selectPosition == 3 ? R.mipmap.icon_select_red : R.mipmap.icon_unselect_grey);

        tvCanToSelect.setVisibility(selectPosition == 2 ?  View.VISIBLE:View.GONE);
        tvCanToSelectTips.setVisibility(selectPosition == 2 ? View.VISIBLE: View.GONE);
        tvCanNotSee.setVisibility(selectPosition == 3 ?  View.VISIBLE:View.GONE);
        tvCanNotSeeTips.setVisibility(selectPosition == 3 ?  View.VISIBLE:View.GONE);
    }
}
