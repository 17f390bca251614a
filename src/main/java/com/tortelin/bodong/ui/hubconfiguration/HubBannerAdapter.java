/*
 * Supplies banner pages for the car configuration screen. Each page inflates one image layout and
 * loads the item's photo through LBJUtil. On tap, the page hands its item to LBJUtil.jumpBanner
 * with the context given at construction.
 */
package com.tortelin.bodong.ui.hubconfiguration;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.bodong.R;
import com.tortelin.bodong.util.LBJUtil;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class HubBannerAdapter extends BannerAdapter<BannerInfo, HubBannerAdapter.BannerViewHolder> {
    private Context mContext;

    public HubBannerAdapter(Context context, List<BannerInfo> mDatas) {
        super(mDatas);
        mContext = context;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                // 只有一种布局，不用判断viewType
                .inflate(R.layout.adapter_hub_banner, parent, false);
        // 让布局充满父容器
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new BannerViewHolder(view);
    }

    /**
     * Holds the page's image view so binding need not search the layout again.
     */
    static class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImg;

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.iv_img);
        }
    }

    @Override
    public void onBindView(BannerViewHolder holder, BannerInfo data, int position, int size) {
        LBJUtil.loadImg(holder.ivImg, data.getPhotoVal());
        // The click handler captures this page's own data, so each page opens its own advert.
        holder.ivImg.setOnClickListener(view -> LBJUtil.jumpBanner(mContext, data));
    }
}
