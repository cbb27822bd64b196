package com.beldano.variety.tuniu;

import static com.beldano.variety.view.activity.Jobs.next;
import static com.beldano.variety.view.activity.Jobs.waitFor;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldano.variety.R;
import com.beldano.variety.tuniu.order.MenPiaoOrderYuDingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import com.beldano.variety.view.activity.Jobs;

/** Favourite tickets: the home names the first, the list shows them, a row opens its booking form. */
@RunWith(RobolectricTestRunner.class)
public class MenPiaoFavouritesTest {

    @Before
    public void signIn() throws Exception {
        TicketRun.login();
        Jobs.call("POST", "api/user/favorites?object=Modules%5CDifeng%5CEntities%5CDifengProduct&id=1011", null);
    }

    @Test
    public void favouriteTicketsOpenTheirBooking() throws Exception {
        TuNiuActivity home = TicketRun.home();
        TextView first = home.findViewById(R.id.my_shoucang_info_tv);
        waitFor("first favourite", () -> "欢乐谷成人票".contentEquals(first.getText()));
        home.findViewById(R.id.my_shoucang_tv).performClick();
        MenPiaoShouCangActivity favourites = next(home, MenPiaoShouCangActivity.class);
        RecyclerView rows = favourites.findViewById(R.id.tuijain_recy);
        waitFor("favourites", () -> rows.getAdapter().getItemCount() == 1);
        Jobs.layout(rows);
        rows.getChildAt(0).performClick();
        MenPiaoOrderYuDingActivity form = next(favourites, MenPiaoOrderYuDingActivity.class);
        TextView name = form.findViewById(R.id.menpiao_name_tv);
        waitFor("booking form", () -> "欢乐谷成人票".contentEquals(name.getText()));
    }
}
