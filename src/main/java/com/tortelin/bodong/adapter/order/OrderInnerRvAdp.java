/*
 * Shows a fixed four rows, each inflated from R.layout.item_order_inner. onBindViewHolder sets
 * nothing, so every row shows the layout exactly as inflated. The holder looks up a nested
 * RecyclerView with id rv, which nothing in this adapter configures.
 */
package com.tortelin.bodong.adapter.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.bodong.R;

public class OrderInnerRvAdp extends RecyclerView.Adapter<OrderInnerRvAdp.ViewHolder> {

    private Context mContext;

    public OrderInnerRvAdp(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_order_inner, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // The count depends on no data, so four rows appear wherever this adapter is attached.
        return 4;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView mRecyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            mRecyclerView = itemView.findViewById(R.id.rv);
        }
    }
}
