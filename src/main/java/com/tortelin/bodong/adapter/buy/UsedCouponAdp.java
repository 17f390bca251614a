/*
 * Shows the coupons usable on the confirm-order page. Each card shows the discount amount with its
 * digits enlarged, the title, a "满X减Y" threshold line, the expiry date, and a fixed colour scheme.
 * Taps go to an OnItemClickListener along with the tapped row's current layout position. The
 * constructor's list replaces the empty ArrayList default, and a null list makes the adapter show
 * nothing.
 */
package com.tortelin.bodong.adapter.buy;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.bodong.R;
import com.tortelin.bodong.entity.buy.ConfirmOrderEntity;
import com.tortelin.bodong.util.DpSpUtil;
import com.tortelin.bodong.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 适用于确认订单页面的优惠券actMyCoupon
 */

public class UsedCouponAdp extends RecyclerView.Adapter<UsedCouponAdp.ViewHolder> {

    private Context mContext;

    private List<ConfirmOrderEntity.CouponBean> list = new ArrayList<>();

    public UsedCouponAdp(Context context, List<ConfirmOrderEntity.CouponBean> list) {
        this.mContext = context;
        this.list = list;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_coupon, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        String reduce_money = list.get(position).getReduce_money();
        String full_money = list.get(position).getFull_money();


        // "¥" is one character, so the amount occupies index 1 to its length plus 1.
        SpannableStringBuilder ssb = new SpannableStringBuilder("¥" + reduce_money);


        // The span enlarges only the digits. For example, "20.00" becomes "¥20.00" with the span
        // covering 1 to 6. AbsoluteSizeSpan takes pixels, sized by DpSpUtil.dip2px for 20.
        ssb.setSpan(new AbsoluteSizeSpan(DpSpUtil.dip2px(mContext, 20.0F)),
                1,
                reduce_money.length() + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        holder.mTvPrice.setText(ssb);

        holder.mTvTitle.setText(list.get(position).getTitle());
        // Each amount is cut at its first ".", so both must contain one; without it indexOf
        // returns -1 and substring throws. For example, full "100.00" and reduce "20.00" give
        // "满100减20".
        holder.mTvDiscount.setText("满" + full_money.substring(0, full_money.indexOf(".")) + "减" + reduce_money.substring(0, reduce_money.indexOf(".")));
        // etime is passed to TimeUtil.stampToDate, and the result is appended after "到期时间".
        holder.mTvTime.setText("到期时间" + TimeUtil.stampToDate(list.get(position).getEtime()));

        // The colours are set on every bind, so a recycled card always ends up with this same
        // scheme.
        holder.mTvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.text_red));

        holder.mTvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.text_level2));
        holder.mTvDiscount.setTextColor(ContextCompat.getColor(mContext, R.color.text_level1));
        // mTvNum only gets a colour here, because this adapter never sets its text.
        holder.mTvNum.setTextColor(ContextCompat.getColor(mContext, R.color.text_level2));
        holder.mTvTime.setTextColor(ContextCompat.getColor(mContext, R.color.text_level3));




        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // getLayoutPosition is read when the tap happens, so the listener receives the
                    // row's current position rather than the position at bind time.
                    onItemClickListener.onItemClick(v, holder.getLayoutPosition());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no cards are bound.
        return (list == null) ? 0 : list.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvPrice;
        TextView mTvTime;
        TextView mTvDiscount;
        TextView mTvTitle;
        TextView mTvNum;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvPrice = itemView.findViewById(R.id.tv_price);
            mTvTime = itemView.findViewById(R.id.tv_time);
            mTvDiscount = itemView.findViewById(R.id.tv_discount);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvNum = itemView.findViewById(R.id.tv_num);

        }
    }

    /**
     * This is null until setOnItemClickListener is called, and taps are ignored while it is null.
     */
    OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
