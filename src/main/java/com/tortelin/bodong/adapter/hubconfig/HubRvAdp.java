/*
 * Lists wheel products from a HubWheelEntity, keeps at most one selected, and turns selection
 * changes into EventBus messages. setSelection with a new position selects it. With the current
 * position, it posts delshop, records the car id and clears the selection. Each bind of the
 * selected row posts addshop with a HubRvEntity and id_poisition with the row's id and position.
 * Taps and long presses go to optional listeners, and outside wheel mode a long press opens an H5
 * detail page.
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
import com.tortelin.bodong.entity.hubConfiguation.HubRvEntity;
import com.tortelin.bodong.entity.hubConfiguation.HubWheelEntity;
import com.tortelin.bodong.event.MessageEvent;
import com.tortelin.bodong.h5.HubDetailH5Activity;
import com.tortelin.bodong.util.SP;
import com.tortelin.bodong.util.SharedPreferencesUtils;
import com.bumptech.glide.Glide;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnItemLongClickListener;

import org.greenrobot.eventbus.EventBus;

public class HubRvAdp extends RecyclerView.Adapter<HubRvAdp.ViewHolder>{
    /**
     * Index of the selected row, or -1 when nothing is selected. Only setSelection changes it.
     */
    private int currentSelction=-1;
    /**
     * Set only when a selection is cleared, to the car id passed in that call.
     */
    private String carId;
    private Context mContext;
    private HubWheelEntity hubWheelEntity;
    private OnItemClickListener mOnItemClickListener;
    private String wheelLocation;
    ShopCarInnerRvAdp mShopCarInnerRvAdp;
    private OnItemLongClickListener mOnItemLongClickListener;
    /**
     * Overwritten on each bind, so it reflects only the most recently bound row.
     */
    private boolean isSelect;
    private boolean isWheel;
    /**
     * Read once from preferences at construction, defaulting to empty.
     */
    private final String token;

    public HubRvAdp(Context mContext,HubWheelEntity hubWheelEntity,String wheelLocation,boolean isWheel){
        this.mContext = mContext;
        this.hubWheelEntity = hubWheelEntity;
        this.wheelLocation = wheelLocation;
        this.isWheel = isWheel;
        token = (String) SP.get(HubRvAdp.this.mContext, "token", "");
    }

    class  ViewHolder extends RecyclerView.ViewHolder{
        ImageView mImageView;
        ImageView ivSelected;
        TextView tvSize;
        TextView tvStokeSales;
        TextView tvPrice;
        TextView tvStokeStock;

        public ViewHolder(View view){
            super(view);
            mImageView=view.findViewById(R.id.iv);
            ivSelected=view.findViewById(R.id.iv_selected);
            tvSize=view.findViewById(R.id.tv_size);
            tvStokeSales = view.findViewById(R.id.tv_stoke_sales);
            tvPrice = view.findViewById(R.id.tv_price);
            tvStokeStock=view.findViewById(R.id.tv_stoke_stock);

        }
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_hub,parent,false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final HubWheelEntity.ListBean bean = hubWheelEntity.getList().get(position);
        if (currentSelction==position){
            isSelect = true;
            holder.ivSelected.setVisibility(View.VISIBLE);

            new SharedPreferencesUtils(mContext, "adp");
            // wheelLocation comes from the constructor, so every event from this adapter carries
            // the same location.
            HubRvEntity hubRvEntity = new HubRvEntity(bean.getId(),bean.getWheel_size(),wheelLocation,bean.getPtype(),bean.getPhoto(),bean.getPrice(),bean.getMaterial_code(),"1","");
            EventBus.getDefault().post(new MessageEvent("addshop",hubRvEntity));
            // Both events are posted on every bind of the selected row, including rebinds after
            // notifyDataSetChanged. Subscribers can receive them repeatedly for a single
            // selection.
            EventBus.getDefault().post(new MessageEvent("id_poisition",bean.getId(),position));

        }else{
            isSelect = false;
            holder.ivSelected.setVisibility(View.INVISIBLE);
        }

        Glide.with(mContext).load(bean.getPhoto()).centerCrop().error(R.mipmap.zw_news).placeholder(R.mipmap.zw_news).into(holder.mImageView);
        // Appends an inch mark, so a size of 18 shows as 18".
        holder.tvSize.setText(bean.getWheel_size()+"\"");
        holder.tvStokeSales.setText("库存"+bean.getStock());
        holder.tvStokeStock.setText("销量"+bean.getSales());
        holder.tvPrice.setText("¥"+bean.getPrice());
        // A listener is attached only if it was set before this row is bound. Rows bound earlier
        // keep whatever handler they had.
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
                    if (isWheel){
                        mOnItemLongClickListener.onItemLongClick(holder.itemView, holder.getLayoutPosition());
                    }else{
                        // The page address combines the row's id with the token read at
                        // construction.
                        mContext.startActivity(HubDetailH5Activity.newIntent(mContext,"https://www.wheelshop.example/api/index.php/h5/wheel_info/"+hubWheelEntity.getList().get(position).getId()+"?token="+token));
                    }
                    return true;
                }
            });
        }
    }
    @Override
    public int getItemCount() {
        // Null-safe for the entity, but once an entity is set its list must be non-null.
        return hubWheelEntity ==null?0: hubWheelEntity.getList().size();
    }
    public void setSelection(int position,String carId){
        // With the selection at 4, setSelection(4, id) posts delshop for row 4, stores id and
        // returns to -1. setSelection(5, id) moves to row 5 without storing the id or posting a
        // removal for row 4.
        if (currentSelction==position){//判断，应该是重新选择情况，和第一次选择情况
            //重新选择点击情况，应该把当前的轮毂从购物车删除
            HubWheelEntity.ListBean bean = hubWheelEntity.getList().get(position);
            HubRvEntity hubRvEntity = new HubRvEntity(bean.getId(),bean.getWheel_size(),wheelLocation,bean.getPtype(),bean.getPhoto(),bean.getPrice(),bean.getMaterial_code(),"1","");
            EventBus.getDefault().post(new MessageEvent("delshop",hubRvEntity));
            currentSelction=-1;
            this.carId=carId;
        }else{

            currentSelction=position;
        }
        // Rebinding posts the add events for a new selection and stops them for a cleared one.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener Listener){
        this.mOnItemClickListener = Listener;
    }
    public void setOnItemLongClickListener(OnItemLongClickListener Listener){
        this.mOnItemLongClickListener = Listener;
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
}
