/*
 * Lists coupons with their price, threshold, remaining count and expiry, and lets the user claim
 * coupons not yet taken. onBindViewHolder builds each row's texts from the entry's money strings
 * and styles the whole row by its is_get flag. A value of 1 greys the row and makes the button
 * unclickable. Any other value restores the normal colours and wires the button to the
 * ReceiveClick callback with the row's position. The host registers that callback through setClick
 * and carries out the claim itself.
 */
package com.tortelin.bodong.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.bodong.R;
import com.tortelin.bodong.entity.CouponSquareEntity;
import com.tortelin.bodong.util.DpSpUtil;
import com.tortelin.bodong.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class CouponSquareAdp extends RecyclerView.Adapter<CouponSquareAdp.ViewHolder> {
    private Context mContext;
    /**
     * Optional callback for the claim button; a tap does nothing while it is null.
     */
    ReceiveClick mClick;

    public ReceiveClick getClick() {
        return mClick;
    }

    public void setClick(ReceiveClick click) {
        mClick = click;
    }

    private List<CouponSquareEntity.ListBean> list = new ArrayList<>();

    public CouponSquareAdp(Context context, List<CouponSquareEntity.ListBean> entityList) {
        mContext = context;
        list = entityList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_coupon_square, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        String reduce_money = list.get(position).getReduce_money();
        String full_money = list.get(position).getFull_money();

        // The size span runs from index 1 to the end, so it covers the amount but not the leading
        // ¥, and sets it to 20dp converted to pixels. For reduce_money "20.00" the text is
        // "¥20.00", and indices 1 to 6 are enlarged.
        SpannableStringBuilder builder = new SpannableStringBuilder("¥" + reduce_money);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(DpSpUtil.dip2px(mContext, 20.0F));
        builder.setSpan(sizeSpan, 1, reduce_money.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.mTvPrice.setText(builder);
        holder.mTvTitle.setText(list.get(position).getTitle());
        // Keeps only the integer part of each amount, so full "100.00" and reduce "20.00" give
        // "满100减20". Both strings must contain a '.'; otherwise indexOf returns -1 and substring
        // throws.
        holder.mTvDiscount.setText("满" + full_money.substring(0, full_money.indexOf(".")) + "减" + reduce_money.substring(0, reduce_money.indexOf(".")));
        holder.mTvNum.setText("剩余" + list.get(position).getNum() + "张");
        holder.mTvTime.setText("到期时间" + TimeUtil.stampToDate(list.get(position).getEtime()));
        // Holders are recycled, so both branches set the label colours, the button text, its
        // background and its clickability. A row reused from a claimed coupon gets its active look
        // back.
        if (list.get(position).getIs_get() == 1) {//1是否领取
            holder.mTvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.text_level3));
            holder.mTvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.text_level3));
            holder.mTvDiscount.setTextColor(ContextCompat.getColor(mContext, R.color.text_level3));
            holder.mTvNum.setTextColor(ContextCompat.getColor(mContext, R.color.text_level3));
            holder.mTvTime.setTextColor(ContextCompat.getColor(mContext, R.color.text_level3));
            // A view that is not clickable does not deliver clicks, so a listener left from an
            // earlier binding of this holder stays silent.
            holder.mBtnReceive.setClickable(false);
            holder.mBtnReceive.setText("已领取");
            holder.mBtnReceive.setBackgroundColor(ContextCompat.getColor(mContext, R.color.text_level3));
        } else {
            holder.mBtnReceive.setText("立即领取");
            holder.mBtnReceive.setTextColor(ContextCompat.getColor(mContext, R.color.main_black));
            holder.mTvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.text_red));
            holder.mTvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.text_level2));
            holder.mTvDiscount.setTextColor(ContextCompat.getColor(mContext, R.color.text_level1));
            holder.mTvNum.setTextColor(ContextCompat.getColor(mContext, R.color.text_level2));
            holder.mTvTime.setTextColor(ContextCompat.getColor(mContext, R.color.text_level3));
            holder.mBtnReceive.setClickable(true);
            holder.mBtnReceive.setBackgroundResource(R.drawable.select_stroke_black2gray);
            // The listener captures the position passed to this binding and reports that value to
            // mClick.
            holder.mBtnReceive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mClick != null) {
                        mClick.receive(position);
                    }
                }
            });
        }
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
        TextView mTvPrice;
        TextView mTvTime;
        TextView mTvDiscount, mTvTitle, mTvNum;
        Button mBtnReceive;

        public ViewHolder(View inflate) {
            super(inflate);
            mTvPrice = inflate.findViewById(R.id.tv_price);
            mTvTime = inflate.findViewById(R.id.tv_time);
            mTvDiscount = inflate.findViewById(R.id.tv_discount);
            mTvTitle = inflate.findViewById(R.id.tv_title);
            mTvNum = inflate.findViewById(R.id.tv_num);
            mBtnReceive = inflate.findViewById(R.id.btn_receive);
        }
    }


    /**
     * Implemented by the host to act on a claim tap; position is the adapter index the row was
     * bound at.
     */
    public interface ReceiveClick {
        void receive(int position);
    }
}
