/*
 * Shows up to maxColumnCount × maxRowCount images from URL strings in a grid, with a separate
 * sizing path when only one image is shown. The setters store the URLs and call setupViews.
 * setupViews reuses the children when their count already matches, or rebuilds them through
 * createImageView, and each child then loads its image through setImageUrl with Glide. A single
 * image whose params are WRAP_CONTENT on both sides is loaded at its original size, then resized
 * by setExpectLayoutParams from its pixel dimensions; other images use fixed-size or MATCH_PARENT
 * params. onMeasure sizes the grid from the first child's measured size plus dividers, onLayout
 * places children row-major by index, and a tap opens PhotoPagerActivity with every URL.
 */
package cn.qualerel.app.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.util.Pair;

import cn.qualerel.app.common.utils.Utils;
import cn.qualerel.app.utils.DisplayUtil;

import com.app.smgdiancan.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalrelia.baselibrary.PhotoPagerActivity;
import com.zalrelia.baselibrary.utils.GlideHelper;
import com.zalrelia.baselibrary.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 *N宫格图片布局容器
 */
public class GridImageLayout extends ViewGroup {
    /**
     * Set by the two-argument constructor and by initWithAttr; Glide and DisplayUtil.dip2px read
     * it when images load.
     */
    private Context mContext;

    /**
     * 单图最大宽度
     */
    private int singleImageMaxWidth = 0;

    /**
     * 单图最大高度
     */
    private int singleImageMaxHeight = 0;

    /**
     * 单图时图片宽度
     */
    private int singleImageWidth = 0;

    /**
     * 单图时图片高度
     */
    private int singleImageHeight = 0;

    /**
     * 两张图时子项图片大小
     */
    private int doubleImageSize = DEFAULT_DOUBLE_IMAGE_MAX_SIZE;
    /**
     * Static, so it is converted once when the class loads, before any instance field initializer
     * reads it.
     */
    private static final int DEFAULT_DOUBLE_IMAGE_MAX_SIZE = ScreenUtil.dip2px(93);

    /**
     * 多图时子项图片大小
     */
    private int multImageSize = DEFAULT_MULT_IMAGE_MAX_SIZE;
    private static final int DEFAULT_MULT_IMAGE_MAX_SIZE = ScreenUtil.dip2px(93);

    /**
     * 水平分隔线
     */
    private int mHorizontalDividerSize = DEFAULT_DIVIDER_SIZE;

    /**
     * 垂直分隔线
     */
    private int mVerticalDividerSize = DEFAULT_DIVIDER_SIZE;
    private static final int DEFAULT_DIVIDER_SIZE = ScreenUtil.dip2px(6);

    /**
     * 最大列数
     */
    private int maxColumnCount = DEFAULT_MAX_COLUMN_COUNT;
    private static final int DEFAULT_MAX_COLUMN_COUNT = 3;

    /**
     * 最大行数
     */
    private int maxRowCount = DEFAULT_MAX_ROW_COUNT;
    private static final int DEFAULT_MAX_ROW_COUNT = 3;

    /**
     * When true, grids of two or more images measure each child as an equal square that splits the
     * available width, and a single image takes the wrap-content path with max bounds.
     */
    private boolean imageSizeAutoFit;

    /**
     * 占位图
     */
    private int placeHolderRes;

    /**
     * 图片圆角半径
     */
    private float cornerRadius;

    /**
     * Stays null until a setter gets a non-empty list; the List setter keeps the caller's list
     * reference, and setupViews and the click handler read it directly.
     */
    private List<String> imageUris;

    //点击事件
    private OnClickListener onClickListener;

    /**
     * Skips initWithAttr, so every field keeps its declared default; placeHolderRes stays 0 and
     * cornerRadius stays 0.
     */
    public GridImageLayout(Context context) {
        super(context);
        mContext = context;
    }

    public GridImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWithAttr(context, attrs);
        mContext = context;
    }

    public GridImageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWithAttr(context, attrs);
    }

    public void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }

    private void initWithAttr(Context context, AttributeSet attrs) {
        this.mContext = context;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.GridImageLayout);
        if (ta != null) {
            singleImageMaxWidth = (int) ta.getDimension(R.styleable.GridImageLayout_singleImageMaxWidth, 0);
            singleImageMaxHeight = (int) ta.getDimension(R.styleable.GridImageLayout_singleImageMaxHeight, 0);
            int singleImageSize = (int) ta.getDimension(R.styleable.GridImageLayout_singleImageSize, 0);
            doubleImageSize = (int) ta.getDimension(R.styleable.GridImageLayout_doubleImageSize, DEFAULT_DOUBLE_IMAGE_MAX_SIZE);
            multImageSize = (int) ta.getDimension(R.styleable.GridImageLayout_multImageSize, DEFAULT_MULT_IMAGE_MAX_SIZE);
            mHorizontalDividerSize = (int) ta.getDimension(R.styleable.GridImageLayout_horizontalDividerSize, DEFAULT_DIVIDER_SIZE);
            mVerticalDividerSize = (int) ta.getDimension(R.styleable.GridImageLayout_verticalDividerSize, DEFAULT_DIVIDER_SIZE);
            maxColumnCount = ta.getInteger(R.styleable.GridImageLayout_maxColumnCount, DEFAULT_MAX_COLUMN_COUNT);
            maxRowCount = ta.getInteger(R.styleable.GridImageLayout_maxRowCount, DEFAULT_MAX_ROW_COUNT);
            imageSizeAutoFit = ta.getBoolean(R.styleable.GridImageLayout_imageSizeAutoFit, false);
            placeHolderRes = ta.getResourceId(R.styleable.GridImageLayout_placeHolder, R.drawable.ic_load_image);
            cornerRadius = ta.getDimension(R.styleable.GridImageLayout_cornerRadius, 0);
            // A positive single size sets a square single image; left at 0, the width and height
            // make setExpectLayoutParams take its wrap-content branch.
            if (singleImageSize > 0)
                singleImageWidth = singleImageHeight = singleImageSize;
            // Recycled only after every attribute has been read.
            ta.recycle();
        }
    }

    /**
     * Replaces any previous list with this one URL. The given size applies only while
     * imageSizeAutoFit is false; passing 0 for either side selects the wrap-content,
     * bitmap-measuring path.
     */
    public void setImageUrlWithSize(String url, int singleImageWidth, int singleImageHeight) {
        imageUris = new ArrayList<>();
        imageUris.add(url);
        this.singleImageWidth = singleImageWidth;
        this.singleImageHeight = singleImageHeight;
        setupViews();
    }

    /**
     * Rebuilds only when URLs exist, because the visible child count, min(columns × rows, URL
     * count), may change.
     */
    public void setMaxColumnCount(int maxColumnCount) {
        this.maxColumnCount = maxColumnCount;
        if (!Utils.isEmpty(imageUris)) {
            setupViews();
        }
    }

    /**
     * Children keep their current layout params until setupViews runs again; only onMeasure sees
     * the new flag at once.
     */
    public void setImageSizeAutoFit(boolean imageSizeAutoFit) {
        this.imageSizeAutoFit = imageSizeAutoFit;
        requestLayout();
    }


    /**
     * 设置图片Url
     */
    public void setImageUris(String... uris) {
        // Arrays.asList gives a fixed-size list backed by the array, and it is stored as is.
        setImageUris(Arrays.asList(uris));
    }

    public void setImageUris(List<String> uris) {
        // A list that Utils.isEmpty reports as empty is ignored, so the images already shown stay.
        if (!Utils.isEmpty(uris)) {
            this.imageUris = uris;
            setupViews();
        }
    }

    /**
     * 初始化图片显示列表
     */
    private void setupViews() {

        // With the default 3 × 3 and 12 URLs, 9 children are shown; the click handler still passes
        // all 12 URLs to the pager.
        int imageViewsCount = Math.min(maxColumnCount * maxRowCount, imageUris.size());
        if (imageViewsCount > 0) {
            // The reuse path is chosen by child count alone; it resets the params in place and
            // reloads each image instead of recreating the views.
            if (getChildCount() == imageViewsCount) {
                if (getChildCount() == 1) {
                    // The cast holds because every child is created by createImageView as a
                    // ColorFilterImageView.
                    ColorFilterImageView imageView = (ColorFilterImageView) getChildAt(0);
                    if (imageSizeAutoFit) {
                        // Passing 0,0 sets WRAP_CONTENT params, which makes setImageUrl measure
                        // the bitmap and resize the view.
                        setExpectLayoutParams(imageView, 0, 0);
                    } else {
                        setExpectLayoutParams(imageView, singleImageWidth, singleImageHeight);
                    }
                    setImageUrl(imageView, imageUris.get(0));

                } else {
                    for (int index = 0; index < getChildCount(); index++) {
                        ColorFilterImageView imageView = (ColorFilterImageView) getChildAt(index);
                        if (imageSizeAutoFit) {
                            // Params are changed in place, and the requestLayout below makes the
                            // change take effect.
                            imageView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                            imageView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                        } else {
                            // Exactly two URLs use doubleImageSize; three or more use
                            // multImageSize.
                            int size = (imageUris.size() == 2) ? doubleImageSize : multImageSize;
                            imageView.getLayoutParams().width = size;
                            imageView.getLayoutParams().height = size;
                        }
                        setImageUrl(imageView, imageUris.get(index));
                    }

                }

            } else {
                if (getChildCount() > 0) {
                    removeAllViews();
                }

                for (int index = 0; index < imageViewsCount; index++) {
                    ImageView imageView = createImageView(index);
                    // Called before addView, so setImageUrl reads the params that createImageView
                    // just set.
                    setImageUrl(imageView, imageUris.get(index));
                    addView(imageView);
                }
            }
            requestLayout();
        }
    }

    /**
     * 加载图片
     */
    private void setImageUrl(ImageView imageView, String uri) {
        // Only the single-image case with WRAP_CONTENT on both sides reaches this branch.
        if (imageView.getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT &&
                imageView.getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            Log.e("TAG",singleImageMaxWidth+"======singleImageMaxWidth=========setImageUrl=========singleImageMaxHeight======"+singleImageMaxHeight);
            // The fallback is written into the fields, so the setExpectLayoutParams call in
            // onResourceReady takes its bounded branch.
            if (singleImageMaxWidth <= 0 || singleImageMaxHeight <= 0){
                singleImageMaxWidth = DisplayUtil.dip2px(mContext, 100);
                singleImageMaxHeight = DisplayUtil.dip2px(mContext, 115);
            }
            // SIZE_ORIGINAL keeps the bitmap at its source pixel size, which the ratio calculation
            // needs; this path sets no placeholder.
            Glide.with(mContext)
                    .asBitmap()
                    .load(GlideHelper.getFullPathHttpUrl(uri))
                    .override(Target.SIZE_ORIGINAL)
                    .into(new ViewTarget<ImageView, Bitmap>(imageView) {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            int imageWidth = resource.getWidth();
                            int imageHeight = resource.getHeight();
                            // Replaces the wrap-content params with the computed fixed size before
                            // the bitmap is shown.
                            setExpectLayoutParams(imageView, imageWidth, imageHeight);
                            imageView.setImageBitmap(resource);
                        }
                    });
        } else {
            // Scale type and size were already set by createImageView or setupViews; Glide only
            // fills the view, showing placeHolderRes while it loads.
            Glide.with(mContext)
                    .load(GlideHelper.getFullPathHttpUrl(uri))
                    .placeholder(placeHolderRes)
                    .into(imageView);
        }
    }

    /**
     * 创建图片
     */
    private ImageView createImageView(int index) {
        ColorFilterImageView imageView = new ColorFilterImageView(getContext());
        if (imageUris.size() == 1) {
            // Lets a wrap-content single image follow the bitmap's aspect ratio within the max
            // bounds that setExpectLayoutParams sets.
            imageView.setAdjustViewBounds(true);
            if (imageSizeAutoFit) {
                setExpectLayoutParams(imageView, 0, 0);
            } else {
                setExpectLayoutParams(imageView, singleImageWidth, singleImageHeight);
            }
        } else {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ViewGroup.LayoutParams lp;
            if (imageSizeAutoFit) {
                lp = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

            } else {
                int size = (imageUris.size() == 2) ? doubleImageSize : multImageSize;
                lp = new ViewGroup.LayoutParams(size, size);
            }
            imageView.setLayoutParams(lp);
        }

        imageView.setId(index + 10000);
        // The tap notifies the optional listener first, then hands the pager a copy of all URLs,
        // the current children and the tapped view with its index.
        imageView.setOnClickListener(view -> {
            if (onClickListener != null)
                onClickListener.onClick();
            ArrayList<String> paths = new ArrayList<>();
            paths.addAll(imageUris);
            PhotoPagerActivity.launch(getContext(), getChildViews(),paths, new Pair<>(view, index));

        });
        // The radius is applied only when it is set; a zero radius leaves the view unchanged.
        if (cornerRadius != 0f) {
            imageView.setCornerRadius(cornerRadius);
        }
        return imageView;
    }

    /**
     * 获取子View
     */
    private List<View> getChildViews() {
        // Built fresh at each tap, so it reflects the children present at that moment.
        List<View> childViews = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            childViews.add(getChildAt(i));
        }
        return childViews;
    }


    /**
     * 设置适合的LayoutParams
     */
    private void setExpectLayoutParams(ImageView imageView, int imageWidth, int imageHeight) {
        // A zero on either side means the size is not yet known: the view wraps its content within
        // the single-image maxima.
        if (imageWidth == 0 || imageHeight == 0) {
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            imageView.setMaxWidth(singleImageMaxWidth);
            imageView.setMaxHeight(singleImageMaxHeight);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            return;
        }
        // The bounded branch is taken when either maximum is positive; ratios are height over
        // width.
        if (singleImageMaxWidth > 0 || singleImageMaxHeight > 0) {
            int specWidth;
            int specHeight;
            float imageRatio = (float) imageHeight / (float) imageWidth;
            float expectRatio = (float) singleImageMaxHeight / (float) singleImageMaxWidth;
            // Example with multImageSize 280 and maxima 300 × 345: a 200 × 250 image has ratio
            // 1.25 > 1.15, so it becomes 280 wide and 350 high.
            if (imageWidth <= singleImageMaxWidth && imageHeight <= singleImageMaxHeight) {
                // 图片在最大范围内，过小时放大到多图尺寸
                if (imageWidth < multImageSize || imageHeight < multImageSize) {
                    if (imageRatio > expectRatio) {
                        specWidth = multImageSize;
                        specHeight = (int) (specWidth * imageRatio);
                    } else {
                        specHeight = multImageSize;
                        specWidth = (int) (specHeight / imageRatio);
                    }
                } else {
                    specWidth = imageWidth;
                    specHeight = imageHeight;
                }

            } else {
                // Example with maxima 300 × 345: 1000 × 500 (ratio 0.5) becomes 300 × 150, and 500
                // × 1000 (ratio 2) becomes 172 × 345.
                if (imageRatio > expectRatio) {
                    specHeight = singleImageMaxHeight;
                    specWidth = (int) (specHeight / imageRatio);

                } else {
                    specWidth = singleImageMaxWidth;
                    specHeight = (int) (specWidth * imageRatio);
                }
            }
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(specWidth, specHeight));
        } else {
            // With no maxima, the view takes the exact pixel size and crops to fill it.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(imageWidth, imageHeight));
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;

        final int childCount = getChildCount();
        if (childCount > 0) {
            int rowCount = 0;

            int horizontalSpaceWidth = 0;
            int verticalSpaceHeight = 0;

            // A single row: for example, 2 children with an 18 px divider give 18 px of horizontal
            // gap and no vertical gap; rowCount stays 0 and is not used.
            if (childCount <= maxColumnCount) {
                horizontalSpaceWidth = (childCount - 1) * mHorizontalDividerSize;
                verticalSpaceHeight = 0;
            } else {
                // Rounds the row count up, capped by maxRowCount: 7 children in 3 columns give
                // (7+2)/3 = 3 rows, 2 horizontal gaps and 2 vertical gaps.
                rowCount = Math.min((childCount + maxColumnCount - 1) / maxColumnCount, maxRowCount);
                horizontalSpaceWidth = (maxColumnCount - 1) * mHorizontalDividerSize;
                verticalSpaceHeight = (rowCount - 1) * mVerticalDividerSize;
            }

            if (imageSizeAutoFit) {
                // Reads the size regardless of the spec mode: a width of 1000 with two 18 px
                // dividers and 3 columns gives square children (1000−36)/3 = 321.
                int specSize = (MeasureSpec.getSize(widthMeasureSpec) - horizontalSpaceWidth) / Math.min(childCount, maxColumnCount);
                for (int index = 0; index < childCount; index++) {
                    View view = getChildAt(index);
                    measureChild(view, MeasureSpec.makeMeasureSpec(specSize, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(specSize, MeasureSpec.EXACTLY));
                }
            } else {
                for (int index = 0; index < childCount; index++) {
                    View view = getChildAt(index);
                    // Otherwise each child is measured against its own layout params inside this
                    // view's specs and padding.
                    measureChild(view, widthMeasureSpec, heightMeasureSpec);
                }
            }

            // Every cell is assumed to share the first child's measured size.
            int childWidth = childCount == 0 ? 0 : getChildAt(0).getMeasuredWidth();
            int childHeight = childCount == 0 ? 0 : getChildAt(0).getMeasuredHeight();

            if (childCount <= maxColumnCount) {
                width = horizontalSpaceWidth + childWidth * childCount;
                height = verticalSpaceHeight + childHeight;

            } else {
                width = horizontalSpaceWidth + childWidth * maxColumnCount;
                height = verticalSpaceHeight + childHeight * rowCount;
            }
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        height = Math.max(height, getSuggestedMinimumHeight());
        width = Math.max(width, getSuggestedMinimumWidth());

        Drawable drawable = getBackground();
        if (drawable != null) {
            height = Math.max(height, drawable.getMinimumHeight());
            width = Math.max(width, drawable.getMinimumWidth());
        }

        // resolveSizeAndState fits the wanted size to the parent's spec, for example capping it
        // under AT_MOST.
        setMeasuredDimension(resolveSizeAndState(width, widthMeasureSpec, 0),
                resolveSizeAndState(height, heightMeasureSpec, 0));

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int childCount = getChildCount();
        int childLeft;
        int childTop;
        if (childCount > 0) {
            final int left = getPaddingLeft();
            final int top = getPaddingTop();

            if (childCount <= maxColumnCount) {
                for (int index = 0; index < childCount; index++) {
                    final View childView = getChildAt(index);
                    final int width = childView.getMeasuredWidth();
                    final int height = childView.getMeasuredHeight();
                    // Each step is the child's own width plus the divider, so equal-sized children
                    // line up evenly.
                    childLeft = left + (width + mHorizontalDividerSize) * index;
                    childTop = top;
                    childView.layout(childLeft, childTop, childLeft + width, childTop + height);
                }
            } else {
                for (int index = 0; index < childCount; index++) {
                    final View childView = getChildAt(index);
                    final int width = childView.getMeasuredWidth();
                    final int height = childView.getMeasuredHeight();
                    // Row-major placement: with 3 columns, index 4 goes to column 1, row 1.
                    childLeft = left + (width + mHorizontalDividerSize) * (index % maxColumnCount);
                    childTop = top + (height + mVerticalDividerSize) * (index / maxColumnCount);
                    childView.layout(childLeft, childTop, childLeft + width, childTop + height);
                }
            }

        }

    }


    /**
     * Called with no arguments on each tap, before the photo pager opens.
     */
    public interface OnClickListener {
        void onClick();
    }
}
