/*
 * Shows a landscape preview of a car whose wheels and body color can be swapped. The car id from
 * the launching intent goes to the presenter, and its simulationIndex callback sizes the body
 * image to the screen, picks the first color and wheel, and places both wheel views. The color and
 * size popups each reuse one PopupWindow. Picking a size asks the presenter for wheels of that
 * size, and getWheelBySize replaces the shared wheelList shown in the horizontal hub list. Tapping
 * a hub calls setWheel, which reads the width and scale stored by simulationIndex, so it must not
 * run before that callback. The up and down buttons shift the body in small animated steps.
 */
package com.tortelin.bodong.ui.hubconfiguration;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortelin.bodong.R;
import com.tortelin.bodong.adapter.hubconfig.ColorAdp;
import com.tortelin.bodong.adapter.hubconfig.HubGraphAdp;
import com.tortelin.bodong.adapter.hubconfig.SizeAdp;
import com.tortelin.bodong.base.ImitateDetailsBaseAct;
import com.tortelin.bodong.entity.SizeEntity;
import com.tortelin.bodong.entity.hubConfiguation.ImitateDetailsEntity;
import com.tortelin.bodong.ui.hubconfiguration.contract.ImitateDetailsContract;
import com.tortelin.bodong.ui.hubconfiguration.model.ImitateDetailsModel;
import com.tortelin.bodong.ui.hubconfiguration.presenter.ImitateDetailsPresenter;
import com.tortelin.bodong.util.DpSpUtil;
import com.tortelin.bodong.util.ScreenUtils;
import com.tortelin.bodong.widget.MyCicle;
import com.bumptech.glide.Glide;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The base class supplies mPresenter, mModel and mContext. The activity is the contract view that
 * the presenter answers through simulationIndex, getWheelBySize and showErrorTip.
 */
public class ImitateDetailsActivity extends ImitateDetailsBaseAct<ImitateDetailsPresenter, ImitateDetailsModel> implements ImitateDetailsContract.View {

    /**
     * Intent extra key, written by newIntent and read back in onCreate.
     */
    private static final String CARID = "carid";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.iv_size)
    ImageView ivSize;
    @BindView(R.id.ll_size)
    LinearLayout llSize;
    @BindView(R.id.tv_color)
    TextView tvColor;
    @BindView(R.id.iv_color)
    MyCicle ivColor;
    @BindView(R.id.ll_color)
    LinearLayout llColor;
    @BindView(R.id.iv_shadow)
    ImageView ivShadow;
    @BindView(R.id.iv_car_body)
    ImageView ivCarBody;
    @BindView(R.id.iv_front_wheel)
    ImageView ivFrontWheel;
    @BindView(R.id.iv_back_wheel)
    ImageView ivBackWheel;
    @BindView(R.id.hub_rv)
    LuRecyclerView hubRv;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_down)
    ImageView ivDown;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_up)
    ImageView ivUp;
    @BindView(R.id.iv_shop_car)
    ImageView ivShopCar;
    /**
     * Number of 1.5dp steps the car body is raised. The up and down handlers keep it between 0 and
     * 5, and 0 is the body's layout position.
     */
    int count = 0;
    int position = 4;
    private PopupWindow mPopupWindow;
    private PopupWindow sizePopwindow;
    private HubGraphAdp adp;
    private LinearLayoutManager linearLayoutManager;
    private ImitateDetailsEntity baseEntity;
    private String carid;
    private LuRecyclerView rv;
    private SizeAdp sizeAdp;
    /**
     * Wheels shown in the hub list. Positions passed to setWheel and getWheelDiameter index into
     * this list. simulationIndex fills it with only the first wheel, and getWheelBySize replaces
     * its contents.
     */
    private List<ImitateDetailsEntity.WheelListBean> wheelList = new ArrayList<>();
    /**
     * Sizes offered in the size popup, added from getCar_size in simulationIndex. The list is
     * empty until that callback runs.
     */
    List<CarSizeBean> carSize = new ArrayList<>();
    private List<ImitateDetailsEntity.BodyListBean> bodyList;
    // 车身左侧到屏幕边缘的距离
    private double width;
    /**
     * Factor applied to every car and wheel measurement when the car is narrower than two thirds
     * of the screen. It stays 1.0 otherwise.
     */
    private double scale = 1.0;
    public static Intent newIntent(Context context, String carId) {
        Intent intent = new Intent(context, ImitateDetailsActivity.class);
        intent.putExtra(CARID, carId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imatate_detail);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        ButterKnife.bind(this);
        // Null if the intent lacks the extra. It is passed on unchanged to the presenter and later
        // to getWheelBySize requests.
        carid = getIntent().getStringExtra(CARID);
        // The view and model must be attached before data is requested, because the answer returns
        // through this activity.
        mPresenter.setVM(this, mModel);
        mPresenter.simulationIndex(carid);

        // The hub adapter receives both wheel views. Its list starts empty and is filled in the
        // simulationIndex callback.
        adp = new HubGraphAdp(this, ivBackWheel, ivFrontWheel);
        LuRecyclerViewAdapter lAdp = new LuRecyclerViewAdapter(adp);
        hubRv.setAdapter(lAdp);
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        hubRv.setLayoutManager(linearLayoutManager);
        hubRv.setLoadMoreEnabled(false);
    }

    @OnClick({R.id.iv_back, R.id.ll_size, R.id.iv_left, R.id.iv_right, R.id.ll_color, R.id.iv_up, R.id.iv_down, R.id.iv_shop_car})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_shop_car:
                Intent intent = new Intent(this, BuildConfigurationActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_up:
                // Increment first and roll back above 5, so count never passes 5. With step s,
                // going from 1 to 2 animates from -s to -2s, and fill-after keeps the body at -2s
                // until the next animation.
                count++;
                if (count <= 5) {
                    ivUp.setSelected(true);
                    ivDown.setSelected(false);

                    int step = DpSpUtil.dip2px(ImitateDetailsActivity.this, 1.5f);
                    int upStep = -step;
                    // Starting at the previous offset lets successive steps chain without a jump.
                    // A negative Y moves the view up.
                    TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, upStep * (count - 1), upStep * count);

                    // 设置动画时间为100毫秒
                    translateAnimation.setDuration(100);
                    //启动动画之后，不回到之前的状态。
                    translateAnimation.setFillAfter(true);
                    ivCarBody.startAnimation(translateAnimation);
                } else {
                    count--;
                }
                break;
            case R.id.iv_down:
                // This mirrors the up case. At 0, a further press makes count -1, which is undone,
                // so the body never drops below its layout position.
                count--;
                if (count >= 0) {
                    ivDown.setSelected(true);
                    ivUp.setSelected(false);

                    int step = DpSpUtil.dip2px(ImitateDetailsActivity.this, 1.5f);
                    int upStep = -step;
                    // For example, going from 2 to 1 animates from -2s to -s.
                    TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, upStep * (count + 1), upStep * count);

                    // 设置动画时间为100毫秒
                    translateAnimation.setDuration(100);
                    //启动动画之后，不回到之前的状态。
                    translateAnimation.setFillAfter(true);
                    ivCarBody.startAnimation(translateAnimation);
                } else {
                    count++;
                }
                break;
            case R.id.ll_size:
                // Closes the color popup first, so only one popup is shown at a time.
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
                showSizePop();
                break;
            case R.id.ll_color:
                // Closes the size popup first, so only one popup is shown at a time.
                if (sizePopwindow != null) {
                    sizePopwindow.dismiss();
                }
                showPop();
                break;
            case R.id.iv_left:
                ivLeft.setSelected(true);
                ivRight.setSelected(false);
                if (linearLayoutManager != null) {
                    // Moves the hub list back by one item by placing the item before the first
                    // visible one at the left edge.
                    linearLayoutManager.scrollToPositionWithOffset(linearLayoutManager.findFirstVisibleItemPosition() - 1, 0);
                }
                break;
            case R.id.iv_right:
                ivRight.setSelected(true);
                ivLeft.setSelected(false);
                if (linearLayoutManager != null) {
                    // Moves the hub list forward by one item by placing the item after the first
                    // visible one at the left edge.
                    linearLayoutManager.scrollToPositionWithOffset(linearLayoutManager.findFirstVisibleItemPosition() + 1, 0);
                }
                break;
            case R.id.rv:
                Intent intentCarConfig = new Intent(this, CarConfigurationActivity.class);
                startActivity(intentCarConfig);
                break;
        }
    }

    /**
     * 选择颜色
     */
    private void showPop() {

        View view = LayoutInflater.from(this).inflate(R.layout.pop_color, null);
        int popWidth = DpSpUtil.dip2px(this, 275);
        int popHeight = DpSpUtil.dip2px(this, 55);
        // The popup is built once with the first inflated view and reused on later calls, so the
        // list goes into the view it shows.
        if (mPopupWindow == null) {
            mPopupWindow = new PopupWindow(view, popWidth, popHeight);
        }
        rv = mPopupWindow.getContentView().findViewById(R.id.rv);
        // A new ColorAdp is built on every opening and given the body image, color label and color
        // dot views. Before simulationIndex stores baseEntity, the adapter receives no data.
        ColorAdp adp = new ColorAdp(this, ivCarBody, tvColor, ivColor);
        if (baseEntity != null) {
            adp.setData(baseEntity);
        }
        initRcy(rv, adp);
        mPopupWindow.setFocusable(true);
        // Focusable and outside-touchable, together with the background set next, let a touch
        // outside the popup or the back key close it.
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());

        //显示在v的正下方，并设置偏移量：offX，offY);
        int offsetY = DpSpUtil.dip2px(this, -33);
        int offsetX = DpSpUtil.dip2px(this, 55);
        // Anchored below the color dot, shifted 55dp right and 33dp up.
        mPopupWindow.showAsDropDown(ivColor, offsetX, offsetY);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }

    private void showSizePop() {
        // This popup also uses the pop_color layout. As with the color popup, only the first
        // inflated view is kept, and the shared rv field now points into this popup.
        View view = LayoutInflater.from(this).inflate(R.layout.pop_color, null);
        int popWidth = DpSpUtil.dip2px(this, 275);
        int popHeight = DpSpUtil.dip2px(this, 55);
        if (sizePopwindow == null) {
            sizePopwindow = new PopupWindow(view, popWidth, popHeight);
        }
        rv = sizePopwindow.getContentView().findViewById(R.id.rv);
        sizeAdp = new SizeAdp(this, tvSize);
        if (carSize != null) {
            sizeAdp.setData(carSize);
        }
        initRcy(rv, sizeAdp);
        sizeAdp.setOnItemClickListener(new SizeAdp.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // The tapped position indexes carSize, the same list handed to sizeAdp, so the two
                // stay in step. The presenter's answer arrives in getWheelBySize.
                mPresenter.getWheelBySize(carid, carSize.get(position).getSize());
            }
        });
        sizePopwindow.setFocusable(true);
        sizePopwindow.setOutsideTouchable(true);
        sizePopwindow.setBackgroundDrawable(new BitmapDrawable());

        //显示在v的正下方，并设置偏移量：offX，offY);
        int offsetY = DpSpUtil.dip2px(this, 5);
        int offsetX = DpSpUtil.dip2px(this, 65);
        // Anchored below the color row, 65dp right and 5dp down.
        sizePopwindow.showAsDropDown(llColor, offsetX, offsetY);
        sizePopwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    /**
     * Each call puts a fresh wrapper adapter and horizontal layout manager on the popup's list.
     * Reopening a popup therefore rebuilds its list from current data.
     */
    private void initRcy(LuRecyclerView rcy, RecyclerView.Adapter adp) {
        rcy.setAdapter(new LuRecyclerViewAdapter(adp));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcy.setLayoutManager(manager);
        rcy.setLoadMoreEnabled(false);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void simulationIndex(ImitateDetailsEntity baseEntity) {
        // Stored for getWheelDiameter, setWheel and the color popup.
        this.baseEntity = baseEntity;
        if (baseEntity.getBody_list() != null && baseEntity.getBody_list().size() > 0) {
            // The first body color becomes the default shown on the dot and label.
            ivColor.setColor(baseEntity.getBody_list().get(0).getRgb());
            tvColor.setText(baseEntity.getBody_list().get(0).getRgb_title());
        }
        if (baseEntity.getWheel_list() != null && baseEntity.getWheel_list().size() > 0) {
            // Only the first wheel is listed at first. Other wheels appear after a size is chosen.
            wheelList.add(baseEntity.getWheel_list().get(0));
        }
        adp.setData(wheelList);
        // Resizes and repositions both wheel views for the tapped hub, then loads its photo2 into
        // each.
        adp.setOnItemClickLisener(new HubGraphAdp.OnItemClickLisener() {
            @Override
            public void onItemClick(View view, int position) {
                setWheel(position);
                Glide.with(mContext)
                        .load(wheelList.get(position).getPhoto2())
                        .error(R.mipmap.zw_news)
                        .placeholder(R.mipmap.zw_news)
                        .into(ivFrontWheel);
                Glide.with(mContext)
                        .load(wheelList.get(position).getPhoto2())
                        .error(R.mipmap.zw_news)
                        .placeholder(R.mipmap.zw_news)
                        .into(ivBackWheel);
            }
        });
        // getCar_size must not be null, since the loop iterates it directly.
        for (String size : baseEntity.getCar_size()) {

            carSize.add(new CarSizeBean(size));
        }

        bodyList = baseEntity.getBody_list();
        if (bodyList != null && bodyList.size() > 0) {
            Glide.with(this)
                    .load(bodyList.get(0).getPhoto())
                    .into(ivCarBody);
        }
        if (wheelList != null && wheelList.size() > 0) {
            Glide.with(this)
                    .load(wheelList.get(0).getPhoto2())
                    .error(R.mipmap.zw_news)
                    .centerCrop()
                    .into(ivFrontWheel);
            Glide.with(this)
                    .load(wheelList.get(0).getPhoto2())
                    .error(R.mipmap.zw_news)
                    .centerCrop()
                    .into(ivBackWheel);

        }
        // The body view's params must be RelativeLayout params for this cast.
        RelativeLayout.LayoutParams carLp = (RelativeLayout.LayoutParams) ivCarBody.getLayoutParams();

        // Example with a screen 1920 px wide, where the threshold is 1280. A car 1500 wide keeps
        // its native size, and width = (1920 - 1500) / 2 = 210, which centres the body.
        if (baseEntity.getCar_info().getWidth() > ScreenUtils.getScreenWidth(mContext) * 2 / 3.0) {
            width = (ScreenUtils.getScreenWidth(mContext) - baseEntity.getCar_info().getWidth()) / 2.0;
            carLp.width = baseEntity.getCar_info().getWidth();
            carLp.height = baseEntity.getCar_info().getHeight();

        } else {
            // Example with a car 800 wide on the same screen: scale = 1920 / 800 × 2 / 3 = 1.6,
            // the body becomes 1280 wide (two thirds of the screen), and width = (1920 - 1280) / 2
            // = 320. Multiplying by 1.0 first keeps the division in floating point.
            scale = ScreenUtils.getScreenWidth(mContext) * 1.0 / baseEntity.getCar_info().getWidth() * 2.0 / 3.0;

            width = (ScreenUtils.getScreenWidth(mContext) - baseEntity.getCar_info().getWidth() * scale) / 2.0;
            carLp.width = (int) (baseEntity.getCar_info().getWidth() * scale);
            carLp.height = (int) (baseEntity.getCar_info().getHeight() * scale);
        }
        // getDown must be a numeric string, or Integer.valueOf throws. Its value is used as pixels
        // without applying scale.
        carLp.bottomMargin = Integer.valueOf(baseEntity.getCar_info().getDown());
        ivCarBody.setLayoutParams(carLp);
        // Runs only after width and scale are set, since setWheel reads both.
        setWheel(0);

        if (wheelList != null && wheelList.size() > 0) {
            // The wheel size label gets the 寸 suffix.
            tvSize.setText(wheelList.get(0).getWheel_size() + "寸");
            if (bodyList != null && bodyList.size() > 0) {
                tvColor.setText(bodyList.get(0).getRgb_title());
            }
        }
    }

    /**
     * Diameter = max_wheel * proportion, taken from the first proportion entry whose size equals
     * the size of the shown wheel at position. Example: "200" * "0.9" gives 180. Returns 0 when
     * no entry matches, which makes the wheel views zero-sized. Double.valueOf throws on null or
     * non-numeric strings.
     */
    public double getWheelDiameter(ImitateDetailsEntity entity, int position) {
        for (ImitateDetailsEntity.ProportionListBean bean : entity.getProportion_list()) {
            if (TextUtils.equals(bean.getSize(), wheelList.get(position).getWheel_size())) {

                return Double.valueOf(entity.getCar_info().getMax_wheel()) * Double.valueOf(bean.getProportion());

            }
        }
        return 0;
    }

    @Override
    public void getWheelBySize(SizeEntity entity) {
        // After this loop, positions from the hub click listener refer to the new wheels.
        wheelList.clear();
        for (SizeEntity.ListBean listBean : entity.getList()) {
            wheelList.add(new ImitateDetailsEntity.WheelListBean(listBean.getId(), listBean.getPhoto2(), listBean.getPhoto(), listBean.getWheel_size()));
        }
        adp.setData(wheelList);
        // Same handler as in simulationIndex. The new wheels are not resized or drawn until one is
        // tapped.
        adp.setOnItemClickLisener(new HubGraphAdp.OnItemClickLisener() {
            @Override
            public void onItemClick(View view, int position) {
                setWheel(position);
                Glide.with(mContext)
                        .load(wheelList.get(position).getPhoto2())
                        .error(R.mipmap.zw_news)
                        .placeholder(R.mipmap.zw_news)
                        .into(ivFrontWheel);
                Glide.with(mContext)
                        .load(wheelList.get(position).getPhoto2())
                        .error(R.mipmap.zw_news)
                        .placeholder(R.mipmap.zw_news)
                        .into(ivBackWheel);
            }
        });
    }

    /**
     * Needs baseEntity and width already set by simulationIndex. The wheel size comes from the
     * shown wheel at position, the one tapped. The branch test must match the one in
     * simulationIndex so that scale and width belong to the same layout.
     */
    private void setWheel(int position) {
        RelativeLayout.LayoutParams frontLp = (RelativeLayout.LayoutParams) ivFrontWheel.getLayoutParams();
        RelativeLayout.LayoutParams backLp = (RelativeLayout.LayoutParams) ivBackWheel.getLayoutParams();
        // Both branches use the same wheel diameter; the second also multiplies it and the car
        // measurements by scale.
        if (baseEntity.getCar_info().getWidth() > ScreenUtils.getScreenWidth(mContext) * 2 / 3.0) {
            frontLp.height = (int) getWheelDiameter(baseEntity, position);
            frontLp.width = (int) getWheelDiameter(baseEntity, position);
            backLp.height = (int) getWheelDiameter(baseEntity, position);
            backLp.width = (int) getWheelDiameter(baseEntity, position);
            // Left margin = getAfter + width - radius - 14dp. With after 300, width 210, diameter
            // 180 and 14dp at 42 px, this gives 300 + 210 - 90 - 42 = 378.
            frontLp.leftMargin = (int) (Double.valueOf(baseEntity.getCar_info().getAfter()) + width - getWheelDiameter(baseEntity, position) / 2 - DpSpUtil.dip2px(mContext, 14));

            // The back wheel is measured from the right edge with getBefore. Because the body is
            // centred, width is also the gap on the right.
            backLp.rightMargin = (int) (Double.valueOf(baseEntity.getCar_info().getBefore()) + width - getWheelDiameter(baseEntity, position) / 2 - DpSpUtil.dip2px(mContext, 14));
        } else {

            frontLp.height = (int) (getWheelDiameter(baseEntity, position) * scale);
            frontLp.width = (int) (getWheelDiameter(baseEntity, position) * scale);
            backLp.height = (int) (getWheelDiameter(baseEntity, position) * scale);
            backLp.width = (int) (getWheelDiameter(baseEntity, position) * scale);

            // Same formula with car measurements scaled. With after 200, scale 1.6, width 320,
            // diameter 180 and 14dp at 42 px: 320 + 320 - 144 - 42 = 454.
            frontLp.leftMargin = (int) (Double.valueOf(baseEntity.getCar_info().getAfter()) * scale + width - getWheelDiameter(baseEntity, position) * scale / 2 - DpSpUtil.dip2px(mContext, 14));

            backLp.rightMargin = (int) (Double.valueOf(baseEntity.getCar_info().getBefore()) * scale + width - getWheelDiameter(baseEntity, position) * scale / 2 - DpSpUtil.dip2px(mContext, 14));

        }
        // Setting the changed params makes the views lay out again at the new size and margins.
        ivBackWheel.setLayoutParams(backLp);
        ivFrontWheel.setLayoutParams(frontLp);
    }

    @Override
    public void showErrorTip(String msg) {
        // Errors reported by the presenter are shown as a toast.
        showToast(msg);
    }

}
