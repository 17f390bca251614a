/*
 * Shows a tyre configuration screen as two horizontal lists fed by a presenter. On view creation
 * it reads the car id, size and wheel location from its arguments and requests the outer list; the
 * result arrives in the view callback buyTiresGetTires, which builds the outer adapter. Tapping an
 * outer item marks it selected and requests the inner list, delivered to buyTireGetWheel;
 * long-pressing an outer item requests details, delivered to getTiresInfo and shown in a centred
 * popup that dims the screen until dismissed. The fragment must be created through newInstance,
 * because initView reads the arguments without a null check.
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
import androidx.recyclerview.widget.OrientationHelper;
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
import com.tortelin.bodong.ui.hubconfiguration.contract.TyreConfigInnerfrgContract;
import com.tortelin.bodong.ui.hubconfiguration.model.TyreConfigInnerfrgModel;
import com.tortelin.bodong.ui.hubconfiguration.presenter.TyreConfigurationfrgPresenter;
import com.tortelin.bodong.util.PopAlphaUtils;
import com.bumptech.glide.Glide;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnItemLongClickListener;

/**
 * 轮胎配置
 */
public class TyreConfigInnerFragment extends
    BaseFragment<TyreConfigurationfrgPresenter, TyreConfigInnerfrgModel> implements
    TyreConfigInnerfrgContract.View {

  /**
   * Argument keys; newInstance writes and initView reads the three values under exactly these
   * keys.
   */
  private static final String CARID = "collectId";
  private static final String SIZE = "size";
  private static final String WHEEL_LOCATION = "wheelid";
  private String carId;
  private String size;
  private String wheelLocation;
  boolean isParentVis = false;

  @BindView(R.id.rv_hub)
  RecyclerView mRvHub;

  @BindView(R.id.rv_hub_inner)
  RecyclerView mRvHubInner;

  @BindView(R.id.activity_car_configuration)
  LinearLayout mActivityCarConfiguration;
  @BindView(R.id.tv_pt)
  TextView mTvPt;

  /**
   * Holds the most recent details popup; each long-press result builds a new one.
   */
  private PopupWindow mPop;
  private boolean isWheel;

  /**
   * Both adapters are recreated each time their data arrives, so listeners set on an earlier
   * adapter go away with it.
   */
  HubRvAdp mHubRvAdp;
  HubInnerRvAdp mHubInnerRvAdp;

  @Override
  @Nullable
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    View view = inflater.inflate(R.layout.fragment_hub_inner_configuration, container, false);
    // Binding must come after inflation and before initView, because the callbacks triggered by
    // the request write into the bound views.
    ButterKnife.bind(this, view);
    initView();
    return view;
  }

  private void initView() {
    // getArguments() is dereferenced directly; a missing key leaves carId or size null and they
    // are sent to the presenter as they are.
    carId = (String) getArguments().get(CARID);
    size = (String) getArguments().get(SIZE);
    wheelLocation = (String) getArguments().get(WHEEL_LOCATION);
    // A missing or empty location becomes "0" before it reaches the request and both adapters.
    if ((wheelLocation == null) || (TextUtils.isEmpty(wheelLocation))) {
      wheelLocation = "0";
    }
    network();
  }

  /**
   * 找到轮毂数据 并且显示
   *
   * @param entity
   */
  private void initRecycleview(HubWheelEntity entity) {
    LinearLayoutManager manager = new LinearLayoutManager(getContext());
    //如果要横向，加一行代码：
    manager.setOrientation(OrientationHelper.HORIZONTAL);
    // The outer adapter receives the same wheel location that was sent with the initial request.
    mHubRvAdp = new HubRvAdp(getContext(), entity, wheelLocation,
        true);
    mRvHub.setAdapter(mHubRvAdp);
    mRvHub.setLayoutManager(manager);
    mHubRvAdp.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(View view, int position) {
        // position indexes entity.getList(), the same list the adapter was built from, so the id
        // sent belongs to the tapped row; the inner list is rebuilt only when buyTireGetWheel is
        // called with the result.
        mHubRvAdp.setSelection(position, carId);
        mPresenter.buyTireGetWheel(entity.getList().get(position).getId());
      }
    });

    mHubRvAdp.setOnItemLongClickListener(new OnItemLongClickListener() {

      @Override
      public void onItemLongClick(View view, int position) {
        // A long press does not change the selection; it only requests details for that row's id.
        mPresenter.getTiresInfo(entity.getList().get(position).getId());
      }
    });
  }

  /**
   * 找到轮毂数据 并且显示
   *
   * @param entity
   */
  private void initInnerRecycleview(HubInnerWheelEntity entity) {
    LinearLayoutManager manager = new LinearLayoutManager(getContext());
    //如果要横向，加一行代码：
    manager.setOrientation(OrientationHelper.HORIZONTAL);
    // The same wheelLocation is passed as for the outer list.
    mHubInnerRvAdp = new HubInnerRvAdp(getContext(), entity, wheelLocation, false);
    mRvHubInner.setAdapter(mHubInnerRvAdp);
    mRvHubInner.setLayoutManager(manager);
    mHubInnerRvAdp.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(View view, int position) {
        // Selecting an inner item only updates the adapter; no request is made.
        mHubInnerRvAdp.setSelection(position);
      }
    });

    mHubInnerRvAdp.setOnItemLongClickListener(new OnItemLongClickListener() {

      @Override
      public void onItemLongClick(View view, int position) {
      }
    });
  }

  private void network() {
    // Hands the presenter this fragment as its view, together with the model, before the first
    // request is issued.
    mPresenter.setVM(this, mModel);
    mPresenter.buyTiresGetTires(carId, size, wheelLocation);
  }

  /**
   * 弹出长按提示框
   *
   * @param entity
   */
  private void showPop(WheelLongPressEntity entity) {
    // Inflated with a null parent, so the popup's size comes from the WRAP_CONTENT values passed
    // to the PopupWindow.
    View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_detail_hub, null);
    mPop = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    setPopData(contentView, entity);
    // A background, focus and outside touch together let a tap outside the popup dismiss it.
    mPop.setBackgroundDrawable(new ColorDrawable(Color.argb(255, 222, 222, 222)));
    mPop.setFocusable(true);
    mPop.setOutsideTouchable(true);
    // Dims the window to alpha 0.7 while the popup shows; the dismiss listener restores 1, so the
    // dimming ends with the popup.
    PopAlphaUtils.backgroundAlpha(0.7f,mContext);
    mPop.showAtLocation(mActivityCarConfiguration, Gravity.CENTER, 0, 0);
    mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {
        PopAlphaUtils.backgroundAlpha(1f,mContext);
      }
    });
  }

  /**
   * 显示详情 弹框数据
   *
   * @param view
   * @param entity
   */
  private void setPopData(View view, WheelLongPressEntity entity) {
    // Expects getInfo() to be non-null; every label below reads from it.
    WheelLongPressEntity.InfoBean infoBean = entity.getInfo();
    TextView tvStock = view.findViewById(R.id.tv_stock);
    // Each value is joined to its label by string concatenation, so a null String value shows as
    // the text "null".
    String stock = "库存 " + infoBean.getStock();
    tvStock.setText(stock);
    ImageView image = view.findViewById(R.id.iv_hub);
    // The placeholder image shows while loading and the same image replaces a failed load, so the
    // slot is never left empty.
    Glide.with(mContext)
        .load(infoBean.getPhoto())
        .placeholder(R.mipmap.zw_news) //加载中显示的图片
        .error(R.mipmap.zw_news) //加载错误显示的图片
        .centerCrop()
        .into(image);
    TextView tvBrand = view.findViewById(R.id.tv_brand);
    String brand = "品牌 ：" + infoBean.getBrand();
    tvBrand.setText(brand);

    TextView tvPrice = view.findViewById(R.id.tv_price);
    // The price gets a ¥ prefix with no number formatting, so it appears exactly as the entity's
    // value prints.
    String price = "¥" + infoBean.getPrice();
    tvPrice.setText(price);

    TextView tvCode = view.findViewById(R.id.tv_code);
    String code = "物料代码 " + infoBean.getMaterial_code();
    tvCode.setText(code);

    TextView tvModel = view.findViewById(R.id.tv_model);
    String model = "规格型号 " + infoBean.getModel();
    tvModel.setText(model);
  }

  /**
   * Each value is stored under its own key. A null or empty location is later replaced by "0".
   */
  public static TyreConfigInnerFragment newInstance(String carId, String size, String wheelLocation) {
    Bundle args = new Bundle();
    args.putString(CARID, carId);
    args.putString(SIZE, size);
    args.putString(WHEEL_LOCATION, wheelLocation);
    TyreConfigInnerFragment fragment = new TyreConfigInnerFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void showErrorTip(String message) {
    // Errors from any request show as a toast; both lists keep whatever they showed before.
    showToast(message);
  }

  @Override
  public void buyTiresGetTires(HubWheelEntity entity) {
    // Each result builds a fresh outer adapter, dropping any selection the previous one held.
    initRecycleview(entity);
  }

  @Override
  public void buyTireGetWheel(HubInnerWheelEntity entity) {
    // Called after an outer tap; it replaces the inner adapter in the same way.
    initInnerRecycleview(entity);
  }

  @Override
  public void getTiresInfo(WheelLongPressEntity entity) {
    // Each details result opens a new popup.
    showPop(entity);
  }
}
