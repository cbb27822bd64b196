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
import com.beldano.variety.view.activity.MyOrderDetailActivity;
import com.beldano.variety.view.activity.OrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.adapter.MessageListAdapter;

/**
 * The RongCloud notice messages (orders, wallet) that the app registers at start: each arriving
 * message is shown in the conversation by its own card with its title and text; the order cards
 * open the order.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticeCardsTest {

    @Test
    public void eachNoticeMessageShowsItsCard() {
        ConversationActivity chat = Robolectric.buildActivity(ConversationActivity.class).setup().get();
        MessageListAdapter adapter = new MessageListAdapter(chat);
        ListView list = new ListView(chat);
        list.setAdapter(adapter);
        String order = "{\"content\":\"订单 20261214001\",\"extra\":{\"id\":\"7\",\"product_cover\":\"https://img.example/p/7.png\"}}";
        String wallet = "{\"content\":\"提现 100.00 元\"}";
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
        for (String[] card : cards) {
            UIMessage message = RongIM.receive(card[0], card[1].getBytes(StandardCharsets.UTF_8));
            assertNotNull(card[0], message);
            adapter.add(message);
        }
        for (int i = 0; i < cards.length; i++) {
            View row = adapter.getView(i, null, list);
            assertEquals(cards[i][0], cards[i][2], ((TextView) row.findViewById(R.id.messageTitle)).getText().toString());
            String content = cards[i][1].equals(order) ? "订单 20261214001" : "提现 100.00 元";
            assertEquals(cards[i][0], content, ((TextView) row.findViewById(R.id.commodityName)).getText().toString());
        }

        adapter.getView(0, null, list).performClick();
        Intent detail = shadowOf(chat).getNextStartedActivity();
        assertEquals(MyOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("7", detail.getStringExtra("id"));
        adapter.getView(1, null, list).performClick();
        assertEquals(OrderActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
    }
}
