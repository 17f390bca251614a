package com.tortelin.bodong.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.tortelin.bodong.R;
import com.tortelin.bodong.h5.HubDetailH5Activity;
import com.tortelin.bodong.ui.hubconfiguration.BannerInfo;
import com.bumptech.glide.Glide;

/**
 * Banner helpers: loading a banner image and following a banner's link.
 */
public class LBJUtil {

    public static void loadImg(ImageView imageView, String url) {
        Glide.with(imageView.getContext())
                .load(url)
                .placeholder(R.mipmap.zw_banner)
                .error(R.mipmap.zw_banner)
                .centerCrop()
                .into(imageView);
    }

    /**
     * Opens the banner's page in the in-app web view. A banner without a link goes nowhere.
     */
    public static void jumpBanner(Context context, BannerInfo bannerInfo) {
        if (bannerInfo.getLink_param() == null || TextUtils.isEmpty(bannerInfo.getLink_param().getUrl())) {
            return;
        }
        context.startActivity(HubDetailH5Activity.newIntent(context, bannerInfo.getLink_param().getUrl()));
    }
}
