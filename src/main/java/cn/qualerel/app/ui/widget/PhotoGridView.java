/*
 * Shows photo thumbnails in a grid, with an add button kept as the last cell, loads each thumbnail
 * with Glide from a web address or a local file, and opens PhotoPagerActivity when a thumbnail is
 * tapped. The photoUris list and the child views are changed together by add, the per-item delete
 * handler and setAll, and changes are reported through OnPhotoChangedListener. onMeasure derives
 * the cell size from the width, and resetLayoutParams reapplies size and margins by child index
 * after each change, re-attaching the add button while there is room.
 */
package cn.qualerel.app.ui.widget;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;

import cn.qualerel.app.ui.widget.roundedimageview.RoundedImageView;

import com.app.smgdiancan.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.zalrelia.baselibrary.PhotoPagerActivity;
import com.zalrelia.baselibrary.PhotoItem;
import com.zalrelia.baselibrary.utils.GlideHelper;
import com.zalrelia.baselibrary.utils.ScreenUtil;
import com.zalrelia.baselibrary.utils.Utils;
import com.zalrelia.baselibrary.utils.VersionUtils;
import com.zalrelia.baselibrary.utils.ViewUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class PhotoGridView extends GridLayout {

    /**
     * Resource id 0 marks that no delete drawable was configured; Android never issues 0 as a
     * valid resource id.
     */
    private static final int NULL = 0;
    Button addButton;

    private Activity mContext;
    private int itemLayoutResId = R.layout.item_photo;

    private ArrayList<Uri> photoUris = new ArrayList<>();
    private OnPhotoChangedListener onPhotoChangedListener;//监听

    /**
     * Upper bound on photo cells; while the add button is attached, the child count can exceed
     * this by one.
     */
    private int maxChildCount = 8;
    //分割线尺寸
    private int dividerSpace = ScreenUtil.dip2px(10);
    //添加按钮
    private int addButtonSrcId = R.drawable.icon_post_addpicture;
    //删除按钮
    private int deleteButtonSrcId;
    private boolean deleteButtonVisible;

    /**
     * Cell width and height in pixels; 0 until the first onMeasure, so cells added earlier get 0x0
     * params until measuring resizes them.
     */
    private int itemSize;

    /**
     * When true, the add button is removed once the grid is full and put back when a photo is
     * deleted; when false, resetLayoutParams always keeps it attached.
     */
    private boolean autoHide = true;
    /**
     * Applied on each add: false hides the add button and the new item's delete icon.
     */
    private boolean autoNeed = true;

    public PhotoGridView(Context context) {
        super(context);
        // The context must be an Activity, or this cast throws ClassCastException; Glide is bound
        // to it in add.
        mContext = (Activity) context;
        init(null);
    }

    public PhotoGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = (Activity) context;
        init(attrs);
    }

    public PhotoGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = (Activity) context;
        init(attrs);
    }

    public void setAllPhotos(List<PhotoItem> photoItems) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (PhotoItem photoItem : photoItems) {
            uris.add(Uri.parse(photoItem.getUri()));
        }
        setAll(uris, false);
    }

    public void setAll(List<String> uris) {
        ArrayList<Uri> paths = new ArrayList<>();
        for (String s : uris) {
            paths.add(Uri.parse(s));
        }
        setAll(paths, false);
    }

    public void setAll(ArrayList<Uri> photoUris, boolean append) {
        // Returns early, changing nothing, when Utils.equals reports true for the current list,
        // the new list and maxChildCount.
        if (Utils.equals(this.photoUris, photoUris, this.maxChildCount)) {
            return;
        }

        if (!append) {
            // Cleared without removal callbacks; only the adds that follow notify the listener.
            this.photoUris.clear();
            // This also detaches the add button; the first add re-attaches it through
            // resetLayoutParams, and the call below does so when the list is empty.
            this.removeAllViews();

            int realCount = Math.min(photoUris.size(), this.maxChildCount);
            for (int i = 0; i < realCount; i++) {
                add(photoUris.get(i));
            }
            resetLayoutParams();
        } else {
            //用一个ListIterrator来删除
            ListIterator<Uri> listIterator = this.photoUris.listIterator();
            while (listIterator.hasNext()) {
                Uri temp = listIterator.next();
                if (!photoUris.contains(temp)) {
                    listIterator.remove();
                    removeViewByTag(temp);
                    notifyPhotoRemoved(temp);
                } else {
                    // List.remove drops only the first equal entry, so a duplicate in the caller's
                    // list is added again below.
                    photoUris.remove(temp);
                }
            }

            int maxCount = maxChildCount;
            // The add button occupies a child slot, so the limit is raised by one to compare
            // against getChildCount().
            if (addButton.getParent() != null) {
                maxCount++;
            }

            // Example: maxChildCount 8, five photos plus the attached button gives 6 children, so
            // maxCount 9 leaves room for 3 more. A negative room adds nothing.
            int addCount = Math.min(photoUris.size(), maxCount - this.getChildCount());
            for (int i = 0; i < addCount; i++) {
                add(photoUris.get(i));
            }
            resetLayoutParams();
        }

    }

    /**
     * Matches children by the Uri that add stores as each item view's tag.
     */
    private void removeViewByTag(Uri deleteTempUri) {
        for (int i = 0; i < getChildCount(); i++) {
            if (deleteTempUri.equals(getChildAt(i).getTag())) {
                this.removeView(getChildAt(i));
            }
        }
    }

    private OnClickListener onAddBtnClickListener;

    public void setOnAddButtonClickedListener(OnClickListener listener) {
        onAddBtnClickListener = listener;
    }

    /**
     * Column count 4 is set only when built from code without attributes; otherwise it comes from
     * the XML.
     */
    public void init(AttributeSet attrs) {
        if (attrs == null) {
            this.setColumnCount(4);
        }
        TypedArray ta = this.getContext().obtainStyledAttributes(attrs, R.styleable.PhotoGridView);
        if (null != ta) {
            addButtonSrcId = ta.getResourceId(R.styleable.PhotoGridView_add_button_src, R.drawable.icon_post_addpicture);
            deleteButtonSrcId = ta.getResourceId(R.styleable.PhotoGridView_delete_button_src, NULL);
            dividerSpace = ta.getDimensionPixelOffset(R.styleable.PhotoGridView_divider_space, ScreenUtil.dip2px(10));
            maxChildCount = ta.getInt(R.styleable.PhotoGridView_max_child_count, 8);
            itemLayoutResId = ta.getResourceId(R.styleable.PhotoGridView_item_layout_resource, R.layout.item_photo);
            autoHide = ta.getBoolean(R.styleable.PhotoGridView_add_button_auto_hide, true);
            autoNeed = ta.getBoolean(R.styleable.PhotoGridView_add_button_need_hide, true);
        }
        // Delete buttons are shown only when a delete drawable attribute was given.
        deleteButtonVisible = deleteButtonSrcId != NULL;

        addButton = new Button(getContext());
        addButton.setBackgroundResource(addButtonSrcId);
        addButton.setId(R.id.add_photo);
        // View.setForeground exists only from API 23.
        if (Build.VERSION.SDK_INT >= 23) {
            addButton.setForeground(getResources().getDrawable(R.drawable.selector_item_background));
        }
        // The listener field is read at click time, so setOnAddButtonClickedListener may be called
        // before or after init.
        ViewUtils.setOnClickListener(addButton, view -> {
            if (onAddBtnClickListener != null) {
                onAddBtnClickListener.onClick(view);
            }
        });
        mTransition = new LayoutTransition();
        mTransition.setAnimator(LayoutTransition.APPEARING, mTransition.getAnimator(LayoutTransition.APPEARING));
        mTransition.setAnimator(LayoutTransition.CHANGE_APPEARING, mTransition.getAnimator(LayoutTransition.CHANGE_APPEARING));
        mTransition.setAnimator(LayoutTransition.DISAPPEARING, mTransition.getAnimator(LayoutTransition.DISAPPEARING));
        this.setLayoutTransition(mTransition);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Width left after padding and the gaps between columns, split evenly. Example: 1080 px
        // wide, no padding, 30 px divider, 4 columns gives (1080 - 90) / 4 = 247 (integer
        // division).
        int w = (parentWidth - this.getPaddingStart() - getPaddingEnd() - dividerSpace * (this.getColumnCount() - 1))
                / this.getColumnCount();
        // Layout params are rebuilt only when the size changes, which avoids a new layout pass on
        // every measure.
        if (itemSize != w) {
            itemSize = w;
            if (getChildCount() == 0) {
                addView(addButton, generateLayoutParams(0));
            } else {
                resetLayoutParams();
            }
        }
        // measured after the cells are sized, so that the add button put in above shows at once
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void resetLayoutParams() {

        // Re-attaches the add button at the end when there is room or auto-hide is off.
        if ((hasStorage() || !autoHide) && addButton.getParent() == null) {
            addView(addButton);
        }

        // Margins depend on the index, so after any insert or removal every child's params are
        // reassigned.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setLayoutParams(generateLayoutParams(i));
        }
    }

    private boolean hasStorage() {
        // True while children number fewer than maxChildCount; with 8, up to 7 children leave
        // room.
        return getChildCount() <= maxChildCount - 1;
    }

    /**
     * Each cell gets a left gap unless it is in the first column and a top gap unless it is in the
     * first row. Example: 4 columns, index 5 is column 1, row 1, so it gets both margins; index 4
     * gets only the top margin.
     */
    private GridLayout.LayoutParams generateLayoutParams(int index) {
        MarginLayoutParams params = new MarginLayoutParams(itemSize, itemSize);
        if (index % getColumnCount() != 0) {
            params.leftMargin = dividerSpace;
        }
        Log.i("itemsiez", "index:" + index + ",leftMargin:" + params.leftMargin);
        if (index / getColumnCount() > 0) {
            params.topMargin = dividerSpace;
        }
        return new GridLayout.LayoutParams(params);
    }

    private LayoutTransition mTransition;

    public void add(String path) {
        Log.e("TAG", "==============退款详情=======RoundedImageView===0000====" + path);
        add(Uri.parse(path));
    }

    public void add(final Uri uri) {
        // The item layout must contain the delete button, delete icon and a RoundedImageView with
        // the ids looked up below.
        final View itemView = inflate(getContext(), itemLayoutResId, null);
        final View deleteBtn = itemView.findViewById(R.id.grid_item_delete_button);
        ImageView deleteIcon = (ImageView) itemView.findViewById(R.id.grid_item_delete_icon);

        if (deleteButtonVisible) {
            deleteBtn.setVisibility(View.VISIBLE);
            deleteIcon.setImageResource(deleteButtonSrcId);
        } else {
            deleteBtn.setVisibility(View.GONE);
        }
        RoundedImageView image = (RoundedImageView) itemView.findViewById(R.id.grid_item_picture);
        Log.e("TAG", "==============退款详情=======RoundedImageView=======" + uri.getPath());
        // Web addresses and these path prefixes are loaded as remote images; any other path is read
        // as a local file.
        String scheme = uri.getScheme();
        boolean webAddress = scheme != null && scheme.startsWith("http");
        // Relative upload paths are turned into a full URL by GlideHelper; a full http(s) URI is
        // loaded as is. The Uri must have a path, because getPath() is dereferenced here.
        if (webAddress || uri.getPath().startsWith("http") || uri.getPath().startsWith("/uploads/image") || uri.getPath().startsWith("//uploads/image") || uri.getPath().startsWith("uploads/image")) {
            Log.e("TAG", "==============退款详情=======RoundedImageView====111111===" + uri.getPath());


            Glide.with(mContext)
                    .load(webAddress ? uri.toString() : GlideHelper.getFullPathHttpUrl(uri.getPath()))
                    .centerCrop()
                    .placeholder(VersionUtils.hasLollipop() ? R.drawable.ic_gallery_v21 : R.drawable.ic_gallery)
                    .into(image);
        } else {
            File sd = new File(uri.getPath());

            Glide.with(mContext)
                    .load(sd)
                    .centerCrop()
                    .placeholder(VersionUtils.hasLollipop() ? R.drawable.ic_gallery_v21 : R.drawable.ic_gallery)
                    .into(image);
        }


        // The tag lets removeViewByTag and setAll find this view by its Uri.
        itemView.setTag(uri);

        // While the add button is attached, inserts before it, the last child, which keeps it at
        // the end; otherwise appends.
        addView(itemView, addButton.getParent() != null ? getChildCount() - 1 : getChildCount());

        resetLayoutParams();

        // The list is updated after the view is inserted, so the listener sees both in their new
        // state.
        photoUris.add(uri);

        notifyPhotoAdded(uri);

        addButton.setVisibility(autoNeed == true ? View.VISIBLE : View.GONE);
        deleteIcon.setVisibility(autoNeed == true ? View.VISIBLE: View.GONE);
        // Opens the pager with all photo URIs as strings, starting at the tapped view's child
        // index; the image getter returns null for the add button and the picture view for a photo
        // cell.
        itemView.setOnClickListener(view -> PhotoPagerActivity.launch(getContext(), this, getPhotosUris(), indexOfChild(view), new PhotoPagerActivity.ImageGetterFromItemView() {
            @Override
            public View getImage(int position, View clickedView) {
                if (clickedView == addButton) {
                    return null;
                }
                return clickedView.findViewById(R.id.grid_item_picture);
            }
        }));

        deleteBtn.setOnClickListener((View v) -> {
            PhotoGridView.this.removeView(itemView);
            // Example with 8 as the limit and auto-hide on: deleting from 8 photos leaves 7
            // children, so the detached add button returns.
            if (getChildCount() == maxChildCount - 1
                    && addButton.getParent() == null
                    && autoHide) {
                addView(addButton);
            }
            resetLayoutParams();
            photoUris.remove(uri);
            notifyPhotoRemoved(uri);
        });
        // Example: the 8th photo plus the attached button makes 9 children, above 8, so the button
        // is removed; with 8 children hasStorage is then false and resetLayoutParams does not
        // re-add it.
        if (getChildCount() > maxChildCount && autoHide) {
            PhotoGridView.this.removeView(addButton);
        }
    }

    /**
     * Returns a new list of strings; changing it does not affect the grid.
     */
    public ArrayList<String> getPhotosUris() {
        ArrayList<String> uris = new ArrayList<>();
        for (Uri uri : photoUris) {
            uris.add(uri.toString());
        }
        return uris;
    }

    public ArrayList<Uri> getPhotos() {
        // Returns the internal list itself, so editing it changes photoUris without touching the
        // views or notifying.
        return photoUris;
    }

    public interface OnPhotoChangedListener {
        void onPhotoAdded(Uri uri);

        void onPhotoRemoved(Uri uri);
    }

    public void setOnPhotoChangedListener(OnPhotoChangedListener onPhotoChangedListener) {
        this.onPhotoChangedListener = onPhotoChangedListener;
    }

    private void notifyPhotoAdded(Uri uri) {
        if (onPhotoChangedListener != null) {
            onPhotoChangedListener.onPhotoAdded(uri);
        }
    }

    private void notifyPhotoRemoved(Uri uri) {
        if (onPhotoChangedListener != null) {
            onPhotoChangedListener.onPhotoRemoved(uri);
        }
    }

    /**
     * Takes effect on the next add, which is where autoNeed sets the add button's visibility.
     */
    public void setAutoNeed(boolean autoNeed) {
        this.autoNeed = autoNeed;
    }
}
