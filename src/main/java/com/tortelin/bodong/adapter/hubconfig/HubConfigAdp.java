/*
 * RecyclerView adapter that lists a car's fitment specs, one row per config entry: tyre, wheel,
 * hole pitch, bolt size and centre size, all as plain text. Rows come only through setData, which
 * replaces the whole list and refreshes the view. Until setData is called, the adapter reports
 * zero items.
 */
package com.tortelin.bodong.adapter.hubconfig;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.bodong.R;
import com.tortelin.bodong.entity.hubConfiguation.CarInfoEntity;

import java.util.List;

public class HubConfigAdp extends RecyclerView.Adapter<HubConfigAdp.ViewHolder> {

    private Context mContext;
    private List<CarInfoEntity.ConfigListBean> config_list;


    /**
     * The list is kept by reference, so edits made in place by the caller show only after another
     * setData or notify call.
     */
    public void setData(List<CarInfoEntity.ConfigListBean> config_list) {
        this.config_list = config_list;
        notifyDataSetChanged();
    }


    /**
     * Starts with no list; getItemCount returns 0 until setData supplies one.
     */
    public HubConfigAdp(Context context) {
        mContext = context;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_hub_config, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each field goes straight to setText with no formatting or units added.
        CarInfoEntity.ConfigListBean configListBean = config_list.get(position);
        holder.tvTire.setText(configListBean.getTires());
        holder.tvWheel.setText(configListBean.getWheel());
        holder.holePitch.setText(configListBean.getHole_pitch());
        holder.tvBoltSize.setText(configListBean.getBolt_size());
        holder.tvCenterSize.setText(configListBean.getCenter_size());
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTire;
        TextView tvWheel;
        TextView holePitch;
        TextView tvBoltSize;
        TextView tvCenterSize;

        public ViewHolder(View view) {
            super(view);
            tvTire = view.findViewById(R.id.tv_tire);
            tvWheel = view.findViewById(R.id.tv_wheel);
            holePitch = view.findViewById(R.id.hole_pitch);
            tvBoltSize = view.findViewById(R.id.tv_bolt_size);
            tvCenterSize = view.findViewById(R.id.tv_center_size);
        }
    }

    @Override
    public int getItemCount() {
        // The null check lets the RecyclerView attach this adapter before setData runs.
        return config_list == null ? 0 : config_list.size();
    }

}
