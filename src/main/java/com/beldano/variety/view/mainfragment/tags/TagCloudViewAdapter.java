/*
 * Supplies tag views to a tag cloud from a list of apply items. The cloud asks getCount and
 * getView to build one view per item, uses getPopularity to weigh each tag, and calls
 * onThemeColorChanged to fade image and text as a tag's alpha changes. The list reference is
 * stored as given, so later changes to it show up on the next redraw.
 */
package com.beldano.variety.view.mainfragment.tags;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.moxun.tagcloudlib.view.TagsAdapter;
import com.beldano.variety.R;
import com.beldano.variety.bean.apply;
import com.beldano.variety.common.utils.GlideUtils;

import java.util.List;

public class TagCloudViewAdapter  extends TagsAdapter {

    private List<apply> mList;

    public TagCloudViewAdapter(List<apply> mList) {
        this.mList = mList;
    }

   @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public View getView(Context context, int position, ViewGroup parent) {
        // A fresh view is inflated on every call; none are reused.
        View view = View.inflate(context, R.layout.item_tagcloudview, null);
        TextView textView = view.findViewById(R.id.text);
        ImageView imageView = view.findViewById(R.id.image);
        //设置数据
        GlideUtils.getInstances().loadUserRoundImg(context,imageView,getItem(position).img);
        textView.setText(getItem(position).title);
        TextView textView1 = view.findViewById(R.id.text2);
        // Both text fields show the same title.
        textView1.setText(getItem(position).title);
        return view;
    }

    @Override
    public apply getItem(int position) {
        return mList.get(position);
    }

    @Override
    public int getPopularity(int position) {

        // Integer division groups items in fives: positions 0 to 4 give 0, 5 to 9 give 1, so later
        // items rank higher.
        return position / 5;
    }

    @Override
    public void onThemeColorChanged(View view, int themeColor, float alpha) {
        ImageView imageView = view.findViewById(R.id.image);
        // The filter's alpha grows as the tag's alpha falls, capped at 60 percent: alpha 0.5 gives
        // (int)(255 × 0.5 × 0.6) = 76.
        imageView.setColorFilter(Color.argb((int) (255 * (1 - alpha) * 0.6), 255, 255, 255));
        TextView textView = view.findViewById(R.id.text);
        // The text colour is only changed while alpha lies strictly between 0.05 and 0.95.
        if (alpha < .95 && alpha > .05)
            textView.setTextColor(Color.argb((int) (255 * (alpha - 1)), 255, 255, 255));
    }

}
