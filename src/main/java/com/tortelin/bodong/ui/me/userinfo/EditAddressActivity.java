/*
 * Loads one saved address into a form where the user can change the name, phone, region, detail
 * and default flag, then save or delete the address. initView reads the "id" and "position" extras
 * and requests the address, and addressInfo fills the fields, the region codes and names, and the
 * default switch. The region picker answers through onActivityResult. Saving runs the field checks
 * and then the presenter's editAddress; deleting asks for confirmation first. The editAddress and
 * delAddress replies both set a result for the list and finish.
 */
package com.tortelin.bodong.ui.me.userinfo;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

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

/**
 * Edits or deletes the address "id", opened from row "position" of ManageAddressActivity. It
 * answers RESULT_OK with "isdel" = 1 and "position" after a delete, or with "position", "def",
 * "phone", "name" and "address" after a save, so the list can patch that row.
 */
public class EditAddressActivity extends BaseAct<AddressPresenter, AddressModel> implements AddressContract.View {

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
    @BindView(R.id.tv_del)
    TextView mTvDel;
    /**
     * Region codes sent on save, and the names that make up the list's addr_info. They come from
     * address_info and are replaced by a new pick.
     */
    String areaCode, cityCode, proviceCode;
    String areaName, cityName, provinceName;
    /**
     * 0 or 1, the default flag sent on save and returned to the list.
     */
    int def = 0;
    String id;
    int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_address);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mPresenter.setVM(this, mModel);
        mTvTitle.setText("编辑收货地址");
        mTvOther.setText("保存");
        mTvDel.setVisibility(View.VISIBLE);
        id = getIntent().getStringExtra("id");
        // When the extra is absent, position falls back to 0, and that value is what goes back to
        // the list.
        position = getIntent().getIntExtra("position", 0);
        mPresenter.addressInfo(id);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick keeps the region shown and its codes.
        if (resultCode == RESULT_OK) {
            // All six values are replaced together, so the codes sent on save match the names
            // shown. A RESULT_OK answer must carry an Intent, because data is read without a null
            // check.
            areaName = data.getStringExtra("AreaName");
            cityName = data.getStringExtra("CityName");
            provinceName = data.getStringExtra("ProviceName");
            areaCode = data.getStringExtra("AreaCode");
            cityCode = data.getStringExtra("CityCode");
            proviceCode = data.getStringExtra("ProviceCode");
            showRegion();
        }
    }

    private void showRegion() {
        // Names are joined with single spaces, and this shown text is what the save check reads to
        // decide whether a region is chosen.
        mTvAddress.setText(provinceName + " " + cityName + " " + areaName);
    }

    private void showDefault() {
        // def 1 shows the switch on, and any other value shows it off.
        mSt.setImageResource(def == 1 ? R.mipmap.switch_on : R.mipmap.switch_off);
    }

    @OnClick({R.id.iv_back, R.id.rl_address, R.id.tv_other, R.id.st, R.id.tv_del})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            // The same checks as on the add screen, in the same order.
            case R.id.tv_other:
                if (TextUtils.isEmpty(mEtName.getText().toString())) {
                    showToast("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(mEtPhone.getText().toString())) {
                    showToast("请输入手机号");
                    return;
                }
                // Only the length is checked: the phone must be exactly 11 characters, and its
                // digits are not checked.
                if (mEtPhone.getText().toString().length() != 11) {
                    showToast("手机号输入错误");
                    return;
                }
                // This check reads the text that showRegion set, not the region codes.
                if (TextUtils.isEmpty(mTvAddress.getText().toString())) {
                    showToast("请选择所在地区");
                    return;
                }
                if (TextUtils.isEmpty(mTvDetailAddress.getText().toString())) {
                    showToast("请输入详细地址");
                    return;
                }
                // The untrimmed detail is counted, so "ab cd" counts as 5 characters and passes.
                if (mTvDetailAddress.getText().toString().length() < 5) {
                    showToast("详细地址不能少于5个字");
                    return;
                }
                // The third argument is an empty string. The codes come from address_info or from
                // the most recent region pick.
                mPresenter.editAddress(mEtName.getText().toString().trim(), mEtPhone.getText().toString(), "", proviceCode, cityCode, areaCode, mTvDetailAddress.getText().toString().trim(),
                        def, id);
                break;
            case R.id.rl_address:
                // onActivityResult does not look at the request code 1, so it acts on any
                // RESULT_OK answer.
                startActivityForResult(new Intent(mContext, SelectProviceActivity.class), 1);
                break;
            case R.id.st:
                // Toggling changes only the local flag: 1 becomes 0 and any other value becomes 1.
                // The server sees the flag only when the address is saved.
                def = def == 1 ? 0 : 1;
                showDefault();
                break;
            case R.id.tv_del:
                // The delete request is made only from the positive button, and the negative
                // button just closes the dialog.
                new AlertDialog.Builder(mContext)
                        .setTitle("提示")
                        .setMessage("确定要删除吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mPresenter.delAddress(id);
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
                break;
        }
    }

    @Override
    public void addressInfo(AddressInfoEntity entity) {
        // info must not be null, since each field is read from it directly.
        AddressInfoEntity.InfoBean info = entity.getInfo();
        mEtName.setText(info.getUname());
        mEtPhone.setText(info.getPhone());
        mTvDetailAddress.setText(info.getInfo());
        proviceCode = info.getProvince();
        cityCode = info.getCity();
        areaCode = info.getArea();
        provinceName = info.getProvince_name();
        cityName = info.getCity_name();
        areaName = info.getArea_name();
        showRegion();
        // Calling equals on the literal means a null flag gives 0 without throwing. Only the
        // string "1" gives 1.
        def = "1".equals(info.getDefaultX()) ? 1 : 0;
        showDefault();
    }

    /**
     * The row shows addr_info with its commas removed, so the edited address is joined the same
     * way the list sends it: province, city, area and detail.
     */
    @Override
    public void editAddress(BaseEntity entity) {
        Intent intent = new Intent();
        intent.putExtra("position", position);
        intent.putExtra("def", def);
        intent.putExtra("phone", mEtPhone.getText().toString());
        intent.putExtra("name", mEtName.getText().toString().trim());
        // For example, province "P", city "C", area "A" and detail " Room 5 " give "P,C,A,Room 5".
        intent.putExtra("address", provinceName + "," + cityName + "," + areaName + "," + mTvDetailAddress.getText().toString().trim());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void delAddress(BaseEntity entity, String id) {
        // The id in the reply is not used, because the list finds the row by position.
        Intent intent = new Intent();
        intent.putExtra("isdel", 1);
        intent.putExtra("position", position);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void addressList(List<AddressListEntity.ListBean> list) {

    }

    @Override
    public void createAddress(BaseEntity entity) {

    }

    @Override
    public void setDefAddress(BaseEntity entity, String id) {

    }

    @Override
    public void showErrorTip(String msg) {
        showToast(msg);
    }
}
