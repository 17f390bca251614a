/*
 * Shows car brands as rows with a name, a logo and a divider, and reports taps through an optional
 * listener. The list given to the constructor or to setDatas is used by reference, and
 * getItemCount treats a null list as empty. onBindViewHolder compares each brand's suspension tag
 * with the next brand's to decide whether the divider shows, so the list is expected to be grouped
 * by tag. Binding only attaches a click handler when a listener is present, so the listener must
 * be set before rows are bound.
 */
package com.tortelin.bodong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.bodong.R;
import com.tortelin.bodong.entity.home.CarBrandEntity;
import com.bumptech.glide.Glide;

import java.util.List;

public class CarAdapter extends RecyclerView.Adapter<CarAdapter.ViewHolder> {
    protected Context mContext;
    protected List<CarBrandEntity.BrandListBean> mDatas;
    protected LayoutInflater mInflater;
    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public CarAdapter(Context context, List<CarBrandEntity.BrandListBean> datas) {
        mContext = context;
        mDatas = datas;
        mInflater = LayoutInflater.from(mContext);
    }

    public List<CarBrandEntity.BrandListBean> getDatas() {
        return mDatas;
    }

    /**
     * Swaps the list without notifying RecyclerView, so the caller still has to call
     * notifyDataSetChanged. It returns this so calls can be chained.
     */
    public CarAdapter setDatas(List<CarBrandEntity.BrandListBean> datas) {
        mDatas = datas;
        return this;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_city, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        CarBrandEntity.BrandListBean brand = mDatas.get(position);

        holder.tvCity.setText(brand.getTitle());
        String tag = mDatas.get(position).getSuspensionTag();

        // The divider separates rows inside one tag group. It is hidden on the last row and before
        // a row whose tag differs. For tags A, A, B the dividers are visible, gone, gone. A null
        // tag keeps the divider visible unless the row is the last one.
        if (position + 1 < mDatas.size()) {
            if (tag != null && !tag.equals(mDatas.get(position + 1).getSuspensionTag())) {
                holder.divider.setVisibility(View.GONE);
            } else {
                holder.divider.setVisibility(View.VISIBLE);
            }
        } else {
            holder.divider.setVisibility(View.GONE);
        }

        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the holder's layout position at click time instead of using the bound
                    // position, so the reported index matches where the row sits when tapped.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });
        }

        // If the brand photo fails to load, the rectangle image is drawn into the avatar instead.
        Glide.with(mContext)  //配置上下文
                .load(mDatas.get(position).getPhoto())  //设置图片路径
                .error(R.mipmap.zw_rectangle)
                .into(holder.avatar);
    }

    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvCity;
        ImageView avatar;
        View content;
        View divider;


        public ViewHolder(View itemView) {
            super(itemView);
            tvCity = itemView.findViewById(R.id.tvCity);
            avatar = itemView.findViewById(R.id.ivAvatar);
            content = itemView.findViewById(R.id.content);
            divider = itemView.findViewById(R.id.divider);
        }
    }


    /**
     * Implemented by the host screen; position is the layout position the tapped row had when
     * clicked.
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }
}
