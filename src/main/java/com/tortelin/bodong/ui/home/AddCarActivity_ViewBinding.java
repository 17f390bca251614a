/*
 * Looks up AddCarActivity's two text fields and its three clickable views under a source view.
 * Clicks on those three go to a single onClick, which tells them apart by view id. unbind() clears
 * the fields, removes the listeners and may run only once.
 */
package com.tortelin.bodong.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelin.bodong.R;

/**
 * Binds AddCarActivity's brand and model texts and routes clicks on ll_brand, ll_model and tv_add
 * to target.onClick.
 */
public class AddCarActivity_ViewBinding implements Unbinder {
  private AddCarActivity target;

  /**
   * The activity has no field for this view; it is kept here only so unbind() can remove its
   * listener.
   */
  private View llBrandView;

  private View llModelView;

  private View tvAddView;

  @UiThread
  public AddCarActivity_ViewBinding(AddCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCarActivity_ViewBinding(final AddCarActivity target, View source) {
    this.target = target;

    View view;
    target.mTvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'mTvBrand'", TextView.class);
    target.mTvModel = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'mTvModel'", TextView.class);
    // findRequiredView only checks that the view exists, not its type, because any View can take a
    // click listener.
    view = Utils.findRequiredView(source, R.id.ll_brand, "method 'onClick'");
    llBrandView = view;
    // DebouncingOnClickListener drops repeat taps until the main thread has run again, so a quick
    // double tap cannot open a picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_model, "method 'onClick'");
    llModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBrand = null;
    target.mTvModel = null;

    // The listeners capture target, so removing them lets the activity be released even if these
    // views outlive the binding.
    llBrandView.setOnClickListener(null);
    llBrandView = null;
    llModelView.setOnClickListener(null);
    llModelView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
