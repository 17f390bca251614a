/*
 * Screen that turns goods saved in the local GoodsDBManager store into a configuration order. On
 * creation it reads the stored goods into a HashSet, which drops entries that HubRvEntity.equals
 * treats as duplicates. It sorts them into tyre and wheel lists by their hub and frontWheel codes
 * and shows the chosen lists in a RecyclerView through BuildConfigRvAdp. Tapping tv_settle rereads
 * the store, packs each row as a CarJsonEntity into JSON and sends it to mPresenter.createShopCar.
 * On success, createShopCar posts an EventBus message, opens MainActivity and clears the store.
 */
package com.tortelin.bodong.ui.hubconfiguration;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortelin.bodong.MainActivity;
import com.tortelin.bodong.R;
import com.tortelin.bodong.adapter.hubconfig.BuildConfigRvAdp;
import com.tortelin.bodong.base.BaseAct;
import com.tortelin.bodong.db.GoodsDBManager;
import com.tortelin.bodong.entity.hubConfiguation.CarJsonEntity;
import com.tortelin.bodong.entity.hubConfiguation.HubRvEntity;
import com.tortelin.bodong.event.MessageEvent;
import com.tortelin.bodong.ui.hubconfiguration.contract.BuildConfigurationContract;
import com.tortelin.bodong.ui.hubconfiguration.model.BuildConfigurationModel;
import com.tortelin.bodong.ui.hubconfiguration.presenter.BuildConfigurationPresenter;
import com.tortelin.bodong.util.ToolbarHelper;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BuildConfigurationActivity extends BaseAct<BuildConfigurationPresenter, BuildConfigurationModel> implements BuildConfigurationContract.View {


    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.activity_shop_car)
    LinearLayout mActivityShopCar;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.tv_settle)
    TextView tvSettle;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.empty)
    LinearLayout empty;

    /**
     * A HashSet iterates in no fixed order, so entries inside each bucket list need not follow the
     * database order.
     */
    private HashSet<HubRvEntity> hashSet = new HashSet<>();
    /**
     * Buckets filled in initView. Hub "1" entries go to wheel, frontWheel or backWheel according
     * to their frontWheel code of "0", "1" or "2"; hub "2" entries go to tyre.
     */
    private List<HubRvEntity> wheel = new ArrayList<>();
    private List<HubRvEntity> tyre = new ArrayList<>();
    private List<HubRvEntity> frontWheel = new ArrayList<>();
    private List<HubRvEntity> frontTyre = new ArrayList<>();
    private List<HubRvEntity> backWheel = new ArrayList<>();
    private List<HubRvEntity> backTyre = new ArrayList<>();

    /**
     * List handed to the adapter: tyres first, then either the whole-set wheels or the front
     * wheels followed by the back wheels.
     */
    private List<HubRvEntity> hubs = new ArrayList<>();
    /**
     * Payload for createShopCar. As a field it accumulates across taps of tv_settle, and equal
     * CarJsonEntity values are kept once.
     */
    private HashSet<CarJsonEntity> carJsonEntities= new HashSet<>();

    /**
     * Key posted in a MessageEvent once the order succeeds.
     */
    private static final String GOTOHOME = "gotohome";
    private static final String GOODS = "goods";

    BuildConfigRvAdp mAdp;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_build_configuration);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Connects the presenter to this view and model; this must happen before onClick can call
        // mPresenter.createShopCar.
        mPresenter.setVM(this, mModel);
        ToolbarHelper.setup(mContext, "生成配置", R.mipmap.back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        GoodsDBManager goodsDBManager = new GoodsDBManager(mContext);

        List<HubRvEntity> goods = goodsDBManager.getGoods();

        // With no stored goods nothing below runs, so no adapter is set and the empty view keeps
        // its layout visibility.
        if (goods != null && goods.size() > 0) {
            hashSet.addAll(goods);
            for (HubRvEntity hubRvEntity : hashSet) {
                // Hub "1" entries are split by frontWheel and every hub "2" entry goes to tyre.
                // Entries with any other hub code, or hub "1" entries with another frontWheel
                // value, land in no list.
                if (hubRvEntity.getHub().equals("1")) {
                    // split by position: "0" whole set, "1" front, "2" back
                    if (hubRvEntity.getFrontWheel().equals("0")) {
                        wheel.add(hubRvEntity);
                    } else if (hubRvEntity.getFrontWheel().equals("1")) {
                        frontWheel.add(hubRvEntity);
                    } else if (hubRvEntity.getFrontWheel().equals("2")) {
                        backWheel.add(hubRvEntity);
                    }
                } else if (hubRvEntity.getHub().equals("2")) {
                    tyre.add(hubRvEntity);
                }
            }

            hubs.addAll(tyre);
            // The display mode comes from the first raw database row, not from the deduplicated
            // set. For example, rows whose frontWheel codes are "1", "2", "0" show tyres plus the
            // front and back wheels, and the "0" wheel is not shown.
            String firstFrontWheel = goods.get(0).getFrontWheel();

            if (firstFrontWheel.equals("0")) {
                hubs.addAll(wheel);
            }else {
                hubs.addAll(frontWheel);
                hubs.addAll(backWheel);
            }
            Log.d("test", hashSet.size() + "");

            // hubs can be empty even with stored goods when no row matched the codes above.
            if(hubs.size()==0){
                empty.setVisibility(View.VISIBLE);
            }else {
                empty.setVisibility(View.GONE);
            }

            // Besides the data, the adapter also receives tvAll and tvSettle from the bottom bar.
            mAdp = new BuildConfigRvAdp(mContext, hubs,tvAll,tvSettle);

            mRv.setAdapter(mAdp);
            mRv.setLayoutManager(new LinearLayoutManager(BuildConfigurationActivity.this));
        }



    }

    @Override
    public void showErrorTip(String msg) {
        showToast(msg);
    }

    /**
     * Builds the order from the store rather than from hubs, so every stored row is packed,
     * including rows the list did not display.
     */
    @OnClick(R.id.tv_settle)
    public void onClick(View view) {
        if(view.getId()==R.id.tv_settle){
            GoodsDBManager goodsDBManager = new GoodsDBManager(this);

            List<HubRvEntity> goods = goodsDBManager.getGoods();

            for (HubRvEntity hubRvEntity:goods){
                carJsonEntities.add(new CarJsonEntity(hubRvEntity.getId(),hubRvEntity.getHub(),hubRvEntity.getNum(),hubRvEntity.getCar_id()));
            }
            // An empty set serializes to "[]", which the check below rejects with a toast before
            // any request is sent.
            String json = new Gson().toJson(carJsonEntities);

            if(TextUtils.isEmpty(json)||TextUtils.equals("[]",json)){
                showToast("生成配置不能为空");
                return;
            }
            Log.d("test",json);
            mPresenter.createShopCar(json);
        }

    }

    /**
     * Runs after the presenter reports success. The event is posted before MainActivity starts and
     * the store is wiped last, so a later visit to this screen finds no goods.
     */
    @Override
    public void createShopCar() {
        showToast("生成配置成功");

        EventBus.getDefault().post(new MessageEvent(GOTOHOME,"gouwuche"));
        Intent intent = new Intent(mContext, MainActivity.class);
        startActivity(intent);
        //清除数据
        GoodsDBManager dbManager=new GoodsDBManager(mContext);
        dbManager.delAllData();

    }
}
