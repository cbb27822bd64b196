/*
 * Backs a grid of picked images: one cell per path in gridImgPathList, plus a trailing add tile
 * while there are fewer than nine paths. Images load through Glide, as a URL when the path
 * contains http and as a local file otherwise. A cell's cancel icon removes that path from the
 * grid list and every equal path from the photo and camera lists, then refreshes the grid. All
 * three lists are the caller's own objects, so the caller sees these removals.
 */
package com.beldano.variety.tuikit.circle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.beldano.variety.R;
import com.beldano.variety.tuikit.circle.util.ListUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SendColleagueAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater inflater;
    public String bizCommunity;
    /**
     * Cell edge in pixels, computed once in the constructor and passed to every Glide override.
     */
    private int imageSize;
    private List<String> gridImgPathList;//文件路径
    /**
     * On cancel, every entry equal to the removed grid path is taken out of this list and out of
     * cameraImgPathList.
     */
    private List<String> photoImgPathList;
    /**
     * Optional pair set by setTextChangedListenerView; while either is null, emptying the grid
     * leaves the send view alone.
     */
    private EditText etCommunityReleaseContent;
    private List<String> cameraImgPathList;
    private TextView tvCommunityReleaseSend;

    public SendColleagueAdapter(Context context, List<String> gridImgPathList,
                                List<String> photoImgPathList, List<String> cameraImgPathList) {
        inflater = LayoutInflater.from(context);
        this.mContext = context;
        this.gridImgPathList = gridImgPathList;
        this.photoImgPathList = photoImgPathList;
        this.cameraImgPathList = cameraImgPathList;
        // E.g. a 1080 px wide screen where 40 dp equals 120 px gives (1080 - 120) / 3 = 320 px;
        // integer division drops any remainder.
        imageSize = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(
                10 * 4)) / 3;
    }

    public void setTextChangedListenerView(EditText etCommunityReleaseContent, TextView tvCommunityReleaseSend) {
        this.etCommunityReleaseContent = etCommunityReleaseContent;
        this.tvCommunityReleaseSend = tvCommunityReleaseSend;
    }

    @Override
    public int getCount() {
        // Three paths give four cells, the last being the add tile; nine or more give exactly the
        // path count with no add tile; a null list gives no cells.
        if (this.gridImgPathList != null) {
            if (this.gridImgPathList.size() < 9) {
                return this.gridImgPathList.size() + 1;
            } else {
                return this.gridImgPathList.size();
            }
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // Only positions below the path count hold a path; the add tile has none.
        return this.gridImgPathList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.comm_item_grid_image, parent, false);
        }
        // The cell may be recycled, so the cancel visibility and click listener below are set
        // again on every bind.
        final ImageView imageView = (ImageView) convertView.findViewById(R.id.comm_item_grid_image_imageview);
        final ImageView cancel = (ImageView) convertView.findViewById(R.id.comm_item_grid_image_cancel);
        // Reached only when getCount added the add tile, that is, when fewer than nine paths
        // exist.
        if (position == this.gridImgPathList.size()) {
            Glide.with(mContext).load(R.drawable.tam_add_image).apply(new RequestOptions().override(imageSize)).into(imageView);
            cancel.setVisibility(View.GONE);

        } else {
            cancel.setVisibility(View.VISIBLE);
            // A plain substring test: any path containing http, https URLs included, goes to Glide
            // as a string, and everything else is read as a file path.
            if (this.gridImgPathList.get(position).contains("http")) {
                Glide.with(mContext).load(this.gridImgPathList.get(position)).apply(new RequestOptions().override(imageSize)).into(imageView);
            } else {
                File file = null;
                file = new File(this.gridImgPathList.get(position));
                Glide.with(mContext).load(file)
                        .apply(new RequestOptions().override(imageSize))
                        .into(imageView);
            }
        }

        // The listener captures this position; on the add tile the icon is hidden, so it can fire
        // only for image cells.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                //删除点击的item项
                if (ListUtil.isNotEmptyList(photoImgPathList)) {
                    // Matches are gathered first and removed afterwards, because removing from the
                    // list while the for-each loop walks it would throw
                    // ConcurrentModificationException.
                    List<String> photoList = new ArrayList<String>();
                    for (String path : photoImgPathList) {
                        if (path.equals(gridImgPathList.get(position))) {
                            photoList.add(path);
                        }
                    }
                    photoImgPathList.removeAll(photoList);
                }
                if (ListUtil.isNotEmptyList(cameraImgPathList)) {
                    List<String> cameraList = new ArrayList<String>();
                    for (String path : cameraImgPathList) {
                        if (path.equals(gridImgPathList.get(position))) {
                            cameraList.add(path);
                        }
                    }
                    cameraImgPathList.removeAll(cameraList);
                }
                // Index removal must come after both loops, since they still read the path at this
                // position.
                gridImgPathList.remove(position);
                // Only when the last image is gone: the send view gets alpha 0.6 if the text field
                // is empty, otherwise 1.
                if (ListUtil.isEmptyList(gridImgPathList)) {
                    if (etCommunityReleaseContent != null && tvCommunityReleaseSend != null) {
                        if (etCommunityReleaseContent.getText().length() == 0) {
                            tvCommunityReleaseSend.setAlpha(0.6f);
                        } else {
                            tvCommunityReleaseSend.setAlpha(1);
                        }
                    }
                }
                // Rebinds all cells with shifted positions; e.g. removing one of nine paths leaves
                // eight images plus the add tile again.
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

}
