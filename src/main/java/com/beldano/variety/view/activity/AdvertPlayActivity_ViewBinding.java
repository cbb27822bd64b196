/*
 * Connects the advert activity's view fields to the layout views with matching IDs and sends
 * clicks on the countdown, download, voice and close views to onViewClicked. The constructor does
 * all the lookups at once, and unbind reverses them by nulling the fields and removing the
 * listeners. Once unbind has run, this binding cannot be used again.
 */
package com.beldano.variety.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.beldano.variety.R;
import com.beldano.variety.view.widgets.CircleTextProgressbar;
import com.beldano.variety.view.widgets.VideoPlayerStandard;

public class AdvertPlayActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind uses this to detect that the bindings are already cleared.
   */
  private AdvertPlayActivity target;

  /**
   * These are the views that got click listeners, kept so unbind can remove those listeners.
   */
  private View tvCountView;
  private View downLoadView;
  private View vocieImageView;
  private View closeVideoView;

  public AdvertPlayActivity_ViewBinding(AdvertPlayActivity target) {
    // With no source view given, the window's decor view is the root that all IDs are searched
    // under.
    this(target, target.getWindow().getDecorView());
  }

  public AdvertPlayActivity_ViewBinding(final AdvertPlayActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are looked up once with findRequiredView and then cast, so the same View
    // object becomes both the field and the listener holder. A missing ID fails with a message
    // naming the field and method.
    view = Utils.findRequiredView(source, R.id.tv_count, "field 'tvCount' and method 'onViewClicked'");
    target.tvCount = Utils.castView(view, R.id.tv_count, "field 'tvCount'", CircleTextProgressbar.class);
    tvCountView = view;
    // The debouncing listener collapses rapid repeated taps into a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a click handler are found and type-checked in one step.
    target.jzVideoPlayerStandard = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'jzVideoPlayerStandard'", VideoPlayerStandard.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ShapeableImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.contentText, "field 'contentText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.downLoad, "field 'downLoad' and method 'onViewClicked'");
    target.downLoad = Utils.castView(view, R.id.downLoad, "field 'downLoad'", Button.class);
    downLoadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.downLayout = Utils.findRequiredViewAsType(source, R.id.downLayout, "field 'downLayout'", ConstraintLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.vocieImage, "field 'vocieImage' and method 'onViewClicked'");
    target.vocieImage = Utils.castView(view, R.id.vocieImage, "field 'vocieImage'", ImageView.class);
    vocieImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.closeVideo, "field 'closeVideo' and method 'onViewClicked'");
    target.closeVideo = Utils.castView(view, R.id.closeVideo, "field 'closeVideo'", ImageView.class);
    closeVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AdvertPlayActivity target = this.target;
    // Calling unbind a second time throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCount = null;
    target.jzVideoPlayerStandard = null;
    target.ivAvatar = null;
    target.titleText = null;
    target.contentText = null;
    target.downLoad = null;
    target.downLayout = null;
    target.titleLayout = null;
    target.vocieImage = null;
    target.closeVideo = null;

    // Clearing the listeners stops the views from keeping references back to the activity through
    // the anonymous callbacks.
    tvCountView.setOnClickListener(null);
    tvCountView = null;
    downLoadView.setOnClickListener(null);
    downLoadView = null;
    vocieImageView.setOnClickListener(null);
    vocieImageView = null;
    closeVideoView.setOnClickListener(null);
    closeVideoView = null;
  }
}
