/*
 * Lists cart goods and groups them under section headers. A header reading "轮毂" (ptype "1") or
 * "轮胎" (ptype "2") is shown only on the first item of each run of the same ptype. Each row also
 * shows the photo via Glide, the material code, the quantity and the price. Items are shown in the
 * order given, so all items of one ptype must be adjacent for that type to get a single header. An
 * OnItemClickListener can be stored through setmOnItemClickListener.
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
import com.tortelin.bodong.entity.buy.ShopCarListEntity;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 商品List
 */

public class GoodsListRvAdp extends RecyclerView.Adapter<GoodsListRvAdp.ViewHolder> {

    private Context mContext;

    private List<ShopCarListEntity.ListBean.InfosBean> hubs;

    public GoodsListRvAdp(Context context, List<ShopCarListEntity.ListBean.InfosBean> list) {
        this.mContext = context;
        this.hubs = list;

    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_goods_list, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsListRvAdp.ViewHolder holder, final int position) {

        ShopCarListEntity.ListBean.InfosBean bean = hubs.get(position);
        // ptype must not be null, because equals is called on it below.
        String ptype = bean.getPtype();//1:轮毂  2：轮胎

        //分类方式为ptype
        ShopCarListEntity.ListBean.InfosBean beforeBean = null;
        // The header decision compares each item with the one before it. For example, ptypes
        // ["1","1","2"] show "轮毂" at position 0, hide the header at position 1, and show "轮胎" at
        // position 2.
        if (position > 0) {
            beforeBean = hubs.get(position - 1);
        }
        // recycled holders may have the header hidden
        holder.tv.setVisibility(View.VISIBLE);
        if (ptype.equals("1")) {

            // Position 0 never reads beforeBean, which stays null there.
            if (position != 0 && beforeBean.getPtype().equals("1")) {
                holder.tv.setVisibility(View.GONE);
            }

            holder.tv.setText("轮毂");
        } else if (ptype.equals("2")) {
            if (position != 0 && beforeBean.getPtype().equals("2")) {
                holder.tv.setVisibility(View.GONE);
            }
            holder.tv.setText("轮胎");
        }


        //加载图片
        Glide.with(mContext).load(bean.getPhoto())
                .error(R.mipmap.zw_news)
                .placeholder(R.mipmap.zw_news)
                .into(holder.ivIcon);

        //物料代码
        holder.tvCode.setText("物料代码：" + bean.getMaterial_code());

        //数量
        holder.tvNum.setText("x" + bean.getNum());

        // The price is concatenated as returned, with no formatting or rounding.
        holder.tvNowPrice.setText("¥" + bean.getPrice());

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never reached with it.
        return (hubs == null) ? 0 : hubs.size();
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvCode;
        TextView tvNowPrice;
        TextView tv;
        TextView tvNum;

        public ViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvCode = itemView.findViewById(R.id.tv_code);
            tv = itemView.findViewById(R.id.tv);
            tvNowPrice = itemView.findViewById(R.id.tv_now_price);
            tvNum = itemView.findViewById(R.id.tv_num);

        }
    }

    public interface OnItemClickListener {
        void onItemClickListener(View view, int position);
    }

    OnItemClickListener mOnItemClickListener;

    public void setmOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
