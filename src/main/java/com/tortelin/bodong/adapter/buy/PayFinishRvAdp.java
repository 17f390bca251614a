/*
 * Shows the orders produced by a payment, one row per order, reusing the confirm-order row layout.
 * Each row shows the settlement price with the amount in red, the title, the car brand photo, the
 * item count, a retail line, and a horizontal nested list of the order's items via
 * PayFinishInnerRvAdp. Tapping a row's next arrow converts that order's items into cart-item beans
 * and opens GoodsListActivity with them. The list is fixed at construction, because this class has
 * no setter.
 */
package com.tortelin.bodong.adapter.buy;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.bodong.R;
import com.tortelin.bodong.entity.PayEntity;
import com.tortelin.bodong.entity.buy.ShopCarListEntity;
import com.tortelin.bodong.ui.buy.GoodsListActivity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class PayFinishRvAdp extends RecyclerView.Adapter<PayFinishRvAdp.ViewHolder> {
    private Context mContext;

    private List<PayEntity.OrderListBean> orderList;

    public PayFinishRvAdp(Context context, List<PayEntity.OrderListBean> list) {
        this.mContext = context;
        this.orderList = list;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_confirm_order, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {


        PayEntity.OrderListBean bean = orderList.get(position);

        // The prefix "结算价:￥" is five characters long, so the amount starts at index 5.
        SpannableStringBuilder priceStr = new SpannableStringBuilder("结算价:￥" + bean.getShould_pay());

        // The red span covers the ￥ sign at index 4 through the end of the amount. For example,
        // "88.00" gives a 10-character string with the span covering 4 to 10. getShould_pay() must
        // not be null, or length() throws.
        priceStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.red)),
                4,
                bean.getShould_pay().length() + 5,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        holder.mTvPrice.setText(priceStr);
        holder.tvBrand.setText(bean.getTitle());
        Glide.with(mContext).load(bean.getCar_brand_photo())
                .error(R.mipmap.zw_news)
                .placeholder(R.mipmap.zw_news)
                .centerCrop()
                .into(holder.ivIcon);


        holder.tvAll.setText("共" + bean.getOrder_info_num() + "件");
        // The retail line shows getShould_pay(), the same amount as the settlement price above it.
        holder.tvSubtotal.setText("零售价：¥" + bean.getShould_pay() + "");

        List<PayEntity.OrderListBean.InfoBean> infos = bean.getInfo();

        // Every bind creates a new inner adapter and a horizontal layout manager, so a recycled
        // row shows only this order's items.
        mAdp = new PayFinishInnerRvAdp(mContext, infos);
        holder.mRecyclerView.setAdapter(mAdp);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        mLinearLayoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        holder.mRecyclerView.setLayoutManager(mLinearLayoutManager);



        //监听下一页点击
        holder.ivNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The order is looked up by the position captured when the row was bound.
                List<PayEntity.OrderListBean.InfoBean> infoBeans = orderList.get(position).getInfo();

                // Only material code, num, photo, ptype and price are copied into each new
                // InfosBean; any other fields keep their defaults. An empty info list opens the
                // activity with an empty list, while a null one makes the for-each loop throw.
                ArrayList<ShopCarListEntity.ListBean.InfosBean> infoBeans2 = new ArrayList<>();
                for (PayEntity.OrderListBean.InfoBean infoBean : infoBeans) {
                    ShopCarListEntity.ListBean.InfosBean bean = new ShopCarListEntity.ListBean.InfosBean();
                    bean.setMaterial_code(infoBean.getMaterial_code());
                    bean.setNum(infoBean.getNum());
                    bean.setPhoto(infoBean.getPhoto());
                    bean.setPtype(infoBean.getPtype());
                    bean.setPrice(infoBean.getPrice());
                    infoBeans2.add(bean);
                }
                // The activity is started from this adapter's context, using the intent built by
                // GoodsListActivity.newIntent from the converted list.
                mContext.startActivity(GoodsListActivity.newIntent(mContext, infoBeans2));

            }
        });


    }

    @Override
    public int getItemCount() {
        return (orderList == null) ? 0 : orderList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvPrice;
        RecyclerView mRecyclerView;
        ImageView ivNext;
        ImageView ivIcon;
        TextView tvBrand;
        TextView tvAll;
        TextView tvSubtotal;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvPrice = itemView.findViewById(R.id.tv_price);
            mRecyclerView = itemView.findViewById(R.id.rv);
            ivNext = itemView.findViewById(R.id.iv_next);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvBrand = itemView.findViewById(R.id.tv_brand);
            tvAll = itemView.findViewById(R.id.tv_all);
            tvSubtotal = itemView.findViewById(R.id.tv_subtotal);

        }
    }


    /**
     * This is overwritten on every bind and refers to the inner adapter of the row bound last.
     */
    PayFinishInnerRvAdp mAdp;


}
