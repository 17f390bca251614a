/*
 * Shows the result of a payment: onCreate reads the PayEntity the caller put in the extras, writes
 * the receiver's name, phone and address into three text views, and gives the paid orders to
 * PayFinishRvAdp for the list. The back icon only leaves the screen.
 */
package com.tortelin.bodong.ui.buy;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelin.bodong.R;
import com.tortelin.bodong.adapter.buy.PayFinishRvAdp;
import com.tortelin.bodong.base.BaseAct;
import com.tortelin.bodong.entity.PayEntity;
import com.tortelin.bodong.util.ToolbarHelper;

/********************
 * 支付完成
 ********************/
public class PayFinishActivity extends BaseAct {

    /**
     * The callers put the PayEntity of the finished payment under this key, in the extras' Bundle.
     */
    private static final String DATA = "data";

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.rv)
    RecyclerView mRv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_finish);
        ButterKnife.bind(this);
        ToolbarHelper.setup(mContext, "支付完成", R.mipmap.back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // getExtras() is null when the Intent has no extras, and getParcelable gives null without
        // the key, so a caller that skips DATA makes the following lines throw.
        PayEntity entity = getIntent().getExtras().getParcelable(DATA);
        // Shows where the paid orders go, as on the confirm screen, and the orders themselves.
        PayEntity.AddressBean address = entity.getAddress();
        // Name and address get a fixed label in front, while the phone is shown bare.
        mTvName.setText("收货人：" + address.getUname());
        mTvPhone.setText(address.getPhone());
        mTvAddress.setText("收货地址：" + address.getAddr_info());
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(new PayFinishRvAdp(mContext, entity.getOrder_list()));
    }
}
