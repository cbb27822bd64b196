/*
 * Binds the video payment screen's cover, title, author, price and header text into a
 * VideoPayMethodActivity and sends clicks on the back icon and the pay button to its onClick.
 * Those two clickable views get no activity field; only this binding holds them, so that unbind
 * can clear their listeners. unbind may be called once.
 */
package com.beldano.variety.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldano.variety.R;

public class VideoPayMethodActivity_ViewBinding implements Unbinder {
  private VideoPayMethodActivity target;

  private View ivTitleBackView;
  private View toPayView;

  public VideoPayMethodActivity_ViewBinding(VideoPayMethodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoPayMethodActivity_ViewBinding(final VideoPayMethodActivity target, View source) {
    this.target = target;

    View view;
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_author = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tv_author'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    // No field is bound here, so findRequiredView only checks that the id exists; the error text
    // names just the method.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Both listeners call the same onClick, which must tell the back icon from the pay button by
    // the view passed in.
    view = Utils.findRequiredView(source, R.id.tv_to_pay, "method 'onClick'");
    toPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    VideoPayMethodActivity target = this.target;
    // A second call throws, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_cover = null;
    target.tv_title = null;
    target.tv_author = null;
    target.tv_money = null;
    target.mTitleText = null;

    // Listeners are removed so the views stop referencing the activity captured by the anonymous
    // listeners.
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    toPayView.setOnClickListener(null);
    toPayView = null;
  }
}
