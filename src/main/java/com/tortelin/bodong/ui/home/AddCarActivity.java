/*
 * Lets a user choose a car brand, then a model, and add that model as their car through the home
 * presenter. Each pick comes back through onActivityResult, which tells the two apart by the
 * request codes brand and model. The returned ids are kept in brandId and modelId. The model
 * picker opens only once a brand id is set, and adding needs a model id. Choosing a new brand
 * clears the model.
 */
package com.tortelin.bodong.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortelin.bodong.MainActivity;
import com.tortelin.bodong.R;
import com.tortelin.bodong.base.BaseAct;
import com.tortelin.bodong.entity.home.CarBrandEntity;
import com.tortelin.bodong.entity.home.CarModelEntity;
import com.tortelin.bodong.ui.home.contract.HomeContract;
import com.tortelin.bodong.ui.home.model.HomeModel;
import com.tortelin.bodong.ui.home.presenter.HomePresenter;
import com.tortelin.bodong.util.ToolbarHelper;

import java.util.List;

/**
 * First login: the user picks a brand and then one of its models (SelectBrandActivity and
 * SelectModelActivity with isFirst, which only hand the pick back), and the model is added as the
 * user's car. Then the main screen opens.
 */
public class AddCarActivity extends BaseAct<HomePresenter, HomeModel> implements HomeContract.View {
    @BindView(R.id.tv_brand)
    TextView mTvBrand;
    @BindView(R.id.tv_model)
    TextView mTvModel;

    /**
     * Request codes for startActivityForResult. onActivityResult switches on them, so the two must
     * stay distinct.
     */
    private static final int brand = 1;
    private static final int model = 2;
    /**
     * Both stay null until a picker returns a result. The click checks treat null as nothing
     * picked.
     */
    String brandId;
    String modelId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_car);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The presenter needs this view and the model before any click can call addCar on it.
        mPresenter.setVM(this, mModel);
        ToolbarHelper.setup(mContext, "添加爱车", R.mipmap.back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @OnClick({R.id.ll_brand, R.id.ll_model, R.id.tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_brand:
                // The result comes back to onActivityResult under request code brand.
                startActivityForResult(new Intent(mContext, SelectBrandActivity.class).putExtra("isFirst", true), brand);
                break;
            case R.id.ll_model:
                // The models are those of the picked brand.
                if (brandId == null) {
                    showToast("请先选择品牌");
                } else {
                    // The brand name is read back from mTvBrand, which onActivityResult filled
                    // from the picker's "brand" extra. The id comes from brandId.
                    startActivityForResult(new Intent(mContext, SelectModelActivity.class)
                            .putExtra("isFirst", true)
                            .putExtra("brand", mTvBrand.getText().toString())
                            .putExtra("id", brandId), model);
                }
                break;
            case R.id.tv_add:
                if (modelId == null) {
                    showToast("请选择车型");
                } else {
                    // Only the model id is sent; brandId is used just to open the model picker.
                    mPresenter.addCar(modelId);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the earlier choice as it was. data is not read in that case,
        // so a null Intent on cancel never reaches getStringExtra.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case brand:
                // A model of the former brand no longer fits.
                brandId = data.getStringExtra("brandId");
                mTvBrand.setText(data.getStringExtra("brand"));
                modelId = null;
                mTvModel.setText("");
                break;
            case model:
                // modelId is the value sent on add; the model name is only shown.
                modelId = data.getStringExtra("modelId");
                mTvModel.setText(data.getStringExtra("model"));
                break;
        }
    }

    /**
     * The car is added: the main screen opens as after any other login.
     */
    @Override
    public void addCar() {
        Intent intent = new Intent(mContext, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK ends every activity in the task, this one included, so
        // Back from the main screen does not return to this form.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void showErrorTip(String msg) {
        showToast(msg);
    }

    @Override
    public void getBrand(CarBrandEntity entity) {

    }

    @Override
    public void getCar(List<CarModelEntity.ListBean> list) {

    }

    @Override
    public void editCar() {

    }
}
