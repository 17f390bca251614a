/*
 * Renders the province list as plain names, one item_select_area row per entry, like the area and
 * city adapters. It tracks no selection and sets no click listeners, so it only displays the list
 * handed to the constructor.
 */
package com.tortelin.bodong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.bodong.R;
import com.tortelin.bodong.entity.SelectProviceEntity;

import java.util.ArrayList;
import java.util.List;

public class SelectProviceAdp extends RecyclerView.Adapter<SelectProviceAdp.ViewHolder> {
    private Context mContext;
    /**
     * The constructor always replaces this default, so the list must not be null when passed in.
     */
    List<SelectProviceEntity.ProvinceListBean> list = new ArrayList<>();

    public SelectProviceAdp( Context mContext,List<SelectProviceEntity.ProvinceListBean> list) {
        this.mContext = mContext;
        this.list=list;
    }

    @Override
    public long getItemId(int position) {
        // Row index used as id; nothing from the province entry contributes.
        return position;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_select_area, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Binds the name only.
        holder.mTv.setText(list.get(position).getName());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTv;

        public ViewHolder(View itemView) {
            super(itemView);
            mTv = itemView.findViewById(R.id.tv);
        }
    }



}
