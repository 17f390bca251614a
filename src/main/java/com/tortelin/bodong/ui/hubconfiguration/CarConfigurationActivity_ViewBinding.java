/*
 * Connects CarConfigurationActivity to its layout. The constructor looks up each bound view in the
 * source view and stores it in the activity's field. For the back icon, the collect icon and both
 * buttons, it also routes clicks to the activity's onClick. unbind reverses this by clearing the
 * fields and detaching the four click listeners, and it may run only once per binding.
 */
package com.tortelin.bodong.ui.hubconfiguration;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelin.bodong.R;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.youth.banner.Banner;

public class CarConfigurationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private CarConfigurationActivity target;

  /**
   * The four clickable views are kept so unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  private View ivBackView;

  private View ivR2View;

  private View btnTireView;

  private View btnHubView;

  @UiThread
  public CarConfigurationActivity_ViewBinding(CarConfigurationActivity target) {
    // The window's decor view is the search root, so every bound id must be somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarConfigurationActivity_ViewBinding(final CarConfigurationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description text names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener lets only one of several clicks posted together reach
    // onClick, where the activity switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_r2, "field 'mIvR2' and method 'onClick'");
    target.mIvR2 = Utils.castView(view, R.id.iv_r2, "field 'mIvR2'", ImageView.class);
    ivR2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mActivityCarConfiguration = Utils.findRequiredViewAsType(source, R.id.activity_car_configuration, "field 'mActivityCarConfiguration'", RelativeLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", LuRecyclerView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_tire, "field 'btnTire' and method 'onClick'");
    target.btnTire = Utils.castView(view, R.id.btn_tire, "field 'btnTire'", Button.class);
    btnTireView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_hub, "field 'btnHub' and method 'onClick'");
    target.btnHub = Utils.castView(view, R.id.btn_hub, "field 'btnHub'", Button.class);
    btnHubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvUsdm = Utils.findRequiredViewAsType(source, R.id.tv_usdm, "field 'tvUsdm'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", LuRecyclerView.class);
    // The banner is looked up by its raw type, so the activity's generic parameters are not
    // checked here.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.llPoint = Utils.findRequiredViewAsType(source, R.id.ll_point, "field 'llPoint'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarConfigurationActivity target = this.target;
    // A binding that is already cleared throws instead of being unbound twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mIvR2 = null;
    target.mToolbar = null;
    target.mActivityCarConfiguration = null;
    target.rv = null;
    target.ivIcon = null;
    target.btnTire = null;
    target.btnHub = null;
    target.tvUsdm = null;
    target.recycle = null;
    target.banner = null;
    target.llPoint = null;

    // Detaching the listeners drops their reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivR2View.setOnClickListener(null);
    ivR2View = null;
    btnTireView.setOnClickListener(null);
    btnTireView = null;
    btnHubView.setOnClickListener(null);
    btnHubView = null;
  }
}
