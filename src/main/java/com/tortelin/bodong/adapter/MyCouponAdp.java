/*
 * Shows the user's coupons with a large discount amount, a "spend X, save Y" label and an expiry
 * date. Binding builds a spannable price and trims the decimal part from both amounts. It then
 * picks a grey palette when status is 1 and a coloured one otherwise. Rows have no click handling.
 */
package com.tortelin.bodong.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.bodong.R;
import com.tortelin.bodong.entity.CouponSquareEntity;
import com.tortelin.bodong.util.DpSpUtil;
import com.tortelin.bodong.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class MyCouponAdp extends RecyclerView.Adapter<MyCouponAdp.ViewHolder> {

    private Context mContext;
    /**
     * This empty list is replaced by the constructor argument, so a null argument makes
     * getItemCount throw.
     */
    private List<CouponSquareEntity.ListBean> list = new ArrayList<>();

    public MyCouponAdp (Context context, List<CouponSquareEntity.ListBean> data) {
        this.mContext = context;
        this.list = data;
    }

    @Override
    public MyCouponAdp.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_my_coupon, parent, false);
        return new MyCouponAdp.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyCouponAdp.ViewHolder holder, final int position) {
        String reduceMoney = list.get(position).getReduce_money();
        String fullMoney = list.get(position).getFull_money();
        // With reduceMoney "20.00" the text is "¥20.00"; the span from index 1 to 6 enlarges only
        // the amount and leaves "¥" at the layout's size.
        SpannableStringBuilder builder = new SpannableStringBuilder("¥"+reduceMoney);
        // AbsoluteSizeSpan takes pixels by default, hence the dp-to-px conversion of 20.
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(DpSpUtil.dip2px(mContext,20));
        builder.setSpan(sizeSpan, 1, reduceMoney.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.mTvPrice.setText(builder);
        holder.mTvTitle.setText(list.get(position).getTitle());
        // Both amounts must contain "." (for example "100.00" and "20.00" give "满100减20"); without
        // a dot indexOf returns -1 and substring throws.
        holder.mTvDiscount.setText("满"+fullMoney.substring(0,fullMoney.indexOf("."))+"减"+reduceMoney.substring(0,reduceMoney.indexOf(".")));

        holder.mTvTime.setText("到期时间 ："+ TimeUtil.stampToDate(list.get(position).getEtime()));
        // Both branches set all five colours because a recycled row keeps the previous row's
        // colours.
        if(list.get(position).getStatus() == 1){
            holder.mTvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.text_level3));
            holder.mTvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.text_level3));
            holder.mTvDiscount.setTextColor(ContextCompat.getColor(mContext, R.color.text_level3));
            holder.mTvNum.setTextColor(ContextCompat.getColor(mContext, R.color.text_level3));
            holder.mTvTime.setTextColor(ContextCompat.getColor(mContext, R.color.text_level3));
        }else {
            holder.mTvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.text_red));
            holder.mTvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.text_level2));
            holder.mTvDiscount.setTextColor(ContextCompat.getColor(mContext, R.color.text_level1));
            holder.mTvNum.setTextColor(ContextCompat.getColor(mContext, R.color.text_level2));
            // The expiry time keeps text_level3 in both states.
            holder.mTvTime.setTextColor(ContextCompat.getColor(mContext, R.color.text_level3));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        // The item id equals the position, so it shifts when rows are inserted or removed.
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvPrice,mTvTitle,mTvDiscount,mTvTime,mTvNum;

        public ViewHolder(View view){
            super(view);
            mTvPrice = view.findViewById(R.id.tv_price);
            mTvTime = view.findViewById(R.id.tv_time);
            mTvDiscount = view.findViewById(R.id.tv_discount);
            mTvTitle = view.findViewById(R.id.tv_title);
            mTvNum = view.findViewById(R.id.tv_num);

        }
    }
}
