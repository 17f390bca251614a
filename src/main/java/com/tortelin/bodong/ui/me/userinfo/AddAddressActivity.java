/*
 * Lets the user enter a new shipping address. The contact name and phone are typed in, the region
 * is picked in SelectProviceActivity and returned through onActivityResult, and a switch image
 * toggles whether the address becomes the default. Tapping save checks the fields in a fixed order
 * and then calls the presenter's createAddress. When the presenter reports success through the
 * createAddress callback, the screen returns RESULT_OK and closes. Of the AddressContract.View
 * callbacks, only createAddress and showErrorTip do anything here.
 */
package com.tortelin.bodong.ui.me.userinfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortelin.bodong.R;
import com.tortelin.bodong.base.BaseAct;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.address.AddressInfoEntity;
import com.tortelin.bodong.entity.address.AddressListEntity;
import com.tortelin.bodong.ui.me.userinfo.contract.AddressContract;
import com.tortelin.bodong.ui.me.userinfo.model.AddressModel;
import com.tortelin.bodong.ui.me.userinfo.presenter.AddressPresenter;

import java.util.List;

public class AddAddressActivity extends BaseAct<AddressPresenter, AddressModel> implements AddressContract.View {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_other)
    TextView mTvOther;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_detail_address)
    EditText mTvDetailAddress;
    @BindView(R.id.st)
    ImageView mSt;
    /**
     * These region codes stay null until a RESULT_OK result arrives, and they are sent to
     * createAddress as they are.
     */
    String areaCode, cityCode, proviceCode;
    /**
     * isOn tracks the switch image, and def is the value sent to createAddress. Both start off
     * (false and 0), and the st click flips them together, so def is 1 exactly when isOn is true.
     */
    private boolean isOn;
    int def = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_address);
        // Binding must come after setContentView. The binding looks views up in the window's decor
        // view and throws on a required view that does not exist yet.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The presenter gets this view and model here, before any save click can reach
        // mPresenter.createAddress.
        mPresenter.setVM(this, mModel);
        mTvTitle.setText("新增收货地址");
        mTvOther.setText("保存");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any RESULT_OK result is treated as a region choice, whatever the requestCode; request 1
        // is the only one this screen starts. The label joins the province, city and area names,
        // each separated by one space.
        if (resultCode == RESULT_OK) {
            String areaName = data.getStringExtra("AreaName");
            String cityName = data.getStringExtra("CityName");
            String provinceName = data.getStringExtra("ProviceName");
            areaCode = data.getStringExtra("AreaCode");
            cityCode = data.getStringExtra("CityCode");
            proviceCode = data.getStringExtra("ProviceCode");
            mTvAddress.setText(provinceName + " " + cityName + " " + areaName);
        }
    }

    @OnClick({R.id.iv_back, R.id.rl_address, R.id.tv_other, R.id.st})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_other:
                //保存
                if (TextUtils.isEmpty(mEtName.getText().toString())) {
                    showToast("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(mEtPhone.getText().toString())) {
                    showToast("请输入手机号");
                    return;
                }
                // The phone must be exactly 11 characters. Only the length is checked, so 10 or 12
                // digits fail but any 11 characters pass.
                if (mEtPhone.getText().toString().length() != 11) {
                    showToast("手机号输入错误");
                    return;
                }
                // This check depends on the region label staying empty until onActivityResult sets
                // it.
                if (TextUtils.isEmpty(mTvAddress.getText().toString())) {
                    showToast("请选择所在地区");
                    return;
                }
                if (TextUtils.isEmpty(mTvDetailAddress.getText().toString())) {
                    showToast("请输入详细地址");
                    return;
                }
                // The length is measured before trimming, while the value sent is trimmed.
                if (mTvDetailAddress.getText().toString().length() < 5) {
                    showToast("详细地址不能少于5个字");
                    return;
                }
                // The phone is sent untrimmed, unlike the name and detail. def is 1 when the
                // switch is on and 0 otherwise.
                mPresenter.createAddress(mEtName.getText().toString().trim(), mEtPhone.getText().toString(), "", proviceCode, cityCode, areaCode, mTvDetailAddress.getText().toString().trim(),
                        def);
                break;
            case R.id.rl_address:
                //选择收货地址
                Intent intent = new Intent(mContext, SelectProviceActivity.class);
                // Request code 1 is not checked when the result comes back; see onActivityResult.
                startActivityForResult(intent, 1);

                break;
            case R.id.st:
                // Starting from off, one tap sets def to 1 and shows switch_on; a second tap
                // restores def to 0 and switch_off.
                if (isOn) {
                    def = 0;
                    isOn = false;
                    mSt.setImageResource(R.mipmap.switch_off);
                } else {
                    mSt.setImageResource(R.mipmap.switch_on);
                    def = 1;
                    isOn = true;
                }
                break;
        }
    }
    /**
     * This screen only creates addresses, so the info, list, edit, delete and set-default
     * callbacks do nothing.
     */
    @Override
    public void addressInfo(AddressInfoEntity data) {

    }

    @Override
    public void addressList(List<AddressListEntity.ListBean> dataList) {

    }

    @Override
    public void createAddress(BaseEntity entity) {
        // The launching screen receives RESULT_OK only after the presenter reports success;
        // validation failures never reach this point.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void editAddress(BaseEntity entity) {

    }

    @Override
    public void delAddress(BaseEntity entity, String id) {

    }

    @Override
    public void setDefAddress(BaseEntity entity, String id) {

    }

    @Override
    public void showErrorTip(String desc) {
        // Presenter errors are shown as a toast.
        showToast(desc);
    }
}
