/*
 * Binds VideoDetailActivity's views to its fields and routes clicks to it. The one-argument
 * constructor uses the window's decor view as the source for the two-argument one. That
 * constructor looks up each required view by id, failing if a view is missing or of the wrong
 * type. It sends clicks on the arrow and on the video area to target.onClick. unbind reverses all
 * of this and can run only once.
 */
package com.tortelin.bodong.ui.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelin.bodong.R;

public class VideoDetailActivity_ViewBinding implements Unbinder {
  private VideoDetailActivity target;

  /**
   * The two clickable views are kept separately so unbind can still remove their listeners after
   * the target's fields have been nulled.
   */
  private View ivArrowView;
  private View rlVideoView;

  @UiThread
  public VideoDetailActivity_ViewBinding(VideoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoDetailActivity_ViewBinding(final VideoDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_arrow, "field 'mIvArrow' and method 'onClick'");
    target.mIvArrow = Utils.castView(view, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
    ivArrowView = view;
    // The debouncing listener ignores clicks that come in too soon after a handled one, so a fast
    // double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvLook = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'mTvLook'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    // The video area uses the same pattern as the arrow: one lookup serves both the field and the
    // listener. The error text names both, for the case where the view is missing.
    view = Utils.findRequiredView(source, R.id.rl_video, "field 'mRlVideo' and method 'onClick'");
    target.mRlVideo = Utils.castView(view, R.id.rl_video, "field 'mRlVideo'", RelativeLayout.class);
    rlVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'mRlRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDetailActivity target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIv = null;
    target.mIvArrow = null;
    target.mTvTitle = null;
    target.mTvLook = null;
    target.mTvContent = null;
    target.mRlVideo = null;
    target.mRlRoot = null;

    // Removing the listeners drops the anonymous classes' hold on the activity along with the view
    // references.
    ivArrowView.setOnClickListener(null);
    ivArrowView = null;
    rlVideoView.setOnClickListener(null);
    rlVideoView = null;
  }
}
