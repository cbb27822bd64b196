/*
 * Shows chosen photos and videos as RecyclerView thumbnails, optionally followed by an "add" tile.
 * The tile is an entry with an empty path, and getData, appendPhoto and the delete handler all
 * rely on this to tell it from real media. When isShowAddAndDel is true, the tile sits last until
 * the list reaches maxNum, and deleting an item adds it back if none is left. strings collects
 * each bound item's path as rows are drawn, so getAllPath reflects what has been shown rather than
 * the list itself. Thumbnail clicks report the row position to an OnItemClickListener; the first
 * constructor takes that listener from the Context itself.
 */
package com.beldano.variety.tuikit.circle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.beldano.variety.R;
import com.beldano.variety.tuikit.circle.bean.PhotoBeanNew;
import com.beldano.variety.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 照片和视频的选择适配器
 */
public class PhotoOrVideoChooseAdapter extends RecyclerView.Adapter<PhotoOrVideoChooseAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    private OnItemClickListener mlistener;
    private List<PhotoBeanNew> list = new ArrayList<>();
    private List<String> strings = new ArrayList<>();
    private Context mContext;
    /**
     * -1 means no limit was given; getData then always drops the last entry as the add tile.
     */
    private int maxNum = -1;
    private int sizePic = -1;
    private boolean isShowAddAndDel = true;

    public PhotoOrVideoChooseAdapter(Context context, int maxNum, boolean isShowAddAndDel) {
        this.mContext = context;
        this.maxNum = maxNum;
        this.isShowAddAndDel = isShowAddAndDel;
        // This constructor needs the context to implement OnItemClickListener; otherwise the cast
        // throws ClassCastException.
        mlistener = (OnItemClickListener) context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (isShowAddAndDel)
            list.add(createAddEntry());
    }

    public PhotoOrVideoChooseAdapter(Context context, OnItemClickListener listener, boolean isShowAddAndDel, int maxNum) {
        this.mContext = context;
        this.mlistener = listener;
        this.isShowAddAndDel = isShowAddAndDel;
        this.maxNum = maxNum;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (isShowAddAndDel)
            list.add(createAddEntry());
    }

    /**
     * Clears the path cache, copies the given entries, and appends the add tile unless the count
     * already equals maxNum. Example with maxNum 9: five items give six entries with the tile
     * last, while nine items give nine entries and no tile. A null list empties everything, tile
     * included.
     */
    public void reloadList(List<PhotoBeanNew> list) {
        strings.clear();
        if (null != list) {
            this.list.clear();
            this.list.addAll(list);
            if (this.list.size() == maxNum) {
                //已满，不再追加添加按钮
            }else{
                if(isShowAddAndDel)
                    this.list.add(createAddEntry());
            }
        } else {
            this.list.clear();
        }

        notifyDataSetChanged();
    }

    public void appendPhoto(PhotoBeanNew pbn) {
        if (null != pbn) {
            // Example with maxNum 9: with four photos plus the tile (5 entries), the new photo
            // goes in at index 4 and the tile stays last. At 9 entries the last slot, the tile, is
            // overwritten, so the list stays at maxNum. Without the tile, the photo is just
            // appended.
            if (!isShowAddAndDel)
                this.list.add(pbn);
            else if (this.list.size() != maxNum)
                this.list.add(this.list.size() - 1, pbn);
            else
                this.list.set(this.list.size() - 1, pbn);   //替换添加按钮
        }
        notifyDataSetChanged();
    }

    /**
     * Returns only real media. If only the add tile is left, the result is a new empty list. If
     * the list is full and its last entry has a path, the result is the backing list itself.
     * Otherwise it is a subList view without the last entry, so every non-empty result shares
     * storage with the adapter.
     */
    public List<PhotoBeanNew> getData() {
        if (!isShowAddAndDel)
            return list;
        if (maxNum != -1) {
            //只剩添加按钮时返回空集合
            if (list.size() == 1 && TextUtil.isEmpty(list.get(0).path)) {
                return new ArrayList<>();
            }
            //已满且最后一项有路径时返回全部
            if (list.size() == maxNum && !TextUtil.isEmpty(list.get(list.size() - 1).path)) {
                return list;
            }
            return list.subList(0, list.size() - 1);
        }
        return list.subList(0, list.size() - 1);
    }

    /**
     * Counts entries whose type contains "video"; entries with an empty type, such as the add
     * tile, are skipped.
     */
    public int getVideoSize() {
        int size = 0;
        if (list.size() > 0) {
            for (PhotoBeanNew entry : list) {
                if (!TextUtil.isEmpty(entry.type) && entry.type.contains("video")) {
                    size += 1;
                }
            }
        }
        return size;
    }

    public List<PhotoBeanNew> getAllData() {
        return list;
    }

    public List<String> getAllPath() {
        return strings;
    }

    public PhotoBeanNew getEntry(int position) {
        return list.get(position);
    }

    /**
     * The add tile is a blank PhotoBeanNew, told apart from media only by TextUtil.isEmpty on its
     * path.
     */
    private PhotoBeanNew createAddEntry() {
        return new PhotoBeanNew();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_selected_photo_video, parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PhotoBeanNew entry = list.get(position);
        if (TextUtil.isEmpty(entry.path)) {
            holder.mImageView.setImageResource(R.drawable.photo_add);
            holder.ivDelete.setVisibility(View.GONE);
            holder.ivVideoPlay.setVisibility(View.GONE);
        } else {
            // A path is recorded on its first bind. The check searches the cached list's string
            // form, so any path already present as part of that text is skipped.
            if (!strings.toString().contains(entry.path))
                strings.add(entry.path);
            if (entry.type.contains("video")) {
                holder.ivVideoPlay.setVisibility(View.VISIBLE);
            } else {
                holder.ivVideoPlay.setVisibility(View.GONE);
            }
            Glide.with(mContext).load(entry.path).transition(DrawableTransitionOptions.withCrossFade()).into(holder.mImageView);
            if (isShowAddAndDel)
                holder.ivDelete.setVisibility(View.VISIBLE);
            else
                holder.ivDelete.setVisibility(View.GONE);
            // The click removes the entry at the position captured at bind time. It then appends
            // the add tile only if no empty-path entry remains and the tile is enabled. Example:
            // with maxNum 9 and nine photos, deleting one leaves eight and adds the tile, making
            // nine entries again.
            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    list.remove(position);
                    strings.remove(entry.path);
                    boolean hasAdd = true;
                    for (PhotoBeanNew s : list) {
                        if (TextUtil.isEmpty(s.path)) {
                            hasAdd = false;
                        }
                    }
                    if (hasAdd && isShowAddAndDel)
                        list.add(createAddEntry());
                    notifyDataSetChanged();
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type makes every row its own type, so each holder is
        // created knowing its row index.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public CardView cardViewProcessImg;
        private int position;
        private ImageView mImageView;
        private ImageView ivDelete;
        private ImageView ivVideoPlay;

        /**
         * The position stored here is the view type, which equals the adapter position when the
         * holder was created, and it is what a click reports to the listener.
         */
        private ViewHolder(View itemView, int position) {
            super(itemView);
            this.position = position;
            mImageView = itemView.findViewById(R.id.image);
            ivDelete = itemView.findViewById(R.id.iv_delete);
            ivVideoPlay = itemView.findViewById(R.id.iv_video_play);
            mImageView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            mlistener.onItemClicked(this.position);
        }
    }

    public interface OnItemClickListener {
        /**
         * 回调
         */
        void onItemClicked(int position);
    }
}
