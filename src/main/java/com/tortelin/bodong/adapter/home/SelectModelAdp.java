/*
 * RecyclerView adapter that lists entries from a caller-supplied list, each with a title and a
 * photo loaded through Glide, showing the zw_car image when the load fails. Binding hides the
 * divider on the last row, so dividers appear only between entries. The list is kept by reference,
 * so the caller's later edits show once the adapter is notified.
 */
package com.tortelin.bodong.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.bodong.R;
import com.tortelin.bodong.entity.home.CarModelEntity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class SelectModelAdp extends RecyclerView.Adapter<SelectModelAdp.ViewHolder> {
    private Context mContext;
    List<CarModelEntity.ListBean> list = new ArrayList<>();

    public SelectModelAdp(Context context, List<CarModelEntity.ListBean> list) {
        mContext = context;
        this.list = list;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_select_model, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Both branches set visibility because holders are reused. For a 3-item list, positions 0
        // and 1 show the divider and position 2 hides it.
        if (position + 1 < list.size()) {
            holder.divider.setVisibility(View.VISIBLE);
        } else {
            holder.divider.setVisibility(View.GONE);
        }

        holder.mTvTitle.setText(list.get(position).getTitle());

        Glide.with(mContext).load(list.get(position).getPhoto()).error(R.mipmap.zw_car).into(holder.mIvIcon);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int i) {
        // Ids are positions, not stable per entry.
        return i;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        View divider;
        ImageView mIvIcon;
        TextView mTvTitle;

        public ViewHolder(View view) {
            super(view);
            divider = view.findViewById(R.id.divider);
            mIvIcon = view.findViewById(R.id.iv_icon);
            mTvTitle = view.findViewById(R.id.tv_title);
        }
    }

}
