/*
 * Shows a car's tyre configuration screen: it reads a car id and a list of configuration groups
 * from the launching Intent, asks the presenter for car info and tyre purchase data, and fills the
 * title, photo, tab pager and two horizontal lists when the results come back. The bottom list
 * holds one size entry per configuration group, and tapping an entry loads that group's rows into
 * the upper list. Cart selections arrive as EventBus messages into topHubs and innerHubs, which
 * the add-to-cart button merges into hubs and writes to a goods database tagged with the car id.
 * The collect button adds or removes a favourite depending on collectId, where "0" means not
 * collected.
 */
package com.tortelin.bodong.ui.hubconfiguration;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortelin.bodong.R;
import com.tortelin.bodong.adapter.hubconfig.FragmentHubConfigAdp;
import com.tortelin.bodong.adapter.hubconfig.HubConfigAdp;
import com.tortelin.bodong.adapter.hubconfig.UsdmAdp;
import com.tortelin.bodong.base.BaseAct;
import com.tortelin.bodong.db.GoodsDBManager;
import com.tortelin.bodong.entity.hubConfiguation.CarInfoEntity;
import com.tortelin.bodong.entity.hubConfiguation.HubIndexEntity;
import com.tortelin.bodong.entity.hubConfiguation.HubRvEntity;
import com.tortelin.bodong.entity.hubConfiguation.USDMEntity;
import com.tortelin.bodong.event.MessageEvent;
import com.tortelin.bodong.ui.hubconfiguration.contract.TyreConfigurationContract;
import com.tortelin.bodong.ui.hubconfiguration.model.TyreConfigurationModel;
import com.tortelin.bodong.ui.hubconfiguration.presenter.TyreConfigurationPresenter;
import com.tortelin.bodong.util.PopAlphaUtils;
import com.tortelin.bodong.util.SP;
import com.tortelin.bodong.util.SharedPreferencesUtils;
import com.tortelin.bodong.widget.CustomViewPager;
import com.bumptech.glide.Glide;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 汽车配置 轮胎
 */

public class TyreConfigurationActivity extends BaseAct<TyreConfigurationPresenter, TyreConfigurationModel> implements TyreConfigurationContract.View {
    public static final String TAG = "HubConfiguration";
    /**
     * Extra keys shared by getIntent, which writes them, and initView, which reads them back; both
     * sides must use the same constants.
     */
    private static final String ID = "id";
    private static final String CONFIG_LIST="config_list";
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_r1)
    ImageView mIvR1;
    @BindView(R.id.iv_r2)
    ImageView mIvR2;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.activity_car_configuration)
    RelativeLayout mActivityCarConfiguration;
    @BindView(R.id.fab)
    ImageView mFab;
    @BindView(R.id.ll)
    LinearLayout mLl;
    @BindView(R.id.tl)
    TabLayout mTl;
    @BindView(R.id.vp)
    CustomViewPager mVp;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.rv)
    LuRecyclerView rv;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.tv_add_car)
    TextView tvAddCar;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.sp_anchor)
    Space spAnchor;
    @BindView(R.id.tv_usdm)
    TextView tvUsdm;
    @BindView(R.id.recycle)
    LuRecyclerView recycle;
    /**
     * Flipped by the fab: while true the panel mLl is hidden (initView calls setRl(!isAdd)), and
     * the next fab press shows it and sets the flag to false.
     */
    boolean isAdd = true;
    private String id;
    /**
     * Favourite record id from the server; "0" means not collected, and any other value is the id
     * passed to delCollect.
     */
    private String collectId;
    private HubConfigAdp adp;
    /**
     * Staging list filled only when add-to-cart is pressed, from topHubs and innerHubs, and
     * cleared after the inserts.
     */
    private ArrayList<HubRvEntity> hubs=new ArrayList<>();
    /**
     * topHubs and innerHubs each hold at most one entity, because every add message clears the
     * list before adding.
     */
    private ArrayList<HubRvEntity> topHubs =new ArrayList<>();
    private ArrayList<HubRvEntity> innerHubs =new ArrayList<>();
    /**
     * One inner list per configuration group, indexed in step with usdmList; each inner list's
     * first element supplies the group's type label and usdm text, so each needs at least one
     * element.
     */
    private ArrayList<ArrayList<CarInfoEntity.ConfigListBean>> configLists;
    private UsdmAdp usdmAdp;
    /**
     * One USDMEntity per configLists group, built in initView; the click handler leaves only the
     * tapped entry selected.
     */
    private ArrayList<USDMEntity> usdmList=new ArrayList<>();


    /**
     * ArrayList resolves to the Serializable putExtra overload, and initView reads it back with
     * getSerializableExtra and an unchecked cast.
     */
    public static Intent getIntent(Context context, ArrayList<ArrayList<CarInfoEntity.ConfigListBean>> configLists, String id) {
        Intent intent = new Intent(context, TyreConfigurationActivity.class);
        intent.putExtra(ID, id);
        intent.putExtra(CONFIG_LIST,configLists);
        return intent;
    }

    /**
     * Called from buyTires once purchase data arrives, so it runs after initView has created
     * usdmAdp and filled usdmList, which its last steps use.
     */
    private void setTlWithVp(HubIndexEntity entity) {
        mVp.setNoScroll(true); // 去除左右滑动


        FragmentHubConfigAdp fragmentHubConfigAdp = new FragmentHubConfigAdp(getSupportFragmentManager(), entity, id,true);
        int size = entity.getSize().size();
        // Keeps every other page loaded; for example 4 sizes gives a limit of 3.
        mVp.setOffscreenPageLimit(size - 1);
        mVp.setAdapter(fragmentHubConfigAdp);
        // setupWithViewPager builds the tabs from the adapter, so the adapter must be set first.
        mTl.setupWithViewPager(mVp);
        mTl.setTabMode(TabLayout.MODE_SCROLLABLE);
        // 初始化数据轮胎配置表
        adp = new HubConfigAdp(mContext);
        LuRecyclerViewAdapter luRecyclerViewAdapter = new LuRecyclerViewAdapter(adp);
        rv.setAdapter(luRecyclerViewAdapter);
        // Shows the first group's usdm text and rows by default, matching the first size entry
        // that is marked selected below.
        if (configLists != null && configLists.size()>0){
            tvUsdm.setText(configLists.get(0).get(0).getUsdm());
            adp.setData(configLists.get(0));
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(TyreConfigurationActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv.setLayoutManager(layoutManager);
        rv.setLoadMoreEnabled(false);


//        展示配置表底部尺寸
        if (configLists.size() > 0) {
            adp.setData(configLists.get(0));
            // Highlights the first size entry so the bottom list points at the group whose rows
            // adp is showing.
            usdmList.get(0).setSelect(true);
            usdmAdp.setData(usdmList);
        }
        usdmAdp.setData(usdmList);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hub_configuration);
        ButterKnife.bind(this);
        initView();
    }


    /**
     * Reads isFirst before the window gains focus so onWindowFocusChanged can decide on the tip
     * popup, and binds the presenter to view and model before any request is sent.
     */
    private void initView() {
        isFirst= (boolean) SP.get(mContext,"isfirst",true);
        // 为 P 层绑定 V 层
        mPresenter.setVM(this, mModel);
        id = getIntent().getStringExtra(ID);
        configLists = (ArrayList<ArrayList<CarInfoEntity.ConfigListBean>>) getIntent().getSerializableExtra(CONFIG_LIST);
        mIvR1.setImageResource(R.mipmap.enlarge);
        mIvR2.setImageResource(R.mipmap.collect_off);
        // Both requests report back through carInfo and buyTires.
        mPresenter.carInfo(id);
        mPresenter.buyTires(id);
        // isAdd starts true, so this hides mLl until the fab is pressed.
        setRl(!isAdd);
        // 初始化数据尺寸表
        usdmAdp = new UsdmAdp(mContext);
        LuRecyclerViewAdapter luRecyclerViewAdapter1 = new LuRecyclerViewAdapter(usdmAdp);
        recycle.setAdapter(luRecyclerViewAdapter1);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(TyreConfigurationActivity.this);
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycle.setLayoutManager(layoutManager1);
        recycle.setLoadMoreEnabled(false);


        // Builds one unselected size entry per group, labelled with the type of the group's first
        // element.
        for (ArrayList<CarInfoEntity.ConfigListBean> l:configLists) {
            usdmList.add(new USDMEntity(l.get(0).getType(),false));

        }
        // Tapping a size entry selects only that entry and loads the group with the same index
        // into adp, which relies on usdmList and configLists sharing indices.
        luRecyclerViewAdapter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (int i = 0; i <usdmList.size() ; i++) {
                    if (i==position){
                        usdmList.get(i).setSelect(true);
                    }else {
                        usdmList.get(i).setSelect(false);
                    }
                }
                usdmAdp.setData(usdmList);
                adp.setData(configLists.get(position));
            }
        });


    }

    /**
     * Loaded from the SP key "isfirst" with default true and saved as false once the tip has
     * shown, so the popup shows on the first focus only, across launches.
     */
    private boolean isFirst;
    /**
     * Shows a full-screen tip layer below spAnchor with the activity dimmed to alpha 0.7; the
     * dismiss listener restores alpha 1, and a tap on the root view or outside the popup closes
     * it.
     */
    private void showPop() {
        @SuppressLint("InflateParams") View popupView = LayoutInflater.from(this).inflate(R.layout.activity_tips, null);
        RelativeLayout rootView = popupView.findViewById(R.id.tips_rootview);
        final PopupWindow mPopupWindow = new PopupWindow(popupView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        PopAlphaUtils.backgroundAlpha(0.7f, this);
        //设置mPopupWindow显示的位置
        mPopupWindow.showAsDropDown(spAnchor);

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                PopAlphaUtils.backgroundAlpha(1f, TyreConfigurationActivity.this);
            }
        });
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && isFirst) {
            isFirst=false;
            // 这里显示弹窗
            showPop(); // 显示PopuWindow
            SP.put(mContext,"isfirst",false);
        }
    }
    @OnClick({R.id.iv_back, R.id.tv_add_car, R.id.fab, R.id.tv_all, R.id.iv_r1, R.id.iv_r2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_add_car:
                // 购物车入库
                hubs.addAll(topHubs);
                hubs.addAll(innerHubs);
                if (hubs.size()>0){
                    new SharedPreferencesUtils(mContext,"adp");
                    GoodsDBManager goodsDBManager=new GoodsDBManager(mContext);
                    // createGoods runs before any insert, and each entity gets the current car id
                    // just before it is inserted.
                    goodsDBManager.createGoods();
                    for (HubRvEntity hubRvEntity:hubs) {
                        hubRvEntity.setCar_id(id);
                        goodsDBManager.instertGoods(hubRvEntity);
                    }
                    showToast("商品已加入购物车");
                    hubs.clear();
                }else {
                    showToast("请选择商品");
                }
                break;
            case R.id.fab:
                // setRl gets the old flag, then flag and icon flip: true shows the panel and
                // switches to the delete icon, false hides it and switches back to add.
                setRl(isAdd);
                if (isAdd) {
                    isAdd = false;
                    mFab.setImageResource(R.mipmap.delete);
                } else {
                    isAdd = true;
                    mFab.setImageResource(R.mipmap.add);
                }
                break;
            case R.id.tv_all:
                // 属性配置
                Intent intent = new Intent(mContext, BuildConfigurationActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_r1:
                // 车辆模仿
                startActivity(ImitateDetailsActivity.newIntent(mContext,id));
                break;
            case R.id.iv_r2:
                // 收藏
                if (TextUtils.equals(collectId, "0")) {
                    mPresenter.carCollect(id);
                } else {
                    mPresenter.delCollect(collectId);
                }
                break;
        }
    }

    /**
     * true makes mLl visible; false uses GONE, so the panel also gives up its space in the layout.
     */
    private void setRl(boolean b) {
        if (b) {
            mLl.setVisibility(View.VISIBLE);
        } else {
            mLl.setVisibility(View.GONE);
        }
    }

    @Override
    public void carInfo(CarInfoEntity entity) {
        collectId = entity.getInfo().getCollection_id();
        if (TextUtils.equals(collectId, "0")) {
            mIvR2.setImageResource(R.mipmap.collect_off);
        } else {
            mIvR2.setImageResource(R.mipmap.collect_on);
        }
    }

    @Override
    public void carCollect(String collectId) {
        mIvR2.setImageResource(R.mipmap.collect_on);
        showToast("收藏成功");
        this.collectId = collectId;
    }

    @Override
    public void delCollect() {
        mIvR2.setImageResource(R.mipmap.collect_off);
        showToast("取消收藏成功");
        collectId = "0";
    }

    @Override
    public void buyTires(HubIndexEntity entity) {
        HubIndexEntity.CarInfoBean info = entity.getCar_info();
        mTvTitle.setText(info.getTitle());
        String photo = info.getPhoto();
        Glide.with(mContext)
                .load(photo)
                .error(R.mipmap.zw_banner).into(iv);

        setTlWithVp(entity);
    }

    @Override
    public void showErrorTip(String msg) {
        showToast(msg);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        if (TextUtils.equals(event.getType(), "addshop")) {
            topHubs.clear();
            HubRvEntity hubRvEntity= (HubRvEntity) event.getData();
            topHubs.add(hubRvEntity);
            Log.d("test",hubRvEntity.toString());
        }
        if (TextUtils.equals(event.getType(), "addinnershop")) {
            innerHubs.clear();
            HubRvEntity hubRvEntity= (HubRvEntity) event.getData();
            innerHubs.add(hubRvEntity);
            Log.d("test",hubRvEntity.toString());
        }
        if (TextUtils.equals(event.getType(), "delshop")) {
            HubRvEntity hubRvEntity= (HubRvEntity) event.getData();
            Log.d("test",hubRvEntity.toString());
            // List.remove(Object) matches by equals, so removal depends on how HubRvEntity defines
            // equality.
            topHubs.remove(hubRvEntity);
        }
        else if (TextUtils.equals(event.getType(), "delinnershop")) {
            HubRvEntity hubRvEntity= (HubRvEntity) event.getData();
            Log.d("test",hubRvEntity.toString());
            innerHubs.remove(hubRvEntity);
        }
    }
}
