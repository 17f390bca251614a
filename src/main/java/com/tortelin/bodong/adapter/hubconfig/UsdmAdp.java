/*
 * Displays a list of USDM entries, each as its text with an indicator view shown when the entry's
 * isSelect flag is set. Rows have no click handling. Selection changes appear only after the
 * caller updates the entities and calls setData.
 */
package com.tortelin.bodong.adapter.hubconfig;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelin.bodong.R;
import com.tortelin.bodong.entity.hubConfiguation.USDMEntity;

import java.util.ArrayList;

public class UsdmAdp extends RecyclerView.Adapter<UsdmAdp.ViewHolder> {
    private Context mContext;
    /**
     * Null until setData is called, and getItemCount returns zero until then.
     */
    private ArrayList<USDMEntity> usdmList;

    public UsdmAdp(Context context){
        this.mContext = context;
    }

    public void setData(ArrayList<USDMEntity> usdmList){
        this.usdmList = usdmList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view =LayoutInflater.from(mContext).inflate(R.layout.item_usdm,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvUsdm.setText(usdmList.get(position).getUsdm());
        // INVISIBLE rather than GONE keeps the indicator's space in the row layout whether or not
        // the entry is selected.
        holder.view.setVisibility(usdmList.get(position).isSelect()? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        return usdmList == null?0:usdmList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_usdm)
        TextView tvUsdm;
        @BindView(R.id.view)
        View view;
        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the binding class for this holder, which throws
            // if a view is missing.
            ButterKnife.bind(this,itemView);
        }
    }
}
