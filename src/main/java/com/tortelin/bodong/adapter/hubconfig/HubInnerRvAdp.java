/*
 * Lists inner-wheel options from a HubInnerWheelEntity, keeps at most one selected, and announces
 * changes over EventBus. The caller passes a tapped position to setSelection. A new position
 * becomes the selection, while the current position again clears it and posts a delinnershop
 * event. notifyDataSetChanged then rebinds, and binding the selected row posts addinnershop with a
 * HubRvEntity built from that row. Taps and long presses reach the caller through optional
 * listeners. A long press forwards to the listener or opens an H5 detail page, depending on
 * isWheel.
 */
package com.tortelin.bodong.adapter.hubconfig;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.bodong.R;
import com.tortelin.bodong.adapter.ShopCarInnerRvAdp;
import com.tortelin.bodong.entity.hubConfiguation.HubInnerWheelEntity;
import com.tortelin.bodong.entity.hubConfiguation.HubRvEntity;
import com.tortelin.bodong.event.MessageEvent;
import com.tortelin.bodong.h5.HubDetailH5Activity;
import com.tortelin.bodong.util.SP;
import com.tortelin.bodong.util.SharedPreferencesUtils;
import com.bumptech.glide.Glide;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnItemLongClickListener;

import org.greenrobot.eventbus.EventBus;

public class HubInnerRvAdp extends RecyclerView.Adapter<HubInnerRvAdp.ViewHolder>{
    /**
     * Index of the selected row, or -1 when nothing is selected. Only setSelection changes it.
     */
    private int currentSelction=-1;
    private boolean isCancel;
    private Context mContext;
    private HubInnerWheelEntity entity;
    private OnItemClickListener mOnItemClickListener;
    private String wheelLocation;
    ShopCarInnerRvAdp mShopCarInnerRvAdp;
    private OnItemLongClickListener mOnItemLongClickListener;
    private boolean isWheel;
    /**
     * Read once from preferences at construction, defaulting to empty, and appended to the detail
     * page address on long press.
     */
    private final String token;

    public HubInnerRvAdp(Context mContext,HubInnerWheelEntity entity,String wheelLocation,boolean isWheel){
        this.mContext = mContext;
        this.entity = entity;
        this.wheelLocation = wheelLocation;
        this.isWheel = isWheel;
        token = (String) SP.get(HubInnerRvAdp.this.mContext, "token", "");
    }

    class  ViewHolder extends RecyclerView.ViewHolder{
        ImageView mImageView;
        ImageView ivSelected;
        TextView tvSize;
        TextView tvPrice;
        TextView tvDetail;

        public ViewHolder(View view){
            super(view);
            mImageView=view.findViewById(R.id.iv);
            ivSelected=view.findViewById(R.id.iv_selected);
            tvSize=view.findViewById(R.id.tv_size);
            tvPrice = view.findViewById(R.id.tv_price);
            tvDetail = view.findViewById(R.id.tv_detail);

        }
    }
    public void setSelection(int position){

        // Acts as a toggle. From -1, passing 2 selects row 2, and passing 2 again posts
        // delinnershop for row 2 and returns to -1. Passing 3 while 2 is selected just moves the
        // selection; this method posts no removal for row 2.
        if (currentSelction==position){//判断，应该是重新选择情况，和第一次选择情况
            //重新选择点击情况，应该把当前的轮毂从购物车删除
            HubInnerWheelEntity.ListBean bean = entity.getList().get(position);
            HubRvEntity hubRvEntity = new HubRvEntity(bean.getId(),bean.getWheel_size(),wheelLocation,bean.getPtype(),bean.getPhoto(),bean.getPrice(),bean.getMaterial_code(),"1","");
            EventBus.getDefault().post(new MessageEvent("delinnershop",hubRvEntity));

            // Reset before the rebind below so the deselected row is bound as unselected and does
            // not post another add event.
            currentSelction=-1;
            isCancel = true;
        }else{
            currentSelction=position;
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_hub_inner, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return  viewHolder;
    }


    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final HubInnerWheelEntity.ListBean listBean = entity.getList().get(position);
        // The add event is posted from binding, so it fires on every bind of the selected row,
        // including rebinds after setSelection or when the row scrolls back into view. Subscribers
        // can receive it more than once for one selection.
        if (currentSelction==position){
            holder.ivSelected.setVisibility(View.VISIBLE);
            new SharedPreferencesUtils(mContext, "adp");
            HubRvEntity hubRvEntity = new HubRvEntity(listBean.getId(),listBean.getWheel_size(),wheelLocation,listBean.getPtype(),listBean.getPhoto(),listBean.getPrice(),listBean.getMaterial_code(),"1","");
            EventBus.getDefault().post(new MessageEvent("addinnershop",hubRvEntity));

        } else{
            holder.ivSelected.setVisibility(View.INVISIBLE);
        }
        holder.tvPrice.setText("¥"+listBean.getPrice());
        Glide.with(mContext).load(listBean.getPhoto()).error(R.mipmap.zw_news).placeholder(R.mipmap.zw_news).centerCrop().into(holder.mImageView);
        holder.tvDetail.setText(listBean.getTitle());
        holder.tvSize.setText(listBean.getWheel_size());
        // A listener is attached only if it was set before this row is bound. A setter called
        // later affects only rows bound afterwards.
        if (mOnItemClickListener != null) {
            //为ItemView设置监听器
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(holder.itemView, holder.getLayoutPosition());
                }
            });
        }
        if (mOnItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The long-press handler exists only when the long-press listener is set, even
                    // though the detail-page branch does not call that listener.
                    if (isWheel){
                        mOnItemLongClickListener.onItemLongClick(holder.itemView, holder.getLayoutPosition());
                    }else{
                        mContext.startActivity(HubDetailH5Activity.newIntent(mContext,"https://www.wheelshop.example/api/index.php/h5/wheel_info/"+listBean.getId()+"?token="+token));
                    }
                    return true;
                }
            });
        }
    }
    @Override
    public int getItemCount() {
        // No null check here, so entity and its list must be non-null whenever the adapter is
        // attached.
        return entity.getList().size();
    }
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener){
        this.mOnItemClickListener = mOnItemClickListener;
    }
    public void setOnItemLongClickListener(OnItemLongClickListener Listener){
        this.mOnItemLongClickListener = Listener;
    }
    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes when it moves.
        return position;
    }
}
