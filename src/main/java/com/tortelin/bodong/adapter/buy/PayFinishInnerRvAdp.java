/*
 * Shows one cell per item of a paid order, reusing the item_confirm_order_inner layout. Each cell
 * shows the item's photo, loaded by Glide with zw_news as placeholder and error image, and the
 * quantity as "x" followed by the number. PayFinishRvAdp creates one instance per order row from
 * that order's info list.
 */
package com.tortelin.bodong.adapter.buy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.bodong.R;
import com.tortelin.bodong.entity.PayEntity;
import com.bumptech.glide.Glide;

import java.util.List;

public class PayFinishInnerRvAdp extends RecyclerView.Adapter<PayFinishInnerRvAdp.ViewHolder> {
    private Context mContext;

    private List<PayEntity.OrderListBean.InfoBean> list;

    public PayFinishInnerRvAdp(Context context, List<PayEntity.OrderListBean.InfoBean> list) {
        this.mContext = context;
        this.list = list;


    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_confirm_order_inner, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {


        PayEntity.OrderListBean.InfoBean bean = list.get(position);
        // The quantity is concatenated as given, so a num of 2 shows "x2".
        holder.tvNum.setText("x" + bean.getNum());
        Glide.with(mContext).load(bean.getPhoto())
                .error(R.mipmap.zw_news)
                .placeholder(R.mipmap.zw_news)
                .into(holder.ivIcon);


    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no cells are created.
        return (list == null) ? 0 : list.size();
    }


    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it does not follow an item when the list changes.
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvNum;

        public ViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvNum = itemView.findViewById(R.id.tv_num);

        }
    }


}
