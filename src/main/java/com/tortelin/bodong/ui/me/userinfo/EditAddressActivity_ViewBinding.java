/*
 * Looks up the edit-address screen's views under a root view, stores them in the activity's fields
 * and attaches click listeners to five of them; unbind() undoes both. Every lookup is required, so
 * binding must run only after the layout is in place. The five View fields held here exist only so
 * that unbind() can detach their listeners; the activity's own fields are nulled separately.
 */
package com.tortelin.bodong.ui.me.userinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelin.bodong.R;

/**
 * Binds EditAddressActivity's fields. The five clickable views all go to the same onClick, which
 * branches on the view id.
 */
public class EditAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(). A null value marks the binding as spent, so a second unbind() throws
   * instead of clearing twice.
   */
  private EditAddressActivity target;

  private View ivBackView;
  private View tvOtherView;
  private View stView;
  private View tvDelView;
  private View rlAddressView;

  /**
   * Uses the window's decor view as the search root, so it finds the content set by
   * setContentView; call it only after that.
   */
  @UiThread
  public EditAddressActivity_ViewBinding(EditAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description when the id is absent,
    // and castView throws if the view found is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener forwards a click to doClick and drops repeat clicks that arrive
    // before the first has been handled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_other, "field 'mTvOther' and method 'onClick'");
    target.mTvOther = Utils.castView(view, R.id.tv_other, "field 'mTvOther'", TextView.class);
    tvOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_detail_address, "field 'mTvDetailAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.st, "field 'mSt' and method 'onClick'");
    target.mSt = Utils.castView(view, R.id.st, "field 'mSt'", ImageView.class);
    stView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del, "field 'mTvDel' and method 'onClick'");
    target.mTvDel = Utils.castView(view, R.id.tv_del, "field 'mTvDel'", TextView.class);
    tvDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_address has no field on the activity, only a listener, so just its View is kept for
    // unbind().
    view = Utils.findRequiredView(source, R.id.rl_address, "method 'onClick'");
    rlAddressView = view;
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
    EditAddressActivity target = this.target;
    // Guards against a double unbind(): the first call nulls target, so a repeat reaches this
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvOther = null;
    target.mEtName = null;
    target.mEtPhone = null;
    target.mTvAddress = null;
    target.mTvDetailAddress = null;
    target.mSt = null;
    target.mTvDel = null;

    // Detaching each listener drops the anonymous classes' hold on the activity once the screen is
    // gone.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvOtherView.setOnClickListener(null);
    tvOtherView = null;
    stView.setOnClickListener(null);
    stView = null;
    tvDelView.setOnClickListener(null);
    tvDelView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
  }
}
