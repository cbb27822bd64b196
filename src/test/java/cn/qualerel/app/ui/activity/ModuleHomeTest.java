/*
 * Drives the ordering module under Robolectric against a stub server. A host hands over a token
 * the server rejects, so the module falls back to its own password sign-in. From its home the
 * tests sort shops, search, filter by tags, open a store and manage addresses. Each test starts
 * from theModulesSignIn or signInToTheModulesHome, and next gives each step the screen the
 * previous one started. Server loads are awaited with Jobs.waitFor. Some tests change the server's
 * data with send before acting, and get reads back what the server stores. The server is started
 * on demand and stopped once after the class.
 */
package cn.qualerel.app.ui.activity;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.smgdiancan.APIDianCanLogin;
import com.app.smgdiancan.MainActivity;
import com.app.smgdiancan.ModuleExample;
import com.app.smgdiancan.R;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import cn.qualerel.app.ui.activity.shop.AddAddressActivity;
import cn.qualerel.app.ui.activity.shop.AddressListActivity;
import cn.qualerel.app.ui.activity.shop.AreaListActivity;
import cn.qualerel.app.ui.activity.shop.CommodityListActivity;
import cn.qualerel.app.ui.activity.shop.SearchFoodActivity;
import cn.qualerel.app.api.entity.StoreInfoEntity;
import cn.qualerel.app.ui.widget.dialog.CustomPartShadowPopupView;
import cn.qualerel.app.ui.widget.dialog.SortPopupView;
import stubserver.StubServer;
import com.beldano.variety.view.activity.Jobs;

import static cn.qualerel.app.ModuleSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A token the server refuses leads to the module's own sign-in, then its home: sorting, shop search and addresses. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ModuleHomeTest {

    @AfterClass
    public static void stopServer() {
        // Runs once after every test of the class; the server is started on demand through
        // ensureStarted.
        StubServer.stop();
    }

    /** The host hands over a token the server does not know: the module's own sign-in. */
    private PwdLoginActivity theModulesSignIn() throws Exception {
        signIn();
        // Sets the device's position to this latitude and longitude before the host screen is
        // built.
        ModuleExample.placeDevice(30.2741, 120.1551);
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The server does not know this token, so the module opens PwdLoginActivity instead of its
        // home, and next returns that screen.
        APIDianCanLogin.gosmgdiancan(StubServer.ensureStarted(), "unknown-token", host);
        return next(host);
    }

    /** The user signs in on PwdLoginActivity and reaches the module's home. */
    private MainActivityDC signInToTheModulesHome() throws Exception {
        PwdLoginActivity login = theModulesSignIn();
        ((EditText) login.findViewById(R.id.phone)).setText("13800000000");
        ((EditText) login.findViewById(R.id.pwd)).setText("PASSWORD_PLACEHOLDER");
        // This phone and password pass the checks the next test trips, so the click reaches the
        // server and the home opens.
        click(login, R.id.login);
        return next(login);
    }

    @Test
    public void theSignInRefusesAWrongPhoneOrShortPasswordWithTheFieldsHint() throws Exception {
        PwdLoginActivity login = theModulesSignIn();
        ((EditText) login.findViewById(R.id.phone)).setText("1380000");
        // A 7-digit phone is refused first. Only after the phone is corrected does a 5-character
        // password trip the 6–20 length rule.
        click(login, R.id.login);
        assertEquals("请输入正确的手机号", Jobs.toast());
        ((EditText) login.findViewById(R.id.phone)).setText("13800000000");
        ((EditText) login.findViewById(R.id.pwd)).setText("12345");
        click(login, R.id.login);
        assertEquals("请输入6-20位密码", Jobs.toast());
        // Neither refusal starts another screen.
        assertEquals(null, started(login));
    }

    @Test
    public void sortsShopsByLowestMinimumOrderAndFastestDelivery() throws Exception {
        MainActivityDC home = signInToTheModulesHome();
        RecyclerView shops = home.findViewById(R.id.recyclerView);
        // More than three shops must load before sorting, so the order check compares a real list.
        Jobs.waitFor(() -> shops.getAdapter().getItemCount() > 3);
        sortBy(home, "起送价最低");
        // ascending also needs more than one shop, so an empty or single-row list keeps the wait
        // polling.
        Jobs.waitFor(() -> ascending(shops, StoreInfoEntity::getSend_price));

        // the search lists 邻家便利店 and the mall's 百变优选旗舰店
        click(home, R.id.searchLayout);
        SearchFoodActivity search = next(home);
        search.getSearch().setText("店");
        click(search, R.id.searchText);
        RecyclerView found = search.findViewById(R.id.recyclerView);
        // The adapter can be unset until the first answer, so it is checked before its data is
        // read.
        Jobs.waitFor(() -> found.getAdapter() != null && shopsOf(found).size() == 2);
        sortBy(search, "起送价最低");
        Jobs.waitFor(() -> ascending(found, StoreInfoEntity::getSend_price));
        sortBy(search, "速度最快");
        // Delivery times are compared as numbers, so each value must parse as a double or the
        // check throws.
        Jobs.waitFor(() -> ascending(found, StoreInfoEntity::getDelivery_time));
    }

    @Test
    public void aFilterAnsweredWithOnlyThePlaceholderStoreEmptiesTheList() throws Exception {
        MainActivityDC home = signInToTheModulesHome();
        RecyclerView shops = home.findViewById(R.id.recyclerView);
        RecyclerView tags = home.findViewById(R.id.titleRecyclerView);
        // Tags load from the server, so the row is awaited before it is clicked. 新客立减 narrows the
        // list to two shops, one of them 好味道快餐.
        waitForRow(home, tags, "新客立减");
        clickRow(home, tags, "新客立减");
        Jobs.waitFor(() -> shopsOf(shops).size() == 2);
        waitForRow(home, shops, "好味道快餐");
        // with free delivery too, the server answers with nothing but its placeholder store
        send("POST", "sellers", "{\"shop_name\":\"******11110000224984982165263\",\"onsale\":[2],\"features\":[4],"
                + "\"per_consumption\":30,\"is_platform_delivery\":\"0\"}");
        click(home, R.id.screenText);
        Jobs.waitFor(() -> find(home, CustomPartShadowPopupView.class) != null);
        CustomPartShadowPopupView filter = find(home, CustomPartShadowPopupView.class);
        // The filter popup is found only after the screen tab opens it. 免配送费 is added to the tag
        // already picked, and finish queries again.
        clickRow(home, filter.findViewById(R.id.tagLayout), "免配送费");
        filter.findViewById(R.id.finishButton).performClick();
        Jobs.waitFor(() -> shopsOf(shops).isEmpty());
        layout(home);
        // The failure message lists the row texts that remain.
        assertFalse(Jobs.texts(shops).toString(), Jobs.texts(shops).contains("好味道快餐"));
    }

    @Test
    public void aStoreWithoutProductsShowsNoProductsInItsRow() throws Exception {
        MainActivityDC home = signInToTheModulesHome();
        RecyclerView shops = home.findViewById(R.id.recyclerView);
        waitForRow(home, shops, "好味道快餐");
        // The new store is created without any products.
        send("POST", "sellers", "{\"shop_name\":\"新开小馆\",\"sales_count\":5000,\"is_platform_delivery\":\"0\"}");
        // sorted by sales, the new store takes the top row, which showed another store's products
        click(home, R.id.saleText);
        waitForRow(home, shops, "新开小馆");
        RecyclerView products = row(home, shops, "新开小馆").findViewById(R.id.child_recyclerview);
        // An empty text list means the row's nested product list shows nothing.
        assertEquals(new ArrayList<String>(), Jobs.texts(products));
    }

    /** Opens the sort popup under the screen's sort tab and picks the sort. */
    private static void sortBy(android.app.Activity screen, String sort) {
        click(screen, R.id.sortText);
        // The popup is looked up after the click opens it, and the sort is picked by its row text.
        clickRow(screen, find(screen, SortPopupView.class).findViewById(R.id.tagLayout), sort);
    }

    @SuppressWarnings("unchecked")
    private static java.util.List<StoreInfoEntity> shopsOf(RecyclerView list) {
        // Reads the adapter's data, not the laid-out rows. An unset adapter throws here, which is
        // why callers check for one first.
        return ((com.chad.library.adapter.base.BaseQuickAdapter<StoreInfoEntity, ?>) list.getAdapter()).getData();
    }

    /** Whether the listed shops (more than one) go up by the value. */
    private static boolean ascending(RecyclerView list, java.util.function.Function<StoreInfoEntity, String> value) {
        java.util.List<StoreInfoEntity> shops = shopsOf(list);
        // Equal neighbours count as ascending. For example, prices 0, 15, 20 pass, while 20 then
        // 15 fails at i = 1.
        for (int i = 1; i < shops.size(); i++) {
            if (Double.parseDouble(value.apply(shops.get(i - 1))) > Double.parseDouble(value.apply(shops.get(i)))) {
                return false;
            }
        }
        // A list of zero or one shop gives false, so a wait keeps polling until real data arrives.
        return shops.size() > 1;
    }

    @Test
    public void searchesShopsFromTheModulesHome() throws Exception {
        MainActivityDC home = signInToTheModulesHome();
        click(home, R.id.searchLayout);
        SearchFoodActivity search = next(home);
        search.getSearch().setText("川味");
        click(search, R.id.searchText);
        RecyclerView results = search.findViewById(R.id.recyclerView);
        waitForRow(search, results, "川味小馆");
        clickRow(search, results, "川味小馆");
        // Opening a result starts CommodityListActivity, and the search term is saved in the
        // user's search history.
        assertEquals(CommodityListActivity.class.getName(), started(search).getComponent().getClassName());
        assertTrue(com.zalrelia.baselibrary.User.get().getSearchInfo().contains("川味"));
        // a second term on the same screen lists its own shops: the mall's store, which opens
        search.getSearch().setText("优选");
        click(search, R.id.searchText);
        // A new search puts in a different RecyclerView, so the wait compares by identity with the
        // old one.
        Jobs.waitFor(() -> search.findViewById(R.id.recyclerView) != results);
        RecyclerView mall = search.findViewById(R.id.recyclerView);
        Jobs.waitFor(() -> mall.getAdapter() != null && shopsOf(mall).size() == 1);
        clickRow(search, mall, "百变优选旗舰店");
        CommodityListActivity store = next(search);
        // its 点餐 tab lists its goods under their category
        Jobs.waitFor(() -> store.findViewById(R.id.rightRecycler) != null);
        RecyclerView goods = store.findViewById(R.id.rightRecycler);
        Jobs.waitFor(() -> goods.getAdapter() != null && goods.getAdapter().getItemCount() >= 4);
        // row fails with an AssertionError when the text is missing. These two lines check the
        // goods name and its category in the left list.
        row(store, goods, "纯棉T恤");
        row(store, store.findViewById(R.id.leftRecycler), "精选好物");
        // A product with no sales or ratings shows zeros, with this exact spacing.
        assertTrue(Jobs.texts(goods).contains("月售 0  好评率 0.0"));
        androidx.viewpager.widget.ViewPager pages = store.findViewById(R.id.viewPage);
        Jobs.waitFor(() -> pages.getAdapter() != null);
        // The third page shows businessType, which reads 超市便利 for this store.
        pages.setCurrentItem(2);
        assertEquals("超市便利", ((TextView) store.findViewById(R.id.businessType)).getText().toString());
    }

    @Test
    public void addsEditsAndDeletesAnAddressPickingItsArea() throws Exception {
        MainActivityDC home = signInToTheModulesHome();
        click(home, R.id.location);
        AddressListActivity addresses = next(home);
        RecyclerView list = addresses.findViewById(R.id.recyclerView);
        Jobs.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // the stored address: its detail edited, later deleted
        clickInRow(addresses, list, "文三路", R.id.etit_tv);
        AddAddressActivity edit = next(addresses);
        ((EditText) edit.findViewById(R.id.et_detail_address)).setText("文三路 200 号");
        click(edit, R.id.addAddress);
        // The form finishes once the save is accepted, and the check reads the server's stored
        // addresses, not the screen.
        Jobs.waitFor(edit::isFinishing);
        assertTrue(get("package/user/addresses").toString().contains("文三路 200 号"));

        ArrayList<android.view.View> add = new ArrayList<>();
        // The add control is found by its visible text 添加, taking the first match.
        addresses.getWindow().getDecorView().findViewsWithText(add, "添加", android.view.View.FIND_VIEWS_WITH_TEXT);
        add.get(0).performClick();
        AddAddressActivity form = next(addresses);
        // Saving the empty form is refused with the name hint first.
        click(form, R.id.addAddress);
        assertEquals("请输入收货人姓名", Jobs.toast());
        click(form, R.id.rl_address_area_container);
        AreaListActivity areas = next(form);
        RecyclerView areaList = areas.findViewById(R.id.recyclerView);
        // The area is picked level by level: province, then city, then district.
        for (String name : new String[]{"上海市", "上海城区", "徐汇区"}) {
            // each level loads from the server: wait until the list shows the name
            Jobs.waitFor(() -> {
                try {
                    return row(areas, areaList, name) != null;
                } catch (AssertionError notYet) {
                    return false;
                }
            });
            clickRow(areas, areaList, name);
        }
        Jobs.waitFor(areas::isFinishing);
        // answer passes the finished area screen's result to the form, which then shows the three
        // names joined without separators.
        answer(form, areas);
        assertEquals("上海市上海城区徐汇区", ((TextView) form.findViewById(R.id.tv_where_address)).getText().toString());
        ((EditText) form.findViewById(R.id.et_name)).setText("李四");
        ((EditText) form.findViewById(R.id.et_phone)).setText("13900000000");
        ((EditText) form.findViewById(R.id.et_detail_address)).setText("漕溪北路 1 号");
        click(form, R.id.addAddress);
        Jobs.waitFor(form::isFinishing);
        assertTrue(get("package/user/addresses").toString().contains("徐汇区"));

        clickInRow(addresses, list, "文三路", R.id.delete_tv);
        // Deleting asks for confirmation; the dialog's confirm button is pressed directly.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        // The deletion is checked against the server's data, and the address added above must
        // still be there.
        Jobs.waitFor(() -> !get("package/user/addresses").toString().contains("文三路"));
        assertTrue(get("package/user/addresses").toString().contains("漕溪北路"));
    }
}
