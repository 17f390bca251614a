/*
 * Lists news activities, each with a title, content, an optional picture and a formatted time.
 * Binding hides the picture when the entry has no photo, yet still passes the value to Glide,
 * which shows zw_banner on failure. Nothing in a row is clickable.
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
import com.tortelin.bodong.entity.news.ActivityListEntity;
import com.tortelin.bodong.util.TimeUtil;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class NewsActivityAdp extends RecyclerView.Adapter<NewsActivityAdp.ViewHolder> {

    private Context mContext;
    /**
     * Replaced by the constructor's list, which is kept by reference.
     */
    List<ActivityListEntity.ListBean> list = new ArrayList<>();

    public NewsActivityAdp(Context context, List<ActivityListEntity.ListBean> data) {
        this.mContext = context;
        this.list = data;
    }

    @Override
    public NewsActivityAdp.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_news_activity, parent, false);
        return new NewsActivityAdp.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final NewsActivityAdp.ViewHolder holder, final int position) {
        holder.mTvTitle.setText(list.get(position).getTitle());
        holder.mTvContent.setText(list.get(position).getContent());
        // Visibility is set both ways because a recycled holder may have been hidden by an earlier
        // row that had no photo.
        if(list.get(position).getPhoto() == null ){
            holder.mImageView.setVisibility(View.GONE);
        }else {
            holder.mImageView.setVisibility(View.VISIBLE);
        }
        // Loading runs even when the view is hidden, so Glide replaces the recycled ImageView's
        // previous request rather than leaving an old image.
        Glide.with(mContext)
                .load(list.get(position).getPhoto())
                .error(R.mipmap.zw_banner)
                .into(holder.mImageView);
        holder.mTvTime.setText(TimeUtil.stampToDate(list.get(position).getTimeline()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        // The item id equals the position, so it is not stable when the list changes.
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImageView;
        TextView mTvTime,mTvContent,mTvTitle;

        public ViewHolder(View view){
            super(view);
            mImageView = view.findViewById(R.id.img);
            mTvTime = view.findViewById(R.id.tv_time);
            mTvContent = view.findViewById(R.id.tv_content);
            mTvTitle = view.findViewById(R.id.tv_title);

        }
    }


}
