package com.beldano.variety.gentuanyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.beldano.variety.view.activity.Jobs;
import com.beldano.variety.R;
import com.beldano.variety.base.BaseApplication;
import com.beldano.variety.utils.ShareUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** The tours home: the category cascade down to a destination group, and the recommended tours. */
@RunWith(RobolectricTestRunner.class)
public class TourMainTest {

    @Before
    public void login() throws Exception {
        StubServer.reset();
        HttpURLConnection c = (HttpURLConnection) new URL(StubServer.ensureStarted() + "api/base/authorizations").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write("{\"phone\":\"13800000000\",\"password\":\"PASSWORD_PLACEHOLDER\"}".getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner s = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            JsonObject answer = JsonParser.parseString(s.next()).getAsJsonObject();
            ShareUtil.getInstance().save("user_token", answer.getAsJsonObject("data").get("access_token").getAsString());
        }
        BaseApplication.isSetPay = 1;
    }

    @Test
    public void cascadeToGroupList() throws Exception {
        GenTuanYouMainActivity main = Robolectric.buildActivity(GenTuanYouMainActivity.class, Jobs.fromHome(GenTuanYouMainActivity.class)).setup().get();
        BaseQuickAdapter<?, ?> groups = (BaseQuickAdapter<?, ?>) ((RecyclerView) main.findViewById(R.id.recyclerview_type)).getAdapter();
        BaseQuickAdapter<?, ?> tours = (BaseQuickAdapter<?, ?>) ((RecyclerView) main.findViewById(R.id.rv_two)).getAdapter();
        waitFor("groups", () -> groups.getData().size() == 2);
        waitFor("recommended tours", () -> tours.getData().size() == 2);

        groups.getOnItemClickListener().onItemClick(groups, null, 1);
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(GenTuanYouListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("黄山", list.getStringExtra("destGroupName"));
        assertEquals("1002", list.getStringExtra("destGroupCategoryID"));
        assertEquals("101", list.getStringExtra("destCategoryId"));
        assertEquals("11", list.getStringExtra("secondCategoryId"));
    }

    @Test
    public void groupListsItsToursAndOpensOne() throws Exception {
        GenTuanYouMainActivity main = Robolectric.buildActivity(GenTuanYouMainActivity.class, Jobs.fromHome(GenTuanYouMainActivity.class)).setup().get();
        BaseQuickAdapter<?, ?> groups = (BaseQuickAdapter<?, ?>) ((RecyclerView) main.findViewById(R.id.recyclerview_type)).getAdapter();
        waitFor("groups", () -> groups.getData().size() == 2);
        groups.getOnItemClickListener().onItemClick(groups, null, 1);
        GenTuanYouListActivity list = Robolectric.buildActivity(GenTuanYouListActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        BaseQuickAdapter<?, ?> tours = (BaseQuickAdapter<?, ?>) ((RecyclerView) list.findViewById(R.id.recyclerview_list)).getAdapter();
        waitFor("the group's tours", () -> tours.getData().size() == 1);

        tours.getOnItemClickListener().onItemClick(tours, null, 0);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(GenTuanYouDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", detail.getStringExtra("product_id"));
    }

    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(what, condition.getAsBoolean());
    }
}
