/*
 * Binds a list of brand-story entries into RecyclerView rows. onCreateViewHolder inflates the
 * story item layout, and the ViewHolder looks up its image and three text views once.
 * onBindViewHolder then fills those views from the entry at the given position. The constructor
 * keeps the caller's list by reference, so after changing that list the caller must call the
 * adapter's notify methods.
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
import com.tortelin.bodong.entity.news.BrandStoryEntity;
import com.tortelin.bodong.util.TimeUtil;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class BrandStroyAdp extends RecyclerView.Adapter<BrandStroyAdp.ViewHolder> {
    private Context mContext;
    /**
     * Starts as an empty list but the constructor replaces it with its argument, and getItemCount
     * calls size() on it, so that argument must not be null.
     */
    List<BrandStoryEntity.ListBean> list=new ArrayList<>();
    public BrandStroyAdp(Context context, List<BrandStoryEntity.ListBean> entityList) {
        mContext = context;
        list=entityList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_brand_story, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
            holder.mTvTitle.setText(list.get(position).getTitle());
            holder.mTvContent.setText(list.get(position).getContent());
        // Glide shows the banner image while the photo loads and again if loading fails, so a
        // recycled row shows it instead of the previous entry's picture during the load.
        Glide.with(mContext).load(list.get(position).getBrand_photo())
                .placeholder(R.mipmap.zw_banner)
                .error(R.mipmap.zw_banner)
                .into(holder.mImageView); //请求图片

            holder.mTvTime.setText(TimeUtil.stampToDate(list.get(position).getTimeline()));

    }

    @Override
    public int getItemCount() {
        return  list.size();
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so an id belongs to a slot in the list rather than to a
        // particular story.
        return position;
    }


    class ViewHolder extends RecyclerView.ViewHolder {
           ImageView mImageView;
           TextView mTvTime;
           TextView mTvContent,mTvTitle;

        public ViewHolder(View inflate) {
            super(inflate);
            mImageView = inflate.findViewById(R.id.img);
            mTvTime = inflate.findViewById(R.id.tv_time);
            mTvContent = inflate.findViewById(R.id.tv_content);
            mTvTitle = inflate.findViewById(R.id.tv_title);
        }
    }
}
