/*
 * Lists the goods of one order. initView connects presenter, view and model, sets up the toolbar,
 * builds the adapter around the activity's own list, reads the order id and requests the goods.
 * The reply in orderProductInfo replaces what that list holds and redraws it, and showErrorTip
 * shows any error as a toast.
 */
package com.tortelin.bodong.ui.me.myorder;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelin.bodong.R;
import com.tortelin.bodong.adapter.ProductInfoRvAdp;
import com.tortelin.bodong.base.BaseAct;
import com.tortelin.bodong.entity.OrderProductInfoEntity;
import com.tortelin.bodong.ui.me.myorder.contract.ProductInfoContract;
import com.tortelin.bodong.ui.me.myorder.model.ProductInfoModel;
import com.tortelin.bodong.ui.me.myorder.presenter.ProductInfoPresenter;
import com.tortelin.bodong.util.ToolbarHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品清单: the goods of the order named by the "id" extra, under 前轮毂/后轮毂/轮毂/轮胎 headings.
 * Opened from the product row of the order detail.
 */
public class ProductInfoActivity extends BaseAct<ProductInfoPresenter, ProductInfoModel> implements ProductInfoContract.View {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rv)
    RecyclerView mRv;

    /**
     * The adapter keeps this list, so replies are copied into it rather than replacing it.
     */
    List<OrderProductInfoEntity.ListBean> list = new ArrayList<>();
    ProductInfoRvAdp mAdp;
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_info);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mPresenter.setVM(this, mModel);
        ToolbarHelper.setup(mContext, "商品清单", R.mipmap.back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The adapter receives the field itself, so it must be built after the field is set and
        // before any reply arrives.
        mAdp = new ProductInfoRvAdp(mContext, list);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(mAdp);
        // If the extra is absent, id is null and is sent to the presenter as it is.
        id = getIntent().getStringExtra("id");
        mPresenter.orderProductInfo(id);
    }

    @Override
    public void orderProductInfo(List<OrderProductInfoEntity.ListBean> list) {
        // Clearing first makes a repeated reply replace the rows instead of adding to them. The
        // reply list must not be null, because addAll throws on null.
        this.list.clear();
        this.list.addAll(list);
        // A full refresh is used because every row may have changed.
        mAdp.notifyDataSetChanged();
    }

    @Override
    public void showErrorTip(String msg) {
        showToast(msg);
    }
}
