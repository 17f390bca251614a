/*
 * Drives the order confirmation screen. It reads the chosen shop-car ids, a password and the
 * shop-car rows from its launch intent, then asks the presenter for the order preview. The goods
 * are shown in a list whose header holds the delivery address and whose footer holds a comment
 * box, a coupon row and a list. A running total starts from the item prices and is corrected when
 * a coupon comes back from UsedCouponActivity. Submitting creates the order, and the joined order
 * ids go to a payment check. The pay pop-up then leads to one of two presenter calls, and the
 * outcome reaches PayFinishActivity either directly or through an EventBus message.
 */
package com.tortelin.bodong.ui.buy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortelin.bodong.R;
import com.tortelin.bodong.adapter.buy.ComfirmOrderRvAdp;
import com.tortelin.bodong.base.BaseAct;
import com.tortelin.bodong.entity.CreateOrderEntity;
import com.tortelin.bodong.entity.PayEntity;
import com.tortelin.bodong.entity.PayPopEntity;
import com.tortelin.bodong.entity.PayWxEntity;
import com.tortelin.bodong.entity.address.AddressListEntity;
import com.tortelin.bodong.entity.buy.ConfirmOrderEntity;
import com.tortelin.bodong.entity.buy.ShopCarListEntity;
import com.tortelin.bodong.event.MessageEvent;
import com.tortelin.bodong.ui.buy.contract.ConfirmOederContract;
import com.tortelin.bodong.ui.buy.model.ConfirmOederModel;
import com.tortelin.bodong.ui.buy.presenter.ConfirmOederPresenter;
import com.tortelin.bodong.ui.me.myorder.MyOrderActivity;
import com.tortelin.bodong.ui.me.userinfo.ManageAddressActivity;
import com.tortelin.bodong.util.PopPayUtil;
import com.tortelin.bodong.util.ToolbarHelper;
import com.tortelin.bodong.util.alipay.AlipaySignUtil;
import com.tortelin.bodong.util.simcpux.WxPayApi;
import com.tortelin.bodong.widget.NoScrollListView;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/********************
 * 确认订单
 ********************/
public class ConfirmOrderActivity extends BaseAct<ConfirmOederPresenter,ConfirmOederModel> implements ConfirmOederContract.View,View.OnClickListener {
    /**
     * Request code for the coupon picker; onActivityResult matches it to read the chosen coupon's
     * amount and id.
     */
    private static final int COUPONPRICE = 2017;
    /**
     * Extra keys under which the coupon picker returns the amount and the coupon id.
     */
    private static final String MONEY = "money";
    private static final String MONEYID = "id";
    private PayWxEntity mWxEntity;
    /**
     * Extra keys written by newIntent and read back in initView, together with ALLINFOS.
     */
    private static final String SHOPCARIDS = "shopcarids";
    private static final String USER_PWD = "user_pwd";
    private EditText etComment;
    private RelativeLayout llAddAddress;
    private TextView tvName;
    private TextView tvPhone;
    private TextView tvAddress;
    private TextView tvMoney;
    private String ids;
    private String money;
    private String moneyId;
    private NoScrollListView lv;
    private RelativeLayout llNoAddress;
    private String addressId;
    private RelativeLayout rlFeedBack;
    private LuRecyclerViewAdapter mLuRecyclerViewAdapter = null;
    /**
     * Request code for the address picker, which both header address rows open.
     */
    private static final int GETADDRESS = 2111;
    private static final String ADDRESSINFO = "addressinfo";
    private boolean isSwitch = true;
    private RelativeLayout rlSf, rlYt, rlDb;
    private CheckBox cbSf, cbYt, cbDb, cbWx, cbZfb;
    /**
     * Set by the pay pop-up callback and read again in choosePayType to decide what to do with the
     * server's reply; the empty string is one of the matched types.
     */
    String payType = "";
    private PayEntity mEntity;
    private String oidsss;
    private PopupWindow mPopupWindow;
    /**
     * Running order total: the item prices summed in beforeOrder, minus the coupon amount
     * currently applied.
     */
    private double total = 0;
    private static final String ALLINFOS = "allinfos";
    private String psw;
    private ArrayList<ShopCarListEntity.ListBean> allInfos;
    /**
     * Coupon amount last applied to total, so that picking another coupon can first add it back.
     */
    private String preMoney;
    ComfirmOrderRvAdp mAdp;
    private PopupWindow popupWindow;
    private ConfirmOrderEntity confirmOrderEntity;

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.view)
    View mView;
    @BindView(R.id.rv)
    LuRecyclerView mRv;
    @BindView(R.id.tv_all)
    TextView mTvAll;
    @BindView(R.id.tv_delete)
    TextView mTvDelete;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.activity_shop_car)
    RelativeLayout mActivityShopCar;
    @BindView(R.id.ll_all)
    LinearLayout mLlAll;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order);
        // Binding must come before initView, since initRecView uses the bound mRv.
        ButterKnife.bind(this);
        initView();
    }


    /**
     * The three extras are read back in initView, and allInfos is later used to match rows tapped
     * in the goods list.
     */
    public static Intent newIntent(Context context, String ShopCarIds, String user_pwd, ArrayList<ShopCarListEntity.ListBean> allInfos){
        Intent intent = new Intent(context, ConfirmOrderActivity.class);
        intent.putExtra(SHOPCARIDS, ShopCarIds);
        intent.putExtra(USER_PWD, user_pwd);
        intent.putParcelableArrayListExtra(ALLINFOS,allInfos);
        return intent;
    }

    private void initView() {
        ToolbarHelper.setup(mContext,"确认订单",R.mipmap.back_black,new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The presenter must get its view and model before beforeOrder is requested a few lines
        // below.
        this.mPresenter.setVM(this,this.mModel);
        ids = getIntent().getStringExtra(SHOPCARIDS);
        psw = getIntent().getStringExtra(USER_PWD);
        allInfos = getIntent().getParcelableArrayListExtra(ALLINFOS);
        // The reply arrives in beforeOrder, which uses mAdp and the header views created by
        // initRecView, so those must exist by the time it runs.
        this.mPresenter.beforeOrder(ids);
        initRecView();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed without a result can return no data, and both branches below read extras
        // from it.
        if(data!=null) {
            if (requestCode == COUPONPRICE && resultCode == RESULT_OK) {
                money = data.getStringExtra(MONEY);
                moneyId = data.getStringExtra(MONEYID);
                tvMoney.setText("-" + money + "元");
                // The first coupon only subtracts, and a later one adds preMoney back before
                // subtracting. For example, total 100 with coupon 10 gives 90, and then picking
                // coupon 5 gives 90 + 10 - 5 = 95. An empty amount leaves total as it is.
                if(!TextUtils.isEmpty(money)&&TextUtils.isEmpty(preMoney)){
                    total = BigDecimal.valueOf(total).subtract(new BigDecimal(money)).doubleValue();
                }else if(!TextUtils.isEmpty(money)&&!TextUtils.isEmpty(preMoney)){
                    total = BigDecimal.valueOf(total).add(new BigDecimal(preMoney)).subtract(new BigDecimal(money)).doubleValue();
                }
                preMoney = money;
                SpannableStringBuilder style = new SpannableStringBuilder("合计:" + total);
                // The label prefix is three characters long, so both spans cover just the number;
                // total 95.0 gives the text "95.0", and the spans run from 3 to 7.
                style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext,R.color.red)),3,("" + total).length()+3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                style.setSpan(new AbsoluteSizeSpan(40),3,("" + total).length()+3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvAll.setText(style);
            } else if (requestCode == GETADDRESS && resultCode == RESULT_OK) {
                // The header views are created in initRecView; the null checks skip the update if
                // they are not there.
                if(llAddAddress!=null&&llNoAddress!=null) {
                    llAddAddress.setVisibility(View.VISIBLE);
                    llAddAddress.setOnClickListener(this);
                    llNoAddress.setVisibility(View.GONE);
                    AddressListEntity.ListBean address = data.getParcelableExtra(ADDRESSINFO);
                    tvName.setText("收货人：" + address.getUname());
                    tvPhone.setText(address.getPhone());
                    addressId = address.getId();
                    tvAddress.setText("收货地址：" + address.getAddr_info());
                }
            }
        }
    }

    /**
     * tv_delete reaches this method through the binding's debounced listener, while the address
     * row and coupon row reach it through setOnClickListener(this).
     */
    @Override
    @OnClick(R.id.tv_delete)
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_add_address:
                startActivityForResult(ManageAddressActivity.newIntent(mContext,true),GETADDRESS);
                break;
            case R.id.rl_feedback:
                // confirmOrderEntity is set only in beforeOrder, so this row works only after the
                // preview has arrived; the cast needs the entity's list to be an ArrayList,
                // otherwise it throws ClassCastException.
                List<ConfirmOrderEntity.CouponBean> list = confirmOrderEntity.getCoupon_list();
                ArrayList<ConfirmOrderEntity.CouponBean> coponList = (ArrayList<ConfirmOrderEntity.CouponBean>) list;
                startActivityForResult(UsedCouponActivity.newIntent(mContext,coponList),COUPONPRICE);
                break;
            case R.id.tv_delete:
                String str = etComment.getText().toString().trim();
                // addressId and moneyId stay null until an address or a coupon is known, and they
                // are passed that way if none was chosen.
                this.mPresenter.createOrder(addressId,ids,moneyId,"0",str,"0",psw);
                break;
        }
    }

    @Override
    public void beforeOrder(ConfirmOrderEntity entity) {
        confirmOrderEntity = entity;
        List<ConfirmOrderEntity.ShopcarListBean> shopcar_list = entity.getShopcar_list();
        entity.getLogistics_list();
        mAdp.setData(shopcar_list);
        // Tapping a row looks for the shop-car entry with the same id among the rows passed in the
        // launch intent and opens its goods list; every matching entry opens a screen, and a null
        // allInfos does nothing.
        mAdp.setmOnGoodsRightClick(new ComfirmOrderRvAdp.OnGoodsRightClick() {
            @Override
            public void goodsRightClick(View v, int postion) {
                if(allInfos!=null){
                    for (ShopCarListEntity.ListBean bean : allInfos) {
                        if(TextUtils.equals(shopcar_list.get(postion).getId(),bean.getId())){
                            startActivity(GoodsListActivity.newIntent(mContext,bean.getInfos()));
                        }
                    }
                }
            }
        });
        // Adds onto the existing total, so each call of beforeOrder adds the list again. Each
        // money must parse as a decimal, and the sum is taken in decimal so it stays exact.
        for (ConfirmOrderEntity.ShopcarListBean entity1 : shopcar_list) {
            total = BigDecimal.valueOf(total).add(new BigDecimal(entity1.getMoney())).doubleValue();
        }
        // Here the label is followed by a yen sign, four characters in all. The colour span starts
        // at 3 so it includes the sign, and the size span starts at 4 so it covers only the
        // number. For example, total 12.5 gives a text of length 8, with spans 3–8 and 4–8.
        SpannableStringBuilder style = new SpannableStringBuilder("合计:\u00a5" + total);
        style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext,R.color.red)),3,("" + total).length()+4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new AbsoluteSizeSpan(40),4,("" + total).length()+4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvAll.setText(style);
        ConfirmOrderEntity.Address address = entity.getAddress();
        // A preview without an address leaves the no-address row showing, and clicking that row
        // opens the address picker.
        if(address!=null&&llAddAddress!=null&&llNoAddress!=null) {
            llAddAddress.setVisibility(View.VISIBLE);
            llAddAddress.setOnClickListener(this);
            llNoAddress.setVisibility(View.GONE);
            tvName.setText("收货人：" + address.getUname());
            tvPhone.setText(address.getPhone());
            addressId = address.getId();
            tvAddress.setText("收货地址：" + address.getAddr_info());
        }
    }

    @Override
    public void createOrder(CreateOrderEntity entity) {
        // Joins the new order ids with commas: [12, 15] becomes "12,15," and then "12,15" once the
        // last character is cut. oids must hold at least one id, because an empty string makes
        // substring(0, -1) throw.
        List<Integer> oids = entity.getOids();
        String ids = "";
        Iterator<Integer> iterator = oids.iterator();
        while (iterator.hasNext()) {
            ids+=iterator.next()+",";
        }
        oidsss = ids.substring(0,ids.length()-1);
        Log.d("test",oidsss);
        // The joined ids stay in oidsss because each later pay call sends them again.
        this.mPresenter.checkPayOrder(oidsss);
    }

    @Override
    public void checkPayOrder(final PayPopEntity entity) {
        PopPayUtil popPayUtil = new PopPayUtil();
        // The pop-up is given the current total, so a coupon picked earlier has already been taken
        // off.
        popPayUtil.showPop(mContext,mToolbar,entity.getIs_balance(),entity.getBalance(),entity.getFrozen_money(),total+"",false);
        popPayUtil.setPayClick(new PopPayUtil.PayClick() {
            @Override
            public void pay(String type, boolean isSwitch, String pwd, PopupWindow window) {
                // The type and the pop-up window are stored for choosePayType and onMessageEvent,
                // which run later on the server's reply and on the pay result.
                payType = type;
                popupWindow = window;
                // Each type maps to a code for the presenter: empty to "1", alipay to "2" and wx
                // to "6". wx goes through its own call because its reply is a different entity.
                // Any other type sends nothing.
                switch (type){
                    case "":
                        mPresenter.choosePayType(oidsss,pwd,"1");
                        break;
                    case "alipay":
                        mPresenter.choosePayType(oidsss,pwd,"2");
                        break;
                    case "wx":
                        mPresenter.choosePayTypeWx(oidsss,pwd,"6");
                        break;
                }


            }

            @Override
            public void back() {
                // Backing out of the pop-up opens the order list with index 1.
                startActivity(new Intent(mContext,MyOrderActivity.class).putExtra("index",1));
            }
        });
    }

    @Override
    public void choosePayType(PayEntity entity) {
        // mEntity is kept so the "pay" event in onMessageEvent can pass it on to
        // PayFinishActivity.
        mEntity = entity;
        Bundle bundle = new Bundle();
        bundle.putParcelable("data",entity);
        // For the empty type, the reply goes straight to PayFinishActivity. For alipay, the sign
        // from the reply is handed to AlipaySignUtil together with this activity. Other types do
        // nothing here.
        switch (payType){
            case "":
                startActivity(new Intent(mContext,PayFinishActivity.class).putExtras(bundle));
                break;
            case "alipay":
                AlipaySignUtil aliPay = new AlipaySignUtil(mContext);
                aliPay.aliPay(entity.getSign(),this);
                break;
        }
    }

    @Override
    public void choosePayTypeWx(PayWxEntity entity) {
        // Stored because the "wxpay" event builds the PayEntity for PayFinishActivity from it.
        mWxEntity = entity;
        WxPayApi wxPayApi = new WxPayApi(mContext,entity);
        wxPayApi.wxPayMethod();
    }

    private void initRecView(){
        // The adapter starts with null data, and beforeOrder fills it once the preview arrives.
        mAdp = new ComfirmOrderRvAdp(mContext,null);
        mLuRecyclerViewAdapter =  new LuRecyclerViewAdapter(mAdp);
        mRv.setAdapter(mLuRecyclerViewAdapter);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        // Loading more is off, so the list shows only what beforeOrder sets.
        mRv.setLoadMoreEnabled(false);
        //添加HeadView
        View view = getLayoutInflater().inflate(R.layout.order_head, null);
        // The header's address views are kept in fields so that beforeOrder and onActivityResult
        // can fill them later.
        llAddAddress = view.findViewById(R.id.ll_add_address);
        ImageView iv = view.findViewById(R.id.iv_next);
        ImageView iv_loc = view.findViewById(R.id.img_loc);
        tvName = view.findViewById(R.id.tv_name);
        tvPhone = view.findViewById(R.id.tv_phone);
        tvAddress = view.findViewById(R.id.tv_address);
        llNoAddress = view.findViewById(R.id.ll_no_address);
        // The no-address row opens the same address picker as the address row, with the same
        // request code, so both results land in the same branch of onActivityResult.
        llNoAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(ManageAddressActivity.newIntent(mContext,true),GETADDRESS);
            }
        });

        //添加FootView
        View view1 = getLayoutInflater().inflate(R.layout.order_footer, null);
        etComment = view1.findViewById(R.id.et_comment);
        tvMoney = view1.findViewById(R.id.tv_money);
        lv = (NoScrollListView) view1.findViewById(R.id.lv);
        // Single choice mode lets at most one row of the footer list be checked at a time.
        lv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        rlFeedBack = view1.findViewById(R.id.rl_feedback);
        rlFeedBack.setOnClickListener(this);
        // Header and footer are added only after all their views are found, and they sit above and
        // below the goods rows.
        mLuRecyclerViewAdapter.addHeaderView(view);
        mLuRecyclerViewAdapter.addFooterView(view1);
    }


    @Override
    public void showErrorTip(String msg) {
        showToast(msg);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event){
        // Both events need the pay pop-up callback to have run first, since that callback stores
        // popupWindow; "pay" reuses the reply kept by choosePayType.
        if(event.getType().equals("pay")){
            popupWindow.dismiss();
            Bundle bundle = new Bundle();
            bundle.putParcelable("data",mEntity);
            startActivity(new Intent(mContext,PayFinishActivity.class).putExtras(bundle));
        }else if(event.getType().equals("wxpay")){
            popupWindow.dismiss();
            Bundle bundle = new Bundle();
            // The WeChat reply is copied into a PayEntity so that PayFinishActivity gets the same
            // kind of data as in the other paths; its sign sits one level deeper.
            PayEntity entity = new PayEntity();
            entity.setSign(mWxEntity.getSign().getSign());
            entity.setAddress(mWxEntity.getAddress());
            entity.setOrder_list(mWxEntity.getOrder_list());
            bundle.putParcelable("data",entity);
            startActivity(new Intent(mContext,PayFinishActivity.class).putExtras(bundle));
        }
    }


}
