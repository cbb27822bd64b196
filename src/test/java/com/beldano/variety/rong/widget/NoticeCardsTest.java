/*
 * Checks that each RongCloud notice type the app registers is shown in the seller conversation by
 * its own card, with the right title and text. The test signs in, opens a group-buy product, and
 * takes the conversation intent that the product's service entry starts, so the seller id comes
 * from the app itself. It then sends the eight message types from that seller three times over,
 * plus one from another id, builds the conversation and checks every row in arrival order. Tapping
 * the first two cards checks that order cards open the order detail or the order list.
 */
package com.beldano.variety.rong.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.beldano.variety.R;
import com.beldano.variety.rong.chat.ConversationActivity;
import com.beldano.variety.view.activity.Jobs;
import com.beldano.variety.view.activity.MyOrderDetailActivity;
import com.beldano.variety.view.activity.OrderActivity;
import com.beldano.variety.view.activity.grab.GrabProductDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

import io.rong.imkit.RongIM;

/**
 * The RongCloud notice messages (orders, wallet) that the app registers at start: each message that
 * arrives from the seller is shown in the conversation with the seller (opened from a group-buy
 * product's service entry) by its own card with its title and text; the order cards open the order.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticeCardsTest {

    @Test
    public void eachNoticeMessageShowsItsCardInTheConversation() throws Exception {
        Jobs.signedIn();
        Intent product = new Intent(RuntimeEnvironment.getApplication(), GrabProductDetailActivity.class)
                .putExtra("product_id", "101").putExtra("type", 0);
        GrabProductDetailActivity goods = Robolectric.buildActivity(GrabProductDetailActivity.class, product).setup().get();
        // The service entry is used only once the page has loaded, which the test detects by the
        // 3人团 text.
        Jobs.waitFor(() -> Jobs.texts(goods.getWindow().getDecorView()).contains("3人团"));
        Jobs.click(goods.findViewById(R.id.layout_service));
        Intent opened = shadowOf(goods).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), opened.getComponent().getClassName());
        // The seller's id comes from the conversation intent's target_id extra and is used as the
        // sender below.
        String seller = opened.getStringExtra("target_id");
        assertNotNull(seller);

        // Order messages carry an extra with the order id, and the card uses it when tapped;
        // wallet messages carry only text.
        String order = "{\"content\":\"订单 20261214001\",\"extra\":{\"id\":\"7\",\"product_cover\":\"https://img.example/p/7.png\"}}";
        String wallet = "{\"content\":\"提现 100.00 元\"}";
        // Each row gives the message type, its payload and the title its card must show; both
        // withdraw types share one title.
        String[][] cards = {
                {"RC:UserOrderCreate", order, "下单通知"},
                {"RC:UserOrderShipping", order, "订单已发货"},
                {"RC:UserOrderCompleted", order, "订单完成通知"},
                {"RC:RongBaoKuanNotice", order, "爆款通知"},
                {"RC:UserAnnouncement", order, "系统通知"},
                {"RC:WalletMallOrder", wallet, "支付通知"},
                {"RC:WalletWithdraw", wallet, "提现通知"},
                {"RC:WalletWithdrawBack", wallet, "提现通知"},
        };
        // Three rounds of eight give 24 messages, which is more than one page of history, so older
        // pages must load too.
        for (int round = 0; round < 3; round++) {                                  // more than a page of the history
            for (String[] card : cards) {
                // A non-null result shows that the message type is registered and its payload was
                // parsed.
                assertNotNull(card[0], RongIM.receive(seller, card[0], card[1].getBytes(StandardCharsets.UTF_8)));
            }
        }
        // A message to another target checks that the conversation shows only the seller's
        // messages.
        RongIM.receive("another" + seller, "RC:UserAnnouncement", order.getBytes(StandardCharsets.UTF_8));
        ConversationActivity chat = Robolectric.buildActivity(ConversationActivity.class, opened).setup().get();
        ListView list = chat.findViewById(R.id.conversation_messages);
        android.widget.ListAdapter adapter = list.getAdapter();
        // The count has to reach exactly 24, which covers both the older pages and the exclusion
        // of the other target.
        Jobs.waitFor("all and only the seller's messages", () -> adapter.getCount() == 3 * cards.length);
        for (int i = 0; i < adapter.getCount(); i++) {                                // oldest first
            // Messages arrive in table order, so row i matches cards[i % 8]; for example, row 9 is
            // the second entry, 订单已发货.
            String[] card = cards[i % cards.length];
            View row = adapter.getView(i, null, list);
            assertEquals(card[0], card[2], ((TextView) row.findViewById(R.id.messageTitle)).getText().toString());
            // The card's main text is the payload's content field, whichever payload the message
            // carried.
            String content = card[1].equals(order) ? "订单 20261214001" : "提现 100.00 元";
            assertEquals(card[0], content, ((TextView) row.findViewById(R.id.commodityName)).getText().toString());
        }

        // Row 0 is a 下单通知 card, and tapping it opens the order detail with the id 7 taken from the
        // payload's extra.
        adapter.getView(0, null, list).performClick();
        Intent detail = shadowOf(chat).getNextStartedActivity();
        assertEquals(MyOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("7", detail.getStringExtra("id"));
        // Row 1, 订单已发货, opens the order list instead of a single order.
        adapter.getView(1, null, list).performClick();
        assertEquals(OrderActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
    }
}
