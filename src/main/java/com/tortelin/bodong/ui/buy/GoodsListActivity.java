/*
 * Shows a read-only list of goods handed over by the caller: newIntent packs them into the Intent
 * as a Parcelable list, and onCreate reads that list back under the same key and gives it to
 * GoodsListRvAdp. The toolbar's back icon only acts as the back key.
 */
package com.tortelin.bodong.ui.buy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelin.bodong.R;
import com.tortelin.bodong.adapter.buy.GoodsListRvAdp;
import com.tortelin.bodong.base.BaseAct;
import com.tortelin.bodong.entity.buy.ShopCarListEntity;
import com.tortelin.bodong.util.ToolbarHelper;

import java.util.ArrayList;

/********************
 * 商品清单
 ********************/
public class GoodsListActivity extends BaseAct {

    /**
     * Key shared by newIntent and onCreate; starting the screen without newIntent leaves the extra
     * absent, and the adapter then gets null.
     */
    private static final String INFOS = "infos";

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rv)
    RecyclerView mRv;

    /**
     * The goods of one cart entry or paid order, hubs before tyres as GoodsListRvAdp groups them.
     */
    public static Intent newIntent(Context context, ArrayList<ShopCarListEntity.ListBean.InfosBean> infos) {
        Intent intent = new Intent(context, GoodsListActivity.class);
        intent.putParcelableArrayListExtra(INFOS, infos);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_list);
        // Binding must follow setContentView, since it looks the views up in the layout that was
        // just set.
        ButterKnife.bind(this);
        ToolbarHelper.setup(mContext, "商品清单", R.mipmap.back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ArrayList<ShopCarListEntity.ListBean.InfosBean> infos = getIntent().getParcelableArrayListExtra(INFOS);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(new GoodsListRvAdp(mContext, infos));
    }
}
