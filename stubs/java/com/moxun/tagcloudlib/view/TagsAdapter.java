// Stand-in for TagCloudLib (com.moxun.tagcloudlib): supplies the tag views of a TagCloudView.
package com.moxun.tagcloudlib.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public abstract class TagsAdapter {
    private TagCloudView cloud;

    public abstract int getCount();

    public abstract View getView(Context context, int position, ViewGroup parent);

    public abstract Object getItem(int position);

    public abstract int getPopularity(int position);

    /** Called as a tag turns towards the back (alpha falls towards 0) or the front (towards 1). */
    public abstract void onThemeColorChanged(View view, int themeColor, float alpha);

    void attach(TagCloudView cloud) {
        this.cloud = cloud;
    }

    public final void notifyDataSetChanged() {
        if (cloud != null) {
            cloud.reload();
        }
    }
}
