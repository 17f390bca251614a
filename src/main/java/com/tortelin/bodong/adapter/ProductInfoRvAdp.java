/*
 * Binds a list of order product entries to item_goods_list rows, each showing a photo loaded with
 * Glide, the material code, a quantity prefixed with "x" and a price prefixed with "¥". The tv
 * heading is shown only on the first row of a group: the first row of the list, or a row whose
 * group keys differ from those of the row just above it. Hub rows (ptype "1") are grouped by
 * wheel_location, and tyre rows (ptype "2") by ptype. Because only the previous row is compared,
 * the list must keep each group's rows next to each other, or the heading repeats. Row clicks go
 * to an optional listener.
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
import com.tortelin.bodong.entity.OrderProductInfoEntity;
import com.bumptech.glide.Glide;

import java.util.List;

public class ProductInfoRvAdp extends RecyclerView.Adapter<ProductInfoRvAdp.ViewHolder> {
   private Context mContext;
   /**
    * Kept as given; onBindViewHolder reads it directly, so it must be non-null while rows are
    * bound.
    */
   private List<OrderProductInfoEntity.ListBean> mList;
    /**
     * Null until setmOnItemClickListener is called; clicks are ignored while it is null.
     */
    OnItemClickListener mOnItemClickListener;

    class ViewHolder extends RecyclerView.ViewHolder{
        ImageView ivIcon;
        TextView tvCode,tv,tvNowPrice,tvNum,tvOldPrice;
        public ViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvCode = itemView.findViewById(R.id.tv_code);
            tv = itemView.findViewById(R.id.tv);
            tvNowPrice = itemView.findViewById(R.id.tv_now_price);
            tvNum = itemView.findViewById(R.id.tv_num);
        }
    }

    public ProductInfoRvAdp(Context mContext, List<OrderProductInfoEntity.ListBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }


    public interface OnItemClickListener{
        void onItemClickListener(View v,int position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row index, so a row's id changes when rows before it are added or
        // removed.
        return position;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_goods_list,parent,false);
       return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        // ptype and wheel_location must be non-null, because equals is called on them. Hub rows
        // read 前轮毂 (front hub) for location "1", 后轮毂 (rear hub) for "2" and 轮毂 for "0".
        if (mList.get(position).getPtype().equals("1")){
            if (mList.get(position).getWheel_location().equals("1")){
                // Row 0 has no row above it, so it always opens a group and shows the heading.
                if (position == 0){
                    holder.tv.setVisibility(View.VISIBLE);
                }else {
                    // Only wheel_location is compared here. For locations 1,1,2 in rows 0–2, row 1
                    // hides its heading and row 2 shows it.
                    if (mList.get(position - 1).getWheel_location().equals(mList.get(position).getWheel_location())){
                        holder.tv.setVisibility(View.GONE);
                    }else {
                        holder.tv.setVisibility(View.VISIBLE);
                    }

                }
                holder.tv.setText("前轮毂");
            }else if (mList.get(position).getWheel_location().equals("2")){
                if (position == 0){
                    holder.tv.setVisibility(View.VISIBLE);
                }else {
                    if (mList.get(position - 1).getWheel_location().equals(mList.get(position).getWheel_location())){
                        holder.tv.setVisibility(View.GONE);
                    }else {
                        holder.tv.setVisibility(View.VISIBLE);
                    }

                }
                holder.tv.setText("后轮毂");
            }else if(mList.get(position).getWheel_location().equals("0")){
                if (position == 0){
                    holder.tv.setVisibility(View.VISIBLE);
                }else {
                    // Location "0" compares the type as well, as tyre rows are at location "0" too:
                    // a location-"0" row after a front or rear wheel row or a tyre row shows its
                    // heading.
                    if (mList.get(position - 1).getPtype().equals(mList.get(position).getPtype())
                            && mList.get(position - 1).getWheel_location().equals(mList.get(position).getWheel_location())){
                        holder.tv.setVisibility(View.GONE);
                    }else {
                        holder.tv.setVisibility(View.VISIBLE);
                    }

                }
                holder.tv.setText("轮毂");
            }
        }else if (mList.get(position).getPtype().equals("2")){
            if (position == 0){
                holder.tv.setVisibility(View.VISIBLE);
            }else {
                // Tyre rows group by type alone. In the sequence hub, tyre, tyre, the first tyre
                // row shows 轮胎 and the second hides it.
                if (mList.get(position - 1).getPtype().equals(mList.get(position).getPtype())){
                    holder.tv.setVisibility(View.GONE);
                }else {
                    holder.tv.setVisibility(View.VISIBLE);
                }

            }
            holder.tv.setText("轮胎");

        }
        // The same image serves as placeholder while loading and as fallback when the photo fails
        // to load.
        Glide.with(mContext)
                .load(mList.get(position).getPhoto())
                .error(R.mipmap.zw_rectangle)
                .placeholder(R.mipmap.zw_rectangle)
                .into(holder.ivIcon);
        holder.tvCode.setText("物料代码："+mList.get(position).getMaterial_code());
        holder.tvNum.setText("x"+mList.get(position).getNum());
        holder.tvNowPrice.setText("¥"+mList.get(position).getPrice());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener!=null){
                    // The position is read at click time rather than captured at bind time, so it
                    // stays right after rows move without a rebind.
                    mOnItemClickListener.onItemClickListener(v,holder.getLayoutPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound.
        return mList==null?0:mList.size();
    }

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
