/*
 * Draws a shipment tracking timeline in a RecyclerView, one row per OrderFollowEntity.ListBean
 * showing its context text and ftime. The list starts null and arrives through setData. Until then
 * getItemCount reports zero, so nothing is bound. The first row is styled as the newest entry with
 * a larger red marker, and every later row gets a smaller gray circle.
 */
package com.tortelin.bodong.adapter.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.bodong.R;
import com.tortelin.bodong.entity.OrderFollowEntity;
import com.tortelin.bodong.util.DpSpUtil;

import java.util.List;

public class LogisticsAdp extends RecyclerView.Adapter<LogisticsAdp.ViewHolder> {

    private Context mContext;
    private int index;
    private List<OrderFollowEntity.ListBean> list;
    OrderInnerRvAdp mOrderInnerRvAdp;

    public LogisticsAdp(Context context) {
        this.mContext = context;
    }

    /**
     * Keeps the caller's list reference itself. notifyDataSetChanged then makes the RecyclerView
     * rebind all visible rows against it.
     */
    public void setData(List<OrderFollowEntity.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_logistics, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The holder's own LayoutParams are changed in place and set back, which requests a new
        // layout. Each branch sets size, line visibility and image together, so a recycled holder
        // fully takes the style of its new position. For example, position 0 gets 16 by 16 through
        // DpSpUtil.dip2px with mView gone.
        ViewGroup.LayoutParams layoutParams = holder.mImageView.getLayoutParams();
        if (position == 0) {
            layoutParams.height = DpSpUtil.dip2px(mContext, 16);
            layoutParams.width = DpSpUtil.dip2px(mContext, 16);
            holder.mImageView.setLayoutParams(layoutParams);
            holder.mView.setVisibility(View.GONE);
            holder.mImageView.setImageResource(R.mipmap.me_order_follow_red);
        } else {
            layoutParams.height = DpSpUtil.dip2px(mContext, 10);
            layoutParams.width = DpSpUtil.dip2px(mContext, 10);
            holder.mImageView.setLayoutParams(layoutParams);
            holder.mView.setVisibility(View.VISIBLE);
            holder.mImageView.setImageResource(R.drawable.circle_bg_gray);
        }

        OrderFollowEntity.ListBean bean = list.get(position);
        holder.tvTitle.setText(bean.getContext());
        holder.tvTime.setText(bean.getFtime());
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImageView;
        View mView;
        TextView tvTime, tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.iv);
            mView = itemView.findViewById(R.id.view);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTime = itemView.findViewById(R.id.tv);
        }
    }
}
