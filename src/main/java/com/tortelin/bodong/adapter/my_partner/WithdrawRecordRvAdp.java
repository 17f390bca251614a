/*
 * Lists withdrawal records in a RecyclerView, one row per WithdrawEntity.ListBean. Each row shows
 * the amount with 元, the time from TimeUtil.stampToDate and a colored status label. Only the first
 * row shows the item's mView. Rows are read from the list reference given to the constructor, so
 * updates to that list need an adapter notification.
 */
package com.tortelin.bodong.adapter.my_partner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.bodong.R;
import com.tortelin.bodong.entity.WithdrawEntity;
import com.tortelin.bodong.util.TimeUtil;

import java.util.List;

public class WithdrawRecordRvAdp extends RecyclerView.Adapter<WithdrawRecordRvAdp.ViewHolder> {

    private Context mContext;
    List<WithdrawEntity.ListBean> cashList;

    public WithdrawRecordRvAdp(Context mContext, List<WithdrawEntity.ListBean> cashList) {
        this.mContext = mContext;
        this.cashList = cashList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_withdraw_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Both branches are needed because holders are recycled: a holder first bound at position
        // 0 and reused further down would otherwise keep mView visible.
        if (position == 0) {
            holder.mView.setVisibility(View.VISIBLE);
        } else {
            holder.mView.setVisibility(View.GONE);
        }

        holder.mTvMoney.setText(cashList.get(position).getMoney() + "元");
        holder.mTvTime.setText(TimeUtil.stampToDate(cashList.get(position).getTimeline()));

        // Status codes map to a label and color: "0" is red 提现中 (in progress), "1" is text_level3
        // 提现失败 (failed), "2" is text_level1 提现成功 (succeeded). Any other value matches no case, so
        // the status view keeps the text and color it had before this bind. A null status throws
        // in the string switch.
        switch (cashList.get(position).getStatus()) {
            case "0":
                holder.mTvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.text_red));
                holder.mTvStatus.setText("提现中");
                break;
            case "1":
                holder.mTvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.text_level3));
                holder.mTvStatus.setText("提现失败");
                break;
            case "2":
                holder.mTvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.text_level1));
                holder.mTvStatus.setText("提现成功");
                break;
        }
    }

    @Override
    public int getItemCount() {
        return cashList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView mTvMoney, mTvStatus, mTvTime;
        View mView;

        public ViewHolder(View itemView) {
            super(itemView);
            mView = itemView.findViewById(R.id.view);
            mTvMoney = itemView.findViewById(R.id.tv_money);
            mTvStatus = itemView.findViewById(R.id.tv_status);
            mTvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
