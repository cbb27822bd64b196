// Stand-in for TUIKit tuicontact: a contact list with a check box per row. Ids handed to
// setAlreadySelectedList show checked and cannot be changed; other rows report each change to
// the listener. Rows come from the presenter (loadDataSource).
package com.tencent.qcloud.tuikit.tuicontact.classicui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean;
import com.tencent.qcloud.tuikit.tuicontact.presenter.ContactPresenter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ContactListView extends LinearLayout {
    private final List<ContactItemBean> items = new ArrayList<>();
    private final Set<String> alreadySelected = new HashSet<>();
    private final Set<String> selected = new HashSet<>();
    private final RecyclerView recyclerView;
    private ContactPresenter presenter;
    private OnSelectChangedListener onSelectChangedListener;

    public ContactListView(Context context) {
        this(context, null);
    }

    public ContactListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new Adapter());
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPresenter(ContactPresenter presenter) {
        this.presenter = presenter;
    }

    public void loadDataSource(int dataSource) {
        if (presenter != null) {
            presenter.loadDataSource(dataSource);
        }
    }

    public void setAlreadySelectedList(List<String> ids) {
        alreadySelected.clear();
        if (ids != null) {
            alreadySelected.addAll(ids);
        }
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    public void setOnSelectChangeListener(OnSelectChangedListener listener) {
        this.onSelectChangedListener = listener;
    }

    /** Called by the presenter with the rows to show. */
    public void onDataSourceChanged(List<ContactItemBean> data) {
        items.clear();
        items.addAll(data);
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    public interface OnSelectChangedListener {
        void onSelectChanged(ContactItemBean contact, boolean selected);
    }

    public interface DataSource {
        /**
         * Only the friend list is named in this stub, while the kit's DataSource also names black
         * lists, group lists and group members.
         */
        int FRIEND_LIST = 1;
    }

    private class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            CheckBox box = new CheckBox(parent.getContext());
            int pad = (int) (12 * getResources().getDisplayMetrics().density);
            box.setPadding(pad, pad, pad, pad);
            box.setGravity(Gravity.CENTER_VERTICAL);
            box.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(box) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final ContactItemBean item = items.get(position);
            CheckBox box = (CheckBox) holder.itemView;
            box.setOnCheckedChangeListener(null);
            box.setText(item.getDisplayName());
            boolean fixed = alreadySelected.contains(item.getId());
            box.setEnabled(!fixed);
            box.setChecked(fixed || selected.contains(item.getId()));
            box.setOnCheckedChangeListener((button, isChecked) -> {
                if (isChecked) {
                    selected.add(item.getId());
                } else {
                    selected.remove(item.getId());
                }
                if (onSelectChangedListener != null) {
                    onSelectChangedListener.onSelectChanged(item, isChecked);
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
