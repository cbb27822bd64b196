/*
 * Caps a RecyclerView's measured width and height at optional maxima read from the XML attributes.
 * The shorter constructors chain to the three-argument one, which reads the limits in inti. A
 * value of -1 in either field leaves that side unlimited. onMeasure lets RecyclerView measure as
 * usual, then shrinks only a side that exceeds its limit.
 */
package cn.qualerel.app.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.app.smgdiancan.R;

public class MaxLimitRecyclerView extends RecyclerView {
    // -1 表示不限制
    private int mMaxHeight = -1;
    private int mMaxWidth = -1;

    public MaxLimitRecyclerView(Context context) {
        this(context, null);
    }

    public MaxLimitRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxLimitRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inti(attrs);
    }

    private void inti(AttributeSet attrs) {
        // Without attributes, for example when built in code, both limits stay -1.
        if (getContext() == null || attrs == null) {
            return;
        }
        TypedArray typeArr = null;
        try {
            typeArr = getContext().obtainStyledAttributes(attrs,
                    R.styleable.MaxLimitRecyclerView);
            // hasValue keeps -1 when the attribute is absent; getDimensionPixelOffset truncates
            // the pixel value to an int.
            if (typeArr.hasValue(R.styleable.MaxLimitRecyclerView_limit_maxHeight)) {
                mMaxHeight = typeArr.getDimensionPixelOffset(
                        R.styleable.MaxLimitRecyclerView_limit_maxHeight,
                        -1);
            }
            if (typeArr.hasValue(R.styleable.MaxLimitRecyclerView_limit_maxWidth)) {
                mMaxWidth = typeArr.getDimensionPixelOffset(
                        R.styleable.MaxLimitRecyclerView_limit_maxWidth,
                        -1);
            }
        } catch (Exception e) {
            // On failure, any limit read before the exception stays set and the rest remain -1.
            e.printStackTrace();
        } finally {
            if (typeArr != null) {
                typeArr.recycle();
            }
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        // A limit of 0 also counts as set.
        boolean withLimit = this.mMaxHeight >= 0 || this.mMaxWidth >= 0;
        if (withLimit) {
            int measuredHeight = getMeasuredHeight();
            int measuredWidth = getMeasuredWidth();
            // With a max height of 600, a measured 900 becomes 600 and a measured 400 stays 400.
            setMeasuredDimension(
                    mMaxWidth >= 0 && measuredWidth > mMaxWidth ? mMaxWidth : measuredWidth,
                    mMaxHeight >= 0 && measuredHeight > mMaxHeight ? mMaxHeight : measuredHeight);
        }
    }
}
