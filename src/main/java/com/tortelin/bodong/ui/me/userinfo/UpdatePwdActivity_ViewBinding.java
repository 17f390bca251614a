/*
 * Fills the activity's fields from the root view in layout order: first the first-step panel and
 * its inputs, then the second-step panel and its inputs. It gives each button a listener that
 * forwards the clicked view, so onClick can switch on its id. Both panels are bound at once
 * whichever is visible; the activity only toggles their visibility. unbind() may run only once,
 * and it clears every field and listener.
 */
package com.tortelin.bodong.ui.me.userinfo;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelin.bodong.R;

/**
 * ButterKnife binding for UpdatePwdActivity. It binds the two step panels and their fields, and
 * routes btn_code, btn_next and btn_sure clicks to onClick.
 */
public class UpdatePwdActivity_ViewBinding implements Unbinder {
    /**
     * A null target after unbind() makes any further unbind() throw.
     */
    private UpdatePwdActivity target;

    private View btnCodeView;
    private View btnNextView;
    private View btnSureView;

    @UiThread
    public UpdatePwdActivity_ViewBinding(UpdatePwdActivity target) {
        // Searches from the window's decor view, so it must run after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpdatePwdActivity_ViewBinding(final UpdatePwdActivity target, View source) {
        this.target = target;

        View view;
        target.mLlFirst = Utils.findRequiredViewAsType(source, R.id.ll_first, "field 'mLlFirst'", LinearLayout.class);
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
        target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
        // btn_code is found once and used both as the mBtnCode field and as a click target.
        view = Utils.findRequiredView(source, R.id.btn_code, "field 'mBtnCode' and method 'onClick'");
        target.mBtnCode = Utils.castView(view, R.id.btn_code, "field 'mBtnCode'", Button.class);
        btnCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // btn_next and btn_sure have no fields on the activity. Their Views are kept only so
        // unbind() can remove the listeners.
        view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
        btnNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mLlSecond = Utils.findRequiredViewAsType(source, R.id.ll_second, "field 'mLlSecond'", LinearLayout.class);
        target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
        target.mEtConfirm = Utils.findRequiredViewAsType(source, R.id.et_confirm, "field 'mEtConfirm'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onClick'");
        btnSureView = view;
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
        // The target is copied and nulled before the fields are cleared, so a second call hits the
        // throw.
        UpdatePwdActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlFirst = null;
        target.mEtPhone = null;
        target.mEtCode = null;
        target.mBtnCode = null;
        target.mLlSecond = null;
        target.mEtPwd = null;
        target.mEtConfirm = null;

        // Removing the listeners lets go of the activity held by each anonymous class.
        btnCodeView.setOnClickListener(null);
        btnCodeView = null;
        btnNextView.setOnClickListener(null);
        btnNextView = null;
        btnSureView.setOnClickListener(null);
        btnSureView = null;
    }
}
