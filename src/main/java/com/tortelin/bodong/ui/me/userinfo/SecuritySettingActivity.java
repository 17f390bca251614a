/*
 * Lists the security options and opens the password screen for the option tapped. Both rows start
 * the same activity, and the "way" extra tells it which password to change. The pay row is hidden
 * when the stored identity equals 1.
 */
package com.tortelin.bodong.ui.me.userinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortelin.bodong.R;
import com.tortelin.bodong.base.BaseAct;
import com.tortelin.bodong.util.SP;
import com.tortelin.bodong.util.ToolbarHelper;

public class SecuritySettingActivity extends BaseAct {

    /**
     * Values sent as the "way" extra: 1 for the login row and 2 for the pay row.
     */
    private static final int LOGIN = 1;
    private static final int PAY = 2;
    @BindView(R.id.rl_pay)
    RelativeLayout mRlPay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_setting);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The identity is read once, when the screen is built. A change while the screen is open
        // does not show or hide the row.
        if (SP.getIdentity(mContext) == 1) {
            mRlPay.setVisibility(View.GONE);
        } else {
            mRlPay.setVisibility(View.VISIBLE);
        }
        ToolbarHelper.setup(mContext, getString(R.string.security_setting), R.mipmap.back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @OnClick({R.id.rl_login, R.id.rl_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_login:
                startActivity(new Intent(mContext, UpdatePwdActivity.class).putExtra("way", LOGIN));
                break;
            case R.id.rl_pay:
                startActivity(new Intent(mContext, UpdatePwdActivity.class).putExtra("way", PAY));
                break;
        }
    }
}
