/*
 * Connects twenty-one view fields of HubConfigurationActivity to the views with matching ids under
 * a source view. Six of them (iv_back, iv_r1, iv_r2, fab, tv_all and tv_add_car) are wired to the
 * activity's single onClick. Lookups run in the order written, and the first missing or mistyped
 * view throws, so the fields after it stay unset. unbind() nulls every field and listener and
 * works once only.
 */
package com.tortelin.bodong.ui.hubconfiguration;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelin.bodong.R;
import com.tortelin.bodong.widget.CustomViewPager;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.google.android.material.tabs.TabLayout;

/**
 * ButterKnife binding: it fills HubConfigurationActivity's view fields and routes the six
 * clickable views to onClick. Those six views are kept so unbind can detach their listeners.
 */
public class HubConfigurationActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind(); that null is how a second unbind() is
   * caught.
   */
  private HubConfigurationActivity target;

  /**
   * Each of the six View fields holds the same object as the activity's matching field. It is
   * typed as View here only so unbind() can remove the listener.
   */
  private View viewIvBack;

  private View viewIvR1;

  private View viewIvR2;

  private View viewFab;

  private View viewTvAll;

  private View viewTvAddCar;

  /**
   * Meant for use after setContentView. With no content set, the first required lookup fails and
   * throws.
   */
  @UiThread
  public HubConfigurationActivity_ViewBinding(HubConfigurationActivity target) {
    // Looks up ids across the whole window through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HubConfigurationActivity_ViewBinding(final HubConfigurationActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout. The message names both the field and the click
    // method.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    // castView checks the found view against ImageView and throws, naming the field, if the layout
    // holds a different type. The listener below is set on the same view.
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    // All six listeners call the same onClick, so the activity tells them apart by v's id. Repeat
    // taps are dropped until the main thread runs again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_title takes no click, so it is found and cast in one step.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_r1, "field 'mIvR1' and method 'onClick'");
    target.mIvR1 = Utils.castView(view, R.id.iv_r1, "field 'mIvR1'", ImageView.class);
    viewIvR1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_r2, "field 'mIvR2' and method 'onClick'");
    target.mIvR2 = Utils.castView(view, R.id.iv_r2, "field 'mIvR2'", ImageView.class);
    viewIvR2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mActivityCarConfiguration = Utils.findRequiredViewAsType(source, R.id.activity_car_configuration, "field 'mActivityCarConfiguration'", RelativeLayout.class);
    // mFab is typed as ImageView, so the view with the fab id must be an ImageView or a subclass
    // of it.
    view = Utils.findRequiredView(source, R.id.fab, "field 'mFab' and method 'onClick'");
    target.mFab = Utils.castView(view, R.id.fab, "field 'mFab'", ImageView.class);
    viewFab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLl = Utils.findRequiredViewAsType(source, R.id.ll, "field 'mLl'", LinearLayout.class);
    target.mTl = Utils.findRequiredViewAsType(source, R.id.tl, "field 'mTl'", TabLayout.class);
    // The view with id vp must be a CustomViewPager, or the cast fails here.
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", CustomViewPager.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    // The two wheel views are drawn over the car image, so their layout params must be those of
    // a RelativeLayout.
    target.ivFrontWheel = Utils.findRequiredViewAsType(source, R.id.iv_front_wheel, "field 'ivFrontWheel'", ImageView.class);
    target.ivBackWheel = Utils.findRequiredViewAsType(source, R.id.iv_back_wheel, "field 'ivBackWheel'", ImageView.class);
    // rv and recycle are both LuRecyclerView, but they are separate views with separate ids.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", LuRecyclerView.class);
    // tvAll is both a field and a click source, so it gets the same find, cast and listener steps
    // as the other five.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClick'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    viewTvAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_car, "field 'tvAddCar' and method 'onClick'");
    target.tvAddCar = Utils.castView(view, R.id.tv_add_car, "field 'tvAddCar'", TextView.class);
    viewTvAddCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // A Space draws nothing, so this field is useful only for its position and size.
    target.spAnchor = Utils.findRequiredViewAsType(source, R.id.sp_anchor, "field 'spAnchor'", Space.class);
    target.tvUsdm = Utils.findRequiredViewAsType(source, R.id.tv_usdm, "field 'tvUsdm'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", LuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HubConfigurationActivity target = this.target;
    // Bindings can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any use of these fields by the activity meets null.
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mIvR1 = null;
    target.mIvR2 = null;
    target.mToolbar = null;
    target.mActivityCarConfiguration = null;
    target.mFab = null;
    target.mLl = null;
    target.mTl = null;
    target.mVp = null;
    target.iv = null;
    target.ivFrontWheel = null;
    target.ivBackWheel = null;
    target.rv = null;
    target.tvAll = null;
    target.llAll = null;
    target.tvAddCar = null;
    target.llBottom = null;
    target.spAnchor = null;
    target.tvUsdm = null;
    target.recycle = null;

    // Removing the listeners ends their hold on target, whose onClick they call. Dropping the view
    // references then releases the views too.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvR1.setOnClickListener(null);
    viewIvR1 = null;
    viewIvR2.setOnClickListener(null);
    viewIvR2 = null;
    viewFab.setOnClickListener(null);
    viewFab = null;
    viewTvAll.setOnClickListener(null);
    viewTvAll = null;
    viewTvAddCar.setOnClickListener(null);
    viewTvAddCar = null;
  }
}
