/*
 * Shows the groups on the confirm-order screen. Each row shows a settlement price with the amount
 * in red, the group title, its brand photo, an item count, a retail total, and a horizontal nested
 * list of item photos built by ComfirmOrderInnerRvAdp. setData swaps the list and redraws every
 * row. A caller registers an OnGoodsRightClick through setmOnGoodsRightClick to hear when a row's
 * next arrow is tapped; while none is registered, the tap does nothing.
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
import com.tortelin.bodong.entity.buy.ConfirmOrderEntity;
import com.bumptech.glide.Glide;

import java.util.List;

public class ComfirmOrderRvAdp extends RecyclerView.Adapter<ComfirmOrderRvAdp.ViewHolder> {
    private Context mContext;

    private List<ConfirmOrderEntity.ShopcarListBean> shopcarList;

    public ComfirmOrderRvAdp(Context context, List<ConfirmOrderEntity.ShopcarListBean> list) {
        this.mContext = context;
        this.shopcarList = list;


    }

    /**
     * The new list replaces the old one outright, and notifyDataSetChanged rebinds all rows
     * because there is no per-item diffing.
     */
    public void setData(List<ConfirmOrderEntity.ShopcarListBean> list) {
        this.shopcarList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_confirm_order, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {


        ConfirmOrderEntity.ShopcarListBean bean = shopcarList.get(position);

        // The prefix "结算价:￥" is five characters long, so the amount starts at index 5.
        SpannableStringBuilder priceStr = new SpannableStringBuilder("结算价:￥" + bean.getMoney());

        // The red span runs from index 4, the ￥ sign, to the end of the amount. For example, money
        // "12.50" gives "结算价:￥12.50", which is 10 characters long, so the span covers 4 to 10.
        // getMoney() must not be null, or length() throws.
        priceStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.red)),
                4,
                bean.getMoney().length() + 5,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        holder.mTvPrice.setText(priceStr);
        // The title, brand photo, count and subtotal are rewritten on every bind, so a recycled
        // row shows none of the previous group's text.
        holder.tvBrand.setText(bean.getTitle());

        Glide.with(mContext).load(bean.getBrand_photo())
                .error(R.mipmap.zw_news)
                .placeholder(R.mipmap.zw_news)
                .centerCrop()
                .into(holder.ivIcon);


        holder.tvAll.setText("共" + bean.getNum() + "件");
        holder.tvSubtotal.setText("零售价：¥" + bean.getTotal() + "");


        List<ConfirmOrderEntity.ShopcarListBean.ListBean> list1 = bean.getList();
        // Every bind creates a fresh inner adapter and layout manager, so a recycled row never
        // keeps another group's items.
        mAdp = new ComfirmOrderInnerRvAdp(mContext, list1);
        holder.mRecyclerView.setAdapter(mAdp);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        // HORIZONTAL lays the group's item photos out in one sideways-scrolling strip.
        mLinearLayoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        holder.mRecyclerView.setLayoutManager(mLinearLayoutManager);

        //监听下一页点击
        holder.ivNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnGoodsRightClick != null) {
                    mOnGoodsRightClick.goodsRightClick(v, holder.getLayoutPosition() - 1);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return (shopcarList == null) ? 0 : shopcarList.size();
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
     * This is overwritten on every bind, so it refers to the inner adapter of whichever row was
     * bound last.
     */
    ComfirmOrderInnerRvAdp mAdp;

    public interface OnGoodsRightClick {
        void goodsRightClick(View view, int position);
    }

    /**
     * This is null until setmOnGoodsRightClick is called, and the click handler checks for that
     * before calling it.
     */
    private OnGoodsRightClick mOnGoodsRightClick;

    public void setmOnGoodsRightClick(OnGoodsRightClick onGoodsRightClick) {
        this.mOnGoodsRightClick = onGoodsRightClick;
    }

}
