/*
 * Fills the horizontal product strip inside one shopping cart entry. Each product gets a
 * centre-cropped photo, wheel size, material code, quantity and price. ShopCarRvAdp creates one of
 * these per bound cart row and registers the long-press listener, which receives the product's
 * layout position so the outer adapter can add its own row position.
 */
package com.tortelin.bodong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.bodong.R;
import com.tortelin.bodong.entity.buy.ShopCarListEntity;
import com.bumptech.glide.Glide;

import java.util.List;

public class ShopCarInnerRvAdp extends RecyclerView.Adapter<ShopCarInnerRvAdp.ViewHolder> {
    private Context mContext;
    /**
     * Must be non-null, because getItemCount calls size on it directly.
     */
    private List<ShopCarListEntity.ListBean.InfosBean> infosBeen;
    private OnInnerLongItemClick onInnerLongItemClick;

    public ShopCarInnerRvAdp(Context mContext, List<ShopCarListEntity.ListBean.InfosBean> infosBeen) {
        this.mContext = mContext;
        this.infosBeen=infosBeen;
    }

    /**
     * Until this is called, long presses reach no listener.
     */
    public void setOnInnerLongItemClick(OnInnerLongItemClick onInnerLongItemClick) {
        this.onInnerLongItemClick = onInnerLongItemClick;
    }

    /**
     * Package-private so ShopCarRvAdp in the same package can implement it.
     */
    interface OnInnerLongItemClick{
        void onInnerLongItemClick(View v,int position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @NonNull
    @Override
    public ShopCarInnerRvAdp.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_shopcar_inner, parent, false);
        return new ShopCarInnerRvAdp.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        ShopCarListEntity.ListBean.InfosBean infosBean = infosBeen.get(position);
        Glide.with(mContext)
                .load(infosBean.getPhoto())
                .error(R.mipmap.zw_news)
                .placeholder(R.mipmap.zw_news)
                .centerCrop()
                .into(holder.ivIcon);
        // A double quote is appended as an inch mark, so a size of 17 shows as 17".
        holder.tvSize.setText(infosBean.getWheel_size()+"\"");
        holder.tvCode.setText(infosBean.getMaterial_code());
        holder.tvNum.setText("x"+infosBean.getNum());
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onInnerLongItemClick!=null){
                    // The layout position is read at press time, which is the product's current
                    // index in this strip.
                    onInnerLongItemClick.onInnerLongItemClick(v,holder.getLayoutPosition());
                }
                // Returning false reports the long press as not consumed.
                return false;
            }
        });
        holder.tvPrice.setText(infosBean.getPrice());
    }

    @Override
    public int getItemCount() {
        // The number of products in this cart entry; an empty list gives an empty strip.
        return infosBeen.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView mRecyclerView;
        TextView tvSize,tvCode,tvNum,tvPrice;
        ImageView ivIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            mRecyclerView = itemView.findViewById(R.id.rv);
            tvSize = itemView.findViewById(R.id.tv_size);
            tvCode = itemView.findViewById(R.id.tv_code);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvNum = itemView.findViewById(R.id.tv_num);
            tvPrice = itemView.findViewById(R.id.tv_price);
        }
    }
}
