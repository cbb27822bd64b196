// Stand-in for RongCloud IMKit 2.x: the conversation's message list. Each message is shown by the
// provider registered for its content class (newView once per row view, then bindView); a tap on a
// row goes to that provider's onItemClick. Messages without a provider show an empty row.
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class MessageListAdapter extends BaseAdapter {
    private final Context context;
    private final List<UIMessage> messages = new ArrayList<>();
    /** The provider that made each row view, so a recycled view goes back to its own kind. */
    private final Map<View, IContainerItemProvider.MessageProvider> madeBy = new WeakHashMap<>();

    public MessageListAdapter(Context context) {
        this.context = context;
    }

    public void add(UIMessage message) {
        messages.add(message);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public UIMessage getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(final int position, View convertView, ViewGroup parent) {
        final UIMessage message = messages.get(position);
        final IContainerItemProvider.MessageProvider provider = RongIM.getMessageTemplate(message.getContent().getClass());
        if (provider == null) {
            return new View(context);
        }
        View view = convertView != null && madeBy.get(convertView) == provider
                ? convertView : provider.newView(context, parent);
        madeBy.put(view, provider);
        provider.bindView(view, position, message);
        // Only taps reach the provider: this stub never calls onItemLongClick, whereas IMKit
        // passes a long press on a message row to the provider's onItemLongClick.
        view.setOnClickListener(v -> provider.onItemClick(v, position, message.getContent(), message));
        return view;
    }
}
