/*
 * Shows commission entries in a RecyclerView, one row per CommissionRecordEntity.ListBean: a red
 * "+amount" followed by 元, the order number and the order time formatted by TimeUtil.stampToDate.
 * The constructor stores the Context and the caller's list. Every bind and getItemCount read that
 * same list, so a change to it shows only after the caller notifies the adapter.
 */
package com.tortelin.bodong.adapter.my_partner;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.bodong.R;
import com.tortelin.bodong.entity.CommissionRecordEntity;
import com.tortelin.bodong.util.TimeUtil;

import java.util.List;

public class CommissionRecordAdp extends RecyclerView.Adapter<CommissionRecordAdp.ViewHolder> {

    private Context mContext;
    List<CommissionRecordEntity.ListBean> list;

    public CommissionRecordAdp(Context mContext, List<CommissionRecordEntity.ListBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_commission_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Only "+" and the amount are colored. For money "12.50" the text is "+12.50元" and the
        // span runs from 0 to 5+1=6, so the 元 at index 6 keeps the default color. getMoney() must
        // not be null, because its length sets the span end.
        SpannableStringBuilder builder = new SpannableStringBuilder("+" + list.get(position).getMoney() + "元");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.red));
        builder.setSpan(foregroundColorSpan, 0, list.get(position).getMoney().length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.mTvPrice.setText(builder);

        holder.mTvOrder.setText("订单编号：" + list.get(position).getOrder_no());
        holder.mTvTime.setText("订单时间：" + TimeUtil.stampToDate(list.get(position).getOrder_time()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvPrice, mTvOrder, mTvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvPrice = itemView.findViewById(R.id.tv_price);
            mTvOrder = itemView.findViewById(R.id.tv_order);
            mTvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
