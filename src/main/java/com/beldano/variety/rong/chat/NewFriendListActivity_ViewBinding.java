/*
 * Finds the new-friend screen's back button and two lists, each with a text label, and assigns
 * them to the activity's fields. One list and label pair uses the month ids and the other uses the
 * three-day ids. unbind drops all five references. Build the binding after the content view is
 * set, and unbind only once.
 */
package com.beldano.variety.rong.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldano.variety.R;

/**
 * description: View绑定ButterKnife
 */
public class NewFriendListActivity_ViewBinding implements Unbinder {
    private NewFriendListActivity target;

    public NewFriendListActivity_ViewBinding(NewFriendListActivity target) {
        // Uses the decor view as the search root, so any view in the window can be found.
        this(target, target.getWindow().getDecorView());
    }

    public NewFriendListActivity_ViewBinding(NewFriendListActivity target, View source) {
        this.target = target;

        target.iv_new_title_back = Utils.findRequiredViewAsType(source, R.id.iv_new_title_back, "field 'iv_new_title_back'", ImageView.class);
        // Field and id names differ here: recyclerViewMonth is filled from the
        // recycler_new_friend_list_month id, and the quoted text only names the field in a
        // missing-view error.
        target.recyclerViewMonth = Utils.findRequiredViewAsType(source, R.id.recycler_new_friend_list_month, "field 'recyclerViewMonth'", RecyclerView.class);


        target.tv_new_friend_list_three_month = Utils.findRequiredViewAsType(source, R.id.tv_new_friend_list_three_month, "field 'tv_new_friend_list_three_month'", TextView.class);


        target.recyclerViewThreeDay = Utils.findRequiredViewAsType(source, R.id.recycler_new_friend_list_three_day, "field 'recyclerViewThreeDay'", RecyclerView.class);


        target.tv_new_friend_list_three_day = Utils.findRequiredViewAsType(source, R.id.tv_new_friend_list_three_day, "field 'tv_new_friend_list_three_day'", TextView.class);
    }

    @Override
    public void unbind() {
        NewFriendListActivity target = this.target;
        // A null target means unbind already ran, so a repeated call fails here rather than
        // passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_new_title_back = null;
        target.recyclerViewMonth = null;

        target.tv_new_friend_list_three_month = null;

        target.recyclerViewThreeDay = null;

        target.tv_new_friend_list_three_day = null;
    }
}
