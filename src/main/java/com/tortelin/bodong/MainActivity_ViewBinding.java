/*
 * Wires MainActivity's fields to views found under a given root, by default the window's decor
 * view. Taps on the four tab buttons go to MainActivity.onClick through ButterKnife's debouncing
 * listener, which drops a repeat click that arrives before the previous one has been handled. The
 * four button views are kept so unbind can detach their listeners and null the activity's fields.
 */
package com.tortelin.bodong;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View rbHomeView;

  private View rbNewsView;

  private View rbBuyView;

  private View rbMeView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view holds the layout only after setContentView, which MainActivity calls just
    // before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field or method if the
    // id is missing or the view is not of the expected type.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.rb_home, "field 'mRbHome' and method 'onClick'");
    target.mRbHome = Utils.castView(view, R.id.rb_home, "field 'mRbHome'", RadioButton.class);
    rbHomeView = view;
    // Programmatic performClick calls from MainActivity.select also pass through this listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_news, "field 'mRbNews' and method 'onClick'");
    target.mRbNews = Utils.castView(view, R.id.rb_news, "field 'mRbNews'", RadioButton.class);
    rbNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_buy, "field 'mRbBuy' and method 'onClick'");
    target.mRbBuy = Utils.castView(view, R.id.rb_buy, "field 'mRbBuy'", RadioButton.class);
    rbBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_me, "field 'mRbMe' and method 'onClick'");
    target.mRbMe = Utils.castView(view, R.id.rb_me, "field 'mRbMe'", RadioButton.class);
    rbMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mRbHome = null;
    target.mRbNews = null;
    target.mRbBuy = null;
    target.mRbMe = null;
    target.mRadioGroup = null;

    rbHomeView.setOnClickListener(null);
    rbHomeView = null;
    rbNewsView.setOnClickListener(null);
    rbNewsView = null;
    rbBuyView.setOnClickListener(null);
    rbBuyView = null;
    rbMeView.setOnClickListener(null);
    rbMeView = null;
  }
}
