// Stand-in for TUIKit tuicontact: only its SelectedAdapter is used, the horizontal strip of
// chosen members (each shown by its display name).
package com.tencent.qcloud.tuikit.tuicontact.classicui.pages;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuikit.tuicontact.bean.GroupMemberInfo;

import java.util.ArrayList;
import java.util.List;

public class StartGroupMemberSelectActivity extends BaseLightActivity {

    public static class SelectedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<GroupMemberInfo> members = new ArrayList<>();

        public void setMembers(ArrayList<GroupMemberInfo> members) {
            this.members = members == null ? new ArrayList<>() : members;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // In this stub each chosen member is a plain text name with no avatar image, unlike
            // TUIKit's strip of selected members.
            TextView name = new TextView(parent.getContext());
            int pad = (int) (6 * parent.getResources().getDisplayMetrics().density);
            name.setPadding(pad, pad, pad, pad);
            name.setSingleLine(true);
            return new RecyclerView.ViewHolder(name) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(members.get(position).getDisplayName());
        }

        @Override
        public int getItemCount() {
            return members.size();
        }
    }
}
