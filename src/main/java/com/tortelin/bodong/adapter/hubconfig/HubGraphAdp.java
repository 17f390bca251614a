/*
 * Shows a list of wheel beans as images, with a shadow over the selected one, and keeps single
 * selection in the beans' own flags. setData replaces the list and rebinds every row. A tap marks
 * only the tapped bean as selected, reports the tap to the optional listener, then rebinds all
 * rows so only the tapped row's shadow shows.
 */
package com.tortelin.bodong.adapter.hubconfig;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.bodong.R;
import com.tortelin.bodong.entity.hubConfiguation.ImitateDetailsEntity;
import com.bumptech.glide.Glide;

import java.util.List;

public class HubGraphAdp extends RecyclerView.Adapter<HubGraphAdp.ViewHoler> {
    private Context mContext;
    /**
     * Null until setData is called, and getItemCount reports zero rows until then. The adapter
     * changes the beans' selected flags in place, so the caller's list holds the same selection
     * state.
     */
    private List<ImitateDetailsEntity.WheelListBean> list;
    private  OnItemClickLisener onItemClickLisener;
    private ImageView ivBackWheel;
    private ImageView ivFrontWheel;

    public HubGraphAdp(Context context, ImageView ivBackWheel, ImageView ivFrontWheel){
        this.mContext = context;
        this.ivBackWheel = ivBackWheel;
        this.ivFrontWheel = ivFrontWheel;
    }
    public void setData(List<ImitateDetailsEntity.WheelListBean> list){
        this.list = list;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public ViewHoler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view  = LayoutInflater.from(mContext).inflate(R.layout.item_hub_graph,parent,false);
        ViewHoler mViewHoler = new ViewHoler(view);
        return mViewHoler;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHoler holder, final int position) {
        ImitateDetailsEntity.WheelListBean bean = list.get(position);
        // Glide shows the placeholder while the photo loads and the same image if loading fails.
        Glide.with(mContext).load(bean.getPhoto()).error(R.mipmap.zw_news).placeholder(R.mipmap.zw_news).into(holder.ivIcon);
        if(list.get(position).isSelected()){
            holder.ivShadow.setVisibility(View.VISIBLE);
        }else{
            holder.ivShadow.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears every other bean and selects the one at the bound position. For example,
                // with three beans and a tap on row 1, the flags become false, true, false.
                for (int i = 0; i <list.size() ; i++) {
                    list.get(i).setSelected(i==position?true:false);
                }
                if (onItemClickLisener!=null){
                    onItemClickLisener.onItemClick(v, holder.getLayoutPosition());
                }
                // Rebinds all rows so the shadows follow the new flags. Without this, the
                // previously selected row would keep its shadow.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0:list.size();
    }

    public void setOnItemClickLisener(OnItemClickLisener onItemClickLisener) {
        this.onItemClickLisener = onItemClickLisener;
    }

    public class ViewHoler extends RecyclerView.ViewHolder{
        View ivShadow;
        ImageView ivIcon;
        public ViewHoler(View itemView) {
            super(itemView);
            ivShadow = itemView.findViewById(R.id.iv_shadow);
            ivIcon = itemView.findViewById(R.id.iv_icon);
        }
    }

    public interface OnItemClickLisener{
        void onItemClick(View view,int position);
    }
}
