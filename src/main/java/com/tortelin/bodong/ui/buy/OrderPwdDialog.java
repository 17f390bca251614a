package com.tortelin.bodong.ui.buy;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.tortelin.bodong.R;

/**
 * Asks a merchant for the pay password before settling the cart. Either button closes the dialog
 * and reports to the listener; the right one hands on what was typed, which may be empty.
 */
public class OrderPwdDialog extends Dialog implements View.OnClickListener {

    private EditText etPwd;
    private ButtonListener mButtonListener;

    public OrderPwdDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_order_pwd);
        etPwd = findViewById(R.id.et_pwd);
        findViewById(R.id.tv_left).setOnClickListener(this);
        findViewById(R.id.tv_right).setOnClickListener(this);
    }

    public void setButtonListener(ButtonListener buttonListener) {
        this.mButtonListener = buttonListener;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        switch (v.getId()) {
            case R.id.tv_left:
                mButtonListener.onLeft();
                break;
            case R.id.tv_right:
                mButtonListener.onRight(etPwd.getText().toString().trim());
                break;
        }
    }

    public interface ButtonListener {
        void onRight(String input);

        void onLeft();
    }
}
