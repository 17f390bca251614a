/*
 * Renders the order list in a RecyclerView and turns each order's status into a label plus a left
 * and a right action button. onBindViewHolder fills in time, title, intro, quantity, a price whose
 * integer part is enlarged, and a Glide-loaded photo. It then applies the status switch and, after
 * it, the refund override. Button taps go to the OnClick set through setOnClick, with the status
 * and position captured at bind time. The list reference comes from the constructor and is read on
 * every bind and count.
 */
package com.tortelin.bodong.adapter.order;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.bodong.R;
import com.tortelin.bodong.entity.myorder.OrderListEntity;
import com.tortelin.bodong.util.DpSpUtil;
import com.tortelin.bodong.util.TimeUtil;
import com.bumptech.glide.Glide;

import java.util.List;

public class OrderAdp extends RecyclerView.Adapter<OrderAdp.ViewHolder> {

    private Context mContext;
    List<OrderListEntity.ListBean> list;
    /**
     * Optional listener, read at click time. Setting it after rows are bound still takes effect,
     * and taps are ignored while it is null.
     */
    OnClick mOnClick;

    public OnClick getOnClick() {
        return mOnClick;
    }

    public void setOnClick(OnClick onClick) {
        mOnClick = onClick;
    }

    public OrderAdp(Context mContext, List<OrderListEntity.ListBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.mTvTime.setText(TimeUtil.stampToDate(list.get(position).getTimeline()));
        holder.mTvTitle.setText(list.get(position).getTitle());
        holder.mTvIntro.setText(list.get(position).getIntro());
        holder.mTvNum.setText("x" + list.get(position).getOrder_info_num());
        // money must be non-null, since contains, indexOf and length are all called on it.
        final String money = list.get(position).getMoney();
        SpannableStringBuilder builder = new SpannableStringBuilder(money);
        AbsoluteSizeSpan sizeSpan = null;
        // With a decimal point only the integer part is enlarged: for "128.50" indexOf(".") is 3,
        // so the span covers "128" and ".50" keeps the TextView's size. Without one, as in "99",
        // the whole string gets the span. AbsoluteSizeSpan with a single int takes pixels, which
        // is why 15 goes through DpSpUtil.dip2px.
        if (money.contains(".")) {
            sizeSpan = new AbsoluteSizeSpan(DpSpUtil.dip2px(mContext, 15));
            builder.setSpan(sizeSpan, 0, money.indexOf("."), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            sizeSpan = new AbsoluteSizeSpan(DpSpUtil.dip2px(mContext, 15));
            builder.setSpan(sizeSpan, 0, money.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        holder.mTvPrice.setText(builder);
        // R.mipmap.zw_car is shown when the photo load fails.
        Glide.with(mContext)
                .load(list.get(position).getPhoto())
                .error(R.mipmap.zw_car)
                .into(holder.mIv);


        //订单状态：0关闭 1待付款 2待发货 3待收货 4已完成

        final String status = list.get(position).getStatus();
        // Each case sets the left button's visibility (and its text, color and background when
        // shown), the right button's text, color and background, and the label. Closed shows only
        // 删除订单 (delete). Awaiting payment shows 取消订单 (cancel) and 立即付款 (pay). Awaiting shipment
        // shows only 提醒发货 (remind). Awaiting receipt shows 查看物流 (logistics) and 确认收货 (confirm).
        // Completed shows only 查看物流. A value outside 0–4 matches no case and leaves a recycled
        // holder's buttons and label as they were.
        switch (status) {
            case "0":
                holder.mBtnLeft.setVisibility(View.GONE);
                holder.mBtnRight.setText("删除订单");
                holder.mBtnRight.setTextColor(ContextCompat.getColor(mContext, R.color.text_level4));
                holder.mBtnRight.setBackgroundResource(R.drawable.select_stroke_gray2black);
                holder.mTvStatus.setText("订单关闭");
                break;
            case "1":
                holder.mBtnLeft.setVisibility(View.VISIBLE);
                holder.mBtnLeft.setText("取消订单");
                holder.mBtnLeft.setTextColor(ContextCompat.getColor(mContext, R.color.text_level4));
                holder.mBtnLeft.setBackgroundResource(R.drawable.select_stroke_gray2black);
                holder.mBtnRight.setText("立即付款");
                holder.mBtnRight.setTextColor(ContextCompat.getColor(mContext, R.color.text_red));
                holder.mBtnRight.setBackgroundResource(R.drawable.select_stroke_red2gray);
                holder.mTvStatus.setText("待付款");
                break;
            case "2":
                holder.mBtnLeft.setVisibility(View.GONE);
                holder.mBtnRight.setText("提醒发货");
                holder.mBtnRight.setTextColor(ContextCompat.getColor(mContext, R.color.text_level1));
                holder.mBtnRight.setBackgroundResource(R.drawable.select_stroke_black2gray);
                holder.mTvStatus.setText("待发货");
                break;
            case "3":
                holder.mBtnLeft.setVisibility(View.VISIBLE);
                holder.mBtnLeft.setText("查看物流");
                holder.mBtnLeft.setTextColor(ContextCompat.getColor(mContext, R.color.text_level1));
                holder.mBtnLeft.setBackgroundResource(R.drawable.select_stroke_black2gray);
                holder.mBtnRight.setText("确认收货");
                holder.mBtnRight.setTextColor(ContextCompat.getColor(mContext, R.color.text_red));
                holder.mBtnRight.setBackgroundResource(R.drawable.select_stroke_red2gray);
                holder.mTvStatus.setText("待收货");
                break;
            case "4":
                holder.mBtnLeft.setVisibility(View.GONE);
                holder.mBtnRight.setText("查看物流");
                holder.mBtnRight.setTextColor(ContextCompat.getColor(mContext, R.color.text_level1));
                holder.mBtnRight.setBackgroundResource(R.drawable.select_stroke_black2gray);
                holder.mTvStatus.setText("已完成");
                break;
        }
        // Runs after the switch so that a refund value of 2 overrides whatever the status chose.
        // The label becomes 已退款 (refunded) and only the delete button remains.
        if (list.get(position).getRefund() == 2) {
            holder.mBtnLeft.setVisibility(View.GONE);
            holder.mBtnRight.setText("删除订单");
            holder.mBtnRight.setTextColor(ContextCompat.getColor(mContext, R.color.text_level4));
            holder.mBtnRight.setBackgroundResource(R.drawable.select_stroke_gray2black);
            holder.mTvStatus.setText("已退款");
        }


        // Listeners are set on every bind, so a recycled holder never reports its previous row.
        // The status passed is the raw status string, not the refund override. A handler that
        // needs the refund state has to read it from the list item at position.
        holder.mBtnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClick != null) {
                    mOnClick.onLeftClick(status, position);
                }
            }
        });

        holder.mBtnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClick != null) {
                    mOnClick.onRightClick(status, position);
                }
            }
        });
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
        TextView mTvTime, mTvStatus, mTvTitle, mTvIntro, mTvNum, mTvPrice;
        ImageView mIv;
        Button mBtnLeft, mBtnRight;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvTime = itemView.findViewById(R.id.tv_time);
            mTvStatus = itemView.findViewById(R.id.tv_status);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvIntro = itemView.findViewById(R.id.tv_intro);
            mTvNum = itemView.findViewById(R.id.tv_num);
            mTvPrice = itemView.findViewById(R.id.tv_price);
            mIv = itemView.findViewById(R.id.iv);
            mBtnLeft = itemView.findViewById(R.id.btn_left);
            mBtnRight = itemView.findViewById(R.id.btn_right);
        }
    }

    /**
     * Callback for the two row buttons. Which action a tap means depends on the status string, as
     * set out by the switch in onBindViewHolder.
     */
    public interface OnClick {
        void onLeftClick(String  status, int position);

        void onRightClick(String  status, int position);
    }
}
