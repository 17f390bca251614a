/*
 * Displays one cell per item of a confirm-order group. Glide loads the item's photo into the icon,
 * with zw_news shown while it loads and if it fails, and the quantity is written as "x" followed
 * by the number. ComfirmOrderRvAdp creates one instance per group row and passes in that group's
 * item list, which this adapter holds by reference.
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
import com.tortelin.bodong.entity.buy.ConfirmOrderEntity;
import com.bumptech.glide.Glide;

import java.util.List;

public class ComfirmOrderInnerRvAdp extends RecyclerView.Adapter<ComfirmOrderInnerRvAdp.ViewHolder> {
    private Context mContext;

    private List<ConfirmOrderEntity.ShopcarListBean.ListBean> list;

    public ComfirmOrderInnerRvAdp(Context context, List<ConfirmOrderEntity.ShopcarListBean.ListBean> list) {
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


        ConfirmOrderEntity.ShopcarListBean.ListBean bean = list.get(position);
        // The quantity is concatenated as given, so a num of 3 shows "x3".
        holder.tvNum.setText("x" + bean.getNum());
        Glide.with(mContext).load(bean.getPhoto())
                .error(R.mipmap.zw_news)
                .placeholder(R.mipmap.zw_news)
                .into(holder.ivIcon);



    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound and list.get is never reached.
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
