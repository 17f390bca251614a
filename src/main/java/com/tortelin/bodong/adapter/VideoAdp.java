package com.tortelin.bodong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.bodong.R;
import com.tortelin.bodong.entity.news.VideoEntity;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Lists videos as a cover image with the title. Row taps are handled by the wrapping
 * LuRecyclerViewAdapter.
 */
public class VideoAdp extends RecyclerView.Adapter<VideoAdp.ViewHolder> {

    private Context mContext;
    List<VideoEntity.ListBean> list;

    /**
     * data is kept by reference, so the fragment's list changes show after a notify call.
     */
    public VideoAdp(Context context, List<VideoEntity.ListBean> data) {
        this.mContext = context;
        this.list = data;
    }

    @Override
    public VideoAdp.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_video, parent, false);
        return new VideoAdp.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(VideoAdp.ViewHolder holder, int position) {
        holder.mTvTitle.setText(list.get(position).getTitle());
        // zw_banner is shown while the cover loads and when it fails.
        Glide.with(mContext)
                .load(list.get(position).getPhoto())
                .placeholder(R.mipmap.zw_banner)
                .error(R.mipmap.zw_banner)
                .centerCrop()
                .into(holder.mIv);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIv;
        TextView mTvTitle;

        public ViewHolder(View view) {
            super(view);
            mIv = view.findViewById(R.id.iv);
            mTvTitle = view.findViewById(R.id.tv_title);
        }
    }
}
