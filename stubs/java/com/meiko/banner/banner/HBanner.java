// Stand-in for HBanner (com.meiko.banner.banner.HBanner): a banner that pages its items (videos and images)
// in a ViewPager, makes and fills each page through the given view loaders, shows each page for its item's
// time and then moves on (looping), and passes pause/resume/stop on to the video page being shown.
package com.meiko.banner.banner;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.meiko.banner.banner.loader.VideoViewLoaderInterface;
import com.meiko.banner.banner.loader.ViewItem;
import com.meiko.banner.banner.loader.ViewItemBean;
import com.meiko.banner.banner.loader.ViewLoaderInterface;
import com.meiko.banner.banner.uitls.MD5Util;
import com.pili.pldroid.player.widget.PLVideoView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HBanner extends FrameLayout {
    /** Banner styles: 0 shows no indicator, any other style shows "page/count". */
    public static final int STYLE_NONE = 0;

    private final PagingViewPager pager;
    private final TextView titleView;
    private final TextView indicatorView;
    private final List<ViewItemBean> items = new ArrayList<>();
    private final List<View> pageViews = new ArrayList<>();
    private Transformer transformer = Transformer.Default;
    private int bannerStyle = STYLE_NONE;
    private boolean cache;
    private String cachePath;
    private boolean showTitle;
    private int viewGravity;
    private ViewLoaderInterface imageLoader;
    private VideoViewLoaderInterface videoLoader;
    private boolean started;
    private boolean paused;
    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            if (items.size() > 1) pager.setCurrentItem((pager.getCurrentItem() + 1) % items.size(), true);
        }
    };

    public HBanner(Context context) {
        this(context, null);
    }

    public HBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new PagingViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setBackgroundColor(0x66000000);
        titleView.setPadding(16, 8, 16, 8);
        titleView.setVisibility(GONE);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        indicatorView = new TextView(context);
        indicatorView.setTextColor(Color.WHITE);
        indicatorView.setPadding(16, 8, 16, 8);
        indicatorView.setVisibility(GONE);
        addView(indicatorView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
    }

    public HBanner setViews(List<ViewItemBean> views) {
        items.clear();
        if (views != null) items.addAll(views);
        return this;
    }

    public HBanner setBannerAnimation(Transformer transformer) {
        this.transformer = transformer;
        return this;
    }

    public HBanner setBannerStyle(int style) {
        bannerStyle = style;
        return this;
    }

    public HBanner setCache(boolean cache) {
        this.cache = cache;
        return this;
    }

    /** Folder of cached videos; a video whose file (named by the MD5 of its url) is there plays from it. */
    public HBanner setCachePath(String cachePath) {
        this.cachePath = cachePath;
        return this;
    }

    public HBanner setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
        return this;
    }

    /** Handed to the loaders' createView. */
    public HBanner setViewGravity(int gravity) {
        viewGravity = gravity;
        return this;
    }

    public HBanner setImageLoader(ViewLoaderInterface loader) {
        imageLoader = loader;
        return this;
    }

    public HBanner setVideoLoader(VideoViewLoaderInterface loader) {
        videoLoader = loader;
        return this;
    }

    public HBanner setViewPagerIsScroll(boolean scroll) {
        pager.scrollable = scroll;
        return this;
    }

    /** Builds the pages (the pager hands the old ones to the loaders' onDestroy) and shows the first. */
    public HBanner start() {
        removeCallbacks(advance);
        pager.setPageTransformer(false, transformer);
        pager.setAdapter(new Pages());
        started = true;
        if (!items.isEmpty()) {
            pager.setCurrentItem(0, false);
            showPage(0);
        } else {
            titleView.setVisibility(GONE);
            indicatorView.setVisibility(GONE);
        }
        return this;
    }

    public void onPause() {
        paused = true;
        removeCallbacks(advance);
        PLVideoView video = currentVideo();
        if (video != null) videoLoader.onStop(video);
    }

    public void onResume() {
        if (!paused) return;
        paused = false;
        PLVideoView video = currentVideo();
        if (video != null) videoLoader.onResume(video);
        scheduleAdvance(pager.getCurrentItem());
    }

    public void onStop() {
        paused = true;
        removeCallbacks(advance);
        PLVideoView video = currentVideo();
        if (video != null) videoLoader.onStop(video);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(advance);
        super.onDetachedFromWindow();
    }

    private void showPage(int position) {
        if (!started || position >= items.size()) return;
        ViewItemBean item = items.get(position);
        titleView.setText(item.getTitle());
        titleView.setVisibility(showTitle && item.getTitle() != null && !item.getTitle().isEmpty() ? VISIBLE : GONE);
        indicatorView.setText((position + 1) + "/" + items.size());
        indicatorView.setVisibility(bannerStyle != STYLE_NONE && items.size() > 1 ? VISIBLE : GONE);
        for (View page : pageViews) {
            if (page instanceof PLVideoView && videoLoader != null) {
                PLVideoView video = (PLVideoView) page;
                if (Integer.valueOf(position).equals(video.getTag())) videoLoader.displayView(getContext(), video);
                else videoLoader.onStop(video);
            }
        }
        scheduleAdvance(position);
    }

    private void scheduleAdvance(int position) {
        removeCallbacks(advance);
        if (!paused && items.size() > 1 && position < items.size()) {
            postDelayed(advance, Math.max(1000, items.get(position).getTime()));
        }
    }

    private PLVideoView currentVideo() {
        if (videoLoader == null) return null;
        for (View page : pageViews) {
            if (page instanceof PLVideoView && Integer.valueOf(pager.getCurrentItem()).equals(page.getTag())) return (PLVideoView) page;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private void destroyPage(View page) {
        pageViews.remove(page);
        if (page instanceof PLVideoView && videoLoader != null) videoLoader.onDestroy((PLVideoView) page);
        else if (imageLoader != null) imageLoader.onDestroy(page);
    }

    private String text(Object url) {
        return url instanceof Uri ? url.toString() : url == null ? "" : String.valueOf(url);
    }

    private String videoSource(Object url) {
        String path = text(url);
        if (cache && cachePath != null) {
            File cached = new File(cachePath, MD5Util.md5(path));
            if (cached.isFile() && cached.length() > 0) return cached.getAbsolutePath();
        }
        return path;
    }

    private class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ViewItemBean item = items.get(position);
            Context context = getContext();
            View page;
            if (item.getType() == ViewItemBean.TYPE_VIDEO && videoLoader != null) {
                PLVideoView video = videoLoader.createView(context, viewGravity);
                videoLoader.onPrepared(context, videoSource(item.getUrl()), video, item.getTitle());
                page = video;
            } else if (imageLoader != null) {
                page = imageLoader.createView(context, viewGravity);
                imageLoader.onPrepared(context, new ViewItem(item.getTitle(), text(item.getUrl())), page, item.getTitle());
            } else {
                page = new View(context);
            }
            page.setTag(position);
            container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            pageViews.add(page);
            if (page instanceof PLVideoView && position == pager.getCurrentItem() && !paused && started) {
                videoLoader.displayView(context, (PLVideoView) page);
            }
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            View page = (View) object;
            container.removeView(page);
            destroyPage(page);
        }
    }

    /** A ViewPager whose swiping can be switched off. */
    private static class PagingViewPager extends ViewPager {
        boolean scrollable = true;

        PagingViewPager(Context context) {
            super(context);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            return scrollable && super.onInterceptTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            return scrollable && super.onTouchEvent(ev);
        }
    }
}
