/*
 * Drives the coupon centre against the stub server. Setup starts and resets the server and signs a
 * seeded user in. The test then builds the activity, waits for its first category fragment and
 * that fragment's list to fill, and claims one coupon three times, reading the row's label after
 * each claim. The private helpers find a coupon's row by id in the adapter data, laying the list
 * out again on every call, so each read and click sees the current binding.
 */
package com.beldano.variety.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.beldano.variety.R;
import com.beldano.variety.bean.CouponLingQuanInfoBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * 领券中心: the categories as tabs, the shops' coupons of the first tab; a coupon is claimed while
 * the user holds fewer than its per-user limit (2 here), then it shows as claimed.
 */
@RunWith(RobolectricTestRunner.class)
public class LingQuanZhongXinActivityTest {

    @Before
    public void server() throws Exception {
        // The reset runs before the login so each test starts from the same server state and claim
        // counts cannot carry over from another test.
        StubServer.ensureStarted();
        StubServer.reset();
        Jobs.login("13800000000", "1");
    }

    @Test
    public void claimsACouponUpToItsLimit() throws Exception {
        LingQuanZhongXinActivity activity = Robolectric.buildActivity(LingQuanZhongXinActivity.class, Jobs.fromHome(LingQuanZhongXinActivity.class)).setup().get();
        // The fragments are added after setup returns, so the test waits for them before taking
        // index 0.
        assertTrue(Jobs.await(() -> !activity.getSupportFragmentManager().getFragments().isEmpty()));
        Fragment first = activity.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = first.getView().findViewById(R.id.common_recycler);
        LingQuanZhongXinAdapter adapter = (LingQuanZhongXinAdapter) list.getAdapter();
        assertTrue(Jobs.await(() -> adapter.getData().size() > 0));
        assertEquals("推荐", ((com.beldano.variety.view.widgets.tablayout.SlidingScaleTabLayout)
                activity.findViewById(R.id.tablayout)).getTitleView(0).getText().toString());

        // With a limit of 2 the label moves from claim-now, to one claim left after the first
        // claim, to claimed after the second.
        assertEquals("立即领取", claimLabel(list, adapter, "201"));
        claim(list, adapter, "201");
        assertTrue(Jobs.await(() -> "还可领取1次".equals(claimLabel(list, adapter, "201"))));
        claim(list, adapter, "201");
        assertTrue(Jobs.await(() -> "已领取".equals(claimLabel(list, adapter, "201"))));
        // A third claim is refused with a toast, and the label stays at claimed.
        claim(list, adapter, "201");
        assertEquals("已领取", ShadowToast.getTextOfLatestToast());
        assertEquals("已领取", claimLabel(list, adapter, "201"));
    }

    private static View row(RecyclerView list, LingQuanZhongXinAdapter adapter, String couponId) {
        // Robolectric does not lay out the list by itself here; measuring at 1080 wide and up to
        // 20000 tall binds the rows, so any coupon's holder can be found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        for (int i = 0; i < adapter.getData().size(); i++) {
            CouponLingQuanInfoBean item = adapter.getData().get(i);
            if (couponId.equals(item.id)) {
                // Adapter positions count header rows, so data index i maps to i plus the header
                // count; with one header, data item 2 sits at position 3.
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i + adapter.getHeaderLayoutCount());
                // Null means the row is not bound; claimLabel passes that on, while claim would
                // throw on it.
                return holder == null ? null : holder.itemView;
            }
        }
        return null;
    }

    private static String claimLabel(RecyclerView list, LingQuanZhongXinAdapter adapter, String couponId) {
        View row = row(list, adapter, couponId);
        return row == null ? null : ((TextView) row.findViewById(R.id.tv_lijilingqu)).getText().toString();
    }

    private static void claim(RecyclerView list, LingQuanZhongXinAdapter adapter, String couponId) {
        row(list, adapter, couponId).findViewById(R.id.lingqu_ll).performClick();
    }
}
