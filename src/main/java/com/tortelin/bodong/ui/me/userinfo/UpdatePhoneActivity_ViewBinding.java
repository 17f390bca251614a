/*
 * Binds the phone screen's code button and its two text fields. Clicks on both btn_code and
 * btn_next are sent to the activity's onClick, which tells them apart by view id. Each click
 * passes through DebouncingOnClickListener, which drops a second click that arrives right after
 * the first. The two clickable views are kept so that unbind can remove their listeners after
 * nulling the activity's fields.
 */
package com.tortelin.bodong.ui.me.userinfo;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelin.bodong.R;

public class UpdatePhoneActivity_ViewBinding implements Unbinder {
    private UpdatePhoneActivity target;

    /**
     * Kept only so that unbind can detach this view's click listener.
     */
    private View btnCodeView;
    private View btnNextView;

    @UiThread
    public UpdatePhoneActivity_ViewBinding(UpdatePhoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpdatePhoneActivity_ViewBinding(final UpdatePhoneActivity target, View source) {
        this.target = target;

        View view;
        // The view is first looked up as a plain View because it serves both as a field and as a
        // click source, and is then cast to Button.
        view = Utils.findRequiredView(source, R.id.btn_code, "field 'mBtnCode' and method 'onClick'");
        target.mBtnCode = Utils.castView(view, R.id.btn_code, "field 'mBtnCode'", Button.class);
        btnCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
        target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
        // btn_next has no field on the activity; only its click is bound.
        view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
        btnNextView = view;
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
        UpdatePhoneActivity target = this.target;
        // Guards against a second unbind, which would otherwise fail on the listener views that
        // were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnCode = null;
        target.mEtPhone = null;
        target.mEtCode = null;

        // Removing the listeners stops later clicks from reaching the activity once its fields are
        // null.
        btnCodeView.setOnClickListener(null);
        btnCodeView = null;
        btnNextView.setOnClickListener(null);
        btnNextView = null;
    }
}
