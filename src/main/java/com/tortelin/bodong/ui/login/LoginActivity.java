/*
 * Drives one screen that holds a login form and two registration forms, one for ordinary users
 * (flag 1) and one for merchants (flag 0), and shows one at a time by toggling three
 * LinearLayouts. Clicks go through the ButterKnife onClick switch, which checks the visible form's
 * fields and passes them to LoginPresenter; the presenter answers through the LoginContract.View
 * callbacks login, userRegSuc, getRegCode and showErrorTip. The flag field is shared state: it
 * decides which code button the countdown drives and which success popup appears. Merchant
 * registration also needs a licence image, taken by camera or picked from the gallery, then
 * cropped, and the crop's output file is Base64-encoded into imgcode before businessReg can be
 * sent.
 */
package com.tortelin.bodong.ui.login;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortelin.bodong.MainActivity;
import com.tortelin.bodong.R;
import com.tortelin.bodong.base.BaseAct;
import com.tortelin.bodong.h5.HubDetailH5Activity;
import com.tortelin.bodong.ui.home.AddCarActivity;
import com.tortelin.bodong.ui.login.contract.LoginContract;
import com.tortelin.bodong.ui.login.model.LoginModel;
import com.tortelin.bodong.ui.login.presenter.LoginPresenter;
import com.tortelin.bodong.ui.me.userinfo.UpdatePwdActivity;
import com.tortelin.bodong.util.Base64Helper;
import com.tortelin.bodong.util.BitmapUtils;
import com.tortelin.bodong.util.PopAlphaUtils;
import com.tortelin.bodong.util.SP;
import com.bumptech.glide.Glide;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;

import rx.functions.Action1;

//登录页面
public class LoginActivity extends BaseAct<LoginPresenter, LoginModel>
        implements LoginContract.View {

    /**
     * Identity chooser popup created by showPop; the chooser's click handlers dismiss it through
     * this field. registerSuccess uses its own local PopupWindow and leaves this field untouched.
     */
    PopupWindow mPopupWindow = null;
    @BindView(R.id.tv_login)
    TextView mTvLogin;
    @BindView(R.id.tv_register)
    TextView mTvRegister;
    @BindView(R.id.iv_sub_left)
    ImageView mIvSubLeft;
    @BindView(R.id.iv_sub_right)
    ImageView mIvSubRight;
    @BindView(R.id.tel)
    EditText mTel;
    @BindView(R.id.pwd)
    EditText mPwd;
    /**
     * Which registration form is active: 1 for the user form, 0 for the merchant form. showCY and
     * the showPop choices set it; the countdown timer and registerSuccess read it. selectLogin
     * leaves it unchanged.
     */
    int flag = 1;
    TextView tv_cy;
    TextView tv_sj;
    @BindView(R.id.et_sj_phone)
    EditText mEtSjPhone;
    @BindView(R.id.et_sj_code)
    EditText mEtSjCode;
    @BindView(R.id.btn_sj_code)
    Button mBtnSjCode;
    @BindView(R.id.et_sj_pwd)
    EditText mEtSjPwd;
    @BindView(R.id.et_sj_confirm)
    EditText mEtSjConfirm;
    @BindView(R.id.et_pay_pwd)
    EditText mEtPayPwd;
    @BindView(R.id.et_pay_confirm)
    EditText mEtPayConfirm;
    @BindView(R.id.tv_upload)
    TextView tvUpload;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.et_user_phone)
    EditText mEtUserPhone;
    @BindView(R.id.et_user_code)
    EditText mEtUserCode;
    @BindView(R.id.btn_user_code)
    Button mBtnUserCode;
    @BindView(R.id.et_user_pwd)
    EditText mEtUserPwd;
    @BindView(R.id.et_user_confirm)
    EditText mEtUserConfirm;

    @BindView(R.id.ll_login)
    LinearLayout mLlLogin;
    @BindView(R.id.ll_register)
    LinearLayout mLlRegister;
    @BindView(R.id.ll_register_user)
    LinearLayout mLlRegisterUser;
    @BindView(R.id.tv_user_code)
    TextView mTvUserCode;
    @BindView(R.id.tv_sj_code)
    TextView mTvSjCode;
    @BindView(R.id.iv_pic)
    ImageView mIvPic;

    @BindView(R.id.ll_img)
    LinearLayout mLlImg;
    @BindView(R.id.img)
    ImageView mImg;
    @BindView(R.id.iv_agree)
    ImageView ivAgree;
    /**
     * Toggled by taps on rl_agree; user registration stops with a toast while this is false.
     */
    private boolean isAgree = false;
    @BindView(R.id.tv_agree_content)
    TextView tvAgreeContent;
    @BindView(R.id.rl_agree)
    RelativeLayout rlAgree;

    private Animation mButtonDownAnimation;
    private Animation mButtonInAnimation;
    private Animation mButtonOutAnimation;
    private Animation mButtonUpAnimation;
    private Animation mCloseRotateAnimation;
    private Animation mCloseRotateAnimation2;

    /**
     * One 60 second countdown with a tick each second, started by getRegCode after the presenter
     * confirms a code request. The same object serves every request, and showErrorTip and
     * onDestroy cancel it.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // flag is read at each tick, so only the code button of the form active at that moment
            // shows the seconds left; for example 45000 ms left gives 45000 / 1000 = 45. The
            // button stays unclickable until onFinish runs.
            if (mBtnUserCode != null && flag == 1) {
                mBtnUserCode.setText(millisUntilFinished / 1000 + "");
                mBtnUserCode.setClickable(false);
            }
            if (mBtnSjCode != null && flag == 0) {
                mBtnSjCode.setText(millisUntilFinished / 1000 + "");
                mBtnSjCode.setClickable(false);
            }
        }

        @Override
        public void onFinish() {
            // Restores the label and clickability, again only for the button that matches flag
            // when this runs.
            if (mBtnUserCode != null && flag == 1) {
                mBtnUserCode.setClickable(true);
                mBtnUserCode.setText("获取验证码");
            }
            if (mBtnSjCode != null && flag == 0) {
                mBtnSjCode.setClickable(true);
                mBtnSjCode.setText("获取验证码");
            }
        }
    };

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView so the @BindView fields resolve against the
        // inflated layout, and initView needs those fields bound.
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Hands this view and the model to the presenter; mPresenter and mModel come from BaseAct.
        // This must happen before any click reaches a presenter call.
        mPresenter.setVM(this, mModel);
        mToolbar.setNavigationIcon(R.mipmap.back_white);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        initAgreeText();
    }

    private void initAgreeText() {
        // The span offsets below index this literal. The first seven characters are the lead-in,
        // 《用户注册协议》 spans 7 to 15 and 《隐私政策》 spans 16 to 22 (end exclusive), with the joining
        // character at 15. Changing the wording means recounting these offsets.
        SpannableStringBuilder ss = new SpannableStringBuilder("我已阅读并同意《用户注册协议》与《隐私政策》");
        ClickableSpan yhzcxy = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Each clickable span opens its agreement page in HubDetailH5Activity.
                startActivity(HubDetailH5Activity.newIntent(mContext, "http://www.agreement.example/api/index.php/h5/help_info/7"));
            }
        };
        ClickableSpan yszc = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                startActivity(HubDetailH5Activity.newIntent(mContext, "http://www.agreement.example/api/index.php/h5/help_info/8"));
            }
        };
        // The clickable and recolouring spans share the same two ranges, so only the bracketed
        // titles react to taps and change colour.
        ss.setSpan(yhzcxy, 7, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(yszc, 16, 22, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置协议文字颜色，不显示下划线
        ss.setSpan(new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#F35426"));
                ds.setUnderlineText(false);
            }
        }, 7, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#F35426"));
                ds.setUnderlineText(false);
            }
        }, 16, 22, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //点击时不显示背景色
        tvAgreeContent.setHighlightColor(Color.TRANSPARENT);
        //使ClickableSpan可以响应点击
        tvAgreeContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvAgreeContent.setText(ss);

    }

    //显示用户身份选择面
    public void showPop() {
        // Each call inflates a new chooser view and builds a new PopupWindow, replacing the one
        // held in mPopupWindow.
        View view = getLayoutInflater().inflate(R.layout.pop_select_identity, null);
        tv_cy = view.findViewById(R.id.tv_cy);
        tv_sj = view.findViewById(R.id.tv_sj);
        ImageView iv_cancel = view.findViewById(R.id.iv_cancel);
        tv_cy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // User choice: shows the user registration form, moves the tab indicator right,
                // highlights the register tab, dismisses the chooser and sets flag to 1 so the
                // timer and success popup follow the user form. These are the same steps as
                // showCY.
                mLlLogin.setVisibility(View.GONE);
                mLlRegister.setVisibility(View.GONE);
                mLlRegisterUser.setVisibility(View.VISIBLE);

                mIvSubLeft.setVisibility(View.GONE);
                mIvSubRight.setVisibility(View.VISIBLE);

                mTvRegister.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                mTvLogin.setTextColor(ContextCompat.getColor(mContext, R.color.text_level2));
                mPopupWindow.dismiss();
                flag = 1;
            }
        });

        tv_sj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Merchant choice: the same tab switch, but it reveals mLlRegister and sets flag
                // to 0.
                mLlLogin.setVisibility(View.GONE);
                mLlRegister.setVisibility(View.VISIBLE);
                mLlRegisterUser.setVisibility(View.GONE);

                mIvSubLeft.setVisibility(View.GONE);
                mIvSubRight.setVisibility(View.VISIBLE);

                mTvRegister.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                mTvLogin.setTextColor(ContextCompat.getColor(mContext, R.color.text_level2));
                mPopupWindow.dismiss();
                flag = 0;
            }
        });

        // Full-screen popup on a transparent background, so the chooser layout alone decides what
        // is drawn over the page.
        mPopupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        // The toolbar serves only as the parent whose window token the popup uses; with a
        // full-size layout and zero offsets the popup covers the screen.
        mPopupWindow.showAtLocation(mToolbar, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });

    }

    /**
     * Switches straight to the user registration form for the register tab, without the chooser.
     * flag is set first, so a running countdown starts tracking the user code button at its next
     * tick.
     */
    private void showCY() {
        flag = 1;
        mLlLogin.setVisibility(View.GONE);
        mLlRegister.setVisibility(View.GONE);
        mLlRegisterUser.setVisibility(View.VISIBLE);

        mIvSubLeft.setVisibility(View.GONE);
        mIvSubRight.setVisibility(View.VISIBLE);

        mTvRegister.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        mTvLogin.setTextColor(ContextCompat.getColor(mContext, R.color.text_level2));
    }

    /**
     * One handler for every bound control. Each checking branch returns early after a toast, so
     * the presenter is called only when every check, in order, passes.
     */
    @OnClick({R.id.tv_login, R.id.tv_register, R.id.img, R.id.btn_register_user, R.id.btn_register_seller, R.id.btn_sj_code, R.id.btn_user_code, R.id.btn_login, R.id.tv_forget, R.id.rl_license, R.id.rl_agree})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_forget:
                startActivity(new Intent(mContext, UpdatePwdActivity.class).putExtra("way", 3));
                break;
            case R.id.btn_login:
                // Checks run in order and the first failure wins: empty phone, then a length other
                // than 11 characters, then an empty password. A ten-character number stops at the
                // second check. Only the length is checked, not whether the characters are digits.
                if (TextUtils.isEmpty(mTel.getText().toString())) {
                    showToast("请输入手机号码");
                    return;
                }
                if (mTel.getText().toString().length() != 11) {
                    showToast("手机号码输入错误");
                    return;
                }
                if (TextUtils.isEmpty(mPwd.getText().toString())) {
                    showToast("请输入密码");
                    return;
                }

                mPresenter.login(mTel.getText().toString(), mPwd.getText().toString());
                break;
            case R.id.tv_register://注册
                showCY();
                break;
            case R.id.tv_login://登陆
                selectLogin();
                break;
            case R.id.rl_license:
                // Camera and storage permissions are requested before the photo chooser; the
                // callback gets one Boolean for the request, and showPhoto runs only when it is
                // true.
                RxPermissions.getInstance(this)
                        .request(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean granted) {
                                if (granted) {
                                    showPhoto();
                                } else {
                                    showToast("没有权限,无法上传头像");
                                }
                            }
                        });
                break;
            case R.id.btn_sj_code:

                // Same phone checks as login, then the presenter is asked to send a code. The
                // countdown starts only when the presenter calls getRegCode back.
                if (TextUtils.isEmpty(mEtSjPhone.getText().toString())) {
                    showToast("请输入手机号码");
                    return;
                }
                if (mEtSjPhone.getText().toString().length() != 11) {
                    showToast("手机号码输入错误");
                    return;
                }
                mPresenter.getRegCode(mEtSjPhone.getText().toString());

                break;
            case R.id.btn_register_seller:

                // Merchant checks, in order: phone present and 11 characters, code, password plus
                // a matching confirmation, payment password, its confirmation, then imgcode.
                // imgcode is set only after a crop result reaches onActivityResult, so a licence
                // must first be picked and cropped.
                if (TextUtils.isEmpty(mEtSjPhone.getText().toString())) {
                    showToast("请输入手机号码");
                    return;
                }
                if (mEtSjPhone.getText().toString().length() != 11) {
                    showToast("手机号码输入错误");
                    return;
                }
                if (TextUtils.isEmpty(mEtSjCode.getText().toString())) {
                    showToast("请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(mEtSjPwd.getText().toString())) {
                    showToast("请输入新密码");
                    return;
                }
                if (TextUtils.isEmpty(mEtSjConfirm.getText().toString())) {
                    showToast("请重新输入新密码");
                    return;
                }
                if (!mEtSjPwd.getText().toString().equals(mEtSjConfirm.getText().toString())) {
                    showToast("两次密码输入不一致");
                    return;
                }
                if (TextUtils.isEmpty(mEtPayPwd.getText().toString())) {
                    showToast("请输入支付密码");
                    return;
                }
                if (TextUtils.isEmpty(mEtPayConfirm.getText().toString())) {
                    showToast("请重新输入支付密码");
                    return;
                }
                if (TextUtils.isEmpty(imgcode)) {
                    showToast("请上传营业执照");
                    return;
                }

                // Both passwords and both confirmations are sent exactly as entered, together with
                // the Base64 image text.
                mPresenter.businessReg(
                        mEtSjPhone.getText().toString(),
                        mEtSjCode.getText().toString(),
                        mEtSjPwd.getText().toString(),
                        mEtSjConfirm.getText().toString(),
                        mEtPayPwd.getText().toString(),
                        mEtPayConfirm.getText().toString(),
                        imgcode);
                break;
            case R.id.btn_user_code:

                if (TextUtils.isEmpty(mEtUserPhone.getText().toString())) {
                    showToast("请输入手机号码");
                    return;
                }
                if (mEtUserPhone.getText().toString().length() != 11) {
                    showToast("手机号码输入错误");
                    return;
                }
                // Same as the merchant code branch, but reads the user form's phone field.
                mPresenter.getRegCode(mEtUserPhone.getText().toString());
                break;
            case R.id.btn_register_user:
                if (TextUtils.isEmpty(mEtUserPhone.getText().toString())) {
                    showToast("请输入手机号码");
                    return;
                }
                if (mEtUserPhone.getText().toString().length() != 11) {
                    showToast("手机号码输入错误");
                    return;
                }
                if (TextUtils.isEmpty(mEtUserCode.getText().toString())) {
                    showToast("请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(mEtUserPwd.getText().toString())) {
                    showToast("请输入新密码");
                    return;
                }
                if (TextUtils.isEmpty(mEtUserConfirm.getText().toString())) {
                    showToast("请重新输入新密码");
                    return;
                }
                if (!mEtUserPwd.getText().toString().equals(mEtUserConfirm.getText().toString())) {
                    showToast("两次密码输入不一致");
                    return;
                }
                // The user form additionally requires the agreement toggle; its request carries no
                // image.
                if (!isAgree) {
                    showToast("请同意《用户注册协议》与《隐私政策》");
                    return;
                }
                mPresenter.userReg(
                        mEtUserPhone.getText().toString(),
                        mEtUserCode.getText().toString(),
                        mEtUserPwd.getText().toString(),
                        mEtUserConfirm.getText().toString()
                );
                break;
            case R.id.img:
                // Toggles the password field between two input type values and swaps the eye icon
                // to match. Any type other than 144 counts as the hidden state, so the first tap
                // switches to 144.
                if (mPwd.getInputType() == 144) {
                    mPwd.setInputType(129);
                    mImg.setImageResource(R.mipmap.login_look_close);
                } else {
                    mPwd.setInputType(144);
                    mImg.setImageResource(R.mipmap.login_look_pwd);
                }
                break;
            case R.id.rl_agree://是否同意

                // Flips the agreement state and shows the matching tick image; the state lives
                // only in isAgree.
                isAgree = !isAgree;
                if (isAgree) {
                    ivAgree.setBackgroundResource(R.mipmap.select_tick_address_on);
                } else {
                    ivAgree.setBackgroundResource(R.mipmap.select_tick_address_off);
                }

                break;
            default:
                break;
        }
    }

    /**
     * Reverse of showCY: shows the login form, moves the indicator left and highlights the login
     * tab. The login tab and the user success popup call it.
     */
    void selectLogin() {
        mLlLogin.setVisibility(View.VISIBLE);
        mLlRegister.setVisibility(View.GONE);
        mLlRegisterUser.setVisibility(View.GONE);
        mIvSubLeft.setVisibility(View.VISIBLE);
        mIvSubRight.setVisibility(View.GONE);
        mTvLogin.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        mTvRegister.setTextColor(ContextCompat.getColor(mContext, R.color.text_level2));
    }

    //注册成功
    private void registerSuccess() {
        LayoutInflater inflater = getLayoutInflater();
        View layout;
        // The popup is chosen by flag: the merchant layout for 0, the success layout otherwise.
        if (flag == 0) {//商户
            layout = inflater.inflate(R.layout.pop_register_auditing,
                    null);
        } else {
            layout = inflater.inflate(R.layout.pop_register_success,
                    null);
        }
        ImageView iv_cancel = layout.findViewById(R.id.iv_cancel);
        // A local PopupWindow, separate from the field; the listeners below capture this local
        // instance.
        PopupWindow mPopupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Only the flag 1 layout gets a tv_login handler, which returns to the login form and
        // closes the popup.
        if (flag == 1) {
            TextView tvLogin = layout.findViewById(R.id.tv_login);
            tvLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectLogin();
                    mPopupWindow.dismiss();
                }
            });
        }

        mPopupWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        // Dims the window to 0.2 alpha while the popup shows; the dismiss listener restores 1.0,
        // so closing by the cancel icon or the login link both undo the dim.
        PopAlphaUtils.backgroundAlpha(0.2f, mContext);
        mPopupWindow.showAtLocation(mToolbar, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                PopAlphaUtils.backgroundAlpha(1.0f, mContext);
            }
        });
    }

    @Override
    public void login(int type) {
        // Marks the session as logged in before navigating. When SP.isFirst is true and type is 0,
        // AddCarActivity opens on top of this screen; otherwise MainActivity starts in a cleared
        // task, which removes this activity from the back stack.
        SP.put(mContext, "isLogin", true);
        if (SP.isFirst(mContext) && type == 0) {
            startActivity(new Intent(mContext, AddCarActivity.class));
        } else {
            Intent intent = new Intent(mContext, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    @Override
    public void userRegSuc() {
        // registerSuccess reads flag to decide which popup to show.
        registerSuccess();
    }

    @Override
    public void getRegCode() {
        // The presenter reports a sent code here; starting the timer disables the active form's
        // code button.
        timer.start();
    }

    @Override
    public void showErrorTip(String msg) {
        showToast(msg);
        // Any error the presenter reports stops the code countdown, not only a failed code
        // request. cancel() skips onFinish, so it is called here to give the code button back.
        timer.cancel();
        timer.onFinish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so they do not update buttons after the activity is destroyed.
        timer.cancel();
    }

    //选择图片的popUp
    private void showPhoto() {

        // Bottom sheet that reuses the pop_photo buttons: btn_sure is relabelled for the camera
        // and btn_cancel for the gallery. Each button starts its flow and then dismisses the
        // sheet.
        View view = getLayoutInflater().inflate(R.layout.pop_photo, null);
        final PopupWindow photoPopup = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Button mButtonOpen = view.findViewById(R.id.btn_sure);
        Button mButtonPic = view.findViewById(R.id.btn_cancel);
        mButtonOpen.setText("拍照");
        mButtonPic.setText("从相册中选取");
        mButtonOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                takePhoto();
                photoPopup.dismiss();
            }
        });
        mButtonPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onChoosePhoto();
                photoPopup.dismiss();
            }
        });

        photoPopup.setBackgroundDrawable(new BitmapDrawable());
        photoPopup.setFocusable(true);
        photoPopup.setOutsideTouchable(true);

        // Dims the page to 0.7 behind the sheet; the dismiss listener restores full alpha. The
        // sheet sits 30 pixels above the bottom edge.
        PopAlphaUtils.backgroundAlpha(0.7f, mContext);
        photoPopup.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        photoPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        photoPopup.showAtLocation(mToolbar, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 30);


        photoPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                PopAlphaUtils.backgroundAlpha(1.0f, mContext);
            }
        });
    }

    private void takePhoto() {
        // Returns silently when external storage is not mounted.
        String state = Environment.getExternalStorageState();
        if (!state.equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        try {
            // Inserts an empty MediaStore row to get a content Uri for the camera to write to. It
            // is kept in the photoUri field because onActivityResult reads this field for TAKE,
            // not the returned Intent.
            photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
            if (photoUri != null) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(intent, TAKE);
            }
        } catch (Exception e) {
            // Any failure while inserting or launching is reported as a missing camera permission.
            showToast("请打开拍照权限");
            e.printStackTrace();
            return;
        }
    }

    private Uri photoUri;
    /**
     * CHOOSE, TAKE and CUT are the request codes that onActivityResult switches on, so they must
     * stay distinct.
     */
    private static final int CHOOSE = 2;//从相册中选取的requestCode

    protected void onChoosePhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, CHOOSE);
    }

    private static final int TAKE = 3;//拍照的requestCode

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This local is always null, so TAKE passes the field set by takePhoto, or null when the
        // field is null.
        Uri photoUri = null;
        // Cancelled or failed results of any request are ignored, and imgcode keeps its previous
        // value.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case CHOOSE:
                // The gallery returns the picked image's Uri in the result Intent.
                startPhotoZoom(data.getData());
                break;
            case TAKE:
                startPhotoZoom(this.photoUri != null ? this.photoUri : photoUri);
                break;

            case CUT:
                // path was set by startPhotoZoom before the crop started and names the file the
                // crop wrote to. It is shown in the preview and Base64-encoded into imgcode, which
                // the merchant registration check requires.
                mLlImg.setVisibility(View.VISIBLE);
                Glide.with(this).load(path).into(mIvPic);
                tvUpload.setText("已上传");
                imgcode = Base64Helper.encodeBase64File(path);
                break;
            default:
                break;
        }
    }

    private static final int CUT = 4;//切图


    /**
     * path is the file the crop writes and CUT reads; imgcode is that file in Base64, null until a
     * crop completes.
     */
    String path;
    String imgcode;

    private void startPhotoZoom(Uri uri) {
        // Builds a crop request for a 1:1 area, scaled to a 1000 by 1000 JPEG and written to a
        // file instead of returned in the Intent.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("scale", true);
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 1000);
        intent.putExtra("outputY", 1000);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);


        // Resolves the source Uri to a file path, and BitmapUtils.compress gives the value stored
        // in path. That file is passed as the crop output, so the CUT result reads the same path.
        String dataPath = BitmapUtils.INSTANCE.getPhotoPathFromContentUri(mContext, uri).toString();
        path = BitmapUtils.INSTANCE.compress(dataPath);
        File file = new File(path);
        Uri uri1 = Uri.fromFile(file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri1);
        intent.putExtra("return-data", false);
        startActivityForResult(intent, CUT);
    }


}
