/*
 * First step of a cash withdrawal. On start it asks the shared presenter for the withdrawable
 * balance and shows it as the amount field's hint. The next button checks the typed amount and
 * asks the presenter to submit it. When the presenter reports success through cashBalance, this
 * screen opens WithdrawCashNextActivity with the amount as the "money" extra and closes. The
 * presenter reaches back only through the WithdrawContract.View callbacks.
 */
package com.tortelin.bodong.ui.me.withdrawcash;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortelin.bodong.R;
import com.tortelin.bodong.base.BaseAct;
import com.tortelin.bodong.entity.WithdrawEntity;
import com.tortelin.bodong.ui.me.withdrawcash.contract.WithdrawContract;
import com.tortelin.bodong.ui.me.withdrawcash.model.WithdrawModel;
import com.tortelin.bodong.ui.me.withdrawcash.presenter.WithdrawPresenter;
import com.tortelin.bodong.util.ToolbarHelper;

import java.util.List;

public class WithdrawCashActivity extends BaseAct<WithdrawPresenter, WithdrawModel>
        implements WithdrawContract.View {


    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.btn_next)
    Button mBtnNext;
    @BindView(R.id.activity_withdraw_cash)
    LinearLayout mActivityWithdrawCash;
    @BindView(R.id.et_balance)
    EditText mEtBalance;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_cash);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Connects the presenter to this view and the model; it has to come before the getBalance
        // request below, which goes through the presenter.
        mPresenter.setVM(this, mModel);
        ToolbarHelper.setup(mContext, "提现", R.mipmap.back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mPresenter.getBalance();
    }

    /**
     * Holds the balance text last passed to getBalance; it stays empty until the presenter
     * replies.
     */
    String money="";

    @Override
    public void getBalance(String balance) {
        money=balance;
        // The balance is shown only as a hint, so the field still reads as empty until the user
        // types an amount.
        mEtBalance.setHint("可提现" + balance + "元");

    }

    @OnClick(R.id.btn_next)
    public void onClick() {
        // A lone decimal point is no amount either, and Float.valueOf would throw on it.
        if (TextUtils.isEmpty(mEtBalance.getText().toString()) || mEtBalance.getText().toString().equals(".")) {
            showToast("请输入提现金额");
        } else if (Float.valueOf(mEtBalance.getText().toString()) < 1000) {
            showToast("单次提现金额不低于1000元");
        } else {
            // Sends the raw text rather than the parsed float, so the presenter gets exactly what
            // was typed.
            mPresenter.cashBalance(mEtBalance.getText().toString());
        }

    }




    @Override
    public void cashAccount() {

    }

    @Override
    public void cashBalance() {
        // Reads the field again when the reply arrives and passes that text on as the "money"
        // extra. Finishing removes this step from the back stack.
        startActivity(new Intent(mContext, WithdrawCashNextActivity.class).putExtra("money",mEtBalance.getText().toString()));
        finish();
    }

    @Override
    public void sendCashCode() {

    }

    @Override
    public void cashList(List<WithdrawEntity.ListBean> list) {

    }

    @Override
    public void showErrorTip(String msg) {
        showToast(msg);
    }
}
