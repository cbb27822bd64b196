// Stand-in for TagCloudLib (com.moxun.tagcloudlib): lays the adapter's tag views out on a sphere and turns it;
// tags at the back are smaller and fainter. setAutoScrollMode(0) stops the turning, any other mode turns it.
// A tap on a tag goes to the OnTagClickListener.
package com.moxun.tagcloudlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class TagCloudView extends ViewGroup implements Runnable {
    private static final int MODE_DISABLE = 0;
    private static final float STEP = 0.01f;
    private static final long FRAME_MS = 16L;

    public interface OnTagClickListener {
        void onItemClick(ViewGroup parent, View view, int position);
    }

    private TagsAdapter adapter;
    private OnTagClickListener onTagClickListener;
    private int autoScrollMode = 1;
    private final List<float[]> points = new ArrayList<>();
    private float angle;

    public TagCloudView(Context context) {
        super(context);
    }

    public TagCloudView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagsAdapter adapter) {
        this.adapter = adapter;
        adapter.attach(this);
        reload();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    public void setAutoScrollMode(int mode) {
        this.autoScrollMode = mode;
        removeCallbacks(this);
        if (mode != MODE_DISABLE && isAttachedToWindow()) {
            postDelayed(this, FRAME_MS);
        }
    }

    void reload() {
        removeAllViews();
        points.clear();
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            // evenly spread points on a unit sphere
            double y = count == 1 ? 0 : 1 - 2.0 * i / (count - 1);
            double radius = Math.sqrt(1 - y * y);
            double theta = Math.PI * (3 - Math.sqrt(5)) * i;
            points.add(new float[]{(float) (Math.cos(theta) * radius), (float) y, (float) (Math.sin(theta) * radius)});
            final int position = i;
            final View view = adapter.getView(getContext(), i, this);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTagClickListener != null) {
                        onTagClickListener.onItemClick(TagCloudView.this, view, position);
                    }
                }
            });
            addView(view);
        }
        requestLayout();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setAutoScrollMode(autoScrollMode);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void run() {
        // Each turn here is one fixed step per frame, and it only comes from the posted frames.
        // TagCloudLib also turns the sphere when it is dragged, but this stub handles no touch, so
        // a drag does not move it.
        angle += STEP;
        requestLayout();
        if (autoScrollMode != MODE_DISABLE) {
            postDelayed(this, FRAME_MS);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < getChildCount(); i++) {
            measureChild(getChildAt(i), widthMeasureSpec, heightMeasureSpec);
        }
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        float radius = Math.min(width, height) / 3f;
        double cos = Math.cos(angle);
        double sin = Math.sin(angle);
        for (int i = 0; i < getChildCount() && i < points.size(); i++) {
            View child = getChildAt(i);
            float[] p = points.get(i);
            // turn around the vertical axis
            float x = (float) (p[0] * cos + p[2] * sin);
            float z = (float) (-p[0] * sin + p[2] * cos);
            float depth = (z + 1) / 2; // 0 = back, 1 = front
            float scale = 0.6f + 0.4f * depth;
            int cx = (int) (width / 2f + x * radius);
            int cy = (int) (height / 2f + p[1] * radius);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            child.layout(cx - w / 2, cy - h / 2, cx - w / 2 + w, cy - h / 2 + h);
            child.setScaleX(scale);
            child.setScaleY(scale);
            child.setAlpha(0.3f + 0.7f * depth);
            child.setZ(depth);
            // themeColor is always 0 in this stub. TagCloudLib instead passes a colour blended
            // between the cloud's light and dark colours by each tag's depth, so an adapter that
            // paints with themeColor gets 0 for every tag here.
            adapter.onThemeColorChanged(child, 0, depth);
        }
    }
}
