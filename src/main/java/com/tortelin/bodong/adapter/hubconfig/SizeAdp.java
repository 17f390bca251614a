/*
 * Shows selectable car sizes, with an underline under the selected one, and mirrors the chosen
 * size into a TextView supplied by the caller. Selection lives in the CarSizeBean flags. A tap
 * clears every other flag, tells the listener, writes the size with the 寸 suffix into that
 * TextView, and rebinds all rows.
 */
package com.tortelin.bodong.adapter.hubconfig;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.bodong.R;
import com.tortelin.bodong.ui.hubconfiguration.CarSizeBean;

import java.util.List;

public class SizeAdp extends RecyclerView.Adapter<SizeAdp.ViewHolder> {
    private Context mContext;
    private List<CarSizeBean> carSize;
    private OnItemClickListener onItemClickListener;
    /**
     * Header view outside the list, owned by the caller and rewritten on each handled tap.
     */
    private TextView tvSize;

    public SizeAdp(Context context,TextView tvSize){
        this.mContext = context;
        this.tvSize = tvSize;
    }

    public void setData(List<CarSizeBean> carSize){
        this.carSize = carSize;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_size,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.tvSize.setText(carSize.get(position).getSize()+"寸");
        if(carSize.get(position).isSelected()){
            holder.line.setVisibility(View.VISIBLE);
        }else{
            holder.line.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener a tap does nothing, and the flags, header text and underline
                // all stay as they were. setOnItemClickListener must be called for selection to
                // work.
                if(onItemClickListener != null){
                    for(int i = 0; i<carSize.size(); i++){
                        // For example, with sizes 17, 18 and 19 and a tap on row 2, only 19 stays
                        // flagged and the header reads 19寸.
                        carSize.get(i).setSelected(i==position?true:false);
                    }
                    onItemClickListener.onItemClick(v, holder.getLayoutPosition());
                    tvSize.setText(carSize.get(position).getSize()+"寸");
                    notifyDataSetChanged();
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero rows until setData supplies a list.
        return carSize == null?0:carSize.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        TextView tvSize;
        View line;
        public ViewHolder(View itemView) {
            super(itemView);
            line = itemView.findViewById(R.id.view_line);
            tvSize = itemView.findViewById(R.id.tv_size);
        }
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }
    public interface OnItemClickListener{
        void onItemClick(View view,int position);
    }
}
