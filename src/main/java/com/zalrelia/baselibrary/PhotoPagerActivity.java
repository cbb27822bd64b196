/*
 * Every launch overload reduces to start, which packs the picture paths and a start index into the
 * intent. onCreate reads them back and builds a black ViewPager whose pages are ImageViews loaded
 * through GlideHelper. Each page is created when the pager needs it and removed when the pager
 * drops it. Tapping any picture finishes the activity.
 */
package com.zalrelia.baselibrary;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.util.Pair;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.app.smgdiancan.R;
import com.zalrelia.baselibrary.utils.GlideHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows pictures full screen, one page each, starting at the tapped one; a tap closes it.
 */
public class PhotoPagerActivity extends AppCompatActivity {
    private static final String EXTRA_PATHS = "paths";
    private static final String EXTRA_INDEX = "index";

    public static void launch(Context context, ArrayList<String> paths) {
        start(context, paths, 0);
    }

    public static void launchs(Context context, List<String> paths) {
        // Copies the list into an ArrayList, the type that putStringArrayListExtra takes.
        start(context, new ArrayList<>(paths), 0);
    }

    public static void launch(Context context, List<View> views, ArrayList<String> paths, Pair<View, Integer> clicked) {
        // Opens at the index carried in clicked.second, or at 0 when that is null.
        start(context, paths, clicked.second == null ? 0 : clicked.second);
    }

    public static void launch(Context context, View parent, ArrayList<String> paths, int index, ImageGetterFromItemView getter) {
        start(context, paths, index);
    }

    private static void start(Context context, ArrayList<String> paths, int index) {
        Intent intent = new Intent(context, PhotoPagerActivity.class);
        intent.putStringArrayListExtra(EXTRA_PATHS, paths);
        intent.putExtra(EXTRA_INDEX, index);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, so an application context can launch this too.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ArrayList<String> paths = getIntent().getStringArrayListExtra(EXTRA_PATHS);
        ViewPager pager = new ViewPager(this);
        pager.setBackgroundColor(Color.BLACK);
        setContentView(pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // A missing paths extra gives an empty pager instead of a crash.
                return paths == null ? 0 : paths.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so identity is the
                // match.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(v -> finish());
                // GlideHelper completes relative paths against the server; the placeholder also
                // shows when a load fails.
                GlideHelper.loadImages(imageView, paths.get(position), R.drawable.ic_load_image);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Set after the adapter so the pager has pages to move to; ViewPager keeps an out-of-range
        // index within its page count.
        pager.setCurrentItem(getIntent().getIntExtra(EXTRA_INDEX, 0));
    }

    /** Gives the picture view of an item, for the opening transition. */
    public interface ImageGetterFromItemView {
        View getImage(int position, View clickedView);
    }
}
