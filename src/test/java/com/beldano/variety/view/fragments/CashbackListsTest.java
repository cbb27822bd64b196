/*
 * Checks the Suning and Taobao cashback screens against the stub server, after a login in setup.
 * Each list starts with three items, and a search submitted from the keyboard narrows it. Tapping
 * a row tries to hand off to the store's app; with neither app present in the Robolectric
 * environment, the tests expect a toast and no started activity. Taobao first shows an
 * authorisation dialog, which stays until a TaoBaoAuthEvent is posted on the default EventBus.
 */
package com.beldano.variety.view.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseApplication;
import com.beldano.variety.eventbus.TaoBaoAuthEvent;
import com.beldano.variety.view.WebVieTaobaoivity;
import com.beldano.variety.view.activity.Jobs;
import com.beldano.variety.view.activity.SunNingctivity;
import com.beldano.variety.view.activity.TaoBaoActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The Suning and Taobao cashback lists, opened as the home menu opens them: list, search, hand-off. */
@RunWith(RobolectricTestRunner.class)
public class CashbackListsTest {

    /**
     * Logging in during setup means every test starts signed in, after the server reset.
     */
    @Before
    public void server() throws Exception {
        StubServer.ensureStarted();
        StubServer.reset();
        Jobs.login("13800000000", "1");
    }

    /**
     * Casts to the raw BaseQuickAdapter so the same data-size checks work on both screens'
     * adapters, whatever their item types are.
     */
    private static BaseQuickAdapter<?, ?> adapter(RecyclerView list) {
        return (BaseQuickAdapter<?, ?>) list.getAdapter();
    }

    /**
     * Sets the text, then fires IME_ACTION_SEARCH on et_search, as pressing the keyboard's search
     * key would.
     */
    private static void search(android.app.Activity screen, String text) {
        EditText box = screen.findViewById(R.id.et_search);
        box.setText(text);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void suningListsSearchesAndFallsBackWithoutTheApp() throws Exception {
        SunNingctivity screen = Robolectric.buildActivity(SunNingctivity.class,
                new Intent(BaseApplication.getContext(), SunNingctivity.class)).setup().get();
        RecyclerView list = screen.findViewById(R.id.common_recycler);
        // The list starts with three items; 吸尘器 below narrows it to one, and 无此商品 in the last test
        // narrows it to none.
        assertTrue(Jobs.await(() -> adapter(list).getData().size() == 3));

        search(screen, "吸尘器");
        assertTrue(Jobs.await(() -> adapter(list).getData().size() == 1));
        Jobs.tapRow(list, 0);
        // With no app to hand off to, the screen must show this toast and start no activity. The
        // await allows the toast to appear after the tap.
        assertTrue(Jobs.await(() -> "您还未安苏宁易购App".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void taobaoAsksForAuthorisationThenFallsBackWithoutTheApp() throws Exception {
        // With tbk_id set to the empty string, the first row tap shows the authorisation prompt
        // instead of handing off.
        Intent intent = new Intent(BaseApplication.getContext(), TaoBaoActivity.class).putExtra("tbk_id", "");
        TaoBaoActivity screen = Robolectric.buildActivity(TaoBaoActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.common_recycler);
        assertTrue(Jobs.await(() -> adapter(list).getData().size() == 3));
        search(screen, "跑鞋");
        assertTrue(Jobs.await(() -> adapter(list).getData().size() == 1));

        Jobs.tapRow(list, 0);                                     // no tbk_id yet: the authorisation prompt
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        prompt.findViewById(R.id.tv_auth_go).performClick();
        Intent page = shadowOf(screen).getNextStartedActivity();
        // tv_auth_go starts WebVieTaobaoivity; the result of that page is simulated by the event
        // posted next.
        assertEquals(WebVieTaobaoivity.class.getName(), page.getComponent().getClassName());

        EventBus.getDefault().post(new TaoBaoAuthEvent());        // the authorisation page reports back
        Jobs.settle();
        // After the event and Jobs.settle the prompt is closed, so the next tap goes straight to
        // the hand-off and its toast.
        assertTrue(!prompt.isShowing());
        Jobs.tapRow(list, 0);
        assertEquals("您还未安装淘宝客户端", ShadowToast.getTextOfLatestToast());

        search(screen, "");                                       // an emptied search shows every item again
        assertTrue(Jobs.await(() -> adapter(list).getData().size() == 3));
    }

    @Test
    public void aSuningSearchWithoutHitsEmptiesTheList() throws Exception {
        SunNingctivity screen = Robolectric.buildActivity(SunNingctivity.class,
                new Intent(BaseApplication.getContext(), SunNingctivity.class)).setup().get();
        RecyclerView list = screen.findViewById(R.id.common_recycler);
        assertTrue(Jobs.await(() -> adapter(list).getData().size() == 3));

        // A term with no match empties the list instead of keeping the previous three items.
        search(screen, "无此商品");
        assertTrue(Jobs.await(() -> adapter(list).getData().isEmpty()));
    }
}
