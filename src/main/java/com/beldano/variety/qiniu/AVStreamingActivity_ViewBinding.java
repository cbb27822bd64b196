/*
 * Binds an AVStreamingActivity's view fields to views found by resource id under one root view,
 * and sends clicks on eleven of those views to the activity's single onClick method through
 * debouncing listeners. The constructor does every lookup, cast and listener attachment at once.
 * unbind reverses this: it nulls the activity's fields, removes each listener and drops the views
 * this binding kept. It must run at most once per binding, because a second call throws.
 */
package com.beldano.variety.qiniu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.orzangleli.xdanmuku.DanmuContainerView;
import com.beldano.variety.R;
import com.beldano.variety.qiniu.chatroom.gift.GiftView;
import com.beldano.variety.qiniu.live.ui.CameraPreviewFrameView;
import com.beldano.variety.qiniu.live.ui.InputPanel;

public class AVStreamingActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private AVStreamingActivity target;

  /**
   * Each field below keeps a clickable view so unbind can remove its listener later. The
   * activity's own fields are nulled before that step, so they cannot be used for it.
   */
  private View ivTitleBackView;
  private View inputEditorView;
  private View ivScanView;
  private View ivBeautyView;
  private View ivMuteView;
  private View ivUserListView;
  private View ivShareView;
  private View ivShopView;
  private View ivTanmuView;
  private View contentView;
  private View tvSxView;

  /**
   * Searches the whole window by using its decor view as the root. The activity's content view
   * must already be set, or the required lookups below fail.
   */
  public AVStreamingActivity_ViewBinding(AVStreamingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for each id. target is final because every anonymous listener
   * below captures it.
   */
  public AVStreamingActivity_ViewBinding(final AVStreamingActivity target, View source) {
    this.target = target;

    // Reused scratch variable for each view that needs both a field and a click listener.
    View view;
    // findRequiredViewAsType finds the view by id and casts it to the given class. The quoted text
    // names the field in the exception message if the id is missing or the type does not match.
    target.cameraPreviewSurfaceView = Utils.findRequiredViewAsType(source, R.id.cameraPreview_surfaceView, "field 'cameraPreviewSurfaceView'", CameraPreviewFrameView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ll_bg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'll_bg'", LinearLayout.class);
    target.ll_ax = Utils.findRequiredViewAsType(source, R.id.ll_ax, "field 'll_ax'", LinearLayout.class);
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", LinearLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.rlAuthorInfo = Utils.findRequiredViewAsType(source, R.id.rl_author_info, "field 'rlAuthorInfo'", RelativeLayout.class);
    // For click-bound views, the plain View is found first and then cast. The same object then
    // fills the activity's field, is kept by this binding and gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onClick'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    this.ivTitleBackView = view;
    // The debouncing listener ignores a click that comes right after another, so a fast double tap
    // calls onClick once. Every clickable view shares target.onClick, which has to tell them apart
    // by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    target.tvRoomNum = Utils.findRequiredViewAsType(source, R.id.tv_room_num, "field 'tvRoomNum'", TextView.class);
    target.danmuContainerView = Utils.findRequiredViewAsType(source, R.id.danmuContainerView, "field 'danmuContainerView'", DanmuContainerView.class);
    target.giftView = Utils.findRequiredViewAsType(source, R.id.giftView, "field 'giftView'", GiftView.class);
    // The input editor is bound as a TextView and is only clickable here. Any text input is left
    // to the activity and the InputPanel.
    view = Utils.findRequiredView(source, R.id.input_editor, "field 'inputEditor' and method 'onClick'");
    target.inputEditor = Utils.castView(view, R.id.input_editor, "field 'inputEditor'", TextView.class);
    this.inputEditorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    target.tv_ren = Utils.findRequiredViewAsType(source, R.id.tv_ren, "field 'tv_ren'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onClick'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    this.ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_beauty, "field 'ivBeauty' and method 'onClick'");
    target.ivBeauty = Utils.castView(view, R.id.iv_beauty, "field 'ivBeauty'", ImageView.class);
    this.ivBeautyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mute, "field 'ivMute' and method 'onClick'");
    target.ivMute = Utils.castView(view, R.id.iv_mute, "field 'ivMute'", ImageView.class);
    this.ivMuteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_user_list, "field 'ivUserList' and method 'onClick'");
    target.ivUserList = Utils.castView(view, R.id.iv_user_list, "field 'ivUserList'", ImageView.class);
    this.ivUserListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    this.ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    // The description strings use the activity's field name iv_shop, while this binding's own
    // field is called ivShopView.
    view = Utils.findRequiredView(source, R.id.iv_shop, "field 'iv_shop' and method 'onClick'");
    target.iv_shop = Utils.castView(view, R.id.iv_shop, "field 'iv_shop'", ImageView.class);
    this.ivShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tanmu, "field 'ivTanmu' and method 'onClick'");
    target.ivTanmu = Utils.castView(view, R.id.iv_tanmu, "field 'ivTanmu'", ImageView.class);
    this.ivTanmuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    // Both RecyclerViews are only looked up here. Adapters and layout managers are not set by this
    // binding.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerShop = Utils.findRequiredViewAsType(source, R.id.recycler_shop, "field 'recyclerShop'", RecyclerView.class);
    target.inputPanel = Utils.findRequiredViewAsType(source, R.id.input_panel, "field 'inputPanel'", InputPanel.class);
    // The content RelativeLayout is itself clickable, so taps on it reach the same onClick as the
    // buttons inside it.
    view = Utils.findRequiredView(source, R.id.content, "field 'content' and method 'onClick'");
    target.content = Utils.castView(view, R.id.content, "field 'content'", RelativeLayout.class);
    this.contentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    // mView has no type check and stays a plain View, so any kind of view with this id is
    // accepted.
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    // tv_sx is a TextView but is wired to onClick like the image buttons.
    view = Utils.findRequiredView(source, R.id.tv_sx, "field 'tv_sx' and method 'onClick'");
    target.tv_sx = Utils.castView(view, R.id.tv_sx, "field 'tv_sx'", TextView.class);
    this.tvSxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    // The last two layouts are required, so a layout that lacks them fails the whole binding.
    target.livetoplayout_rl = Utils.findRequiredViewAsType(source, R.id.livetoplayout_rl, "field 'livetoplayout_rl'", RelativeLayout.class);
    target.livelayout_rl = Utils.findRequiredViewAsType(source, R.id.livelayout_rl, "field 'livelayout_rl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local before clearing the field. The clearing below still needs it,
    // and nulling the field early makes a repeated call fail fast.
    AVStreamingActivity target = this.target;
    // Calling unbind a second time, or after a failed clear, throws here instead of hitting null
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the activity from holding views after unbind. It must mirror
    // every assignment in the constructor, so add any new binding in both places.
    target.cameraPreviewSurfaceView = null;
    target.ivIcon = null;
    target.tvName = null;
    target.ll_bg = null;
    target.ll_ax = null;
    target.rl_bottom = null;
    target.tvCount = null;
    target.rlAuthorInfo = null;
    target.ivTitleBack = null;
    target.tvRoomNum = null;
    target.danmuContainerView = null;
    target.giftView = null;
    target.inputEditor = null;
    target.tv_ren = null;
    target.ivScan = null;
    target.ivBeauty = null;
    target.ivMute = null;
    target.ivUserList = null;
    target.ivShare = null;
    target.iv_shop = null;
    target.ivTanmu = null;
    target.recyclerView = null;
    target.recyclerShop = null;
    target.inputPanel = null;
    target.content = null;
    target.mView = null;
    target.tv_sx = null;
    target.livetoplayout_rl = null;
    target.livelayout_rl = null;

    // Each listener captures the activity through target, so removing it drops the view's
    // reference back to the activity. The binding's own view reference is then cleared.
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    inputEditorView.setOnClickListener(null);
    inputEditorView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    ivBeautyView.setOnClickListener(null);
    ivBeautyView = null;
    ivMuteView.setOnClickListener(null);
    ivMuteView = null;
    ivUserListView.setOnClickListener(null);
    ivUserListView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivShopView.setOnClickListener(null);
    ivShopView = null;
    ivTanmuView.setOnClickListener(null);
    ivTanmuView = null;
    contentView.setOnClickListener(null);
    contentView = null;
    tvSxView.setOnClickListener(null);
    tvSxView = null;
  }
}
