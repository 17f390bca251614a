/*
 * Shows a car's wheel hubs and their matching tires as two horizontal lists, driven by presenter
 * callbacks. newInstance stores the car id, size and wheel location as arguments, initView reads
 * them, and network asks the presenter for hubs, which arrive in getWheel and build the hub list.
 * Tapping a hub selects it and requests its tires, which arrive in getTires and rebuild the tire
 * list. Long-pressing a tire requests its details, which arrive in getTiresInfo and open a
 * centered popup.
 */
package com.tortelin.bodong.ui.hubconfiguration;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelin.bodong.R;
import com.tortelin.bodong.adapter.hubconfig.HubInnerRvAdp;
import com.tortelin.bodong.adapter.hubconfig.HubRvAdp;
import com.tortelin.bodong.base.BaseFragment;
import com.tortelin.bodong.entity.hubConfiguation.HubInnerWheelEntity;
import com.tortelin.bodong.entity.hubConfiguation.HubWheelEntity;
import com.tortelin.bodong.entity.hubConfiguation.WheelLongPressEntity;
import com.tortelin.bodong.ui.hubconfiguration.contract.HubConfigInnerfrgContract;
import com.tortelin.bodong.ui.hubconfiguration.model.HubConfigInnerfrgModel;
import com.tortelin.bodong.ui.hubconfiguration.presenter.HubConfigurationfrgPresenter;
import com.tortelin.bodong.util.PopAlphaUtils;
import com.bumptech.glide.Glide;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnItemLongClickListener;

/**
 * 子页面
 */

public class HubConfigInnerFragment extends BaseFragment<HubConfigurationfrgPresenter,HubConfigInnerfrgModel> implements HubConfigInnerfrgContract.View {
    @BindView(R.id.rv_hub)
    RecyclerView mRvHub;
    @BindView(R.id.rv_hub_inner)
    RecyclerView mRvHubInner;
    @BindView(R.id.activity_car_configuration)
    LinearLayout mActivityCarConfiguration;
    @BindView(R.id.tv_pt)
    TextView mTvPt;
    /**
     * Sent to the presenter and handed to both adapters; after initView it is never null or empty.
     */
    private String wheelLocation;
    boolean isParentVis = false;
    /**
     * Bundle keys shared by newInstance and initView, so the keys written and the keys read always
     * match.
     */
    private static final String CARID = "collectId";
    private static final String SIZE = "size";
    private static final String WHEEL_LOCATION = "wheelid";
    private static final String ISWHEEL = "iswheel";

    HubRvAdp mHubRvAdp;
    HubInnerRvAdp mHubInnerRvAdp;
    private String carId;
    /**
     * Holds only the most recently shown popup, so onDestroy can dismiss it.
     */
    private PopupWindow mPop;
    private String size;
    private boolean isWheel=false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater,container,savedInstanceState);

        View rootView = inflater.inflate(R.layout.fragment_hub_inner_configuration, container, false);
        // Binding must run before initView, because initView writes to mTvPt.
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }
    private void initView() {
        // Needs the arguments set by newInstance: if no arguments were set, getArguments returns
        // null and this call throws.
        carId = (String) getArguments().get(CARID);
        size = (String) getArguments().get(SIZE);
        wheelLocation = (String) getArguments().get(WHEEL_LOCATION);
        // A missing or empty location becomes "0" before it reaches getWheel and both adapters.
        if (wheelLocation==null||TextUtils.isEmpty(wheelLocation)){
            wheelLocation="0";
        }
        mTvPt.setText("配套轮胎");
        // Both lists stay empty until the presenter calls back with data.
        network();
    }
    /**
     * 轮毂列表
     *
     * @param entity
     */
    private void initRecycleview(HubWheelEntity entity) {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Each getWheel reply builds a new adapter that replaces the previous hub list.
        mHubRvAdp = new HubRvAdp(getContext(), entity, wheelLocation,false);
        mRvHub.setAdapter(mHubRvAdp);
        mRvHub.setLayoutManager(manager);
        mHubRvAdp.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The adapter is updated first. Then the hub id at the same position in the
                // captured entity's list goes to getTires, whose reply rebuilds the tire list.
                mHubRvAdp.setSelection(position,carId);
                mPresenter.getTires(entity.getList().get(position).getId());
            }
        });
        mHubRvAdp.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }
    /**
     * 轮胎列表
     *
     * @param hubInnerWheelEntity
     */
    private void initInnerRecycleview(HubInnerWheelEntity hubInnerWheelEntity) {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Each getTires reply replaces this adapter, so picking another hub drops the previous
        // tire list along with its selection.
        mHubInnerRvAdp = new HubInnerRvAdp(getContext(), hubInnerWheelEntity, wheelLocation,true);
        mRvHubInner.setAdapter(mHubInnerRvAdp);
        mRvHubInner.setLayoutManager(manager);
        mHubInnerRvAdp.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A tap only changes the selection inside the adapter and sends no request.
                mHubInnerRvAdp.setSelection(position);
            }
        });
        mHubInnerRvAdp.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {
               // The id comes from the entity captured when this list was built. Its details come
               // back through getTiresInfo and are shown by showPop.
               String id= hubInnerWheelEntity.getList().get(position).getId();
                mPresenter.getTiresInfo(id);
            }
        });
    }
    private void network() {
        // setVM gives the presenter this view and the model, and it must run before getWheel so
        // the reply has a view to reach.
        mPresenter.setVM(this, mModel);
        mPresenter.getWheel(carId,size,wheelLocation);
    }
    /**
     * 长按弹出轮胎
     * @param wheelLongPressEntity
     */
    private void showPop(WheelLongPressEntity wheelLongPressEntity) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_detail_hub, null);
        // The popup is sized to its content. The background drawable, focusable and
        // outside-touchable settings let a tap outside close it.
        mPop = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setPopData(inflate,wheelLongPressEntity);
        mPop.setBackgroundDrawable(new ColorDrawable(Color.argb(255, 222, 222, 222)));
        //点击窗口外面消失
        mPop.setFocusable(true);
        mPop.setOutsideTouchable(true);
        // Dims the host screen to 0.7 while the popup is open. The dismiss listener below sets it
        // back to 1.
        PopAlphaUtils.backgroundAlpha(0.7f, mContext);
        mPop.showAtLocation(mActivityCarConfiguration, Gravity.CENTER, 0, 0);
        //消失监听
        mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                PopAlphaUtils.backgroundAlpha(1f, mContext);
            }
        });
    }
    private void setPopData(View view, WheelLongPressEntity wheelLongPressEntity) {
        // Each text view gets a fixed label plus the raw field value, so a price of 1200 shows as
        // "¥1200". Glide shows the same placeholder image while loading and on error.
        WheelLongPressEntity.InfoBean info = wheelLongPressEntity.getInfo();
        ((TextView) view.findViewById(R.id.tv_stock)).setText("库存 " + info.getStock());
        ImageView ivHub = view.findViewById(R.id.iv_hub);
        Glide.with(mContext).load(info.getPhoto()).placeholder(R.mipmap.zw_news)
                .error(R.mipmap.zw_news).centerCrop().into(ivHub);
        ((TextView) view.findViewById(R.id.tv_brand)).setText("品牌 ："+info.getBrand());
        ((TextView) view.findViewById(R.id.tv_price)).setText("¥"+info.getPrice());
        ((TextView) view.findViewById(R.id.tv_code)).setText("物料代码 " +info.getMaterial_code());
        ((TextView) view.findViewById(R.id.tv_model)).setText("规格型号 " +info.getModel());
    }
    /**
     * Keys match those read in initView; a null or empty wheel location there becomes "0".
     */
    public static HubConfigInnerFragment newInstance(String carId,String size,String  wheelLocation) {
        Bundle args = new Bundle();
        args.putString(CARID, carId);
        args.putString(SIZE, size);
        args.putString(WHEEL_LOCATION, wheelLocation);
        HubConfigInnerFragment fragment = new HubConfigInnerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroy() {
        // mPop stays null until the first long press shows a popup.
        if (mPop != null) {
            mPop.dismiss();
        }
        super.onDestroy();
    }


    @Override
    public void getWheel(HubWheelEntity entity) {
        // Callback for the getWheel request, which builds the hub list from the reply.
        initRecycleview(entity);
    }

    @Override
    public void getTires(HubInnerWheelEntity entity) {
        initInnerRecycleview(entity);
    }

    @Override
    public void getTiresInfo(WheelLongPressEntity wheelLongPressEntity) {
        // Callback for getTiresInfo. Each reply creates a new popup.
        showPop(wheelLongPressEntity);
    }

    @Override
    public void showErrorTip(String msg) {
        // Presenter errors are shown as a toast only, and the lists stay as they were.
        showToast(msg);
    }
}
