/*
 * Drives a two-stage password change through ChangeLoginPwdPresenter. The code button asks for an
 * SMS code, the next button submits phone and code, and the sure button submits the new password
 * twice. The "way" extra, read once in initView(), picks the title, whether the phone is
 * prefilled, and which of three presenter calls each button makes. Presenter callbacks move the
 * screen along: changeInfo() starts the countdown, changePwdFirst() swaps the panels, and
 * changePwdSecond() closes the screen.
 */
package com.tortelin.bodong.ui.me.userinfo;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortelin.bodong.R;
import com.tortelin.bodong.base.BaseAct;
import com.tortelin.bodong.ui.me.userinfo.contract.ChangeLoginPwdContract;
import com.tortelin.bodong.ui.me.userinfo.model.ChangeLoginPwdModel;
import com.tortelin.bodong.ui.me.userinfo.presenter.ChangeLoginPwdPresenter;
import com.tortelin.bodong.util.SP;
import com.tortelin.bodong.util.ToolbarHelper;

/**
 * Sets a password in two steps: the phone's code is checked first (ll_first), then the new password
 * is entered twice (ll_second). Extra "way": 1 login password, 2 pay password, 3 forgotten login
 * password (no login needed, so no token is sent).
 */
public class UpdatePwdActivity extends BaseAct<ChangeLoginPwdPresenter, ChangeLoginPwdModel> implements ChangeLoginPwdContract.View {

    /**
     * Any other value, including a missing extra, takes the LOGIN branches: for example, way 7
     * gets the login title and the login-password calls.
     */
    private static final int LOGIN = 1;
    private static final int PAY = 2;
    private static final int FORGET = 3;

    @BindView(R.id.ll_first)
    LinearLayout mLlFirst;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.btn_code)
    Button mBtnCode;
    @BindView(R.id.ll_second)
    LinearLayout mLlSecond;
    @BindView(R.id.et_pwd)
    EditText mEtPwd;
    @BindView(R.id.et_confirm)
    EditText mEtConfirm;

    /**
     * Read once in initView() and never changed afterwards.
     */
    private int way;

    /**
     * 60 s countdown on the code button, started once the presenter reports the code as sent.
     */
    CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            // The null check means a tick that arrives after the bindings are cleared does
            // nothing.
            if (mBtnCode != null) {
                // Shows whole seconds left, since integer division drops the rest: 59400 ms shows
                // "59".
                mBtnCode.setText(millisUntilFinished / 1000 + "");
                // The button is disabled on every tick and enabled again only in onFinish, so no
                // new code can be requested for 60 seconds.
                mBtnCode.setClickable(false);
            }
        }

        @Override
        public void onFinish() {
            if (mBtnCode != null) {
                mBtnCode.setClickable(true);
                mBtnCode.setText("获取验证码");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_pwd);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mPresenter.setVM(this, mModel);
        // A start without the extra defaults to LOGIN.
        way = getIntent().getIntExtra("way", LOGIN);
        String title;
        if (way == PAY) {
            title = "修改支付密码";
        } else if (way == FORGET) {
            title = "忘记密码";
        } else {
            title = "修改登录密码";
        }
        ToolbarHelper.setup(mContext, title, R.mipmap.back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // A logged-in user changes the password of the bound phone, which is known already.
        if (way != FORGET) {
            mEtPhone.setText(SP.getPhone(mContext));
        }
    }

    @OnClick({R.id.btn_code, R.id.btn_next, R.id.btn_sure})
    public void onClick(View view) {
        // The phone is read once for every button, including btn_sure, which sends it in the
        // FORGET case without checking it again. The forgotten-password second step therefore
        // sends whatever the field holds at that moment.
        String phone = mEtPhone.getText().toString();
        switch (view.getId()) {
            case R.id.btn_code:
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号码");
                    return;
                }
                // The only format rule is exactly 11 characters; a 10- or 12-character entry is
                // refused.
                if (phone.length() != 11) {
                    showToast("手机号码输入错误");
                    return;
                }
                // Each way has its own code request. Only FORGET uses sendForCode.
                if (way == PAY) {
                    mPresenter.sendPayCode(phone);
                } else if (way == FORGET) {
                    mPresenter.sendForCode(phone);
                } else {
                    mPresenter.sendPwdCode(phone);
                }
                break;
            case R.id.btn_next:
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号码");
                    return;
                }
                if (phone.length() != 11) {
                    showToast("手机号码输入错误");
                    return;
                }
                String code = mEtCode.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    showToast("请输入验证码");
                    return;
                }
                // Each way verifies the code with its own first-step call. On success the
                // presenter calls changePwdFirst().
                if (way == PAY) {
                    mPresenter.changePayFirst(phone, code);
                } else if (way == FORGET) {
                    mPresenter.forgetFirst(phone, code);
                } else {
                    mPresenter.changePwdFirst(phone, code);
                }
                break;
            case R.id.btn_sure:
                String pwd = mEtPwd.getText().toString();
                String rePwd = mEtConfirm.getText().toString();
                if (TextUtils.isEmpty(pwd)) {
                    showToast("请输入新密码");
                    return;
                }
                if (TextUtils.isEmpty(rePwd)) {
                    showToast("请重新输入新密码");
                    return;
                }
                // An exact, case-sensitive match is required: "abc" and "abc " are refused.
                if (!pwd.equals(rePwd)) {
                    showToast("两次密码输入不一致");
                    return;
                }
                // The second step sends the two passwords; the forgotten one also names the phone.
                if (way == PAY) {
                    mPresenter.changePaySecond(pwd, rePwd);
                } else if (way == FORGET) {
                    mPresenter.forgetSecond(phone, pwd, rePwd);
                } else {
                    mPresenter.changePwdSecond(pwd, rePwd);
                }
                break;
        }
    }

    /**
     * The code was sent.
     */
    @Override
    public void changeInfo() {
        timer.start();
    }

    /**
     * The code was accepted: the new password is asked for next.
     */
    @Override
    public void changePwdFirst() {
        // The countdown is stopped because the code panel is hidden next and its button no longer
        // matters.
        timer.cancel();
        mLlFirst.setVisibility(View.GONE);
        mLlSecond.setVisibility(View.VISIBLE);
    }

    @Override
    public void changePwdSecond() {
        // Closes without setting a result, so the caller gets no data back.
        showToast("密码修改成功");
        finish();
    }

    @Override
    public void showErrorTip(String msg) {
        // On an error only a toast is shown. The panel and any running countdown stay as they are,
        // unlike UpdatePhoneNextActivity, which also resets its code button.
        showToast(msg);
    }

    @Override
    protected void onDestroy() {
        // Cancels the timer before the base teardown, so no tick is scheduled for a destroyed
        // screen.
        timer.cancel();
        super.onDestroy();
    }
}
