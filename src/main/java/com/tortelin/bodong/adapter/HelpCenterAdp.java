/*
 * Renders help-center entries as rows of title and content text, one row per element of the list
 * passed to the constructor. The adapter holds that list by reference, and it must be non-null
 * because getItemCount reads its size.
 */
package com.tortelin.bodong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.bodong.R;
import com.tortelin.bodong.entity.HelpCenterEntity;

import java.util.ArrayList;
import java.util.List;

public class HelpCenterAdp extends RecyclerView.Adapter<HelpCenterAdp.ViewHolder> {
    private Context mContext;
    private List<HelpCenterEntity.ListBean> list = new ArrayList<>();

    public HelpCenterAdp(Context context, List<HelpCenterEntity.ListBean> entityList) {
        mContext = context;
        list = entityList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_help_center, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Binding only sets these two texts, so a recycled row needs nothing else reset.
        holder.mTvTitle.setText(list.get(position).getTitle());
        holder.mTvContent.setText(list.get(position).getContent());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * Looks up the title and content views once per inflated row, so binding does not call
     * findViewById again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvTitle, mTvContent;

        public ViewHolder(View inflate) {
            super(inflate);
            mTvTitle = inflate.findViewById(R.id.tv_title);
            mTvContent = inflate.findViewById(R.id.tv_content);
        }
    }
}
