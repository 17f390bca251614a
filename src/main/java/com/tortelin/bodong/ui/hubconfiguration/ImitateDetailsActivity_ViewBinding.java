/*
 * Connects an ImitateDetailsActivity to its layout. The constructor looks up each required view by
 * id and stores it in the activity's fields. Eight of those views have their clicks routed to the
 * activity's single onClick method. Each clickable view is also kept in a private field of this
 * binding so that unbind can later detach its listener. unbind clears everything and may run only
 * once; a second call throws.
 */
package com.tortelin.bodong.ui.hubconfiguration;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelin.bodong.R;
import com.tortelin.bodong.widget.MyCicle;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;

public class ImitateDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here marks the bindings as already
   * released, which is what unbind checks before doing anything.
   */
  private ImitateDetailsActivity target;

  /**
   * This field and the seven like it each hold one clickable view, only so that unbind can remove
   * that view's listener; nothing else reads them.
   */
  private View view7f090115;

  private View view7f090155;

  private View view7f090165;

  private View view7f090135;

  private View view7f09013b;

  private View view7f09011f;

  private View view7f090128;

  private View view7f09012f;

  @UiThread
  public ImitateDetailsActivity_ViewBinding(ImitateDetailsActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImitateDetailsActivity_ViewBinding(final ImitateDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, with this description naming the
    // field and method in the message, so a layout that loses a view fails here rather than later
    // with a null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    // castView throws if the found view is not an ImageView, so the layout type and the field type
    // must agree.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090115 = view;
    // Every clickable view calls the same target.onClick, which must tell them apart by the view
    // it receives; the debouncing wrapper drops clicks that follow too quickly after one another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are only looked up and type-checked, so no reference to them
    // is kept here.
    target.ivColor = Utils.findRequiredViewAsType(source, R.id.iv_color, "field 'ivColor'", MyCicle.class);
    target.ivSize = Utils.findRequiredViewAsType(source, R.id.iv_size, "field 'ivSize'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_color, "field 'llColor' and method 'onClick'");
    target.llColor = Utils.castView(view, R.id.ll_color, "field 'llColor'", LinearLayout.class);
    view7f090155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_size, "field 'llSize' and method 'onClick'");
    target.llSize = Utils.castView(view, R.id.ll_size, "field 'llSize'", LinearLayout.class);
    view7f090165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list view is bound as a LuRecyclerView, so the layout must declare that class and not a
    // plain RecyclerView.
    target.hubRv = Utils.findRequiredViewAsType(source, R.id.hub_rv, "field 'hubRv'", LuRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_shop_car, "field 'ivShopCar' and method 'onClick'");
    target.ivShopCar = Utils.castView(view, R.id.iv_shop_car, "field 'ivShopCar'", ImageView.class);
    view7f090135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_up, "field 'ivUp' and method 'onClick'");
    target.ivUp = Utils.castView(view, R.id.iv_up, "field 'ivUp'", ImageView.class);
    view7f09013b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_down, "field 'ivDown' and method 'onClick'");
    target.ivDown = Utils.castView(view, R.id.iv_down, "field 'ivDown'", ImageView.class);
    view7f09011f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    view7f090128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onClick'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view7f09012f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining image and text views are display-only and are bound the same way, without
    // listeners.
    target.ivCarBody = Utils.findRequiredViewAsType(source, R.id.iv_car_body, "field 'ivCarBody'", ImageView.class);
    target.ivShadow = Utils.findRequiredViewAsType(source, R.id.iv_shadow, "field 'ivShadow'", ImageView.class);
    target.ivFrontWheel = Utils.findRequiredViewAsType(source, R.id.iv_front_wheel, "field 'ivFrontWheel'", ImageView.class);
    target.ivBackWheel = Utils.findRequiredViewAsType(source, R.id.iv_back_wheel, "field 'ivBackWheel'", ImageView.class);
    target.tvColor = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'tvColor'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local before the field is cleared, so a second unbind sees null and
    // throws instead of clearing twice.
    ImitateDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned on the activity is nulled, so the activity keeps no
    // view references after unbinding.
    target.ivBack = null;
    target.ivColor = null;
    target.ivSize = null;
    target.llColor = null;
    target.llSize = null;
    target.hubRv = null;
    target.ivShopCar = null;
    target.ivUp = null;
    target.ivDown = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.ivCarBody = null;
    target.ivShadow = null;
    target.ivFrontWheel = null;
    target.ivBackWheel = null;
    target.tvColor = null;
    target.tvSize = null;

    // Each listener captures target, so it is detached before the stored view is dropped; only
    // after this do the views stop calling back into the activity.
    view7f090115.setOnClickListener(null);
    view7f090115 = null;
    view7f090155.setOnClickListener(null);
    view7f090155 = null;
    view7f090165.setOnClickListener(null);
    view7f090165 = null;
    view7f090135.setOnClickListener(null);
    view7f090135 = null;
    view7f09013b.setOnClickListener(null);
    view7f09013b = null;
    view7f09011f.setOnClickListener(null);
    view7f09011f = null;
    view7f090128.setOnClickListener(null);
    view7f090128 = null;
    view7f09012f.setOnClickListener(null);
    view7f09012f = null;
  }
}
