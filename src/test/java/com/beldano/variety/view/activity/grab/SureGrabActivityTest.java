/*
 * Builds a JoinDto from inline JSON and passes it as the join extra to SureGrabActivity. It then
 * checks the owner shown and the member grid. Finally it checks that the join button starts
 * OrderActivity and finishes this screen.
 */
package com.beldano.variety.view.activity.grab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseApplication;
import com.beldano.variety.bean.JoinDto;
import com.beldano.variety.utils.ShareUtil;
import com.beldano.variety.view.activity.Jobs;
import com.beldano.variety.view.activity.OrderActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 拼团成功: the group's owner, the other members and me; "join" goes on to my orders. */
@RunWith(RobolectricTestRunner.class)
public class SureGrabActivityTest {

    @Test
    public void showsTheGroupAndGoesToOrders() {
        // Stores 测试用户 as the current user's name before the activity is built, so the value is
        // already there during setup.
        ShareUtil.getInstance().save("user_name", "测试用户");
        // The JSON has owner 团长 and two followers: the owner again (is_owner 1) and 团员甲 (is_owner
        // 0).
        JoinDto join = new Gson().fromJson("{\"id\":\"1\",\"owner\":{\"data\":{\"name\":\"团长\"}},"
                + "\"followers\":{\"data\":[{\"is_owner\":\"1\",\"user\":{\"data\":{\"name\":\"团长\"}}},"
                + "{\"is_owner\":\"0\",\"user\":{\"data\":{\"name\":\"团员甲\"}}}]}}", JoinDto.class);
        Intent intent = new Intent(BaseApplication.getContext(), SureGrabActivity.class).putExtra("join", join);
        SureGrabActivity activity = Robolectric.buildActivity(SureGrabActivity.class, intent).setup().get();
        assertEquals("团长", ((TextView) activity.findViewById(R.id.tv_owner)).getText().toString());
        GridView members = activity.findViewById(R.id.grid_content);
        // The grid holds two entries, the same number as the followers array above.
        assertEquals(2, members.getAdapter().getCount());

        Jobs.tap(activity.findViewById(R.id.tv_join));
        assertEquals(OrderActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // isFinishing returning true shows that the screen closes itself after starting
        // OrderActivity.
        assertTrue(activity.isFinishing());
    }
}
