/*
 * Checks that the module home's shop search remembers a term. The test signs in through the
 * password screen and searches once from the home screen's search bar. A second search screen must
 * list that term as a tappable label that fills the box and searches again, leading to a shop's
 * product list. A third search screen then clears the history, both in the stored user data and in
 * the label group. The stub server is shared by the class's tests and stopped once after the last
 * of them.
 */
package cn.qualerel.app.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.app.smgdiancan.APIDianCanLogin;
import com.app.smgdiancan.MainActivity;
import com.app.smgdiancan.ModuleExample;
import com.app.smgdiancan.R;
import com.zalrelia.baselibrary.User;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import cn.qualerel.app.ui.activity.shop.CommodityListActivity;
import cn.qualerel.app.ui.activity.shop.SearchFoodActivity;
import stubserver.StubServer;
import com.beldano.variety.view.activity.Jobs;

import static cn.qualerel.app.ModuleSteps.*;
import static org.junit.Assert.assertEquals;

/** The module home's shop search keeps recent terms: a tapped term searches again; the history clears. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ShopSearchHistoryTest {

    @AfterClass
    public static void stopServer() {
        // Stopped once for the whole class, so the server that signIn and the entry calls use
        // stays up between steps.
        StubServer.stop();
    }

    @Test
    public void aRecentTermSearchesAgainAndTheHistoryClears() throws Exception {
        signIn();
        ModuleExample.placeDevice(30.2741, 120.1551);
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        // next(host) is typed as PwdLoginActivity, so with this token the entry must land on the
        // password login rather than going straight to the module.
        APIDianCanLogin.gosmgdiancan(StubServer.ensureStarted(), "unknown-token", host);
        PwdLoginActivity login = next(host);
        ((EditText) login.findViewById(R.id.phone)).setText("13800000000");
        ((EditText) login.findViewById(R.id.pwd)).setText("PASSWORD_PLACEHOLDER");
        click(login, R.id.login);
        MainActivityDC home = next(login);

        click(home, R.id.searchLayout);
        SearchFoodActivity first = next(home);
        // The first search only records the term; finishButton closes this screen so the next tap
        // on searchLayout opens a fresh one that reads the saved history.
        first.getSearch().setText("川味");
        click(first, R.id.searchText);
        click(first, R.id.finishButton);

        // a new search screen lists the term; tapping it fills the box, and it searches again
        click(home, R.id.searchLayout);
        SearchFoodActivity search = next(home);
        ArrayList<View> terms = new ArrayList<>();
        // Collects every view under the labels group whose text contains the term; the history
        // must hold at least one, or get(0) throws.
        search.findViewById(R.id.labels).findViewsWithText(terms, "川味", View.FIND_VIEWS_WITH_TEXT);
        terms.get(0).performClick();
        assertEquals("川味", search.getSearch().getText().toString());
        click(search, R.id.searchText);
        // The result row has to be bound before clickRow can find it, so the test waits for the
        // shop name first.
        waitForRow(search, search.findViewById(R.id.recyclerView), "川味小馆");
        clickRow(search, search.findViewById(R.id.recyclerView), "川味小馆");
        // The started intent, not a live activity, is checked: a tapped result must target
        // CommodityListActivity.
        assertEquals(CommodityListActivity.class.getName(), started(search).getComponent().getClassName());

        click(home, R.id.searchLayout);
        SearchFoodActivity again = next(home);
        click(again, R.id.deleteImage);
        // deleteImage asks for confirmation in a dialog; the history is only cleared once its
        // confirm button is tapped.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        Jobs.idle();
        // Both sides must be empty: the stored search info and the label group, so the screen
        // redraws as well as deleting.
        assertEquals("", User.get().getSearchInfo());
        assertEquals(0, ((android.view.ViewGroup) again.findViewById(R.id.labels)).getChildCount());
    }
}
