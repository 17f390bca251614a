/*
 * Shows a car with selectable wheel hubs, lets the user switch configuration groups, add or remove
 * the car from favourites, and save the chosen hubs to the local goods database. initView reads
 * the car id and configuration groups from the launch intent, builds the group selector and asks
 * the presenter for car info, hub index and simulation data. The matching View callbacks then set
 * the favourite icon, build the tab pager with the configuration list, and draw the car and wheel
 * images. simulationIndex computes the shared width and scale fields that setWheel and
 * getWheelDiameter use to size and place the two wheel images. EventBus messages update the
 * selected top and inner hubs and the picked wheel, which mId and position hold for the next
 * redraw.
 */
package com.tortelin.bodong.ui.hubconfiguration;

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
import com.tortelin.bodong.entity.hubConfiguation.ImitateDetailsEntity;
import com.tortelin.bodong.entity.hubConfiguation.USDMEntity;
import com.tortelin.bodong.event.MessageEvent;
import com.tortelin.bodong.ui.hubconfiguration.contract.HubConfigurationContract;
import com.tortelin.bodong.ui.hubconfiguration.model.HubConfigurationModel;
import com.tortelin.bodong.ui.hubconfiguration.presenter.HubConfigurationPresenter;
import com.tortelin.bodong.util.PopAlphaUtils;
import com.tortelin.bodong.util.SP;
import com.tortelin.bodong.util.ScreenUtils;
import com.tortelin.bodong.util.SharedPreferencesUtils;
import com.tortelin.bodong.widget.CustomViewPager;
import com.bumptech.glide.Glide;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HubConfigurationActivity extends BaseAct<HubConfigurationPresenter, HubConfigurationModel> implements HubConfigurationContract.View {

    /**
     * One list of configuration entries per group; index i lines up with usdmList index i and
     * feeds adp when that group is picked.
     */
    private ArrayList<ArrayList<CarInfoEntity.ConfigListBean>> configLists;
    private HubConfigAdp adp;
    //默认加号
    boolean isAdd = true;
    private UsdmAdp usdmAdp;
    /**
     * Scratch buffer that is filled from topHubs and innerHubs only while saving to the goods
     * database, then cleared.
     */
    private ArrayList<HubRvEntity> hubs = new ArrayList<>();
    /**
     * This list and innerHubs each hold at most the last hub picked through "addshop" or
     * "addinnershop", because each add clears its list first.
     */
    private ArrayList<HubRvEntity> topHubs = new ArrayList<>();
    private ArrayList<HubRvEntity> innerHubs = new ArrayList<>();
    /**
     * One selectable chip per configuration group, labelled with the type of that group's first
     * entry.
     */
    private ArrayList<USDMEntity> usdmList = new ArrayList<>();
    private List<ImitateDetailsEntity.WheelListBean> wheelList = new ArrayList<>();
    /**
     * True until the tips popup has been shown once; mirrored in SP under "isfirst".
     */
    private boolean isFirst;

    @BindView(R.id.ll)
    LinearLayout mLl;
    @BindView(R.id.tv_add_car)
    TextView tvAddCar;
    @BindView(R.id.vp)
    CustomViewPager mVp;
    @BindView(R.id.tl)
    TabLayout mTl;
    @BindView(R.id.fab)
    ImageView mFab;
    @BindView(R.id.tv_usdm)
    TextView tvUsdm;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.iv_r1)
    ImageView mIvR1;
    @BindView(R.id.iv_r2)
    ImageView mIvR2;
    @BindView(R.id.activity_car_configuration)
    RelativeLayout mActivityCarConfiguration;
    @BindView(R.id.iv_back_wheel)
    ImageView ivBackWheel;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.iv_front_wheel)
    ImageView ivFrontWheel;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv)
    LuRecyclerView rv;
    @BindView(R.id.recycle)
    LuRecyclerView recycle;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.sp_anchor)
    Space spAnchor;

    /**
     * "0" means the car is not in favourites; any other value is the id that delCollect receives.
     */
    private String collectId;
    private String id;
    private static final String ID = "id";
    private static final String CONFIG_LIST = "config_list";
    public static final String TAG = "HubConfiguration";


    /**
     * Overloads the inherited getIntent(); the no-argument call in initView still reads the
     * activity's own intent. The nested list travels as a Serializable extra and is read back with
     * getSerializableExtra.
     */
    public static Intent getIntent(Context context, ArrayList<ArrayList<CarInfoEntity.ConfigListBean>> list,String id) {
        Intent intent = new Intent(context, HubConfigurationActivity.class);
        intent.putExtra(ID,id);
        intent.putExtra(CONFIG_LIST,list);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hub_configuration);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Defaults to true, so the tips popup appears on the first launch only.
        isFirst= (boolean) SP.get(mContext,"isfirst",true);
        mPresenter.setVM(this, mModel);
        id=getIntent().getStringExtra(ID);
        configLists= (ArrayList<ArrayList<CarInfoEntity.ConfigListBean>>) getIntent().getSerializableExtra(CONFIG_LIST);
        mIvR1.setImageResource(R.mipmap.enlarge);
        mIvR2.setImageResource(R.mipmap.collect_off);
        // The three requests answer through carInfo, hubIndex and simulationIndex.
        mPresenter.carInfo(id);
        mPresenter.hubIndex(id);
        mPresenter.simulationIndex(id);
        // isAdd starts true, so the extra panel mLl begins hidden.
        setRl(!isAdd);
        usdmAdp = new UsdmAdp(mContext);
        LuRecyclerViewAdapter luRecyclerViewAdapter = new LuRecyclerViewAdapter(usdmAdp);
        recycle.setAdapter(luRecyclerViewAdapter);
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycle.setLayoutManager(manager1);
        recycle.setLoadMoreEnabled(false);
        // configLists must be non-null here, and each group must be non-empty because its first
        // entry supplies the chip label.
        for (ArrayList<CarInfoEntity.ConfigListBean> configListBeanList : configLists) {
            usdmList.add(new USDMEntity(configListBeanList.get(0).getType(),false));
        }
        luRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Marks only the tapped chip, e.g. tapping position 2 of 3 gives false, false,
                // true, then shows that group's entries; adp exists only after hubIndex has run
                // setTlWithVp.
                for (int i=0;i<usdmList.size();i++) {
                    usdmList.get(i).setSelect(i==position);
                }
                usdmAdp.setData(usdmList);
                adp.setData(configLists.get(position));
            }
        });
    }
    /**
     * Shows the tips layout as a full-screen popup under spAnchor with a transparent background
     * and dims the activity behind it until the popup is dismissed.
     */
    private void showPop(){
        View view = LayoutInflater.from(this).inflate(R.layout.activity_tips, null);
        RelativeLayout rootView = view.findViewById(R.id.tips_rootview);
        final PopupWindow mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);//参数为1.视图 2.宽 3.高
        ColorDrawable dw = new ColorDrawable(0x00000000);//Pop透明
        mPopupWindow.setBackgroundDrawable(dw);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        // Dims the activity window to 70% alpha while the popup is open; the dismiss listener sets
        // it back to 1.
        PopAlphaUtils.backgroundAlpha(0.7f, this);//背景变暗
        mPopupWindow.showAsDropDown(spAnchor);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                PopAlphaUtils.backgroundAlpha(1f, HubConfigurationActivity.this);//恢复背景
            }
        });
        // Any tap on the full-screen tips layout closes the popup, which also runs the restore
        // listener above.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Waits for window focus so the anchor view is attached before the popup is shown;
        // clearing the flag in memory and in SP keeps later focus changes and later launches from
        // showing it again.
        if(hasFocus&&isFirst){
            isFirst=false;
            showPop();
            SP.put(mContext,"isfirst",false);
        }
    }

    /**
     * Binds a scrollable tab strip to a non-swipeable pager of hub pages, one per size in the hub
     * index, and sets up the configuration list showing the first group.
     */
    private void setTlWithVp(HubIndexEntity hubIndexEntity) {

        FragmentHubConfigAdp hubConfigAdp = new FragmentHubConfigAdp(getSupportFragmentManager(), hubIndexEntity, id,false);
        mVp.setNoScroll(true);
        // Keeps every page alive: with 4 sizes the limit is 3.
        mVp.setOffscreenPageLimit(hubIndexEntity.getSize().size() - 1);
        mVp.setAdapter(hubConfigAdp);
        mTl.setupWithViewPager(mVp);
        mTl.setTabMode(TabLayout.MODE_SCROLLABLE);
        // adp is created here, so the chip click listener in initView depends on this method
        // having run.
        adp = new HubConfigAdp(mContext);
        LuRecyclerViewAdapter luRecyclerViewAdapter = new LuRecyclerViewAdapter(adp);
        rv.setAdapter(luRecyclerViewAdapter);
        // Shows the first group by default: its first entry's usdm text and all of its entries.
        if (configLists!=null&&configLists.size()>0){
            tvUsdm.setText(configLists.get(0).get(0).getUsdm());
            adp.setData(configLists.get(0));
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv.setLayoutManager(manager);
        rv.setLoadMoreEnabled(false);
        if (configLists.size() > 0){
            adp.setData(configLists.get(0));
            // Marks the first chip selected to match the group shown; relies on usdmList and
            // usdmAdp already built in initView.
            usdmList.get(0).setSelect(true);
            usdmAdp.setData(usdmList);
        }
        usdmAdp.setData(usdmList);
    }

    @OnClick({R.id.iv_r1, R.id.iv_r2, R.id.tv_add_car, R.id.fab,R.id.tv_all,R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_r1:
                // Opens the imitate details screen for the same car id.
                startActivity(ImitateDetailsActivity.newIntent(mContext,id));
                break;
            case R.id.iv_r2:
                // Toggles the favourite: collectId "0" adds the car by its id, any other value
                // removes the favourite by that collectId.
                if(TextUtils.equals(collectId,"0")){
                    mPresenter.carCollect(id);
                }else{
                    mPresenter.delCollect(collectId);
                }
                break;
            case R.id.tv_add_car:
                // Merges the current top and inner picks; those lists keep their picks afterwards,
                // so another tap saves them again.
                hubs.addAll(topHubs);
                hubs.addAll(innerHubs);
                if(hubs.size()>0){
                    new SharedPreferencesUtils(mContext, "adp");
                    GoodsDBManager goodsDBManager = new GoodsDBManager(mContext);
                    goodsDBManager.createGoods();
                    for (HubRvEntity hub : hubs) {
                        // Tags each hub with this car's id before insertion.
                        hub.setCar_id(id);
                        goodsDBManager.instertGoods(hub);
                    }
                    showToast("商品已加入购物车");
                    hubs.clear();
                }else {
                    showToast("请选择商品");
                }
                break;
            case R.id.fab:
                // Shows mLl when isAdd is true, then flips isAdd and the icon: the first tap shows
                // the panel with the delete icon, the second hides it with the add icon.
                setRl(isAdd);
                if (isAdd) {
                    isAdd = false;
                    mFab.setImageResource(R.mipmap.delete);
                } else {
                    isAdd = true;
                    mFab.setImageResource(R.mipmap.add);
                }
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_all:
                startActivity(new Intent(mContext,BuildConfigurationActivity.class));
                break;
            default:
                break;

        }
    }

    private void setRl(boolean b) {
        if (b) {
            mLl.setVisibility(View.VISIBLE);
        } else {
            mLl.setVisibility(View.GONE);
        }
    }

    @Override
    public void showErrorTip(String msg) {
        showToast(msg);
    }

    @Override
    public void carInfo(CarInfoEntity carInfoEntity) {
        // Sets the favourite state from the server's collection id.
        collectId = carInfoEntity.getInfo().getCollection_id();
        if(TextUtils.equals(collectId,"0")){
            mIvR2.setImageResource(R.mipmap.collect_off);
        }else{
            mIvR2.setImageResource(R.mipmap.collect_on);
        }
    }

    @Override
    public void carCollect(String data) {
        mIvR2.setImageResource(R.mipmap.collect_on);
        showToast("收藏成功");
        // Keeps the id returned by the server so the next tap on iv_r2 deletes this favourite.
        this.collectId=data;
    }

    @Override
    public void delCollect() {
        mIvR2.setImageResource(R.mipmap.collect_off);
        showToast("取消收藏成功");
        // Back to "0" so the next tap adds the car again.
        collectId="0";
    }

    @Override
    public void advertList(List<BannerInfo> data) {
    }

    @Override
    public void hubIndex(HubIndexEntity data) {
        HubIndexEntity.CarInfoBean car_info = data.getCar_info();
        mTvTitle.setText(car_info.getTitle());
        // Car photo, with zw_banner shown if loading fails.
        Glide.with(mContext)
                .load(car_info.getPhoto())
                .error(R.mipmap.zw_banner)
                .into(iv);

        // The tabs and configuration list are built only once the hub index arrives, since the
        // page count comes from it.
        setTlWithVp(data);
    }
     /**
      * Id of the wheel picked through an "id_poisition" event; empty until then, which makes the
      * drawing code fall back to the first wheel.
      */
     private String mId;
    /**
     * Last simulation data, kept so a wheel pick can redraw without a new request.
     */
    private ImitateDetailsEntity imitateDetailsEntity;
    @Override
    public void simulationIndex(ImitateDetailsEntity data) {
        imitateDetailsEntity = data;
        // With no wheel picked, the first wheel's photo2 goes on both wheel views, so wheel_list
        // must be non-empty.
        if (TextUtils.isEmpty(mId)) {
            Glide.with(mContext)
                    .load(data.getWheel_list().get(0).getPhoto2())
                    .error(R.mipmap.zw_news)
                    .placeholder(R.mipmap.zw_news)
                    .into(ivFrontWheel);
            Glide.with(mContext)
                    .load(data.getWheel_list().get(0).getPhoto2())
                    .error(R.mipmap.zw_news)
                    .placeholder(R.mipmap.zw_news)
                    .into(ivBackWheel);
        } else {
            // With a wheel picked, only the wheel whose id equals mId is drawn; if none matches,
            // the views keep their current images.
            List<ImitateDetailsEntity.WheelListBean> wheelList = data.getWheel_list();
            for (ImitateDetailsEntity.WheelListBean wheelListBean : wheelList) {
                if (TextUtils.equals(wheelListBean.getId(), mId)) {
                    Glide.with(mContext)
                            .load(wheelListBean.getPhoto2())
                            .error(R.mipmap.zw_news)
                            .placeholder(R.mipmap.zw_news)
                            .into(ivFrontWheel);
                    Glide.with(mContext)
                            .load(wheelListBean.getPhoto2())
                            .error(R.mipmap.zw_news)
                            .placeholder(R.mipmap.zw_news)
                            .into(ivBackWheel);
                }
            }
        }
        setWheel(data);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) iv.getLayoutParams();
        if (data.getCar_info().getWidth()> ScreenUtils.getScreenWidth(mContext)*2/3.0) {
            // Car already wider than two thirds of the screen: drawn at its own size and centred,
            // e.g. 900 wide on a 1080 screen gives a side gap of 90; scale keeps its previous
            // value, which setWheel's matching branch does not use.
            width = (ScreenUtils.getScreenWidth(mContext) - data.getCar_info().getWidth()) / 2.0;
            params.width = data.getCar_info().getWidth();
            params.height = data.getCar_info().getHeight();
        } else {
            // Otherwise the car is scaled to two thirds of the screen width: with screen 1080 and
            // car 600, scale = 1080/600*2/3 = 1.2, the drawn width is 720 and the side gap is
            // (1080-720)/2 = 180.
            scale =  ScreenUtils.getScreenWidth(mContext)  *1.0/data.getCar_info().getWidth()*2/3;
            width = (ScreenUtils.getScreenWidth(mContext) - data.getCar_info().getWidth() * scale) / 2.0;
            params.width = (int) (data.getCar_info().getWidth() * scale);
            params.height = (int) (data.getCar_info().getHeight() * scale);
        }
        // down must be an integer string; otherwise Integer.valueOf throws NumberFormatException.
        params.bottomMargin = Integer.valueOf(data.getCar_info().getDown());
        iv.setLayoutParams(params);
        List<ImitateDetailsEntity.BodyListBean> bodyList = data.getBody_list();
        // The first body photo replaces the car image when any body exists.
        if (bodyList != null && bodyList.size() > 0) {
            Glide.with(this)
                    .load(bodyList.get(0).getPhoto())
                    .into(iv);
        }
        // Lays out the wheels with the width and scale computed above.
        setWheel(data);


    }

    /**
     * Sizes both wheel views to the wheel diameter and offsets them by the car's after and before
     * values plus the side gap, using the same two-thirds test as simulationIndex so both follow
     * the same branch.
     */
    private void setWheel(ImitateDetailsEntity data) {
        RelativeLayout.LayoutParams paramsL = (RelativeLayout.LayoutParams) ivFrontWheel.getLayoutParams();
        RelativeLayout.LayoutParams paramsR = (RelativeLayout.LayoutParams) ivBackWheel.getLayoutParams();
        //车的宽大于屏幕宽的三分之二，直接设定
        if(data.getCar_info().getWidth()> ScreenUtils.getScreenWidth(mContext)*2/3.0){
            paramsL.height = (int) (getWheelDiameter(data, getSize(data)));
            paramsL.width = (int) (getWheelDiameter(data, getSize(data)));
            paramsR.height = (int) (getWheelDiameter(data, getSize(data)));
            paramsR.width = (int) (getWheelDiameter(data, getSize(data)));
            // Unscaled case: the image is at native size, so offsets and diameter are used as they
            // are; after and before must be numeric strings for Double.valueOf.
            paramsL.leftMargin = (int) (Double.valueOf(data.getCar_info().getAfter()) + width - getWheelDiameter(data, getSize(data)) / 2);
            paramsR.rightMargin = (int) (Double.valueOf(data.getCar_info().getBefore()) + width - getWheelDiameter(data, getSize(data)) / 2);
        }else{
            paramsL.height = (int) (getWheelDiameter(data, getSize(data))*scale);
            paramsL.width = (int) (getWheelDiameter(data, getSize(data))*scale);
            paramsR.height = (int) (getWheelDiameter(data, getSize(data))*scale);
            paramsR.width = (int) (getWheelDiameter(data, getSize(data))*scale);
            // Margin = scaled offset + side gap - scaled radius: with after "100", scale 1.2, gap
            // 180 and diameter 180, leftMargin = 120 + 180 - 108 = 192.
            paramsL.leftMargin = (int) (Double.valueOf(data.getCar_info().getAfter())*scale + width - getWheelDiameter(data, getSize(data))*scale / 2);
            paramsR.rightMargin = (int) (Double.valueOf(data.getCar_info().getBefore())*scale + width - getWheelDiameter(data, getSize(data))*scale / 2);
        }

        ivBackWheel.setLayoutParams(paramsR);
        ivFrontWheel.setLayoutParams(paramsL);
    }

    /**
     * Side gap between the car image and the screen edge, plus the factor applied to car-space
     * sizes; both are set by simulationIndex and read by setWheel.
     */
    private double width;
    private double scale;

    /**
     * Wheel size of the wheel whose id equals mId, or the empty string when none matches.
     */
    public String getSize(ImitateDetailsEntity data) {
        List<ImitateDetailsEntity.WheelListBean> wheelList = data.getWheel_list();

        for (ImitateDetailsEntity.WheelListBean wheelListBean : wheelList) {
            if (TextUtils.equals(wheelListBean.getId(), mId)) {
                return wheelListBean.getWheel_size();
            }
        }
        return "";
    }

    /**
     * Index of the picked wheel, used by getWheelDiameter only while mId is empty; defaults to 0,
     * the first wheel.
     */
    private int position;

    /**
     * Diameter in car-image units: max_wheel times the proportion of the first entry whose size
     * matches. While mId is empty the size comes from wheel_list at position instead of the
     * argument. E.g. max_wheel "200" and proportion "0.9" give 180; no match gives 0, which
     * shrinks both wheel views to zero size.
     */
    public double getWheelDiameter(ImitateDetailsEntity data, String size) {
        List<ImitateDetailsEntity.ProportionListBean> proportionList = data.getProportion_list();//轮毂大小比例集合
        for (ImitateDetailsEntity.ProportionListBean proportionListBean : proportionList) {
            String s = TextUtils.isEmpty(mId) ? data.getWheel_list().get(position).getWheel_size() : size;
            if (TextUtils.equals(proportionListBean.getSize(), s)) {

                return Double.valueOf(data.getCar_info().getMax_wheel()) * Double.valueOf(proportionListBean.getProportion());
            }
        }

        return 0;

    }

    /**
     * "addshop" and "addinnershop" replace the single selection in their list. "delshop" and
     * "delinnershop" remove an entry by equals. "id_poisition" stores the picked wheel and redraws
     * from the last simulation data; before that data has come, simulationIndex draws the pick.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        if (TextUtils.equals(event.getType(), "addshop")) {
            topHubs.clear();
            HubRvEntity hubRvEntity = (HubRvEntity) event.getData();
            topHubs.add(hubRvEntity);
            Log.d("test", hubRvEntity.toString());
        }
        if (TextUtils.equals(event.getType(), "addinnershop")) {
            innerHubs.clear();
            HubRvEntity hubRvEntity = (HubRvEntity) event.getData();
            innerHubs.add(hubRvEntity);
            Log.d("test", hubRvEntity.toString());
        }

        if (TextUtils.equals(event.getType(), "delshop")) {
            HubRvEntity hubRvEntity = (HubRvEntity) event.getData();
            Log.d("test", hubRvEntity.toString());
            topHubs.remove(hubRvEntity);
        } else if (TextUtils.equals(event.getType(), "delinnershop")) {
            HubRvEntity hubRvEntity = (HubRvEntity) event.getData();
            Log.d("test", hubRvEntity.toString());
            innerHubs.remove(hubRvEntity);
        }
        if (TextUtils.equals(event.getType(), "id_poisition")) {
            // position and mId come from the event's public fields; the redraw goes through
            // simulationIndex so images and layout are rebuilt together.
            position = event.position;
            mId = event.id;
            if (imitateDetailsEntity != null) {
                simulationIndex(imitateDetailsEntity);
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops EventBus delivery to this activity once it is destroyed.
        EventBus.getDefault().unregister(this);

    }

}
