/*
 * Builds the member-detail screen for one downline member passed as a serialized extra, with a
 * seeded user signed in. It checks the income totals loaded from the stub server for today and,
 * after the yesterday tab, for yesterday. It also checks the direct-member count, and that the
 * link action shows a success toast and sets RESULT_OK.
 */
package com.beldano.variety.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseApplication;
import com.beldano.variety.bean.MyChildEntity;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** 会员详情: a downline member's income today and yesterday beside my card; linking the member to me. */
@RunWith(RobolectricTestRunner.class)
public class MemberDetailActivityTest {

    @Before
    public void server() throws Exception {
        StubServer.ensureStarted();
        StubServer.reset();
        Jobs.login("13800000000", "1");
    }

    @Test
    public void showsTheMembersIncomeAndLinksTheMember() throws Exception {
        // Gson builds the member from JSON, as a server reply would, so the fields are filled
        // through the bean's JSON mapping; id 2 is the member whose income is checked.
        MyChildEntity child = new Gson().fromJson("{\"id\":\"2\",\"name\":\"第二用户\",\"phone\":\"13900000000\","
                + "\"created_at\":\"2026-02-01 09:00:00\",\"level\":0}", MyChildEntity.class);
        Intent intent = new Intent(BaseApplication.getContext(), MemberDetailActivity.class).putExtra("MyChildEntity", child);
        MemberDetailActivity activity = Robolectric.buildActivity(MemberDetailActivity.class, intent).setup().get();
        TextView profit = activity.findViewById(R.id.profitContent);
        // startsWith is used because the label can carry more text after the total.
        assertTrue(Jobs.await(() -> profit.getText().toString().startsWith("今日总收益: ¥12.50")));
        activity.findViewById(R.id.zuotian).performClick();
        assertTrue(Jobs.await(() -> profit.getText().toString().startsWith("昨日总收益: ¥9.00")));
        assertTrue(((TextView) activity.findViewById(R.id.memberShipContent)).getText().toString().contains("直属注册用户: 3人"));

        activity.findViewById(R.id.yaoqing).performClick();
        assertTrue(Jobs.await(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast())));
        // Success also sets the activity's result to RESULT_OK, read through the Robolectric
        // shadow.
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(activity).getResultCode());
    }
}
