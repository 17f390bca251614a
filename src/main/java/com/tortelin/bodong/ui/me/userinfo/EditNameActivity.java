/*
 * Checks the typed nickname, hands it to the shared ChangeLoginPwdPresenter, and receives results
 * through ChangeLoginPwdContract.View. initView() runs after ButterKnife.bind and before any
 * click, because it gives the presenter this view and the model. The contract's two password-step
 * callbacks do nothing on this screen.
 */
package com.tortelin.bodong.ui.me.userinfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortelin.bodong.R;
import com.tortelin.bodong.base.BaseAct;
import com.tortelin.bodong.ui.me.userinfo.contract.ChangeLoginPwdContract;
import com.tortelin.bodong.ui.me.userinfo.model.ChangeLoginPwdModel;
import com.tortelin.bodong.ui.me.userinfo.presenter.ChangeLoginPwdPresenter;
import com.tortelin.bodong.util.ToolbarHelper;

/**
 * Changes the nickname on the server. Once it is accepted the new name goes back to
 * UserInfoActivity under "name" with RESULT_OK.
 */
public class EditNameActivity extends BaseAct<ChangeLoginPwdPresenter, ChangeLoginPwdModel> implements ChangeLoginPwdContract.View {

    @BindView(R.id.et_name)
    EditText mEtName;
    /**
     * The name sent, kept for the result because changeInfo() carries no value.
     */
    String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_name);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // setVM gives the presenter this view and the model; it must run before the save button
        // can trigger changeName.
        mPresenter.setVM(this, mModel);
        ToolbarHelper.setup(mContext, "修改昵称", R.mipmap.back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @OnClick(R.id.btn_save)
    public void onClick() {
        // The text is trimmed first, so input of only spaces counts as empty and shows the prompt.
        if (TextUtils.isEmpty(mEtName.getText().toString().trim())) {
            showToast("请输入昵称");
            return;
        }
        // The trimmed value is what is sent and later returned, e.g. "  Tom " becomes "Tom".
        name = mEtName.getText().toString().trim();
        mPresenter.changeName(name);
    }

    /**
     * Success of changeName, the only request this screen makes.
     */
    @Override
    public void changeInfo() {
        Intent intent = new Intent();
        intent.putExtra("name", name);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void changePwdFirst() {

    }

    @Override
    public void changePwdSecond() {

    }

    @Override
    public void showErrorTip(String msg) {
        // An error only shows a toast. The screen stays open with the text intact, so the user can
        // save again.
        showToast(msg);
    }
}
